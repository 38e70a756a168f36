package mapping

import cz.prinenix.api.bff_loyalty_program.v2.TransactionDto
import rewards.Transaction
import rewards.TransactionType

/**
 * Maps the loyalty programme's transaction DTO to the domain transaction, for the enrolment and the
 * transaction history alike. A "CREDIT" earns points (Accrual), a "DEBIT" spends them (Redemption).
 */
object TransactionMapper {

    fun toTransaction(dto: TransactionDto): Transaction = Transaction(
        id = dto.id,
        type = when (dto.type) {
            "CREDIT" -> TransactionType.Accrual
            "DEBIT" -> TransactionType.Redemption
            else -> throw IllegalArgumentException("Unsupported TransactionType ${dto.type}")
        },
        name = dto.name,
        pointsAmount = dto.pointsAmount,
        timestamp = dto.timestamp,
    )
}
