package app.loyalty.presentation

import app.account.TransactionState

/**
 * One section of the loyalty transactions list: its title (the year the transactions were made)
 * and the transactions of that year, newest first as the backend lists them.
 */
data class TransactionGroup(
    val title: String,
    val items: List<TransactionState>,
)
