/*
 * Serializable holder of a non-null Throwable. Two Failures are equal when Intrinsics.areEqual says
 * their throwables are, the hash is the throwable's hash, and toString prints Failure(throwable).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable throwable;

    public Failure(Throwable throwable) {
        // getClass() rejects a null throwable with NullPointerException, which hashCode relies on.
        throwable.getClass();

        this.throwable = throwable;
    }

	@Override
    public final boolean equals(Object o) {
        if (!(o instanceof Failure)) return false;
        Failure f = (Failure) o;
        Throwable otherThrowable = f.throwable;
        return Intrinsics.areEqual(throwable,otherThrowable);
    }

	@Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

	@Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Failure");
        sb.append('(');
        sb.append(throwable);
        sb.append(')');
        return sb.toString();
    }
}
