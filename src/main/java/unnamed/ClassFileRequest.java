/*
 * Value object for a class-file lookup keyed by a ClassId, with an optional outer JavaClass and a
 * content byte array. The shown constructor always stores null content, but that field still takes
 * part in equals, hashCode and toString, so all three fields decide identity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import java.util.Arrays;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

public final class ClassFileRequest {
    public final ClassId classId;
    public final byte[] previouslyFoundClassFileContent;
    public final JavaClass outerClass;

    // Bit 4 of the mask means the outer class was not supplied.
    public ClassFileRequest(ClassId classId, JavaClass javaClass, int mask) {
        // For example, mask 4 or 5 has the bit set and stores null. Mask 0 or 3 keeps the given
        // javaClass.
        JavaClass outer = (mask & 4) != 0 ? null : javaClass;
        this.classId = classId;
        this.previouslyFoundClassFileContent = null;
        this.outerClass = outer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClassFileRequest) {
                ClassFileRequest classFileRequest = (ClassFileRequest) obj;
                // classId is dereferenced directly, so it must be non-null. Content and outer
                // class use the null-tolerant Intrinsics.areEqual.
                if (this.classId.equals(classFileRequest.classId) && Intrinsics.areEqual(this.previouslyFoundClassFileContent, classFileRequest.previouslyFoundClassFileContent) && Intrinsics.areEqual(this.outerClass, classFileRequest.outerClass)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null fields adding 0.
        // For example, classId hash 2, null content and outer hash 5 give (2*31+0)*31+5 = 1927.
        int hashCode = this.classId.hashCode() * 31;
        byte[] content = this.previouslyFoundClassFileContent;
        int hashCode2 = (hashCode + (content == null ? 0 : Arrays.hashCode(content))) * 31;
        JavaClass javaClass = this.outerClass;
        return hashCode2 + (javaClass != null ? javaClass.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.previouslyFoundClassFileContent) + ", outerClass=" + this.outerClass + ")";
    }
}
