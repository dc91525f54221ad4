/*
 * Pairs an integer id with a name, both fixed at construction.
 */
package unnamed;

public final class IdNamePair {
   public final int id;
   public final String name;

   public IdNamePair(int id, String name) {
      this.id = id;
      this.name = name;
   }
}
