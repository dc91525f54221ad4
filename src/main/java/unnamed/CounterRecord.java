/*
 * Immutable record of eleven values. The full constructor rejects an empty name or type and a
 * negative offset, count, size or limit. The short constructor zeroes those counts and leaves the
 * four boxed fields null. withPosition and withTrailing copy every field and replace only the ones
 * they name. Because they build through the same constructor, each copy is validated again.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class CounterRecord {
   public final String name;
   public final String type;
   public final long offset;
   public final long count;
   public final long size;
   public final long position;
   public final long limit;
   public final Long lastId;
   public final Long left;
   public final Long right;
   public final Boolean enabled;

   public CounterRecord(String name, String type, long offset, long count, long size,
                        long position, long limit, Long lastId, Long left, Long right, Boolean enabled) {
      Preconditions.checkNotEmpty(name);
      Preconditions.checkNotEmpty(type);
      // position is the one long left unchecked, so a negative position is accepted; the boxed
      // fields may be null.
      Preconditions.checkArgument(offset >= 0L);
      Preconditions.checkArgument(count >= 0L);
      Preconditions.checkArgument(size >= 0L);
      Preconditions.checkArgument(limit >= 0L);
      this.name = name;
      this.type = type;
      this.offset = offset;
      this.count = count;
      this.size = size;
      this.position = position;
      this.limit = limit;
      this.lastId = lastId;
      this.left = left;
      this.right = right;
      this.enabled = enabled;
   }

   /**
    * For example, ("a", "b", 7) gives offset, count, size and limit 0, position 7, and null
    * lastId, left, right and enabled.
    */
   public CounterRecord(String name, String type, long position) {
      this(name, type, 0L, 0L, 0L, position, 0L, null, null, null, null);
   }

   public final CounterRecord withPosition(long newPosition) {
      return new CounterRecord(
            this.name, this.type, this.offset, this.count, this.size, 
            newPosition, this.limit, this.lastId, this.left, this.right, this.enabled);
   }

   public final CounterRecord withTrailing(Long newLeft, Long newRight, Boolean newEnabled) {
      // A false flag is stored as null
      Boolean finalEnabled = (newEnabled != null && !newEnabled) ? null : newEnabled;
      
      // For example, withTrailing(3L, 4L, false) keeps every other field and stores left 3, right
      // 4 and enabled null; only TRUE or null can result.
      return new CounterRecord(
            this.name, this.type, this.offset, this.count, this.size, 
            this.position, this.limit, this.lastId, newLeft, newRight, finalEnabled);
   }
}
