/*
 * Immutable set of eight colours held as long values, one enabled and one disabled colour for each
 * of four elements. copy builds a new instance that replaces chosen enabled colours and keeps the
 * rest from the source. equals and hashCode both cover every field, and toString chains each value
 * with the label of the next field.
 */
package app.textfield;

import app.compose3.ComposeNavHelper;

/**
 * Per-element colours for items inside a field: primary glyph,
 * secondary glyph, meta label, support visual. Each pair has an
 * enabled/disabled variant.
 */
public final class ItemColors {

    public final long primaryColor;

    public final long disabledPrimaryColor;

    public final long secondaryColor;

    public final long disabledSecondaryColor;

    public final long metaContentColor;

    public final long disabledMetaContentColor;

    public final long supportVisualColor;

    public final long disabledSupportVisualColor;

    /**
     * Copies source; where a bit of mask is set, the source's colour is kept
     * instead of the matching argument.
     */
    public static app.textfield.ItemColors copy(app.textfield.ItemColors source, long primaryColor, long secondaryColor, long metaContentColor, long supportVisualColor, int mask) {
        // Mask bits 1, 4, 0x10 and 0x40 select the source's colour for primary, secondary, meta
        // and support in turn. For example, mask 0x05 keeps the source's primary and secondary
        // colours and takes the meta and support colours from the arguments.
        long primary = (mask & 1) != 0 ? source.primaryColor : primaryColor;
        long secondary = (mask & 4) != 0 ? source.secondaryColor : secondaryColor;
        long metaContent = (mask & 0x10) != 0 ? source.metaContentColor : metaContentColor;
        long supportVisual = (mask & 0x40) != 0 ? source.supportVisualColor : supportVisualColor;
        // Disabled variants cannot be changed through copy: all four are always taken from source.
        return new ItemColors(primary, source.disabledPrimaryColor, secondary, source.disabledSecondaryColor, metaContent, source.disabledMetaContentColor, supportVisual, source.disabledSupportVisualColor);
    }

    /**
     * Arguments alternate enabled then disabled colour for each element, the same order that
     * equals, hashCode and toString use.
     */
    public ItemColors(long primaryColor, long disabledPrimaryColor, long secondaryColor, long disabledSecondaryColor, long metaContentColor, long disabledMetaContentColor, long supportVisualColor, long disabledSupportVisualColor) {
        super();
        this.primaryColor = primaryColor;
        this.disabledPrimaryColor = disabledPrimaryColor;
        this.secondaryColor = secondaryColor;
        this.disabledSecondaryColor = disabledSecondaryColor;
        this.metaContentColor = metaContentColor;
        this.disabledMetaContentColor = disabledMetaContentColor;
        this.supportVisualColor = supportVisualColor;
        this.disabledSupportVisualColor = disabledSupportVisualColor;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early, before the type test and the field comparisons.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemColors)) {
            return false;
        }
        ItemColors that = (ItemColors) other;
        // Colours are compared as raw long values, so two instances are equal only when all eight
        // match exactly.
        if (this.primaryColor != that.primaryColor) {
            return false;
        }
        if (this.disabledPrimaryColor != that.disabledPrimaryColor) {
            return false;
        }
        if (this.secondaryColor != that.secondaryColor) {
            return false;
        }
        if (this.disabledSecondaryColor != that.disabledSecondaryColor) {
            return false;
        }
        if (this.metaContentColor != that.metaContentColor) {
            return false;
        }
        if (this.disabledMetaContentColor != that.disabledMetaContentColor) {
            return false;
        }
        if (this.supportVisualColor != that.supportVisualColor) {
            return false;
        }
        return this.disabledSupportVisualColor == that.disabledSupportVisualColor;
    }

    @Override
    public final int hashCode() {
        // Each field's Long.hashCode is folded in declaration order with multiplier 31, over the
        // same fields equals checks, so equal instances hash alike.
        return (((((((((((((Long.hashCode(this.primaryColor) * 31) + Long.hashCode(this.disabledPrimaryColor)) * 31) + Long.hashCode(this.secondaryColor)) * 31) + Long.hashCode(this.disabledSecondaryColor)) * 31) + Long.hashCode(this.metaContentColor)) * 31) + Long.hashCode(this.disabledMetaContentColor)) * 31) + Long.hashCode(this.supportVisualColor)) * 31) + Long.hashCode(this.disabledSupportVisualColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ItemColors(primaryColor=");
        // Each call appends one colour followed by the label of the next field. The last call
        // passes an empty label, so only the closing parenthesis follows.
        ComposeNavHelper.appendColorField(this.primaryColor, ", disabledPrimaryColor=", sb);
        ComposeNavHelper.appendColorField(this.disabledPrimaryColor, ", secondaryColor=", sb);
        ComposeNavHelper.appendColorField(this.secondaryColor, ", disabledSecondaryColor=", sb);
        ComposeNavHelper.appendColorField(this.disabledSecondaryColor, ", metaContentColor=", sb);
        ComposeNavHelper.appendColorField(this.metaContentColor, ", disabledMetaContentColor=", sb);
        ComposeNavHelper.appendColorField(this.disabledMetaContentColor, ", supportVisualColor=", sb);
        ComposeNavHelper.appendColorField(this.supportVisualColor, ", disabledSupportVisualColor=", sb);
        ComposeNavHelper.appendColorField(this.disabledSupportVisualColor, "", sb);
        sb.append(')');
        return sb.toString();
    }
}
