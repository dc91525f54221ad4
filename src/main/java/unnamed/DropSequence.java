/*
 * Lazily skips the first count elements of a source sequence and iterates the rest through
 * DropIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

public final class DropSequence implements Sequence, DropTakeSequence {
    public final int count;
    public final Sequence source;

    public DropSequence(Sequence sequence, int count) {
        sequence.getClass();
        this.source = sequence;
        this.count = count;
        if (count >= 0) {
            return;
        }
        AppLog.illegalValue("count must be non-negative, but was ", count, 46);
        throw null;
    }

    @Override
    public final Sequence a(int n) {
        // Example: count 3 then a(2) gives one drop of 5 over the source. If the sum overflows to
        // a negative value, the drop is nested instead.
        int total = this.count + n;
        return total < 0 ? new DropSequence(this, n) : new DropSequence(this.source, total);
    }

    @Override
    public final Iterator iterator() {
        return new DropIterator(this);
    }
}
