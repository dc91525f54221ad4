package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class NetworkUtils {
    public static final NetworkUtils INSTANCE = new NetworkUtils();

    /** The trimmed text as an int, or defaultValue when it is null or not a number. */
    public static int parseIntOr(int defaultValue, String text) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The text as an Editable for an input; null gives an empty one. */
    public static android.text.Editable toEditable(String text) {
        return android.text.Editable.Factory.getInstance().newEditable(text == null ? "" : text);
    }

    /** The asset's text as UTF-8, or "" when the asset is missing or unreadable. */
    public static String readAssetText(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Whether the active network offers internet access. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm != null ? cm.getActiveNetwork() : null;
        NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** URL-decoded text (UTF-8); text that is not valid encoding is returned as it is. */
    public static String urlDecode(String text) {
        try {
            return java.net.URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /** The link with the characters java.net.URI refuses (space, quotes, braces, ...) %-escaped. */
    public static String escapeUrlChars(String url) {
        StringBuilder sb = new StringBuilder();
        for (char ch : url.trim().toCharArray()) {
            if (" \"<>\\^`{|}".indexOf(ch) >= 0) {
                sb.append(String.format("%%%02X", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /** Base64 (standard or URL-safe, padding optional) decoded as UTF-8, or "" when it is not. */
    public static String decodeBase64(String text) {
        String value = text == null ? "" : text.trim();
        try {
            return new String(android.util.Base64.decode(value, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            try {
                return new String(android.util.Base64.decode(value, android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e2) {
                return "";
            }
        }
    }

    /** A base64-wrapped batch decoded, or null when the text is not base64. */
    public static String decodeBase64Value(String text) {
        if (text == null) {
            return null;
        }
        String decoded = decodeBase64(text.replaceAll("\\s", ""));
        return decoded.isEmpty() ? null : decoded;
    }

    public static String base64Encode(String text) {
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    public static String generateUuid() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    /** Whether the text is an http(s) URL with a host. */
    public static boolean isValidWebUrl(String url) {
        try {
            java.net.URI uri = new java.net.URI(url);
            return (url.startsWith("http://") || url.startsWith("https://")) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The clipboard's first text, or "" when it holds none. */
    public static String getClipboardText(android.content.Context context) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void copyToClipboard(android.content.Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }

    /** The User-Agent subscription requests send. */
    public static String getUserAgent() {
        if (!"default".equals(AppPrefs.prefs().getStringOrDefault("user_agent_state", "default"))) {
            return AppPrefs.prefs().getStringOrDefault("user_agent_option_text", "");
        }
        return "v2box/" + dev.pribevia.v2box.BuildConfig.VERSION_NAME;
    }
    /** Whether the text is an IPv4 or IPv6 address literal (an IPv6 one may be bracketed). */
    public static boolean isIpAddress(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        String value = text.startsWith("[") && text.endsWith("]") ? text.substring(1, text.length() - 1) : text;
        if (value.matches("(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}")) {
            return true;
        }
        return value.contains(":") && value.matches("[0-9a-fA-F:.]+(%[\\w.]+)?") && value.replaceAll("[^:]", "").length() >= 2;
    }

    /** Whether a DNS server is given as a URL the core understands (DoH, TCP, QUIC) or as localhost. */
    public static boolean isSupportedProtocol(String text) {
        if (text == null) {
            return false;
        }
        return text.startsWith("https://") || text.startsWith("https+local://") || text.startsWith("tcp://")
                || text.startsWith("tcp+local://") || text.startsWith("quic+local://") || text.equals("localhost");
    }

    /** Whether the text is a host name of dot-separated labels. */
    public static boolean isDomainName(String text) {
        return text != null && text.length() <= 253
                && text.matches("([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)*[a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.?");
    }

    /** The first of the ports that can be bound on this machine (0 asks the system for any free one), or -1. */
    public static int findFreePort(java.util.List<Integer> ports) {
        for (Integer port : ports) {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(port)) {
                return socket.getLocalPort();
            } catch (IOException ignored) {
                // taken: try the next one
            }
        }
        return -1;
    }
}
