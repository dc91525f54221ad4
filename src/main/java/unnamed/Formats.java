package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;

/**
 * The scanner's barcode formats in the order of the camera scanner's format list, each with the
 * format the image decoder reads (null: no single format).
 */
public enum Formats {
    ALL_FORMATS(null),
    CODE_128(BarcodeFormat.CODE_128),
    CODE_39(BarcodeFormat.CODE_39),
    CODE_93(BarcodeFormat.CODE_93),
    CODABAR(BarcodeFormat.CODABAR),
    DATA_MATRIX(BarcodeFormat.DATA_MATRIX),
    EAN_13(BarcodeFormat.EAN_13),
    EAN_8(BarcodeFormat.EAN_8),
    ITF(BarcodeFormat.ITF),
    QR_CODE(BarcodeFormat.QR_CODE),
    UPC_A(BarcodeFormat.UPC_A),
    UPC_E(BarcodeFormat.UPC_E),
    PDF417(BarcodeFormat.PDF_417),
    AZTEC(BarcodeFormat.AZTEC);

    public static final List<Formats> entries = Arrays.asList(values());

    public final BarcodeFormat format;

    Formats(BarcodeFormat format) {
        this.format = format;
    }
}
