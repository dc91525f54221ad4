/*
 * Runs as one of two suspend lambdas, chosen by mode. Mode 0 decodes a barcode from a Bitmap with
 * ZXing, limited to the requested formats. If nothing is found, it retries once on the
 * colour-inverted image, then reports text to onResult and failures to onError. Mode 1 executes an
 * OkHttp request and streams the response body to a WebSocket while the client and call state stay
 * active, then closes the socket. Neither branch suspends, so invoke runs the whole body at once.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.Buffer;
import okio.Source;

public final class ScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 selects barcode decoding and 1 selects HTTP-to-WebSocket streaming; the four shared Object
    * fields hold different values in each mode.
    */
   public final int mode;
   /**
    * Holds the OkHttpClient in mode 1 and, in mode 0, the coroutine scope set by create.
    */
   public Object receiver;
   public final Object input;
   public final Object target;
   public final Object sink;
   public final Object callback;

   public ScanCoroutine(OkHttpClient client, Request request, CallState callState, WebSocketClient wsClient, WebSocket webSocket, Continuation c) {
      super(2, c);
      this.mode = 1;
      this.receiver = client;
      this.input = request;
      this.target = callState;
      this.sink = wsClient;
      this.callback = webSocket;
   }

   public ScanCoroutine(int[] formatIds, Bitmap bitmap, Function1 onResult, Function1 onError, Continuation c) {
      super(2, c);
      this.mode = 0;
      this.input = formatIds;
      this.target = bitmap;
      this.sink = onResult;
      this.callback = onError;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {

      switch(mode){
         case 0:
            ScanCoroutine coroutine = new ScanCoroutine((int[])this.input, (Bitmap)this.target, (Function1)this.sink, (Function1)this.callback, completion);
            // The value passed to create is stored as the receiver scope for mode 0.
            coroutine.receiver = value;
            return (Continuation)coroutine;
         default:
            // Mode 1 ignores value and copies its fields into a fresh coroutine bound to the new
            // completion.
            return (Continuation)(new ScanCoroutine((OkHttpClient)this.receiver, (Request)this.input, (CallState)this.target, (WebSocketClient)this.sink, (WebSocket)this.callback, completion));
      }

   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(mode){
         // A fresh copy runs to completion right away, and Unit is returned because the body never
         // suspends.
         case 0:
            ((ScanCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            default:
               ((ScanCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
               return Unit.INSTANCE;
      }

   }

   @Override
   public final Object invokeSuspend(Object result) {

      Unit unit = Unit.INSTANCE;

      switch(mode){
         case 0: {
            Function1 onResult = (Function1)this.sink;

            Bitmap bitmap = (Bitmap)this.target;

            // A failed resume result is rethrown before any decoding starts.
            ResultKt.throwOnFailure(result);

            CoroutineScope scope = (CoroutineScope)this.receiver;

            MultiFormatReader reader = new MultiFormatReader();

            Charset charset = CharsetConstants.UTF_8;

            Pair charsetHint = new Pair(DecodeHintType.CHARACTER_SET, charset);

            Boolean tryHarder = Boolean.TRUE;

            Pair tryHarderHint = new Pair(DecodeHintType.TRY_HARDER, tryHarder);

            // Each id indexes Formats.entries. Ids whose entry has no ZXing format are dropped, so
            // POSSIBLE_FORMATS may end up empty.
            Iterable formatIds = (Iterable)ArraysKt.asList((int[])this.input);

            ArrayList formats = new ArrayList();

            for(Object element : formatIds){

               int id = ((Number)element).intValue();

               com.google.zxing.BarcodeFormat format = Formats.entries.get(id).format;

               if (format != null) {
                  formats.add(format);
               }
            }

            // Decoding reads text as UTF-8, uses TRY_HARDER for a slower but more thorough search,
            // and accepts only the listed formats.
            reader.setHints(MapsKt.mapOf(charsetHint, tryHarderHint, new Pair(DecodeHintType.POSSIBLE_FORMATS, formats)));

            Object outcome;
            try {

               // Bitmap pixels are copied row by row as ARGB ints with a stride equal to the
               // width; for example, a 640x480 bitmap yields 307200 ints.
               int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];

               bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

               RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);

               String contents = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();

               // onResult runs inside the try, so an exception it throws is treated like a
               // decoding failure and passed to onError.
               onResult.invoke(contents);

               outcome = unit;
            } catch (Throwable t) {
               outcome = new Result.Failure(t);
            }

            Function1 onError = (Function1)this.callback;

            Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;

            if (error != null) {
               // Errors other than NotFoundException go straight to onError with no retry.
               if (!(error instanceof NotFoundException)) {
                  onError.invoke(error);
               } else {
                  // Nothing found: retry once with inverted colours for light-on-dark codes
                  int width = bitmap.getWidth();

                  int pixelCount = bitmap.getHeight() * width;

                  int[] invertedPixels = new int[pixelCount];

                  bitmap.getPixels(invertedPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

                  for(int i = 0; i < pixelCount; ++i) {
                     // Bitwise NOT flips every channel: opaque black 0xFF000000 becomes
                     // 0x00FFFFFF, whose RGB part is white, so a light-on-dark code reads as
                     // dark-on-light.
                     invertedPixels[i] = ~invertedPixels[i];
                  }

                  RGBLuminanceSource invertedSource = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), invertedPixels);

                  Object retry;
                  try {
                     retry = reader.decode(new BinaryBitmap(new HybridBinarizer(invertedSource)));
                  } catch (Throwable t) {
                     retry = new Result.Failure(t);
                  }

                  Throwable retryError = retry instanceof Result.Failure ? ((Result.Failure) retry).exception : null;
                  // A second failure of any type goes to onError; a success sends the decoded text
                  // to onResult.
                  if (retryError != null) {
                     onError.invoke(retryError);
                  }

                  com.google.zxing.Result decoded = (com.google.zxing.Result)(retry instanceof Result.Failure ? null : retry);
                  if (decoded != null) {
                     String text = decoded.getText();
                     onResult.invoke(text);
                  }
               }
            }

            return unit;
         }

         default: {
            WebSocket ws = (WebSocket)this.callback;

            WebSocketClient wsClient = (WebSocketClient)this.sink;

            ResultKt.throwOnFailure(result);

            // The call is published on callState before execute and cleared on both the normal and
            // the throwing exit.
            Call call = ((OkHttpClient)this.receiver).newCall((Request)this.input);

            CallState callState = (CallState)this.target;

            callState.call = call;

            try {
               try {
                  Response response = call.execute();
                  try {
                     Source source = response.body().source();

                     Buffer buffer = new Buffer();

                     // Forward the body to the socket in chunks until stopped, cancelled or exhausted
                     while(wsClient.active.get() && !callState.cancelled.get()) {
                        try {
                           // Each read pulls at most 8192 bytes, and readByteString(size) sends
                           // all buffered bytes as one binary message, leaving the buffer empty
                           // for the next pass. A read or send that throws ends the loop quietly,
                           // just like end of stream.
                           if (source.read(buffer, 8192L) < 0L) {
                              break;
                           }

                           try {
                              ws.send(buffer.readByteString(buffer.size()));
                           } catch (Exception e) {
                              break;
                           }
                        } catch (Exception e) {
                           break;
                        }
                     }
                  } catch (Throwable t) {
                     // The response is closed with the pending throwable attached, and the
                     // throwable is rethrown; if it is an Exception, the catch below handles it.
                     CloseableKt.closeFinally(response, t);
                     throw t;
                  }
                  response.close();
               } catch (Exception e) {


                  try {
                     // Any Exception from executing the call or reading the body makes the socket
                     // receive a "fail" text message; a failure to send it is ignored.
                     ws.send("fail");
                  } catch (Exception ignored) {
                  }
               }
            } catch (Throwable t) {
               callState.call = null;

               try {
                  // Throwables that are not Exceptions still clear the call and close the socket
                  // before they propagate.
                  ws.close(1000, "streaming done");
               } catch (Exception e) {
               }

               throw t;
            }

            callState.call = null;

            try {
               // Code 1000 is the WebSocket normal-closure status; a failure to close is ignored.
               ws.close(1000, "streaming done");
            } catch (Exception e) {
            }

            return unit;
         }
      }

   }
}
