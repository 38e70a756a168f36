package app.invoices

/** The retry button of the invoices screen's error state: loads the invoices again. */
object RetryClick : Action()
