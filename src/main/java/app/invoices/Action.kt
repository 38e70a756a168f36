package app.invoices

/** What the user does on the invoices screen. */
sealed class Action
