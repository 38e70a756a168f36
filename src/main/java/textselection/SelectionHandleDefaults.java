/*
 * Fixed handle dimensions of 25 for both width and height, plus a semantics key named
 * SelectionHandleInfo.
 */
package textselection;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class SelectionHandleDefaults {
    public static final float handleHeight;
    public static final float handleWidth;
    public static final SemanticsPropertyKey<Object> handleIconText;

    static {
        float f = 25;
        handleWidth = f;
        handleHeight = f;
        // When two values merge, the parent value wins unless it is null, in which case the
        // child's value is kept.
        handleIconText = new SemanticsPropertyKey<>("SelectionHandleInfo", (parent, child) -> parent == null ? child : parent);
    }
}
