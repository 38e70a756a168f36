/*
 * Shared selection defaults built once at class load: a TextStyleSpec from the SECONDARY status,
 * and SelectionColors whose handle color comes from one fixed packed constant and whose background
 * is that same color given alpha 0.4.
 */
package textselection;

import composeruntime.ComposerEmpty;
import composeruntime.TextStyleSpec;
import graphics.Color2;
import graphics.ColorPresets;

public abstract class SelectionColorsDefaults {
    public static final SelectionColors defaultColors;
    public static final TextStyleSpec defaultHandleStyle;

    static {
        StoppingReasonStatus stoppingReasonStatus = StoppingReasonStatus.SECONDARY;
        ComposerEmpty composerEmpty = ComposerEmpty.INSTANCE;
        defaultHandleStyle = new TextStyleSpec(stoppingReasonStatus, composerEmpty);
        long colorOf = ColorPresets.colorOf(4282550004L);
        defaultColors = new SelectionColors(colorOf, Color2.copyWithAlpha(colorOf, 0.4f));
    }
}
