// Stand-in for the payment-verification server, which can't be had: it listens on this machine and refuses every subscription ({"valid":false}).
package services.example.payment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class RefusingVerificationServer implements AutoCloseable {
    private final ServerSocket socket;
    /** How many verify-subscription requests it has answered. */
    public volatile int requests;

    public RefusingVerificationServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "verification-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The base URL the app's verification API is pointed at (its "pref_verify_base_url" setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/payment/api/";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String requestLine = in.readLine();
                int length = 0;
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                for (int i = 0; i < length; i++) {
                    in.read();
                }
                boolean verify = requestLine != null && requestLine.startsWith("POST ") && requestLine.contains("/verify-subscription");
                if (verify) {
                    requests++;
                }
                String body = verify ? "{\"valid\":false}" : "{}";
                String status = verify ? "200 OK" : "404 Not Found";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // closed, or a client went away: keep serving until closed
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
