/*
 * Function2 that, given a Composer, renders FeedbackScreens.HintText with the arguments captured
 * at construction.
 */
package app.ui.lambdas2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui9.FeedbackScreens;

import kotlin.Unit;

public final class ComposableLambdaA implements Function2 {
    public final int changed;
    public final String destination;
    public final long endBgColor;
    public final int endTextColor;
    public final long duration;
    public int gradient;
    public final Modifier modifier;
    public final int startBgColor;

    public ComposableLambdaA(Modifier modifier, String str, long j, long j2, int i, int i2, int i3) {
        this.modifier = modifier;
        this.destination = str;
        this.duration = j;
        this.endBgColor = j2;
        this.endTextColor = i;
        this.changed = i2;
        this.startBgColor = i3;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Passes the stored fields in their constructor order. The changed flags get bit 0 set
        // before updateChangedFlags adjusts them, and startBgColor goes last, after the flags.
        FeedbackScreens.HintText(this.modifier, this.destination, this.duration, this.endBgColor, this.endTextColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.startBgColor);
        return Unit.INSTANCE;
    }
}
