/*
 * Function2 that repeats a ModeScreens.modeScreen call with a stored ViewMode, Modifier and
 * callback, taking the Composer as its first argument. Both branches of the mode switch run
 * identical code, so mode does not change the behaviour.
 */
package app.privacy;

import app.settings8.ViewMode;
import app.ui10.ModeScreens;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Keeps its constructor arguments unchanged, so every invoke repeats the same modeScreen call.
 */
public final class RenderAction implements Function2 {
    public final int mode;

    public final ViewMode owner;

    public final Modifier renderer;

    public final Function0 scope;

    public final int flags;

    public RenderAction(ViewMode viewMode, Modifier modifier, Function0 action, int flags, int mode) {
        this.mode = mode;
        this.owner = viewMode;
        this.renderer = modifier;
        this.scope = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.mode) {
            case 0:
                final Composer composer = (Composer) composerArg;
                // ORs 1 into the saved flags before updateChangedFlags, and passes the result on
                // to modeScreen. The second argument, changed, is never read.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ViewMode viewMode = this.owner;
                ModeScreens.modeScreen(viewMode, this.renderer, this.scope, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) composerArg;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ViewMode viewMode2 = this.owner;
                ModeScreens.modeScreen(viewMode2, this.renderer, this.scope, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
