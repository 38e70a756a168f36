/*
 * A Compose restart lambda that redraws one text element of the widget with the stored modifier
 * and text: kind 0 calls textRow, and any other kind calls footer.
 */
package app.widget;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WidgetSettingsAction implements Function2 {
    public final int kind;
    public final StatusWidgetContent widget;
    /**
     * A Glance modifier, handed to whichever row is drawn.
     */
    public final androidx.glance.GlanceModifier modifier;
    public final String text;
    public final int changedBits;

    public WidgetSettingsAction(StatusWidgetContent statusWidgetContent, androidx.glance.GlanceModifier modifier, String text, int changedBits, int kind) {
        this.kind = kind;
        this.widget = statusWidgetContent;
        this.modifier = modifier;
        this.text = text;
        this.changedBits = changedBits;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                {
                    // ORing 1 sets the force bit so the row is redrawn rather than skipped;
                    // changedBits 0 becomes 1 before updateChangedFlags.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    this.widget.textRow(this.modifier, this.text, composer, updatedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Reached for every kind except 0, so only kind 0 draws textRow.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    this.widget.footer(this.modifier, this.text, composer, updatedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
