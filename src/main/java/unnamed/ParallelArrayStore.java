/*
 * Append-only store for four separate kinds of keyed values: int, String, boolean and float. Each
 * kind has its own pair of parallel arrays and its own count, so entry i of a key array belongs to
 * entry i of its value array. Full arrays double in size. All arrays must be allocated before the
 * first add.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrayStore {
    public int intCount;
    public int stringCount;
    public int boolCount;
    public int floatCount;

    public int[] intKeys;
    public int[] intValues;
    public int[] stringIds;
    public String[] stringValues;
    public int[] boolKeys;
    public boolean[] boolValues;
    public int[] floatKeys;
    public float[] floatValues;

    public final void addInt(int key, int value) {
        // Both arrays grow together so they keep equal length. For example, with length 4 and
        // count 4, both become length 8 and the new pair lands at index 4. A zero-length array
        // doubles to zero, so its first add would still index past the end.
        if (intCount >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        intKeys[intCount] = key;
        // The post-increment writes the value at the key's index, then advances the count to the
        // next free slot.
        intValues[intCount++] = value;
    }

    public final void addString(int key, String value) {
        // Same doubling rule as addInt, applied to the string id and value arrays.
        if (stringCount >= stringIds.length) {
            stringIds = Arrays.copyOf(stringIds, stringIds.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        stringIds[stringCount] = key;
        stringValues[stringCount++] = value;
    }

    public final void addBoolean(int key, boolean value) {
        // Same doubling rule for booleans. Unused tail slots hold false until written.
        if (boolCount >= boolKeys.length) {
            boolKeys = Arrays.copyOf(boolKeys, boolKeys.length * 2);
            boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }
        boolKeys[boolCount] = key;
        boolValues[boolCount++] = value;
    }

    public final void addFloat(int key, float value) {
        // Same doubling rule for floats. Counts never shrink, because the store has no removal.
        if (floatCount >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        floatKeys[floatCount] = key;
        floatValues[floatCount++] = value;
    }
}
