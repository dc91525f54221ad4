package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** The app's Gson and its JSON read/write helpers. */
public final class JsonHelper {
    public static final Gson gson = new Gson();

    /** Null for null text or text that does not parse into the class. */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Null when the value cannot be written. */
    public static String toJsonOrNull(Object value) {
        try {
            return gson.toJson(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The parsed tree, or null for text that is not JSON. */
    public static com.google.gson.JsonElement parse(String json) {
        try {
            return com.google.gson.JsonParser.parseString(json);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** The parsed JSON object, or null for text that is not a JSON object. */
    public static com.google.gson.JsonObject parseJson(String json) {
        com.google.gson.JsonElement element = json != null ? parse(json) : null;
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** Stores the profile's JSON-valued text fields (request headers) in compact form. */
    public static void normalizeProfile(dev.pribevia.v2box.dto.entities.ProfileItem item) {
        com.google.gson.JsonObject headers = parseJson(item.getHeaders());
        if (headers != null) {
            item.setHeaders(gson.toJson(headers));
        }
    }
}
