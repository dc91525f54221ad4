/*
 * A RangeKey fixed as flat with zero nesting depth; subclasses supply only the sub-range
 * comparison.
 */
package unnamed;

public abstract class AbstractRangeKey extends RangeKey {
   @Override
   public final int nestingDepth() {
      return 0;
   }

   @Override
   public final boolean isFlat() {
      return true;
   }

   public abstract boolean rangeEquals(RangeKey other, int offset, int length);
}
