/*
 * Presents a raw Iterator as an Iterator of String: hasNext and next forward to delegate, and next
 * casts each element. The kind value does not change behaviour, except that remove for kind 2
 * throws with a message.
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator<String> {
    public final int kind;
    /**
     * Left null by the constructor, so it must be assigned before hasNext or next is called, or a
     * NullPointerException follows.
     */
    public Iterator delegate;

    public StringIterator(int kind) {
        this.kind = kind;
    }

    public boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            case 2:
                return delegate.hasNext();
            case 3:
                return delegate.hasNext();
        }
        return delegate.hasNext();
    }

    public String next() {
        if (kind == 0) {
            // A non-String element makes this cast throw ClassCastException; a null element passes
            // through.
            return (String) delegate.next();
        }
        if (kind == 1) {
            return (String) delegate.next();
        }
        if (kind == 2) {
            return (String) delegate.next();
        }
        if (kind == 3) {
            return (String) delegate.next();
        }
        return (String) delegate.next();
    }

    /**
     * Removal is never supported, whatever the kind.
     */
    public void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException("Remove not supported");
            case 3:
                throw new UnsupportedOperationException();
        }
        throw new UnsupportedOperationException();
    }
}
