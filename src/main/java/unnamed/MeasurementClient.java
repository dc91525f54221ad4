/*
 * Adapts Android's callback-based MeasurementManager to Kotlin suspending calls. Each working
 * method wraps the caller's continuation in a CancellableContinuation and hands the platform a
 * ContinuationCallback bound to it. It then returns the continuation's result, which is the
 * suspension marker until the platform answers.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

public final class MeasurementClient extends WorkSpecMapper {
   public final MeasurementManager manager;

   public MeasurementClient(Context context) {
      super(0);
      // getSystemService(Class) returns null where the service is not available, and in that case
      // manager is left null.
      this.manager = (MeasurementManager)context.getSystemService(MeasurementManager.class);
   }

   public Object getStatus(Continuation<? super Integer> continuation) {
      // The status integer arrives through the callback; until then getResult returns
      // COROUTINE_SUSPENDED and the caller suspends. CallbackAdapter(1) fills the platform's
      // executor argument.
      CancellableContinuation cont = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
      cont.initCancellability();
      this.manager.getMeasurementApiStatus(new CallbackAdapter(1), new ContinuationCallback(cont));
      return cont.getResult();
   }

   public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
      CancellableContinuation cont = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
      cont.initCancellability();
      this.manager.registerSource(uri, inputEvent, new CallbackAdapter(1), new ContinuationCallback(cont));
      // If the callback has already resumed the continuation, its value is discarded and Unit is
      // returned. Otherwise the suspension marker is passed up so the caller suspends.
      Object outcome = cont.getResult();
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return Unit.UnitValue;
   }

   public Object registerTrigger(Uri trigger, Continuation<? super Unit> continuation) {
      CancellableContinuation cont = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
      cont.initCancellability();
      this.manager.registerTrigger(trigger, new CallbackAdapter(1), new ContinuationCallback(cont));
      // Follows the same suspend-or-Unit rule as registerSource.
      Object outcome = cont.getResult();
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return Unit.UnitValue;
   }

   public Object deleteRegistrations(DeletionRequestParams request, Continuation<? super Unit> continuation) {
      new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
      new DeletionRequest.Builder();
      throw null;
   }

   public Object registerWebSource(SourceRegistration request, Continuation<? super Unit> continuation) {
      new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
      throw null;
   }

   public Object registerWebTrigger(TriggerRegistration request, Continuation<? super Unit> continuation) {
      new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation)).initCancellability();
      throw null;
   }
}
