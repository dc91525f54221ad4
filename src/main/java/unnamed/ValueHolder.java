/*
 * Bundles many unrelated helpers into one class. Two untyped fields, first and second, hold
 * whatever objects the chosen constructor stored, and kind records which role was built. The roles
 * include: recycler animation records plus a reorder list, annotation-argument deserialization
 * against a module, class-name lookup over a string table and a parent-linked node table,
 * per-camera surface lookup, reading 4-byte program entries into packet streams, saved-state
 * provider bookkeeping, a config share menu, a two-digit barcode extension decoder, string-to-id
 * interning and constraint-set XML parsing. Methods of one role reach each other only through
 * these shared fields; for example, readAnnotation and readAnnotationArgument recurse into each
 * other for nested annotations and arrays.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.savedstate.SavedStateRegistry;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzhlg;
import com.google.android.gms.internal.consent_sdk.zzaw;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzjq;
import com.trinnguyen.SegmentView;

import dev.pribevia.v2box.R;
import dev.pribevia.v2box.dto.entities.ServersCache;
import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Which methods make sense depends on how the holder was built. Each method casts first and second
 * to the types its matching constructor stored, so calling a method meant for another role fails
 * with a ClassCastException or NullPointerException, or returns nothing useful.
 */
public class ValueHolder
  implements zzhlg, zzjq, CameraDeviceSurfaceManager, MenuBuilder.Callback, Factory, NameResolver, FutureCallback, WorkLauncher, zzaw, zzapn, BaseGmsClient.BaseOnConnectionFailedListener
{
  /**
   * Bar and space widths passed to findGuardPattern in decode as the start guard to search for.
   * Its length also sets the size of the three-slot counter array allocated there.
   */
  public static final int[] extensionBitWidths = {
    1, 
    1, 
    2
  };
  // Selects which role this shared holder plays.
  public final int kind;
  /**
   * Role-specific payload. Its runtime type is fixed by the constructor and recovered by a cast in
   * every method that reads it.
   */
  public Object first;
  /**
   * Second role-specific payload. Some roles replace it later, as f and registerRestorer do, so it
   * is not final.
   */
  public Object second;
  
  /**
   * Stores both payloads as given; the boolean has no effect.
   */
  public ValueHolder(int kind, Object first, Object second, boolean unused) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }
  
  /**
   * Leaves first and second null, so only methods that set them before reading them work on a
   * holder built this way.
   */
  public ValueHolder(int kind, boolean unused) {
    this.kind = kind;
  }
  
  /**
   * Same result as the four-argument form, but with second given first; fromEventBus builds its
   * kind 0 holder through this order.
   */
  public ValueHolder(Object second, int kind, Object first) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }
  
  /**
   * Kind 20 holder that records in second the thread that ran the constructor, alongside the
   * payload in first.
   */
  public ValueHolder(Object first) {
    this.kind = 20;
    this.first = first;
    this.second = Thread.currentThread();
  }
  
  /**
   * Sets only first; second stays null.
   */
  public ValueHolder(int kind, Object first) {
    this.kind = kind;
    this.first = first;
  }
  
  /**
   * Kind 4 holder pairing a flag source with one flag. Construction is refused unless the flag has
   * bitWidth 1 and value 1. If reportError returns instead of throwing, throw null still raises a
   * NullPointerException, so no holder is ever made for such a flag.
   */
  public ValueHolder(FlagSource flagSource, BitFlag flag) {
    this.kind = 4;
    this.first = flagSource;
    this.second = flag;
    if (flag.bitWidth != 1 || flag.value != 1) {
      Logger2.reportError(StringFormatter.surround("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ", flag, " was passed"));
      throw null;
    }
  }
  
  public ValueHolder(ModuleDescriptor moduleDescriptor, SessionsCallbackHolder callbackHolder)
  {
    this.kind = 2;
    // Calling getClass on each argument is a null check: a null argument throws
    // NullPointerException before any field is set.
    moduleDescriptor.getClass();
    callbackHolder.getClass();
    this.first = moduleDescriptor;
    this.second = callbackHolder;
  }
  
  /**
   * Kind 16 name resolver: first holds the strings that getString indexes, and second holds the
   * node entries that collectSegments walks by parent index.
   */
  public ValueHolder(StringTable stringTable, NodeTable nodeTable)
  {
    this.kind = 16;
    stringTable.getClass();
    nodeTable.getClass();
    this.first = stringTable;
    this.second = nodeTable;
  }
  
  /**
   * Allocates the containers a role needs from kind alone, so the methods of that role can cast
   * and use them at once without lazy setup.
   */
  public ValueHolder(int kind)
  {
    this.kind = kind;
    switch (kind) {
      // Two parallel lists filled by addEntry, where index i of first pairs with index i of
      // second.
      case 10:
        this.first = new ArrayList<>();
        this.second = new ArrayList<>();
        return;
      // Two empty sparse int maps; clearCache empties only the first one.
      case 12:
        this.first = new SparseIntArray();
        this.second = new SparseIntArray();
        return;
      // Id-interning state for getOrAddId: a concurrent map from key to id and a counter that
      // starts at 0, so the first new key gets id 0.
      case 22:
        this.first = new ConcurrentHashMap<>();
        this.second = new AtomicInteger(0);
        return;
      // State for the recycler methods: a map from view holder to its info record, and the reorder
      // list that removeViewHolder marks.
      case 23:
        this.first = new ViewInfoMap(0);
        this.second = new ReorderList();
        return;
      // Any kind other than 10, 12, 22 or 23 gets the decoder parts used by decode, with the
      // fallback state in first and the primary row decoder in second.
      default:
        this.first = new DiffCallbackWrapper(23);
        this.second = new ValueNode(1);
        return;
    }
  }
  
  /**
   * Kind 11 holding a view Animation in first and no animator set.
   */
  public ValueHolder(Animation animation)
  {
    this.kind = 11;
    this.first = animation;
    this.second = null;
  }
  
  /**
   * Kind 11 with first null and second an AnimatorSet that plays the given animator, so first and
   * second are never both set in this role.
   */
  public ValueHolder(Animator animator)
  {
    this.kind = 11;
    this.first = null;
    AnimatorSet set = new AnimatorSet();
    this.second = set;
    set.play(animator);
  }
  
  /**
   * Kind 5 camera role. For every camera id it builds one per-camera object keyed by that id, and
   * all of them share the single helper stored in second.
   */
  public ValueHolder(Context context, Object cameraManager, Set cameraIds) throws CameraAccessFailure
  {
    this.kind = 5;
    androidx.camera.camera2.internal.d combinationHelper = new androidx.camera.camera2.internal.d(1);
    this.first = new HashMap<>();
    this.second = combinationHelper;
    // Reuses cameraManager when it already is a CameraConfig; otherwise one is built from the
    // context and the main-thread handler, and that one is used for every camera id below.
    CameraConfig config = (cameraManager instanceof CameraConfig) ? (CameraConfig) cameraManager : CameraConfig.from(context, ContinuationSupport.mainHandler());

    context.getClass();

    // The ids come from a Set, so each id gets exactly one entry; an empty set leaves the map
    // empty, and b and g then find no camera.
    for (String cameraId : (Set<String>) cameraIds) {
      ((HashMap) this.first).put(cameraId, new androidx.camera.camera2.internal.n(context, cameraId, config, (androidx.camera.camera2.internal.d) this.second));
    }
  }

  /**
   * Kind 24: first is the host passed to FlagDispatchTask and second is the executor that both
   * dispatch methods submit to.
   */
  public ValueHolder(DispatchHost dispatchHost, TaskExecutor taskExecutor)
  {
    this.kind = 24;
    dispatchHost.getClass();
    taskExecutor.getClass();
    this.first = dispatchHost;
    this.second = taskExecutor;
  }

  /**
   * Kind 26. The handler is kept only when a listener exists, and a null handler is then required
   * to be non-null by the check. With no listener the handler is dropped, which makes post a
   * no-op.
   */
  public ValueHolder(Handler handler, HandlerListener listener)
  {
    this.kind = 26;
    if (listener != null)
      handler.getClass();
    else {
      handler = null;
    }

    this.first = handler;
    this.second = listener;
  }

  /**
   * Kind 28. Second is the output whose stream map method i fills, and first is a 4-byte scratch
   * bit reader that i refills for every entry.
   */
  public ValueHolder(OutputHolder output)
  {
    this.kind = 28;
    this.second = output;
    this.first = new BitReader(4, new byte[4]);
  }

  /**
   * Kind 9 slot table covering the inclusive range, e.g. start 3 and end 7 gives 5 slots, indexed
   * through toIndex. The range is copied into first.
   */
  public ValueHolder(IndexRange range)
  {
    this.kind = 9;
    this.first = new IndexRange(range);
    this.second = new Slot[range.end - range.start + 1];
  }

  public ValueHolder(String value, int kind)
  {
    this.kind = kind;
    // Kind 17 pairs the registered ExtraSupportedOutputSizeQuirk with an output size config built
    // from the string; every other kind keeps the string in first with an empty list in second.
    switch (kind) {
      case 17:
        this.first = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.quirks.get(ExtraSupportedOutputSizeQuirk.class);
        this.second = new OutputSizeConfig(value, false, 3);
        return;
      default:
        {
          value.getClass();
          this.first = value;
          this.second = new ArrayList<>(0);
          MetadataExtensions.a.getClass();
          Iterable iterable = (Iterable) ExtensionLoader.load();
          new ArrayList<>();
          for (MetadataExtensions extensions : (Iterable<MetadataExtensions>) iterable) {
            extensions.getClass();
          }
          return;
        }
    }
  }

  /**
   * Requires a kind 10 holder. Appending to both lists in the same call keeps them the same
   * length, so values and name share an index.
   */
  public void addEntry(int[] values, String name)
  {
    ((ArrayList) this.first).add(values);
    ((ArrayList) this.second).add(name);
  }

  /**
   * Builds a kind 0 holder with source in second and the wrapped result of its B call in first.
   */
  public static ValueHolder fromEventBus(com.google.android.gms.internal.ads.e6 source)
  {
    return new ValueHolder(source, 0, BusUtils.wrap(source.B()));
  }

  /**
   * An empty input yields the shared EMPTY instance instead of a new wrapper.
   */
  public static ImmutableList ofList(List list)
  {
    if (list.isEmpty())
      return ImmutableList.EMPTY;

    return new ImmutableList(list);
  }

  /**
   * Counts how many times a running count of count items reaches limit, restarting each time. For
   * limit 1 or more, k stays below limit after the loop, so the final check adds nothing and the
   * result is count / limit rounded down: count 5, limit 2 gives 2. For limit 0 or below, every
   * item adds one and the final check adds one more, so count 3, limit 0 gives 4.
   */
  public static int countWraps(int count, int limit)
  {
    int i = 0;
    int j = 0;
    int k = 0;

    while (i < count) {
      k++;

      if (k == limit) {
        j++;
        k = 0;
      }
      else if (k > limit) {
        j++;
        k = 1;
      }

      i++;
    }

    if (k + 1 > limit)
      j++;

    return j;
  }

  /**
   * Clears bit 0 of the view holder's record flags and leaves all other bits. A holder with no
   * record is ignored.
   */
  public void clearReorderFlag(ViewHolderBase viewHolder)
  {
    ViewInfoRecord record = (ViewInfoRecord) ((ViewInfoMap) this.first).get(viewHolder);

    if (record == null) {
      return;
    }

    record.flags &= 0xFFFFFFFE;
  }

  /**
   * Forgets a view holder in both structures of the kind 23 role: the reorder list and the info
   * map.
   */
  public void removeViewHolder(ViewHolderBase viewHolder)
  {
    ReorderList reorderList = (ReorderList) this.second;

    // Scans from the end and stops at the first match, so only the highest-index occurrence is
    // marked.
    for (int i = reorderList.size() - 1; i >= 0; i--)
    {
      if (viewHolder != reorderList.valueAt(i)) {
        continue;
      }
      Object[] values = reorderList.values;

      // Slots are tombstoned with DELETED rather than shifted. Setting garbage signals that the
      // list has holes left to compact, and a slot that is already deleted is not marked again.
      if (values[i] != PrefsProvider.DELETED)
      {
        values[i] = PrefsProvider.DELETED;
        reorderList.garbage = true;
      }
      break;
    }

    ViewInfoRecord record = (ViewInfoRecord) ((ViewInfoMap) this.first).remove(viewHolder);

    if (record != null)
    {
      // Resets flags and both infos before returning the record to the pool, so a record handed
      // out again carries no stale animation state.
      record.flags = 0;
      record.preInfo = null;
      record.postInfo = null;
      ViewInfoRecord.POOL.release(record);
    }
  }

  /**
   * Turns one serialized constant into a typed value, chosen by value.type. Integral kinds read
   * from intValue and narrow by cast: 300 read as BYTE becomes (byte) 300, which is 44. BYTE,
   * SHORT, INT and LONG are wrapped as unsigned when the IS_UNSIGNED bit of value.flags is set. A
   * null type, or a kind not listed, throws IllegalStateException with both types in the message.
   */
  public BaseWrapper readAnnotationArgument(KotlinType expectedType, ProtoValue value, NameResolver nameResolver) {

    value.getClass();
    nameResolver.getClass();

    boolean isUnsigned = ConfigKey.IS_UNSIGNED.get(value.flags);
    ValueKind valueKind = value.type;

    if (valueKind != null) {
      switch (valueKind) {
        case BYTE: {
          byte b = (byte) (int) value.intValue;
          if (isUnsigned) return new UnsignedValue(b);
          return new ByteValue(b);
        }
        case CHAR: {
          Character c = (char) (int) value.intValue;
          return new CharValue(c);
        }
        case SHORT: {
          short s = (short) (int) value.intValue;
          if (isUnsigned) return new UnsignedValue(s);
          return new ShortValue(s);
        }
        case INT: {
          int i = (int) value.intValue;
          if (isUnsigned) return new UnsignedValue(i);
          return new IntValue(i);
        }
        case LONG: {
          long l1 = value.intValue;
          if (isUnsigned) return new UnsignedValue(l1);
          return new LongValue(l1);
        }
        case FLOAT: {
          float f = value.floatValue;
          return new PrimitiveValue(Float.valueOf(f));
        }
        case DOUBLE: {
          double d = value.doubleValue;
          return new PrimitiveValue(Double.valueOf(d));
        }
        case BOOLEAN: {
          // Any non-zero intValue reads as true, so 2 and -1 both give true.
          Boolean bool = value.intValue != 0L;
          return new PrimitiveValue(bool);
        }
        case STRING: {
          // Strings, class ids and enum entry names are stored as indexes into the name resolver,
          // not as text.
          String string = nameResolver.getString(value.stringValue);
          return new StringValue(string);
        }
        case CLASS: {
          ClassId classId = NameResolverUtils.getClassId(nameResolver, value.classId);
          int dimensions = value.arrayDimensionCount;
          return new ClassValue(classId, dimensions);
        }
        case ENUM: {
          ClassId enumClassId = NameResolverUtils.getClassId(nameResolver, value.classId);
          Name name = Name.of(nameResolver.getString(value.enumValueId));
          return new EnumValue(enumClassId, name);
        }
        // Nested annotations go back through readAnnotation, which in turn calls this method for
        // its own arguments, so annotations can nest to any depth.
        case ANNOTATION: {
          ProtoAnnotation annotation = value.annotation;
          annotation.getClass();
          AnnotationDescriptor descriptor = readAnnotation(annotation, nameResolver);
          return new AnnotationValue((Object) descriptor);
        }
        // Each element is read recursively with a type taken from the module in first, not from
        // expectedType. The finished array carries expectedType, and isValidArgument later checks
        // each element against the element type derived from it.
        case ARRAY: {
          List values = value.arrayElements;
          values.getClass();

          Iterable iterable = (Iterable) values;
          int size = CollectionSizes.collectionSizeOrDefault(iterable, 10);
          ArrayList elements = new ArrayList<>(size);

          for (ProtoValue element : (Iterable<ProtoValue>) iterable) {
            KotlinTypeDelegate anyType = ((ModuleDescriptor) this.first).Y().e();
            anyType.getClass();
            element.getClass();
            elements.add(readAnnotationArgument(anyType, element, nameResolver));
          }

          return new ArrayValue(elements, expectedType);
        }
        default:
          break;
      }
    }

    String message = "Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")";
    throw new IllegalStateException(message);
  }

  /**
   * Reads one table section into the output's stream map. Only sections whose first byte is 0 and
   * whose second byte has bit 0x80 set are processed; others are ignored. Six more header bytes
   * are skipped, and the rest is read as 4-byte entries, with any partial tail ignored by the
   * division.
   */
  @Override
  public void i(ByteReader data)
  {
    OutputHolder output = (OutputHolder) this.second;
    if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 0x80) != 0)
    {
      data.skipBytes(6);

      int programCount = data.bytesLeft() / 4;
      for (int j = 0; j < programCount; j++)
      {
        // Each entry is copied into the 4-byte scratch reader and decoded from bit 0: 16 bits of
        // program number, 3 skipped bits, then 13 bits. The bytes 00 01 E1 00 give program 1 with
        // value 256.
        BitReader bits = (BitReader) this.first;

        data.readBytes(bits.data, 0, 4);
        bits.setPosition(0);
        int programNumber = bits.readBits(16);
        bits.skipBits(3);

        // For program number 0 the 13-bit field is skipped. For any other number it is a key into
        // output.streams, and a new packet stream is created only when that key has none, so a
        // repeated key keeps its existing stream.
        if (programNumber == 0) {
          bits.skipBits(13);
        } else {
          int pid = bits.readBits(13);

          if (output.streams.get(pid) == null)
          {
            PacketStream stream = new PacketStream(new ControllerState(output, pid));
            output.streams.put(pid, stream);
          }
        }
      }

      // After all entries the stream registered under key 0 is removed, even when no entry added
      // anything.
      output.streams.remove(0);
    }
  }

  /**
   * Records that AutoRestorable should be recreated on restore. Allowed only while the owner in
   * first still allows saving; otherwise reportState is called and nothing changes.
   */
  public void registerRestorer()
  {
    if (((SavedStateOwnerHelper) this.first).allowingSave)
    {
      AutoRestorerRegistry registry = (AutoRestorerRegistry) this.second;
      // The registry in second is created on first use with this holder and reused afterwards.
      this.second = registry == null ? new AutoRestorerRegistry(this) : registry;

      try
      {
        // Fails early with IllegalArgumentException if AutoRestorable has no no-argument
        // constructor, because recreation would need one.
        AutoRestorable.class.getDeclaredConstructor(new Class[0]);
      }
      catch (NoSuchMethodException e)
      {
        throw new IllegalArgumentException("Class " + AutoRestorable.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
      }

      AutoRestorerRegistry current = (AutoRestorerRegistry) this.second;
      if (current != null)
      {
        String name = AutoRestorable.class.getName();
        ((LinkedHashSet) current.classNames).add(name);
      }
      return;
    }

    Logger2.reportState("Can not perform this action after onSaveInstanceState");
  }
  
  /**
   * Neither dispatch method runs work on the calling thread: each wraps the request in a task and
   * submits it to the executor in second. This one passes the holder itself and the context
   * holder.
   */
  public void dispatchResult(PendingRequest request, ContextHolder contextHolder)
  {
    request.getClass();
    ((TaskExecutor) this.second).d(new DispatchTask(this, request, contextHolder, 13));
  }

  /**
   * Submits a task built from the host in first, the request, the fixed false argument and flag.
   */
  public void dispatchWithFlag(PendingRequest request, int flag)
  {
    request.getClass();
    ((TaskExecutor) this.second).d(new FlagDispatchTask((DispatchHost) this.first, request, false, flag));
  }

  /**
   * Rebuilds a qualified name by following parentIndex links from index until -1. Each short name
   * is prepended, so the outermost segment ends up first. Node kind ordinal 0 adds a class
   * segment, 1 adds a package segment, and 2 adds a class segment and marks the name local. Any
   * other ordinal reports unreachable and returns null.
   */
  public QualifiedName collectSegments(int index)
  {
    LinkedList packageSegments = new LinkedList<>();
    LinkedList classSegments = new LinkedList<>();
    boolean isLocal = false;

    while (index != -1)
    {
      NodeEntry entry = (NodeEntry) ((NodeTable) this.second).entries.get(index);
      StringTable stringTable = (StringTable) this.first;
      String segment = stringTable.strings.get(entry.shortNameIndex);

      QualifiedNameKind nodeKind = entry.kind;
      nodeKind.getClass();
      int ordinal = nodeKind.ordinal();

      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            Logger2.unreachable();
            return null;
          }
          classSegments.addFirst(segment);
          isLocal = true;
        } else {
          packageSegments.addFirst(segment);
        }
      } else {
        classSegments.addFirst(segment);
      }

      index = entry.parentIndex;
    }

    return new QualifiedName(packageSegments, classSegments, isLocal);
  }

  /**
   * Requires the payload set through f. If none was set it reports the missing type by canonical
   * name and returns null.
   */
  public TaskHost build()
  {
    PayloadHolder payload = (PayloadHolder) this.second;

    if (payload != null) {
      return new TaskHost((ContextSource) this.first, payload);
    }

    Logger2.reportState(String.valueOf(PayloadHolder.class.getCanonicalName()).concat(" must be set"));
    return null;
  }

  /**
   * Posts the event to the handler as a runnable. A holder built with no listener has no handler,
   * and the event is then dropped.
   */
  public void post(PendingEvent event) {

    Handler handler = (Handler) this.first;
    if (handler != null)
    {
      handler.post(new PostRunnable(this, 7, event));
    }
  }

  /**
   * A ServiceLocatorException cancels the future in second without interrupting it. Any other
   * failure completes the completer in first with null instead of propagating the error; both
   * results are then passed to checkState.
   */
  @Override
  public void onFailure(Throwable throwable) {

    if (throwable instanceof ServiceLocatorException) {
      ParcelWriter.checkState(null, ((ForwardingFuture2) this.second).cancel(false));
      return;
    }

    ParcelWriter.checkState(null, ((FutureCompleter) this.first).set(null));
  }

  /**
   * Forwards the event to the interceptor in first. A RemoteException from that call is logged to
   * the service's error log, and only when that service exists; otherwise it is dropped.
   */
  @Override
  public void a(long timestamp, Bundle params, String eventName, String origin) {
    try
    {
      if (false) {
        throw (RemoteException) null;
      }

      ((zzdw) this.first).V3(timestamp, params, eventName, origin);
    }
    catch (RemoteException e)
    {
      com.google.android.gms.measurement.internal.n service = ((AppMeasurementDynamiteService) this.second).X;

      if (service != null) {
        LogHolder logHolder = service.i;
        com.google.android.gms.measurement.internal.n.g(logHolder);
        logHolder.errorLog.log(e, "Event interceptor threw exception");
      }
    }
  }

  /**
   * An empty useCaseSizes is rejected as an argument error. A camera id absent from the map is
   * reported through reportArgument and null is returned.
   */
  @Override
  public Pair b(int cameraMode, String cameraId, ArrayList attachedSurfaces, HashMap useCaseSizes, boolean firstOption, boolean secondOption)
  {
    ParcelWriter.checkArgument("No new use cases to be bound.", !useCaseSizes.isEmpty());
    androidx.camera.camera2.internal.n combination = (androidx.camera.camera2.internal.n) ((HashMap) this.first).get(cameraId);

    if (combination != null) {
      return combination.g(cameraMode, attachedSurfaces, useCaseSizes, firstOption, secondOption);
    }

    Logger2.reportArgument(StringFormatter.concat("No such camera id in supported combination list: ", cameraId));
    return null;
  }

  @Override
  public void c0(MenuHost menu)
  {
    menu.getClass();
  }

  @Override
  public void c(AdContext adContext, zzaex ad, AdResultHandler handler) {
  }

  /**
   * The result is ignored; success completes the completer in first with null.
   */
  @Override
  public void onSuccess(Object result) {

    Void unused = (Void) result;
    ParcelWriter.checkState(null, ((FutureCompleter) this.first).set(null));
  }

  /**
   * Joins class segments with dots and package segments with slashes. Packages a and b with
   * classes Outer and Inner give a/b/Outer.Inner, and no packages give just Outer.Inner.
   */
  @Override
  public String getQualifiedClassName(int index)
  {
    QualifiedName qualifiedName = collectSegments(index);

    List packageSegments = (List) qualifiedName.packageSegments;
    String className = CollectionJoiner.joinToString((Iterable) (List) qualifiedName.classSegments, ".", null, null, null, 62);

    if (packageSegments.isEmpty())
      return className;

    return CollectionJoiner.joinToString((Iterable) packageSegments, "/", null, null, null, 62) + "/" + className;
  }

  /**
   * Stores the payload that build requires and returns this holder, so the two calls can be
   * chained.
   */
  @Override
  public ValueHolder f(PayloadHolder payload) {

    this.second = payload;
    return this;
  }

  /**
   * Unlike b, an unknown camera id here yields null without any report.
   */
  @Override
  public StreamSpec g(int cameraMode, String cameraId, int imageFormat, Size size)
  {
    androidx.camera.camera2.internal.n combination = (androidx.camera.camera2.internal.n) ((HashMap) this.first).get(cameraId);

    if (combination != null)
      return StreamSpec.create(cameraMode, imageFormat, size, combination.i(imageFormat));

    return null;
  }

  @Override
  public Object get()
  {
    // Each call builds a new wrapper from the context held by the host in first and a fresh value
    // from the provider in second.
    Context context = (Context) ((TaskHost) this.first).context;
    Object value = ((ValueProvider) this.second).get();

    return new ContextWrapperHelper(context, (ContextHolder) value);
  }

  @Override
  public String getString(int index)
  {
    // The null check turns a null table entry into a NullPointerException here instead of passing
    // null to callers.
    String str = ((StringTable) this.first).strings.get(index);
    str.getClass();
    return str;
  }

  @Override
  public boolean isLocalClassName(int index)
  {
    // Walks the same parent chain as getQualifiedClassName and keeps only the local flag.
    return (Boolean) collectSegments(index).isLocal;
  }

  /**
   * Handles the two config share menu items. The QR branch and any unrecognised item id return
   * true. The lock-and-share branch returns true once its dialog is set up, or false when a view
   * is missing from the inflated layout.
   */
  @Override
  public boolean n(MenuHost menu, MenuItem menuItem)
  {
    ConfigKey2 configKey = (ConfigKey2) this.second;
    SettingsStore settingsStore = ((SubscriptionAdapter) this.first).settings;

    menuItem.getClass();
    int itemId = menuItem.getItemId();

    if (itemId == R.id.config_share_qr) {
      settingsStore.getClass();
      configKey.getClass();

      String config = configKey.config;
      ServersCache servers = configKey.server;
      ConfigType configType = servers.getProfile().getConfigType();
      ConfigsFragment configsFragment = (ConfigsFragment) settingsStore.owner;

      // CUSTOM configs skip the QR dialog and go straight to the fragment's share action with the
      // raw config text.
      if (configType == ConfigType.CUSTOM) {
        ConfigsFragment.shareConfig(configsFragment, config);
      } else {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(configsFragment.M()));

        ImageView qrImage = (ImageView) binding.qrImage;
        View secondaryButton = (TextView) binding.secondaryButton;
        View primaryButton = (TextView) binding.primaryButton;

        ConfigDialog configDialog = new ConfigDialog(configsFragment.L());
        configDialog.setContentView((LinearLayout) binding.root);
        configDialog.setOnShowListener(new DialogShowListener(configDialog));

        ((ImageView) binding.closeIcon).setOnClickListener(new ConfigDialogClickListener(configDialog, 1));
        primaryButton.setOnClickListener(new ShareClickListener(configsFragment, configKey, configDialog, 0));
        secondaryButton.setOnClickListener(new ShareClickListener(configsFragment, configKey, configDialog, 1));

        QrOptions qrOptions = QrEncoder.config;
        config.getClass();

        // The QR bitmap is null when encoding yields empty text or when encoding or generation
        // throws, and that null selects the error layout below.
        Bitmap result;
        try {
          String encoded = QrEncoder.encode(config, "");
          if (!TextUtils.isEmpty(encoded)) {
            result = QrCodeGenerator.generate(encoded);
          } else {
            result = null;
          }
        } catch (Exception ignored) {
          result = null;
        }

        if (result != null) {
          Bitmap result2;
          try {
            String encoded = QrEncoder.encode(config, "");
            if (!TextUtils.isEmpty(encoded)) {
              result2 = QrCodeGenerator.generate(encoded);
            } else {
              result2 = null;
            }
          } catch (Exception ignored2) {
            result2 = null;
          }

          qrImage.setImageBitmap(result2);
        } else {
          ((TextView) binding.errorText).setVisibility(View.VISIBLE);

          qrImage.setImageDrawable(configsFragment.M().getDrawable(R.drawable.ic_close_grey_800_24dp));

          primaryButton.setClickable(false);
          primaryButton.setAlpha(0.4f);
          primaryButton.setOnClickListener(null);

          secondaryButton.setClickable(false);
          secondaryButton.setAlpha(0.4f);
          secondaryButton.setOnClickListener(null);
        }

        // For CHAIN, SSH, PING, DNSTT and MASTERDNS configs the primary button is disabled the
        // same way even when a QR image was produced.
        if ((servers.getProfile().getConfigType() == ConfigType.CHAIN) || 
            (servers.getProfile().getConfigType() == ConfigType.SSH) || 
            (servers.getProfile().getConfigType() == ConfigType.PING) || 
            (servers.getProfile().getConfigType() == ConfigType.DNSTT) || 
            (servers.getProfile().getConfigType() == ConfigType.MASTERDNS))
        {
          primaryButton.setClickable(false);
          primaryButton.setAlpha(0.4F);
          primaryButton.setOnClickListener(null);
        }

        configDialog.show();
      }
    } else if (itemId == R.id.config_lock_and_share) {

      settingsStore.getClass();
      configKey.getClass();

      ConfigsFragment configsFragment = (ConfigsFragment) settingsStore.owner;

      // Inflated with no parent, so the layout keeps its own root, which is later cast to
      // LinearLayout.
      View view = LayoutInflater.from(configsFragment.M()).inflate(R.layout.dialog_lock_and_share, null, false);

      // missingId always holds the id of the lookup in progress. When a lookup returns null,
      // control falls out of the nested ifs and the message below names exactly that id. Two
      // lookups only check presence and keep no reference.
      int missingId = R.id.allow_insequre_layout;
      if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.allow_insequre_layout) != null) {
        missingId = R.id.allow_insequre_title;
        if ((TextView) ViewFinder.findChildViewById(view, R.id.allow_insequre_title) != null) {
          missingId = R.id.btnClose;
          TextView closeButton = (TextView) ViewFinder.findChildViewById(view, R.id.btnClose);
          if (closeButton != null) {
            missingId = R.id.btnExportFile;
            TextView exportFileButton = (TextView) ViewFinder.findChildViewById(view, R.id.btnExportFile);
            if (exportFileButton != null) {
              missingId = R.id.btnLockAndShare;
              TextView lockAndShareButton = (TextView) ViewFinder.findChildViewById(view, R.id.btnLockAndShare);
              if (lockAndShareButton != null) {
                missingId = R.id.cardConfigPass;
                CardView configPassCard = (CardView) ViewFinder.findChildViewById(view, R.id.cardConfigPass);
                if (configPassCard != null) {
                  missingId = R.id.card_expirationDate;
                  CardView expirationDateCard = (CardView) ViewFinder.findChildViewById(view, R.id.card_expirationDate);
                  if (expirationDateCard != null) {
                    missingId = R.id.cardMessageUsers;
                    CardView messageUsersCard = (CardView) ViewFinder.findChildViewById(view, R.id.cardMessageUsers);
                    if (messageUsersCard != null) {
                      missingId = R.id.device_ids_edt;
                      EditText deviceIdsEdit = (EditText) ViewFinder.findChildViewById(view, R.id.device_ids_edt);
                      if (deviceIdsEdit != null) {
                        missingId = R.id.edtDeviceId;
                        EditText deviceIdEdit = (EditText) ViewFinder.findChildViewById(view, R.id.edtDeviceId);
                        if (deviceIdEdit != null) {
                          missingId = R.id.expirationDateEnable;
                          Switch expirationDateSwitch = (Switch) ViewFinder.findChildViewById(view, R.id.expirationDateEnable);
                          if (expirationDateSwitch != null) {
                            missingId = R.id.expireDate;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.expireDate) != null) {
                              missingId = R.id.expire_date_txt;
                              TextView expireDateText = (TextView) ViewFinder.findChildViewById(view, R.id.expire_date_txt);
                              if (expireDateText != null) {
                                missingId = R.id.export_config_file_name;
                                EditText fileNameEdit = (EditText) ViewFinder.findChildViewById(view, R.id.export_config_file_name);
                                if (fileNameEdit != null) {
                                  missingId = R.id.export_config_password;
                                  EditText passwordEdit = (EditText) ViewFinder.findChildViewById(view, R.id.export_config_password);
                                  if (passwordEdit != null) {
                                    missingId = R.id.exportFileLayout;
                                    ScrollView exportFileLayout = (ScrollView) ViewFinder.findChildViewById(view, R.id.exportFileLayout);
                                    if (exportFileLayout != null) {
                                      missingId = R.id.iconClose;
                                      ImageView closeIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.iconClose);
                                      if (closeIcon != null) {
                                        missingId = R.id.imgQrCode;
                                        ImageView qrCodeImage = (ImageView) ViewFinder.findChildViewById(view, R.id.imgQrCode);
                                        if (qrCodeImage != null) {
                                          missingId = R.id.lockAndShareById;
                                          LinearLayout lockAndShareLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.lockAndShareById);
                                          if (lockAndShareLayout != null) {
                                            missingId = R.id.lock_config_switch;
                                            Switch lockConfigSwitch = (Switch) ViewFinder.findChildViewById(view, R.id.lock_config_switch);
                                            if (lockConfigSwitch != null) {
                                              missingId = R.id.msg_for_users_edt;
                                              EditText messageEdit = (EditText) ViewFinder.findChildViewById(view, R.id.msg_for_users_edt);
                                              if (messageEdit != null) {
                                                missingId = R.id.segmentView;
                                                SegmentView segmentView = (SegmentView) ViewFinder.findChildViewById(view, R.id.segmentView);
                                                if (segmentView != null) {
                                                  LinearLayout root = (LinearLayout) view;
                                                  ConfigDialogViews binding = new ConfigDialogViews(root,
                                                      closeButton, exportFileButton, lockAndShareButton,
                                                      configPassCard, expirationDateCard, messageUsersCard,
                                                      deviceIdsEdit, deviceIdEdit, expirationDateSwitch,
                                                      expireDateText, fileNameEdit, passwordEdit, exportFileLayout, closeIcon,
                                                      qrCodeImage, lockAndShareLayout, lockConfigSwitch,
                                                      messageEdit, segmentView);

                                                  ConfigDialog configDialog2 = new ConfigDialog(configsFragment.M());
                                                  configDialog2.setContentView(root);

                                                  // A transparent background and a MATCH_PARENT (-1)
                                                  // size in both directions let the layout draw its
                                                  // own full-screen card. Both are skipped if the
                                                  // dialog has no window.
                                                  Window window = configDialog2.getWindow();
                                                  if (window != null)
                                                    window.setBackgroundDrawable(new ColorDrawable(0));

                                                  Window window2 = configDialog2.getWindow();
                                                  if (window2 != null)
                                                    window2.setLayout(-1, -1);

                                                  configDialog2.setOnShowListener(new DialogShowListener(configDialog2));

                                                  // The dialog is stored on the fragment before
                                                  // anything uses it, so the fragment's close
                                                  // listeners below can reach it. The show further
                                                  // down reads it back from the fragment and skips
                                                  // showing when that field is null.
                                                  configsFragment.shareDialog = configDialog2;

                                                  fileNameEdit.setText(configKey.name);
                                                  deviceIdEdit.addTextChangedListener(new ExportTextWatcher(configKey, binding, configsFragment));
                                                  lockAndShareButton.setOnClickListener(new ServerClickListener(binding, configKey, configsFragment, 3, false));
                                                  closeButton.setOnClickListener(new ConfigsClickListener(configsFragment, 6));
                                                  closeIcon.setOnClickListener(new ConfigsClickListener(configsFragment, 7));
                                                  lockConfigSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(0, binding));

                                                  // Segment 0 is the file export view and segment 1 is
                                                  // lock and share; the segment listener switches the
                                                  // binding between them.
                                                  segmentView.d(0, "Export File (.v2box)");
                                                  segmentView.d(1, "Lock And Share");
                                                  segmentView.setOnSegmentItemSelectedListener(new SegmentSelectListener(binding));

                                                  // The same ref is given to the expiration switch
                                                  // listener and the export button listener, so a date
                                                  // chosen through the switch is seen by the export.
                                                  MutableRef expirationRef = new MutableRef();
                                                  expirationDateSwitch.setOnCheckedChangeListener(new ShareCheckedListener(configsFragment, expirationRef, binding, 0));
                                                  exportFileButton.setOnClickListener(new ConfigClickListener(binding, configKey, configsFragment, expirationRef, 1));

                                                  Dialog shareDialog = configsFragment.shareDialog;
                                                  if (shareDialog != null) {
                                                    shareDialog.show();
                                                  }

                                                  return true;
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }

      // Reports the resource name of the first missing view and returns false without showing any
      // dialog.
      Failures.withMessage("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return false;
    }
    return true;
  }

  /**
   * Decodes the extension after the guard found at rowOffset. The decoder in second is tried
   * first; on DecodeException a two-digit decode is attempted from the end of that same guard. It
   * throws NotFoundException unless two digits are read and their parity pattern matches their
   * value.
   */
  public BarcodeResult decode(int rowNumber, int rowOffset, BitArray row)
    throws NotFoundException
  {
    int[] guardCounters = new int[3];

    int[] startRange = UpcEanReader.findGuardPattern(row, rowOffset, false, extensionBitWidths, guardCounters);

    try
    {
      return ((ValueNode) this.second).decodeRow(rowNumber, row, startRange);
    }
    catch (DecodeException e)
    {
      // The fallback reuses the builder and four counters held in first, so both are reset before
      // use to drop data from an earlier call.
      DiffCallbackWrapper wrapper = (DiffCallbackWrapper) this.first;
      StringBuilder builder = (StringBuilder) wrapper.builder;
      builder.setLength(0);

      int[] counters = (int[]) wrapper.counters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;

      int end = row.size;
      int offset = startRange[1];
      int checkParity = 0;

      for (int x = 0; (x < 2) && (offset < end); x++)
      {
        int digit = UpcEanReader.decodeDigit(row, counters, offset, UpcEanReader.DIGIT_PATTERNS);

        // The digit is taken modulo 10 and offset by 48, the character '0', because values 10 and
        // above denote the same digit in its other parity form.
        builder.append((char) (digit % 10 + 48));

        for (int counter : counters)
        {
          offset += counter;
        }

        if (digit >= 10) {
          // This shift means 1 << (1 - x): the first digit sets bit 1 and the second sets bit 0
          // when read in the other parity form.
          checkParity |= 1 << 1 - x;
        }
        // Between the two digits the offset skips the bars and then the spaces of the separator,
        // so the second digit starts on its first space.
        if (x != 1)
        {
          offset = row.getNextUnset(row.getNextSet(offset));
        }
      }
      if (builder.length() != 2) {
        throw NotFoundException.getInstance();
      }

      // The two-digit value modulo 4 must equal the parity bits. For "13" the remainder 1 requires
      // only the second digit in the other parity form; for "12" neither digit may be.
      if (Integer.parseInt(builder.toString()) % 4 != checkParity)
        throw NotFoundException.getInstance();

      String text = builder.toString();

      EnumMap metadata;
      if (text.length() != 2) {
        metadata = null;
      } else {
        // Stores the two digits as ISSUE_NUMBER metadata, so "07" becomes 7.
        metadata = new EnumMap<>(ResultMetadataType.class);
        metadata.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(text));
      }

      ResultPoint[] resultPoints = new ResultPoint[2];
      float y = rowNumber;
      // The two result points mark the middle of the start guard and the position reached after
      // the last digit, both on rowNumber.
      resultPoints[0] = new ResultPoint((startRange[0] + startRange[1]) / 2.0f, y);
      resultPoints[1] = new ResultPoint(offset, y);

      BarcodeResult result = new BarcodeResult(text, null, resultPoints, BarcodeFormat.UPC_EAN_EXTENSION);

      if (metadata != null) {
        result.putAllMetadata(metadata);
      }
      return result;
    }
  }

  @Override
  public void onConnectionFailed(ConnectionFailure failure)
  {
    // The exception is set while holding the lock of the task in second, so completion happens
    // under the same lock that task uses.
    synchronized (((ConnectionTask) this.second).lock) {
      ((TaskCompletion) this.first).setException(new RuntimeException("Connection failed."));
      return;
    }
  }
  
  /**
   * Builds an annotation descriptor from its serialized form, resolving the class through the
   * module in first. Arguments are read only when some exist, the class did not resolve to an
   * error, it is an annotation class and singleOrNull yields a constructor; otherwise the map is
   * empty.
   */
  public AnnotationDescriptor readAnnotation(ProtoAnnotation annotation, NameResolver nameResolver) {

    annotation.getClass();
    nameResolver.getClass();

    ClassId classId = NameResolverUtils.getClassId(nameResolver, annotation.id);
    ClassDescriptor classDescriptor = ContinuationSupport.findClass((ModuleDescriptor) this.first, classId, (SessionsCallbackHolder) this.second);

    Map map;
    if (annotation.arguments.size() != 0 && !PropertyDefaults.isError(classDescriptor))
    {
      int marker = DescriptorUtils.initMarker;

      if (DescriptorUtils.isKind(classDescriptor, ClassKind.ANNOTATION_CLASS)) {

        Collection collection = classDescriptor.T();
        collection.getClass();

        CallableDescriptor constructor = (ClassConstructorDescriptor) CollectionJoiner.singleOrNull((Iterable) collection);

        if (constructor != null) {

          List parameters = constructor.I();
          parameters.getClass();

          Iterable iterable = (Iterable) parameters;
          int capacity = kotlin.collections.a.K(CollectionSizes.collectionSizeOrDefault(iterable, 10));
          // Capacity is never below 16, even for few parameters.
          int initialCapacity = capacity < 16 ? 16 : capacity;
          LinkedHashMap parametersByName = new LinkedHashMap<>(initialCapacity);

          // Parameters are keyed by name, so each argument is matched by its name, not by
          // position.
          for (Object parameter : iterable) {
            parametersByName.put(((ValueParameterDescriptor) parameter).getName(), parameter);
          }

          List arguments = annotation.arguments;
          arguments.getClass();

          ArrayList namedValues = new ArrayList<>();

          for (ProtoArgument argument : (Iterable<ProtoArgument>) arguments) {

            argument.getClass();

            ValueDescriptor parameter = (ValueParameterDescriptor) parametersByName.get(Name.of(nameResolver.getString(argument.nameId)));
            Object namedValue = null;

            // An argument naming no parameter is dropped. One whose value fails isValidArgument is
            // kept as an ErrorValue naming the actual and expected types, so the mismatch stays
            // visible in the result.
            if (parameter != null) {

              Name name = Name.of(nameResolver.getString(argument.nameId));

              KotlinType type = parameter.getType();
              type.getClass();

              ProtoValue value = argument.value;
              value.getClass();

              BaseWrapper constant = readAnnotationArgument(type, value, nameResolver);

              if (isValidArgument(constant, type, value)) {
                namedValue = constant;
              }

              if (namedValue == null) {
                String message = "Unexpected argument value: actual type " + value.type + " != expected type " + type;
                namedValue = new ErrorValue(message);
              }

              namedValue = new NamedValue(name, namedValue);
            }

            if (namedValue != null)
              namedValues.add(namedValue);
          }

          map = kotlin.collections.a.O(namedValues);
        } else {
          map = EmptyMap.INSTANCE;
        }
      } else {
        map = EmptyMap.INSTANCE;
      }
    } else {
      map = EmptyMap.INSTANCE;
    }

    KotlinTypeDelegate defaultType = classDescriptor.i0();
    NoSource source = SourceElement.h0;

    return new AnnotationDescriptor(defaultType, map, source);
  }

  /**
   * Checks that a read constant fits the expected type. Kinds other than CLASS and ARRAY need the
   * constant's type in the module to equal expectedType exactly. Arrays must be an ArrayHolder
   * with as many elements as the serialized array, an element type derived from expectedType, and
   * every element valid in turn. Otherwise the mismatch is reported through withValue and false is
   * returned.
   */
  public boolean isValidArgument(BaseWrapper constant, KotlinType expectedType, ProtoValue value) {

    ModuleDescriptor moduleDescriptor = (ModuleDescriptor) this.first;

    ValueKind valueKind = value.type;

    if (valueKind != ValueKind.CLASS) {

      if (valueKind != ValueKind.ARRAY) {
        return Intrinsics.areEqual(constant.getType(moduleDescriptor), expectedType);
      }

      if (constant instanceof ArrayHolder) {
        Object elements = ((ArrayHolder) constant).values;

        if (((List) elements).size() == value.arrayElements.size()) {

          KotlinType elementType = moduleDescriptor.Y().g(expectedType);
          if (elementType == null) {
            return false;
          }

          Collection collection = (Collection) elements;
          collection.getClass();

          // The indices run from 0 to size - 1, so an empty array yields no indices and is
          // accepted without the element type being used.
          IntProgression indices = new IntRange(0, collection.size() - 1, 1);
          if (indices instanceof Collection && ((Collection) indices).isEmpty()) {
            return true;
          }

          Iterator iterator = indices.iterator();
          BaseWrapper element;
          ProtoValue elementValue;
          // Stops at the first element that fails, returning false; reaching the end returns true.
          do {
            if (!((IntProgressionIterator) iterator).hasNext) {
              return true;
            }
            int nextInt = ((IntIterator) iterator).nextInt();
            element = (BaseWrapper) ((List) elements).get(nextInt);
            elementValue = (ProtoValue) value.arrayElements.get(nextInt);
            elementValue.getClass();
          } while (isValidArgument(element, elementType, elementValue));

          return false;
        }
      }

      Failures.withValue(constant, "Deserialized ArrayValue should have the same number of elements as the original array value: ");
      return false;
    }

    // For CLASS values a non-class expected type is accepted as is; a class one passes only when
    // it has the CLASS_REFERENCE name.
    ClassifierDescriptor classifier = expectedType.getConstructor().getDescriptor();

    ClassDescriptor classDescriptor;
    if (classifier instanceof ClassDescriptor)
      classDescriptor = (ClassDescriptor) classifier;
    else
      classDescriptor = null;

    if (classDescriptor == null) {
      return true;
    }

    Name builtInName = AnnotationChecker.NAME;
    if (AnnotationChecker.hasFqName(classDescriptor, StandardNames.CLASS_REFERENCE)) {
      return true;
    }
    return false;
  }

  /**
   * Returns the slot for index, or else the nearest filled slot up to 4 positions away, checking
   * below before above at each distance: index 10 in a range starting at 0 checks 10, 9, 11, 8,
   * 12, and so on to 6 and 14. It returns null if none is found, and an index outside the range
   * throws ArrayIndexOutOfBoundsException on the first read.
   */
  public Slot findNearest(int index)
  {
    Slot[] slots = (Slot[]) this.second;
    Slot slot = slots[toIndex(index)];
    if (slot != null)
      return slot;

    for (int i = 1; i < 5; i++)
    {
      int j = toIndex(index) - i;
      if (j >= 0)
      {
        Slot before = slots[j];
        if (before != null)
          return before;
      }
      j = toIndex(index) + i;
      if (j < slots.length)
      {
        Slot after = slots[j];
        if (after != null)
          return after;
      }
    }
    return null;
  }

  /**
   * Returns a stable id per key, handing out counter values in order of first request: a, b, a
   * gives 0, 1, 0. A known key is read without locking.
   */
  public int getOrAddId(String key) {

    ConcurrentHashMap map = (ConcurrentHashMap) this.first;
    map.getClass();

    Integer existing = (Integer) map.get(key);
    if (existing != null) {
      return existing;
    }

    int id;
    // The second lookup inside the lock makes two threads asking for the same new key get one id,
    // and stops the counter from being used twice for it.
    synchronized (map) {

      Integer again = (Integer) map.get(key);

      if (again != null) {
        id = again;
      } else {
        id = ((AtomicInteger) this.second).getAndIncrement();
        map.putIfAbsent(key, id);
      }
    }

    return id;
  }

  /**
   * Returns the provider registered under the SavedStateHandlesProvider key, or null if there is
   * none. The scan holds the same lock that registerSavedStateProvider uses.
   */
  public SavedStateRegistry.SavedStateProvider findSavedStateProvider() {

    SavedStateOwnerHelper bf = (SavedStateOwnerHelper) this.first;

    synchronized (bf.lock) {

      Iterator iterator = bf.providers.entrySet().iterator();
      SavedStateRegistry.SavedStateProvider provider;

      do {
        boolean hasNext = iterator.hasNext();
        provider = null;
        if (!hasNext)
          return provider;

        Map.Entry entry = (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        SavedStateRegistry.SavedStateProvider value = (SavedStateRegistry.SavedStateProvider) entry.getValue();

        if (Intrinsics.areEqual(key, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
          provider = value;
        }
      } while (provider == null);

      return provider;
    }
  }

  @Override
  public String toString() {

    switch (kind) {

      // Kind 9 renders one line per slot with a right-aligned index and the slot's left and right
      // values, such as "  2:   5|  7"; empty slots show the index only. The formatter is closed
      // on both paths, and a close failure during an error is added as suppressed.
      case 9: {
        Formatter formatter = new Formatter();
        String result;

        try {
          Slot[] slots = (Slot[]) this.second;
          int index = -1;

          for (Slot slot : slots) {
            if (slot == null) {
              formatter.format("%3d:    |   %n", ++index);
            } else {
              formatter.format("%3d: %3d|%3d%n", ++index, slot.left, slot.right);
            }
          }

          result = formatter.toString();
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            try {
              formatter.close();
            } catch (Throwable e1) {
              e.addSuppressed(e1);
            }
          }
        }

        formatter.close();
        return result;
      }

      // Kind 14 prints the string held in first.
      case 14:
        return (String) this.first;

      default:
        return super.toString();
    }
  }

  /**
   * Converts an absolute index into a slot offset: a range starting at 3 maps index 5 to 2.
   */
  public int toIndex(int index) {
    return index - ((IndexRange) this.first).start;
  }

  public void clearCache() {
    ((SparseIntArray) this.first).clear();
  }

  /**
   * Reads one constraint set from the parser and stores it in second under the id from the first
   * "id" attribute. It returns right after that attribute is handled; without one nothing is
   * stored.
   */
  public void parseConstraintSet(Context context, XmlResourceParser parser) {
    ConstraintSetParser constraintSet = new ConstraintSetParser();
    int attributeCount = parser.getAttributeCount();
    for (int i = 0; i < attributeCount; i++) {
      String key = parser.getAttributeName(i);
      String value = parser.getAttributeValue(i);
      if ((key != null) && (value != null) && ("id".equals(key)))
      {
        int id;
        // A value with a slash such as "@+id/name" is looked up as an id resource by the part
        // after the slash. Other values such as "x25" are parsed from the second character, giving
        // 25, where a non-number throws NumberFormatException. A one-character value is logged as
        // an error and keeps id -1.
        if (value.contains("/")) {
          String idName = value.substring(value.indexOf('/') + 1);
          id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        } else {
          id = -1;
        }
        if (id == -1)
        {
          if (value.length() > 1) {
            id = Integer.parseInt(value.substring(1));
          } else {
            Log.e("ConstraintLayoutStates", "error in parsing id");
          }
        }
        try {
          ConstraintDelta constraintDelta = null;
          parse:
          for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {

            // Event types follow XmlPullParser: 0 is the start of the document, 1 its end, 2 a
            // start tag and 3 an end tag.
            if (eventType != 0) {
              if (eventType == 2) {
                switch (parser.getName()) {
                  // Layout, Motion, PropertySet, Transform and custom entries fill the constraint
                  // opened by an enclosing tag. Outside one they throw a RuntimeException that
                  // gives the parser line.
                  case "Layout": {
                    if (constraintDelta == null) {
                      throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                    }
                    constraintDelta.layout.fill(context, Xml.asAttributeSet(parser));
                    break;
                  }
                  case "Motion": {
                    if (constraintDelta == null) {
                      throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                    }
                    constraintDelta.motion.fill(context, Xml.asAttributeSet(parser));
                    break;
                  }
                  case "ConstraintOverride": {
                    constraintDelta = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(parser), true);
                    break;
                  }
                  case "PropertySet": {
                    if (constraintDelta == null) {
                      throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                    }
                    constraintDelta.propertySet.fill(context, Xml.asAttributeSet(parser));
                    break;
                  }
                  case "Transform": {
                    if (constraintDelta == null) {
                      throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                    }
                    constraintDelta.transform.fill(context, Xml.asAttributeSet(parser));
                    break;
                  }
                  // Guideline and Barrier open a constraint like Constraint does, then mark it as
                  // a guideline or set helper type 1.
                  case "Guideline": {
                    constraintDelta = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(parser), false);
                    constraintDelta.layout.isGuideline = true;
                    break;
                  }
                  case "Barrier": {
                    constraintDelta = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(parser), false);
                    constraintDelta.layout.helperType = 1;
                    break;
                  }
                  case "Constraint": {
                    constraintDelta = ConstraintSetParser.createConstraint(context, Xml.asAttributeSet(parser), false);
                    break;
                  }
                  case "CustomMethod":
                  case "CustomAttribute": {
                    if (constraintDelta == null) {
                      throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                    }
                    ConstraintSupport.parseCustomAttributes(context, parser, constraintDelta.customAttributes);
                    break;
                  }
                  default:
                    break;
                }
              } else if (eventType == 3) {
                // End tags are matched case-insensitively. Closing a constraint, guideline or
                // override stores it by view id and clears the current one; closing the constraint
                // set stops the loop.
                switch (parser.getName().toLowerCase(Locale.ROOT)) {
                  case "guideline":
                  case "constraint":
                  case "constraintoverride": {
                    constraintSet.constraints.put(constraintDelta.viewId, constraintDelta);
                    constraintDelta = null;
                    break;
                  }
                  case "constraintset":
                    break parse;
                  default:
                    break;
                }
              }
            } else {
              parser.getName();
            }
          }
        } catch (XmlPullParserException e) {
          // Parse errors are logged and the loop stops, but the partly filled set is still stored
          // under the id.
          Log.e("ConstraintSet", "Error parsing XML resource", e);
        } catch (IOException e) {
          Log.e("ConstraintSet", "Error parsing XML resource", e);
        }
        ((SparseArray) this.second).put(id, constraintSet);
        return;
      }
    }
  }
  
  /**
   * Clears one flag on the view holder's record and returns the matching info: 4 gives preInfo, 8
   * gives postInfo. It returns null when there is no record or the bit is not set. With flags 12,
   * consuming 4 leaves 8 and keeps the record; consuming 8 then leaves 0, so the record is removed
   * from the map, reset and returned to the pool.
   */
  public AnimationInfo consumeFlag(ViewHolderBase viewHolder, int flag)
  {
    ViewInfoMap infoMap = (ViewInfoMap) this.first;
    int index = infoMap.indexOfKey(viewHolder);
    if (index >= 0)
    {
      ViewInfoRecord record = (ViewInfoRecord) infoMap.valueAt(index);
      if (record != null)
      {
        int flags = record.flags;
        if ((flags & flag) != 0)
        {
          int remaining = record.flags = flags & ~flag;
          AnimationInfo info;
          if (flag == 4) {
            info = record.preInfo;
          }
          else
          {
            // Any flag other than 4 or 8 is reported as an argument error and returns null, after
            // its bit was already cleared above.
            if (flag != 8)
            {
              Logger2.reportArgument("Must provide flag PRE or POST");
              return null;
            }
            info = record.postInfo;
          }
          if ((remaining & 0xC) == 0)
          {
            infoMap.removeAt(index);

            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            ViewInfoRecord.POOL.release(record);
          }
          return info;
        }
      }
    }

    return null;
  }

  /**
   * Takes a pooled record when the holder has none, then sets postInfo and bit 8, leaving any pre
   * information and other bits untouched.
   */
  public void putEntry(ViewHolderBase viewHolder, AnimationInfo postInfo)
  {
    ViewInfoMap infoMap = (ViewInfoMap) this.first;
    ViewInfoRecord record = (ViewInfoRecord) infoMap.get(viewHolder);
    if (record == null)
    {
      record = ViewInfoRecord.obtain();
      infoMap.put(viewHolder, record);
    }

    record.postInfo = postInfo;
    record.flags |= 8;
  }

  /**
   * Each key can be registered once. A second registration throws IllegalArgumentException under
   * the lock, so the first provider stays in place.
   */
  public void registerSavedStateProvider(String key, SavedStateRegistry.SavedStateProvider provider)
  {
    provider.getClass();

    SavedStateOwnerHelper bf = (SavedStateOwnerHelper) this.first;

    synchronized (bf.lock) {

      if (!bf.providers.containsKey(key)) {
        bf.providers.put(key, provider);
        return;
      }

      String msg = "SavedStateProvider with the given key is already registered";
      throw new IllegalArgumentException(msg);
    }
  }

  /**
   * Returns the restored bundle for key at most once, removing it after it is read. It is allowed
   * only after restore; before that, reportState is called and null is returned.
   */
  public Bundle consumeRestoredState(String key)
  {
    SavedStateOwnerHelper bf = (SavedStateOwnerHelper) this.first;

    if (bf.restored)
    {
      Bundle restoredState = bf.restoredState;
      if (restoredState == null)
        return null;

      Bundle state = null;

      // A key that is present but maps to no bundle is treated as an error. A missing key yields
      // null.
      if (restoredState.containsKey(key))
      {
        state = restoredState.getBundle(key);

        if (state == null) {
          PrefsProvider.throwMissingValue(key);
          throw null;
        }
      }
      restoredState.remove(key);

      // Once every key has been consumed the restored bundle is dropped, so later calls return
      // null at the early check.
      if (restoredState.isEmpty())
        bf.restoredState = null;

      return state;
    }

    Logger2.reportState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");

    return null;
  }
}
