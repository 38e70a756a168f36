package vehicle.user

/**
 * Represents an end user associated with a vehicle, including contact information.
 *
 * @property id Unique identifier of the user.
 * @property email Email address of the user, if available.
 * @property firstName First name of the user.
 * @property lastName Last name of the user.
 * @property nickname Nickname of the user, if available.
 * @property phone Phone number of the user, if available.
 * @property profilePictureUrl URL to the user's profile picture, if available.
 * @property knownToVehicle Indicates whether the user is known to the vehicle.
 * @property isConsentGranted Indicates whether the user has given consent.
 */
data class VehicleUser(
    @JvmField
    val id: String,
    @JvmField
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val phone: String?,
    val profilePictureUrl: String?,
    val knownToVehicle: Boolean,
    val isConsentGranted: Boolean
) {
    /** Whether the user accepted the invitation (granted the consent): the guest list shows their name and email. */
    @JvmField
    val accepted: Boolean = isConsentGranted

    /** The profile picture's address, as the guest list reads it. */
    @JvmField
    val avatarUrl: String? = profilePictureUrl

    /** Whether the car knows the user: the guest list counts them among its active guests. */
    @JvmField
    val primary: Boolean = knownToVehicle
}
