/*
 * The MasterDNS client config, kept as text that is either a JSON object or "key = value" lines:
 * isJson picks the format on every call, findValue and findKeyRange locate one key's raw value,
 * and getters such as getString, getInt and parseList try each alias in a ConfigKeyGroup's keys in
 * order. safeSet and removeKey return a new content string rather than changing anything in place.
 * (These members came out of ConfigUtils, whose other parts belong to other libraries.)
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MasterDnsConfigs {

    /**
     * Delegates to getString, so the first KEY alias with a non-null text decides the result, and
     * a blank value there gives null without trying later aliases.
     */
    public static String getKey(String content) {
        return getString(content, ConfigKeyGroup.KEY);
    }

    // Collects the trimmed, non-empty values of all keys of the group, accepting JSON arrays,
    // comma separated text and bracketed lists with quotes and '#' comments.
    public static List parseList(String content, ConfigKeyGroup group) {
        // A LinkedHashSet drops repeats across all aliases and all list items while keeping
        // first-seen order; the same entry under two alias keys therefore appears once, at the
        // position where it was first met.
        AbstractCollection collected = new LinkedHashSet<>();
        // Every alias is read, not only the first one found, so values spread over several alias
        // keys are merged into one list.
        for (String key : group.keys) {
            ConfigValue found = findValue(content, key);
            if (found != null) {
                Object value = found.value;
                List items;
                ArrayList parsed;
                // JSON arrays are read element by element with optString, so numbers and other
                // non-string elements end up in their string form.
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    parsed = new ArrayList<>(array.length());
                    items = parsed;
                    for (int i = 0; i < array.length(); i++) {
                        parsed.add(array.optString(i));
                    }
                } else if (value != null) {
                    items = splitValues(value.toString());
                } else {
                    // Text-format content supplies only the raw text after '=', which at this
                    // point still carries quotes, brackets and any trailing '#' comment.
                    String text = found.text;
                    if (text != null) {
                        String trimmed = StringsKt.trim((CharSequence) text).toString();
                        // A value without a leading '[' is one item; unquote cuts the comment and
                        // strips the quotes, and gives null for empty text, which listOfNotNull
                        // turns into an empty list.
                        if (!StringsKt.startsWith(trimmed, "[", false)) {
                            items = CollectionsKt.listOfNotNull(unquote(trimmed));
                        } else {
                            // The body runs from after the first '[' up to the first ']' after it,
                            // so the split loop below never sees the closing bracket.
                            String body = StringsKt.substringBefore(StringsKt.substringAfter(trimmed, "[", trimmed), "]", StringsKt.substringAfter(trimmed, "[", trimmed));
                            ArrayList parts = new ArrayList<>();
                            StringBuilder builder = new StringBuilder();
                            // quote remembers which character opened the current quoted run, so
                            // the other kind of quote inside it, such as ' within "...", is kept
                            // as a plain character.
                            char quote = ' ';
                            int inQuotes = 0;
                            // When a '#' comment is skipped, the inner loop stops on the newline
                            // and this loop's index++ then steps over it, so the newline is never
                            // copied into an item.
                            for (int index = 0; index < body.length(); index++) {
                                char ch = body.charAt(index);
                                int next;
                                // Inside quotes a backslash and the character after it are copied
                                // together, so an escaped quote does not end the run; the pair
                                // stays in the text for unquote to unescape later.
                                if (inQuotes != 0 && ch == '\\' && (next = index + 1) < body.length()) {
                                    builder.append(ch);
                                    builder.append(body.charAt(next));
                                    index = next;
                                } else if (inQuotes != 0 && ch == quote) {
                                    builder.append(ch);
                                    inQuotes = 0;
                                } else if (inQuotes == 0 && (ch == '"' || ch == '\'')) {
                                    builder.append(ch);
                                    quote = ch;
                                    inQuotes = 1;
                                } else if (inQuotes == 0 && ch == ',') {
                                    parts.add(builder.toString());
                                    builder.setLength(0);
                                } else if (inQuotes == 0 && ch == '#') {
                                    // skip the comment up to the end of the line
                                    for (; index < body.length() && body.charAt(index) != '\n'; index++) {}
                                } else {
                                    builder.append(ch);
                                }
                            }
                            parts.add(builder.toString());
                            parsed = new ArrayList<>();
                            items = parsed;
                            for (String part : (ArrayList<String>) parts) {
                                String unquoted = unquote(part);
                                if (unquoted != null) {
                                    parsed.add(unquoted);
                                }
                            }
                        }
                    } else {
                        // A key found with neither a value nor text adds nothing.
                        items = Collections.emptyList();
                    }
                }
                // Items from every branch are trimmed again and blank ones skipped, so
                // whitespace-only elements of a JSON array never reach the result.
                for (String item : (List<String>) items) {
                    String trimmedItem = StringsKt.trim((CharSequence) item).toString();
                    if (trimmedItem.length() <= 0) {
                        trimmedItem = null;
                    }
                    if (trimmedItem != null) {
                        collected.add(trimmedItem);
                    }
                }
            }
        }
        // When no alias is present the set stays empty, so the returned list has no items rather
        // than being absent.
        return CollectionsKt.toList(collected);
    }

    // Port from "listenAddress" (after the last ':'), else the port keys, else 18000.
    public static int getListenPort(String content) {
        ConfigValue address = findValue(content, "listenAddress");
        Integer configuredPort = null;
        String rawText;
        String trimmed;
        if (address != null && (rawText = address.getText()) != null) {
            trimmed = StringsKt.trim((CharSequence) rawText).toString();
        } else {
            trimmed = null;
        }
        // A missing key, a missing text and a blank value all end up in the same empty-string case
        // below, which yields no port from the address.
        if (trimmed == null) {
            trimmed = "";
        }
        Number port;
        if (trimmed.length() != 0) {
            port = StringsKt.toIntOrNull(StringsKt.substringAfterLast(trimmed, ':', ""));
            if (port != null) {
                int portValue = port.intValue();
                if (1 > portValue || portValue >= 65536) {
                    port = null;
                }
            } else {
                port = null;
            }
        } else {
            port = null;
        }
        if (port != null) {
            return port.intValue();
        }
        // getInt returns the first PORT alias that parses; if that value is out of range it is
        // discarded here without trying later aliases.
        Integer portSetting = getInt(content, ConfigKeyGroup.PORT);
        if (portSetting != null) {
            int portValue = portSetting.intValue();
            if (1 <= portValue && portValue < 65536) {
                configuredPort = portSetting;
            }
            if (configuredPort != null) {
                return configuredPort;
            }
        }
        // Used when neither listenAddress nor the port keys give a port in range.
        return 18000;
    }

    /**
     * First METHOD alias whose value parses as an integer, or null; parsing rules are those of
     * getInt.
     */
    public static Integer getMethod(String content) {
        return getInt(content, ConfigKeyGroup.METHOD);
    }

    // Cuts a trailing '#' comment outside quotes, trims and removes surrounding quotes.
    public static String unquote(String value) {
        // quote holds the opening quote character so only the same character closes the run;
        // backslashes are not treated as escapes during this scan.
        char quote = ' ';
        int index = 0;
        int position = 0;
        int inQuotes = 0;
        while (index < value.length()) {
            char ch = value.charAt(index);
            // position always equals index here, so the cut below keeps exactly the characters
            // before the '#'.
            int nextPosition = position + 1;
            if (inQuotes != 0 && ch == quote) {
                inQuotes = 0;
            } else if (inQuotes == 0 && (ch == '"' || ch == '\'')) {
                quote = ch;
                inQuotes = 1;
            } else if (inQuotes == 0 && ch == '#') {
                value = value.substring(0, position);
                break;
            }
            index++;
            position = nextPosition;
        }
        String trimmed = StringsKt.trim((CharSequence) value).toString();
        // Empty input, whitespace-only input or a value that is all comment gives null, which
        // callers treat as no value.
        if (trimmed.length() == 0) {
            return null;
        }
        // One layer of quotes is removed only when the text has at least two characters and starts
        // and ends with the same quote character; inside, \" becomes " and then \\ becomes \,
        // reversing the escaping safeSet writes. A mismatched pair such as "abc' is returned with
        // its quotes.
        return trimmed.length() >= 2 && StringsKt.first(trimmed) == StringsKt.last(trimmed)
                && (StringsKt.first(trimmed) == '"' || StringsKt.first(trimmed) == '\'')
                ? StringsKt.replace(StringsKt.replace(trimmed.substring(1, trimmed.length() - 1), "\\\"", "\"", false), "\\\\", "\\", false)
                : trimmed;
    }

    // Sets the value of the group's key (JSON or "key = value" text), removing the group's other keys.
    public static String safeSet(String content, ConfigKeyGroup group, Serializable newValue) {
        // jsonValue starts as the new value and is replaced by a JSONArray only for lists in the
        // JSON branch.
        Object jsonValue = newValue;
        // fallback follows content through the alias removals, so a JSON write that fails still
        // returns the text with the other aliases removed.
        Object fallback = content;
        Iterable keys = (Iterable) group.keys;
        Iterator iterator = keys.iterator();
        Object candidate;
        // Picks the first alias already present, so an existing key keeps its spelling; when none
        // is present, the group's jsonName or textName is chosen by the content's format.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (findValue(content, (String) candidate) == null);
        String targetKey = (String) candidate;
        if (targetKey == null) {
            targetKey = isJson(content) ? group.jsonName : group.textName;
        }
        // All other aliases are removed before writing, so after the call at most one alias of the
        // group remains; each removal works on the result of the previous one.
        ArrayList otherKeys = new ArrayList<>();
        for (Object key : keys) {
            if (!Intrinsics.areEqual((String) key, targetKey)) {
                otherKeys.add(key);
            }
        }
        for (String key : (ArrayList<String>) otherKeys) {
            content = removeKey(content, key);
            fallback = content;
        }
        // A null value, a blank string or an empty list writes nothing; control falls to the final
        // removeKey, so setting an empty value deletes the key.
        if (newValue != null && (!(newValue instanceof String) || !StringsKt.isBlank((CharSequence) newValue))) {
            boolean isList = newValue instanceof List;
            if (!isList || !((List) newValue).isEmpty()) {
                if (isJson(content)) {
                    Object result;
                    try {
                        // The whole object is reparsed and later reprinted with two-space
                        // indentation, so the formatting of the rest of the JSON changes as well.
                        JSONObject object = new JSONObject(content);
                        if (newValue instanceof List) {
                            JSONArray array = new JSONArray();
                            for (Object item : (Iterable) newValue) {
                                array.put(item);
                            }
                            jsonValue = array;
                        }
                        // put replaces any existing value under targetKey, and toString(2)
                        // produces the new content string.
                        result = object.put(targetKey, jsonValue).toString(2);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    // A parse or put failure is caught and the content with aliases removed is
                    // returned instead of throwing.
                    return (String) (!(result instanceof Result.Failure) ? result : fallback);
                }
                // Builds the "key = value" line: lists are joined as [a, b] using
                // each element quoted (quoteAll), Integer, Long and Boolean are written bare, and
                // everything else, Double included, is quoted. Backslashes are doubled before
                // quotes are escaped so the added escapes are not doubled again; a"b\c becomes
                // "a\"b\\c", which unquote turns back into a"b\c.
                String assignment = targetKey + " = " + (
                        isList ? "[" + quoteAll((Iterable) newValue) + "]"
                        : !(newValue instanceof Integer) && !(newValue instanceof Long)
                        && !(newValue instanceof Boolean)
                        ? quote(newValue)
                        : newValue.toString());
                // An existing entry is replaced over its inclusive range, which for a bracketed
                // value covers all its lines; the newline after the entry lies outside the range
                // and stays.
                IntRange range = findKeyRange(content, targetKey);
                // A new key is appended: trailing whitespace is cut, one newline separates it from
                // earlier text unless the content is blank, and the new line ends with a newline.
                // Example: "a = 1\n\n" becomes "a = 1\nb = 2\n".
                if (range == null) {
                    int index = content.length() - 1;
                    String empty = "";
                    CharSequence head;
                    // Scans back from the last character to the last non-whitespace one and keeps
                    // everything up to it; empty or all-whitespace content gives an empty head.
                    trimEnd: {
                        if (index >= 0) {
                            while (true) {
                                int previous = index - 1;
                                if (!CharsKt.isWhitespace(content.charAt(index))) {
                                    index++;
                                    head = content.subSequence(0, index);
                                    break trimEnd;
                                }
                                if (previous < 0) {
                                    break;
                                }
                                index = previous;
                            }
                        }
                        head = "";
                    }
                    return head.toString() + (!StringsKt.isBlank(content) ? "\n" : empty) + assignment + "\n";
                }
                // range.getLast() is inclusive, hence the +1 when taking the tail.
                return content.substring(0, range.getFirst()) + assignment + content.substring(range.getLast() + 1);
            }
        }
        // Reached for empty values; removes the chosen key, the other aliases being gone already.
        return removeKey(content, targetKey);
    }

    public static String getProtocol(String content) {
        String protocol = getString(content, ConfigKeyGroup.PROTOCOL);
        if (protocol != null) {
            // Locale.ROOT keeps upper-casing independent of the device language, where a locale
            // such as Turkish would map 'i' to a dotted capital I. A missing or blank PROTOCOL
            // value gives null.
            String upperCase = protocol.toUpperCase(Locale.ROOT);
            return upperCase;
        }
        return null;
    }

    public static ConfigValue findValue(String content, String key) {
        try {
            // The format is decided on every call by isJson, so content starting with '{' is never
            // searched as text, even when it fails to parse.
            if (isJson(content)) {
                Object parsed;
                try {
                    // Malformed JSON is treated as having no keys: the failure is captured and the
                    // lookup returns null.
                    parsed = new JSONObject(content);
                } catch (Throwable e) {
                    parsed = ResultKt.createFailure(e);
                }
                JSONObject object = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
                // A key holding JSON null counts as absent, so alias loops in the callers move on
                // to the next key.
                if (object != null && object.has(key) && !object.isNull(key)) {
                    // The JSON branch fills only the value slot and leaves text null; the value is
                    // whatever the object holds, such as a String, Number, Boolean or JSONArray.
                    return new ConfigValue(object.get(key), 17, null);
                }
            } else {
                IntRange range = findKeyRange(content, key);
                if (range != null) {
                    // The entry spans from the start of the key's line to the end of its value;
                    // the text after the first '=' is trimmed but still holds quotes, brackets and
                    // any comment.
                    String entry = content.substring(range.getFirst(), range.getLast() + 1);
                    return new ConfigValue(null, 17, StringsKt.trim((CharSequence) StringsKt.substringAfter(entry, '=', "")).toString());
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Any throwable from parsing or matching is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static String removeKey(String content, String key) {
        Object fallback = content;
        // An absent key returns the content untouched, without reformatting; a present key is
        // removed and the whole object is reprinted with two-space indentation.
        if (isJson(content)) {
            Object result;
            try {
                JSONObject object = new JSONObject(content);
                if (!object.has(key)) {
                    return content;
                }
                object.remove(key);
                result = object.toString(2);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // Malformed JSON returns the original content.
            return (String) (!(result instanceof Result.Failure) ? result : fallback);
        }
        IntRange range = findKeyRange(content, key);
        if (range != null) {
            int last = range.getLast();
            int afterLast = last + 1;
            // One newline right after the entry is cut with it so no blank line is left. Example:
            // removing a from "a = 1\nb = 2\n" cuts range 0..4 plus the '\n' at 5, giving "b =
            // 2\n". Only the first matching entry is removed.
            int cutEnd = afterLast < content.length() && content.charAt(afterLast) == '\n' ? last + 2 : afterLast;
            return content.substring(0, range.getFirst()).concat(content.substring(cutEnd));
        }
        return content;
    }

    /**
     * Resolver entries from every RESOLVERS alias, deduplicated and in first-seen order; empty
     * when none are set.
     */
    public static List getResolvers(String content) {
        return parseList(content, ConfigKeyGroup.RESOLVERS);
    }

    public static ArrayList splitValues(String text) {
        // Splits on comma, LF and CR, so "a, b\r\nc" yields a, b and c; the empty piece between CR
        // and LF is dropped after trimming, and quotes are not interpreted.
        Iterable pieces = (Iterable) StringsKt.split(text, new char[]{',', '\n', '\r'}, false, 0);
        ArrayList trimmedPieces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pieces, 10));
        for (String piece : (Iterable<String>) pieces) {
            trimmedPieces.add(StringsKt.trim((CharSequence) piece).toString());
        }
        ArrayList result = new ArrayList<>();
        for (Object item : trimmedPieces) {
            if (((String) item).length() > 0) {
                result.add(item);
            }
        }
        return result;
    }

    public static String getString(String content, ConfigKeyGroup group) {
        // Stops at the first alias whose text is non-null, even if that text is blank, so a blank
        // first alias gives null without trying later aliases.
        Iterator iterator = ((Iterable) group.keys).iterator();
        String text;
        do {
            if (!iterator.hasNext()) {
                text = null;
                break;
            }
            ConfigValue found = findValue(content, (String) iterator.next());
            if (found != null) {
                text = found.getText();
            } else {
                text = null;
            }
        } while (text == null);
        if (text != null) {
            String trimmed = StringsKt.trim((CharSequence) text).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    // Range of a "key = value" entry in text content; a bracketed value may span several lines.
    public static IntRange findKeyRange(String content, String key) {
        // Pattern.quote makes the key match literally, so a character such as '.' in a key has no
        // regex meaning.
        String quotedKey = Pattern.quote(key);
        // (?m) lets ^ match at every line start; only spaces and tabs may precede the key and only
        // spaces, tabs and '=' may follow it, so "# port = 1", "xport = 1" and "portx = 1" do not
        // match port.
        Pattern pattern = Pattern.compile("(?m)^[ \\t]*" + quotedKey + "[ \\t]*=[ \\t]*");
        Matcher matcher = pattern.matcher(content);
        // Only the first match from the start is used, so for duplicate keys the earliest entry
        // wins.
        if (!matcher.find()) {
            return null;
        }
        // index is the first character of the value; the range always starts at the line start,
        // including indentation, so replacing it drops that indentation.
        int index = matcher.end();
        // A key at the very end with no value gives a range up to the last character.
        if (index >= content.length()) {
            return new IntRange(matcher.start(), content.length() - 1);
        }
        // Bracketed values are scanned for the ']' that closes the outer '[' while ignoring
        // brackets inside quotes; in dns = ["a]", 'b'] the ']' inside "a]" is skipped and the
        // range ends at the final ']'.
        if (content.charAt(index) == '[') {
            char quote = ' ';
            int inQuotes = 0;
            int depth = 0;
            for (; index < content.length(); index++) {
                char ch = content.charAt(index);
                // Inside quotes the character after a backslash is skipped, so \" does not close
                // the quote.
                if (inQuotes != 0 && ch == '\\') {
                    index++;
                } else if (inQuotes != 0 && ch == quote) {
                    inQuotes = 0;
                } else if (inQuotes == 0 && (ch == '"' || ch == '\'')) {
                    inQuotes = 1;
                    quote = ch;
                } else if (inQuotes == 0 && ch == '[') {
                    depth++;
                } else if (inQuotes == 0 && ch == ']' && --depth == 0) {
                    return new IntRange(matcher.start(), index);
                }
            }
            // An unclosed '[' takes the rest of the content.
            return new IntRange(matcher.start(), content.length() - 1);
        }
        // Plain values end just before the next '\n'; a '\r' before it stays in the range and is
        // removed by the trim in findValue.
        int newline = content.indexOf('\n', index);
        return new IntRange(matcher.start(), newline < 0 ? content.length() - 1 : newline - 1);
    }

    public static String getDomain(String content) {
        // First domain across all DOMAIN aliases after deduplication, or null when none is set.
        return (String) CollectionsKt.firstOrNull(parseList(content, ConfigKeyGroup.DOMAIN));
    }

    public static Integer getInt(String content, ConfigKeyGroup group) {
        Iterator iterator = ((Iterable) group.keys).iterator();
        Integer result;
        do {
            boolean hasNext = iterator.hasNext();
            // The loop ends at the first alias that yields an integer; an alias whose value does
            // not parse is skipped, unlike in getString.
            result = null;
            if (!hasNext) {
                return result;
            }
            ConfigValue found = findValue(content, (String) iterator.next());
            if (found != null) {
                Object value = found.value;
                if (value instanceof Number) {
                    // JSON numbers are narrowed with intValue, so 8080.9 gives 8080 and values
                    // beyond int range do not keep their value.
                    result = ((Number) value).intValue();
                } else if (value != null) {
                    // Other JSON values are parsed from their trimmed string form, so the string
                    // "8080" works but true does not.
                    result = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) value.toString()).toString());
                } else {
                    String text = found.text;
                    if (text != null) {
                        // Text values go through unquote first, so port = "8080" # main gives
                        // 8080.
                        String unquoted = unquote(text);
                        if (unquoted != null) {
                            result = StringsKt.toIntOrNull(unquoted);
                        }
                    }
                }
            }
        } while (result == null);
        return result;
    }

    // Content is treated as JSON when its first non-whitespace character is '{'.
    public static boolean isJson(String content) {
        int length = content.length();
        int index = 0;
        while (true) {
            CharSequence rest;
            if (index < length) {
                // Leading whitespace is skipped; empty or all-whitespace content gives false, and
                // a top-level JSON array such as [1] is handled as text.
                if (CharsKt.isWhitespace(content.charAt(index))) {
                    index++;
                    continue;
                }
                rest = content.subSequence(index, content.length());
            } else {
                rest = "";
            }
            // Only the first character is checked, so a '{' that does not parse still takes the
            // JSON paths, where a parse failure leaves content unchanged or reports no value.
            return StringsKt.startsWith(rest.toString(), "{", false);
        }
    }

    /** Writes a value as "key = value" text does: quoted, with backslashes and quotes escaped. */
    private static String quote(Object value) {
        return "\"" + StringsKt.replace(StringsKt.replace(value.toString(), "\\", "\\\\", false), "\"", "\\\"", false) + "\"";
    }

    private static String quoteAll(Iterable values) {
        ArrayList<String> quoted = new ArrayList<>();
        for (Object value : values) {
            quoted.add(quote(value));
        }
        return TextUtils.join(", ", quoted);
    }

    /** Sets one key of the group; the form's fields are written through these. */
    public static String putString(String content, ConfigKeyGroup group, Serializable value) {
        return safeSet(content, group, value);
    }

    public static String putInt(String content, ConfigKeyGroup group, int value) {
        return safeSet(content, group, value);
    }

    /** The resolver list typed one per line (or comma separated), as the list safeSet writes. */
    public static ArrayList normalizeResolvers(String text) {
        return splitValues(text);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
