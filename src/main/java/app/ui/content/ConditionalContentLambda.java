package app.ui.content;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui9.ScreenLayouts2;

import app.ui9.TripStatisticsScreensKt;

/**
 * Restart lambda for the two screens that take a flag and a callback; kind 0 selects
 * ConnectedScreen and any other value selects DatePickerDialog.
 */
public final class ConditionalContentLambda implements Function2 {
    public final int kind;
    public final boolean isEnabled;
    public final Function1 callback;
    public final int changedBits;

    public ConditionalContentLambda(boolean isEnabled, Function1 callback, int changedBits, int kind) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    // OR-ing in 1 marks the call as forced, so that both screens recompose on
                    // restart.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    ScreenLayouts2.ConnectedScreen(this.isEnabled, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    TripStatisticsScreensKt.DatePickerDialog(this.isEnabled, this.callback, $composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
