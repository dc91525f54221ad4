package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dev.pribevia.v2box.dto.V2rayConfig;

/**
 * Writes masks into an outbound's finalmask object, which lists the masks per transport
 * ({"tcp": [mask], "udp": [mask]}).
 */
public final class FinalMaskHelper {
    /**
     * The UDP counterpart of the TLS-hello fragment: random noise packets (10 to 20 bytes, 10 to
     * 16 ms apart) sent before the first real one.
     */
    public static final V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean UDP_MASK =
            new V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean("noise",
                    new V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean.MaskSettingsBean(
                            null, null, null, null, "10-20", null, null, "rand", "10-16", null, null, null, null));

    private FinalMaskHelper() {
    }

    /** Replaces the masks of one transport with this one. */
    public static void setMask(JsonObject finalmask, String transport,
            V2rayConfig.OutboundBean.StreamSettingsBean.FinalMaskBean.MaskBean mask) {
        JsonArray masks = new JsonArray();
        masks.add(JsonHelper.gson.toJsonTree(mask));
        finalmask.add(transport, masks);
    }
}
