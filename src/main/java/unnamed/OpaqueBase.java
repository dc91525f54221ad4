/*
 * Declares an abstract subclass of Base that adds no members of its own.
 */
package unnamed;

public abstract class OpaqueBase extends Base {}
