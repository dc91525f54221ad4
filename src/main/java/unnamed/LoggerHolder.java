/*
 * Keeps one shared java.util.logging Logger, named after this class's full name.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final Logger LOGGER;

    static {
        LOGGER = Logger.getLogger(LoggerHolder.class.getName());
    }
}
