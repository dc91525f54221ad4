/*
 * Represents a value that is present: get returns the stored reference, and isPresent is always
 * true. Two instances are equal when their references are equal. The hash is the reference's hash
 * plus a constant, and toString gives "Optional.of(value)".
 */
package unnamed;

public final class PresentOptional extends CoroutineDispatcherBase {
   public final Object reference;

   public PresentOptional(Object reference) {
      this.reference = reference;
   }

   @Override
   public final Object get() {
      return this.reference;
   }

   @Override
   public final boolean isPresent() {
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PresentOptional) {
         PresentOptional present = (PresentOptional)other;
         return this.reference.equals(present.reference);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Adding the constant keeps the wrapper's hash from matching the bare reference's hash.
      return this.reference.hashCode() + 1502476572;
   }

   @Override
   public final String toString() {
      String text = String.valueOf(this.reference);
      // The extra 13 is the 12 characters of "Optional.of(" plus 1 for ")", so the builder never
      // grows.
      return (new StringBuilder(text.length() + 13)).append("Optional.of(").append(text).append(")").toString();
   }
}
