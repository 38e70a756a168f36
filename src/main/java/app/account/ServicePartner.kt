/*
 * Service partner details; a null countryCode never matches the user's country in ActionModel.
 */
package app.account

data class ServicePartner(
    val id: String,
    val name: String,
    val address: String,
    val countryCode: String?,
)
