/*
 * Awaits a ListenableFuture from a coroutine. When the future is already done, it reads the value
 * straight away with get. Otherwise it registers a cancellable continuation as the future's
 * listener, runs on the immediate executor, and attaches a handler that reacts to cancellation.
 * Every throwable leaves through sneakyThrow unchanged, checked or not.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter {
   public static final String TAG = Logger2.tag("WorkerWrapper");

   public static final Object await(ListenableFuture future, ForegroundWorker worker, ContinuationFrame continuation) {
      try {
         try {
            if (future.isDone()) {
               boolean interrupted = false;

               while (true) {
                  Object result;
                  try {
                     // The loop retries get after an InterruptedException and remembers it, so the
                     // thread's interrupt flag is set again before returning or rethrowing.
                     result = future.get();
                  } catch (InterruptedException e) {
                     interrupted = true;
                     continue;
                  } catch (Throwable e) {
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                     throw e;
                  }

                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }
                  return result;
               }
            }
         } catch (ExecutionException e) {
            // The ExecutionException is unwrapped, so the caller sees the future's own failure.
            throw e.getCause();
         }

         CancellableSuspension cancellableContinuation = new CancellableSuspension(1, ContinuationSupport.intercepted(continuation));
         cancellableContinuation.initCancellability();
         future.addListener(new FutureListener(future, 5, cancellableContinuation), ImmediateExecutor.INSTANCE);
         cancellableContinuation.invokeOnCancellation(new FutureResultHandler(worker, 8, future));
         // The value returned comes from the continuation, not from the future directly.
         return cancellableContinuation.getResult();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
