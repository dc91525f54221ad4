/*
 * Holds a set of connection settings as immutable fields and writes them into a Parcel as numbered
 * fields 1 through 11, between an object header opened at the start and closed at the end. It can
 * be built from all eleven values directly, or from a ConfigBuilder, which supplies defaults for
 * the last three. CREATOR provides the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcelable extends j1 {

    public static final Parcelable.Creator<ConfigParcelable> CREATOR = new ParcelCreator(11);
    public final int versionCode;
    public final boolean enabled;
    public final int mode;
    public final boolean secure;
    public final int port;
    public final BooleanFlags extraConfig;
    public final boolean allowInsecure;
    public final int timeoutMs;
    public final boolean verbose;
    public final int retryCount;
    public final int priority;

    public ConfigParcelable(ConfigBuilder vo) {
        // Fixes versionCode at 4 and passes retryCount 0, verbose false and priority 0. A null
        // extraConfig stays null; otherwise it is wrapped in a new BooleanFlags.
        this(4, vo.enabled, vo.mode, vo.secure, vo.port, vo.extraConfig != null ? new BooleanFlags(vo.extraConfig) : null, vo.allowInsecure, vo.timeoutMs, 0, false, 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs the returned header position at the end, so every field must be
        // written between these two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.port);
        // Field 6 is the only one written with writeParcelable instead of an int header, and the
        // caller's flags are passed on.
        ParcelWriter.writeParcelable(parcel, 6, this.extraConfig, flags);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.allowInsecure ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.timeoutMs);
        // Field 9 carries retryCount and field 10 carries verbose, the same order as those two
        // constructor parameters.
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.retryCount);
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.verbose ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 11, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public ConfigParcelable(
            int versionCode,
            boolean enabled,
            int connectionMode,
            boolean autoStart,
            int port,
            BooleanFlags allowedApplications,
            boolean exemptHosts,
            int timeout,
            int retryCount,
            boolean verbose,
            int priority) {
        this.versionCode = versionCode;
        this.enabled = enabled;
        this.mode = connectionMode;
        this.secure = autoStart;
        this.port = port;
        this.extraConfig = allowedApplications;
        this.allowInsecure = exemptHosts;
        this.timeoutMs = timeout;
        this.verbose = verbose;
        this.retryCount = retryCount;
        this.priority = priority;
    }
}
