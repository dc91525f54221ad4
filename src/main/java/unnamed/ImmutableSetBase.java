/*
 * Base for immutable hash sets, with a factory that removes duplicates from an element array using
 * an open-addressed table. construct returns the shared empty set, a single-element set, or a
 * HashTableSet that holds the distinct elements in first-seen order along with the probe table. If
 * duplicates shrank the count a lot, construct starts again with a smaller table. equals compares
 * against any Set by size and containment.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends BaseSetCollection implements Set {
    public transient ElementList asList;

    // Power-of-two table size that keeps the load factor below 0.7.
    public static int chooseTableSize(int i) {
        // Counts below 2 are raised to 2 so the table always has a free slot to probe into.
        int max = Math.max(i, 2);
        // Above this bound the doubling loop would need a table larger than 2^30, so 2^30 is
        // returned as the cap.
        if (max < 751619276) {
            // Starts at the largest power of two not above max-1 and doubles until 0.7 of it
            // covers max; e.g. max=5: highestOneBit(4)=4, 8*0.7=5.6 ≥ 5, so 8.
            int highestOneBit = Integer.highestOneBit(max - 1);
            while (true) {
                int i3 = highestOneBit + highestOneBit;
                if (i3 * 0.7d >= max) {
                    return i3;
                }
                highestOneBit = i3;
            }
        } else if (max < 1073741824) {
            return 1073741824;
        } else {
            Errors.illegalArgument("collection too large");
            return 0;
        }
    }

    /**
     * Changes objArr in place: the first i3 slots end up holding the distinct elements in
     * first-seen order, the rest of the first i slots are set to null, and entries past i are
     * never read.
     */
    public static ImmutableSetBase construct(int i, Object... objArr) {
        if (i != 0) {
            if (i == 1) {
                Object obj = objArr[0];
                Objects.requireNonNull(obj);
                return new SingleItemSet(obj);
            }
            final int chooseTableSize = chooseTableSize(i);
            final Object[] objArr2 = new Object[chooseTableSize];
            final int i2 = chooseTableSize - 1;
            int i3 = 0;
            int i4 = 0;
            for (int i5 = 0; i5 < i; i5++) {
                Object obj2 = objArr[i5];
                if (obj2 != null) {
                    int hashCode = obj2.hashCode();
                    // Mixes the hash with a multiply, a rotate and a multiply so the low bits kept
                    // by the mask depend on the whole hash.
                    int rotateLeft = (int) (Integer.rotateLeft((int) (hashCode * (-862048943)), 15) * 461845907);
                    while (true) {
                        // Linear probing: masking with i2 wraps the index because the table size
                        // is a power of two.
                        int i6 = rotateLeft & i2;
                        Object obj3 = objArr2[i6];
                        if (obj3 != null) {
                            // A duplicate stops the probing and is dropped; it is neither kept in
                            // the array nor added to the hash sum.
                            if (obj3.equals(obj2)) {
                                break;
                            } else {
                                rotateLeft++;
                            }
                        } else {
                            objArr[i3] = obj2;
                            objArr2[i6] = obj2;
                            // A set's hash is the sum of its elements' hashCodes, so the sum is
                            // built here as each distinct element is added.
                            i4 += hashCode;
                            i3++;
                            break;
                        }
                    }
                } else {
                    ConstraintLogger.reportNull(Texts.withPrefix(i5, "at index "));
                    return null;
                }
            }
            Arrays.fill(objArr, i3, i, (Object) null);
            if (i3 == 1) {
                Object obj4 = objArr[0];
                Objects.requireNonNull(obj4);
                return new SingleItemSet(obj4);
            }
            int i7 = chooseTableSize / 2;
            int chooseTableSize2 = chooseTableSize(i3);
            // Keeps this table only if the size needed for the distinct count is at least half of
            // it; e.g. 6 inputs give a table of 16, but if they collapse to 2 distinct elements,
            // chooseTableSize(2)=4 < 8, so construction restarts on the compacted array.
            if (chooseTableSize2 >= i7) {
                if (i3 < 3) {
                    // Here i3 can only be 2, and that array is trimmed to length 2; larger sets
                    // keep the original array with its nulled tail.
                    objArr = Arrays.copyOf(objArr, i3);
                }
                return new HashTableSet(i4, i2, i3, objArr, objArr2);
            }
            return construct(i3, objArr);
        }
        return HashTableSet.EMPTY;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // For two HashTableSets, different hash codes prove the sets are unequal without the
        // containment scan.
        if ((obj instanceof ImmutableSetBase) && (this instanceof HashTableSet) && (obj instanceof HashTableSet) && hashCode() != obj.hashCode()) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal size plus containsAll is enough because sets hold no duplicates; a set
                // that rejects the element type or nulls gives false instead of throwing.
                return size() == set.size() && containsAll(set);
            } catch (ClassCastException | NullPointerException unused) {
                return false;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.Set
    public abstract int hashCode();

    public ImmutableSetBase(int i) {
        super(i);
    }
}
