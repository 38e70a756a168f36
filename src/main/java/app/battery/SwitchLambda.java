/*
 * One restart callback shared by three screen previews, with the kind number chosen at
 * construction deciding which one it reruns. All three get the same lifecycle owner and the saved
 * changed mask.
 */
package app.battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui9.ScreenEffectsKt;
import app.viewmodel6.ScreenPreviewA;
import app.viewmodel6.ScreenPreviewB;

public final class SwitchLambda implements Function2 {
    public final int $kind;
    public final LifecycleOwner $owner;

    /**
     * Mask computed by the original call; each branch sets the force bit on it before replaying.
     */
    public final int $$dirty;

    public SwitchLambda(LifecycleOwner owner, int dirty, int kind) {
        this.$kind = kind;
        this.$owner = owner;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        // Kind 0 reruns ScreenPreviewA, kind 1 reruns SecureAppPreview with a default mask of 0,
        // and any other value reruns ScreenPreviewB.
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags($$dirty | 1);
                ScreenPreviewA.show($owner, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags($$dirty | 1);
                ScreenEffectsKt.SecureAppPreview($owner, composer, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags($$dirty | 1);
                ScreenPreviewB.show($owner, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
