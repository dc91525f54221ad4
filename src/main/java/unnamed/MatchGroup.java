/*
 * Immutable value pairing a captured string with its IntRange; equality and hashing both use both
 * fields, so two groups are equal only when value and range both match.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class MatchGroup {

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    public final String value;
    public final IntRange range;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof MatchGroup) {
            MatchGroup that = (MatchGroup) o;
            if (this.value.equals(that.value) && range.equals(that.range)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The value hash is multiplied by 31 before the range hash is added, so swapping the two
        // component hashes changes the result.
        int result = value.hashCode() * 31;
        return result + range.hashCode();
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
