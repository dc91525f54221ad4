/*
 * Packs many unrelated roles into one class: a kind code set by the constructor selects the role,
 * and the untyped primary and secondary slots hold whatever that role needs. Every method casts
 * the slots to the types it expects, so a method called on an instance built for another role
 * fails with ClassCastException. The roles include Kotlin metadata annotation and name loading, a
 * Camera2 manager and capture-result adapter, a five-digit barcode extension decoder, a codeword
 * column, a position table with full-span items, an EditText emoji helper, a billing-params
 * builder, gradient stops, an extractor factory and a transport-stream program table reader. Only
 * onSuccess, onFailure and toString branch on kind itself; every other method relies on the slots
 * alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureResult;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.camera.camera2.internal.compat.CameraManagerCompat$CameraManagerCompatImpl;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.core.util.Consumer;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzago;
import com.google.android.gms.internal.ads.zzagr;
import com.google.android.gms.internal.ads.zzarp;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Formatter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.MetadataExtensions;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationLoader;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public class DispatchHolder implements AnnotationAndConstantLoader, AnnotationLoader, CameraCaptureResult,
        CameraManagerCompat$CameraManagerCompatImpl, FutureCallback, ViewBinding, ClassDataFinder, NameResolver,
        ReadWriteProperty, zzarp {
    /**
     * Indexed by check digit: decodeExtension compares the L/G pattern mask of the five digits
     * with each entry, and the index of the matching entry is the check digit that the checksum
     * must then reproduce.
     */
    public static final int[] CHECK_DIGIT_ENCODINGS = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    /**
     * Role selector fixed at construction; only onSuccess, onFailure and toString read it, so it
     * must match the types stored in primary and secondary.
     */
    public final int kind;
    /**
     * Untyped slots whose meaning depends on the constructor used, for example an int[] of
     * positions, a CameraManager, an AnnotationProtocol or a StringTable.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 19 pairs a device quirk lookup with a CompatHolder built from value; every other kind
     * keeps value in primary and starts secondary as an empty list.
     */
    public DispatchHolder(String value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                // The quirk may be absent from QuirkRegistry.deviceQuirks, so primary can be null
                // for this kind.
                primary = (ExtraSupportedOutputSizeQuirk) QuirkRegistry.deviceQuirks.get(ExtraSupportedOutputSizeQuirk.class);
                secondary = new CompatHolder(value, false, 7);
                return;
            default:
                {
                    // Calling getClass on value throws NullPointerException for a null argument
                    // before any field is set.
                    value.getClass();
                    primary = value;
                    secondary = new ArrayList<>(0);
                    // Walks every loaded MetadataExtensions instance only to null-check it;
                    // nothing is collected, and the fresh ArrayList above is discarded.
                    MetadataExtensions.a.getClass();
                    Iterable extensionsList = (Iterable) ExtensionsLoader.instances();
                    new ArrayList<>();
                    for (MetadataExtensions extensions : (Iterable<MetadataExtensions>) extensionsList) {
                        extensions.getClass();
                    }
                    return;
                }
        }
    }

    /**
     * Number key listeners are left unwrapped; getKeyListener uses the same test to decide whether
     * to wrap a listener in EmojiKeyListenerModel.
     */
    public static boolean isEmojiCapableKeyListener(KeyListener listener) {
        return !(listener instanceof NumberKeyListener);
    }

    /**
     * Reads the class-annotation extension from the class proto through the AnnotationProtocol in
     * primary and turns each entry into a descriptor with the container's name resolver.
     */
    @Override
    public ArrayList loadClassAnnotations(ClassContainerModel container) {
        container.getClass();
        List annotations = (List) container.classProto.getExtension(((AnnotationProtocol) primary).classAnnotation);
        // A missing extension is treated as EmptyList.INSTANCE so the loop runs zero times and an
        // empty list comes back instead of null.
        Iterable iterable = (Iterable) (annotations == null ? EmptyList.INSTANCE : annotations);
        // Presizes the result from the source size, or 10 when CollectionUtils cannot tell the
        // size.
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto proto : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(proto, (NameResolver) container.nameResolver));
        }
        return result;
    }

    /**
     * Opens the camera through the CameraManager in primary, routing callbacks through a wrapper
     * that runs them on the given executor.
     */
    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback)
            throws CameraAccessExceptionWrapper {
        executor.getClass();
        callback.getClass();
        // The wrapper carries the executor, while registry.handler is the thread the framework
        // itself calls back on.
        StateCallbackWrapper wrapper = new StateCallbackWrapper(executor, callback);
        CallbackRegistry registry = (CallbackRegistry) secondary;
        try {
            ((CameraManager) primary).openCamera(cameraId, wrapper, registry.handler);
            return;
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionWrapper(e);
        }
    }

    /**
     * Validates the product details list in primary and assembles a BillingFlowParamsModel from
     * it; secondary must hold a SubscriptionUpdateModel.
     */
    public BillingFlowParamsModel build() {
        ArrayList paramsList = (ArrayList) primary;
        // A null or empty list skips to the final throw with "Details of the products must be
        // provided."; AppLog.throwIllegalArgument is expected to throw, the null return only ends
        // the method.
        if (paramsList != null && !paramsList.isEmpty()) {
            ArrayList checkedList = (ArrayList) primary;
            if (checkedList != null) {
                // Any null entry aborts the build; non-null entries are just skipped over.
                for (ProductDetailsParamsModel params : (ArrayList<ProductDetailsParamsModel>) checkedList) {
                    if (params != null) {
                        continue;
                    }
                    AppLog.throwIllegalArgument("ProductDetailsParams cannot be null.");
                    return null;
                }
            }
            BillingFlowParamsModel flowParams = new BillingFlowParamsModel();
            // Only the first entry decides hasOfferToken: true when its product details carry a
            // non-empty offer token.
            flowParams.hasOfferToken =
                    !((ProductDetailsParamsModel) ((ArrayList) primary).get(0)).productDetails.getOfferToken().isEmpty();
            ((SubscriptionUpdateModel) secondary).getClass();
            int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
            boolean noExternalId = TextUtils.isEmpty(null);
            if (hasOldPurchase != 0 && !noExternalId) {
                AppLog.throwIllegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return null;
            }
            // The subscription update in the result is always a new SubscriptionUpdateModel(13),
            // not the one held in secondary.
            flowParams.subscriptionUpdate = new SubscriptionUpdateModel(13);
            flowParams.extras = new ArrayList<>();
            ArrayList sourceList = (ArrayList) primary;
            ImmutableListModel immutableList;
            // The list is copied into an immutable list, so later edits to primary do not reach
            // the built params; a null list maps to RegularImmutableListModel.EMPTY.
            if (sourceList != null) {
                immutableList = ImmutableListModel.copyOf(sourceList);
            } else {
                ListIteratorModel emptyIterator = ImmutableListModel.EMPTY_ITERATOR;
                immutableList = RegularImmutableListModel.EMPTY;
            }
            flowParams.productDetailsParamsList = immutableList;
            return flowParams;
        }
        AppLog.throwIllegalArgument("Details of the products must be provided.");
        return null;
    }

    /**
     * Resets every stored position to -1, the value that marks an empty slot, and drops the
     * full-span item list in secondary; the array keeps its size.
     */
    public void clear() {
        int[] data = (int[]) primary;
        if (data != null) {
            Arrays.fill(data, -1);
        }
        secondary = null;
    }

    // Decodes a five-digit extension and its suggested price, if any.
    public DecodeResult decodeExtension(int rowNumber, BitRow row, int[] extensionStartRange)
            throws BarcodeNotFoundException {
        // The StringBuilder in secondary and the int[4] in primary are reused across calls, so
        // this is not safe to run on two threads for one instance.
        StringBuilder result = (StringBuilder) secondary;
        result.setLength(0);
        // counters receives the four bar and space widths of the digit decodeDigit just matched;
        // they are zeroed first so stale widths never leak in.
        int[] counters = (int[]) primary;
        counters[0] = 0;
        counters[1] = 0;
        // priceVariant starts at 2, which is the value the "99991" case relies on because that
        // switch branch leaves it unchanged.
        int priceVariant = 2;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        // Decoding starts at the end of the extension's start guard, index 1 of
        // extensionStartRange.
        int rowOffset = extensionStartRange[1];
        int lgPatternFound = 0;
        // Stops after five digits or when the row runs out; running out leaves fewer than five
        // characters and triggers the throw below.
        for (int digit = 0; digit < 5 && rowOffset < end; digit++) {
            int bestMatch = UpcEanDecoder.decodeDigit(row, counters, rowOffset, UpcEanDecoder.L_AND_G_PATTERNS);
            // decodeDigit returns 0 to 9 for an L pattern and 10 to 19 for a G pattern, so
            // bestMatch % 10 is the digit and 48 turns it into its ASCII character.
            result.append((char) (bestMatch % 10 + 48));
            // Summing the four widths moves rowOffset just past the digit that was read.
            for (int counter : counters) {
                rowOffset += counter;
            }
            // Records G-pattern digits as a 5-bit mask, digit 0 in bit 4 and digit 4 in bit 0; for
            // example G patterns on digits 0 and 2 give 16 | 4 = 20.
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << 4 - digit;
            }
            // Between digits a separator follows, so the offset skips to the next set bit and then
            // to the next unset bit; after the last digit there is none to skip.
            if (digit != 4) {
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }
        if (result.length() != 5) {
            throw BarcodeNotFoundException.getInstance();
        }
        // The mask must equal one of the ten table entries; the matching index is the check digit,
        // and no match falls through to the final throw.
        for (int checkDigit = 0; checkDigit < 10; checkDigit++) {
            if (lgPatternFound == CHECK_DIGIT_ENCODINGS[checkDigit]) {
                String digits = result.toString();
                int length = digits.length();
                int evenSum = 0;
                // Sums digits at indexes length-2, length-4, and so on (indexes 3 and 1 for five
                // digits) and triples them.
                for (int position = length - 2; position >= 0; position -= 2) {
                    evenSum += digits.charAt(position) - 48;
                }
                int checksum = evenSum * 3;
                // Adds digits at indexes 4, 2 and 0; for "51234" the steps give (3+1)*3 = 12, then
                // 12+4+2+5 = 23, and 23*3 % 10 = 9, so the mask must sit at index 9.
                for (int position = length - 1; position >= 0; position -= 2) {
                    checksum += digits.charAt(position) - 48;
                }
                if (checksum * 3 % 10 != checkDigit) {
                    throw BarcodeNotFoundException.getInstance();
                }
                String text = result.toString();
                EnumMap metadata;
                // Always five characters at this point; the else branch cannot run after the
                // length check above.
                if (text.length() == 5) {
                    char first = text.charAt(0);
                    String price;
                    parsePrice: {
                        String currency;
                        // The first character picks the currency: '0' gives the pound sign, '5'
                        // gives "$", '9' marks special codes, and anything else gives no currency
                        // symbol.
                        if (first != '0') {
                            if (first != '5') {
                                currency = "";
                                if (first == '9') {
                                    // "90000" means no price, "99990" means "Used", "99991" keeps
                                    // priceVariant 2 and means "0.00"; any other 9xxxx code sets
                                    // -1 and is parsed as an amount with no currency.
                                    switch (text) {
                                        case "90000":
                                            priceVariant = 0;
                                            break;
                                        case "99990":
                                            priceVariant = 1;
                                            break;
                                        case "99991":
                                            break;
                                        default:
                                            priceVariant = -1;
                                            break;
                                    }
                                    // Cases 0 to 2 leave the labeled block with a fixed price;
                                    // default breaks only out of the switch, so flow continues to
                                    // the numeric parse below.
                                    switch (priceVariant) {
                                        case 0:
                                            price = null;
                                            break parsePrice;
                                        case 1:
                                            price = "Used";
                                            break parsePrice;
                                        case 2:
                                            price = "0.00";
                                            break parsePrice;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                currency = "$";
                            }
                        } else {
                            currency = "\u00a3";
                        }
                        // The last four digits are an amount in hundredths; "51234" gives 1234, so
                        // units "12" and hundredths 34 yield "$12.34".
                        int rawAmount = Integer.parseInt(text.substring(1));
                        String units = String.valueOf(rawAmount / 100);
                        int hundredths = rawAmount % 100;
                        // Hundredths below 10 go through TextConcat.withPrefix with "0" so the
                        // fractional part keeps two digits, as in "00505" becoming a pound price
                        // of 5.05.
                        price = currency + units + "."
                                + (hundredths < 10 ? TextConcat.withPrefix(hundredths, "0") : String.valueOf(hundredths));
                    }
                    // A null price, only from "90000", means the result carries no metadata at
                    // all.
                    if (price != null) {
                        metadata = new EnumMap<>(ResultMetadataKey.class);
                        ((AbstractMap) metadata).put((Object) ResultMetadataKey.SUGGESTED_PRICE, (Object) price);
                    } else {
                        metadata = null;
                    }
                } else {
                    metadata = null;
                }
                // The first point sits midway across the start guard and the second at the offset
                // reached after the fifth digit, both on the scanned row.
                ResultPointModel[] points = new ResultPointModel[2];
                float startX = (extensionStartRange[0] + extensionStartRange[1]) / 2.0F;
                float y = rowNumber;
                points[0] = new ResultPointModel(startX, y);
                points[1] = new ResultPointModel(rowOffset, y);
                BarcodeFormatKind format = BarcodeFormatKind.UPC_EAN_EXTENSION;
                DecodeResult decoded = new DecodeResult(text, null, points, format);
                if (metadata != null) {
                    decoded.putAllMetadata(metadata);
                }
                return decoded;
            }
        }
        // Reached when the digit mask matches no table entry.
        throw BarcodeNotFoundException.getInstance();
    }

    // Grows the backing array so the position fits, filling new slots with -1.
    public void ensureSize(int position) {
        // Lazily creates the table on first use, sized to hold at least position, and never
        // shrinks it.
        int[] data = (int[]) primary;
        if (data == null) {
            // The first allocation has at least 11 slots; position 3 gives max(3, 10) + 1 = 11 and
            // position 40 gives 41.
            int[] created = new int[Math.max(position, 10) + 1];
            primary = created;
            Arrays.fill(created, -1);
            return;
        }
        if (position >= data.length) {
            int length;
            // Doubles the length until position fits; an 11-slot table asked for position 30 grows
            // to 22 and then 44.
            for (length = data.length; length <= position; length *= 2) {}
            System.arraycopy(data, 0, primary = new int[length], 0, data.length);
            int[] grown = (int[]) primary;
            // Only the newly added tail is set to -1; copied entries keep their values.
            Arrays.fill(grown, data.length, grown.length, -1);
        }
    }

    /**
     * Runs block against a fresh FunctionBuilder to collect parameter and return types, then
     * stores their TypeInfo under a JVM-style signature in the SignatureRegistry in secondary,
     * using the class name in primary.
     */
    public void function(String name, String errorsSince, Function1 block) {
        Map signatures = ((SignatureRegistry) secondary).signatures;
        FunctionBuilder builder = new FunctionBuilder(this, name, errorsSince);
        block.invoke(builder);
        String className = (String) primary;
        ArrayList parameters;
        // Parameter descriptors come from the first element of each pair; their TypeInfo values
        // are gathered separately below in the same order.
        ArrayList descriptors = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters = builder.parameters, 10));
        for (TypedPair pair : (ArrayList<TypedPair>) parameters) {
            descriptors.add((String) pair.first);
        }
        String returnDescriptor = (String) builder.returnType.first;
        returnDescriptor.getClass();
        // Produces class.name(params)return; a return descriptor longer than one character is
        // treated as a class name and wrapped as "L...;", so "I" stays "I" while
        // "java/lang/String" becomes "Ljava/lang/String;".
        String signature = className + "." + new StringBuilder().append(name).append('(')
                .append(IterableUtils.joinToString(descriptors, "", null, null, DescriptorMappers.TO_DESCRIPTOR, 30)).append(')')
                .append(returnDescriptor.length() > 1 ? "L" + returnDescriptor + ";" : returnDescriptor).toString();
        TypeInfo returnInfo = (TypeInfo) builder.returnType.second;
        ArrayList parameterInfos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parameters, 10));
        for (TypedPair pair : (ArrayList<TypedPair>) parameters) {
            parameterInfos.add((TypeInfo) pair.second);
        }
        // A repeated signature replaces the earlier entry because signatures is a Map.
        signatures.put(signature, new FunctionEnhancementInfo(returnInfo, parameterInfos, builder.errorsSince));
    }

    /**
     * Returns the codeword at the row, or the nearest non-null one within four rows, checking each
     * distance before then after; null if none is found.
     */
    public CodewordModel getCodewordNearby(int imageRow) {
        CodewordModel[] codewords = (CodewordModel[]) secondary;
        CodewordModel codeword = codewords[imageRowToCodewordIndex(imageRow)];
        if (codeword != null) {
            return codeword;
        }
        // With minY 10 and imageRow 15 the order is index 5, then 4, 6, 3, 7, 2, 8, 1, 9; indexes
        // outside the array are skipped rather than clamped.
        for (int distance = 1; distance < 5; distance++) {
            int before = imageRowToCodewordIndex(imageRow) - distance;
            if (before >= 0) {
                CodewordModel nearby = codewords[before];
                if (nearby != null) {
                    return nearby;
                }
            }
            int after = imageRowToCodewordIndex(imageRow) + distance;
            if (after < codewords.length) {
                CodewordModel nearby = codewords[after];
                if (nearby != null) {
                    return nearby;
                }
            }
        }
        return null;
    }

    /**
     * Prefers the attributes' default type with all its arguments replaced by star projections,
     * and falls back to the lazily built error type held in primary.
     */
    public UnwrappedTypeModel getDefaultErasedType(ErasureAttributes attributes) {
        SimpleTypeModel defaultType = attributes.defaultType;
        if (defaultType != null) {
            UnwrappedTypeModel replaced = TypeArgumentUtils.replaceArgumentsWithStarProjections(defaultType);
            if (replaced != null) {
                return replaced;
            }
        }
        return (ErrorTypeModel) ((LazyValue) primary).getValue();
    }

    /**
     * Results are memoized by the (descriptor, attributes) pair through the function in secondary,
     * so repeated erasure of the same parameter does not recompute.
     */
    public KotlinTypeModel getErasedUpperBound(TypeParameterDescriptor descriptor, ErasureAttributes attributes) {
        descriptor.getClass();
        attributes.getClass();
        return (KotlinTypeModel) ((MemoizedFunctionModel) secondary).invoke(new ErasureKey(descriptor, attributes));
    }

    /**
     * Number key listeners pass through unchanged, null stays null, an existing
     * EmojiKeyListenerModel is reused, and any other listener gets wrapped once.
     */
    public KeyListener getKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            ((EmojiHelperImpl) ((TaggedHolder) secondary).helper).getClass();
            if (listener instanceof EmojiKeyListenerModel) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiKeyListenerModel(listener);
        }
        return listener;
    }

    /**
     * Codeword indexes are rows counted from the bounding box top; with minY 10, image row 10 maps
     * to index 0 and row 9 to -1, which callers must bounds-check.
     */
    public int imageRowToCodewordIndex(int imageRow) {
        return imageRow - ((BoundingBoxModel) primary).minY;
    }

    /**
     * Both arguments are null-checked by getClass before the CustomTabsResult in secondary
     * deserializes the annotation.
     */
    public AnnotationDescriptorModel loadAnnotation(AnnotationProto proto, NameResolver resolver) {
        proto.getClass();
        resolver.getClass();
        return ((CustomTabsResult) secondary).deserializeAnnotation(proto, resolver);
    }

    /**
     * Reads the boolean at index 14 of Styleables.APP_COMPAT_TEXT_VIEW for the EditText in
     * primary, defaulting to true when the attribute is absent.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = ((EditText) primary).getContext().obtainStyledAttributes(attrs, Styleables.APP_COMPAT_TEXT_VIEW,
                defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            // The TypedArray is recycled in finally so it is returned even if reading throws;
            // setEnabled runs only after recycling.
            array.recycle();
        }
        setEnabled(enabled);
    }

    // Shifts stored positions at or after the start to make room for inserted items.
    public void offsetForAddition(int positionStart, int itemCount) {
        // Does nothing while the table has never been allocated or when insertion starts past its
        // end, since no stored position can be affected.
        int[] data = (int[]) primary;
        if (data != null && positionStart < data.length) {
            int shiftedEnd = positionStart + itemCount;
            // Growing first ensures the shifted range fits the array before the copy.
            ensureSize(shiftedEnd);
            int[] grown = (int[]) primary;
            // Moves entries right by itemCount; with 11 slots, start 2 and count 3, entries 2 to 7
            // move to 5 to 10 and the old entries at 8 to 10 are overwritten.
            System.arraycopy(grown, positionStart, grown, shiftedEnd, grown.length - positionStart - itemCount);
            // The inserted slots have no recorded value yet, so they are marked -1.
            Arrays.fill((int[]) primary, positionStart, shiftedEnd, -1);
            List items = (ArrayList) secondary;
            if (items != null) {
                for (int index = items.size() - 1; index >= 0; index--) {
                    FullSpanItem item = (FullSpanItem) ((ArrayList) secondary).get(index);
                    int position = item.position;
                    // Full-span items at or after the insertion point move forward by itemCount;
                    // earlier ones keep their position.
                    if (position >= positionStart) {
                        item.position = position + itemCount;
                    }
                }
            }
        }
    }

    // Shifts stored positions back and drops the ones inside the removed range.
    public void offsetForRemoval(int positionStart, int itemCount) {
        // Same guards as offsetForAddition: an unallocated table or a start past its end needs no
        // change.
        int[] data = (int[]) primary;
        if (data != null && positionStart < data.length) {
            int removedEnd = positionStart + itemCount;
            ensureSize(removedEnd);
            int[] grown = (int[]) primary;
            // Moves entries after the removed range left by itemCount; with 11 slots, start 2 and
            // count 3, entries 5 to 10 land in 2 to 7.
            System.arraycopy(grown, removedEnd, grown, positionStart, grown.length - positionStart - itemCount);
            int[] shifted = (int[]) primary;
            // The last itemCount slots were vacated by the shift and become -1.
            Arrays.fill(shifted, shifted.length - itemCount, shifted.length, -1);
            List items = (ArrayList) secondary;
            if (items != null) {
                // Iterating from the end lets remove(index) run without skipping the element that
                // slides into the removed index.
                for (int index = items.size() - 1; index >= 0; index--) {
                    FullSpanItem item = (FullSpanItem) ((ArrayList) secondary).get(index);
                    int position = item.position;
                    if (position >= positionStart) {
                        // Items inside [positionStart, positionStart + itemCount) are deleted;
                        // items after the range move back by itemCount.
                        if (position < removedEnd) {
                            ((ArrayList) secondary).remove(index);
                        } else {
                            item.position = position - itemCount;
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the editor's connection in an EmojiInputConnectionModel unless it already is one; a
     * null connection yields null.
     */
    public EmojiInputConnectionModel onCreateInputConnection(InputConnection connection, EditorInfo info) {
        TaggedHolder holder = (TaggedHolder) secondary;
        InputConnection wrapped;
        if (connection == null) {
            holder.getClass();
            wrapped = null;
        } else {
            EmojiHelperImpl helper = (EmojiHelperImpl) holder.helper;
            helper.getClass();
            wrapped = !(connection instanceof EmojiInputConnectionModel)
                    ? new EmojiInputConnectionModel((EditText) helper.editText, connection, info)
                    : connection;
        }
        return (EmojiInputConnectionModel) wrapped;
    }

    /**
     * Acts only on a real change of the text watcher's enabled flag, so repeating the same value
     * does nothing.
     */
    public void setEnabled(boolean enabled) {
        EmojiTextWatcherModel watcher =
                (EmojiTextWatcherModel) ((EmojiHelperImpl) ((TaggedHolder) secondary).helper).textWatcher;
        if (watcher.enabled != enabled) {
            // A pending init callback is detached from EmojiCompatModel under its write lock, so
            // it cannot fire after the state change.
            if (watcher.initCallback != null) {
                EmojiCompatModel compat = EmojiCompatModel.get();
                InitCallbackModel callback = watcher.initCallback;
                compat.getClass();
                PreconditionsModel.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = compat.initLock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    compat.initCallbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            // Enabling reprocesses the current text with the present load state so emoji typed
            // while disabled are handled.
            if (enabled) {
                EmojiTextWatcherModel.processTextOnEnablingEvent(watcher.editText, EmojiCompatModel.get().getLoadState());
            }
        }
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect build.
     */
    public void setProductDetailsParamsList(List list) {
        primary = new ArrayList<>(list);
    }

    /**
     * The change listener in primary fires only when the new value differs from the one in
     * secondary by Checks.areEqual; setting an equal value is silent.
     */
    public void updateValue(Object value, KProperty property) {
        property.getClass();
        if (!Checks.areEqual(secondary, value)) {
            secondary = value;
            ((ChangeListener) primary).onChanged();
        }
    }

    /**
     * Builds the erased forms of a type parameter's bounds; a class-typed bound has its arguments
     * rewritten, while a type-parameter bound is either replaced by the default erased type or
     * expanded recursively.
     */
    public TypeSetBuilder substituteUpperBounds(TypeSubstitutorModel substitutor, List bounds, ErasureAttributes attributes) {
        TypeSubstitution substitution = substitutor.substitution;
        TypeSetBuilder result = new TypeSetBuilder();
        // Only the bound read here is processed; an empty list yields an empty set from
        // result.build().
        Iterator iterator = bounds.iterator();
        if (iterator.hasNext()) {
            KotlinTypeModel bound = (KotlinTypeModel) iterator.next();
            ClassifierDescriptor descriptor = bound.getConstructor().getDeclarationDescriptor();
            if (descriptor instanceof ClassDescriptor) {
                // visitedTypeParameters may be null; every membership check below treats null as
                // nothing visited.
                Set visited = attributes.visitedTypeParameters;
                UnwrappedTypeModel unwrapped = bound.unwrap();
                UnwrappedTypeModel replaced;
                // A flexible bound is rebuilt piecewise: lower and upper bounds get the same
                // argument treatment and are then recombined.
                if (unwrapped instanceof FlexibleTypeModel) {
                    FlexibleTypeModel flexible = (FlexibleTypeModel) unwrapped;
                    SimpleTypeModel lower = flexible.lowerBound;
                    // Bounds whose constructor has no parameters or no declaration descriptor are
                    // kept as they are.
                    if (!lower.getConstructor().getParameters().isEmpty()
                            && lower.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = lower.getConstructor().getParameters();
                        parameters.getClass();
                        Iterable iterable = (Iterable) parameters;
                        ArrayList arguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                            List boundArguments = bound.getArguments();
                            // Looks up the bound's own argument at the parameter's index;
                            // getOrNull yields null when the bound has fewer arguments.
                            TypeProjection projection = (TypeProjection) IterableUtils.getOrNull(parameter.getIndex(), boundArguments);
                            int alreadyVisited = visited != null && visited.contains(parameter) ? 1 : 0;
                            keepProjection: {
                                // The argument is kept only if it exists, its parameter has not
                                // been visited, and the substitution maps its type; otherwise it
                                // becomes a star projection of the parameter.
                                if (projection != null && alreadyVisited == 0) {
                                    KotlinTypeModel type = projection.getType();
                                    type.getClass();
                                    if (substitution.get(type) != null) {
                                        break keepProjection;
                                    }
                                }
                                projection = new StarProjectionModel(parameter);
                            }
                            arguments.add(projection);
                        }
                        // The rebuilt argument list replaces the bound's arguments through
                        // TypeReplaceUtils.replace.
                        lower = TypeReplaceUtils.replace(lower, arguments, null, 2);
                    }
                    SimpleTypeModel upper = flexible.upperBound;
                    if (!upper.getConstructor().getParameters().isEmpty()
                            && upper.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = upper.getConstructor().getParameters();
                        parameters.getClass();
                        Iterable iterable = (Iterable) parameters;
                        ArrayList arguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                            List boundArguments = bound.getArguments();
                            TypeProjection projection = (TypeProjection) IterableUtils.getOrNull(parameter.getIndex(), boundArguments);
                            int alreadyVisited = visited != null && visited.contains(parameter) ? 1 : 0;
                            keepProjection: {
                                if (projection != null && alreadyVisited == 0) {
                                    KotlinTypeModel type = projection.getType();
                                    type.getClass();
                                    if (substitution.get(type) != null) {
                                        break keepProjection;
                                    }
                                }
                                projection = new StarProjectionModel(parameter);
                            }
                            arguments.add(projection);
                        }
                        upper = TypeReplaceUtils.replace(upper, arguments, null, 2);
                    }
                    // Both rebuilt halves are joined back into one flexible type.
                    replaced = FlexibleTypeFactory.create(lower, upper);
                } else {
                    // The unwrapped type is expected to be flexible or simple; any other kind goes
                    // to Unreachable.noWhenBranchMatched.
                    if (!(unwrapped instanceof SimpleTypeModel)) {
                        Unreachable.noWhenBranchMatched();
                        return null;
                    }
                    SimpleTypeModel simple = (SimpleTypeModel) unwrapped;
                    if (!simple.getConstructor().getParameters().isEmpty()
                            && simple.getConstructor().getDeclarationDescriptor() != null) {
                        List parameters = simple.getConstructor().getParameters();
                        parameters.getClass();
                        Iterable iterable = (Iterable) parameters;
                        ArrayList arguments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) iterable) {
                            List boundArguments = bound.getArguments();
                            TypeProjection projection = (TypeProjection) IterableUtils.getOrNull(parameter.getIndex(), boundArguments);
                            int alreadyVisited = visited != null && visited.contains(parameter) ? 1 : 0;
                            keepProjection: {
                                if (projection != null && alreadyVisited == 0) {
                                    KotlinTypeModel type = projection.getType();
                                    type.getClass();
                                    if (substitution.get(type) != null) {
                                        break keepProjection;
                                    }
                                }
                                projection = new StarProjectionModel(parameter);
                            }
                            arguments.add(projection);
                        }
                        // Same rebuild as the flexible halves, applied once to a simple type.
                        replaced = TypeReplaceUtils.replace(simple, arguments, null, 2);
                    } else {
                        replaced = simple;
                    }
                }
                // Enhancement from the original bound is carried onto the rebuilt type, and the
                // result is substituted in OUT variance before it is added.
                result.add(substitutor.safeSubstitute(TypeEnhancementUtils.inheritEnhancement(replaced, unwrapped),
                        VarianceKind.OUT_VARIANCE));
            } else if (descriptor instanceof TypeParameterDescriptor) {
                Set visited = attributes.visitedTypeParameters;
                // A parameter already on the visited set is not expanded again; its default erased
                // type stands in, which ends recursion on self-referencing bounds.
                if (visited != null && visited.contains(descriptor)) {
                    result.add(getDefaultErasedType(attributes));
                } else {
                    List upperBounds = ((TypeParameterDescriptor) descriptor).getUpperBounds();
                    upperBounds.getClass();
                    // Otherwise this parameter's own upper bounds are erased recursively with the
                    // same substitutor and attributes.
                    result.addAll(substituteUpperBounds(substitutor, upperBounds, attributes));
                }
            }
        }
        return result.build();
    }

    // Walks the qualified name chain up to the root, splitting package and class parts.
    public ValueTriple traverseIds(int index) {
        // Entries are met from the innermost name outward, so each segment is prepended to keep
        // the root-first order.
        LinkedList packageSegments = new LinkedList<>();
        LinkedList classSegments = new LinkedList<>();
        boolean local = false;
        QualifiedNameEntry entry;
        // Follows parentIndex links until -1, which marks the root of the chain.
        for (; index != -1; index = entry.parentIndex) {
            entry = (QualifiedNameEntry) ((QualifiedNameTable) secondary).entries.get(index);
            StringTable strings = (StringTable) primary;
            int shortNameIndex = entry.shortNameIndex;
            String shortName = strings.strings.get(shortNameIndex);
            QualifiedNameKind entryKind = entry.kind;
            entryKind.getClass();
            int ordinal = entryKind.ordinal();
            // Ordinal 0 adds a class segment, 1 a package segment, and 2 a class segment that also
            // marks the name local; any other ordinal is unreachable.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Unreachable.noWhenBranchMatched();
                        return null;
                    }
                    classSegments.addFirst(shortName);
                    local = true;
                } else {
                    packageSegments.addFirst(shortName);
                }
            } else {
                classSegments.addFirst(shortName);
            }
        }
        return new ValueTriple(packageSegments, classSegments, local);
    }

    /**
     * Reflectively builds an extractor from the constructor supplied by the zzagi in primary, or
     * returns null once that class is known to be missing.
     */
    public zzago createExtractor(Object... args) {
        AtomicBoolean extensionMissing = (AtomicBoolean) secondary;
        Constructor constructor;
        resolved: {
            unavailable: {
                // The flag in secondary is read and set under its own monitor, so only one thread
                // attempts the lookup at a time, and after one ClassNotFoundException no later
                // call retries it.
                synchronized (extensionMissing) {
                    if (!extensionMissing.get()) {
                        try {
                            constructor = ((zzagi) primary).a();
                        } catch (ClassNotFoundException e) {
                            ((AtomicBoolean) secondary).set(true);
                            break unavailable;
                        } catch (Exception e) {
                            // Any other lookup failure is fatal and wrapped with "Error
                            // instantiating extension".
                            throw new RuntimeException("Error instantiating extension", e);
                        }
                        break resolved;
                    }
                }
            }
            constructor = null;
        }
        if (constructor == null) {
            return null;
        }
        // Constructor failures after a successful lookup become IllegalStateException, unlike the
        // missing-class case, which returns null.
        try {
            return (zzago) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Scans the boxes for type 1 entries and keeps a BoxParser for each; secondary ends up holding
     * the parser built for the last such box.
     */
    public void prepareFrames(ArrayList boxes) {
        for (int index = 0; index < boxes.size(); index++) {
            if (((ParsedBox) boxes.get(index)).type == 1) {
                ParsedBox box = (ParsedBox) boxes.get(index);
                BoxParser parser = null;
                try {
                    if (false) {
                        throw (BoxParseException) null;
                    }
                    // A BoxParseException leaves parser null, so secondary is cleared for that box
                    // rather than keeping an earlier parser.
                    parser = new BoxParser(box);
                } catch (BoxParseException e) {}
                secondary = parser;
            }
        }
    }

    @Override
    public CaptureTagBundle getTagBundle() {
        return (CaptureTagBundle) primary;
    }

    /**
     * Reads the sensor timestamp from the CaptureResult in secondary; -1 signals that the result
     * has none.
     */
    @Override
    public long getTimestamp() {
        Long timestamp = ((CaptureResult) secondary).get(CaptureResult.SENSOR_TIMESTAMP);
        if (timestamp == null) {
            return -1L;
        }
        return timestamp;
    }

    /**
     * Completion handler for a future, chosen by kind: 11 closes or hands off a SurfaceOutput, 17
     * releases a Surface and its SurfaceTexture, and all others report success code 0 to a
     * Consumer.
     */
    @Override
    public void onSuccess(Object result) {
        try {
            switch (kind) {
                case 11:
                    {
                        Closeable output = (SurfaceOutput) result;
                        output.getClass();
                        SurfaceNode node = (SurfaceNode) ((NodeHolder) secondary).node;
                        // If the node has been released the output is closed at once; otherwise
                        // closing goes through the node's executeSafely with a fallback consumer.
                        if (node.released.get()) {
                            output.close();
                        } else {
                            KindedRunnable closeTask = new KindedRunnable(node, 18, output);
                            Objects.requireNonNull(output);
                            node.executeSafely(closeTask, new KindedConsumer(19, output));
                        }
                        return;
                    }
                case 17:
                    {
                        Void unused = (Void) result;
                        ((Surface) primary).release();
                        ((SurfaceTexture) secondary).release();
                        return;
                    }
                default:
                    {
                        Void unused = (Void) result;
                        Consumer consumer = (Consumer) primary;
                        Surface surface = (Surface) secondary;
                        consumer.accept(new SurfaceResultModel(0, surface));
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            // Anything thrown here is rethrown unchanged, including checked exceptions, through
            // sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Deliberately empty; this role has no tracks to set up.
     */
    @Override
    public void d(TimestampAdjusterModel adjuster, zzagr output, TrackIdGeneratorModel idGenerator) {}

    /**
     * Reads the typeAnnotation extension from a TypeProto and turns each entry into a
     * descriptor with the given resolver.
     */
    @Override
    public ArrayList e(TypeProto proto, NameResolver resolver) {
        proto.getClass();
        resolver.getClass();
        List annotations = (List) proto.getExtension(((AnnotationProtocol) primary).typeAnnotation);
        Iterable iterable = (Iterable) (annotations == null ? EmptyList.INSTANCE : annotations);
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, resolver));
        }
        return result;
    }

    /**
     * Maps the Camera2 auto-white-balance state: 0 inactive, 1 metering, 2 converged, 3 locked;
     * null gives UNKNOWN, and other values are logged and also give UNKNOWN.
     */
    @Override
    public AwbStateKind getAwbState() {
        Integer state = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AWB_STATE);
        AwbStateKind unknown = AwbStateKind.UNKNOWN;
        if (state == null) {
            return unknown;
        }
        int value = state;
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        CameraLogger.logError("C2CameraCaptureResult", "Undefined awb state: " + state);
                        return unknown;
                    }
                    return AwbStateKind.LOCKED;
                }
                return AwbStateKind.CONVERGED;
            }
            return AwbStateKind.METERING;
        }
        return AwbStateKind.INACTIVE;
    }

    /**
     * Failure handler chosen by kind: 11 logs, 17 throws because that future must not fail, and
     * all others require a RequestCancelledException and then report code 1 with the surface.
     */
    @Override
    public void onFailure(Throwable e) {
        switch (kind) {
            case 11:
                {
                    int targets = ((OutConfigModel) primary).targets;
                    // A cancelled request with two targets is logged at debug level only; every
                    // other failure is logged as a warning naming the targets.
                    if (targets == 2 && e instanceof CancellationException) {
                        CameraLogger.logDebug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    } else {
                        CameraLogger.logWarning("DualSurfaceProcessorNode",
                                "Downstream node failed to provide Surface. Target: ".concat(TargetNames.describe(targets)), e);
                    }
                    return;
                }
            case 17:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", e);
            default:
                {
                    boolean cancelled = e instanceof RequestCancelledException;
                    // checkArgument rejects any failure other than request cancellation before the
                    // consumer is told.
                    PreconditionsModel.checkArgument("Camera surface session should only fail with request cancellation. Instead failed due to:\n"
                            + e, cancelled);
                    Consumer consumer = (Consumer) primary;
                    Surface surface = (Surface) secondary;
                    consumer.accept(new SurfaceResultModel(1, surface));
                    return;
                }
        }
    }

    /**
     * Reads the parameterAnnotation extension of a value parameter, resolving names with the
     * container's resolver.
     */
    @Override
    public List loadValueParameterAnnotations(ProtoContainerModel container, MessageLite callableProto, int callableKind,
            int parameterIndex, ValueParameterProto proto) {
        callableProto.getClass();
        // A callable kind of 0 throws NullPointerException through throw null before any extension
        // is read.
        if (callableKind == 0) {
            throw null;
        }
        List annotations = (List) proto.getExtension(((AnnotationProtocol) primary).parameterAnnotation);
        Iterable iterable = (Iterable) (annotations == null ? EmptyList.INSTANCE : annotations);
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public String getString(int index) {
        // Index lookup into the string table; the getClass call turns a null entry into
        // NullPointerException instead of returning it.
        String value = ((StringTable) primary).strings.get(index);
        value.getClass();
        return value;
    }

    /**
     * Registers an availability callback through a wrapper that runs it on the executor; the
     * wrapper is stored per callback so the same one is reused and can be found again on
     * unregister.
     */
    @Override
    public void h(ExecutorModel executor, AvailabilityCallbackModel callback) {
        CallbackRegistry registry = (CallbackRegistry) secondary;
        AvailabilityCallbackWrapper wrapper;
        // The map is guarded by its own monitor because register and unregister may run on
        // different threads.
        synchronized (registry.callbacks) {
            wrapper = (AvailabilityCallbackWrapper) registry.callbacks.get(callback);
            if (wrapper == null) {
                wrapper = new AvailabilityCallbackWrapper(executor, callback);
                registry.callbacks.put(callback, wrapper);
            }
        }
        ((CameraManager) primary).registerAvailabilityCallback(wrapper, registry.handler);
    }

    /**
     * Reads no extension from the proto; the loop walks only EmptyList.INSTANCE, so the result
     * holds no annotations.
     */
    @Override
    public List i(ProtoContainerModel container, PropertyProto proto) {
        proto.getClass();
        ((AnnotationProtocol) primary).getClass();
        Iterable iterable;
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable = EmptyList.INSTANCE, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    /**
     * Removes the stored wrapper for the callback and sets its disabled flag under the wrapper's
     * lock before asking CameraManager to unregister it.
     */
    @Override
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
        AvailabilityCallbackWrapper wrapper;
        if (callback != null) {
            CallbackRegistry registry = (CallbackRegistry) secondary;
            synchronized (registry.callbacks) {
                wrapper = (AvailabilityCallbackWrapper) registry.callbacks.remove(callback);
            }
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            synchronized (wrapper.lock) {
                wrapper.disabled = true;
            }
        }
        ((CameraManager) primary).unregisterAvailabilityCallback(wrapper);
    }

    /**
     * Same exception wrapping as openCamera, so callers only see CameraAccessExceptionWrapper.
     */
    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionWrapper {
        try {
            return ((CameraManager) primary).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionWrapper(e);
        }
    }

    /**
     * Returns null for any property; only the proto is null-checked.
     */
    @Override
    public Object l(ProtoContainerModel container, PropertyProto proto, KotlinTypeModel expectedType) {
        proto.getClass();
        return null;
    }

    /**
     * Reads the enumEntryAnnotation extension and resolves each entry with the container's name
     * resolver.
     */
    @Override
    public List loadEnumEntryAnnotations(ProtoContainerModel container, EnumEntryProto proto) {
        container.getClass();
        List annotations = (List) proto.getExtension(((AnnotationProtocol) primary).enumEntryAnnotation);
        Iterable iterable = (Iterable) (annotations == null ? EmptyList.INSTANCE : annotations);
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    /**
     * Joins package segments with "/" and class segments with "."; package ["kotlin",
     * "collections"] and classes ["Map", "Entry"] give "kotlin/collections/Map.Entry".
     */
    @Override
    public String getQualifiedClassName(int index) {
        ValueTriple ids = traverseIds(index);
        List packageSegments = (List) ids.first;
        String className = IterableUtils.joinToString((Iterable) (List) ids.second, ".", null, null, null, 62);
        // Names with no package segments come back as the dotted class part alone, with no leading
        // slash.
        if (packageSegments.isEmpty()) {
            return className;
        }
        return IterableUtils.joinToString((Iterable) packageSegments, "/", null, null, null, 62) + "/" + className;
    }

    /**
     * Parses a program table section from sectionData, registering a section reader for every
     * program PID that has none yet.
     */
    @Override
    public void o(ParsableBytes sectionData) {
        TsExtractorModel extractor = (TsExtractorModel) secondary;
        // The section is handled only when the first byte read is 0 and the second has its high
        // bit set; otherwise it is ignored.
        if (sectionData.readUnsignedByte() == 0 && (sectionData.readUnsignedByte() & 0x80) != 0) {
            sectionData.skipBytes(6);
            // Each program entry is 4 bytes, so the count comes from the bytes left after the 6
            // skipped.
            int programCount = sectionData.bytesLeft() / 4;
            for (int program = 0; program < programCount; program++) {
                // The 4-byte ParsableBits in primary is refilled and rewound for every entry.
                ParsableBits bits = (ParsableBits) primary;
                sectionData.readBytes(bits.data, 0, 4);
                bits.setPosition(0);
                // An entry holds a 16-bit program number, 3 skipped bits, and a 13-bit PID;
                // program number 0 is skipped.
                int programNumber = bits.readBits(16);
                bits.skipBits(3);
                if (programNumber == 0) {
                    bits.skipBits(13);
                } else {
                    int pid = bits.readBits(13);
                    // An existing reader for the PID is kept, so repeated sections do not replace
                    // readers.
                    if (extractor.readers.get(pid) == null) {
                        SectionReaderModel reader = new SectionReaderModel(new PmtReaderModel(extractor, pid));
                        extractor.readers.put(pid, reader);
                    }
                }
            }
            // Once all entries are read, the reader keyed 0 is dropped from the extractor.
            extractor.readers.remove(0);
        }
    }

    /**
     * Picks the annotation extension by proto type: constructor, function, or, for a property, the
     * callable kind's ordinal (1 property, 2 getter, 3 setter).
     */
    @Override
    public List p(ProtoContainerModel container, MessageLite proto, int callableKind) {
        AnnotationProtocol protocol = (AnnotationProtocol) primary;
        proto.getClass();
        // A kind of 0 throws NullPointerException through throw null.
        if (callableKind == 0) {
            throw null;
        }
        List annotations;
        if (proto instanceof ConstructorProto) {
            annotations = (List) ((ConstructorProto) proto).getExtension(protocol.constructorAnnotation);
        } else if (proto instanceof FunctionProto) {
            annotations = (List) ((FunctionProto) proto).getExtension(protocol.functionAnnotation);
        } else {
            if (!(proto instanceof PropertyProto)) {
                // A message of any other type is rejected through
                // MessageErrors.throwUnknownMessage.
                MessageErrors.throwUnknownMessage(proto, "Unknown message: ");
                return null;
            }
            int ordinal = EnumOrdinals.ordinal(callableKind);
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        AppLog.throwIllegalState("Unsupported callable kind with property proto");
                        return null;
                    }
                    annotations = (List) ((PropertyProto) proto).getExtension(protocol.propertySetterAnnotation);
                } else {
                    annotations = (List) ((PropertyProto) proto).getExtension(protocol.propertyGetterAnnotation);
                }
            } else {
                annotations = (List) ((PropertyProto) proto).getExtension(protocol.propertyAnnotation);
            }
        }
        Iterable iterable = (Iterable) (annotations == null ? EmptyList.INSTANCE : annotations);
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public List q(ProtoContainerModel container, PropertyProto proto) {
        proto.getClass();
        ((AnnotationProtocol) primary).getClass();
        Iterable iterable;
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable = EmptyList.INSTANCE, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    @Override
    public AeStateKind getAeState() {
        Integer state = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AE_STATE);
        AeStateKind unknown = AeStateKind.UNKNOWN;
        if (state == null) {
            return unknown;
        }
        int value = state;
        if (value != 0) {
            if (value != 1) {
                if (value == 2) {
                    return AeStateKind.CONVERGED;
                }
                if (value == 3) {
                    return AeStateKind.LOCKED;
                }
                if (value == 4) {
                    return AeStateKind.FLASH_REQUIRED;
                }
                if (value != 5) {
                    CameraLogger.logError("C2CameraCaptureResult", "Undefined ae state: " + state);
                    return unknown;
                }
            }
            return AeStateKind.SEARCHING;
        }
        return AeStateKind.INACTIVE;
    }

    /**
     * Only validates the proto and callable kind; like i and q, the loop walks only
     * EmptyList.INSTANCE, so no receiver annotations are produced.
     */
    @Override
    public List s(ProtoContainerModel container, MessageLite proto, int callableKind) {
        AnnotationProtocol protocol = (AnnotationProtocol) primary;
        proto.getClass();
        if (callableKind == 0) {
            throw null;
        }
        if (proto instanceof FunctionProto) {
            protocol.getClass();
        } else {
            if (!(proto instanceof PropertyProto)) {
                MessageErrors.throwUnknownMessage(proto, "Unknown message: ");
                return null;
            }
            int ordinal = EnumOrdinals.ordinal(callableKind);
            // A property proto with an ordinal outside 1 to 3 throws, naming the kind in the
            // message.
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: "
                        .concat(callableKind != 1
                        ? callableKind != 2 ? callableKind != 3 ? callableKind != 4 ? "null" : "PROPERTY_SETTER" : "PROPERTY_GETTER" : "PROPERTY"
                        : "FUNCTION").toString());
            }
            protocol.getClass();
        }
        Iterable iterable;
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable = EmptyList.INSTANCE, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, (NameResolver) container.nameResolver));
        }
        return result;
    }

    /**
     * Returns an empty set without querying the CameraManager.
     */
    @Override
    public Set getConcurrentCameraIds() throws CameraAccessExceptionWrapper {
        return Collections.EMPTY_SET;
    }

    /**
     * Kind 10 prints one line per codeword slot, kind 16 returns the string held in primary, and
     * every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 10:
                {
                    Formatter formatter = new Formatter();
                    String text;
                    try {
                        CodewordModel[] codewords = (CodewordModel[]) secondary;
                        int length = codewords.length;
                        int row = 0;
                        // Null slots print an empty row so row numbers stay aligned with array
                        // indexes.
                        for (int index = 0; index < length; index++) {
                            CodewordModel codeword = codewords[index];
                            if (codeword == null) {
                                formatter.format("%3d:    |   %n", Integer.valueOf(row));
                                row++;
                            } else {
                                formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(codeword.rowNumber),
                                        Integer.valueOf(codeword.value));
                                row++;
                            }
                        }
                        text = formatter.toString();
                    } catch (Throwable e) {
                        // On an error the Formatter is closed and any close failure is attached as
                        // suppressed, so the original error propagates.
                        try {
                            throw e;
                        } finally {
                            try {
                                formatter.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                        }
                    }
                    formatter.close();
                    return text;
                }
            case 16:
                return (String) primary;
            default:
                return super.toString();
        }
    }

    /**
     * Looks up the compiled Kotlin class with the finder in primary and lets the deserializer in
     * secondary read its class data; an unknown class yields null.
     */
    @Override
    public ClassDataModel findClassData(ClassIdModel classId) {
        classId.getClass();
        ClassFinderModel finder = (ClassFinderModel) primary;
        ClassDeserializerModel deserializer = (ClassDeserializerModel) secondary;
        ((ConfigurationModel) deserializer.components().configuration).getClass();
        KotlinJvmBinaryClass kotlinClass = ClassFinderUtils.findKotlinClass(finder, classId, MetadataVersionModel.INSTANCE);
        if (kotlinClass == null) {
            return null;
        }
        ReflectClassUtils.classId(((ReflectKotlinClassModel) kotlinClass).klass).equals(classId);
        return deserializer.readClassData(kotlinClass);
    }

    /**
     * Reads the typeParameterAnnotation extension from a TypeParameterProto with the given resolver.
     */
    @Override
    public ArrayList v(TypeParameterProto proto, NameResolver resolver) {
        proto.getClass();
        resolver.getClass();
        List annotations = (List) proto.getExtension(((AnnotationProtocol) primary).typeParameterAnnotation);
        Iterable iterable = (Iterable) (annotations == null ? EmptyList.INSTANCE : annotations);
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
            result.add(loadAnnotation(annotation, resolver));
        }
        return result;
    }

    @Override
    public CaptureResult getCaptureResult() {
        return (CaptureResult) secondary;
    }

    /**
     * Reuses traverseIds, so a name is local if any entry on its chain has ordinal 2.
     */
    @Override
    public boolean isLocalClassName(int index) {
        return (Boolean) traverseIds(index).third;
    }

    /**
     * Reads the compile-time value extension of the property; without one null is returned,
     * otherwise the CustomTabsResult in secondary resolves it against the expected type.
     */
    @Override
    public Object y(ProtoContainerModel container, PropertyProto proto, KotlinTypeModel expectedType) {
        proto.getClass();
        AnnotationValueProto value =
                (AnnotationValueProto) ProtoExtensionUtils.getExtensionOrNull(proto, ((AnnotationProtocol) primary).compileTimeValue);
        if (value == null) {
            return null;
        }
        return ((CustomTabsResult) secondary).resolveValue(expectedType, value, (NameResolver) container.nameResolver);
    }

    /**
     * Maps Camera2 auto-focus states; 1 and 3 both count as SCANNING, null gives UNKNOWN, and
     * unknown values are logged and also give UNKNOWN.
     */
    @Override
    public AfStateKind getAfState() {
        Integer state = ((CaptureResult) secondary).get(CaptureResult.CONTROL_AF_STATE);
        AfStateKind unknown = AfStateKind.UNKNOWN;
        if (state == null) {
            return unknown;
        }
        switch (state) {
            case 0:
                return AfStateKind.INACTIVE;
            case 1:
            case 3:
                return AfStateKind.SCANNING;
            case 2:
                return AfStateKind.PASSIVE_FOCUSED;
            case 4:
                return AfStateKind.LOCKED_FOCUSED;
            case 5:
                return AfStateKind.LOCKED_NOT_FOCUSED;
            case 6:
                return AfStateKind.PASSIVE_NOT_FOCUSED;
            default:
                CameraLogger.logError("C2CameraCaptureResult", "Undefined af state: " + state);
                return unknown;
        }
    }

    /**
     * Sets only the kind, leaving both slots null for the caller to fill.
     */
    public DispatchHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * General constructor taking both slots directly.
     */
    public DispatchHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Extractor-factory role: the flag in secondary starts false, meaning the constructor lookup
     * has not failed yet.
     */
    public DispatchHolder(zzagi factory) {
        kind = 27;
        primary = factory;
        secondary = new AtomicBoolean(false);
    }

    /**
     * Program-table role: primary is a 4-byte bit reader sized for one program entry.
     */
    public DispatchHolder(TsExtractorModel extractor) {
        kind = 29;
        secondary = extractor;
        primary = new ParsableBits(4, new byte[4]);
    }

    /**
     * Name-resolver role backed by a string table and a qualified-name table; both must be
     * non-null.
     */
    public DispatchHolder(StringTable strings, QualifiedNameTable qualifiedNames) {
        kind = 18;
        strings.getClass();
        qualifiedNames.getClass();
        primary = strings;
        secondary = qualifiedNames;
    }

    /**
     * Annotation-loader role: the protocol chooses which proto extensions to read, and the
     * CustomTabsResult deserializes what they contain.
     */
    public DispatchHolder(ModuleDescriptor descriptor, CustomTabsOptions customTabsOptions, AnnotationProtocol protocol) {
        kind = 2;
        descriptor.getClass();
        protocol.getClass();
        primary = protocol;
        secondary = new CustomTabsResult(descriptor, customTabsOptions);
    }

    /**
     * Erasure role: primary lazily builds the fallback error type and secondary memoizes erased
     * upper bounds; both lambdas capture this.
     */
    public DispatchHolder(ErasureOptionsModel options) {
        kind = 24;
        StorageManagerModel storage = new StorageManagerModel("Type parameter upper bound erasure results");
        KindedLambda initializer = new KindedLambda(27, this);
        primary = new LazyValue(initializer);
        secondary = storage.createMemoizedFunction(new ReportLevelResolver(25, this));
    }

    /**
     * The codeword array has one slot per row of the box, inclusive; minY 10 and maxY 14 give 5
     * slots.
     */
    public DispatchHolder(BoundingBoxModel boundingBox) {
        kind = 10;
        primary = new BoundingBoxModel(boundingBox);
        secondary = new CodewordModel[boundingBox.maxY - boundingBox.minY + 1];
    }

    /**
     * Kind 26 holds a 500-byte direct buffer; any other kind gets the int[4] counters and
     * StringBuilder that decodeExtension reuses.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26:
                primary = ByteBuffer.allocateDirect(500);
                return;
            default:
                primary = new int[4];
                secondary = new StringBuilder();
                return;
        }
    }

    /**
     * Flag role: the field must have bitWidth 1 and value 1, otherwise construction fails with a
     * requirement error.
     */
    public DispatchHolder(FlagsModel flags, FlagFieldModel field) {
        kind = 5;
        primary = flags;
        secondary = field;
        if (field.bitWidth != 1 || field.value != 1) {
            AppLog.throwRequirementFailed(MaskPredicate.concat("BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but ", field,
                    " was passed"));
            throw null;
        }
    }

    /**
     * Camera manager role: primary is the system CameraManager and secondary the shared callback
     * registry.
     */
    public DispatchHolder(Context context, CallbackRegistry registry) {
        kind = 7;
        primary = (CameraManager) context.getSystemService("camera");
        secondary = registry;
    }

    /**
     * Emoji role for the EditText: primary is the view and secondary a TaggedHolder that provides
     * the helper used by the emoji methods.
     */
    public DispatchHolder(EditText editText) {
        kind = 3;
        primary = editText;
        secondary = new TaggedHolder(editText);
    }

    /**
     * Gradient role: colors and positions are read pairwise, so positions must have at least as
     * many entries as colors.
     */
    public DispatchHolder(ArrayList colors, ArrayList positions) {
        kind = 13;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) primary)[index] = (Integer) colors.get(index);
            ((float[]) secondary)[index] = (Float) positions.get(index);
        }
    }

    /**
     * Two-color gradient with stops at the start and end.
     */
    public DispatchHolder(int startColor, int endColor) {
        kind = 13;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three-color gradient with the middle color at the halfway stop.
     */
    public DispatchHolder(int startColor, int centerColor, int endColor) {
        kind = 13;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Same as the three-argument constructor but takes secondary first; the boolean is ignored.
     */
    public DispatchHolder(int kind, Object secondary, Object primary, boolean unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable leaves untouched
        // and the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
