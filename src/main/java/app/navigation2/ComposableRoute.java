package app.navigation2;

import Eu.B0_2;
import U.i_2;
import Xt.D_2;
import androidx.lifecycle.X_2;
import app.compose3.ComposeNavHelper;
import app.ui9.PaymentScreensKt;
import b4.l_2;
import mu.r_2;
import screens.MoreScreenViewModel;
import screens.UsageTypeEvent;
import u0.o_2;

/**
 * One class serving three navigation destinations, chosen by classId.
 */
public final class ComposableRoute implements r_2 {
    public final int classId;
    public final mu.a_2 action;

    public ComposableRoute(int i, mu.a_2 function0) {
        this.classId = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // classId picks the screen; any value other than 0 or 1 falls to the payment screen.
        switch (this.classId) {
            case 0:
                i_2 $this$composable = (i_2) obj;
                l_2 entry = (l_2) obj2;
                o_2 composer = (o_2) obj3;
                // Validates the four lambda arguments before rendering; the string names are only
                // used in failure messages.
                ComposeNavHelper.checkComposableArgs((Number) obj4, $this$composable, "$this$composable", entry, "it");
                UsageTypeEvent.UsageTypeEvent(0, this.action, composer);
                return D_2.a;
            case 1:
                i_2 $this$composable2 = (i_2) obj;
                l_2 entry2 = (l_2) obj2;
                o_2 composer2 = (o_2) obj3;
                ComposeNavHelper.checkComposableArgs((Number) obj4, $this$composable2, "$this$composable", entry2, "it");
                MoreScreenViewModel.MoreScreenViewModel(0, this.action, composer2);
                return D_2.a;
            default:
                i_2 $this$composable3 = (i_2) obj;
                l_2 entry3 = (l_2) obj2;
                o_2 composer3 = (o_2) obj3;
                ComposeNavHelper.checkComposableArgs((Number) obj4, $this$composable3, "$this$composable", entry3, "entry");
                // Reads the "navigate_with_result" entry from the back-stack entry's saved state,
                // so a result set under that key reaches the payment screen.
                B0_2 readOnlyStateFlow = ((X_2) entry3.n.getValue()).b("navigate_with_result");
                // action must be the concrete callback type this cast expects, or this branch
                // throws ClassCastException.
                PaymentScreensKt.PaymentScreen((Mx.b_2) this.action, readOnlyStateFlow, composer3, 0);
                return D_2.a;
        }
    }
}
