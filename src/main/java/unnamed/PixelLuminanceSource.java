/*
 * Provides 8-bit grayscale luminance for an image, either converted from packed ARGB ints or
 * wrapped around an existing byte buffer cropped to the top-left width by height. getMatrix and
 * getRow read that buffer with dataWidth as the row stride, so cropped rows skip the unused bytes
 * at the end of each data row.
 */
package unnamed;

public final class PixelLuminanceSource extends BaseLuminanceSource {

    public final byte[] pixels;
    /**
     * 1 when built from int pixels and 0 when built from a byte buffer. In the shown code, both
     * switch branches run the same steps.
     */
    public final int mode;
    public final int dataWidth;
    public final int dataHeight;

    public PixelLuminanceSource(int i, int i2, int[] iArr) {
        super(i, i2, 1);
        this.mode = 1;
        this.dataWidth = i;
        this.dataHeight = i2;
        // iArr must hold at least i * i2 entries, or the loop below throws.
        int i3 = i * i2;
        this.pixels = new byte[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            int i5 = iArr[i4];
            // Luminance is (R + 2G + B) / 4. (i5 >> 7) & 510 equals twice the green byte. White
            // gives (255 + 510 + 255) / 4 = 255, stored as the signed byte -1.
            this.pixels[i4] = (byte) ((((i5 >> 16) & 255) + ((i5 >> 7) & 510) + (i5 & 255)) / 4);
        }
    }

    @Override // unnamed.BaseLuminanceSource
    public final byte[] getMatrix() {
        switch (this.mode) {
            case 0:
                int i = this.height;
                int i2 = this.width;
                int i3 = this.dataHeight;
                int i4 = this.dataWidth;
                byte[] bArr = this.pixels;
                byte[] bArr2 = bArr;
                // When the crop equals the data size, the backing array itself is returned without
                // a copy, so callers must not modify it.
                if (i2 != i4 || i != i3) {
                    int i5 = i2 * i;
                    bArr2 = new byte[i5];
                    int i6 = 0;
                    // Equal widths mean the rows are contiguous, so the first width * height bytes
                    // form the whole crop.
                    if (i2 == i4) {
                        System.arraycopy(bArr, 0, bArr2, 0, i5);
                        return bArr2;
                    }
                    int i7 = 0;
                    int i8 = 0;
                    // Copies row by row with stride dataWidth, e.g. data 4 wide and a crop 2x2:
                    // source offsets 0 and 4 go to destination offsets 0 and 2.
                    while (i7 < i) {
                        System.arraycopy(bArr, i6, bArr2, i8, i2);
                        i6 += i4;
                        i8 += i2;
                        i7++;
                    }
                    return bArr2;
                }
                return bArr2;
            default:
                int i9 = this.height;
                int i10 = this.width;
                int i11 = this.dataHeight;
                int i12 = this.dataWidth;
                byte[] bArr3 = this.pixels;
                byte[] bArr4 = bArr3;
                if (i10 != i12 || i9 != i11) {
                    int i13 = i10 * i9;
                    bArr4 = new byte[i13];
                    int i14 = 0;
                    if (i10 == i12) {
                        System.arraycopy(bArr3, 0, bArr4, 0, i13);
                        return bArr4;
                    }
                    int i15 = 0;
                    int i16 = 0;
                    while (i15 < i9) {
                        System.arraycopy(bArr3, i14, bArr4, i16, i10);
                        i14 += i12;
                        i16 += i10;
                        i15++;
                    }
                    return bArr4;
                }
                return bArr4;
        }
    }

    @Override // unnamed.BaseLuminanceSource
    public final byte[] getRow(int i, byte[] bArr) {
        switch (this.mode) {
            case 0:
                int i2 = this.width;
                int i3 = this.height;
                byte[] bArr2 = null;
                // A row outside 0 to height - 1 is passed to Errors.fail. Null is returned only if
                // that call returns.
                if (i < 0) {
                    Errors.fail(MessageFormats.format(i, "Requested row is outside the image: "));
                    return bArr2;
                }
                if (i >= i3) {
                    Errors.fail(MessageFormats.format(i, "Requested row is outside the image: "));
                    return bArr2;
                }
                // The caller's buffer is reused when it holds at least a full row. Otherwise a new
                // one is allocated, so callers must use the returned array.
                if (bArr == null || bArr.length < i2) {
                    bArr = new byte[i2];
                }
                System.arraycopy(this.pixels, i * this.dataWidth, bArr, 0, i2);
                bArr2 = bArr;
                return bArr2;
            default:
                int i5 = this.width;
                int i6 = this.height;
                byte[] bArr5 = null;
                if (i < 0) {
                    Errors.fail(MessageFormats.format(i, "Requested row is outside the image: "));
                    return bArr5;
                }
                if (i >= i6) {
                    Errors.fail(MessageFormats.format(i, "Requested row is outside the image: "));
                    return bArr5;
                }
                if (bArr == null || bArr.length < i5) {
                    bArr = new byte[i5];
                }
                System.arraycopy(this.pixels, i * this.dataWidth, bArr, 0, i5);
                bArr5 = bArr;
                return bArr5;
        }
    }

    public PixelLuminanceSource(byte[] pixels, int dataWidth, int dataHeight, int width, int height) {
        super(width, height, 1);
        this.mode = 0;
        // The crop always starts at the origin, so it only has to be no larger than the data in
        // each dimension. The array is kept by reference, not copied.
        if (width > dataWidth || height > dataHeight) {
            Errors.fail("Crop rectangle does not fit within image data.");
            throw null;
        }
        this.pixels = pixels;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
    }
}
