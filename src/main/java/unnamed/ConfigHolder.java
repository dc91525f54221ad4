package unnamed;

/**
 * Plain mutable holder; config stays null until something assigns it.
 */
public final class ConfigHolder {
    public ConfigData config;
}
