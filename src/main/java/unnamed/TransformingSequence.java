/*
 * A Kotlin sequence that maps each element of a source sequence through a function. Each call to
 * iterator() opens a new iterator on the source and wraps it, so the function is applied per
 * element through TransformingIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingSequence implements Sequence {
    public final Sequence sequence;
    public final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 transformer) {
        // Null-checks the transformer here, so a null fails at construction instead of during
        // iteration.
        transformer.getClass();
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(sequence.iterator()) {
            @Override
            public Object transform(Object obj) {
                return transformer.invoke(obj);
            }
        };
    }
}
