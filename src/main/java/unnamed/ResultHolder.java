/*
 * Multi-role holder: each constructor picks a kind tag and reuses payload, extra and reported for
 * that role. Kind 0 carries a message and optional throwable for debug logging, 2 wraps camera
 * characteristics and notes ten-bit support, 3 holds JSR-305 settings, 4 picks an executor from
 * quirks, and 5 reports an error once onto an event channel. The static helpers pick a dynamic
 * range from ordered candidates under a mutable constraint set, which updateConstraints narrows in
 * place. The type-constructor comparison casts payload and extra to callable descriptors, so it
 * expects an instance built with those.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.text.TextUtils;
import android.util.Log;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import androidx.camera.core.processing.Node;

import com.google.android.gms.internal.ads.zzdfl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public class ResultHolder implements KotlinTypeChecker.TypeConstructorEquality, Node, zzdfl {
    /**
     * Only toString switches on this tag; every other method assumes the caller built the matching
     * kind and casts payload and extra accordingly.
     */
    public final int kind;
    public final Object payload;
    /**
     * Non-final because fail() flips it from false to true so an error is reported once; in the
     * other roles it is a fixed flag set at construction.
     */
    public boolean reported;
    public final Object extra;
    /**
     * Shared kind-0 instance with reported true, so logDebug on it does nothing.
     */
    public static final ResultHolder DEFAULT = new ResultHolder(0, null, null, true);

    public ResultHolder(Executor executor) {
        this.kind = 4;
        QuirkSettings quirkSettings = QuirkRegistry.defaults;
        // With LowMemoryQuirk present the executor is wrapped in a SerializingExecutor; otherwise
        // it is stored unchanged.
        this.payload = quirkSettings.find(LowMemoryQuirk.class) == null ? executor : new SerializingExecutor(executor);
        this.extra = quirkSettings;
        this.reported = ((QuirkSettings) this.extra).contains(IncorrectJpegMetadataQuirk.class);
    }

    public ResultHolder(int kind, Object payload, Object extra, boolean reported) {
        this.kind = kind;
        this.reported = reported;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * A fully specified candidate matches a request when: request encoding 2 takes any candidate
     * encoding except 1, encoding 0 takes any, other encodings must be equal, and bit depth 0
     * takes any depth. Example: request (2, depth 0) against candidate encoding 1 fails; request
     * (0, depth 10) against (3, depth 10) passes.
     */
    public static boolean isCompatible(DynamicRange dynamicRange, DynamicRange dynamicRange2) {
        Preconditions.checkArgument("Fully specified range is not actually fully specified.", dynamicRange2.isFullySpecified());
        int i = dynamicRange.encoding;
        int i2 = dynamicRange2.encoding;
        return (i != 2 || i2 != 1) && (i == 2 || i == 0 || i == i2) && (dynamicRange.bitDepth == 0 || dynamicRange.bitDepth == dynamicRange2.bitDepth);
    }

    public static boolean isCandidateAllowed(DynamicRange dynamicRange, DynamicRange dynamicRange2, HashSet hashSet) {
        // Candidates outside the current constraints are refused, with a debug log, before
        // compatibility is checked.
        if (!hashSet.contains(dynamicRange2)) {
            Logger.d("DynamicRangeResolver", "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + dynamicRange + "\nCandidate dynamic range:\n  " + dynamicRange2);
            return false;
        }
        return isCompatible(dynamicRange, dynamicRange2);
    }

    /**
     * Returns the first candidate in insertion order whose encoding is not 1, that lies within the
     * constraints and is compatible. Returns null if none qualifies, or at once if the request
     * itself has encoding 1.
     */
    public static DynamicRange resolve(DynamicRange dynamicRange, LinkedHashSet linkedHashSet, HashSet hashSet) {
        Iterator it;
        if (dynamicRange.encoding != 1 && (it = linkedHashSet.iterator()) != null) {
            while (it.hasNext()) {
                DynamicRange dynamicRange2 = (DynamicRange) it.next();
                Preconditions.checkNotNull(dynamicRange2, "Fully specified DynamicRange cannot be null.");
                int i = dynamicRange2.encoding;
                Preconditions.checkArgument("Fully specified DynamicRange must have fully defined encoding.", dynamicRange2.isFullySpecified());
                if (i != 1 && isCandidateAllowed(dynamicRange, dynamicRange2, hashSet)) {
                    return dynamicRange2;
                }
            }
        }
        return null;
    }

    /**
     * Narrows the constraint set in place to the ranges rangesCompat reports as combinable with
     * the chosen range, so later resolve calls see only those. An empty report leaves the
     * constraints untouched.
     */
    public static void updateConstraints(HashSet hashSet, DynamicRange dynamicRange, androidx.camera.camera2.internal.compat.params.a rangesCompat) {
        Preconditions.checkArgument("Cannot update already-empty constraints.", !hashSet.isEmpty());
        Set constraints = rangesCompat.c(dynamicRange);
        if (constraints.isEmpty()) {
            return;
        }
        // Copy kept only so the log can show the constraints as they were before intersecting.
        HashSet hashSet2 = new HashSet(hashSet);
        hashSet.retainAll(constraints);
        // An empty intersection is only logged; the set is left empty.
        if (hashSet.isEmpty()) {
            ConstraintLogger.logConstraints("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  ", dynamicRange, "\nConstraints:\n  ", TextUtils.join("\n  ", constraints), "\nExisting constraints:\n  ", TextUtils.join("\n  ", hashSet2));
        }
    }

    /**
     * strings is not stored; payload holds the statuses that fail reads, extra the channel used by
     * report and reset, and reported starts false so the first fail goes through.
     */
    public ResultHolder(ErrorMessages strings, StatusHolder statuses, EventChannel events) {
        this.kind = 5;
        this.payload = statuses;
        this.extra = events;
        this.reported = false;
    }

    public ResultHolder(CameraCharacteristicsSource cameraCharacteristicsSource) {
        this.kind = 2;
        this.payload = cameraCharacteristicsSource;
        this.extra = androidx.camera.camera2.internal.compat.params.a.d(cameraCharacteristicsSource);
        // A null capability list leaves reported false.
        int[] iArr = (int[]) cameraCharacteristicsSource.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (iArr != null) {
            for (int i2 : iArr) {
                // 18: ten-bit dynamic range output capability
                if (i2 == 18) {
                    this.reported = true;
                    return;
                }
            }
        }
        this.reported = false;
    }

    public static ResultHolder empty() {
        return new ResultHolder(0, null, null, true);
    }

    /**
     * reported false means logDebug writes the message; the exception variants below also store a
     * throwable that logDebug attaches.
     */
    public static ResultHolder ofMessage(String str) {
        return new ResultHolder(0, str, null, false);
    }

    public static ResultHolder ofException(String str, Exception exc) {
        return new ResultHolder(0, str, exc, false);
    }

    public static ResultHolder ofNameNotFound(String str, PackageManager.NameNotFoundException nameNotFoundException) {
        return new ResultHolder(0, str, nameNotFoundException, false);
    }

    @Override
    public boolean a(TypeConstructor typeConstructor, TypeConstructor typeConstructor2) {
        boolean z = this.reported;
        CallableDescriptor callableDescriptor = (CallableDescriptor) this.payload;
        CallableDescriptor callableDescriptor2 = (CallableDescriptor) this.extra;
        // getClass() serves as a null check and throws NullPointerException on a null argument.
        typeConstructor.getClass();
        typeConstructor2.getClass();
        if (typeConstructor.equals(typeConstructor2)) {
            return true;
        }
        ClassifierDescriptor descriptor = typeConstructor.b();
        ClassifierDescriptor descriptor2 = typeConstructor2.b();
        if (!(descriptor instanceof TypeParameterDescriptor) || !(descriptor2 instanceof TypeParameterDescriptor)) {
            return false;
        }
        return DescriptorEquivalence.INSTANCE.areTypeParametersEquivalent((TypeParameterDescriptor) descriptor, (TypeParameterDescriptor) descriptor2, z, new CallablePairMatcher(callableDescriptor, callableDescriptor2));
    }

    public String getMessage() {
        return (String) this.payload;
    }

    /**
     * Clears only the channel's value; reported stays set, so fail remains suppressed after a
     * first report.
     */
    public synchronized void reset() {
        ((EventChannel) this.extra).set(null);
    }

    /**
     * The synchronized check-and-set on reported lets only the first call report; later calls
     * return early, even from other threads.
     */
    public synchronized void fail(int statusKey) {
        if (this.reported) {
            return;
        }
        this.reported = true;
        String message = ErrorMessages.format(statusKey, ((StatusHolder) this.payload).status);
        report(new ErrorStatus(statusKey, message, "undefined", null, null));
    }

    public void logDebug() {
        // Skips when reported is true or the tag is not loggable at level 3, Log.DEBUG.
        if (this.reported || !Log.isLoggable("GoogleCertificatesRslt", 3)) {
            return;
        }
        Object obj = this.extra;
        // extra is the exception passed to ofException or ofNameNotFound, sent as the log's
        // throwable.
        if (obj != null) {
            Log.d("GoogleCertificatesRslt", getMessage(), (Throwable) obj);
        } else {
            Log.d("GoogleCertificatesRslt", getMessage());
        }
    }

    public synchronized void report(ErrorStatus dto) {
        SettingKey key = SettingKeys.REPORT_LEVEL_FLAG;
        // Level is 3 when REPORT_LEVEL_FLAG is true, otherwise 1.
        int log = true == ((Boolean) SettingsManager.instance.settings.get(key)).booleanValue() ? 3 : 1;
        ReportEvent reportEvent = new ReportEvent(log, dto);
        ((EventChannel) this.extra).post(reportEvent);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return "JavaTypeEnhancementState(jsr305=" + (Jsr305Settings) this.payload + ", getReportLevelForAnnotation=" + (ReportLevelResolver) this.extra + ")";
            default:
                return super.toString();
        }
    }

    public ResultHolder(Jsr305Settings jsr305Settings, ReportLevelResolver reportLevelResolver) {
        super();
        this.kind = 3;
        this.payload = jsr305Settings;
        this.extra = reportLevelResolver;
        // True when JSR-305 handling is enabled or the global report level resolves to IGNORE.
        this.reported = jsr305Settings.enabled || reportLevelResolver.invoke(ReportScope.GLOBAL) == ReportLevel.IGNORE;
    }
}
