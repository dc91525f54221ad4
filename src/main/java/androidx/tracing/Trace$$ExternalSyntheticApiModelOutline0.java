/*
 * Static helpers that build Android WebView objects, each passing its arguments unchanged to a
 * platform constructor.
 */
package androidx.tracing;

import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Each call returns a fresh builder, so separate callers never share configuration state.
     */
    public static TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    public static void m_2() {
    }

    public static void m$1() {
    }

    public static WebMessage m(String str, WebMessagePort[] webMessagePortArr) {
        return new WebMessage(str, webMessagePortArr);
    }
}
