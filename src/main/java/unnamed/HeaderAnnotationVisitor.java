/*
 * Reads a Kotlin class-header annotation and copies recognised arguments into a shared FileHeader.
 * Scalar arguments are handled directly. Array arguments are handed to DataArrayVisitor or
 * StringArrayVisitor, which get this visitor so they can reach the same header. Enum,
 * class-literal and nested-annotation arguments are ignored.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

public final class HeaderAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final FileHeader header;

    public HeaderAnnotationVisitor(FileHeader header) {
        this.header = header;
    }

    @Override
    public final void b(so1 name, Object value) {
        String asString = name.d();
        if ("version".equals(asString)) {
            // A version that is not an int[] is skipped, leaving any earlier value in place.
            if (value instanceof int[]) {
                this.header.metadataVersion = (int[]) value;
            }
        } else if ("multifileClassName".equals(asString)) {
            // Unlike version, a non-string value here clears the field to null.
            this.header.multifileClassName = value instanceof String ? (String) value : null;
        }
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor d(so1 name) {
        String asString = name.d();
        // Both names share one array visitor; names other than these three return null.
        if ("data".equals(asString) || "filePartClassNames".equals(asString)) {
            return new DataArrayVisitor(this);
        }
        if ("strings".equals(asString)) {
            return new StringArrayVisitor(this);
        }
        return null;
    }

    /**
     * Nothing is needed at the end of the annotation.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void c(so1 name, wx value) {
    }

    @Override
    public final void e(so1 name, tx classId, so1 entryName) {
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor f(tx classId, so1 name) {
        return null;
    }
}
