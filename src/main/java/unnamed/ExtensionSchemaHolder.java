/*
 * Holds an empty n registry and one ExtensionSchemaFull instance created by reflection during
 * class initialization.
 */
package unnamed;

public abstract class ExtensionSchemaHolder {
    public static final androidx.datastore.preferences.protobuf.n EMPTY_REGISTRY = new androidx.datastore.preferences.protobuf.n();
    public static final ExtensionSchema FULL_SCHEMA;

    static {
        ExtensionSchema extensionSchema = null;
        try {
            extensionSchema = (ExtensionSchema)Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull").getDeclaredConstructor((Class<?>[])null).newInstance((Object[])null);
        }
        catch (Exception error) {
        }
        // Any failure to load or construct the class leaves FULL_SCHEMA null, so users must allow
        // for null.
        FULL_SCHEMA = extensionSchema;
    }
}
