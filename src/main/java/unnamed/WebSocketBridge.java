/*
 * Listener on one WebSocket that mirrors its events onto a second socket, peer: text and binary
 * frames are forwarded, opening sets the shared opened flag and sends "ok", a failure before
 * opening sends "fail", and closing or failing closes peer. A failed forward closes the listened
 * socket instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class WebSocketBridge extends WebSocketListener {
    /**
     * Supplied by the creator; onOpen sets it and onFailure reads it, so "fail" goes to peer only
     * when the listened socket never opened.
     */
    public final AtomicBoolean opened;
    public final WebSocket peer;

    public WebSocketBridge(AtomicBoolean atomicBoolean, WebSocket webSocket, WebSocketClient webSocketClient, ConnectionListener connectionListener) {
        this.opened = atomicBoolean;
        this.peer = webSocket;
    }

    @Override // okhttp3.WebSocketListener
    public final void onClosed(WebSocket control, int i, String reason) {
        try {
            // 1000 is the RFC 6455 normal-closure code, used whatever code the listened socket
            // closed with.
            this.peer.close(1000, "upstream closed");
        } catch (Exception ignored) {
            kotlin.text.a log = WebSocketClient.LOG;
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onFailure(WebSocket control, Throwable t, Response response) {
        if (!this.opened.get()) {
            try {
                this.peer.send("fail");
            } catch (Exception ignored) {
                kotlin.text.a log = WebSocketClient.LOG;
            }
        }
        try {
            // 1011 is the RFC 6455 internal-error code; peer is closed even right after "fail" is
            // sent.
            this.peer.close(1011, "upstream failure");
        } catch (Exception ignored) {
            kotlin.text.a log = WebSocketClient.LOG;
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onMessage(WebSocket control, String text) {
        try {
            this.peer.send(text);
        } catch (Exception ignored) {
            kotlin.text.a log = WebSocketClient.LOG;
            control.close(1000, "control closed");
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onOpen(WebSocket control, Response response) {
        // Set before "ok" is sent, so a failure reported after this point skips the "fail"
        // message.
        this.opened.set(true);
        try {
            this.peer.send("ok");
        } catch (Exception ignored) {
            kotlin.text.a log = WebSocketClient.LOG;
            control.close(1000, "control failed");
        }
    }

    @Override // okhttp3.WebSocketListener
    public final void onMessage(WebSocket control, ByteString bytes) {
        try {
            this.peer.send(bytes);
        } catch (Exception ignored) {
            kotlin.text.a log = WebSocketClient.LOG;
            control.close(1000, "control closed");
        }
    }
}
