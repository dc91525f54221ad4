/*
 * b must run before a, since it sets bytesRead and uri. a moves bytesRead from one source to the
 * other, and h closes both sources. e ignores its listener and i always returns
 * HeaderMaps.DEFAULT.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzhb;
import com.google.android.gms.internal.ads.zzhz;

import java.io.UnsupportedEncodingException;
import java.util.Map;

// Serves bytes below the limit from the upstream source and the rest from the fallback source.
public final class RangedDataSource implements zzhb {
   public final PrimaryDataSource upstreamSource;
   public final long limit;
   public final zzhb fallbackSource;
   /**
    * Absolute stream position; it is compared with limit to pick the source for each read.
    */
   public long bytesRead;
   public Uri uri;

   public RangedDataSource(PrimaryDataSource upstream, int limit, zzhb fallback) {
      this.upstreamSource = upstream;
      this.limit = (long)limit;
      this.fallbackSource = fallback;
   }

   /**
    * Example with limit 100: position 80 and length 50 give upstream (80, 20) and fallback (100,
    * 30); position 120 gives no upstream range and fallback (120, 50). A length of -1 means
    * unknown: upstream gets everything up to the limit, and fallback starts at the limit with
    * length -1.
    */
   @Override
   public final long b(DataRange range) throws UnsupportedEncodingException, SpecFormatException, SourceOpenException {
      Uri uri = range.uri;
      long length = range.length;
      this.uri = uri;
      long position = range.position;
      long limit = this.limit;
      DataRange upstreamRange;
      if(position >= limit) {
         upstreamRange = null;
      } else {
         long remaining = limit - position;
         long upstreamLength = length != -1L ? Math.min(length, remaining) : remaining;
         upstreamRange = new DataRange(uri, position, upstreamLength);
      }

      DataRange fallbackRange;
      // A known range that ends at or before the limit never touches the fallback source.
      if(length != -1L && position + length <= limit) {
         fallbackRange = null;
      } else {
         long fallbackPosition = Math.max(limit, position);
         long fallbackLength = length != -1L ? Math.min(length, position + length - limit) : -1L;
         fallbackRange = new DataRange(uri, fallbackPosition, fallbackLength);
      }

      long fallbackOpened = 0L;
      long upstreamOpened;
      if(upstreamRange != null) {
         upstreamOpened = this.upstreamSource.b(upstreamRange);
      } else {
         upstreamOpened = 0L;
      }

      if(fallbackRange != null) {
         fallbackOpened = this.fallbackSource.b(fallbackRange);
      }

      this.bytesRead = position;
      // The result is the sum of both opened lengths, or -1 if either source reported -1.
      if(upstreamOpened != -1L && fallbackOpened != -1L) {
         return upstreamOpened + fallbackOpened;
      }

      return -1L;
   }

   @Override
   public final void e(zzhz listener) {
   }

   @Override
   public final int a(byte[] buffer, int offset, int length) throws SourceReadException, SourceStateException, SourceIoException, SourceClosedException, SourceDataException {
      // The upstream read is capped at the bytes left before the limit. The limit is checked again
      // afterwards so one call can continue from the fallback. Example: bytesRead 95, limit 100,
      // length 20 asks upstream for 5; if all 5 arrive, the fallback is asked for 15 at offset +
      // 5.
      long bytesRead = this.bytesRead;
      long limit = this.limit;
      int read;
      if(bytesRead < limit) {
         int upstreamLength = (int)Math.min((long)length, limit - bytesRead);
         read = this.upstreamSource.a(buffer, offset, upstreamLength);
         bytesRead = this.bytesRead += (long)read;
      } else {
         read = 0;
      }

      if(bytesRead >= limit) {
         int fallbackRead = this.fallbackSource.a(buffer, offset + read, length - read);
         read += fallbackRead;
         this.bytesRead += (long)fallbackRead;
      }

      return read;
   }

   @Override
   public final Uri d() {
      return this.uri;
   }

   @Override
   public final void h() throws SourceReadException, SourceStateException, SourceIoException, SourceClosedException, SourceDataException {
      this.upstreamSource.h();
      this.fallbackSource.h();
   }

   @Override
   public final Map i() {
      return HeaderMaps.DEFAULT;
   }
}
