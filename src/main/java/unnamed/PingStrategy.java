/*
 * Immutable value object holding ping retry settings: the attempt limit, the first backoff in
 * milliseconds, a backoff multiplier and a flag for buffering after the last attempt. Equality,
 * hashing and the text form all cover these four fields.
 */
package unnamed;

public final class PingStrategy {
    public final double backoffMultiplier;
    public final boolean bufferAfterMaxAttempts;
    public final int initialBackoffMs;
    public final int maxAttempts;

    public PingStrategy(int maxAttempts, int initialBackoffMs, double backoffMultiplier, boolean bufferAfterMaxAttempts) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffMs = initialBackoffMs;
        this.backoffMultiplier = backoffMultiplier;
        this.bufferAfterMaxAttempts = bufferAfterMaxAttempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PingStrategy) {
            PingStrategy pingStrategy = (PingStrategy) obj;
            // The multiplier is compared by bit pattern, so NaN equals NaN and 0.0 differs from
            // -0.0. This matches the folding in hashCode and keeps equal objects' hashes equal.
            if (this.maxAttempts == pingStrategy.maxAttempts && this.initialBackoffMs == pingStrategy.initialBackoffMs && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(pingStrategy.backoffMultiplier) && this.bufferAfterMaxAttempts == pingStrategy.bufferAfterMaxAttempts) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long bits = Double.doubleToLongBits(this.backoffMultiplier);
        // Each step xors in a field and multiplies by 1000003. The double is folded to 32 bits by
        // xoring its high and low words, and the boolean contributes 1231 when true and 1237 when
        // false.
        return (((((this.maxAttempts ^ 1000003) * 1000003) ^ this.initialBackoffMs) * 1000003) ^ ((int) (bits ^ (bits >>> 32)))) * 1000003 ^ (true != this.bufferAfterMaxAttempts ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        int i = this.maxAttempts;
        int i2 = this.initialBackoffMs;
        double d = this.backoffMultiplier;
        boolean z = this.bufferAfterMaxAttempts;
        // The capacity is only an initial size estimate built from the field text lengths plus
        // fixed amounts; it has no effect on the resulting string.
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 44 + String.valueOf(i2).length() + 20 + String.valueOf(d).length() + 25 + String.valueOf(z).length() + 1);
        sb.append("PingStrategy{maxAttempts=");
        sb.append(i);
        sb.append(", initialBackoffMs=");
        sb.append(i2);
        sb.append(", backoffMultiplier=");
        sb.append(d);
        sb.append(", bufferAfterMaxAttempts=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
