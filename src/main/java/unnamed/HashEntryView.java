/*
 * Presents one key of a CompactHashMap as a live Map.Entry. The key is fixed at construction,
 * while the value is read and written through the table on each call. When the table has a
 * delegate map, all value access goes there. Otherwise the cached array index is re-checked before
 * each use, because later changes to the table can move or remove the key.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class HashEntryView implements Map.Entry {
   public final Object key;
   public int index;
   public final CompactHashMap table;

   public HashEntryView(CompactHashMap table, int index) {
      super();
      Objects.requireNonNull(table);
      this.table = table;
      // The key is captured once, so the entry stays tied to this key even when its slot later
      // shifts.
      this.key = this.table.getKeysArray()[index];
      this.index = index;
   }

   // Re-locates the key if the backing arrays have changed since this entry was created
   public final void updateIndex() {
      // The cached slot is stale if it is -1, lies beyond the current size, or now holds another
      // key. In that case indexOf searches again, and the result may be -1 if the key was removed.
      if (this.index == -1 || this.index >= this.table.size() || !Objects.equals(this.key, this.table.getKeysArray()[this.index])) {
         this.index = this.table.indexOf(this.key);
      }

   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      Map delegateMap = this.table.getDelegateMap();
      if (delegateMap != null) {
         return delegateMap.get(this.key);
      } else {
         this.updateIndex();
         // A removed key reads as null rather than failing.
         if (this.index == -1) {
            return null;
         } else {
            return this.table.getValuesArray()[this.index];
         }
      }
   }

   @Override
   public final int hashCode() {
      Object key = this.getKey();
      Object value = this.getValue();
      // Follows the Map.Entry rule of key hash XOR value hash, with null counting as 0, so a null
      // key mapped to null hashes to 0.
      return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry)other;
         if (Objects.equals(this.getKey(), entry.getKey()) && Objects.equals(this.getValue(), entry.getValue())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final String toString() {
      String keyText = String.valueOf(this.getKey());
      String valueText = String.valueOf(this.getValue());
      return (new StringBuilder(keyText.length() + 1 + valueText.length())).append(keyText).append("=").append(valueText).toString();
   }

   @Override
   public final Object setValue(Object value) {
      Map delegateMap = this.table.getDelegateMap();
      if (delegateMap != null) {
         return delegateMap.put(this.key, value);
      } else {
         this.updateIndex();
         // If the key was removed, setValue puts it back into the table and reports no previous
         // value.
         if (this.index == -1) {
            this.table.put(this.key, value);
            return null;
         } else {
            Object oldValue = this.table.getValuesArray()[this.index];
            this.table.getValuesArray()[this.index] = value;
            return oldValue;
         }
      }
   }
}
