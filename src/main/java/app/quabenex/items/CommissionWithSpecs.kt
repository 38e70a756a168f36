package app.quabenex.items

/**
 * One row of the charging-history detail: a key and value ([TwoItems]), with a disclaimer
 * ([ThreeItems]) or with a copy button ([CopyItems]).
 */
sealed interface CommissionWithSpecs
