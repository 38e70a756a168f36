/*
 * Moshi-mapped wrapper that holds the transaction list under the transactions JSON key.
 */
package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json

data class TransactionsDto (

    @Json(name = "transactions")
    val transactions: kotlin.collections.List<TransactionDto>

)
