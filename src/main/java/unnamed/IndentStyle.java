/*
 * Immutable formatting settings made of a newline string, an indent string and a trimLines flag,
 * all checked on construction; DEFAULT uses empty strings and no trimming.
 */
package unnamed;

public final class IndentStyle {
    public static final IndentStyle DEFAULT = new IndentStyle("", "", false);
    public final String newline;
    public final String indent;
    public final boolean trimLines;

    static {
        new IndentStyle("\n", "  ", true);
    }

    public IndentStyle(String newline, String indent, boolean trimLines) {
        // String.matches must cover the whole string, so "\r\n" passes as a newline but "\n " does
        // not; a failed check reports a message before throwing.
        boolean result = newline.matches("[\r\n]*");
        if (result) {
            if (indent.matches("[ \t]*")) {
                this.newline = newline;
                this.indent = indent;
                this.trimLines = trimLines;
            } else {
                Errors.report("Only combinations of spaces and tabs are allowed in indent.");
                throw null;
            }
        } else {
            Errors.report("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
    }
}
