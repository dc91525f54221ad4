/*
 * Tears down a use case's connection when invoked as a Kotlin function. It calls c(null) on the
 * Job of the use case's coroutine scope, calls shutdown, then closes the connection manager's
 * connection. Both fields must be initialized first; a scope without a Job fails before anything
 * is closed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

public final class ConnectionCloser extends MethodReferenceBase implements Function0 {
   @Override
   public final Object invoke() {
      try {
         InvokeDeprecatedUseCase10 sc = (InvokeDeprecatedUseCase10)this.receiver;
         CoroutineScopeImpl coroutineScope = sc.coroutineScope;
         if(coroutineScope == null) {
            RuntimeChecks.throwUninitialized("coroutineScope");
            throw null;
         }

         // The Job is looked up in the scope's context by JobKey, and the closing steps run only
         // when one is present.
         Job job = (Job)coroutineScope.coroutineContext.h(JobKey.INSTANCE);
         if(job != null) {
            job.c(null);
            sc.shutdown();
            ConnectionManager connectionManager = sc.connectionManager;
            if(connectionManager == null) {
               RuntimeChecks.throwUninitialized("connectionManager");
               throw null;
            }

            connectionManager.connection.close();
            return UnitValue.INSTANCE;
         }

         // Reached only when the context holds no Job; null is returned if fail returns.
         SubscriberAdder.fail(coroutineScope, "Scope cannot be cancelled because it does not have a job: ");
         return null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ConnectionCloser(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
      super(arity, receiver, owner, name, signature, flags, extraFlags);
   }

   // Passes checked exceptions through unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
