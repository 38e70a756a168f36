/*
 * Compose restart lambda that calls ReportScreenKt.audioPlayer again with the label, style, range
 * and states captured when it was built. The composer arrives as the first argument. The second
 * argument, an Integer, is only dereferenced, so a null there throws.
 */
package app.video;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui9.ReportScreenKt;

public final class PlayerContent implements Function2 {
    public final int changedFlags;
    public final VideoPlayerConfig style;
    public final String label;
    public final float minValue;
    public final float maxValue;
    public final MutableState valueState;
    public final State activeState;

    public PlayerContent(String label, VideoPlayerConfig videoPlayerConfig, float minValue, float maxValue, MutableState valueState, MutableState activeState, int changedFlags) {
        this.label = label;
        this.style = videoPlayerConfig;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueState = valueState;
        this.activeState = activeState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the captured flags before updateChangedFlags, for example 6 becomes 7 and
        // 7 stays 7.
        int updatedFlags = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
        // The field is typed State, but the constructor only accepts a MutableState, so this cast
        // always succeeds.
        MutableState mutableState = (MutableState) this.activeState;
        ReportScreenKt.audioPlayer(this.label, this.style, this.minValue, this.maxValue, this.valueState, mutableState, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
