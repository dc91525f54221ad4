/*
 * A Parser implementation whose only behavior is fetching the default ProtoRegistry when the class
 * is first initialized.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Parser;

public final class ProtoParserHolder implements Parser {
    static {
        ProtoRegistry.getDefault();
    }
}
