/*
 * Function0 that builds a ButtonClickEvent from a string resource's entry name, looked up through
 * the view model's resources.
 */
package app.payment.viewmodel;

import analytics2.ButtonClickEvent;

import kotlin.jvm.functions.Function0;

import app.polling.AndroidResources;
import app.R;

public final class ResourceStringSupplier implements Function0 {
    public final int variant;
    public final PaymentStateViewModel owner;

    public ResourceStringSupplier(PaymentStateViewModel paymentStateViewModel, int variant) {
        this.variant = variant;
        this.owner = paymentStateViewModel;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 picks the payment error string; every other value, such as 1 or 5, falls
        // to the platform error string.
        switch (this.variant) {
            case 0:
                return new ButtonClickEvent(((AndroidResources) this.owner.resources).getResourceEntryName2(R.string.server_error_desc_pay));
            default:
                return new ButtonClickEvent(((AndroidResources) this.owner.resources).getResourceEntryName2(R.string.server_error_desc_platform));
        }
    }
}
