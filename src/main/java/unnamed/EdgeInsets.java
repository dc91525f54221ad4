/*
 * Immutable per-side inset values with conversions to and from android.graphics.Insets,
 * element-wise max and min, and value equality. of() is the factory max, min and fromInsets go
 * through, and it returns the shared EMPTY instance for all-zero sides.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {

   public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public EdgeInsets(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * Per-side larger value, e.g. (1,5,0,2) and (3,2,0,2) give (3,5,0,2).
    */
   public static EdgeInsets max(EdgeInsets first, EdgeInsets second) {
      return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
   }

   public static EdgeInsets min(EdgeInsets first, EdgeInsets second) {
      return of(Math.min(first.left, second.left), Math.min(first.top, second.top), Math.min(first.right, second.right), Math.min(first.bottom, second.bottom));
   }

   public static EdgeInsets of(int left, int top, int right, int bottom) {
      // All-zero results reuse EMPTY instead of allocating; equals still compares values, so
      // callers need not rely on identity.
      return left == 0 && top == 0 && right == 0 && bottom == 0?EMPTY:new EdgeInsets(left, top, right, bottom);
   }

   public static EdgeInsets fromInsets(Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   public final Insets toInsets() {
      int right = this.right;
      int bottom = this.bottom;
      return android.graphics.Insets.of(this.left, this.top, right, bottom);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherClass = other.getClass();
         // Requires the exact class; any other type, or null, is unequal.
         if(EdgeInsets.class == otherClass) {
            EdgeInsets insets = (EdgeInsets)other;
            if(this.bottom != insets.bottom) {
               return false;
            } else if(this.left != insets.left) {
               return false;
            } else if(this.right != insets.right) {
               return false;
            } else {
               return this.top == insets.top;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // 31-multiplier combination in left, top, right, bottom order, e.g. (1,2,3,4) hashes to
      // 31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public final String toString() {
      // Produces e.g. Insets{left=1, top=2, right=3, bottom=4}.
      StringBuilder builder = new StringBuilder("Insets{left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(", bottom=");
      builder.append(this.bottom);
      builder.append("}");
      return builder.toString();
   }
}
