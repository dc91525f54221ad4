/*
 * Builds finite fields of power-of-two size from a reduction polynomial given as a bit mask, with
 * precomputed exponent and logarithm tables that turn multiplication and inversion into lookups.
 * Shared instances are created once in the static block, and each field carries zero and one
 * polynomials.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField GF_4096;
    public static final GaloisField GF_1024;
    public static final GaloisField GF_64;
    public static final GaloisField GF_16;
    public static final GaloisField GF_256_RAW;
    public static final GaloisField GF_256_QR;
    public static final GaloisField QR_CODE_FIELD;
    public static final GaloisField AZTEC_FIELD;

    static {
        GF_4096 = new GaloisField(4201, 4096, 1);
        GF_1024 = new GaloisField(1033, 1024, 1);
        GF_64 = new GaloisField(67, 64, 1);
        GF_16 = new GaloisField(19, 16, 1);
        GF_256_RAW = new GaloisField(285, 256, 0);
        GF_256_QR = new GaloisField(301, 256, 1);
        QR_CODE_FIELD = GaloisField.GF_256_RAW;
        AZTEC_FIELD = GaloisField.GF_64;
    }

    public final int primitivePoly;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        super();
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Build the exponent and logarithm tables by repeated doubling modulo the primitive polynomial
        int x = 1;
        for(int i = 0; i < size; ++i) {
            this.expTable[i] = x;
            x *= 2;
            if(x >= size) {
                // On overflow past size, XOR with the polynomial and mask back into range; in
                // GF_16, 8 doubles to 16, and (16 ^ 19) & 15 = 3.
                x = (x ^ primitivePoly) & size - 1;
            }
        }

        // Stops one short of size, so every stored log lies in 0..size-2; logTable[0] stays 0,
        // which is why zero inputs are handled separately.
        for(int i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zero = new GaloisPolynomial(this, new int[]{0});
        this.one = new GaloisPolynomial(this, new int[]{1});
    }

    public final GaloisPolynomial buildMonomial(int degree, int coefficient) {
        if(degree < 0) {
            ErrorReporter2.invalidArgument();
            return null;
        }

        if(coefficient == 0) {
            return this.zero;
        }

        // The coefficient sits at index 0 with degree zeros after it, giving a length of degree +
        // 1.
        int[] coeff = new int[degree + 1];
        coeff[0] = coefficient;
        return new GaloisPolynomial(this, coeff);
    }

    public final int inverse(int a) {
        if(a == 0) {
            throw new ArithmeticException();
        }

        // The inverse is expTable[size - 1 - log a]; in GF_16, log 2 is 1, so the inverse of 2 is
        // expTable[14].
        return this.expTable[this.size - this.logTable[a] - 1];
    }

    public final int multiply(int a, int b) {
        // The sum of logs wraps at size - 1, keeping the index inside the table's nonzero range.
        return a == 0 || b == 0 ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitivePoly) + ',' + this.size + ')';
    }
}
