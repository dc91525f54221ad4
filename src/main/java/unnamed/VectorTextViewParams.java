/*
 * Holds drawable ids, sizes, paddings, a tint and a description, filled through a bit mask of
 * defaults and compared by value. All fields are immutable except one flag. equals, hashCode and
 * toString cover the same fields in the same order, so equal instances hash alike. toString also
 * prints four drawable slots that have no fields and always show as null.
 */
package unnamed;

public final class VectorTextViewParams {

    public final Integer drawableStartRes;

    public final Integer drawableEndRes;

    public final Integer drawableBottomRes;

    public final Integer drawableTopRes;

    /**
     * This is the only mutable field, and the constructor always starts it at false. Because
     * equals and hashCode include it, changing it while the instance sits in a hash-based
     * collection would strand the entry.
     */
    public boolean isRtlLayout;

    /**
     * equals and hashCode dereference this field, so it must not be null unless mask bit 0x200 is
     * set, which replaces it with the empty string.
     */
    public final CharSequence contentDescription;

    public final Integer compoundDrawablePadding;

    public final Integer iconWidth;

    public final Integer iconHeight;

    public final Integer compoundDrawablePaddingRes;

    public final Integer tintColor;

    public final Integer widthRes;

    public final Integer heightRes;

    public final Integer squareSizeRes;

    // n is the default-argument mask: a set bit replaces the matching argument with its default
    public VectorTextViewParams(Integer drawableStartRes, final Integer drawableEndRes, final Integer drawableBottomRes, final Integer drawableTopRes, final String contentDescription, final Integer compoundDrawablePadding, final Integer iconWidth, final Integer iconHeight, final Integer compoundDrawablePaddingRes, final Integer tintColor, final Integer widthRes, final Integer heightRes, final Integer squareSizeRes, final int n) {
        // Bits 0x1 to 0x8 clear the four drawable resource ids in parameter order, and 0x200
        // blanks the description. Bits 0x400 through 0x20000 clear, in turn, padding, icon width,
        // icon height, padding resource, tint, width, height and square size. Bits 0x10 through
        // 0x100 are not read. For n = 0x201, the start drawable becomes null and the description
        // "".
        if ((n & 0x1) != 0x0) {
            drawableStartRes = null;
        }
        String description;
        if ((n & 0x200) != 0x0) {
            description = "";
        }
        else {
            description = contentDescription;
        }
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = (n & 0x2) != 0x0 ? null : drawableEndRes;
        this.drawableBottomRes = (n & 0x4) != 0x0 ? null : drawableBottomRes;
        this.drawableTopRes = (n & 0x8) != 0x0 ? null : drawableTopRes;
        this.isRtlLayout = false;
        this.contentDescription = description;
        this.compoundDrawablePadding = (n & 0x400) != 0x0 ? null : compoundDrawablePadding;
        this.iconWidth = (n & 0x800) != 0x0 ? null : iconWidth;
        this.iconHeight = (n & 0x1000) != 0x0 ? null : iconHeight;
        this.compoundDrawablePaddingRes = (n & 0x2000) != 0x0 ? null : compoundDrawablePaddingRes;
        this.tintColor = (n & 0x4000) != 0x0 ? null : tintColor;
        this.widthRes = (n & 0x8000) != 0x0 ? null : widthRes;
        this.heightRes = (n & 0x10000) != 0x0 ? null : heightRes;
        // The test is written the other way round from the lines above but has the same effect: a
        // set bit gives null.
        this.squareSizeRes = (n & 0x20000) == 0x0 ? squareSizeRes : null;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorTextViewParams)) {
            return false;
        }
        final VectorTextViewParams vectorTextViewParams = (VectorTextViewParams)obj;
        return Intrinsics.areEqual(this.drawableStartRes, vectorTextViewParams.drawableStartRes) && Intrinsics.areEqual(this.drawableEndRes, vectorTextViewParams.drawableEndRes) && Intrinsics.areEqual(this.drawableBottomRes, vectorTextViewParams.drawableBottomRes) && Intrinsics.areEqual(this.drawableTopRes, vectorTextViewParams.drawableTopRes) && this.isRtlLayout == vectorTextViewParams.isRtlLayout && this.contentDescription.equals(vectorTextViewParams.contentDescription) && Intrinsics.areEqual(this.compoundDrawablePadding, vectorTextViewParams.compoundDrawablePadding) && Intrinsics.areEqual(this.iconWidth, vectorTextViewParams.iconWidth) && Intrinsics.areEqual(this.iconHeight, vectorTextViewParams.iconHeight) && Intrinsics.areEqual(this.compoundDrawablePaddingRes, vectorTextViewParams.compoundDrawablePaddingRes) && Intrinsics.areEqual(this.tintColor, vectorTextViewParams.tintColor) && Intrinsics.areEqual(this.widthRes, vectorTextViewParams.widthRes) && Intrinsics.areEqual(this.heightRes, vectorTextViewParams.heightRes) && Intrinsics.areEqual(this.squareSizeRes, vectorTextViewParams.squareSizeRes);
    }

    @Override
    public final int hashCode() {
        // Zero is what a null final field adds to the result.
        final int n = 0;
        final Integer drawableStartRes = this.drawableStartRes;
        // Each field's hash is added and the running value multiplied by 31, with nulls adding 0.
        // For drawableStartRes 1 and the next three null, the value goes 31, then 961, then 29791
        // before the 31^5 step.
        int hash = (drawableStartRes == null ? 0 : drawableStartRes.hashCode()) * 31;
        final Integer drawableEndRes = this.drawableEndRes;
        hash = (hash + (drawableEndRes == null ? 0 : drawableEndRes.hashCode())) * 31;
        final Integer drawableBottomRes = this.drawableBottomRes;
        hash = (hash + (drawableBottomRes == null ? 0 : drawableBottomRes.hashCode())) * 31;
        final Integer drawableTopRes = this.drawableTopRes;
        // 28629151 == 31^5: the four always-null drawable fields add nothing but their multipliers
        hash = HashUtils.combine((hash + (drawableTopRes == null ? 0 : drawableTopRes.hashCode())) * 28629151, 31, this.isRtlLayout);
        // Int multiplication wraps on overflow, which keeps the result deterministic and
        // consistent with equals.
        hash = (this.contentDescription.hashCode() + hash) * 31;
        final Integer compoundDrawablePadding = this.compoundDrawablePadding;
        hash = (hash + (compoundDrawablePadding == null ? 0 : compoundDrawablePadding.hashCode())) * 31;
        final Integer iconWidth = this.iconWidth;
        hash = (hash + (iconWidth == null ? 0 : iconWidth.hashCode())) * 31;
        final Integer iconHeight = this.iconHeight;
        hash = (hash + (iconHeight == null ? 0 : iconHeight.hashCode())) * 31;
        final Integer compoundDrawablePaddingRes = this.compoundDrawablePaddingRes;
        hash = (hash + (compoundDrawablePaddingRes == null ? 0 : compoundDrawablePaddingRes.hashCode())) * 31;
        final Integer tintColor = this.tintColor;
        hash = (hash + (tintColor == null ? 0 : tintColor.hashCode())) * 31;
        final Integer widthRes = this.widthRes;
        hash = (hash + (widthRes == null ? 0 : widthRes.hashCode())) * 31;
        final Integer heightRes = this.heightRes;
        hash = (hash + (heightRes == null ? 0 : heightRes.hashCode())) * 31;
        final Integer squareSizeRes = this.squareSizeRes;
        // The last field is added without a final multiplication.
        return hash + (squareSizeRes != null ? squareSizeRes.hashCode() : n);
    }

    @Override
    public final String toString() {
        final Integer drawableStartRes = this.drawableStartRes;
        final Integer drawableEndRes = this.drawableEndRes;
        final Integer drawableBottomRes = this.drawableBottomRes;
        final Integer drawableTopRes = this.drawableTopRes;
        final boolean isRtlLayout = this.isRtlLayout;
        final CharSequence contentDescription = this.contentDescription;
        final Integer compoundDrawablePadding = this.compoundDrawablePadding;
        final Integer iconWidth = this.iconWidth;
        final Integer iconHeight = this.iconHeight;
        final Integer compoundDrawablePaddingRes = this.compoundDrawablePaddingRes;
        final Integer tintColor = this.tintColor;
        final Integer widthRes = this.widthRes;
        final Integer heightRes = this.heightRes;
        final Integer squareSizeRes = this.squareSizeRes;
        final StringBuilder sb = new StringBuilder();
        sb.append("VectorTextViewParams(drawableStartRes=");
        sb.append(drawableStartRes);
        sb.append(", drawableEndRes=");
        sb.append(drawableEndRes);
        sb.append(", drawableBottomRes=");
        sb.append(drawableBottomRes);
        sb.append(", drawableTopRes=");
        sb.append(drawableTopRes);
        // These four drawable slots have no fields, so they always print as null.
        sb.append(", drawableStart=null, drawableEnd=null, drawableBottom=null, drawableTop=null, isRtlLayout=");
        sb.append(isRtlLayout);
        sb.append(", contentDescription=");
        sb.append((Object)contentDescription);
        sb.append(", compoundDrawablePadding=");
        sb.append(compoundDrawablePadding);
        sb.append(", iconWidth=");
        sb.append(iconWidth);
        sb.append(", iconHeight=");
        sb.append(iconHeight);
        sb.append(", compoundDrawablePaddingRes=");
        sb.append(compoundDrawablePaddingRes);
        sb.append(", tintColor=");
        sb.append(tintColor);
        sb.append(", widthRes=");
        sb.append(widthRes);
        sb.append(", heightRes=");
        sb.append(heightRes);
        sb.append(", squareSizeRes=");
        sb.append(squareSizeRes);
        sb.append(")");
        return sb.toString();
    }
}
