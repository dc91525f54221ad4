/*
 * Groups unrelated static helpers with an object that implements several single-method callback
 * interfaces at once. The helpers binary-search a sorted, newline-separated byte table for a
 * dotted name, turn an OkHttp protocol list into names or a length-prefixed byte array, pick a
 * type projection for a type parameter, build navigation entries, look up a transport by label and
 * make a two-point path. Only toString reads kind; encodeStrings is built on protocolNames, and
 * the other members stand alone.
 */
package unnamed;

import android.app.Application;
import android.graphics.Path;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.lifecycle.viewmodel.CreationExtras$Key;
import androidx.navigation.NavViewModelStoreProvider;
import androidx.profileinstaller.ProfileInstaller$DiagnosticsCallback;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.work.Clock;

import coil3.request.Disposable;
import coil3.size.Dimension;
import coil3.util.HardwareBitmapService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager$ExceptionHandlingStrategy;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

import okhttp3.Protocol;

public class AppUtils implements HardwareBitmapService, LockBasedStorageManager$ExceptionHandlingStrategy, Disposable, ProfileInstaller$DiagnosticsCallback, CreationExtras$Key, SourceElement, Clock {
   /**
    * Set once by the constructor; toString maps 16, 17 and 29 to CreationExtras key descriptions,
    * 19 to NO_SOURCE, and any other value to the Object default.
    */
   public final int kind;

   // binary search over newline-separated entries, matching the labels joined with '.'
   public static final String findFirstMatch(Bytes input, Bytes[] labels, int labelIndex) {
      Bytes rules = SuffixTable.RULES;
      // low and high are byte offsets, not line numbers; each probe widens to a whole line, and
      // high can drop to -1, which also ends the loop.
      int high = input.size();
      int low = 0;

      while(low < high) {
         int lineStart;
         // Backs up to the newline before the midpoint, or to -1 at the start of input, so start
         // is the first byte of a line.
         for(lineStart = (low + high) / 2; lineStart > -1 && input.byteAt(lineStart) != 10; --lineStart) {
         }

         int start = lineStart + 1;
         int length = 1;
         int end;
         // Finds the terminating newline, so every entry, the last one included, must end with
         // one.
         while(true) {
            end = start + length;
            if (input.byteAt(end) == 10) {
               break;
            }

            ++length;
         }

         int lineLength = end - start;
         int currentLabel = labelIndex;
         boolean expectDot = false;
         int labelByteIndex = 0;
         int byteIndex = 0;
         int compareResult;
         // Compares unsigned bytes of the line with the labels joined by dots, stopping at the
         // first difference, at the line's end, or after the last label's final byte.
         while(true) {
            int labelByte;
            if (expectDot) {
               labelByte = 46;
               expectDot = false;
            } else {
               byte rawLabelByte = labels[currentLabel].byteAt(labelByteIndex);
               byte[] labelTable = ByteTable.BYTES;
               labelByte = rawLabelByte & 255;
            }

            byte lineByte = input.byteAt(start + byteIndex);
            byte[] lineTable = ByteTable.BYTES;
            compareResult = labelByte - (lineByte & 255);
            if (compareResult != 0) {
               break;
            }

            ++byteIndex;
            ++labelByteIndex;
            if (byteIndex == lineLength) {
               break;
            }

            if (labels[currentLabel].size() != labelByteIndex) {
               continue;
            }

            if (currentLabel == labels.length - 1) {
               break;
            }

            ++currentLabel;
            // Set to -1 because the dot step increments it to 0, the first byte of the next label.
            labelByteIndex = -1;
            expectDot = true;
         }

         // Positive means the key sorts after this line, so the window moves past it; negative
         // falls through to cut high.
         if (compareResult >= 0) {
            if (compareResult > 0) {
               low = end + 1;
               continue;
            }

            int lineBytesLeft = lineLength - byteIndex;
            int labelBytesLeft = labels[currentLabel].size() - labelByteIndex;
            ++currentLabel;
            int labelCount = labels.length;
            for(; currentLabel < labelCount; ++currentLabel) {
               labelBytesLeft += labels[currentLabel].size();
            }

            // With no differing byte, the leftover lengths decide. Example: line "a.b" against
            // labels {"a","b"} leaves 0 and 0, so the line is returned; line "a" leaves 0 line
            // bytes and 1 label byte, so the key sorts later and low moves past it.
            if (labelBytesLeft >= lineBytesLeft) {
               if (labelBytesLeft <= lineBytesLeft) {
                  return input.range(start, lineLength + start).decode(Charsets.DEFAULT);
               }

               low = end + 1;
               continue;
            }
         }

         // The key sorts before this line, so the line and everything after it are dropped from
         // the window.
         high = lineStart;
      }

      return null;
   }

   public static final RegistryEntry createEntry(String id, String rawKind, String label, String detail) {
      ArrayList registeredEntries = EntryRegistry.entries;
      return new RegistryEntry(id, NameUtils.normalize(rawKind), label, detail);
   }

   /**
    * Drops HTTP_1_0 and keeps the rest in order as Protocol.toString identifiers such as "h2" or
    * "http/1.1".
    */
   public static ArrayList protocolNames(List protocols) {
      Iterable iterable = (Iterable)protocols;
      ArrayList supported = new ArrayList<>();
      for (Object item : iterable) {
         if ((Protocol)item != Protocol.HTTP_1_0) {
            supported.add(item);
         }
      }

      ArrayList names = new ArrayList<>(CollectionSizesKt.sizeOrDefault(supported, 10));
      for (Protocol protocol : (ArrayList<Protocol>)supported) {
         names.add(protocol.toString());
      }

      return names;
   }

   /**
    * Unless attr is fixed, it is first switched to inflexible. Ordinal 2 keeps the bound
    * invariant; ordinals 0 and 1 give Nothing when Z0().Y is false, an out-projection when d() on
    * the bound's constructor is non-empty, else a star projection; other ordinals reach
    * Branches.unreachable.
    */
   public static TypeArgument substituteTypeArgument(TypeParameterDescriptor typeParameter, TypeAttributes attr, CoroutineContinuation typeAttr, TypeRef erasedUpperBound) {
      if (!attr.isFixed) {
         attr = TypeAttributes.copy(attr, Flexibility.INFLEXIBLE, false, null, null, 61);
      }

      int ordinal = attr.flexibility.ordinal();
      TypeVariance invariant = TypeVariance.INVARIANT;
      if (ordinal != 0 && ordinal != 1) {
         if (ordinal == 2) {
            return new SimpleTypeProjection(erasedUpperBound, invariant);
         }

         Branches.unreachable();
         return null;
      }

      if (!typeParameter.Z0().Y) {
         return new SimpleTypeProjection(DescriptorHelpers.builtIns(typeParameter).nothingType(), invariant);
      }

      List parameters = erasedUpperBound.getConstructor().d();
      if (!((Collection)parameters).isEmpty()) {
         return new SimpleTypeProjection(erasedUpperBound, TypeVariance.OUT_VARIANCE);
      }

      return TypeProjections.starProjection(typeParameter, attr);
   }

   /**
    * Writes each name as one length byte followed by its UTF-8 text. Example: a list of HTTP_2 and
    * HTTP_1_1 gives 0x02 "h2" 0x08 "http/1.1", 12 bytes in all.
    */
   public static byte[] encodeStrings(List protocols) {
      WriteBuffer buffer = new WriteBuffer();
      for (String name : (ArrayList<String>)protocolNames(protocols)) {
         buffer.writeByte(name.length());
         buffer.writeUtf8(name);
      }

      return buffer.readByteArray(buffer.size);
   }

   public static NavEntry createBackStackEntry(DestinationNode destination, HostLifecycleState hostLifecycleState, Bundle arguments, ViewModelHost viewModel, NavViewModelStoreProvider storeProvider) {
      // Each call draws a fresh random UUID string as the entry id.
      String id = UUID.randomUUID().toString();
      return new NavEntry(destination, hostLifecycleState, arguments, viewModel, storeProvider, id, null);
   }

   /**
    * Scans entries in order; the first label equal to name wins, and no match yields TCP instead
    * of null.
    */
   public static TransportType fromName(String name) {
      EnumEntryList entries = TransportType.ENTRIES;
      IndexedIterator iterator = new IndexedIterator(0, entries);
      Object match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
      } while(!((TransportType)match).label.equals(name));

      TransportType type = (TransportType)match;
      if (type == null) {
         return TransportType.TCP;
      }

      return type;
   }

   public static Path createLinePath(float startX, float startY, float endX, float endY) {
      Path path = new Path();
      path.moveTo(startX, startY);
      path.lineTo(endX, endY);
      return path;
   }

   @Override
   public long a() {
      // Wall-clock time, which moves if the device clock is changed, unlike the uptime used by
      // d().
      return System.currentTimeMillis();
   }

   @Override
   public boolean b(ImageSize size) {
      Dimension width = size.width;
      int pixels;
      if (width instanceof PixelDimension) {
         pixels = ((PixelDimension)width).px;
      } else {
         pixels = Integer.MAX_VALUE;
      }

      if (pixels > 100) {
         Dimension height = size.height;
         if (height instanceof PixelDimension) {
            pixels = ((PixelDimension)height).px;
         } else {
            pixels = Integer.MAX_VALUE;
         }

         if (pixels > 100) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean d() {
      boolean hasCapacity;
      synchronized(DescriptorCounter.LOCK) {
         // recount open descriptors at most every 30 calls or every 30 seconds
         if (DescriptorCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > DescriptorCounter.lastCheckTime + 30000L) {
            DescriptorCounter.checkCount = 0;
            DescriptorCounter.lastCheckTime = SystemClock.uptimeMillis();
            String[] entries = DescriptorCounter.descriptorDir.list();
            DescriptorCounter.hasCapacity = (entries == null ? new String[0] : entries).length < 800;
         }

         hasCapacity = DescriptorCounter.hasCapacity;
      }

      return hasCapacity;
   }

   @Override
   public void e() {
   }

   @Override
   public void f(int code, Object data) {
   }

   public ArgumentSubstitution createSubstitution(TypeConstructor constructor, List arguments) {
      List parameters = constructor.d();
      TypeParameterDescriptor last = (TypeParameterDescriptor)CollectionOpsKt.lastOrNull(parameters);
      if (last != null && last.R1()) {
         Iterable parameterList = (Iterable)constructor.d();
         ArrayList keys = new ArrayList<>(CollectionSizesKt.sizeOrDefault(parameterList, 10));
         for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>)parameterList) {
            keys.add(parameter.Q());
         }

         Map map = kotlin.collections.a.g0(CollectionOpsKt.zipWith(keys, (Iterable)arguments));
         return new MapSubstitution(1, map);
      } else {
         return new IndexedSubstitution((TypeParameterDescriptor[])((Collection)parameters).toArray(new TypeParameterDescriptor[0]), (TypeProjection[])((Collection)arguments).toArray(new TypeProjection[0]), false);
      }
   }

   public boolean isTagged(CharSequence text) {
      return text instanceof TaggedText;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 16: {
            // Radix 16 keeps the sign, so a negative hash prints as "-" plus hex digits; hash 255
            // gives "CreationExtras.Key@ff<" followed by the class name and ">".
            int hashCode = this.hashCode();
            FlowFirstKt.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return StringFormats.join("CreationExtras.Key@", hex, "<", ClassRefs.FACTORY.classOf(SavedStateRegistryOwner.class).getName(), ">");
         }
         case 17: {
            int hashCode = this.hashCode();
            FlowFirstKt.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return StringFormats.join("CreationExtras.Key@", hex, "<", ClassRefs.FACTORY.classOf(Bundle.class).getName(), ">");
         }
         case 19:
            return "NO_SOURCE";
         case 29: {
            int hashCode = this.hashCode();
            FlowFirstKt.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            return StringFormats.join("CreationExtras.Key@", hex, "<", ClassRefs.FACTORY.classOf(Application.class).getName(), ">");
         }
         default:
            return super.toString();
      }
   }

   public AppUtils(int kind) {
      this.kind = kind;
   }

   /**
    * Fixes kind at 28, which toString leaves to the default branch.
    */
   public AppUtils(CameraQuirks quirks) {
      this.kind = 28;
      quirks.get(UseTorchAsFlashQuirk.class);
   }
}
