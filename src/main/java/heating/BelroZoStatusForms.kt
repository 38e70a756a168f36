package heating

/** One reported error of the auxiliary heating (its type), as the stored status names it. */
typealias BelroZoError = BelroZoStatusError
