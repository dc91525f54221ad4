// Stand-in for the libv2ray proxy core, which is not served: version, config check, controller, delay and certificate fetch.
package libv2ray;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Libv2ray {
    private Libv2ray() {
    }

    public static String checkVersionX() {
        return "Lib stand-in, Xray-core v0 (stand-in core)";
    }

    // Throws when the config is not a JSON object
    public static void testConfig(String configJson) throws Exception {
        new JSONObject(configJson);
    }

    public static CoreController newCoreController(CoreCallbackHandler handler) {
        return new CoreController(handler);
    }

    // Checks the config, then times a real HTTP request to the URL sent through the config's first
    // proxy server (spoken to as an HTTP proxy, the one protocol the stand-in has); -1 when either fails
    public static long measureOutboundDelay(String configJson, String url, long timeoutSeconds) {
        Proxy proxy;
        try {
            proxy = firstServer(new JSONObject(configJson));
        } catch (Exception e) {
            return -1L;
        }
        return httpDelay(url, (int) (timeoutSeconds * 1000), proxy);
    }

    // The first outbound server (vnext or servers entry) as a proxy, NO_PROXY when there is none
    static Proxy firstServer(JSONObject config) {
        JSONArray outbounds = config.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject settings = outbounds.optJSONObject(i) == null ? null : outbounds.optJSONObject(i).optJSONObject("settings");
            if (settings == null) {
                continue;
            }
            JSONArray servers = settings.has("vnext") ? settings.optJSONArray("vnext") : settings.optJSONArray("servers");
            JSONObject server = servers == null ? null : servers.optJSONObject(0);
            if (server != null && server.optInt("port") > 0) {
                return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(server.optString("address"), server.optInt("port")));
            }
        }
        return Proxy.NO_PROXY;
    }

    public static long measureSshDelay(String sshJson, int timeoutSeconds, String url) {
        return measureOutboundDelay(sshJson, url, timeoutSeconds);
    }

    // Milliseconds until the server answers a GET, at least 1 (the app reads 0 as no result), -1
    // when it cannot be reached
    static long httpDelay(String url, int timeoutMillis) {
        return httpDelay(url, timeoutMillis, Proxy.NO_PROXY);
    }

    static long httpDelay(String url, int timeoutMillis, Proxy proxy) {
        long start = System.nanoTime();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setUseCaches(false);
            try {
                connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
            return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
        } catch (Exception e) {
            return -1L;
        }
    }

    // Request {"host","port","serverName","timeout" (ms)}; answer {"sha256": hex of the server's leaf certificate, "error"}
    public static String fetchTlsCertSha256(String requestJson) {
        JSONObject result = new JSONObject();
        try {
            JSONObject request = new JSONObject(requestJson);
            int timeout = request.optInt("timeout", 5000);
            // Any certificate is accepted: the point is to read it, not to trust it
            TrustManager readAll = new X509TrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{readAll}, null);
            try (SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket()) {
                socket.connect(new InetSocketAddress(request.getString("host"), request.getInt("port")), timeout);
                socket.setSoTimeout(timeout);
                String serverName = request.optString("serverName");
                if (!serverName.isEmpty()) {
                    SSLParameters parameters = socket.getSSLParameters();
                    parameters.setServerNames(Collections.singletonList(new SNIHostName(serverName)));
                    socket.setSSLParameters(parameters);
                }
                socket.startHandshake();
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(socket.getSession().getPeerCertificates()[0].getEncoded());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b & 255));
                }
                result.put("sha256", hex.toString());
                result.put("error", "");
            }
        } catch (Exception e) {
            try {
                result.put("error", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
            }
        }
        return result.toString();
    }

    public static String fetchQuicCertSha256(String requestJson) {
        return "{\"error\":\"QUIC is not available in the stand-in core\"}";
    }
}
