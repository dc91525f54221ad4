/*
 * Pairs a name with a value string; DEFAULT holds a shared IndexedCreator built with 25.
 */
package unnamed;

public final class NamePair {
    public final String name;
    public final String value;

    public NamePair(String name, String value) {
        this.name = name;
        this.value = value;
    }


    public static final IndexedCreator DEFAULT = new IndexedCreator(25);
}
