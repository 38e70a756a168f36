package app.compose3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import b4.F_2;
import kotlin.Unit;

/**
 * Restart lambda for NavigatorViewModel.Content; both ids do the same call.
 */
public final class ScreenRenderer implements Function2 {
    public final int id;
    public final NavigatorViewModel viewModel;
    public final F_2 controller;
    public final int changed;

    /**
     * Constructor order is changed then id.
     */
    public ScreenRenderer(NavigatorViewModel navigatorViewModel, F_2 controller, int i, int i2) {
        this.id = i2;
        this.viewModel = navigatorViewModel;
        this.controller = controller;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Forces recomposition of the restarted call with the captured controller.
                int intValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.viewModel.Content(this.controller, composer, intValue);
                return Unit.INSTANCE;
            default:
                int intValue2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.viewModel.Content(this.controller, composer, intValue2);
                return Unit.INSTANCE;
        }
    }
}
