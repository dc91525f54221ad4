/*
 * Runs a two-argument suspend block once as a restricted coroutine, passing completion as the
 * first argument and itself as the continuation, with label recording whether the block has
 * started (1) or its resumed result has been delivered (2).
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BlockCoroutine extends RestrictedContinuationImpl {

   public int label;
   public final Function2 block;
   public final Continuation completion;


   public BlockCoroutine(Continuation continuation, Continuation completion, Function2 block) {
      super(continuation);
      this.block = block;
      this.completion = completion;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int state = this.label;
      // Label 1 means the block suspended and is now resumed, so its result or failure becomes the
      // coroutine's result; any later resumption is rejected.
      if(state != 0) {
         if(state == 1) {
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
         }

         throw new IllegalStateException("This coroutine had already completed");
      }

      this.label = 1;
      ResultKt.throwOnFailure(result);
      Function2 function = this.block;
      function.getClass();
      TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2);
      return function.invoke(this.completion, this);
   }
}
