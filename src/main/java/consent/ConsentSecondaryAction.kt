package consent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a consent document offers besides accepting: nothing, or being reminded later. */
@Serializable
enum class ConsentSecondaryAction {
    @SerialName("none") None,
    @SerialName("remindMeLater") RemindMeLater,
}
