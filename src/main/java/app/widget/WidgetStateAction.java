/*
 * A Compose restart lambda that redraws one image part of the widget from the stored WidgetState
 * with the same ImageLoader: kind 0 calls thumbnail, kind 1 calls imageBlock, and any other kind
 * calls avatar. All three branches pass the same modifier, state, loader and flags, so kind alone
 * decides which part is drawn.
 */
package app.widget;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import coil.ImageLoader;

import app.linking.WidgetState;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WidgetStateAction implements Function2 {
    public final int kind;
    public final StatusWidgetContent widget;
    public final GlanceModifier modifier;
    public final WidgetState state;
    /**
     * The coil ImageLoader passed to each image function.
     */
    public final ImageLoader pinner;
    public final int changedBits;

    public WidgetStateAction(StatusWidgetContent statusWidgetContent, GlanceModifier modifier, WidgetState state, ImageLoader pinner, int changedBits, int kind) {
        this.kind = kind;
        this.widget = statusWidgetContent;
        this.modifier = modifier;
        this.state = state;
        this.pinner = pinner;
        this.changedBits = changedBits;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // ORing 1 sets the force bit so the image is redrawn instead of skipped; with
                    // changedBits 2, the input to updateChangedFlags is 3.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    this.widget.thumbnail(this.modifier, this.state, this.pinner, composer, updatedFlags);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    this.widget.imageBlock(this.modifier, this.state, this.pinner, composer, updatedFlags);
                    return unit;
                }
            // Any kind other than 0 or 1 lands here; for example, kind 2 and kind 5 both draw
            // avatar.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    this.widget.avatar(this.modifier, this.state, this.pinner, composer, updatedFlags);
                    return unit;
                }
        }
    }
}
