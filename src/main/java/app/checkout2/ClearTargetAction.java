/*
 * A no-argument callback that dispatches one of its owner's actions through FlowHelper.dispatch,
 * picked by kind, and always returns Unit.
 */
package app.checkout2;

import app.action3.FlowHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTargetAction implements Function0 {
    public final int kind;
    public final CheckoutViewModel owner;

    public ClearTargetAction(CheckoutViewModel checkoutViewModel, int i) {
        this.kind = i;
        this.owner = checkoutViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FlowHelper.dispatch(this.owner.viewModel);
                return Unit.INSTANCE;
            case 1:
                FlowHelper.dispatch(this.owner.resumeFilter);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, lands here: kind 7 dispatches
            // pricingRepo.
            default:
                FlowHelper.dispatch(this.owner.pricingRepo);
                return Unit.INSTANCE;
        }
    }
}
