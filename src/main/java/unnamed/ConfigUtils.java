/*
 * Static helpers for reading and rewriting a configuration string that is either a JSON object or
 * "key = value" text, plus separate routines for media headers, UTF-8 decoding, Android windows
 * and spans, and Kotlin reflection descriptors. For configuration, isJson picks the format on
 * every call, findValue and findKeyRange locate one key's raw value, and getters such as
 * getString, getInt and parseList try each alias in a ConfigKeyGroup's keys in order. safeSet and
 * removeKey return a new content string rather than changing anything in place. The AAC, OBU and
 * UTF-8 routines read bit or byte streams, index the static lookup tables filled in the static
 * initializer, and rethrow checked exceptions unwrapped through sneakyThrow. The descriptor
 * helpers build enum members, accessors and receiver parameters, and differsInParameterBoxing
 * compares two callables through mapValueParameterType.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.zzagu;

import dev.pribevia.v2box.dto.entities.ProfileItem;
import dev.pribevia.v2box.dto.entities.ServersCache;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static members, so callers use it through the class name; the static fields below are
 * the only state and are shared by every caller in the process.
 */
public abstract class ConfigUtils implements zzagu {
    public static final int DEFAULT_INDEX;
    public static int currentMode;
    public static Boolean cachedFlag;
    public static final char[] UPPER_ALPHANUMERIC;
    public static final char[] PUNCTUATION;
    public static final char[] LOWER_ALPHANUMERIC;
    public static final char[] SYMBOLS;
    public static final char[] UPPER_CASE_EXTRAS;
    public static final int[] AAC_SAMPLING_FREQUENCIES;
    public static final int[] AAC_CHANNEL_COUNTS;
    public static final int[] EMPTY_INT_ARRAY;
    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        DEFAULT_INDEX = 0;
        currentMode = 2;
        // UPPER_ALPHANUMERIC and LOWER_ALPHANUMERIC each hold exactly 40 entries (three '*' slots,
        // a space, ten digits and 26 letters), so any digit from 0 to 39, such as those
        // splitBase40 writes, is a valid index into either table.
        UPPER_ALPHANUMERIC = new char[]{'*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
                'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
        PUNCTUATION = new char[]{'!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=',
                '>', '?', '@', '[', '\\', ']', '^', '_'};
        LOWER_ALPHANUMERIC = new char[]{'*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
        // SYMBOLS is the same array object as PUNCTUATION, not a copy, so a write to an element
        // through either name is seen through the other; final only fixes the reference, never the
        // elements.
        SYMBOLS = PUNCTUATION;
        UPPER_CASE_EXTRAS = new char[]{'`', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
                'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '{', '|', '}', '~', '\u007f'};
        // Indexed by the 4-bit sampling frequency index in readSamplingFrequency, which uses only
        // indices 0 to 12: index 3 gives 48000 and index 4 gives 44100. Indices 13 and 14 are
        // rejected before the lookup and 15 means an explicit 24-bit rate follows, so 13 entries
        // cover every lookup.
        AAC_SAMPLING_FREQUENCIES = new int[]{96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        // Indexed by the 4-bit channel configuration, so every value read (0 to 15) is in range of
        // these 16 entries. A -1 entry, for example at index 8, makes parseAudioSpecificConfig
        // throw as malformed; index 7 maps to 8 channels and index 0 maps to 0.
        AAC_CHANNEL_COUNTS = new int[]{0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
        // Zero-length arrays have no elements that could change, so one shared instance can be
        // returned instead of allocating a new empty array on each use.
        EMPTY_INT_ARRAY = new int[0];
        EMPTY_BYTE_ARRAY = new byte[0];
    }

    /**
     * Keeps the input order and drops null entries and the shared MemberScopes.EMPTY instance,
     * which is compared by identity, so a different empty scope object is still kept. Every
     * element is cast to MemberScope, so an element of another type throws ClassCastException.
     */
    public static final ScopeList nonNullScopes(ArrayList scopes) {
        ScopeList result = new ScopeList();
        for (Object item : scopes) {
            MemberScope scope = (MemberScope) item;
            if (scope != null && scope != MemberScopes.EMPTY) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Maps one value parameter to its JVM signature type. Two cases map the nullable form of the
     * parameter's type; every other path maps the declared type unchanged with the same mode.
     */
    public static JvmSignatureType mapValueParameterType(FunctionDescriptor function, ValueParameterDescriptor parameter) {
        // The name match is on exact text, so only functions literally named remove can take the
        // first special case.
        boolean isRemove = KotlinHelpers.areEqual(function.getName().asText(), "remove");
        MappingMode mode = MappingMode.DEFAULT;
        ClassDescriptor parameterClass = null;
        if (isRemove && function.o().size() == 1 && !(DescriptorHelpers.resolveOverridden(function).i_2() instanceof JavaClassDescriptor)
                && !BuiltinOverrides.isBuiltinOverride(function)) {
            // The primitive check reads the single parameter of function.a_3(), not the parameter
            // passed in; only the final mapping in this case uses parameter.
            List originalParameters = function.a_3().o();
            KotlinTypeRef originalType = ((ValueParameterDescriptor) CollectionOps.single(originalParameters)).getType();
            SignatureFactory factory = SignatureFactory.INSTANCE;
            JvmSignatureType mapped = (JvmSignatureType) SignatureMapper.mapType(originalType, factory, mode);
            PrimitiveSignatureType primitive;
            if (mapped instanceof PrimitiveSignatureType) {
                primitive = (PrimitiveSignatureType) mapped;
            } else {
                primitive = null;
            }
            // Continues only when that parameter maps to the primitive INT kind; any other result,
            // including a non-primitive one, falls through to the general rules below.
            if ((primitive != null ? primitive.primitiveKind : null) == PrimitiveKind.INT) {
                FunctionDescriptor overridden = OverrideHelpers.findOverriddenBuiltin(function);
                if (overridden != null) {
                    List overriddenParameters = overridden.a_3().o();
                    KotlinTypeRef overriddenType = ((ValueParameterDescriptor) CollectionOps.single(overriddenParameters)).getType();
                    JvmSignatureType overriddenMapped = (JvmSignatureType) SignatureMapper.mapType(overriddenType, factory, mode);
                    DeclarationDescriptor owner = overridden.i_2();
                    UnsafeQualifiedName ownerName = DescriptorLookups.unsafeQualifiedName(owner);
                    // When the overridden builtin is owned by COLLECTION and its parameter maps to
                    // java/lang/Object, the passed parameter's type is mapped with nullability
                    // forced on instead of as declared.
                    if (ownerName.equals(BuiltinNames.COLLECTION.qualifiedName) && overriddenMapped instanceof ObjectSignatureType
                            && ((ObjectSignatureType) overriddenMapped).internalName.equals("java/lang/Object")) {
                        KotlinTypeRef parameterType = parameter.getType();
                        return (JvmSignatureType) SignatureMapper.mapType(NullabilityHelpers.withNullability(parameterType, true),
                                SignatureFactory.INSTANCE, mode);
                    }
                }
            }
        }
        KotlinTypeRef type;
        // Functions with zero or several parameters always map the declared type.
        if (function.o().size() != 1) {
            type = parameter.getType();
            return (JvmSignatureType) SignatureMapper.mapType(type, SignatureFactory.INSTANCE, mode);
        }
        DeclarationDescriptor container = function.i_2();
        ClassDescriptor containingClass;
        if (container instanceof ClassDescriptor) {
            containingClass = (ClassDescriptor) container;
        } else {
            containingClass = null;
        }
        // Functions whose container is not a class map the declared type.
        if (containingClass == null) {
            type = parameter.getType();
            return (JvmSignatureType) SignatureMapper.mapType(type, SignatureFactory.INSTANCE, mode);
        }
        List parameters = function.o();
        ClassifierDescriptor classifier = ((ValueParameterDescriptor) CollectionOps.single(parameters)).getType().typeConstructor().b();
        if (classifier instanceof ClassDescriptor) {
            parameterClass = (ClassDescriptor) classifier;
        }
        // The nullable form is used only when the containing class has a builtin mapping and the
        // single parameter's class has the same qualified name as the containing class, meaning
        // the method takes its own class as argument; otherwise the declared type is mapped.
        if (parameterClass == null || BuiltinOverrides.findBuiltinMapping(containingClass) == null
                || !DescriptorHelpers.qualifiedNameOf(containingClass).equals(DescriptorHelpers.qualifiedNameOf(parameterClass))) {
            type = parameter.getType();
            return (JvmSignatureType) SignatureMapper.mapType(type, SignatureFactory.INSTANCE, mode);
        }
        KotlinTypeRef nullableType = parameter.getType();
        return (JvmSignatureType) SignatureMapper.mapType(NullabilityHelpers.withNullability(nullableType, true),
                SignatureFactory.INSTANCE, mode);
    }

    // Splits a 16-bit value (minus one) into three base-40 digits.
    public static void splitBase40(int high, int low, int[] result) {
        // Two bytes form high * 256 + low - 1, written as three base-40 digits into result[0..2],
        // so result needs room for three ints. Example: high 13 and low 4 give 3331 = 2*1600 +
        // 3*40 + 11, so result becomes [2, 3, 11]. With both bytes 0 the value is -1, and because
        // Java division truncates toward zero result becomes [0, 0, -1].
        int value = (high << 8) + low - 1;
        int rest = value - (result[0] = value / 1600) * 1600;
        result[2] = rest - (result[1] = rest / 40) * 40;
    }

    public static ArrayList getChainProfiles(ProfileItem item) {
        // Only CHAIN profiles qualify; any other type, or a missing or empty chain list, gives
        // null rather than an empty list.
        if (item.getConfigType() == ConfigType.CHAIN) {
            List<ServersCache> chains = item.getChains();
            if (chains != null) {
                if (((Collection) chains).isEmpty()) {
                    chains = null;
                }
                if (chains != null) {
                    Iterable<ServersCache> iterable = (Iterable) chains;
                    // Keeps the chain order, one profile per cache entry.
                    ArrayList profiles = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
                    for (ServersCache cache : iterable) {
                        profiles.add(cache.getProfile());
                    }
                    return profiles;
                }
            }
        }
        return null;
    }

    // Clears or sets the layout-stable / hide-navigation / fullscreen layout flags of the decor view.
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        // fits true clears the three bits of mask 0x700 and false sets them; all other visibility
        // bits keep their current values.
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(fits ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * Switches on hashCode and then confirms with equals, so a different string that shares a
     * listed hash returns null instead of a wrong name. All companion-object classes map to
     * "Companion", both "int" and "java.lang.Integer" give "Int", and unknown names give null.
     */
    public static String getKotlinSimpleName(String className) {
        int hashCode = className.hashCode();
        switch (hashCode) {
            case -2061550653:
                if (!className.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -2056817302:
                if (!className.equals("java.lang.Integer")) {
                    return null;
                }
                return "Int";
            case -2034166429:
                if (!className.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "Cloneable";
            case -1979556166:
                if (!className.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "Annotation";
            case -1571515090:
                if (!className.equals("java.lang.Comparable")) {
                    return null;
                }
                return "Comparable";
            case -1383349348:
                if (!className.equals("java.util.Map")) {
                    return null;
                }
                return "Map";
            case -1383343454:
                if (!className.equals("java.util.Set")) {
                    return null;
                }
                return "Set";
            case -1325958191:
                if (!className.equals("double")) {
                    return null;
                }
                return "Double";
            case -1182275604:
                if (!className.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -1062240117:
                if (!className.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "CharSequence";
            case -688322466:
                if (!className.equals("java.util.Collection")) {
                    return null;
                }
                return "Collection";
            case -527879800:
                if (!className.equals("java.lang.Float")) {
                    return null;
                }
                return "Float";
            case -515992664:
                if (!className.equals("java.lang.Short")) {
                    return null;
                }
                return "Short";
            case -246476834:
                if (!className.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -207262728:
                if (!className.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "Companion";
            case -165139126:
                if (!className.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "Entry";
            case 104431:
                if (!className.equals("int")) {
                    return null;
                }
                return "Int";
            case 3039496:
                if (!className.equals("byte")) {
                    return null;
                }
                return "Byte";
            case 3052374:
                if (!className.equals("char")) {
                    return null;
                }
                return "Char";
            case 3327612:
                if (!className.equals("long")) {
                    return null;
                }
                return "Long";
            // boolean breaks out of the switch instead of returning and reaches the final
            // "Boolean" return shared with java.lang.Boolean.
            case 64711720:
                if (!className.equals("boolean")) {
                    return null;
                }
                break;
            case 65821278:
                if (!className.equals("java.util.List")) {
                    return null;
                }
                return "List";
            case 77230534:
                if (!className.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 97526364:
                if (!className.equals("float")) {
                    return null;
                }
                return "Float";
            case 109413500:
                if (!className.equals("short")) {
                    return null;
                }
                return "Short";
            case 155276373:
                if (!className.equals("java.lang.Character")) {
                    return null;
                }
                return "Char";
            case 226173651:
                if (!className.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 344809556:
                if (!className.equals("java.lang.Boolean")) {
                    return null;
                }
                break;
            case 398507100:
                if (!className.equals("java.lang.Byte")) {
                    return null;
                }
                return "Byte";
            case 398585941:
                if (!className.equals("java.lang.Enum")) {
                    return null;
                }
                return "Enum";
            case 398795216:
                if (!className.equals("java.lang.Long")) {
                    return null;
                }
                return "Long";
            case 482629606:
                if (!className.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 499831342:
                if (!className.equals("java.util.Iterator")) {
                    return null;
                }
                return "Iterator";
            case 577341676:
                if (!className.equals("java.util.ListIterator")) {
                    return null;
                }
                return "ListIterator";
            case 599019395:
                if (!className.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 761287205:
                if (!className.equals("java.lang.Double")) {
                    return null;
                }
                return "Double";
            case 1052881309:
                if (!className.equals("java.lang.Number")) {
                    return null;
                }
                return "Number";
            case 1063877011:
                if (!className.equals("java.lang.Object")) {
                    return null;
                }
                return "Any";
            case 1195259493:
                if (!className.equals("java.lang.String")) {
                    return null;
                }
                return "String";
            case 1275614662:
                if (!className.equals("java.lang.Iterable")) {
                    return null;
                }
                return "Iterable";
            case 1383693018:
                if (!className.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "Companion";
            case 1630335596:
                if (!className.equals("java.lang.Throwable")) {
                    return null;
                }
                return "Throwable";
            case 1877171123:
                if (!className.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "Companion";
            // Function0 to Function22 are matched in nested switches on the same hash; each arm
            // still checks equals before returning.
            default:
                switch (hashCode) {
                    case -1811142716:
                        if (!className.equals("kotlin.jvm.functions.Function10")) {
                            return null;
                        }
                        return "Function10";
                    case -1811142715:
                        if (!className.equals("kotlin.jvm.functions.Function11")) {
                            return null;
                        }
                        return "Function11";
                    case -1811142714:
                        if (!className.equals("kotlin.jvm.functions.Function12")) {
                            return null;
                        }
                        return "Function12";
                    case -1811142713:
                        if (!className.equals("kotlin.jvm.functions.Function13")) {
                            return null;
                        }
                        return "Function13";
                    case -1811142712:
                        if (!className.equals("kotlin.jvm.functions.Function14")) {
                            return null;
                        }
                        return "Function14";
                    case -1811142711:
                        if (!className.equals("kotlin.jvm.functions.Function15")) {
                            return null;
                        }
                        return "Function15";
                    case -1811142710:
                        if (!className.equals("kotlin.jvm.functions.Function16")) {
                            return null;
                        }
                        return "Function16";
                    case -1811142709:
                        if (!className.equals("kotlin.jvm.functions.Function17")) {
                            return null;
                        }
                        return "Function17";
                    case -1811142708:
                        if (!className.equals("kotlin.jvm.functions.Function18")) {
                            return null;
                        }
                        return "Function18";
                    case -1811142707:
                        if (!className.equals("kotlin.jvm.functions.Function19")) {
                            return null;
                        }
                        return "Function19";
                    default:
                        switch (hashCode) {
                            case -1811142685:
                                if (!className.equals("kotlin.jvm.functions.Function20")) {
                                    return null;
                                }
                                return "Function20";
                            case -1811142684:
                                if (!className.equals("kotlin.jvm.functions.Function21")) {
                                    return null;
                                }
                                return "Function21";
                            case -1811142683:
                                if (!className.equals("kotlin.jvm.functions.Function22")) {
                                    return null;
                                }
                                return "Function22";
                            default:
                                switch (hashCode) {
                                    case 80123371:
                                        if (!className.equals("kotlin.jvm.functions.Function0")) {
                                            return null;
                                        }
                                        return "Function0";
                                    case 80123372:
                                        if (!className.equals("kotlin.jvm.functions.Function1")) {
                                            return null;
                                        }
                                        return "Function1";
                                    case 80123373:
                                        if (!className.equals("kotlin.jvm.functions.Function2")) {
                                            return null;
                                        }
                                        return "Function2";
                                    case 80123374:
                                        if (!className.equals("kotlin.jvm.functions.Function3")) {
                                            return null;
                                        }
                                        return "Function3";
                                    case 80123375:
                                        if (!className.equals("kotlin.jvm.functions.Function4")) {
                                            return null;
                                        }
                                        return "Function4";
                                    case 80123376:
                                        if (!className.equals("kotlin.jvm.functions.Function5")) {
                                            return null;
                                        }
                                        return "Function5";
                                    case 80123377:
                                        if (!className.equals("kotlin.jvm.functions.Function6")) {
                                            return null;
                                        }
                                        return "Function6";
                                    case 80123378:
                                        if (!className.equals("kotlin.jvm.functions.Function7")) {
                                            return null;
                                        }
                                        return "Function7";
                                    case 80123379:
                                        if (!className.equals("kotlin.jvm.functions.Function8")) {
                                            return null;
                                        }
                                        return "Function8";
                                    case 80123380:
                                        if (!className.equals("kotlin.jvm.functions.Function9")) {
                                            return null;
                                        }
                                        return "Function9";
                                    default:
                                        return null;
                                }
                        }
                }
        }
        // Only the boolean and java.lang.Boolean cases reach here.
        return "Boolean";
    }

    public static final Class tryLoadClass(ClassLoader loader, String className) {
        try {
            // false loads the class without running its static initializer; a missing class gives
            // null, while other loading errors still propagate.
            return Class.forName(className, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static int unrandomize255State(int value, int position) {
        // Subtracts (position * 149 mod 255) + 1 and wraps negatives by adding 256. Example: value
        // 100 at position 1 subtracts 150, giving -50, which becomes 206.
        int result = value - (position * 149 % 255 + 1);
        if (result >= 0) {
            return result;
        }
        result += 256;
        return result;
    }

    // Retries the call with the caller's binder identity cleared when it is refused.
    public static Object callWithClearedIdentity(BinderCall call) {
        try {
            // The first attempt runs with the caller's identity; only SecurityException triggers
            // the retry, and any other exception passes straight through.
            return call.call();
        } catch (SecurityException e) {
            // Clearing returns a token that must be handed back to restoreCallingIdentity; the
            // finally block does so even when the retry throws, and that exception then reaches
            // the caller.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return call.call();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    // Splits a buffer into OBUs: type from the header, optional extension byte, LEB128 size when present.
    public static ArrayList parseObus(ByteBuffer data) {
        // A read-only view with its own position, so parsing never moves the position of the
        // caller's buffer or writes to it.
        ByteBuffer remaining = data.asReadOnlyBuffer();
        ArrayList obus = new ArrayList<>();
        while (remaining.hasRemaining()) {
            ByteBuffer header = remaining.duplicate();
            int obuType;
            int payloadSize;
            try {
                byte first = remaining.get();
                // The type is bits 3 to 6 of the header byte; the sign extension of >> on a byte
                // is removed later by & 0xf. Bit 2 flags one extension byte to skip and bit 1
                // flags a LEB128 size. Example: header 0x12 followed by 0x00 gives type 2, no
                // extension and a zero-length payload.
                obuType = first >> 3;
                if ((first >> 2 & 1) != 0) {
                    remaining.get();
                }
                if ((first >> 1 & 1) != 0) {
                    payloadSize = readLeb128(remaining);
                } else {
                    // Without a size field the unit takes all remaining bytes, which ends the loop
                    // after it.
                    payloadSize = remaining.remaining();
                }
            } catch (BufferUnderflowException e) {
                // A header or size cut off at the end stops parsing and returns the units read so
                // far instead of throwing.
                return obus;
            }
            // A declared size past the end of the buffer also stops parsing; the partial unit is
            // dropped.
            if (remaining.position() + payloadSize > remaining.limit()) {
                break;
            }
            ((Buffer) header).limit(remaining.position());
            // The payload is a duplicate of the same bytes limited to the payload size, not a
            // copy, so it shares content with the input.
            ByteBuffer payload = remaining.duplicate();
            ((Buffer) payload).limit(remaining.position() + payloadSize);
            obus.add(new Obu(obuType & 0xf, payload));
            ((Buffer) remaining).position(remaining.position() + payloadSize);
        }
        return obus;
    }

    // Sets the span, first removing an identical exclusive-exclusive span on the same range.
    public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
        // Only spans of the same class with exactly this start, end and flag value 33 are removed,
        // so repeated calls do not pile up identical spans; overlapping spans with other bounds or
        // flags are left alone.
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    public static boolean isOneByte(byte value) {
        // A signed byte is non-negative only for 0x00 to 0x7F, the range UTF-8 encodes in a single
        // byte.
        return value >= 0;
    }

    public static int indexToCode(int index) {
        // Maps 0 to 5 onto 2 to 7 (index plus two); every other value, negatives included, maps to
        // 8.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                return 8;
                            }
                            return 7;
                        }
                        return 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 3;
        }
        return 2;
    }

    // Reads an AAC AudioSpecificConfig into codec string, sample rate and channel count.
    public static AacConfig parseAudioSpecificConfig(BitReader reader, boolean forceReadToEnd) {
        try {
            // The object type is 5 bits; 31 is an escape meaning 6 more bits follow, giving 32
            // plus that value.
            int objectType = reader.readBits(5);
            if (objectType == 31) {
                objectType = reader.readBits(6) + 32;
            }
            // Example: bytes 0x12 0x10 read as object type 2, sampling index 4 (44100) and channel
            // configuration 2, producing codecs "mp4a.40.2", 44100 Hz and 2 channels.
            int sampleRate = readSamplingFrequency(reader);
            int channelConfiguration = reader.readBits(4);
            int length = String.valueOf(objectType).length();
            // The codec string is built from the first object type, before the extension below can
            // replace objectType.
            String codecs = StringHelpers.appendInt(objectType, "mp4a.40.", new StringBuilder(length + 8));
            // Types 5 and 29 carry an extension sampling rate and then an underlying object type,
            // which replaces objectType for the rest of the parse; the channel configuration is
            // read again only when that type is 22.
            if (objectType == 5 || objectType == 29) {
                sampleRate = readSamplingFrequency(reader);
                objectType = reader.readBits(5);
                if (objectType == 31) {
                    objectType = reader.readBits(6) + 32;
                }
                if (objectType == 22) {
                    channelConfiguration = reader.readBits(4);
                }
            }
            // The remaining fields are parsed only when forceReadToEnd is set; otherwise the
            // result comes from the fields already read.
            if (forceReadToEnd) {
                int epConfig = 3;
                // Only object types 1 to 4, 6, 7, 17 and 19 to 23 are accepted; any other type
                // throws as unsupported.
                if (objectType != 1 && objectType != 2 && objectType != 3 && objectType != 4 && objectType != 6
                        && objectType != 7 && objectType != 17) {
                    switch (objectType) {
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            break;
                        default:
                            {
                                int typeLength = String.valueOf(objectType).length();
                                throw MediaParseException.unsupported(new StringBuilder(typeLength + 31)
                                        .append("Unsupported audio object type: ").append(objectType).toString());
                            }
                    }
                }
                // A set frameLengthFlag is only logged, and parsing continues.
                if (reader.readBit()) {
                    Logs.warn("AacUtil", "Unexpected frameLengthFlag = 1");
                }
                // A set dependsOnCoreCoder flag is followed by 14 bits that are skipped.
                if (reader.readBit()) {
                    reader.skipBits(14);
                }
                boolean extensionFlag = reader.readBit();
                // Channel configuration 0 is passed to Failures.unsupported(), and null is
                // returned if that call returns.
                if (channelConfiguration == 0) {
                    Failures.unsupported();
                    return null;
                }
                // Types 6 and 20 have 3 more bits at this point, which are skipped.
                if (objectType != 6) {
                    if (objectType == 20) {
                        objectType = 20;
                        reader.skipBits(3);
                    }
                } else {
                    reader.skipBits(3);
                }
                // With the extension flag set, type 22 skips 16 bits, types 17, 19, 20 and 23 skip
                // 3 bits, and every type then skips one final bit.
                if (extensionFlag) {
                    int extensionType;
                    if (objectType == 22) {
                        reader.skipBits(16);
                        extensionType = 22;
                    } else {
                        extensionType = objectType;
                    }
                    if (extensionType == 17 || extensionType == 19 || extensionType == 20 || extensionType == 23) {
                        reader.skipBits(3);
                    }
                    reader.skipBits(1);
                }
                // For types 17 and 19 to 23 a 2-bit epConfig follows: 0 and 1 are accepted, while
                // 2 and 3 both throw as unsupported.
                switch (objectType) {
                    case 17:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        {
                            int readEpConfig = reader.readBits(2);
                            if (readEpConfig != 2) {
                                if (readEpConfig != 3) {
                                    break;
                                }
                            } else {
                                epConfig = readEpConfig;
                            }
                            int size = SizeMath.bufferSize(epConfig, 22);
                            throw MediaParseException.unsupported(new StringBuilder(size).append("Unsupported epConfig: ")
                                    .append(epConfig).toString());
                        }
                    default:
                        break;
                }
            }
            // channelConfiguration is a 4-bit value, so it is always within the 16-entry table; a
            // -1 entry throws as malformed.
            int channelCount = AAC_CHANNEL_COUNTS[channelConfiguration];
            if (channelCount == -1) {
                throw MediaParseException.malformed(null, null);
            }
            return new AacConfig(codecs, sampleRate, channelCount, 5);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void handleTwoBytes(byte byte1, byte byte2, char[] result, int position) {
        try {
            // Lead bytes below -62 (0xC0 and 0xC1) would encode a value that fits in one byte, so
            // they are rejected along with a second byte that is not a continuation byte. Example:
            // 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
            if (byte1 < -62 || isNotTrailingByte(byte2)) {
                throw new ProtocolMessageException("Protocol message had invalid UTF-8.", 0);
            }
            // result must have a free slot at position; advancing the write position is left to
            // the caller.
            result[position] = (char) ((byte1 & 0x1f) << 6 | byte2 & 0x3f);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static IntStream chars(CharSequence sequence) {
        // Returns a new stream over the sequence's chars each time it is called.
        return sequence.chars();
    }

    public static void handleThreeBytes(byte byte1, byte byte2, byte byte3, char[] result, int position) {
        try {
            invalid: {
                if (!isNotTrailingByte(byte2)) {
                    // After lead 0xE0 (-32) the second byte must be at least 0xA0 (-96), or the
                    // encoding is overlong; after lead 0xED (-19) it must be below 0xA0, which
                    // excludes UTF-16 surrogate values.
                    if (byte1 == -32) {
                        if (byte2 < -96) {
                            break invalid;
                        }
                        byte1 = -32;
                    }
                    if (byte1 == -19) {
                        if (byte2 >= -96) {
                            break invalid;
                        }
                        byte1 = -19;
                    }
                    if (!isNotTrailingByte(byte3)) {
                        // Four bits from the lead and six from each continuation byte form one
                        // char. Example: 0xE2 0x82 0xAC gives (2 << 12) | (2 << 6) | 0x2C =
                        // 0x20AC.
                        result[position] = (char) ((byte1 & 0xf) << 12 | (byte2 & 0x3f) << 6 | byte3 & 0x3f);
                        return;
                    }
                }
            }
            // Every failed check leaves the labeled block and ends at this throw.
            throw new ProtocolMessageException("Protocol message had invalid UTF-8.", 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reads an unsigned LEB128 value of at most 8 bytes.
    public static int readLeb128(ByteBuffer buffer) {
        int value = 0;
        // Seven bits per byte, lowest group first, until a byte without the 0x80 bit. Example:
        // 0xE5 0x8E 0x26 gives 0x65 + (0x0E << 7) + (0x26 << 14) = 624485. Running out of bytes
        // throws BufferUnderflowException; after eight bytes the value is returned even if the
        // last one still had its continuation bit set.
        for (int index = 0; index < 8; index++) {
            byte next = buffer.get();
            value |= (next & 0x7f) << index * 7;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        return value;
    }

    public static String getKotlinQualifiedName(String className) {
        // Same hash-then-equals dispatch over the same names as getKotlinSimpleName, returning the
        // full Kotlin name instead, so the two tables need matching changes when a name is added.
        // For example java.util.Map$Entry gives kotlin.collections.Map.Entry, and unknown names
        // give null.
        int hashCode = className.hashCode();
        switch (hashCode) {
            case -2061550653:
                if (!className.equals("kotlin.jvm.internal.DoubleCompanionObject")) {
                    return null;
                }
                return "kotlin.Double.Companion";
            case -2056817302:
                if (!className.equals("java.lang.Integer")) {
                    return null;
                }
                return "kotlin.Int";
            case -2034166429:
                if (!className.equals("java.lang.Cloneable")) {
                    return null;
                }
                return "kotlin.Cloneable";
            case -1979556166:
                if (!className.equals("java.lang.annotation.Annotation")) {
                    return null;
                }
                return "kotlin.Annotation";
            case -1571515090:
                if (!className.equals("java.lang.Comparable")) {
                    return null;
                }
                return "kotlin.Comparable";
            case -1383349348:
                if (!className.equals("java.util.Map")) {
                    return null;
                }
                return "kotlin.collections.Map";
            case -1383343454:
                if (!className.equals("java.util.Set")) {
                    return null;
                }
                return "kotlin.collections.Set";
            case -1325958191:
                if (!className.equals("double")) {
                    return null;
                }
                return "kotlin.Double";
            case -1182275604:
                if (!className.equals("kotlin.jvm.internal.ByteCompanionObject")) {
                    return null;
                }
                return "kotlin.Byte.Companion";
            case -1062240117:
                if (!className.equals("java.lang.CharSequence")) {
                    return null;
                }
                return "kotlin.CharSequence";
            case -688322466:
                if (!className.equals("java.util.Collection")) {
                    return null;
                }
                return "kotlin.collections.Collection";
            case -527879800:
                if (!className.equals("java.lang.Float")) {
                    return null;
                }
                return "kotlin.Float";
            case -515992664:
                if (!className.equals("java.lang.Short")) {
                    return null;
                }
                return "kotlin.Short";
            case -246476834:
                if (!className.equals("kotlin.jvm.internal.CharCompanionObject")) {
                    return null;
                }
                return "kotlin.Char.Companion";
            case -207262728:
                if (!className.equals("kotlin.jvm.internal.LongCompanionObject")) {
                    return null;
                }
                return "kotlin.Long.Companion";
            case -165139126:
                if (!className.equals("java.util.Map$Entry")) {
                    return null;
                }
                return "kotlin.collections.Map.Entry";
            case 104431:
                if (!className.equals("int")) {
                    return null;
                }
                return "kotlin.Int";
            case 3039496:
                if (!className.equals("byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 3052374:
                if (!className.equals("char")) {
                    return null;
                }
                return "kotlin.Char";
            case 3327612:
                if (!className.equals("long")) {
                    return null;
                }
                return "kotlin.Long";
            case 64711720:
                if (!className.equals("boolean")) {
                    return null;
                }
                // boolean and java.lang.Boolean both break to the final "kotlin.Boolean" return.
                break;
            case 65821278:
                if (!className.equals("java.util.List")) {
                    return null;
                }
                return "kotlin.collections.List";
            case 77230534:
                if (!className.equals("kotlin.jvm.internal.ShortCompanionObject")) {
                    return null;
                }
                return "kotlin.Short.Companion";
            case 97526364:
                if (!className.equals("float")) {
                    return null;
                }
                return "kotlin.Float";
            case 109413500:
                if (!className.equals("short")) {
                    return null;
                }
                return "kotlin.Short";
            case 155276373:
                if (!className.equals("java.lang.Character")) {
                    return null;
                }
                return "kotlin.Char";
            case 226173651:
                if (!className.equals("kotlin.jvm.internal.EnumCompanionObject")) {
                    return null;
                }
                return "kotlin.Enum.Companion";
            case 344809556:
                if (!className.equals("java.lang.Boolean")) {
                    return null;
                }
                break;
            case 398507100:
                if (!className.equals("java.lang.Byte")) {
                    return null;
                }
                return "kotlin.Byte";
            case 398585941:
                if (!className.equals("java.lang.Enum")) {
                    return null;
                }
                return "kotlin.Enum";
            case 398795216:
                if (!className.equals("java.lang.Long")) {
                    return null;
                }
                return "kotlin.Long";
            case 482629606:
                if (!className.equals("kotlin.jvm.internal.FloatCompanionObject")) {
                    return null;
                }
                return "kotlin.Float.Companion";
            case 499831342:
                if (!className.equals("java.util.Iterator")) {
                    return null;
                }
                return "kotlin.collections.Iterator";
            case 577341676:
                if (!className.equals("java.util.ListIterator")) {
                    return null;
                }
                return "kotlin.collections.ListIterator";
            case 599019395:
                if (!className.equals("kotlin.jvm.internal.StringCompanionObject")) {
                    return null;
                }
                return "kotlin.String.Companion";
            case 761287205:
                if (!className.equals("java.lang.Double")) {
                    return null;
                }
                return "kotlin.Double";
            case 1052881309:
                if (!className.equals("java.lang.Number")) {
                    return null;
                }
                return "kotlin.Number";
            case 1063877011:
                if (!className.equals("java.lang.Object")) {
                    return null;
                }
                return "kotlin.Any";
            case 1195259493:
                if (!className.equals("java.lang.String")) {
                    return null;
                }
                return "kotlin.String";
            case 1275614662:
                if (!className.equals("java.lang.Iterable")) {
                    return null;
                }
                return "kotlin.collections.Iterable";
            case 1383693018:
                if (!className.equals("kotlin.jvm.internal.BooleanCompanionObject")) {
                    return null;
                }
                return "kotlin.Boolean.Companion";
            case 1630335596:
                if (!className.equals("java.lang.Throwable")) {
                    return null;
                }
                return "kotlin.Throwable";
            case 1877171123:
                if (!className.equals("kotlin.jvm.internal.IntCompanionObject")) {
                    return null;
                }
                return "kotlin.Int.Companion";
            default:
                switch (hashCode) {
                    case -1811142716:
                        if (!className.equals("kotlin.jvm.functions.Function10")) {
                            return null;
                        }
                        return "kotlin.Function10";
                    case -1811142715:
                        if (!className.equals("kotlin.jvm.functions.Function11")) {
                            return null;
                        }
                        return "kotlin.Function11";
                    case -1811142714:
                        if (!className.equals("kotlin.jvm.functions.Function12")) {
                            return null;
                        }
                        return "kotlin.Function12";
                    case -1811142713:
                        if (!className.equals("kotlin.jvm.functions.Function13")) {
                            return null;
                        }
                        return "kotlin.Function13";
                    case -1811142712:
                        if (!className.equals("kotlin.jvm.functions.Function14")) {
                            return null;
                        }
                        return "kotlin.Function14";
                    case -1811142711:
                        if (!className.equals("kotlin.jvm.functions.Function15")) {
                            return null;
                        }
                        return "kotlin.Function15";
                    case -1811142710:
                        if (!className.equals("kotlin.jvm.functions.Function16")) {
                            return null;
                        }
                        return "kotlin.Function16";
                    case -1811142709:
                        if (!className.equals("kotlin.jvm.functions.Function17")) {
                            return null;
                        }
                        return "kotlin.Function17";
                    case -1811142708:
                        if (!className.equals("kotlin.jvm.functions.Function18")) {
                            return null;
                        }
                        return "kotlin.Function18";
                    case -1811142707:
                        if (!className.equals("kotlin.jvm.functions.Function19")) {
                            return null;
                        }
                        return "kotlin.Function19";
                    default:
                        switch (hashCode) {
                            case -1811142685:
                                if (!className.equals("kotlin.jvm.functions.Function20")) {
                                    return null;
                                }
                                return "kotlin.Function20";
                            case -1811142684:
                                if (!className.equals("kotlin.jvm.functions.Function21")) {
                                    return null;
                                }
                                return "kotlin.Function21";
                            case -1811142683:
                                if (!className.equals("kotlin.jvm.functions.Function22")) {
                                    return null;
                                }
                                return "kotlin.Function22";
                            default:
                                switch (hashCode) {
                                    case 80123371:
                                        if (!className.equals("kotlin.jvm.functions.Function0")) {
                                            return null;
                                        }
                                        return "kotlin.Function0";
                                    case 80123372:
                                        if (!className.equals("kotlin.jvm.functions.Function1")) {
                                            return null;
                                        }
                                        return "kotlin.Function1";
                                    case 80123373:
                                        if (!className.equals("kotlin.jvm.functions.Function2")) {
                                            return null;
                                        }
                                        return "kotlin.Function2";
                                    case 80123374:
                                        if (!className.equals("kotlin.jvm.functions.Function3")) {
                                            return null;
                                        }
                                        return "kotlin.Function3";
                                    case 80123375:
                                        if (!className.equals("kotlin.jvm.functions.Function4")) {
                                            return null;
                                        }
                                        return "kotlin.Function4";
                                    case 80123376:
                                        if (!className.equals("kotlin.jvm.functions.Function5")) {
                                            return null;
                                        }
                                        return "kotlin.Function5";
                                    case 80123377:
                                        if (!className.equals("kotlin.jvm.functions.Function6")) {
                                            return null;
                                        }
                                        return "kotlin.Function6";
                                    case 80123378:
                                        if (!className.equals("kotlin.jvm.functions.Function7")) {
                                            return null;
                                        }
                                        return "kotlin.Function7";
                                    case 80123379:
                                        if (!className.equals("kotlin.jvm.functions.Function8")) {
                                            return null;
                                        }
                                        return "kotlin.Function8";
                                    case 80123380:
                                        if (!className.equals("kotlin.jvm.functions.Function9")) {
                                            return null;
                                        }
                                        return "kotlin.Function9";
                                    default:
                                        return null;
                                }
                        }
                }
        }
        return "kotlin.Boolean";
    }

    public static int readSamplingFrequency(BitReader reader) throws MediaParseException {
        // Index 15 means the rate follows as an explicit 24-bit number and needs at least 24 bits
        // left; 13 and 14 have no table entry and throw; 0 to 12 index AAC_SAMPLING_FREQUENCIES.
        int frequencyIndex = reader.readBits(4);
        if (frequencyIndex == 15) {
            if (reader.bitsLeft() < 24) {
                throw MediaParseException.malformed(null, "AAC header insufficient data");
            }
            return reader.readBits(24);
        }
        if (frequencyIndex >= 13) {
            throw MediaParseException.malformed(null, "AAC header wrong Sampling Frequency Index");
        }
        return AAC_SAMPLING_FREQUENCIES[frequencyIndex];
    }

    public static IntStream codePoints(CharSequence sequence) {
        // Returns a new stream of code points, pairing surrogates, each time it is called.
        return sequence.codePoints();
    }

    public static void handleFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] result, int position) {
        try {
            // The shifted sum is zero only for lead and second-byte pairs whose code point lies
            // between U+10000 and U+10FFFF. Example: lead 0xF0 (-16) shifts to 0, so second byte
            // 0x80 (-128) gives -16 >> 30 = -1 and is rejected as overlong, while 0x90 gives 0;
            // lead 0xF4 adds 2^30, so 0x90 then gives 1 and is rejected.
            if (isNotTrailingByte(byte2) || byte2 + 112 + (byte1 << 28) >> 30 != 0 || isNotTrailingByte(byte3)
                    || isNotTrailingByte(byte4)) {
                throw new ProtocolMessageException("Protocol message had invalid UTF-8.", 0);
            }
            // A 21-bit code point from the 3 low lead bits and three 6-bit groups.
            int codePoint = (byte1 & 7) << 18 | (byte2 & 0x3f) << 12 | (byte3 & 0x3f) << 6 | byte4 & 0x3f;
            // Split into a UTF-16 surrogate pair: 55232 is 0xD800 minus (0x10000 >> 10) and 56320
            // is 0xDC00, so 0x1F600 becomes 0xD83D, 0xDE00. result needs two free slots starting
            // at position.
            result[position] = (char) ((codePoint >>> 10) + 55232);
            result[position + 1] = (char) ((codePoint & 0x3ff) + 56320);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Adds the items to the existing set when possible, otherwise to a new LinkedHashSet.
    public static final Collection concatInPlace(Collection collection, Collection items) {
        // An empty items collection returns collection unchanged, even when collection is null.
        if (items.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            // With no existing collection, items itself is returned, not a copy, so the caller
            // then shares it and a later call may add to it if it is a LinkedHashSet.
            return items;
        }
        // An existing LinkedHashSet is changed and returned; any other collection is copied into a
        // new LinkedHashSet, which also drops duplicates and keeps order.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(items);
            return collection;
        }
        AbstractCollection merged = new LinkedHashSet<>(collection);
        merged.addAll(items);
        return merged;
    }

    public static boolean isNotTrailingByte(byte value) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65
        // cannot continue a sequence.
        return value > -65;
    }

    // Status markers map to colored circles, country codes to regional indicator symbols.
    public static String toFlagEmoji(String code) {
        if (code.equals("STATUS_OK")) {
            return "\ud83d\udfe2";
        }
        if (code.equals("STATUS_NOK")) {
            return "\ud83d\udd34";
        }
        Locale locale = Locale.US;
        // Locale.US keeps upper-casing the same whatever the device language.
        String upperCase = code.toUpperCase(locale);
        ArrayList codePoints = new ArrayList<>(upperCase.length());
        for (int index = 0; index < upperCase.length(); index++) {
            // Subtracting -127397 adds 0x1F1A5, moving 'A' (65) to the regional indicator U+1F1E6;
            // "us" becomes U+1F1FA U+1F1F8. Each char is handled on its own, so non-letters give
            // code points outside the indicator range.
            codePoints.add(Integer.valueOf(Character.codePointAt(String.valueOf(upperCase.charAt(index)), 0) - -127397));
        }
        ArrayList charArrays = new ArrayList<>(IterableSizes.sizeOrDefault(codePoints, 10));
        for (Number codePoint : (ArrayList<Number>) codePoints) {
            // Character.toChars yields a surrogate pair for each supplementary code point, and the
            // pairs are joined with no separator.
            charArrays.add(Character.toChars(codePoint.intValue()));
        }
        return CollectionOps.joinToString(charArrays, "", null, null, new IndexedLambda(14), 30);
    }

    public static ReceiverParameter createContextReceiverParameterForCallable(CallableDescriptor owner, KotlinTypeRef type,
            DeclarationName label, Annotations annotations, int index) {
        // No type means no context receiver parameter, so null is returned.
        if (type == null) {
            return null;
        }
        ContextReceiverValue receiverValue = new ContextReceiverValue(owner, type, label, null);
        // The name joins RECEIVER_PREFIX, an underscore and the index, so context receivers of one
        // callable get distinct names as long as their indices differ.
        DeclarationName name = DeclarationName.identifier(ReservedNames.RECEIVER_PREFIX + "_" + index);
        return new ReceiverParameter(owner, receiverValue, annotations, name);
    }

    public static PropertyGetter createDefaultGetter(PropertyDescriptor property, Annotations annotations) {
        // Marks the getter as default and takes its source element from the property.
        return createGetter(property, annotations, true, property.g());
    }

    public static PropertySetter createDefaultSetter(PropertyDescriptor property, Annotations annotations) {
        // The setter's parameter gets no annotations; only the setter itself carries the given
        // ones, and its visibility comes from property.h().
        EmptyAnnotations parameterAnnotations = AnnotationsFactory.EMPTY;
        SourceElement source = property.g();
        return createSetter(property, annotations, parameterAnnotations, true, property.h(), source);
    }

    public static PropertyImpl createEnumEntriesProperty(ClassDescriptorBase enumClass) {
        ModuleDescriptor module = DescriptorLookups.moduleOf(enumClass);
        // Asks the module for a StdlibClassFinder capability and falls back to
        // DefaultStdlibFinder.INSTANCE when none is registered.
        StdlibClassFinder finder = (StdlibClassFinder) module.x0(Capabilities.STDLIB_CLASS_FINDER);
        ClassifierDescriptor entriesClass = (finder == null ? DefaultStdlibFinder.INSTANCE : finder).a(module);
        // Without the entries classifier no property is created, and callers get null.
        if (entriesClass == null) {
            return null;
        }
        EmptyAnnotations annotations = AnnotationsFactory.EMPTY;
        VisibilityValue visibility = Visibilities.PUBLIC;
        DeclarationName name = EnumMemberNames.ENTRIES;
        SourceElement source = enumClass.g();
        ModalityKind modality = ModalityKind.FINAL;
        PropertyImpl property = PropertyImpl.create(enumClass, modality, visibility, false, name, 4, source);
        PropertyGetter getter = new PropertyGetter(property, annotations, modality, visibility, false, false, false, 4, null, enumClass.g());
        // The getter is attached before the property has a type; its return type is supplied only
        // after setType below.
        property.initialize(getter, null, null, null);
        TypeAttributesHolder attributes = TypeAttributesHolder.EMPTY;
        TypeConstructor constructor = entriesClass.s();
        // The entries type takes a single type argument built from enumClass.A().
        List arguments = Collections.singletonList(new TypeProjectionValue(enumClass.A()));
        List empty;
        property.setType(SimpleTypes.create(attributes, arguments, constructor, false), empty = Collections.EMPTY_LIST, null, null, empty);
        // Must follow setType, since getPropertyType is read here to give the getter its return
        // type.
        getter.initialize(property.getPropertyType());
        return property;
    }

    public static EnumFunction createEnumValueOfMethod(ClassDescriptorBase enumClass) {
        EmptyAnnotations annotations = AnnotationsFactory.EMPTY;
        EnumFunction function = EnumFunction.create(enumClass, EnumMemberNames.VALUE_OF, 4, enumClass.g());
        // One parameter named value, of the built-ins String type; the method returns
        // enumClass.A() and is final and public.
        MethodParameter parameter = new MethodParameter(function, null, 0, annotations, DeclarationName.identifier("value"),
                DescriptorHelpers.builtInsOf(enumClass).getStringType(), false, false, false, null, enumClass.g());
        List empty = Collections.EMPTY_LIST;
        return function.initialize(null, null, empty, empty, Collections.singletonList(parameter), enumClass.A(), ModalityKind.FINAL,
                Visibilities.PUBLIC);
    }

    public static EnumFunction createEnumValuesMethod(ClassDescriptorBase enumClass) {
        EnumFunction function = EnumFunction.create(enumClass, EnumMemberNames.VALUES, 4, enumClass.g());
        List empty = Collections.EMPTY_LIST;
        // No parameters; the return type is an array of enumClass.A(), and the method is final and
        // public.
        return function.initialize(null, null, empty, empty, empty, DescriptorHelpers.builtInsOf(enumClass).getArrayType(enumClass.A()),
                ModalityKind.FINAL, Visibilities.PUBLIC);
    }

    public static ReceiverParameter createExtensionReceiverParameterForCallable(CallableDescriptor owner, KotlinTypeRef type,
            Annotations annotations) {
        // Null when there is no extension receiver type.
        if (type == null) {
            return null;
        }
        return new ReceiverParameter(owner, new ExtensionReceiverValue(owner, type, null), annotations);
    }

    public static PropertyGetter createGetter(PropertyDescriptor property, Annotations annotations, boolean isDefault,
            SourceElement source) {
        return new PropertyGetter(property, annotations, property.t(), property.h(), isDefault, false, false, 1, null, source);
    }

    public static PropertySetter createSetter(PropertyDescriptor property, Annotations annotations, Annotations parameterAnnotations,
            boolean isDefault, VisibilityValue visibility, SourceElement source) {
        PropertySetter setter = new PropertySetter(property, annotations, property.t(), visibility, isDefault, false, false, 1, null, source);
        // The parameter is created after the setter because it needs the setter as its owner; its
        // type is the property's type.
        setter.parameter = PropertySetter.createParameter(setter, property.getType(), parameterAnnotations);
        return setter;
    }

    // True when a parameter maps to a primitive JVM type in one descriptor but not in the other.
    public static boolean differsInParameterBoxing(CallableDescriptor subDescriptor, CallableDescriptor superDescriptor) {
        if (superDescriptor instanceof JavaMethod && subDescriptor instanceof FunctionDescriptor) {
            JavaMethod javaMethod = (JavaMethod) superDescriptor;
            javaMethod.o().size();
            FunctionDescriptor function = (FunctionDescriptor) subDescriptor;
            function.o().size();
            // Compares the parameters of the Java method's original method with those of
            // function.a_3(), pair by pair; zip stops at the shorter list, so extra parameters are
            // ignored.
            List superParameters = javaMethod.getOriginalMethod().o();
            Iterable superIterable = (Iterable) superParameters;
            List subParameters = function.a_3().o();
            for (ValuePair pair : (ArrayList<ValuePair>) CollectionOps.zip(superIterable, (Iterable) subParameters)) {
                ValueParameterDescriptor superParameter = (ValueParameterDescriptor) pair.first;
                ValueParameterDescriptor subParameter = (ValueParameterDescriptor) pair.second;
                FunctionDescriptor superFunction = (FunctionDescriptor) superDescriptor;
                // superDescriptor is cast to FunctionDescriptor here, so a JavaMethod passed in
                // must also be one.
                boolean superIsPrimitive = mapValueParameterType(superFunction, superParameter) instanceof PrimitiveSignatureType;
                // Returns at the first pair where exactly one side maps to a primitive type.
                if (superIsPrimitive != mapValueParameterType(function, subParameter) instanceof PrimitiveSignatureType) {
                    return true;
                }
            }
        }
        // Any other pairing of descriptor kinds reports false.
        return false;
    }

    public static ServicesApiClient createClient(Context context) {
        // Uses the default API settings and no options.
        com.google.android.gms.common.api.b api = ServicesApiClient.API;
        ApiSettings settings = ApiSettings.DEFAULT;
        ApiOptions options = ApiOptions.NONE;
        return new ServicesApiClient(context, api, options, settings);
    }

    public static KotlinJvmBinaryClass getSpecialCaseContainerClass(DeclarationContainer container, boolean property, boolean field,
            Boolean isConst, boolean isInterfaceCompanionField, BinaryClassFinder finder, MetadataVersion version) {
        SourceElement source = (SourceElement) container.source;
        ContainerKind interfaceKind = ContainerKind.INTERFACE;
        if (property) {
            // For properties isConst must be known; null throws IllegalStateException naming the
            // container.
            if (isConst == null) {
                String message = ("isConst should not be null for property (container=" + container + ")").toString();
                throw new IllegalStateException(message);
            }
            if (container instanceof ClassContainer) {
                ClassContainer classContainer = (ClassContainer) container;
                // Properties of an interface are looked up in its nested DefaultImpls class.
                if (classContainer.kind == interfaceKind) {
                    return BinaryClassLookup.find(finder, classContainer.classId.createNested(DeclarationName.identifier("DefaultImpls")), version);
                }
            }
            // A const property in a package whose part source has a facade class name is looked up
            // by that facade: an internal name such as pkg/sub/FileKt becomes package pkg.sub and
            // short name FileKt.
            if (isConst && container instanceof PackageContainer) {
                PackagePartSource partSource;
                if (source instanceof PackagePartSource) {
                    partSource = (PackagePartSource) source;
                } else {
                    partSource = null;
                }
                InternalClassName facadeName;
                if (partSource != null) {
                    facadeName = partSource.className;
                } else {
                    facadeName = null;
                }
                if (facadeName != null) {
                    String internalName = facadeName.internalName();
                    String dottedName = internalName.replace('/', '.');
                    QualifiedName qualifiedName = new QualifiedName(dottedName);
                    QualifiedName parent = qualifiedName.parent();
                    DeclarationName shortName = qualifiedName.unsafeName.shortName();
                    return BinaryClassLookup.find(finder, new ClassIdentifier(parent, shortName), version);
                }
            }
        }
        // Fields of a companion object belong to the outer class when it is a class or enum class,
        // or an interface or annotation class if isInterfaceCompanionField is set; the outer
        // binary class is returned only when its source is a BinarySourceElement, otherwise null
        // with no further lookup.
        if (field && container instanceof ClassContainer) {
            ClassContainer classContainer = (ClassContainer) container;
            if (classContainer.kind == ContainerKind.COMPANION_OBJECT) {
                ClassContainer outerClass = classContainer.outerClass;
                if (outerClass != null) {
                    ContainerKind outerKind = outerClass.kind;
                    if (outerKind == ContainerKind.CLASS || outerKind == ContainerKind.ENUM_CLASS
                            || isInterfaceCompanionField && (outerKind == interfaceKind || outerKind == ContainerKind.ANNOTATION_CLASS)) {
                        SourceElement outerSource = (SourceElement) outerClass.source;
                        BinarySourceElement binarySource;
                        if (outerSource instanceof BinarySourceElement) {
                            binarySource = (BinarySourceElement) outerSource;
                        } else {
                            binarySource = null;
                        }
                        if (binarySource != null) {
                            return binarySource.binaryClass;
                        }
                        return null;
                    }
                }
            }
        }
        // Remaining package members use the part source's recorded binary class, or look it up by
        // the part's class id when none is recorded.
        if (container instanceof PackageContainer && source instanceof PackagePartSource) {
            PackagePartSource partSource = (PackagePartSource) source;
            KotlinJvmBinaryClass knownClass = partSource.binaryClass;
            return knownClass == null ? BinaryClassLookup.find(finder, partSource.classId(), version) : knownClass;
        }
        // All other containers give null.
        return null;
    }

    public static boolean isEnumSpecialMethod(FunctionDescriptor function) {
        // Requires both the p() check and a container that is an enum class.
        if (function.p() == 4) {
            DeclarationDescriptor container = function.i_2();
            if (DescriptorLookups.isKind(container, DescriptorKind.ENUM_CLASS)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEnumValueOfMethod(FunctionDescriptor function) {
        // The name check runs first, so isEnumSpecialMethod runs only for functions named
        // VALUE_OF.
        return function.getName().equals(EnumMemberNames.VALUE_OF) && isEnumSpecialMethod(function);
    }

    public static boolean isEnumValuesMethod(FunctionDescriptor function) {
        return function.getName().equals(EnumMemberNames.VALUES) && isEnumSpecialMethod(function);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), ending that path
        // for the compiler.
        throw (T) thrown;
    }
}
