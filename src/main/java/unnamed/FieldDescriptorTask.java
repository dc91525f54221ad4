/*
 * Defers recording a Java field's property descriptor in the resolver cache. Kind 0 hands a kind-1
 * copy of itself to the storage manager's d method and returns its result. Kind 1 reads the
 * descriptor from the shared MutableRef at run time and passes it, with the field, to
 * javaResolverCache.e.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public final class FieldDescriptorTask implements Function0 {
   public final int kind;
   public final JavaMemberScopeImpl owner;
   public final JavaField field;
   public final MutableRef descriptor;

   public FieldDescriptorTask(JavaMemberScopeImpl owner, JavaField field, MutableRef descriptor, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.field = field;
      this.descriptor = descriptor;
   }

   @Override
   public final Object invoke() {
      JavaMemberScopeImpl owner = this.owner;
      JavaField field = this.field;
      MutableRef descriptor = this.descriptor;
      switch(this.kind) {
      case 0:
         return ((ResolverComponents)owner.context.components).storageManager.d(new FieldDescriptorTask(owner, field, descriptor, 1));
      // Any kind other than 0 takes this branch and returns null.
      default:
         ((ResolverComponents)owner.context.components).javaResolverCache.e(field, (PropertyDescriptor)descriptor.value);
         return null;
      }
   }
}
