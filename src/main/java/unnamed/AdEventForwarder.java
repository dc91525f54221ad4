/*
 * Relays ad events to an optional AdEventsListener. Each forwarding method reads the listener into
 * a local and calls the listener only when it is non-null, so a null listener turns every event
 * into a no-op. The calls map b to b, e to e, f to g0, g to g and i to d. b0 converts its error
 * with toAdError before calling c. B, c and l ignore their events.
 */
package unnamed;

public final class AdEventForwarder extends AdEventStub {
   public final AdEventsListener listener;

   public AdEventForwarder(AdEventsListener listener) {
      this.listener = listener;
   }

   @Override
   public final void B(int code) {
   }

   @Override
   public final void b() {
      AdEventsListener listener = this.listener;
      if (listener != null) {
         listener.b();
      }

   }

   @Override
   public final void b0(AdErrorInfo error) {
      AdEventsListener listener = this.listener;
      if (listener != null) {
         // The error is only dereferenced when a listener exists; in that case a null error throws
         // NullPointerException.
         listener.c(error.toAdError());
      }

   }

   @Override
   public final void c() {
   }

   @Override
   public final void e() {
      AdEventsListener listener = this.listener;
      if (listener != null) {
         listener.e();
      }

   }

   @Override
   public final void f() {
      AdEventsListener listener = this.listener;
      if (listener != null) {
         listener.g0();
      }

   }

   @Override
   public final void g() {
      AdEventsListener listener = this.listener;
      if (listener != null) {
         listener.g();
      }

   }

   @Override
   public final void i() {
      AdEventsListener listener = this.listener;
      if (listener != null) {
         listener.d();
      }

   }

   @Override
   public final void l() {
   }
}
