/*
 * Property reference for ClassMetadata's outerClassId: the shared INSTANCE records owner class,
 * name and JVM signature, and get casts the receiver to ClassMetadata and returns getOuterClassId.
 */
package unnamed;

public final class OuterClassIdProperty extends PropertyReferenceBase {
    public static final OuterClassIdProperty INSTANCE = new OuterClassIdProperty(ClassMetadata.class, "outerClassId", "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    public OuterClassIdProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ClassMetadata) receiver).getOuterClassId();
    }
}
