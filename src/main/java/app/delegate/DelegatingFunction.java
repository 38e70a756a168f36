/*
 * Re-runs one of two composable calls with the given Composer, using a stored ErrorInfo, a
 * Function0 callback, a changed mask and a kind. Kind 0 calls
 * PrivorioOnboardingScreens.DialogIfPresent; any other value calls FuelUiKt.ShowSheet. Both calls
 * receive the same source and callback.
 */
package app.delegate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.FuelUiKt;
import app.state5.ErrorInfo;
import app.ui9.PrivorioOnboardingScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingFunction implements Function2 {
    public final int kind;
    public final ErrorInfo source;
    public final Function0 callback;
    public final int flags;

    public DelegatingFunction(ErrorInfo source, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        switch (this.kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                PrivorioOnboardingScreens.DialogIfPresent(this.source, this.callback, currentComposer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                FuelUiKt.ShowSheet(this.source, this.callback, currentComposer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
