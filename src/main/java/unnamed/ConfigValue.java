package unnamed;

/**
 * One key's value found in a MasterDNS config: value holds what a JSON object held (String,
 * Number, Boolean, JSONArray), text the raw text after '=' of a "key = value" line.
 */
public final class ConfigValue {
    public final Object value;
    public final String text;

    public ConfigValue(Object value, int kind, String text) {
        this.value = value;
        this.text = text;
    }

    /** The raw text, or the JSON value's string form. */
    public String getText() {
        return text != null ? text : value != null ? value.toString() : null;
    }

    public String stringValue() {
        return getText();
    }
}
