/*
 * Array element wrapping an ArrayList of DataElement items; it iterates and compares by that list
 * and reads as a string only when it holds exactly one element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DataElementArray extends DataElement implements Iterable {

   public final ArrayList items = new ArrayList();

   @Override
   public final String asString() {
      ArrayList list = this.items;
      int size = list.size();
      // Only a one-element array has a string value, the element's own; sizes 0 or 2 and up are
      // reported through Errors.illegalState.
      if(size == 1) {
         return ((DataElement)list.get(0)).asString();
      } else {
         // Capacity is the 37-character message prefix plus the digits of size, e.g. 38 for size
         // 3.
         StringBuilder builder = new StringBuilder(String.valueOf(size).length() + 37);
         Errors.illegalState(StringFormats.concat(size, "Array must have size 1, but has size ", builder));
         return null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(other instanceof DataElementArray) {
            ArrayList otherItems = ((DataElementArray)other).items;
            ArrayList ownItems = this.items;
            // Order-sensitive comparison of the element lists; hashCode uses the same list, so
            // equal arrays hash equally.
            if(otherItems.equals(ownItems)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.items.hashCode();
   }

   @Override
   public final Iterator iterator() {
      return this.items.iterator();
   }
}
