package app.account

/** A transaction with its formatted points and date. */
data class TransactionState(
    val id: String,
    val type: TransactionType,
    val name: String,
    val pointsFormatted: String,
    val date: String,
)
