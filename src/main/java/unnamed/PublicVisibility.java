/*
 * Visibility subclass with one shared public instance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class PublicVisibility extends Visibility {
    /**
     * Created once at class load and reused.
     */
    public static final PublicVisibility PUBLIC = new PublicVisibility("public", true);

    public PublicVisibility(String name, boolean isPublic) {
        super(name, isPublic);
    }
}
