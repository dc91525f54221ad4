/*
 * Carries one request and response through an exchange codec and reports each stage to the call's
 * event listener. Reading headers and opening the response body share one failure path: report
 * responseFailed, record the failure on this object and on the codec's carrier, then rethrow.
 * Request and response bodies are wrapped in sinks and sources that receive this exchange.
 * finishExchange reports body completion or failure before it passes the outcome flags to the
 * call.
 */
package unnamed

import java.io.IOException
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealCall
import okhttp3.internal.http.ExchangeCodec
import okio.Sink
import okio.Source

/** Drives a single HTTP request/response exchange over a codec and reports its events to the listener. */
class HttpExchange(
  val call: RealCall,
  val eventListener: EventListener,
  finder: ExchangeFinder,
  codec: ExchangeCodec,
) {
  val finder: ExchangeFinder
  val codec: ExchangeCodec
  var failed = false

  var duplex = false

  init {
    this.finder = finder
    this.codec = codec
  }

  fun createRequestBody(
    request: Request,
    duplex: Boolean,
  ): RequestBodySink {
    this.duplex = duplex
    // The request must have a body; a null body throws here, before requestBodyStart is reported.
    val contentLength: Long = request.body!!.contentLength()
    eventListener.requestBodyStart(call)
    val rawRequestBody: Sink = codec.createRequestBody(request, contentLength)
    return RequestBodySink(this, rawRequestBody, contentLength, false)
  }

  fun getTunnelConnection(): ConnectionImpl? {
    val result: ExchangeCodec.Carrier = codec.carrier
    if (result is ConnectionImpl) {
      return result
    }
    Errors.fail("no connection for CONNECT tunnels")
    return null
  }

  /** Opens the response body source and wraps it together with its content type and length. */
  fun openResponseBody(response: Response): ResponseBodyWrapper {
    try {
      val contentType: String? = response.header("Content-Type")
      val contentLength: Long = codec.reportedContentLength(response!!)
      val rawSource: Source = codec.openResponseBodySource(response!!)
      val source = InstrumentedSource(this, rawSource, contentLength, false)
      return ResponseBodyWrapper(contentType, contentLength, BufferedSourceAdapter(source))
    } catch (e: IOException) {
      eventListener.responseFailed(call, e)
      trackFailure(e)
      throw e;
    }
  }

  fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {
    try {
      // A null builder is returned as it is, without being tied to this exchange.
      val result: Response.Builder? = codec.readResponseHeaders(expectContinue)
      if (result != null) {
        result!!.initExchange(this)
      }
      return result
    } catch (e: IOException) {
      eventListener.responseFailed(call, e)
      trackFailure(e)
      throw e;
    }
  }

  fun trackFailure(e: IOException) {
    failed = true
    codec.carrier.trackFailure(call, e)
  }

  fun openDuplexStream(): DuplexStream? {
    // The body runs only once; when call.y0 is already set, control falls through to Errors.fail.
    if (!call.y0) {
      call.y0 = true
      call.t0.j()

      // The checks and flag changes sit in one block locked on the call, so other code that
      // synchronizes on the call never sees them half applied.
      synchronized<Unit>(call) {
        check(call.G0 != null)
        check(!(call.C0 || call.D0))
        check(!call.A0)
        check(call.B0)
        call.B0 = false
        call.C0 = true
        call.D0 = true
      }

      val connection = codec.carrier as ConnectionImpl
      // A zero socket timeout makes reads block without limit, which a long-lived stream needs.
      connection.socket.soTimeout = 0
      connection.markUpgraded()
      return DuplexStream(this)
    }
    Errors.fail("Check failed.")
    return null
  }

  companion object {
    /** Bits 4 and 8 of [defaults] clear the response and the request completion flags. */
    @JvmStatic
    fun finishExchange(
      exchange: HttpExchange,
      bytesRead: Long,
      socket: Boolean,
      e: IOException?,
      defaults: Int,
    ): IOException? {
      val call: RealCall = exchange.call
      // A clear bit means that side is done: defaults 4 leaves requestDone true and responseDone
      // false, and defaults 12 reports neither side.
      val responseDone = (defaults and 4) == 0
      val requestDone = (defaults and 8) == 0
      val eventListener: EventListener = exchange.eventListener
      if (e != null) {
        exchange.trackFailure(e)
      }
      if (requestDone) {
        if (e != null) {
          eventListener.requestFailed(call, e)
        } else {
          eventListener.requestBodyEnd(call, bytesRead)
        }
      }
      if (responseDone) {
        if (e != null) {
          eventListener.responseFailed(call, e)
        } else {
          eventListener.responseBodyEnd(call, bytesRead)
        }
      }
      // Each done flag goes into one of two argument positions depending on socket: with socket
      // false and both sides done, the second and third arguments are true and the fourth and
      // fifth are false.
      return call.f(
        exchange,
        requestDone && !socket,
        responseDone && !socket,
        responseDone && socket,
        requestDone && socket,
        e,
      )
    }
  }
}
