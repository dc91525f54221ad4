/*
 * Holds a text-layout configuration made of the paint, the text direction, the break strategy and
 * the hyphenation frequency, as a value that can be compared and hashed. It can be built from raw
 * values or copied from a platform PrecomputedText.Params. equals compares the paint attribute by
 * attribute, not by identity, so two different TextPaint objects with the same size, scale, skew,
 * spacing, font features, flags, elegant text height, locales and typeface count as equal. toString lists those
 * attributes together with the three layout settings.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    /**
     * Platform break-strategy constant, stored unchanged with no range check.
     */
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int i, int i2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(i).setHyphenationFrequency(i2).setTextDirection(textDirectionHeuristic).build();
        }
        // The TextPaint is stored by reference, so later changes to it change what equals,
        // hashCode and toString report.
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = i;
        this.hyphenationFrequency = i2;
    }

    public final int getBreakStrategy() {
        return this.breakStrategy;
    }

    public final int getHyphenationFrequency() {
        return this.hyphenationFrequency;
    }

    public final TextDirectionHeuristic getTextDirection() {
        return this.textDirection;
    }

    public final TextPaint getTextPaint() {
        return this.textPaint;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true without comparing the paint.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        int i = textLayoutParams.breakStrategy;
        Paint textPaint = textLayoutParams.textPaint;
        int i2 = this.breakStrategy;
        // The cheap int comparisons run first, and the paint is inspected only if both match.
        boolean z = i2 == i && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency;
        Paint textPaint2 = this.textPaint;
        // fontFeatureSettings is compared with TextUtils.equals, so two null settings count as
        // equal; locales are compared as whole LocaleList values.
        if (z && textPaint2.getTextSize() == textPaint.getTextSize() && textPaint2.getTextScaleX() == textPaint.getTextScaleX() && textPaint2.getTextSkewX() == textPaint.getTextSkewX() && textPaint2.getLetterSpacing() == textPaint.getLetterSpacing() && TextUtils.equals(textPaint2.getFontFeatureSettings(), textPaint.getFontFeatureSettings()) && textPaint2.getFlags() == textPaint.getFlags() && textPaint2.isElegantTextHeight() == textPaint.isElegantTextHeight() && textPaint2.getTextLocales().equals(textPaint.getTextLocales())) {
            // A null typeface matches only another null typeface, and the text direction is
            // compared by reference.
            return (textPaint2.getTypeface() == null ? textPaint.getTypeface() == null : textPaint2.getTypeface().equals(textPaint.getTypeface())) && this.textDirection == textLayoutParams.textDirection;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash combines the slots in order, so the position of each value fixes the hash.
        Object[] objArr = new Object[11];
        Paint textPaint = this.textPaint;
        objArr[0] = Float.valueOf(textPaint.getTextSize());
        objArr[1] = Float.valueOf(textPaint.getTextScaleX());
        objArr[2] = Float.valueOf(textPaint.getTextSkewX());
        objArr[3] = Float.valueOf(textPaint.getLetterSpacing());
        objArr[4] = Integer.valueOf(textPaint.getFlags());
        objArr[5] = textPaint.getTextLocales();
        objArr[6] = textPaint.getTypeface();
        objArr[7] = Boolean.valueOf(textPaint.isElegantTextHeight());
        // Autoboxed so the ints can go into the Object array.
        Integer num = this.breakStrategy;
        Integer num2 = this.hyphenationFrequency;
        objArr[8] = this.textDirection;
        objArr[9] = num;
        objArr[10] = num2;
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.textPaint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        // Paint offers font variation settings only from API 26, so on older devices that entry is
        // left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values straight from a platform Params and skips the API check and Builder
     * call of the other constructor.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
