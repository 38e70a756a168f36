/*
 * Function0 that, when invoked, passes a payment card to a one-argument callback and returns Unit;
 * the kind fixed at construction decides what the callback receives.
 */
package app.ui.callbacks;

import app.fuel.PaymentCard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CallbackInvoker implements Function0 {

    public final Function1 callback1;
    public final PaymentCard card;
    public final int kind;

    // Kind 0 hands over the whole card, every other kind only its id.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback1.invoke(this.card);
                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 and the default branch make the same call, so every kind other than 0,
            // negatives included, behaves the same way.
            case 1: {
                this.callback1.invoke(this.card.getId());
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback1.invoke(this.card.getId());
                return Unit.INSTANCE;
            }
            default: {
                this.callback1.invoke(this.card.getId());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The kind is stored without a check; any int is accepted because the default branch covers
     * unknown values.
     */
    public CallbackInvoker(Function1 callback, PaymentCard card, int n) {
        this.kind = n;
        this.callback1 = callback;
        this.card = card;
    }
}
