/*
 * Derives edwards25519 constants with BigInteger in the static initialiser: the prime p, d and 2d,
 * a square root of −1, and the base point with y = 4/5 and x recovered from the curve equation. It
 * then builds the base-point tables by repeated affine pointAdd. Every stored value is encoded
 * with toFieldBytes before FieldEncoding.K converts it. Points are ValueHolder objects whose Y
 * holds x and whose Z holds y.
 */
package unnamed;

import java.math.BigInteger;

public abstract class Curve25519Tables {
    public static final long[] d2Table;
    public static final long[] dTable;
    // Field prime 2^255 - 19
    public static final BigInteger fieldPrime = BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(19));
    public static final PrecomputedPoint[] baseTable;
    // d = -121665 / 121666 (mod p)
    public static final BigInteger curveD = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(fieldPrime)).mod(fieldPrime);
    public static final BigInteger curveD2 = BigInteger.valueOf(2).multiply(curveD).mod(fieldPrime);
    public static final long[] sqrtM1Table;
    public static final PrecomputedPoint[][] precomputedTable;

    static {
        // sqrt(-1) = 2^((p - 1) / 4) mod p
        BigInteger sqrtM1 = BigInteger.valueOf(2).modPow(fieldPrime.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4)), fieldPrime);
        ValueHolder basePoint = new ValueHolder(18);
        // Base point: y = 4/5, x recovered from x^2 = (y^2 - 1) / (d*y^2 + 1)
        basePoint.Z = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(fieldPrime))
                .mod(fieldPrime);
        // Holds y² − 1, the numerator of x² from −x² + y² = 1 + d·x²·y².
        BigInteger ySquared = ((BigInteger) basePoint.Z).pow(2).subtract(BigInteger.ONE);
        BigInteger invD2Plus1 = curveD.multiply(((BigInteger) basePoint.Z).pow(2)).add(BigInteger.ONE).modInverse(fieldPrime);
        BigInteger xSquared = ySquared.multiply(invD2Plus1);
        // Square root for p = 5 (mod 8): x^((p + 3) / 8), multiplied by sqrt(-1) if its square misses
        BigInteger exponent = fieldPrime.add(BigInteger.valueOf(3)).divide(BigInteger.valueOf(8));
        BigInteger sqrtXSquared = xSquared.modPow(exponent, fieldPrime);
        // The candidate c satisfies c² = ±x² because p ≡ 5 (mod 8). If c² equals x² it is kept;
        // otherwise multiplying by sqrt(−1) turns −x² into x².
        sqrtXSquared = sqrtXSquared.pow(2).subtract(xSquared).mod(fieldPrime).equals(BigInteger.ZERO) ? sqrtXSquared : sqrtXSquared.multiply(sqrtM1).mod(fieldPrime);
        basePoint.Y = sqrtXSquared.testBit(0) ? fieldPrime.subtract(sqrtXSquared) : sqrtXSquared; // Use the even root

        dTable = FieldEncoding.K(toFieldBytes(curveD));
        d2Table = FieldEncoding.K(toFieldBytes(curveD2));
        // sqrtM1 is valid because 2 is a non-residue mod p when p ≡ 5 (mod 8), so its square
        // 2^((p−1)/2) is −1 by Euler's criterion.
        sqrtM1Table = FieldEncoding.K(toFieldBytes(sqrtM1));

        // Row i holds 1..8 times (256^i * B)
        precomputedTable = new PrecomputedPoint[32][8];
        ValueHolder precomputedPoint = basePoint;
        // Each pass stores 1·P through 8·P for the row base P. Eight doublings then turn P into
        // 2^8·P = 256·P for the next row.
        for (int i = 0; i < 32; i++) {
            ValueHolder point = precomputedPoint;
            for (int j = 0; j < 8; j++) {
                precomputedTable[i][j] = toPrecomputed(point);
                point = pointAdd(point, precomputedPoint);
            }
            for (int j = 0; j < 8; j++) {
                precomputedPoint = pointAdd(precomputedPoint, precomputedPoint);
            }
        }
        // Odd multiples B, 3B, ..., 15B
        ValueHolder multiplyPoint = pointAdd(basePoint, basePoint);
        baseTable = new PrecomputedPoint[8];
        // Adding 2B each pass: i = 0 stores B, i = 1 stores 3B, i = 7 stores 15B.
        for (int i = 0; i < 8; i++) {
            baseTable[i] = toPrecomputed(basePoint);
            basePoint = pointAdd(basePoint, multiplyPoint);
        }
    }

    // Affine Edwards point addition
    public static ValueHolder pointAdd(ValueHolder A, ValueHolder B) {
        ValueHolder C = new ValueHolder(18);
        // With x in Y and y in Z, this computes x3 = (x1y2 + x2y1)/(1 + t) and y3 = (y1y2 +
        // x1x2)/(1 − t), where t = d·x1x2y1y2 mod p, giving the sum on −x² + y² = 1 + d·x²·y².
        BigInteger v1 = ((BigInteger) A.Y).multiply((BigInteger) B.Y).multiply((BigInteger) A.Z).multiply((BigInteger) B.Z);
        BigInteger v2 = curveD.multiply(v1);
        BigInteger v3 = v2.mod(fieldPrime);
        BigInteger v4 = ((BigInteger) A.Y).multiply((BigInteger) B.Z).add(((BigInteger) B.Y).multiply((BigInteger) A.Z));
        C.Y = v4.multiply(BigInteger.valueOf(1).add(v3).modInverse(fieldPrime)).mod(fieldPrime);
        BigInteger v5 = ((BigInteger) A.Z).multiply((BigInteger) B.Z).add(((BigInteger) A.Y).multiply((BigInteger) B.Y));
        C.Z = v5.multiply(BigInteger.valueOf(1).subtract(v3).modInverse(fieldPrime)).mod(fieldPrime);
        return C;
    }

    // 32-byte little-endian encoding
    public static byte[] toFieldBytes(BigInteger value) {
        byte[] bytes = new byte[32];
        // Requires 0 ≤ value < 2^255. For such values, big-endian toByteArray gives at most 32
        // bytes, which arraycopy right-aligns; a longer array would give a negative offset and
        // throw. The swap loop then reverses to little-endian, so 1 is copied as [01] to index 31
        // and ends at index 0.
        byte[] valueBytes = value.toByteArray();
        System.arraycopy(valueBytes, 0, bytes, bytes.length - valueBytes.length, valueBytes.length);
        for (int i = 0; i < 16; i++) {
            byte temp = bytes[i];
            bytes[i] = bytes[31 - i];
            bytes[31 - i] = temp;
        }
        return bytes;
    }

    // (y + x, y - x, 2d * x * y)
    public static PrecomputedPoint toPrecomputed(ValueHolder point) {
        // Each component is reduced mod p first, so the y − x difference is non-negative, as
        // toFieldBytes requires.
        long[] precomputedYatXPlusDXY2 = FieldEncoding.K(toFieldBytes(((BigInteger) point.Z).add((BigInteger) point.Y).mod(fieldPrime)));
        long[] negativePrecomputedYatXPlusDXY2 = FieldEncoding.K(toFieldBytes(((BigInteger) point.Z).subtract((BigInteger) point.Y).mod(fieldPrime)));
        long[] DPrecomputedXYTTimesXY = FieldEncoding.K(toFieldBytes(curveD2.multiply((BigInteger) point.Y).multiply((BigInteger) point.Z).mod(fieldPrime)));
        return new PrecomputedPoint(precomputedYatXPlusDXY2, negativePrecomputedYatXPlusDXY2, DPrecomputedXYTTimesXY);
    }
}
