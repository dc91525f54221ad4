/*
 * Holds the ExtraCroppingQuirk looked up in the static QuirkRegistry when the holder is
 * constructed.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class CropQuirkHolder {

    public final ExtraCroppingQuirk quirk;
    public CropQuirkHolder(int value) {
        // Both branches perform the same lookup, so the constructor argument has no effect on the
        // stored quirk.
        switch (value) {
            case 1:
                ExtraCroppingQuirk extraCroppingQuirk0 =
                        (ExtraCroppingQuirk) QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                this.quirk = extraCroppingQuirk0;
                break;
            default:
                ExtraCroppingQuirk extraCroppingQuirk1 =
                        (ExtraCroppingQuirk) QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                this.quirk = extraCroppingQuirk1;
                break;
        }
    }
}
