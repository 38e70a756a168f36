/*
 * A Compose restart lambda that redraws the widget's paddedLabel with a stored image, title and
 * two padding values. It has a single path.
 */
package app.widget;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.glance.GlanceModifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WidgetSizeAction implements Function2 {
    public final StatusWidgetContent widget;
    public final GlanceModifier modifier;
    public final ImageBitmap contentSlot;
    public final String title;
    public final float horizontalPadding;
    /**
     * horizontalPadding and verticalPadding go to paddedLabel in that order, after the title.
     */
    public final float verticalPadding;
    public final int changedBits;
    /**
     * A second int for paddedLabel, sent after the updated flags without any change.
     */
    public final int extraChanged;

    public WidgetSizeAction(StatusWidgetContent statusWidgetContent, GlanceModifier modifier, ImageBitmap contentSlot, String title, float horizontalPadding, float verticalPadding, int changedBits, int extraChanged) {
        this.widget = statusWidgetContent;
        this.modifier = modifier;
        this.contentSlot = contentSlot;
        this.title = title;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.changedBits = changedBits;
        this.extraChanged = extraChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedBits gets the force bit: ORing 1 makes paddedLabel recompose rather than
        // skip, so for example 8 becomes 9. extraChanged is passed on untouched as the final
        // argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        this.widget.paddedLabel(this.modifier, this.contentSlot, this.title, this.horizontalPadding, this.verticalPadding, composer, updatedFlags, this.extraChanged);
        return kotlin.Unit.INSTANCE;
    }
}
