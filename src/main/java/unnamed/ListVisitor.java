/*
 * Callback that receives a list iterator over gradient fill items.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientFill;

import java.util.ListIterator;

interface ListVisitor {
  void visit(ListIterator<GradientFill> iterator);
}
