/*
 * Plays one of many unrelated roles, chosen at construction: kind records the role and payload
 * holds the one object that role works on. Most methods ignore kind and just cast payload to the
 * type they need, so each method works only on an instance built with a matching payload; any
 * other payload throws ClassCastException. The roles include interleaved error-correction
 * decoding, building Kotlin reflection references from descriptors, a typed key/value map, a
 * product list builder, a WebView message listener, image-to-barcode decoding, menu hover and sort
 * handling, scroll flinging, window insets and timed signal collection. Only c and onFailure
 * branch on kind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat$CameraCharacteristicsCompatImpl;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter$Resolver;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.widget.NestedScrollView;
import androidx.work.impl.WorkDatabase;

import coil3.Image;
import coil3.target.Target;

import com.google.android.gms.internal.ads.zzfye;
import com.google.android.gms.internal.ads.zzghg;
import com.google.android.gms.internal.ads.zzgim;
import com.google.android.gms.internal.ads.zzgmd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import dev.pribevia.v2box.ui.configs.ConfigsFragment;

import io.github.g00fy2.quickie.QRScannerActivity;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.utils.DFS$Neighbors;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public class TaggedHolder implements WebMessageListenerBoundaryInterface, OnApplyWindowInsetsListener, CameraCharacteristicsCompat$CameraCharacteristicsCompatImpl, BarcodeCallback, MenuItemHoverListener, MenuBuilder$Callback, DeclarationDescriptorVisitor, PreviewCallback, FutureCallback, ClassDataFinder, AsyncFunction, DFS$Neighbors, CallbackToFutureAdapter$Resolver, DifferentialMotionFlingTarget, Target {
    public static TaggedHolder sharedInstance;
    public static final Object lock = new Object();
    // Selects which role this instance plays and how payload is interpreted
    public final int kind;
    /**
     * The object the current role works on; its type depends on kind or on the constructor used.
     * It is null for kind 20 and after the (int, boolean) constructor, and it is not final because
     * setProducts replaces it.
     */
    public Object payload;

    /**
     * Kinds 12, 17 and 20 get their own payload. Every other kind, 0 included, starts with an
     * empty LinkedHashMap, which is the map putAll fills.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                // This TaggedRecord is the decoder that decodeInterleaved casts payload to and
                // calls.
                this.payload = new TaggedRecord(27, GaloisFields.defaultField);
                return;
            case 17:
                // The quirk is looked up by its class in the shared registry and cast to that
                // class.
                this.payload = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            case 20:
                this.payload = null;
                return;
            default:
                this.payload = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Kind 1: builds a component from the config, context and options and keeps the
     * SignalCollector it supplies. fetchWithTimeout, fetchForView and forwardTouchEvent all read
     * that collector.
     */
    public TaggedHolder(Context context, SignalConfig config, com.google.android.gms.internal.ads.u4 options) {
        this.kind = 1;
        com.google.android.gms.internal.ads.v4 component = new com.google.android.gms.internal.ads.v4(config, context, options);
        this.payload = (SignalCollector) component.m.b();
    }

    /**
     * Kind 22: the database that queryCount runs its query against.
     */
    public TaggedHolder(WorkDatabase workDatabase) {
        this.kind = 22;
        this.payload = workDatabase;
    }

    /**
     * Kind 19: keeps only the CaptureSessionOnClosedNotCalledQuirk taken from the given quirk set.
     */
    public TaggedHolder(QuirkSet quirks) {
        this.kind = 19;
        this.payload = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * Kind 16: wraps the field in a new EditTextHelper.
     */
    public TaggedHolder(EditText editText) {
        this.kind = 16;
        this.payload = new EditTextHelper(editText);
    }

    /**
     * Used by every role whose payload is passed in directly, such as the visitors, menu handlers
     * and listeners. No check ties the payload's type to kind.
     */
    public TaggedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Leaves payload null. The boolean only selects this overload and is not stored.
     */
    public TaggedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Constructors are handled as functions and produce a FunctionRef, as getters and setters do
     * below.
     */
    @Override
    public Object M(ConstructorNode node, Object data) {
        return visitFunctionDescriptor(node, data);
    }

    /**
     * Declarations that are neither functions nor properties yield null, so the visitor's caller
     * gets no reference for them.
     */
    @Override
    public Object Q(PackageFragmentNode node, Object data) {
        return null;
    }

    @Override
    public Object S(PackageViewNode node, Object data) {
        return null;
    }

    @Override
    public Object Z(TypeParameterNode node, Object data) {
        return null;
    }

    /**
     * setProducts must run first, so that payload holds a FrozenList. While payload is still null
     * the error goes to Require.fail, and null is returned if that call returns. The new
     * TaggedRecord is given this builder, not the list.
     */
    public TaggedRecord build() {
        if (((FrozenList) this.payload) == null) {
            Require.fail("Product list must be set to a non empty list.");
            return null;
        }
        return new TaggedRecord(this);
    }

    /**
     * The wrapped Function runs at once on the calling thread, and its result is wrapped in an
     * already completed future. An exception thrown by the function reaches the caller directly
     * and does not go into the future.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        return CoreUtils.immediate(((Function) this.payload).apply(obj));
    }

    /**
     * Gives the direct supertypes of a class descriptor as class descriptors, for use as graph
     * neighbours. Each supertype's classifier is passed through a() and kept only if the result is
     * a ClassDescriptor. The mapper may replace it; when the mapper returns null, the unmapped
     * descriptor is kept. Classifiers that are not classes are dropped.
     */
    @Override
    public Iterable b(Object obj) {
        ClassMapper mapper = (ClassMapper) this.payload;
        Collection supertypes = ((ClassDescriptor) obj).s().a();
        ArrayList result = new ArrayList();
        Iterator it = supertypes.iterator();
        while (it.hasNext()) {
            ClassifierDescriptor classifier = ((TypeNode) it.next()).getConstructor().b();
            ClassifierDescriptor original = classifier == null ? null : classifier.a();
            ClassDescriptor classDescriptor = original instanceof ClassDescriptor ? (ClassDescriptor) original : null;
            ClassDescriptor mapped = classDescriptor == null ? null : mapper.map(classDescriptor);
            if (mapped == null) {
                mapped = classDescriptor;
            }
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    /**
     * Success callback. Only kind 14 acts: it completes the ResultCompleter with a copy of the
     * list, so later changes to the source list do not reach the result. All other kinds ignore
     * success.
     */
    @Override
    public void c(Object obj) {
        switch (this.kind) {
            case 14: {
                List list = (List) obj;
                ArrayList copy = new ArrayList<>(list);
                ((ResultCompleter) this.payload).set(copy);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Builds a function reference bound to the DeclarationContainer held in payload.
     */
    @Override
    public Object visitFunctionDescriptor(FunctionDescriptor functionDescriptor, Object data) {
        return new FunctionRef((DeclarationContainer) this.payload, functionDescriptor);
    }

    /**
     * When a menu closes, any hover callbacks that p posted with that menu as token are dropped,
     * so a delayed hover cannot fire after the close.
     */
    @Override
    public void d(MenuModel menu, MenuItem item) {
        ((androidx.appcompat.view.menu.b) this.payload).t0.removeCallbacksAndMessages(menu);
    }

    /**
     * Decodes one block in place. Mode 0 uses every byte of the dataCount + ecCount range. Modes 1
     * and 2 take only the even or the odd positions (j % 2 == mode - 1) and halve both the
     * codeword count and the ec count. Example: with dataCount 10, ecCount 6 and mode 2, total is
     * 16, the array holds 8, positions 1, 3, ..., 15 fill codewords 0 to 7, and decode receives an
     * ec count of 3. The return value is decode's result.
     */
    public int decodeInterleaved(byte[] bytes, int offset, int dataCount, int ecCount, int mode) throws ChecksumError {
        int total = dataCount + ecCount;
        int[] codewords = new int[total / (mode == 0 ? 1 : 2)];
        int i = 0;
        for (int j = 0; j < total; j++) {
            // j / 2 packs the selected interleaved positions into consecutive codeword slots. The
            // & 255 reads each signed byte as 0..255.
            if (mode == 0 || j % 2 == mode - 1) {
                codewords[j / (mode != 0 ? 2 : 1)] = bytes[j + offset] & 255;
            }
        }
        int corrected;
        try {
            corrected = ((TaggedRecord) this.payload).decode(codewords, ecCount / (mode == 0 ? 1 : 2));
        } catch (CorrectionException unused) {
            throw ChecksumError.getInstance();
        }
        // Only the first dataCount positions are written back, using the same position selection
        // as when reading. The error-correction bytes in the buffer stay as they were read.
        while (i < dataCount) {
            if (mode == 0 || i % 2 == mode - 1) {
                bytes[i + offset] = (byte) codewords[i / (mode != 0 ? 2 : 1)];
            }
            i++;
        }
        return corrected;
    }

    /**
     * Passes a TaskCountQuery, built from this holder and i, to the database and unboxes the
     * Number it returns as an int.
     */
    public int queryCount(int i) {
        return ((Number) ((WorkDatabase) this.payload).n(new TaskCountQuery(this, i))).intValue();
    }

    /**
     * Kind 14 fails the completer only on a timeout. Any other failure resolves it with an empty
     * list, so callers see timeouts as the only error. Every other kind closes its
     * CloseableResource payload on failure.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 14:
                if (th instanceof TimeoutException) {
                    ((ResultCompleter) this.payload).setException(th);
                    return;
                } else {
                    ((ResultCompleter) this.payload).set(Collections.EMPTY_LIST);
                    return;
                }
            default:
                ((CloseableResource) this.payload).close();
                return;
        }
    }

    /**
     * Reads open while holding the session's lock. Only an open session gets the preview-failed
     * message on its handler; when the session is closed the failure is dropped.
     */
    public void notifyPreviewFailed() {
        synchronized (((CameraSession) this.payload).lock) {
            CameraSession session = (CameraSession) this.payload;
            if (session.open) {
                ((Handler) session.handler).obtainMessage(dev.pribevia.v2box.R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    /**
     * Advertises listener support and array-buffer messages. onPostMessage still reads the
     * array-buffer payload only when WebFeatures reports that feature as supported.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * A zero velocity is refused and returns false. For any other value, the running scroll
     * animation is stopped first so the new fling starts from rest. The velocity is then truncated
     * to an int and passed to the scroll view.
     */
    @Override
    public boolean startDifferentialMotionFling(float f) {
        if (f != 0.0f) {
            stopDifferentialMotionFling();
            ((NestedScrollView) this.payload).d((int) f);
            return true;
        }
        return false;
    }

    /**
     * The reference class is chosen by mutability and receiver count. A dispatch receiver and an
     * extension receiver each add one, so the count is 0 to 2. Example: a mutable extension
     * property declared inside a class has both receivers, so the count is 2 and
     * MutablePropertyRef2 is built.
     */
    @Override
    public Object h0(PropertyNode property, Object data) {
        DeclarationContainer container = (DeclarationContainer) this.payload;
        int receivers = (property.dispatchReceiver != null ? 1 : 0) + (property.extensionReceiver != null ? 1 : 0);
        if (property.mutable) {
            if (receivers == 0) {
                return new MutablePropertyRef0(container, property);
            }
            if (receivers == 1) {
                return new MutablePropertyRef1(container, property);
            }
            if (receivers == 2) {
                return new MutablePropertyRef2(container, property);
            }
        } else {
            if (receivers == 0) {
                return new PropertyRef0(container, property);
            }
            if (receivers == 1) {
                return new PropertyRef1(container, property);
            }
            if (receivers == 2) {
                return new PropertyRef2(container, property);
            }
        }
        Errors.unsupported(property, "Unsupported property: ");
        return null;
    }

    /**
     * Copies entries into the LinkedHashMap payload. Keys keep their first insertion position, a
     * repeated key overwrites the old value, and null values are stored as null. Values of the
     * listed scalar, String and boxed array classes are stored unchanged. Primitive arrays are
     * boxed element by element first.
     */
    public void putAll(HashMap values) {
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Object stored = null;
            if (value != null) {
                KClass type = ClassRefs.factory.classOf(value.getClass());
                // A value of any listed class skips the conversion below. Anything else must be
                // one of the six primitive array classes.
                if (!type.equals(ClassRefs.factory.classOf(Boolean.TYPE)) && !type.equals(ClassRefs.factory.classOf(Byte.TYPE)) && !type.equals(ClassRefs.factory.classOf(Integer.TYPE)) && !type.equals(ClassRefs.factory.classOf(Long.TYPE)) && !type.equals(ClassRefs.factory.classOf(Float.TYPE)) && !type.equals(ClassRefs.factory.classOf(Double.TYPE)) && !type.equals(ClassRefs.factory.classOf(String.class)) && !type.equals(ClassRefs.factory.classOf(Boolean[].class)) && !type.equals(ClassRefs.factory.classOf(Byte[].class)) && !type.equals(ClassRefs.factory.classOf(Integer[].class)) && !type.equals(ClassRefs.factory.classOf(Long[].class)) && !type.equals(ClassRefs.factory.classOf(Float[].class)) && !type.equals(ClassRefs.factory.classOf(Double[].class)) && !type.equals(ClassRefs.factory.classOf(String[].class))) {
                    if (type.equals(ClassRefs.factory.classOf(boolean[].class))) {
                        boolean[] source = (boolean[]) value;
                        String ignored = TypeNames.tag;
                        Boolean[] boxed = new Boolean[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = source[i];
                        }
                        value = boxed;
                    } else if (type.equals(ClassRefs.factory.classOf(byte[].class))) {
                        byte[] source = (byte[]) value;
                        String ignored = TypeNames.tag;
                        Byte[] boxed = new Byte[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Byte.valueOf(source[i]);
                        }
                        value = boxed;
                    } else if (type.equals(ClassRefs.factory.classOf(int[].class))) {
                        int[] source = (int[]) value;
                        String ignored = TypeNames.tag;
                        Integer[] boxed = new Integer[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Integer.valueOf(source[i]);
                        }
                        value = boxed;
                    } else if (type.equals(ClassRefs.factory.classOf(long[].class))) {
                        long[] source = (long[]) value;
                        String ignored = TypeNames.tag;
                        Long[] boxed = new Long[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Long.valueOf(source[i]);
                        }
                        value = boxed;
                    } else if (type.equals(ClassRefs.factory.classOf(float[].class))) {
                        float[] source = (float[]) value;
                        String ignored = TypeNames.tag;
                        Float[] boxed = new Float[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Float.valueOf(source[i]);
                        }
                        value = boxed;
                    } else if (type.equals(ClassRefs.factory.classOf(double[].class))) {
                        double[] source = (double[]) value;
                        String ignored = TypeNames.tag;
                        Double[] boxed = new Double[source.length];
                        for (int i = 0; i < source.length; i++) {
                            boxed[i] = Double.valueOf(source[i]);
                        }
                        value = boxed;
                    } else {
                        // Any other type ends the whole call. Keys visited earlier stay in the map
                        // and later ones are not added; which keys those are depends on HashMap
                        // iteration order.
                        Failures.invalidType("Key ", key, " has invalid type ", type);
                        return;
                    }
                }
                stored = value;
            }
            ((LinkedHashMap) this.payload).put(key, stored);
        }
    }

    @Override
    public Object j(ClassNode node, Object data) {
        return null;
    }

    /**
     * Hands the completer to the CombinedListFuture. Checks.state rejects a second call once one
     * is attached. The returned string is only a label built from this holder's toString.
     */
    @Override
    public Object j0(ResultCompleter completer) {
        CombinedListFuture future = (CombinedListFuture) this.payload;
        Checks.state("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * Returns the scroll view's vertical scroll factor with its sign flipped.
     */
    @Override
    public float k() {
        return -((NestedScrollView) this.payload).getVerticalScrollFactorCompat();
    }

    @Override
    public Object k0(TypeAliasNode node, Object data) {
        return null;
    }

    /**
     * An empty list goes to Require.fail. Products of type play_pass_subs are left out of the type
     * check, so they may be mixed with one other type, but two or more other types fail. Example:
     * types subs, play_pass_subs, subs give the set {subs} of size 1, and the whole list,
     * play_pass_subs entry included, is stored as a FrozenList.
     */
    public void setProducts(List list) {
        if (list.isEmpty()) {
            Require.fail("Product list cannot be empty.");
            return;
        }
        HashSet productTypes = new HashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductEntry product = (ProductEntry) it.next();
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() <= 1) {
            this.payload = FrozenList.copyOf(list);
        } else {
            Require.fail("All products should be of the same product type.");
        }
    }

    /**
     * Either sort choice sets the label, stores SORT_BY_PING in the private CONFIGS_SETTINGS
     * preferences and reloads the list through the view model. apply() writes to disk in the
     * background, so the reload does not wait for it. True marks the item as handled; other ids
     * return false so default handling runs.
     */
    @Override
    public boolean m(MenuModel menu, MenuItem item) {
        ConfigsFragment fragment = (ConfigsFragment) this.payload;
        int itemId = item.getItemId();
        if (itemId == dev.pribevia.v2box.R.id.sortByCreatedAtMenuItem) {
            fragment.getBinding().sortLabel.setText(fragment.getString(dev.pribevia.v2box.R.string.txt_configFragment_createdAt));
            SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("CONFIGS_SETTINGS", 0).edit();
            editor.putBoolean("SORT_BY_PING", false);
            editor.apply();
            ConfigListActions.reload(fragment.getViewModel(), null, false, null, 31);
            return true;
        }
        if (itemId == dev.pribevia.v2box.R.id.sortByPingMenuItem) {
            fragment.getBinding().sortLabel.setText(fragment.getString(dev.pribevia.v2box.R.string.txt_configFragment_ping));
            SharedPreferences.Editor editor = fragment.requireContext().getSharedPreferences("CONFIGS_SETTINGS", 0).edit();
            editor.putBoolean("SORT_BY_PING", true);
            editor.apply();
            ConfigListActions.reload(fragment.getViewModel(), null, false, null, 31);
            return true;
        }
        return false;
    }

    @Override
    public Object n(GetterNode node, Object data) {
        return visitFunctionDescriptor(node, data);
    }

    /**
     * On each insets change the dialog's InsetsCallback is replaced. The old one is removed from
     * the behavior's callback list, and a new one built from the sheet view and the new insets is
     * attached to the window. The new one is then added to the list only if it is not already
     * there. The insets are returned unchanged, so nothing is consumed here.
     */
    @Override
    public InsetsSnapshot n0(View view, InsetsSnapshot insets) {
        SheetDialog dialog = (SheetDialog) this.payload;
        InsetsCallback previous = dialog.insetsCallback;
        if (previous != null) {
            dialog.behavior.a0.remove(previous);
        }
        (dialog.insetsCallback = new InsetsCallback(dialog.sheetView, insets)).attach(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        InsetsCallback current = dialog.insetsCallback;
        ArrayList callbacks = behavior.a0;
        if (!callbacks.contains(current)) {
            callbacks.add(current);
        }
        return insets;
    }

    @Override
    public Object o(ModuleNode node, Object data) {
        return null;
    }

    @Override
    public Object o0(ValueParameterNode node, Object data) {
        return null;
    }

    /**
     * Load start and load errors are ignored; only onSuccess acts.
     */
    @Override
    public void onError(Image image) {
    }

    /**
     * Wraps the raw handlers in boundary interfaces and turns each port into a PortHolder. With
     * array-buffer support, payload type 0 is read as a string and type 1 as an array buffer, and
     * any other type gives null, which drops the message. Without that support the data is read as
     * a string.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyHandler) {
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface) BoundaryProxies.wrap(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] ports = message.getPorts();
        PortHolder[] portHolders = new PortHolder[ports.length];
        for (int i = 0; i < ports.length; i++) {
            PortHolder portHolder = new PortHolder(7, false);
            portHolder.target = (WebMessagePortBoundaryInterface) BoundaryProxies.wrap(WebMessagePortBoundaryInterface.class, ports[i]);
            portHolders[i] = portHolder;
        }
        MessageData messageData;
        if (WebFeatures.arrayBufferMessages.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface) BoundaryProxies.wrap(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            int payloadType = messagePayload.getType();
            if (payloadType == 0) {
                messageData = new MessageData(messagePayload.getAsString());
            } else if (payloadType == 1) {
                messageData = new MessageData(messagePayload.getAsArrayBuffer());
            } else {
                messageData = null;
            }
        } else {
            messageData = new MessageData(message.getData());
        }
        if (messageData != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryProxies.wrap(JsReplyProxyBoundaryInterface.class, replyHandler);
            ReplyPeer replyPeer = (ReplyPeer) replyProxy.getOrCreatePeer(new PeerFactory(2, replyProxy));
            JsBridge bridge = (JsBridge) ((ListenerHolder) this.payload).value;
            int dataType = messageData.type;
            // Only string messages go on to parsing; any other data type throws
            // IllegalStateException.
            if (dataType != 0) {
                throw new IllegalStateException(Strings.concat(new StringBuilder("Wrong data accessor type detected. "), dataType != 0 ? dataType != 1 ? "Unknown" : "ArrayBuffer" : "String", " expected, but got String"));
            }
            String text = messageData.text;
            try {
                // The text must be a JSON object with a string "method" and an object "data".
                // Otherwise the JSONException is logged and the message is ignored.
                JSONObject jsonObject = new JSONObject(text);
                ((zzfye) bridge.handler).f(jsonObject.getString("method"), jsonObject.getJSONObject("data"));
            } catch (JSONException e) {
                AdLog.error("Error parsing JS message", e);
            }
        }
    }

    @Override
    public void onStart(Image image) {
    }

    /**
     * The image's own bitmap is reused only if the image is a BitmapImage whose bitmap has the
     * required width, height and config. Otherwise the image is drawn onto a new bitmap. An
     * unknown config falls back to ARGB_8888.
     */
    @Override
    public void onSuccess(Image image) {
        int width = image.getWidth();
        int height = image.e();
        boolean isBitmapImage = image instanceof BitmapImage;
        Bitmap.Config config;
        if (isBitmapImage) {
            config = ((BitmapImage) image).bitmap.getConfig();
        } else {
            config = null;
        }
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap bitmap;
        // When the short-circuit reaches the size check, it also assigns the reused bitmap. Any
        // mismatch leads to the freshly drawn copy instead.
        if (!isBitmapImage || (bitmap = ((BitmapImage) image).bitmap).getWidth() != width || bitmap.getHeight() != height || bitmap.getConfig() != config) {
            bitmap = Bitmap.createBitmap(width, height, config);
            image.b(new Canvas(bitmap));
        }
        // Decodes on the computation dispatcher using the activity's barcode formats. The result
        // goes to the activity's onSuccess(String) and any error to its onFailure(Throwable), both
        // bound through MethodRef.
        QRScannerActivity activity = (QRScannerActivity) this.payload;
        int[] formats = activity.S0;
        MethodRef successCallback = new MethodRef(1, activity, QRScannerActivity.class, "onSuccess", "onSuccess(Ljava/lang/String;)V", 0, 0, 5);
        MethodRef failureCallback = new MethodRef(1, activity, QRScannerActivity.class, "onFailure", "onFailure(Ljava/lang/Throwable;)V", 0, 0, 6);
        Coroutines.launch(Scopes.create(DispatcherSet.computation), null, null, new BarcodeDecodeTask(formats, bitmap, successCallback, failureCallback, null), 3);
    }

    /**
     * Hover over an item in a cascading menu. All pending hover callbacks are cancelled, the
     * hovered menu is located in the list of open menus, and a HoverRunnable is posted 200 ms
     * later with the following menu's info, or null when this menu is last. The menu is the token,
     * so d can cancel the post. If the menu is not in the list, nothing is posted.
     */
    @Override
    public void p(MenuModel menu, androidx.appcompat.view.menu.g item) {
        androidx.appcompat.view.menu.b owner = (androidx.appcompat.view.menu.b) this.payload;
        Handler handler = owner.t0;
        // A null token removes every pending callback and message on this handler, not just those
        // for one menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList menuInfos = owner.v0;
        int size = menuInfos.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((MenuInfo) menuInfos.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        i++;
        MenuInfo next = i < menuInfos.size() ? (MenuInfo) menuInfos.get(i) : null;
        handler.postAtTime(new HoverRunnable(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void p0(MenuModel menu) {
    }

    @Override
    public Object q(ReceiverParameterNode node, Object data) {
        return null;
    }

    /**
     * Called by startDifferentialMotionFling before each new fling.
     */
    @Override
    public void stopDifferentialMotionFling() {
        ((NestedScrollView) this.payload).u0.abortAnimation();
    }

    /**
     * Waits, with a timeout, for the signals that SignalTask produces once the initializer is
     * ready. The shorter cached timeout applies when caching is on and the last refresh is at most
     * cacheWindowMs old. Example: with lastRefreshMs 1000, a current time of 4000 and
     * cacheWindowMs 5000, the age 3000 is within the window, so cachedTimeoutMs applies and a
     * timeout returns the cached signals for 1000.
     */
    public String fetchWithTimeout(Context context) {
        SignalCollector collector = (SignalCollector) this.payload;
        zzghg session = collector.session;
        boolean asyncInit = collector.asyncInit;
        SignalMetrics metrics = collector.metrics;
        long lastRefreshMs = collector.lastRefreshMs;
        boolean useCache = collector.cacheEnabled && System.currentTimeMillis() - lastRefreshMs <= collector.cacheWindowMs;
        SignalTimer timer = metrics.startTimer(3);
        SignalInitializer initializer = collector.initializer;
        // With asyncInit the initializer future is passed through detached first. Only in that
        // case is the transformed future cancelled on a timeout.
        com.google.android.gms.internal.ads.k5 future = AdFutures.transform(asyncInit ? AdFutures.detached(initializer.ready()) : initializer.ready(), new SignalTask(collector, 14, context), InlineExecutor.INSTANCE);
        try {
            timer.begin();
            return (String) future.get(useCache ? collector.cachedTimeoutMs : collector.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (asyncInit) {
                future.cancel(false);
            }
            if (useCache) {
                return ((zzgmd) collector.cachedSignalsProvider.b()).j(lastRefreshMs);
            }
            // With no cache to fall back on, a timeout records event 56 and returns "17".
            metrics.recordEvent(56);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            timer.fail(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get cleared, so code further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            timer.fail(e);
            return "";
        } catch (Throwable th) {
            timer.fail(th);
            throw th;
        } finally {
            timer.end();
            session.b();
        }
    }

    /**
     * Same flow as fetchWithTimeout, but the task is a ViewSignalTask carrying str and view, and
     * timer 5 is used. There is no cache fallback: a timeout always records event 58 and returns
     * "17", and an execution failure returns "3".
     */
    public String fetchForView(Context context, String str, View view) {
        SignalCollector collector = (SignalCollector) this.payload;
        zzghg session = collector.session;
        SignalMetrics metrics = collector.metrics;
        SignalTimer timer = metrics.startTimer(5);
        boolean asyncInit = collector.asyncInit;
        SignalInitializer initializer = collector.initializer;
        com.google.android.gms.internal.ads.k5 future = AdFutures.transform(asyncInit ? AdFutures.detached(initializer.ready()) : initializer.ready(), new ViewSignalTask(collector, context, str, view, 4), InlineExecutor.INSTANCE);
        try {
            timer.begin();
            return (String) future.get(collector.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (asyncInit) {
                future.cancel(false);
            }
            metrics.recordEvent(58);
            return Integer.toString(17);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            timer.fail(cause != null ? cause : e);
            return Integer.toString(3);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            timer.fail(e);
            return "";
        } catch (Throwable th) {
            timer.fail(th);
            throw th;
        } finally {
            timer.end();
            session.b();
        }
    }

    @Override
    public Object t0(SetterNode node, Object data) {
        return visitFunctionDescriptor(node, data);
    }

    /**
     * Looks through the package fragments for the key's package in order and returns the first
     * non-null ClassData from a DeserializedFragment's finder. Other fragment types are skipped,
     * and null means no fragment had the class.
     */
    @Override
    public ClassData u(ClassKey classKey) {
        for (PackageFragmentDescriptor fragment : (ArrayList<PackageFragmentDescriptor>) CoreUtils.packageFragments((PackageFragmentProviderOptimized) this.payload, classKey.packageName)) {
            if (fragment instanceof DeserializedFragment) {
                ClassData classData = ((DeserializedFragment) fragment).dataFinder.u(classKey);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    /**
     * The target is read again on every call. When it is null, event 54 is recorded and the touch
     * is dropped.
     */
    public void forwardTouchEvent(MotionEvent motionEvent) {
        TouchForwarder forwarder = ((SignalCollector) this.payload).touchForwarder;
        zzgim target = (zzgim) forwarder.target.get();
        if (target == null) {
            forwarder.metrics.recordEvent(54);
        } else {
            target.e(motionEvent);
        }
    }
}
