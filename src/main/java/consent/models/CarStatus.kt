package consent.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's decision on one consent document version, as the consent service stores it. */
@Serializable
enum class CarStatus {
    @SerialName("ACCEPTED")
    Accepted,

    @SerialName("DECLINED")
    Declined,
}
