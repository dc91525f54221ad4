/*
 * Packs a two-part version into one integer code, and orders, compares and hashes versions by that
 * code alone. toString always appends ".0".
 */
package unnamed;

public final class AppVersion implements Comparable {
   public static final AppVersion DEFAULT = new AppVersion(2, 4, 0);
   public final int major;
   public final int minor;
   public final int code;

   /**
    * Example: major 2, minor 4 gives (2 << 16) + (4 << 8) = 131072 + 1024 = 132096. The revision
    * argument does not enter the code.
    */
   public AppVersion(int major, int minor, int revision) {
      this.major = major;
      this.minor = minor;
      // Each part must lie in 0..255 so that it fits its own byte of the code.
      if(0 > major || major >= 256 || 0 > minor || minor >= 256) {
         String message = "Version components are out of range: " + major + '.' + minor + ".0";
         throw new IllegalArgumentException(message.toString());
      }

      // the third component is always encoded as 0
      this.code = (major << 16) + (minor << 8);
   }

   /**
    * Codes stay within 0..16776960, so the subtraction cannot overflow.
    */
   @Override
   public final int compareTo(Object other) {
      AppVersion version = (AppVersion)other;
      return this.code - version.code;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      AppVersion version;
      if(other instanceof AppVersion) {
         version = (AppVersion)other;
      } else {
         version = null;
      }

      if(version == null) {
         return false;
      }

      return this.code == version.code;
   }

   @Override
   public final int hashCode() {
      return this.code;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder().append(this.major).append('.');
      return builder.append(this.minor).append(".0").toString();
   }
}
