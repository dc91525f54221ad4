/*
 * Lazily produces one of three values, chosen by kind, when invoked: a LazySupertypes for a type
 * constructor (kind 0), a message parsed from a byte stream with an extension registry (kind 1),
 * or, for any other kind, the Java reflection generic supertype matching a Kotlin supertype. The
 * three Object fields are read differently per kind, so the constructor that fills them must match
 * the kind.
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

public final class GenericSupertypeFactory implements Function0 {

   public final int kind;
   public final Object receiver;
   public final Object storage;
   public final Object checker;

   /**
    * Fixes kind 0; storage and checker are passed straight into LazySupertypes.
    */
   public GenericSupertypeFactory(LazyTypeConstructor typeConstructor, StorageManager storageManager, SupertypeLoopChecker supertypeLoopChecker) {
      this.kind = 0;
      this.receiver = typeConstructor;
      this.storage = storageManager;
      this.checker = supertypeLoopChecker;
   }

   @Override
   public final Object a() {
      int kind = this.kind;
      Object receiver = this.receiver;
      Object checker = this.checker;
      Object storage = this.storage;
      switch(kind) {
         case 0:
            return new LazySupertypes((LazyTypeConstructor)receiver, (StorageManager)storage, (SupertypeLoopChecker)checker);
         case 1:
            // Kind 1: storage is the parser, checker the input stream, and the registry comes from
            // receiver.
            return ((Parser)storage)
                  .b((ByteArrayInputStream)checker,
                  ((ProtoReadContext)((kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.d)receiver).b.a).extensionRegistry);
         default:
            {
               ReflectType type = (ReflectType)storage;
               TypeSource owner = (TypeSource)checker;
               ClassReference reference = (ClassReference)receiver;
               // Default kind: storage is the Kotlin supertype, checker the owner named in error
               // messages, receiver the Java class reference.
               ClassifierDescriptor descriptor = type.getConstructor().b();
               Type genericSuperclass;
               if(descriptor instanceof ClassDescriptor) {
                  Class superClass = DescriptorClasses.toJavaClass((ClassDescriptor)descriptor);
                  if(superClass == null) {
                     throw new ReflectionError("Unsupported superclass of " + owner + ": " + descriptor);
                  }

                  Class javaClass = reference.jClass;
                  // A direct superclass match uses the generic superclass, keeping its type
                  // arguments, e.g. ArrayList<String> rather than the raw class.
                  if(EqualityUtils.areEqual(javaClass.getSuperclass(), superClass)) {
                     genericSuperclass = javaClass.getGenericSuperclass();
                     genericSuperclass.getClass();
                  } else {
                     Class[] interfaces = javaClass.getInterfaces();
                     interfaces.getClass();
                     // Otherwise the supertype must be an implemented interface; getInterfaces and
                     // getGenericInterfaces list interfaces in the same declaration order, so the
                     // index found in one selects the matching generic entry in the other.
                     int index = ArrayLookup.indexOf(interfaces, superClass);
                     if(index < 0) {
                        throw new ReflectionError("No superclass of " + owner + " in Java reflection for " + descriptor);
                     }

                     genericSuperclass = javaClass.getGenericInterfaces()[index];
                     genericSuperclass.getClass();
                  }
               } else {
                  // A classifier that is not a class is reported and yields null.
                  ErrorReporter.report(descriptor, "Supertype not a class: ");
                  genericSuperclass = null;
               }

               return genericSuperclass;
            }
      }
   }

   /**
    * Arguments arrive as storage, checker, receiver, then kind.
    */
   public GenericSupertypeFactory(Object storage, Object checker, Object receiver, int kind) {
      this.kind = kind;
      this.storage = storage;
      this.checker = checker;
      this.receiver = receiver;
   }
}
