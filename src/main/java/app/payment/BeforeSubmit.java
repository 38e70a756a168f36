/*
 * Marks the moment just before a payment form is submitted, as a PaymentEvent.
 */
package app.payment;

public final class BeforeSubmit extends PaymentEvent {
}
