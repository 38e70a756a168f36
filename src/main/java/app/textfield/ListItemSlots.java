package app.textfield;

import androidx.compose.runtime.Composer;

/** A list item's meta content and support visual, for slot code that holds the composer itself. */
public final class ListItemSlots {
    private ListItemSlots() {
    }

    public static void ListItemContent(ListItemRenderer renderer, Item metaContent, boolean enabled, long textColor, String tagPrefix, Composer composer, int changed) {
        renderer.ListItemContent(metaContent, enabled, textColor, tagPrefix, composer, changed);
    }

    public static void SupportVisualContent(ListItemVisual visual, LabelSource supportVisual, boolean enabled, long textColor, String tagPrefix, Composer composer, int changed) {
        visual.supportVisualContent(supportVisual, enabled, textColor, tagPrefix, composer, changed);
    }
}
