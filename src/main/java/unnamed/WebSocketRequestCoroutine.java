/*
 * Performs one HTTP request for a WebSocket session and reports the outcome back over that socket.
 * invokeSuspend builds the Request from requestBuilder and body and runs it synchronously on
 * client. It sends "ok" for a successful response and "fail" for an unsuccessful one or for any
 * exception, then closes the socket with code 1000 in every case. While the call runs, it is
 * stored as activeCall on webSocketRequest, and it is cleared in the finally block.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

public final class WebSocketRequestCoroutine extends SuspendLambdaBase implements Function2 {
    public final RequestForwarder webSocketRequest;
    public final SessionListener sessionListener;
    public final OkHttpClient client;
    public final RequestSpec requestBuilder;
    public final WebSocket socket;
    public final byte[] body;

    public WebSocketRequestCoroutine(RequestForwarder webSocketRequest, RequestSpec requestBuilder, byte[] body, OkHttpClient client, SessionListener sessionListener, WebSocket socket, Continuation continuation){
        super(2, continuation);
        this.webSocketRequest = webSocketRequest;
        this.requestBuilder = requestBuilder;
        this.body = body;
        this.client = client;
        this.sessionListener = sessionListener;
        this.socket = socket;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured field into a fresh instance bound to the new continuation.
        return new WebSocketRequestCoroutine(this.webSocketRequest, this.requestBuilder, this.body, this.client, this.sessionListener, this.socket, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs invokeSuspend at once; the body has no suspension points,
        // so the whole request completes before Unit is returned.
        WebSocketRequestCoroutine sessionListeners = (WebSocketRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        sessionListeners.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WebSocket webSocket = this.socket;
        // Rethrows if the incoming result holds a failure, before any request is made.
        CoroutineHelpers.throwOnFailure(obj);
        Request request = RequestForwarder.buildRequest(this.requestBuilder, this.body);
        Call call = this.client.newCall(request);
        this.webSocketRequest.activeCall = call;
        try {
            // Blocking call; it occupies whatever thread runs this coroutine until the response
            // arrives.
            Response response = call.execute();
            try {
                // isSuccessful is true for codes 200 to 299, so a 404 sends "fail".
                webSocket.send(response.isSuccessful() ? "ok" : "fail");
            } catch (Exception ignored) {
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // On a non-Exception throwable, the response is closed with th passed along
                    // before the throwable is rethrown.
                    Closeables.closeFinally(response, th);
                    throw th2;
                }
            }
            // The response is also closed on the normal path.
            Closeables.closeFinally(response, null);
        } catch (Exception ignored) {
            try {
                // A send failure here is swallowed too, since the socket is closed next anyway.
                webSocket.send("fail");
            } catch (Exception ignored2) {
            }
        } finally {
            // Cleared in every outcome, so the forwarder does not keep a finished call.
            this.webSocketRequest.activeCall = null;
            try {
                // 1000 is the WebSocket normal-closure code; errors from close are ignored.
                webSocket.close(1000, "request done");
            } catch (Exception ignored3) {
            }
        }
        return UnitValue.INSTANCE;
    }
}
