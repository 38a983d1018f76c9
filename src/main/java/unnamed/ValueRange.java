/*
 * Holds a start and end value; setValues keeps only those two, takes no account of the frame
 * arguments, and returns the same object so calls can be chained.
 */
package unnamed;

import androidx.annotation.RestrictTo;

public class ValueRange<T> {

  private T startValue;
  private T endValue;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public ValueRange<T> setValues(float originalStartFrame, float originalEndFrame,
      T startValue, T endValue, float originalFrame, float startFrame, float endFrame) {
    this.startValue = startValue;
    this.endValue = endValue;
    return this;
  }
}
