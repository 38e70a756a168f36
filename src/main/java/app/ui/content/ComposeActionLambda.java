package app.ui.content;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;

import app.compose3.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.screens2.TimeUnitsKt;

import app.ui9.OnboardingScreens;

import tordelin.connection.ActionTask;

/**
 * Restart lambda that re-invokes one of three composables with the same captured arguments,
 * selected by kind; kind 2 or higher casts action to ActionTask.
 */
public final class ComposeActionLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final Function2 content;
    public final int changedBits;

    public ComposeActionLambda(Function0 action, Function2 content, int changedBits, int kind) {
        this.kind = kind;
        this.action = action;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    // Setting bit 0 forces the callee to recompose rather than skip, and
                    // updateChangedFlags adjusts the captured mask for that call.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    OnboardingScreens.ScreenFrame(this.action, (ComposableLambda) this.content, $composer, changed);
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    ComposeUtils.BackPressHandler(this.action, this.content, $composer, changed);
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer $composer = (Composer) arg1;
                    ((Integer) arg2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    // The cast fails with ClassCastException unless the action supplied for this
                    // kind is an ActionTask.
                    TimeUnitsKt.showThemedSurface((ActionTask) this.action, (ComposableLambda) this.content, $composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
