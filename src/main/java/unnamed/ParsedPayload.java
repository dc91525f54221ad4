/*
 * Immutable holder that pairs a payload type with its JSON body and extra data, plus a shared
 * EMPTY defaults constant.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedPayload {
    public static final EmptyPayloadDefaults EMPTY = new EmptyPayloadDefaults(0, (byte) 0);
    public final PayloadType type;
    public final JSONObject json;
    public final ExtraData extra;

    public ParsedPayload(PayloadType payloadType, JSONObject jSONObject, ExtraData extraData) {
        this.type = payloadType;
        this.json = jSONObject;
        this.extra = extraData;
    }
}
