package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps a profile's fields to the core's outbound settings. */
public final class ProfileToOutboundMapper {
    private ProfileToOutboundMapper() {
    }

    /**
     * Request headers typed as a JSON object of names to text values, in their order; null when
     * the text is not such an object.
     */
    public static Map<String, String> parseHeaders(String text) {
        JsonElement parsed = JsonHelper.parse(text);
        if (parsed == null || !parsed.isJsonObject()) {
            return null;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) parsed).entrySet()) {
            if (!entry.getValue().isJsonPrimitive()) {
                return null;
            }
            headers.put(entry.getKey(), entry.getValue().getAsString());
        }
        return headers;
    }
}
