/*
 * Gives integer-style answers about doubles by working on their IEEE bit layout: a power-of-two
 * test on the significand, a base-2 logarithm rounded by a RoundingMode, and a whole-number test.
 * log2 uses isPowerOfTwo to decide whether the exponent alone is already exact.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtil {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && FutureUtils.isFinite(x)) {
            long value = FutureUtils.getSignificand(x);
            // Clearing the lowest set bit leaves zero only when exactly one bit is set, so a
            // significand of binary 1000 passes and 1100 fails.
            return (value & value - 1) == 0;
        }
        return false;
    }

    public static int log2(double x) {
        RoundingMode mode = RoundingMode.CEILING;
        int exponent;
        // Zero, negative values, infinities and NaN all fail this check before any exponent is
        // read.
        ConfigMapBase.checkArgument("x must be positive and finite", x > 0.0 && FutureUtils.isFinite(x));
        exponent = Math.getExponent(x);
        if (Math.getExponent(x) < -1022) {
            // Subnormal: scale by 2^52 first
            return log2(x * 4.5035996273704960E15) - 52;
        }
        // Example for CEILING: 5.0 has exponent 2 and is not a power of two, so the result is 3,
        // while 4.0 stays at 2.
        return switch (mode) {
            case UNNECESSARY -> {
                StateChecks.check(DoubleMathUtil.isPowerOfTwo(x));
                yield exponent;
            }
            case FLOOR -> exponent;
            case CEILING -> exponent + (!isPowerOfTwo(x) ? 1 : 0);
            case DOWN -> {
                int cmp;
                if (exponent < 0) {
                    cmp = !DoubleMathUtil.isPowerOfTwo(x) ? 1 : 0;
                } else {
                    cmp = 0;
                }
                yield exponent + cmp;
            }
            case UP -> {
                int cmp;
                if (exponent >= 0) {
                    cmp = !isPowerOfTwo(x) ? 1 : 0;
                } else {
                    cmp = 0;
                }
                yield exponent + cmp;
            }
            case HALF_DOWN, HALF_UP, HALF_EVEN -> {
                // Mantissa scaled into [1, 2); compare its square with 2
                double xScaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x) & 4503599627370495L | 4607182418800017408L);
                // m*m > 2 is the same as m > √2, the midpoint in log2 between exponent and
                // exponent+1. For example, 3.0 gives m = 1.5, and 2.25 > 2, so the result is 2.
                yield exponent + (xScaled * xScaled > 2.0 ? 1 : 0);
            }
        };
    }

    public static boolean isMathematicalInt(double x) {
        // A finite value is whole when it is zero or when its fraction bits, 52 minus the
        // significand's trailing zeros, do not exceed the exponent. For example, 2.5 needs 2
        // fraction bits but has exponent 1, so it is not whole. Infinities and NaN return false.
        if (FutureUtils.isFinite(x) && !(x != 0.0 &&
                52 - Long.numberOfTrailingZeros(FutureUtils.getSignificand(x)) > Math.getExponent(x))) {
            return true;
        }
        return false;
    }
}
