/*
 * Holds an immutable list of TrackGroups with value equality and a hash that is computed lazily
 * and cached. EMPTY is a shared instance with no groups.
 */
package unnamed;

public final class TrackGroupArray {
   static {
      String info = MediaUtil.INFO;
      Integer.toString(0, 36);
   }

   public final int length;
   public final TrackGroupList trackGroups;
   public int hash;
   public static final TrackGroupArray EMPTY = new TrackGroupArray(new TrackGroup[0]);

   public TrackGroupArray(TrackGroup... trackGroups) {
      super();
      this.trackGroups = ListFactory.copyOf(trackGroups);
      this.length = trackGroups.length;

      // Every pair is compared once, which is O(n²); duplicates only log a warning and are kept.
      for(int i = 0; i < this.trackGroups.size; ++i) {
         for(int j = i + 1; j < this.trackGroups.size; ++j) {
            if (((TrackGroup)this.trackGroups.get(i)).equals(this.trackGroups.get(j))) {
               FlexibilityUtils.warn("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
            }
         }
      }

   }

   public final TrackGroup getTrackGroup(int index) {
      return (TrackGroup)this.trackGroups.get(index);
   }

   @Override
   public final int hashCode() {
      int result = this.hash;
      // 0 marks the hash as not yet computed, so a list whose real hash is 0 is rehashed on every
      // call.
      if (result == 0) {
         result = this.trackGroups.hashCode();
         this.hash = result;
      }

      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && TrackGroupArray.class == obj.getClass()) {
         TrackGroupArray other = (TrackGroupArray)obj;
         return this.length == other.length && this.trackGroups.equals(other.trackGroups);
      } else {
         return false;
      }
   }

   @Override
   public final String toString() {
      return this.trackGroups.toString();
   }
}
