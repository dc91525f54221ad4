/*
 * A lazy Function0 that does one of three jobs chosen by kind, casting its three untyped slots
 * differently for each. Kind 0 builds a TypeParameterConstructor from a descriptor, a storage
 * manager and a supertype loop checker. Kind 1 parses a byte stream with a Parser, using the
 * extension registry reached through a deserialization descriptor. Every other kind maps a Kotlin
 * supertype to its generic Java reflection Type, throwing NotSupportedError when no match exists.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class SuperclassResolver implements Function0 {
   // selects which lazy computation invoke() performs
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   @Override
   public final Object invoke() {
      int selected = this.kind;
      Object target = this.third;
      Object secondArg = this.second;
      Object firstArg = this.first;
      switch (selected) {
         case 0:
            return new TypeParameterConstructor((TypeParameterDescriptorBase)target, (StorageManager)firstArg, (SupertypeLoopChecker)secondArg);
         case 1:
            return ((Parser)firstArg).b((ByteArrayInputStream)secondArg,
                  ((DeserializationConfig)((kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.d)target).b.a).extensionRegistry);
         default:
            KotlinTypeRef type = (KotlinTypeRef)firstArg;
            ClassData owner = (ClassData)secondArg;
            ReflectedClass reflected = (ReflectedClass)target;
            // Only supertypes whose classifier is a ClassDescriptor can be mapped. Any other
            // classifier is passed to Assertions.fail.
            ClassifierDescriptor c = type.getConstructor().getDeclarationDescriptor();
            Type superType = null;
            if (c instanceof ClassDescriptor) {
               Class superClass = ReflectionUtils.toJavaClass((ClassDescriptor)c);
               if (superClass == null) {
                  throw new NotSupportedError("Unsupported superclass of " + owner + ": " + c);
               }

               Class ourClass = reflected.javaClass;
               // When the mapped class is the direct superclass, its generic form comes from
               // getGenericSuperclass. Otherwise the class is looked for among the implemented
               // interfaces.
               if (ObjectUtils.equal(ourClass.getSuperclass(), superClass)) {
                  superType = ourClass.getGenericSuperclass();
               } else {
                  // the supertype is an interface: find its generic form by position
                  Class[] interfaces = ourClass.getInterfaces();
                  // getInterfaces and getGenericInterfaces list interfaces in the same declaration
                  // order, so the index carries over. Example: implementing [Comparable, Runnable]
                  // with superClass Runnable gives index 1, and getGenericInterfaces()[1] returns
                  // Runnable's generic form.
                  int index = ArrayUtils.indexOf(interfaces, superClass);
                  if (index < 0) {
                     throw new NotSupportedError("No superclass of " + owner + " in Java reflection for " + c);
                  }

                  superType = ourClass.getGenericInterfaces()[index];
               }
            } else {
               Assertions.fail(c, "Supertype not a class: ");
            }

            return superType;
      }
   }

   /**
    * The arguments go into the slots in order. The meaning of each slot depends on kind.
    */
   public SuperclassResolver(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind 0 and places descriptor in third, manager in first and checker in second, which is
    * the layout that case 0 casts from.
    */
   public SuperclassResolver(TypeParameterDescriptorBase descriptor, StorageManager manager, SupertypeLoopChecker checker) {
      this.kind = 0;
      this.third = descriptor;
      this.first = manager;
      this.second = checker;
   }
}
