/*
 * Reads a point-valued animated property from a JSON object and returns one animation object. The
 * value comes either from a keyframe list under "k" or from separate x and y components. Keys are
 * matched by index against propertyNames, and parseValueList decides whether "k" holds an array of
 * keyframes or a single value.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
  private static final JsonReader.Options propertyNames = JsonReader.Options.of(
      "k",
      "x",
      "y");

  static KeyframeAnimation<PointF, PointF> parseKeyframe(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    boolean hasExpressions = false;
    KeyframeList keyframeList = null;
    ValueKeyframe pointKeyFrameXAnimation = null;
    ValueKeyframe pointKeyFrameYAnimation = null;

    reader.beginObject();
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      // selectName yields 0, 1 or 2 for "k", "x" and "y" in the order of propertyNames, and -1 for
      // any other key; that key is left unconsumed, hence skipName before skipValue.
      switch (reader.selectName(propertyNames)) {
        case 0:
          keyframeList = parseValueList(reader, composition);
          break;
        case 1:
          // A string here is an expression rather than a value: it is skipped and only flagged, so
          // the warning below is added once however many components held one.
          if (reader.peek() != JsonReader.Token.STRING) {
            pointKeyFrameXAnimation = ShapeParsers.parse(reader, composition);
          } else {
            reader.skipValue();
            hasExpressions = true;
          }
          break;
        case 2:
          if (reader.peek() != JsonReader.Token.STRING) {
            pointKeyFrameYAnimation = ShapeParsers.parse(reader, composition);
          } else {
            reader.skipValue();
            hasExpressions = true;
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    reader.endObject();

    if (hasExpressions) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // When "k" was read it wins and any x or y parts are dropped; otherwise the x and y parts are
    // combined, and either may be null if its key was absent or held an expression.
    if (keyframeList != null) {
      return keyframeList;
    } else {
      return new PathKeyframe(pointKeyFrameXAnimation, pointKeyFrameYAnimation);
    }
  }

  public static KeyframeList parseValueList(JsonReader reader, com.airbnb.lottie.LottieComposition composition)
      throws IOException {
    List keyframes = new ArrayList<>();

    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      // Array of objects
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(KeyframeEntry.parse(reader, composition));
      }
      reader.endArray();
      // Called only after every array element has been parsed, so it receives the complete
      // keyframe list.
      ListFixer.fix(keyframes);
    } else {
      // Plain value. No animation.
      keyframes.add(new KeyframeValue(JsonParseUtils.parse(reader, ScaleProvider.getScale())));
    }

    return new KeyframeList(keyframes);
  }
}
