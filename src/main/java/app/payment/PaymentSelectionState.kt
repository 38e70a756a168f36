package app.payment

/** The payment screen's content: the providers to choose from, or the form of the chosen option. */
sealed class PaymentSelectionState
