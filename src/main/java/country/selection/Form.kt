package country.selection

/**
 * One content block whose action runs when its control is used.
 */
data class Form(
    val id: String,
    val headline: String,
    val message: String,
    val action: ChargeStatements,
) : AppSettings()
