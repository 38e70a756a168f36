package app.payment

/** What happens on the payment form: an option chosen, a submit, its success or failure. */
abstract class PaymentEvent
