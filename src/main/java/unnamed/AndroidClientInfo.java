/*
 * Holds a fixed set of Android device and app details as immutable public fields with value
 * semantics: SDK level, hardware and build names, locale, country, network code and app build. The
 * constructor only copies its twelve arguments. equals, hashCode and toString each walk the same
 * twelve fields in declaration order, so two instances compare equal and hash alike when every
 * field matches.
 */
package unnamed;

/**
 * Every field is final and public, so callers read values directly; there are no setters, and the
 * values cannot change after construction.
 */
public final class AndroidClientInfo extends BaseClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * No argument is checked for null here, yet equals and hashCode call a method on every field,
     * so all twelve values must be non-null for those two methods to work.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;

    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseClientInfo)) {
            return false;
        }
        // Compares field by field with &&, so evaluation stops at the first pair that differs and
        // later fields are not read.
        AndroidClientInfo other = (AndroidClientInfo) o;
        return sdkVersion.equals(other.sdkVersion)
                && model.equals(other.model)
                && hardware.equals(other.hardware)
                && device.equals(other.device)
                && product.equals(other.product)
                && osBuild.equals(other.osBuild)
                && manufacturer.equals(other.manufacturer)
                && fingerprint.equals(other.fingerprint)
                && locale.equals(other.locale)
                && country.equals(other.country)
                && mccMnc.equals(other.mccMnc)
                && applicationBuild.equals(other.applicationBuild);
    }

    @Override
    public final int hashCode() {
        // Seeds with the first field's hash XORed with 1000003; for example, sdkVersion 30 hashes
        // to 30, and 30 ^ 1000003 = 1000029. Each later step multiplies by 1000003, with int
        // overflow wrapping, and XORs in the next field's hash.
        int hash = sdkVersion.hashCode() ^ 1000003;
        hash = hash * 1000003 ^ model.hashCode();
        hash = hash * 1000003 ^ hardware.hashCode();
        hash = hash * 1000003 ^ device.hashCode();
        hash = hash * 1000003 ^ product.hashCode();
        hash = hash * 1000003 ^ osBuild.hashCode();
        hash = hash * 1000003 ^ manufacturer.hashCode();
        hash = hash * 1000003 ^ fingerprint.hashCode();
        hash = hash * 1000003 ^ locale.hashCode();
        hash = hash * 1000003 ^ country.hashCode();
        hash = hash * 1000003 ^ mccMnc.hashCode();
        // The last multiply and XOR are split across two lines but follow the same pattern as the
        // steps above.
        hash = hash * 1000003;
        return applicationBuild.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        // The text is built in field order, and the last field and the closing brace are handed to
        // StringBuilderUtil.finish together with the builder.
        return StringBuilderUtil.finish(new StringBuilder("AndroidClientInfo{sdkVersion=").append(sdkVersion)
                .append(", model=").append(model).append(", hardware=").append(hardware)
                .append(", device=").append(device).append(", product=").append(product)
                .append(", osBuild=").append(osBuild).append(", manufacturer=").append(manufacturer)
                .append(", fingerprint=").append(fingerprint).append(", locale=").append(locale)
                .append(", country=").append(country).append(", mccMnc=").append(mccMnc)
                .append(", applicationBuild="), applicationBuild, "}");
    }

}
