package app.account

/** A dealer state. */
data class DealerState(
    val name: String?,
    val phone: String?,
    val email: String?,
    val address: String?,
)
