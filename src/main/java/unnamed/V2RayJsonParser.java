/*
 * Builds custom-outbound profiles from an outbound JSON definition and rewrites loosely written
 * outbounds into nested form. parseProfile takes the protocol and an optional tag for the remark.
 * It then looks through the settings for a server and port, and stores the whole JSON with its tag
 * replaced. normalizeOutboundJson works on its own: it moves flat settings fields into a
 * one-element "servers" or "vnext" array and fills a missing reality publicKey. getPrimitiveString
 * serves the server lookup and moveKeys serves the rewriting; nothing is shared between calls
 * beyond the single INSTANCE.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.pribevia.v2box.dto.entities.ProfileItem;

import java.util.List;
import java.util.Locale;

public final class V2RayJsonParser extends ProfileParserBase {
    public static final V2RayJsonParser INSTANCE = new V2RayJsonParser();

    /**
     * Returns the text of a primitive member, so a number 443 gives "443". A missing key, a JSON
     * null, an object or an array all give null.
     */
    public static final String getPrimitiveString(JsonObject jsonObject, String str) {
        JsonElement jsonElement = jsonObject.get(str);
        if (jsonElement != null) {
            if (!(jsonElement.isJsonPrimitive())) {
                jsonElement = null;
            }
            if (jsonElement != null) {
                return jsonElement.getAsString();
            }
        }
        return null;
    }

    /**
     * Moves flat "address"/"port"/user fields of an outbound's settings into the nested
     * "servers" or "vnext" form and copies a reality "password" into "publicKey".
     * Input that is not a JSON object is returned unchanged.
     */
    public static String normalizeOutboundJson(String str) {
        String protocol;
        // A null parse result or a non-object root returns the input text unchanged rather than
        // failing.
        JsonElement parsed = JsonHelper.parse(str);
        if (parsed == null) {
            return str;
        }
        if (!(parsed.isJsonObject())) {
            parsed = null;
        }
        if (parsed == null) {
            return str;
        }
        JsonObject asJsonObject = parsed.getAsJsonObject();
        if (asJsonObject == null) {
            return str;
        }
        JsonElement jsonElement = asJsonObject.get("protocol");
        if (jsonElement != null) {
            if (!(jsonElement.isJsonPrimitive())) {
                jsonElement = null;
            }
            // A non-primitive protocol counts as absent. Lowercasing with Locale.ROOT lets
            // "Trojan" and "trojan" reach the same case, whatever the device locale.
            String asString = jsonElement != null ? jsonElement.getAsString() : null;
            protocol = asString != null ? asString.toLowerCase(Locale.ROOT) : null;
        } else {
            protocol = null;
        }
        JsonElement jsonElement2 = asJsonObject.get("settings");
        JsonObject asJsonObject2 = null;
        if (jsonElement2 != null) {
            if (!(jsonElement2.isJsonObject())) {
                jsonElement2 = null;
            }
            if (jsonElement2 != null) {
                asJsonObject2 = jsonElement2.getAsJsonObject();
            }
        }
        // Rewriting needs an object settings with a flat "address" and a known protocol. Every
        // other protocol, or settings without an address, passes through as written.
        if (asJsonObject2 != null && asJsonObject2.has("address") && protocol != null) {
            switch (protocol) {
                case "shadowsocks":
                case "trojan":
                case "http":
                case "socks":
                    if (!asJsonObject2.has("servers")) {
                        JsonObject jsonObject5 = new JsonObject();
                        moveKeys(asJsonObject2, jsonObject5, java.util.Arrays.asList(new String[]{"address", "port", "password", "method", "level", "email", "flow"}));
                        // user and pass are removed from settings and grouped into one users entry
                        // on the server object. level is copied into that entry, not moved, so it
                        // also stays on the server.
                        JsonElement jsonElementRemove3 = asJsonObject2.remove("user");
                        JsonElement jsonElementRemove4 = asJsonObject2.remove("pass");
                        if (jsonElementRemove3 != null || jsonElementRemove4 != null) {
                            JsonObject jsonObject6 = new JsonObject();
                            if (jsonElementRemove3 != null) {
                                jsonObject6.add("user", jsonElementRemove3);
                            }
                            if (jsonElementRemove4 != null) {
                                jsonObject6.add("pass", jsonElementRemove4);
                            }
                            JsonElement jsonElement4 = jsonObject5.get("level");
                            if (jsonElement4 != null) {
                                jsonObject6.add("level", jsonElement4);
                            }
                            JsonArray jsonArray5 = new JsonArray();
                            jsonArray5.add(jsonObject6);
                            jsonObject5.add("users", jsonArray5);
                        }
                        JsonArray jsonArray6 = new JsonArray();
                        jsonArray6.add(jsonObject5);
                        asJsonObject2.add("servers", jsonArray6);
                    }
                    break;
                case "vless":
                case "vmess":
                    if (!asJsonObject2.has("vnext")) {
                        JsonObject jsonObject3 = new JsonObject();
                        // Account fields go into a user object and address/port go into the server
                        // object. For example, {"address":"a","port":1,"id":"u"} becomes
                        // {"vnext":[{"address":"a","port":1,"users":[{"id":"u"}]}]}.
                        moveKeys(asJsonObject2, jsonObject3, java.util.Arrays.asList(new String[]{"id", "flow", "encryption", "level", "security", "alterId", "email"}));
                        JsonObject jsonObject4 = new JsonObject();
                        moveKeys(asJsonObject2, jsonObject4, java.util.Arrays.asList(new String[]{"address", "port"}));
                        JsonArray jsonArray3 = new JsonArray();
                        jsonArray3.add(jsonObject3);
                        jsonObject4.add("users", jsonArray3);
                        JsonArray jsonArray4 = new JsonArray();
                        jsonArray4.add(jsonObject4);
                        asJsonObject2.add("vnext", jsonArray4);
                    }
                    break;
                default:
                    break;
            }
        }
        JsonElement jsonElement5 = asJsonObject.get("streamSettings");
        if (jsonElement5 != null) {
            if (!(jsonElement5.isJsonObject())) {
                jsonElement5 = null;
            }
            if (jsonElement5 != null) {
                JsonObject asJsonObject3 = jsonElement5.getAsJsonObject();
                JsonObject asJsonObject4 = null;
                if (asJsonObject3 != null) {
                    JsonElement jsonElement6 = asJsonObject3.get("realitySettings");
                    if (jsonElement6 != null) {
                        if (!(jsonElement6.isJsonObject())) {
                            jsonElement6 = null;
                        }
                        if (jsonElement6 != null) {
                            asJsonObject4 = jsonElement6.getAsJsonObject();
                        }
                    }
                }
                // The password is copied, not moved, and only when publicKey is absent, so an
                // explicit publicKey is never overwritten.
                if (asJsonObject4 != null && !asJsonObject4.has("publicKey")) {
                    JsonElement jsonElement7 = asJsonObject4.get("password");
                    if (jsonElement7 != null) {
                        asJsonObject4.add("publicKey", jsonElement7);
                    }
                }
            }
        }
        // All edits were made in place on the parsed tree, so serializing the root carries every
        // one of them.
        String string = asJsonObject.toString();
        string.getClass();
        return string;
    }

    /**
     * Removes each listed key from the source and adds it to the target in list order. Keys absent
     * from the source are skipped, so nothing is added as null.
     */
    public static final void moveKeys(JsonObject jsonObject, JsonObject jsonObject2, List list) {
        for (String str : (List<String>) list) {
            JsonElement jsonElementRemove = jsonObject.remove(str);
            if (jsonElementRemove != null) {
                jsonObject2.add(str, jsonElementRemove);
            }
        }
    }

    public final ProfileItem parseProfile(String singBoxJson) {
        // Throws NullPointerException on a null argument before any parsing starts.
        singBoxJson.getClass();
        JsonElement parsed = JsonHelper.parse(singBoxJson);
        if (parsed == null) {
            return null;
        }
        if (!(parsed.isJsonObject())) {
            parsed = null;
        }
        if (parsed == null) {
            return null;
        }
        JsonObject asJsonObject = parsed.getAsJsonObject();
        if (asJsonObject == null) {
            return null;
        }
        // A non-primitive protocol makes the JSON unusable as a profile and yields null.
        JsonElement jsonElement = asJsonObject.get("protocol");
        if (jsonElement != null) {
            if (!(jsonElement.isJsonPrimitive())) {
                jsonElement = null;
            }
            if (jsonElement == null) {
                return null;
            }
            String asString = jsonElement.getAsString();
            if (asString == null) {
                return null;
            }
            ProfileItem profileItemCreate = ProfileItem.Companion.create(ConfigType.CUSTOM_OUTBOUND);
            // The remark starts as the protocol text and is replaced only by a primitive,
            // non-blank tag. So {"protocol":"vless","tag":" "} is named "vless".
            JsonElement jsonElement2 = asJsonObject.get("tag");
            if (jsonElement2 != null) {
                if (!(jsonElement2.isJsonPrimitive())) {
                    jsonElement2 = null;
                }
                if (jsonElement2 != null) {
                    String asString2 = jsonElement2.getAsString();
                    if (asString2 != null) {
                        if (asString2.trim().isEmpty()) {
                            asString2 = null;
                        }
                        if (asString2 != null) {
                            asString = asString2;
                        }
                    }
                }
            }
            profileItemCreate.setRemarks(asString);
            kotlin.Pair classPathEntry;
            // server and port: direct address, first vnext/servers entry, or first peer endpoint
            endpoint:
            {
                JsonElement jsonElement3 = asJsonObject.get("settings");
                if (jsonElement3 != null) {
                    if (!(jsonElement3.isJsonObject())) {
                        jsonElement3 = null;
                    }
                    if (jsonElement3 != null) {
                        JsonObject asJsonObject2 = jsonElement3.getAsJsonObject();
                        if (asJsonObject2 != null) {
                            // A flat address wins outright; its port is null when the key is
                            // absent.
                            String primitiveString = getPrimitiveString(asJsonObject2, "address");
                            if (primitiveString != null) {
                                classPathEntry = new kotlin.Pair(primitiveString, getPrimitiveString(asJsonObject2, "port"));
                                break endpoint;
                            }
                            // vnext is tried before servers. The first array whose first element
                            // is an object ends the search, even if that object lacks address or
                            // port, so peers is never consulted after that.
                            for (String key : java.util.Arrays.asList(new String[]{"vnext", "servers"})) {
                                JsonElement jsonElement4 = asJsonObject2.get(key);
                                if (jsonElement4 != null) {
                                    if (!(jsonElement4.isJsonArray())) {
                                        jsonElement4 = null;
                                    }
                                    if (jsonElement4 != null) {
                                        JsonArray asJsonArray = jsonElement4.getAsJsonArray();
                                        if (asJsonArray != null) {
                                            JsonElement jsonElement5 = kotlin.collections.CollectionsKt.firstOrNull(asJsonArray);
                                            if (jsonElement5 != null) {
                                                if (!(jsonElement5.isJsonObject())) {
                                                    jsonElement5 = null;
                                                }
                                                if (jsonElement5 != null) {
                                                    JsonObject asJsonObject3 = jsonElement5.getAsJsonObject();
                                                    if (asJsonObject3 != null) {
                                                        String primitiveString2 = getPrimitiveString(asJsonObject3, "address");
                                                        String primitiveString3 = getPrimitiveString(asJsonObject3, "port");
                                                        classPathEntry = new kotlin.Pair(primitiveString2, primitiveString3);
                                                        break endpoint;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String str;
                            // Only the endpoint string of the first peer is used.
                            JsonElement jsonElement6 = asJsonObject2.get("peers");
                            if (jsonElement6 == null) {
                                str = null;
                            } else {
                                if (!(jsonElement6.isJsonArray())) {
                                    jsonElement6 = null;
                                }
                                if (jsonElement6 == null) {
                                    str = null;
                                } else {
                                    JsonArray asJsonArray2 = jsonElement6.getAsJsonArray();
                                    if (asJsonArray2 == null) {
                                        str = null;
                                    } else {
                                        JsonElement jsonElement7 = kotlin.collections.CollectionsKt.firstOrNull(asJsonArray2);
                                        if (jsonElement7 == null) {
                                            str = null;
                                        } else {
                                            if (!(jsonElement7.isJsonObject())) {
                                                jsonElement7 = null;
                                            }
                                            JsonObject asJsonObject4;
                                            if (jsonElement7 != null && (asJsonObject4 = jsonElement7.getAsJsonObject()) != null) {
                                                str = getPrimitiveString(asJsonObject4, "endpoint");
                                            } else {
                                                str = null;
                                            }
                                        }
                                    }
                                }
                            }
                            if (str != null) {
                                // bracketed IPv6 endpoint, e.g. "[::1]:51820"
                                if (str.startsWith("[")) {
                                    String host = kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.substringAfter(str, "[", str), "]", str);
                                    String port = kotlin.text.StringsKt.substringAfter(str, "]:", "");
                                    classPathEntry = new kotlin.Pair(host, port);
                                    break endpoint;
                                }
                                int colonIndex = str.indexOf(":");
                                String host = colonIndex == -1 ? str : str.substring(0, colonIndex);
                                String port = kotlin.text.StringsKt.substringAfterLast(str, ":", "");
                                classPathEntry = new kotlin.Pair(host, port);
                                break endpoint;
                            }
                            // The settings object has no address, no usable vnext or servers entry
                            // and no peer endpoint, so server and port stay null.
                            classPathEntry = new kotlin.Pair(null, null);
                            break endpoint;
                        }
                    }
                }
                // Reached only when settings is missing or is not an object.
                classPathEntry = new kotlin.Pair(null, null);
            }
            // first holds the host and second the port; either may be null.
            String str3 = (String) classPathEntry.getFirst();
            String str4 = (String) classPathEntry.getSecond();
            profileItemCreate.setServer(str3);
            profileItemCreate.setServerPort(str4);
            // The tag is overwritten only after the remark was read from it. The stored outbound
            // is therefore always tagged "proxy", while the remark keeps the original tag.
            asJsonObject.addProperty("tag", "proxy");
            profileItemCreate.setCustomOutbound(JsonHelper.toJson(asJsonObject));
            return profileItemCreate;
        }
        // A JSON object with no protocol key at all ends here.
        return null;
    }
}
