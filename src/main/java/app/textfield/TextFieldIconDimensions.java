/*
 * Immutable value holding an icon container's width and height plus its four paddings as floats.
 * equals, hashCode and toString each cover all six fields in declaration order, so instances
 * compare and hash as values.
 */
package app.textfield;

import app.compose3.ComposeNavHelper;

public final class TextFieldIconDimensions {

    public final float containerWidth;

    public final float containerHeight;

    public final float paddingStart;

    public final float paddingTop;

    public final float paddingEnd;

    public final float paddingBottom;

    /**
     * Parameters run width, height, then start, top, end and bottom padding, the order that equals
     * and toString use.
     */
    public TextFieldIconDimensions(float containerWidth, float containerHeight, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom) {
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.textfield.TextFieldIconDimensions)) {
            return false;
        }
        app.textfield.TextFieldIconDimensions that = (app.textfield.TextFieldIconDimensions) other;
        // Float.compare, rather than ==, makes NaN equal to itself and 0.0 unequal to -0.0. For
        // example, two instances whose containerWidth is -0f and 0f compare unequal.
        if (java.lang.Float.compare(this.containerWidth, that.containerWidth) != 0) {
            return false;
        }
        if (java.lang.Float.compare(this.containerHeight, that.containerHeight) != 0) {
            return false;
        }
        if (java.lang.Float.compare(this.paddingStart, that.paddingStart) != 0) {
            return false;
        }
        if (java.lang.Float.compare(this.paddingTop, that.paddingTop) != 0) {
            return false;
        }
        if (java.lang.Float.compare(this.paddingEnd, that.paddingEnd) != 0) {
            return false;
        }
        if (java.lang.Float.compare(this.paddingBottom, that.paddingBottom) != 0) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public final int hashCode() {
        // Float.hashCode works from the same bit patterns that Float.compare distinguishes, so
        // hashing stays consistent with equals, including for NaN and signed zero.
        int $result = java.lang.Float.hashCode(this.containerWidth);
        // Fields fold in with multiplier 31 in declaration order; reordering the terms changes
        // every hash, though equality is unaffected.
        $result = ((((((($result * 31) + java.lang.Float.hashCode(this.containerHeight)) * 31) + java.lang.Float.hashCode(this.paddingStart)) * 31) + java.lang.Float.hashCode(this.paddingTop)) * 31) + java.lang.Float.hashCode(this.paddingEnd);
        $result = ($result * 31) + java.lang.Float.hashCode(this.paddingBottom);
        return $result;
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("TextFieldIconDimensions(containerWidth=");
        // Each call appends one value then the next field's label; the final call passes an empty
        // label, so only the closing parenthesis follows.
        ComposeNavHelper.appendFloatField(this.containerWidth, sb, ", containerHeight=");
        ComposeNavHelper.appendFloatField(this.containerHeight, sb, ", paddingStart=");
        ComposeNavHelper.appendFloatField(this.paddingStart, sb, ", paddingTop=");
        ComposeNavHelper.appendFloatField(this.paddingTop, sb, ", paddingEnd=");
        ComposeNavHelper.appendFloatField(this.paddingEnd, sb, ", paddingBottom=");
        ComposeNavHelper.appendFloatField(this.paddingBottom, sb, "");
        sb.append(')');
        return sb.toString();
    }
}
