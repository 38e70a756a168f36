/*
 * Compose restart lambda that calls ReportScreenKt.AudioPlayerContent again with the captured
 * label, style, range, value state, slider state and active state. It differs from PlayerContent
 * only in also passing the slider state and in using the androidx updateChangedFlags. The composer
 * arrives as the first argument, and the Integer second argument is only dereferenced.
 */
package app.video;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui9.ReportScreenKt;

public final class PlayerControls implements Function2 {
    public final int changedFlags;
    public final String label;
    public final float maxValue;
    public final float minValue;
    public final MutableState sliderState;
    public final VideoPlayerConfig style;
    public final MutableState valueState;
    public final State activeState;

    public PlayerControls(String label, VideoPlayerConfig videoPlayerConfig, float minValue, float maxValue, MutableState valueState, MutableState sliderState, MutableState activeState, int changedFlags) {
        this.label = label;
        this.style = videoPlayerConfig;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueState = valueState;
        this.sliderState = sliderState;
        this.activeState = activeState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed in before the update, for example 0 becomes 1 and 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // This cast always succeeds because the constructor only takes a MutableState for this
        // field.
        MutableState mutableState = (MutableState) this.activeState;
        ReportScreenKt.AudioPlayerContent(this.label, this.style, this.minValue, this.maxValue, this.valueState, this.sliderState, mutableState, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
