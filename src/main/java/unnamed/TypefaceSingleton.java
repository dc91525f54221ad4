/*
 * Shared single instance of TypefaceFamilyBase, reached through INSTANCE; the class adds no
 * members.
 */
package unnamed;

public final class TypefaceSingleton extends TypefaceFamilyBase {
   public static final TypefaceSingleton INSTANCE = new TypefaceSingleton();
}
