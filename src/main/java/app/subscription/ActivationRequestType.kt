package app.subscription

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What an upgrade-or-follow-up completion asks for: an upgrade of the running tariff or a
 * follow-up tariff after it.
 */
@Serializable
enum class ActivationRequestType {
    @SerialName("UPGRADE") Upgrade,
    @SerialName("FOLLOW_UP") FollowUp;

    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<ActivationRequestType>> = lazy { serializer() }
    }
}
