/*
 * Pairs a year label with a list of that year's transactions, which are typed only as Any.
 */
package app.account

data class YearTransactions(
    val year: String,
    val transactions: List<Any>
)
