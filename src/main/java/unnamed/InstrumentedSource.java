/*
 * Wraps a response body source to count bytes, check them against the declared length, and report
 * the body's start and end to the exchange's event listener. The constructor, read and close all
 * route their endings through complete. Its errorReported flag lets the end be reported at most
 * once, and it sends a start event first if none was sent yet. Any IOException passes through
 * complete before it is rethrown.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Source;

public final class InstrumentedSource extends ForwardingSource {
   public final HttpExchange eventContext;
   /**
    * A length of -1 means unknown and disables the overflow check; a length of 0 ends the body as
    * soon as the source is constructed.
    */
   public final long contentLength;
   public final boolean reportOnClose;
   public long bytesRead;
   public boolean closed;
   public boolean firstRead;
   public boolean errorReported;

   public InstrumentedSource(HttpExchange eventContext, Source delegate, long contentLength, boolean reportOnClose) {
      super(delegate);
      this.eventContext = eventContext;
      this.contentLength = contentLength;
      this.reportOnClose = reportOnClose;
      this.firstRead = true;
      if (this.contentLength == 0L) {
         this.complete((IOException)null);
      }

   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      if (this.closed) {
         // Reading after close goes to Errors.report and yields 0 bytes instead of reading the
         // delegate.
         Errors.report("closed");
         return 0L;
      }

      long read;
      try {
         read = this.delegate().read(sink, byteCount);
      } catch (IOException e) {
         throw sneakyThrow(this.complete(e));
      }

      try {
         if (this.firstRead) {
            this.firstRead = false;
            this.eventContext.eventListener.responseBodyStart(this.eventContext.call);
         }

         if (read == -1L) {
            this.complete((IOException)null);
            return -1L;
         }

         long newBytesRead = this.bytesRead + read;
         // Example: with contentLength 100 and 90 bytes already read, a 20-byte read gives 110 and
         // fails with "expected 100 bytes but received 110".
         if (this.contentLength != -1L && newBytesRead > this.contentLength) {
            throw new ProtocolException("expected " + this.contentLength + " bytes but received " + newBytesRead);
         }

         this.bytesRead = newBytesRead;
         // The body is completed as soon as the exchange's tracker reports done, even before -1 is
         // seen.
         if (this.eventContext.tracker.isDone()) {
            this.complete((IOException)null);
         }

         return read;
      } catch (IOException e) {
         throw sneakyThrow(this.complete(e));
      }
   }

   @Override
   public final void close() {
      if (!this.closed) {
         this.closed = true;

         try {
            super.close();
            this.complete((IOException)null);
         } catch (IOException e) {
            throw sneakyThrow(this.complete(e));
         }
      }
   }

   // Reports the end of the body once; returns the exception to throw, if any
   public final IOException complete(IOException e) {
      if (this.errorReported) {
         return e;
      } else {
         this.errorReported = true;
         HttpExchange exchange = this.eventContext;
         // With no error and no earlier read, the start event is sent first so listeners see start
         // before end.
         if (e == null && this.firstRead) {
            this.firstRead = false;
            exchange.eventListener.responseBodyStart(exchange.call);
         }

         return HttpExchange.bodyComplete(exchange, this.bytesRead, this.reportOnClose, e, 8);
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked IOException escape read and close, which do not declare
      // it. The declared RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
