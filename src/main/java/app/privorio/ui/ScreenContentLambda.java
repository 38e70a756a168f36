/*
 * A Compose restart lambda for two sections: variant 0 runs RebootButtonSection again and any
 * other variant runs UnlinkButtonSection. Both get the modifier and the onEvent callback stored
 * when the lambda was built.
 */
package app.privorio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui9.PrivorioScreens;

import androidx.compose.runtime.Composer;

/** Recomposition entry for the reboot (variant 0) or unlink button section. */
public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function1 onEvent;
    public final int changed;

    public ScreenContentLambda(Modifier modifier, Function1 onEvent, int changed, int variant) {
        this.variant = variant;

        this.modifier = modifier;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int variant = this.variant;
        Composer composerArg = (Composer) composer;
        ((Integer) changedArg).intValue();
        // Both branches compute the flags the same way: the saved changed value with bit 1 forced
        // on, passed through updateChangedFlags. The changedArg from the runtime is unboxed and
        // then not used.
        if (variant != 0) {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PrivorioScreens.UnlinkButtonSection(this.modifier, this.onEvent, composerArg, updatedChanged);
            return Unit.INSTANCE;
        } else {
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PrivorioScreens.RebootButtonSection(this.modifier, this.onEvent, composerArg, updatedChanged);
            return Unit.INSTANCE;
        }
    }
}
