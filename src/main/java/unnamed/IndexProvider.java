/*
 * Provides values keyed by an integer index. Two providers are equal when their indexes match, the
 * hash is the index itself, and create builds a new IndexedValue2 from that index on each call.
 */
package unnamed;

public final class IndexProvider extends Provider2 {
   public final int index;

   public IndexProvider(int index) {
      this.index = index;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = this == other;
      if (equal) {
         equal = true;
      } else if (other instanceof IndexProvider) {
         other = (IndexProvider)other;
         int ownIndex = this.index;
         int otherIndex = ((IndexProvider)other).index;
         equal = false;
         if (ownIndex == otherIndex) {
            equal = true;
         }
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.index;
   }

   @Override
   public final Object create() {
      return new IndexedValue2(this.index);
   }
}
