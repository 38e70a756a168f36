package rewards

/** A points transaction either earns points or spends them. */
enum class TransactionType {
    Accrual,
    Redemption,
}
