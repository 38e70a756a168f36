package app.account

/** The rewards screens show a transaction's kind as the rewards API gives it. */
typealias TransactionType = rewards.TransactionType
