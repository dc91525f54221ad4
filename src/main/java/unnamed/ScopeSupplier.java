package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class ScopeSupplier implements Function0 {
   public final int kind;
   public final Function0 source;

   public ScopeSupplier(int kind, Function0 source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // kind 0 turns the source's Iterable into a list. Any other kind unwraps an AbstractScopeAdapter and
      // returns other scopes as they are.
      switch(this.kind) {
      case 0:
         return CollectionsKt.toList((Iterable)this.source.invoke());
      default:
         MemberScope scope = (MemberScope)this.source.invoke();
         return scope instanceof AbstractScopeAdapter ? ((AbstractScopeAdapter)scope).getActualScope() : scope;
      }
   }
}
