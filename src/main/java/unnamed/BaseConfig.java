/*
 * Abstract subtype of lb2 that declares no members of its own.
 */
package unnamed;

public abstract class BaseConfig extends lb2 {
}
