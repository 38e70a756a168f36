package app.user

import account.ContactChannel
import java.time.LocalDate

/**
 * The signed-in user as the app keeps it: stored in the local user table, shown on the profile and
 * used to fill contact forms. Only userId and email are always known.
 */
data class ContactSuggestion(
    val userId: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val countryCode: String?,
    val preferredLanguageCode: String?,
    val dateOfBirth: LocalDate?,
    val phoneNumber: String?,
    val postalAddress: PostalAddress?,
    val preferredContactChannel: ContactChannel?,
    val profilePictureUrl: String?,
    val capabilities: List<Capability>,
) {
    /** First and last name as one line, null when neither is known. */
    val name: String?
        get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }
}

/** The user's billing address; country and city are always there. */
data class PostalAddress(
    val country: String,
    val city: String,
    val street: String?,
    val houseNumber: String?,
    val zipCode: String?,
)

/** What the backend lets the user do, stored by constant name. */
enum class Capability {
    TestDrive,
    SpinManagement,
    ThirdPartyOffers,
    MarketingConsent,
    ProductBoard,
}
