package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json
import java.time.LocalDate

/**
 * User information
 *
 * @property id User id
 * @property email User email
 * @property firstName User first name
 * @property lastName User last name
 * @property nickname User nickname for application
 * @property country User country
 * @property preferredLanguage User preferred language
 * @property dateOfBirth User date of birth
 * @property phone User phone
 * @property billingAddress User billing address
 * @property preferredContactChannel User preferred communication channel
 * @property profilePictureUrl url from which a profile photo can be obtained
 */
data class UserDto(
    /* User id */
    @Json(name = "id")
    val id: String,
    /* User email */
    @Json(name = "email")
    val email: String,
    @Json(name = "capabilities")
    val capabilities: List<UserCapabilityDto>,
    /* User first name */
    @Json(name = "firstName")
    val firstName: String? = null,
    /* User last name */
    @Json(name = "lastName")
    val lastName: String? = null,
    /* User nickname for application */
    @Json(name = "nickname")
    val nickname: String? = null,
    /* User country */
    @Json(name = "country")
    val country: String? = null,
    /* User preferred language */
    @Json(name = "preferredLanguage")
    val preferredLanguage: String? = null,
    /* User date of birth */
    @Json(name = "dateOfBirth")
    val dateOfBirth: LocalDate? = null,
    /* User phone */
    @Json(name = "phone")
    val phone: String? = null,
    /* User billing address */
    @Json(name = "billingAddress")
    val billingAddress: BillingAddressDto? = null,
    /* User preferred communication channel */
    @Json(name = "preferredContactChannel")
    val preferredContactChannel: String? = null,
    /* url from which a profile photo can be obtained */
    @Json(name = "profilePictureUrl")
    val profilePictureUrl: String? = null,
)
