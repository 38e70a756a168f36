/*
 * Packs the arguments of one of two composable calls so the runtime can replay it on
 * recomposition. Tag 0 holds PaymentSnackbar with a form state and callback; tag 1 holds
 * ThumbnailViews.drawRow with a lambda and a scroll state. $switch_field records which constructor
 * ran, and invoke casts the shared fields back to match it.
 */
package app.payment;

import app.battery.ThumbnailViews;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import foundation.ScrollState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SecondaryLambda implements Function2 {
    /**
     * Holds the Function1 callback for tag 0 or the ScrollState for tag 1.
     */
    public final Object $onFormUpdated;
    /**
     * Holds the PaymentForm2 for tag 0 or the ComposableLambda for tag 1.
     */
    public final Object $onLegacyFormSubmit;
    public final int $$changed;
    /**
     * Float argument, passed unchanged to either target.
     */
    public final float $$default;
    public final int $switch_field;

    public SecondaryLambda(float f, PaymentForm2 paymentForm2, Function1 function1, int i) {
        this.$switch_field = 0;
        this.$$default = f;
        this.$onLegacyFormSubmit = paymentForm2;
        this.$onFormUpdated = function1;
        this.$$changed = i;
    }

    public SecondaryLambda(ComposableLambda composable, float f, ScrollState scrollState, int i) {
        this.$switch_field = 1;
        this.$onLegacyFormSubmit = composable;
        this.$$default = f;
        this.$onFormUpdated = scrollState;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switch_field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer check on the second argument runs before the switch, so it applies to both
        // tags. Each branch sets bit 0 of $$changed to force recomposition before the call.
        switch (i) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaymentComposables.PaymentSnackbar(this.$$default, (PaymentForm2) this.$onLegacyFormSubmit, (Function1) this.$onFormUpdated, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ThumbnailViews.drawRow((ComposableLambda) this.$onLegacyFormSubmit, this.$$default, (ScrollState) this.$onFormUpdated, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
