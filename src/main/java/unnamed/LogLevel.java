/*
 * Five log severities, ordered by ordinal from Verbose up to Error.
 */
package unnamed;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
}
