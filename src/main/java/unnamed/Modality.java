/*
 * Lists four modality kinds and keeps a shared FileUtils, built with argument 3, as DEFAULT.
 */
package unnamed;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    public static final FileUtils DEFAULT = new FileUtils(3);

}
