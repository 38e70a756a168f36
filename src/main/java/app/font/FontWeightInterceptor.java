/*
 * Shifts font weights by a fixed amount and clamps the result to 1..1000. Two interceptors are
 * equal when their adjustments are equal.
 */
package app.font;

import app.ui9.WeightRange;
import utils.UrlBuilder;

public final class FontWeightInterceptor implements FontInterceptor {
    public final int weightAdjustment;

    public FontWeightInterceptor(int weightAdjustment) {
        this.weightAdjustment = weightAdjustment;
    }

    @Override
    public final TextIndentHolder adjustWeight(TextIndentHolder weight) {
        // An adjustment of zero or Integer.MAX_VALUE returns the input object unchanged. For
        // example, weight 700 plus 400 gives 1100, clamped to 1000, and weight 300 minus 400 gives
        // -100, clamped to 1.
        if (this.weightAdjustment != 0 && this.weightAdjustment != Integer.MAX_VALUE) {
            int adjustedWeight = WeightRange.coerceIn(weight.getWeight() + this.weightAdjustment, 1, 1000);
            return new TextIndentHolder(adjustedWeight);
        }

        return weight;
    }

    /**
     * equals and hashCode both depend only on weightAdjustment, so two interceptors with the same
     * adjustment behave the same as map keys.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FontWeightInterceptor)) {
            return false;
        }
        FontWeightInterceptor fontWeightInterceptor = (FontWeightInterceptor)object;
        if (this.weightAdjustment != fontWeightInterceptor.weightAdjustment) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.weightAdjustment);
    }

    public final String toString() {
        return UrlBuilder.appendIntAndChar(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.weightAdjustment, ')');
    }
}
