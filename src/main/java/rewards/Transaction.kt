/*
 * One points transaction with its type, amount and a nullable timestamp.
 */
package rewards

import java.time.OffsetDateTime

data class Transaction (
    val id: String,
    val type: TransactionType,
    val name: String,
    val pointsAmount: Int,
    val timestamp: OffsetDateTime?
)
