/*
 * Wraps a Java class as a Kotlin declaration container for use without full Kotlin reflection:
 * equality and hash code follow the wrapped class, member listing throws, and the text form notes
 * that reflection is unavailable.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

public final class ClassReference implements ClassBasedDeclarationContainer {

    public final Class jClass;

    public ClassReference(Class c) {
        // Fails fast with a NullPointerException when the class is null.
        c.getClass();
        jClass = c;
    }

    @Override
    public Class getJClass() {
        return jClass;
    }

    @Override
    public Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference &&
                Intrinsics.areEqual(jClass, ((ClassReference) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
