/*
 * Defines fourteen static ExtensionType constants once, when the class is initialized. Each ties
 * an extension field to a containing proto's default instance, a field number from 100 to 104, a
 * FieldType and the Java class of its value. Message-valued fields name the value proto's default
 * instance, while scalar ones use an INT32 or BOOL type with a plain default.
 */
package unnamed;

public abstract class ProtoExtensions {
    public static final ExtensionType classAnnotation;
    public static final ExtensionType functionAnnotation;
    public static final ExtensionType functionField101;
    public static final ExtensionType propertyType;
    public static final ExtensionType propertyField101;
    public static final ExtensionType kotlinTypeArguments;
    public static final ExtensionType kotlinTypeFlag;
    public static final ExtensionType typeArgumentHolders;
    public static final ExtensionType typeListField101;
    public static final ExtensionType typeListProperties;
    public static final ExtensionType typeListField103;
    public static final ExtensionType typeListField104;
    public static final ExtensionType typeParameterField101;
    public static final ExtensionType typeParameterProperties;

    static {
        // Default instances are shared, so the same AnnotationProto and PropertyProto instances
        // serve as value types for several containers.
        ClassProto classProto = ClassProto.DEFAULT_INSTANCE;
        AnnotationProto annotationProto = AnnotationProto.DEFAULT_INSTANCE;
        classAnnotation = kotlin.reflect.jvm.internal.impl.protobuf.g.h(classProto, annotationProto, annotationProto, 100, FieldType.MESSAGE, AnnotationProto.class);
        FunctionProto functionProto = FunctionProto.DEFAULT_INSTANCE;
        functionAnnotation = kotlin.reflect.jvm.internal.impl.protobuf.g.h(functionProto, annotationProto, annotationProto, 100, FieldType.MESSAGE, AnnotationProto.class);
        // Scalar extensions pass a default value (0 here, Boolean.FALSE for the flag) and null
        // where message extensions repeat the value's default instance.
        functionField101 = kotlin.reflect.jvm.internal.impl.protobuf.g.h(functionProto, 0, null, 101, FieldType.INT32, Integer.class);
        PropertyProto propertyProto = PropertyProto.DEFAULT_INSTANCE;
        TypeProto typeProto = TypeProto.DEFAULT_INSTANCE;
        propertyType = kotlin.reflect.jvm.internal.impl.protobuf.g.h(propertyProto, typeProto, typeProto, 100, FieldType.MESSAGE, TypeProto.class);
        propertyField101 = kotlin.reflect.jvm.internal.impl.protobuf.g.h(propertyProto, 0, null, 101, FieldType.INT32, Integer.class);
        KotlinType kotlinType = KotlinType.DEFAULT_INSTANCE;
        TypeArgumentProtoHolder typeArgumentProtoHolder = TypeArgumentProtoHolder.DEFAULT_INSTANCE;
        // Calls to g pass five arguments: container, value default instance, field number, type
        // and class.
        kotlinTypeArguments = kotlin.reflect.jvm.internal.impl.protobuf.g.g(kotlinType, typeArgumentProtoHolder, 100, FieldType.MESSAGE, TypeArgumentProtoHolder.class);
        kotlinTypeFlag = kotlin.reflect.jvm.internal.impl.protobuf.g.h(kotlinType, Boolean.FALSE, null, 101, FieldType.BOOL, Boolean.class);
        typeArgumentHolders = kotlin.reflect.jvm.internal.impl.protobuf.g.g(TypeArgumentProto.DEFAULT_INSTANCE, typeArgumentProtoHolder, 100, FieldType.MESSAGE, TypeArgumentProtoHolder.class);
        TypeListHolder typeListHolder = TypeListHolder.DEFAULT_INSTANCE;
        // Field numbers need only be unique within one containing message, which is why 100 and
        // 101 recur across protos; a new TypeListHolder extension must avoid 101 through 104.
        typeListField101 = kotlin.reflect.jvm.internal.impl.protobuf.g.h(typeListHolder, 0, null, 101, FieldType.INT32, Integer.class);
        typeListProperties = kotlin.reflect.jvm.internal.impl.protobuf.g.g(typeListHolder, propertyProto, 102, FieldType.MESSAGE, PropertyProto.class);
        typeListField103 = kotlin.reflect.jvm.internal.impl.protobuf.g.h(typeListHolder, 0, null, 103, FieldType.INT32, Integer.class);
        typeListField104 = kotlin.reflect.jvm.internal.impl.protobuf.g.h(typeListHolder, 0, null, 104, FieldType.INT32, Integer.class);
        TypeParameterProto typeParameterProto = TypeParameterProto.DEFAULT_INSTANCE;
        typeParameterField101 = kotlin.reflect.jvm.internal.impl.protobuf.g.h(typeParameterProto, 0, null, 101, FieldType.INT32, Integer.class);
        // TypeParameterProto and TypeListHolder both carry PropertyProto values at field 102.
        typeParameterProperties = kotlin.reflect.jvm.internal.impl.protobuf.g.g(typeParameterProto, propertyProto, 102, FieldType.MESSAGE, PropertyProto.class);
    }
}
