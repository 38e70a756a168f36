/*
 * Restart block for composables that take a string, a SwitchState and three Function1 callbacks.
 * invoke casts the Composer and unboxes the Integer only to fail on null. It then forwards all
 * five stored values and updateChangedFlags(changed | 1) to the target picked by classId. The ids
 * map to five targets in pairs: 0 and 1, 2 and 3, 4 and 5, 6 and 7, and 8 with every other value.
 * The two ids of a pair produce identical calls.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.textfield.SwitchState;

import app.ui9.ComposeScreensKt;
import app.ui9.SupportScreens;
import app.ui9.Divider;
import app.ui9.PhoneDetailsComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgsLambda implements Function2 {
    // Selects the composable that invoke() calls.
    public final int classId;
    public final String text;
    /**
     * Forwarded as the second argument of every target, never read or changed here.
     */
    public final SwitchState switchState;
    /**
     * The three callbacks are passed positionally in this order. Swapping two of them would still
     * compile but hand each callback to the wrong parameter.
     */
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * Flags from the original call, ORed with 1 at each invoke, so a stored 0 becomes 1.
     */
    public final int changed;

    /**
     * classId is the last argument and changed the one before it. Passing them the other way round
     * would still compile but pick the wrong target.
     */
    public ArgsLambda(String str, SwitchState switchState, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.classId = i2;
        this.text = str;
        this.switchState = switchState;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast happens inside each branch, so only the chosen branch runs it. The
        // outcome matches casting once up front.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Identical to case 0. Either id renders ScreenWithViewModel with the same
                // arguments.
                ComposeScreensKt.ScreenWithViewModel(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.ScreenWithViewModel(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SupportScreens.SupportScreen(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SupportScreens.SupportScreen(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 4 and 5 render LabeledDivider, passing the switch state and callbacks just
                // as the screen branches do.
                Divider.LabeledDivider(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer5, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Divider.LabeledDivider(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer6, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PhoneDetailsComponents.DetailsScreen(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer7, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PhoneDetailsComponents.DetailsScreen(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer8, iUpdateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ServicePartnerScreenKt.showPartnerRoute(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer9, iUpdateChangedFlags9);
                return Unit.INSTANCE;
            // Covers id 9 and every id outside 0..8, all sent to the same partner route as id 8.
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ServicePartnerScreenKt.showPartnerRoute(this.text, this.switchState, this.firstCallback, this.secondCallback, this.thirdCallback, composer10, iUpdateChangedFlags10);
                return Unit.INSTANCE;
        }
    }
}
