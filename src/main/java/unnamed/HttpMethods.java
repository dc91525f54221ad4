/*
 * Shared TypedDelegate constants with the same first argument, differing only in their second
 * value.
 */
package unnamed;

public abstract class HttpMethods {

    public static final TypedDelegate GET = new TypedDelegate(8, "GET");
    public static final TypedDelegate BODY_TEXT = new TypedDelegate(8, HttpTokens.DEFAULT);
    public static final TypedDelegate NO_BODY = new TypedDelegate(8, null);
}
