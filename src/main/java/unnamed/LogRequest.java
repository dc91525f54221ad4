/*
 * Holds one log upload request as an immutable value: wall-clock and uptime timestamps in
 * milliseconds, a client descriptor, an optional numeric log source and source name, and the list
 * of events. Equality covers these six fields. Hashing and the text form also fold in the constant
 * default QoS priority, so every instance carries the same tier.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientDescriptor clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    /**
     * Stores the arguments as given. The event list is kept by reference, so later changes to that
     * list show up in equals and hashCode.
     */
    public LogRequest(long j, long j2, ClientDescriptor clientDescriptor, Integer num, String str, ArrayList arrayList) {
        this.requestTimeMs = j;
        this.requestUptimeMs = j2;
        this.clientInfo = clientDescriptor;
        this.logSource = num;
        this.logSourceName = str;
        this.logEvents = arrayList;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequestBase)) {
            return false;
        }
        LogRequest other = (LogRequest) obj;
        // logSource and logSourceName may be null and are compared null-safely, while clientInfo
        // and logEvents are dereferenced directly.
        if (this.requestTimeMs == other.requestTimeMs && this.requestUptimeMs == other.requestUptimeMs && this.clientInfo.equals(other.clientInfo)
                && (this.logSource == null ? other.logSource == null : this.logSource.equals(other.logSource))
                && (this.logSourceName == null ? other.logSourceName == null : this.logSourceName.equals(other.logSourceName))
                && this.logEvents.equals(other.logEvents)) {
            QosPriority qosTier = QosPriority.DEFAULT;
            if (qosTier.equals(qosTier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Each long is folded to an int by xoring its high and low halves, so 4294967296 (2^32)
        // folds to 1. Each field is then mixed in by xor and a multiply by 1000003, so swapping
        // two field values changes the hash.
        int iHashCode = (((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        int iHashCode2 = (iHashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        return ((((iHashCode2 ^ (str != null ? str.hashCode() : 0)) * 1000003) ^ this.logEvents.hashCode()) * 1000003) ^ QosPriority.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + String.valueOf(this.clientInfo) + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + String.valueOf(this.logEvents) + ", qosTier=" + String.valueOf(QosPriority.DEFAULT) + "}";
    }
}
