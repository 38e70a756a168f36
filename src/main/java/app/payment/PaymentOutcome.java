/*
 * Defines five fixed PaymentEvent values for payment states, each a separate instance created once
 * when the class loads.
 */
package app.payment;

public final class PaymentOutcome extends PaymentEvent {
    public static final PaymentOutcome cancelled;
    public static final PaymentOutcome completed;
    public static final PaymentOutcome idle;
    public static final PaymentOutcome pending;
    public static final PaymentOutcome unknown;

    static {
        // PaymentOutcome declares no fields, so these constants differ only by reference.
        PaymentOutcome paymentOutcome = new PaymentOutcome();
        completed = paymentOutcome;
        PaymentOutcome paymentOutcome2 = new PaymentOutcome();
        cancelled = paymentOutcome2;
        PaymentOutcome paymentOutcome3 = new PaymentOutcome();
        pending = paymentOutcome3;
        PaymentOutcome paymentOutcome4 = new PaymentOutcome();
        idle = paymentOutcome4;
        PaymentOutcome paymentOutcome5 = new PaymentOutcome();
        unknown = paymentOutcome5;
    }
}
