/*
 * Runs a text transformer and records the original and transformed lengths alongside the offset
 * map it returns.
 */
package app.ui11;

import transform.TextTransformer;
import transform.EmptyLayout;
import transform.TextLayoutPair;

import text.ItemLabel;

import ranges.TextRange;

public abstract class TextLayoutUtils {
    public static final TextRange emptyLayout = new TextRange(EmptyLayout.INSTANCE, 0, 0);

    public static final TextLayoutPair computeLayout(TextTransformer textTransformer, ItemLabel itemLabel) {
        TextLayoutPair result = textTransformer.transform(itemLabel);
        // Example: a 3-character label transformed into 5 characters yields a TextRange with
        // lengths 3 and 5.
        return new TextLayoutPair(result.text, new TextRange(result.offsetMap, itemLabel.value.length(), result.text.value.length()));
    }
}
