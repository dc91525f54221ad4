/*
 * Computes the next allowed time using exponential backoff. A base delay doubles once per attempt
 * beyond the first, is capped at a maximum and is added to the current wall-clock time. shift
 * counts attempts; the constructor starts it at 1 and fills nextUploadTime.
 */
package unnamed;

public final class BackoffTimer {
   public long nextUploadTime;
   public int shift;
   public final com.google.android.gms.measurement.internal.v measurement;

   public BackoffTimer(com.google.android.gms.measurement.internal.v measurement) {
      this.measurement = measurement;
      this.shift = 1;
      this.nextUploadTime = this.computeNextTime();
   }

   /**
    * Example: base 1000 and maximum 5000 with shift 3 give 1000 << 2 = 4000. With shift 4 the
    * doubling reaches 8000 and is cut to 5000.
    */
   public final long computeNextTime() {
      com.google.android.gms.measurement.internal.v measurement = this.measurement;
      Checks.notNull(measurement);
      long power = ((Long)com.google.android.gms.measurement.internal.e.u.a((Object)null)).longValue();
      long maxWay = ((Long)com.google.android.gms.measurement.internal.e.v.a((Object)null)).longValue();

      // the delay doubles with every attempt up to the maximum
      for(int attempt = 1; attempt < this.shift; ++attempt) {
         power <<= 1;
         if(power >= maxWay) {
            power = maxWay;
            break;
         }
      }

      measurement.b();
      long currentTimeMillis = System.currentTimeMillis();
      // This also caps a base that already exceeds the maximum, because with shift 1 the loop
      // never runs.
      power = Math.min(power, maxWay);
      return power + currentTimeMillis;
   }
}
