/*
 * Holds one text style's attributes and fills the unset ones from an ancestor style in
 * inheritFrom. An attribute counts as unset when it is -1, null, Float.MAX_VALUE or its has-flag
 * is false, so values already set here always win over the ancestor's.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public int backgroundColor;
    /**
     * Integer attributes use -1 as the unset marker that inheritFrom tests.
     */
    public int bold = -1;
    public int fontColor;
    public String fontFamily;
    public float fontSize;
    public int fontSizeUnit = -1;
    /**
     * A color int has no unset value of its own, so these flags record whether fontColor and
     * backgroundColor were set.
     */
    public boolean hasBackgroundColor;
    public boolean hasFontColor;
    public String id;
    public int italic = -1;
    public int lineThrough = -1;
    public Layout.Alignment multiRowAlignment;
    public Layout.Alignment alignment;
    public int rubyPosition = -1;
    public int rubyTextAlignIndex = -1;
    public TextShadow shadow;
    public String tagName;
    public String target;
    public int textAlignIndex = -1;
    public int underline = -1;
    /**
     * Float.MAX_VALUE marks lineHeight as unset.
     */
    public float lineHeight = Float.MAX_VALUE;

    public final String getTagName() {
        return this.tagName;
    }

    public final String getTarget() {
        return this.target;
    }

    /**
     * A null ancestor leaves the style unchanged, and id is never copied. Example: with bold -1
     * here and 1 on the ancestor, bold becomes 1, while a bold of 0 here is kept.
     */
    public final void inheritFrom(TextStyle ancestorStyle) {
        if (ancestorStyle != null) {
            if (!this.hasFontColor && ancestorStyle.hasFontColor) {
                this.fontColor = ancestorStyle.fontColor;
                this.hasFontColor = true;
            }
            if (this.underline == -1) {
                this.underline = ancestorStyle.underline;
            }
            if (this.lineThrough == -1) {
                this.lineThrough = ancestorStyle.lineThrough;
            }
            if (this.fontFamily == null) {
                this.fontFamily = ancestorStyle.fontFamily;
            }
            if (this.bold == -1) {
                this.bold = ancestorStyle.bold;
            }
            if (this.italic == -1) {
                this.italic = ancestorStyle.italic;
            }
            if (this.rubyTextAlignIndex == -1) {
                this.rubyTextAlignIndex = ancestorStyle.rubyTextAlignIndex;
            }
            if (this.alignment == null) {
                this.alignment = ancestorStyle.alignment;
            }
            if (this.multiRowAlignment == null) {
                this.multiRowAlignment = ancestorStyle.multiRowAlignment;
            }
            if (this.rubyPosition == -1) {
                this.rubyPosition = ancestorStyle.rubyPosition;
            }
            // fontSize goes with its unit: both are copied only while the unit is unset, so a size
            // set here without a unit is replaced by the ancestor's size.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = ancestorStyle.fontSizeUnit;
                this.fontSize = ancestorStyle.fontSize;
            }
            if (this.shadow == null) {
                this.shadow = ancestorStyle.shadow;
            }
            if (this.lineHeight == Float.MAX_VALUE) {
                this.lineHeight = ancestorStyle.lineHeight;
            }
            if (this.tagName == null) {
                this.tagName = ancestorStyle.tagName;
            }
            if (this.target == null) {
                this.target = ancestorStyle.target;
            }
            if (!this.hasBackgroundColor && ancestorStyle.hasBackgroundColor) {
                this.backgroundColor = ancestorStyle.backgroundColor;
                this.hasBackgroundColor = true;
            }
            if (this.textAlignIndex == -1) {
                int align = ancestorStyle.textAlignIndex;
                if (align != -1) {
                    this.textAlignIndex = align;
                }
            }
        }
    }

    public final String getId() {
        return this.id;
    }
}
