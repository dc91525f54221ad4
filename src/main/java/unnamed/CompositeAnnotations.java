/*
 * Implements Annotations in three modes picked by kind: 0 wraps a plain list, 1 combines several
 * Annotations sources, and 2 holds a single FqName. Every interface method switches on kind. In
 * mode 1 it asks the member sources in their list order. Mode 2 yields nothing when iterated, yet
 * answers a lookup of its own name with NoDescriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class CompositeAnnotations implements Annotations {
    public final int kind;
    public final Object items;

    public CompositeAnnotations(Annotations[] annotationsArr) {
        this.kind = 1;
        // The sources are kept as a list in the order they were passed in.
        this.items = ArraysKt.asList(annotationsArr);
    }

    @Override
    public final boolean P(FqName fqName) {
        switch (this.kind) {
            case 0:
                return HashUtils.hasAnnotationDefault(this, fqName);
            case 1:
                // Stops at the first source that reports the name, so later sources are not asked.
                for (Annotations annotations : (Iterable<Annotations>) CollectionUtils.asIterable((Iterable) this.items).source) {
                    if (annotations.P(fqName)) {
                        return true;
                    }
                }
                return false;
            default:
                return HashUtils.hasAnnotationDefault(this, fqName);
        }
    }

    @Override
    public final boolean isEmpty() {
        int i = this.kind;
        Object obj = this.items;
        switch (i) {
            case 0:
                return ((List) obj).isEmpty();
            case 1:
                Iterable iterable = (Iterable) obj;
                // An empty collection of sources counts as empty at once. Otherwise the result is
                // true only when every source is empty: two empty sources give true, and one
                // non-empty source among them gives false.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return true;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (!((Annotations) it.next()).isEmpty()) {
                        return false;
                    }
                }
                return true;
            default:
                // The single-name mode always reports non-empty, even though its iterator yields
                // nothing.
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.items;
        switch (i) {
            case 0:
                return ((List) obj).iterator();
            case 1:
                return new IteratorWrapper(new MappedIterable(CollectionUtils.asIterable((Iterable) obj), MultiFunction.INSTANCE, Functions.INSTANCE));
            default:
                return EmptyIterator.INSTANCE;
        }
    }

    @Override
    public final AnnotationDescriptor q(FqName fqName) {
        int i = this.kind;
        Object obj = this.items;
        switch (i) {
            case 0:
                return HashUtils.findAnnotationDefault(this, fqName);
            case 1: {
                // Takes the first item the FqNameMatcher filter lets through, or null if nothing
                // passes.
                FilteredIterable filtered = SequenceUtils.filter(CollectionUtils.asIterable((Iterable) obj), new FqNameMatcher(fqName, 0));
                IteratorWrapper iterator = new IteratorWrapper(filtered);
                return (AnnotationDescriptor) (iterator.hasNext() ? iterator.next() : null);
            }
            default: {
                NoDescriptor descriptor = null;
                if (fqName.equals((FqName) obj)) {
                    descriptor = NoDescriptor.INSTANCE;
                }
                return descriptor;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return ((List) this.items).toString();
            default:
                return super.toString();
        }
    }

    public CompositeAnnotations(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    public CompositeAnnotations(FqName fqName) {
        this.kind = 2;
        this.items = fqName;
    }
}
