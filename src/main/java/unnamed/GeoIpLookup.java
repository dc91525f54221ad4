/*
 * Fetches the public IP and country through the app's local proxy settings. It parses a JSON reply
 * whose field names differ between services. It also keeps a shared list of sockets that
 * closeAll() closes and clears.
 */
package unnamed;

import dev.pribevia.v2box.dto.GeoIp;
import dev.pribevia.v2box.dto.IPAPIInfo;
import dev.pribevia.v2box.dto.UrlContentRequest;

import java.net.Socket;
import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class GeoIpLookup {
    public static final GeoIpLookup INSTANCE = new GeoIpLookup();
    public static final ArrayList openSockets = new ArrayList();

    public final void closeAll() {
        try {
            // Closing and clearing happen under one lock, and null entries are skipped. If any
            // close throws, the throwable is rethrown as is. Later sockets are then left open and
            // the list is not cleared.
            synchronized (this) {
                for (Socket socket : (ArrayList<Socket>) openSockets) {
                    if (socket != null) {
                        socket.close();
                    }
                }
                openSockets.clear();
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable propagates unwrapped while
        // the compiler treats it as unchecked.
        throw (T) thrown;
    }

    public static GeoIp fetchGeoIp(String url) {
        int httpPort = AppSettings.INSTANCE.getHttpPort();
        String socksUsername = AppSettings.getSocksUsername();
        String socksPassword = AppSettings.getSocksPassword();
        // The request carries the configured HTTP port and SOCKS credentials, a 5000 ms timeout
        // and no user agent.
        UrlContentRequest request = new UrlContentRequest(url, 5000, httpPort, socksUsername, socksPassword, null);
        String response;
        try {
            response = UrlFetcher.INSTANCE.fetch(request).getContent();
        } catch (Exception e) {
            // An unreachable service counts as no response.
            response = null;
        }
        String countryCode = null;
        if (response != null) {
            IPAPIInfo info = JsonHelper.fromJson(response, IPAPIInfo.class);
            String ip;
            // The IP is the first non-null of getIp, getClientIp, getIp_addr and getQuery, which
            // covers different reply shapes.
            if (info == null || (ip = info.getIp()) == null) {
                ip = info == null ? null : info.getClientIp();
                if (ip == null) {
                    ip = info == null ? null : info.getIp_addr();
                    if (ip == null) {
                        ip = info == null ? null : info.getQuery();
                    }
                }
            }
            // A missing or blank IP yields null, even when a country is present. The country is
            // the first non-null of three getters and may itself be null.
            if (ip != null && !StringsKt.isBlank(ip)) {
                countryCode = info == null ? null : info.getCountry_code();
                if (countryCode == null) {
                    countryCode = info == null ? null : info.getCountry();
                    if (countryCode == null) {
                        countryCode = info == null ? null : info.getCountryCode();
                    }
                }
                // The same country value fills both country fields, and the last field is an empty
                // string.
                return new GeoIp(ip, countryCode, countryCode, "");
            }
        }
        // Reached when there is no response, when the JSON does not parse into an object, or when
        // no usable IP was found.
        return null;
    }
}
