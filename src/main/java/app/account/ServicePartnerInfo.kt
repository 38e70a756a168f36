package app.account

/** Service partner info. */
data class ServicePartnerInfo(
    val name: String?,
    val address: String?,
    val phoneNumber: String?,
    val email: String?,
)
