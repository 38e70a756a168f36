/*
 * Navigation content lambda that renders one of three screens, chosen by classId, with the same
 * captured action. Each branch casts the four arguments to the animated scope, the back-stack
 * entry, the Composer and a Number. It passes them to ComposeNavHelper.checkComposableArgs
 * together with their parameter names, then calls the screen. Any classId other than 0 or 1 takes
 * the payment branch.
 */
package app.navigation2;

import app.compose3.ComposeNavHelper;
import app.ui9.PaymentScreensKt;
import screens.MoreScreenViewModel;
import screens.UsageTypeEvent;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposableRoute implements Function4 {
    /**
     * Picks the branch in invoke: 0 for UsageTypeEvent, 1 for MoreScreenViewModel, and any other
     * value for PaymentScreen.
     */
    public final int classId;
    public final Function0 action;

    public ComposableRoute(int i, Function0 function0) {
        this.classId = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposeNavHelper.checkComposableArgs((Number) obj4, $this$composable, "$this$composable", entry, "it");
                UsageTypeEvent.UsageTypeEvent(0, this.action, composer);
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope $this$composable2 = (AnimatedContentScope) obj;
                NavBackStackEntry entry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeNavHelper.checkComposableArgs((Number) obj4, $this$composable2, "$this$composable", entry2, "it");
                MoreScreenViewModel.MoreScreenViewModel(0, this.action, composer2);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope $this$composable3 = (AnimatedContentScope) obj;
                NavBackStackEntry entry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ComposeNavHelper.checkComposableArgs((Number) obj4, $this$composable3, "$this$composable", entry3, "entry");
                // Reads this entry's saved state under navigate_with_result as a StateFlow that
                // starts at null when nothing is stored, so the payment screen sees whatever is
                // later saved under that key.
                StateFlow readOnlyStateFlow = entry3.getSavedStateHandle().getStateFlow("navigate_with_result", null);
                // This branch casts action to Mx.b_2, so an instance built with a classId other
                // than 0 or 1 needs an action of that type, or invoke throws ClassCastException.
                PaymentScreensKt.PaymentScreen((Mx.b_2) this.action, readOnlyStateFlow, composer3, 0);
                return Unit.INSTANCE;
        }
    }
}
