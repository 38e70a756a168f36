/*
 * Carries one error's state type, stack and trace ids, date-time and app version strings, and
 * custom title, description and button texts, which default to empty (the secondary button title
 * to null). Hand-written equals, hashCode and toString cover every field, giving value semantics
 * like a data class while the class stays open.
 */
package app.state5

open class ErrorInfo(
    val type: BaseState,
    val stackId: String,
    val traceId: String?,
    val dateTime: String,
    val appVersion: String,
    val customTitle: String = "",
    val customDescription: String = "",
    val customPrimaryButtonTitle: String = "",
    val customSecondaryButtonTitle: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any ErrorInfo subclass passes this check, so a subclass instance equals a base instance
        // whose nine fields match.
        if (other !is ErrorInfo) return false

        // The type is compared by its own equals; a CustomId, for example, matches on its id
        // alone.
        if (type != other.type) return false
        if (stackId != other.stackId) return false
        if (traceId != other.traceId) return false
        if (dateTime != other.dateTime) return false
        if (appVersion != other.appVersion) return false
        if (customTitle != other.customTitle) return false
        if (customDescription != other.customDescription) return false
        if (customPrimaryButtonTitle != other.customPrimaryButtonTitle) return false
        if (customSecondaryButtonTitle != other.customSecondaryButtonTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields as equals, in the same order, with multiplier 31 and nulls as 0,
        // so equal instances hash alike.
        var result = type.hashCode()
        result = 31 * result + stackId.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + customTitle.hashCode()
        result = 31 * result + customDescription.hashCode()
        result = 31 * result + customPrimaryButtonTitle.hashCode()
        result = 31 * result + (customSecondaryButtonTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Error(type=$type, stackId=$stackId, traceId=$traceId, dateTime=$dateTime, appVersion=$appVersion, customTitle=$customTitle, customDescription=$customDescription, customPrimaryButtonTitle=$customPrimaryButtonTitle, customSecondaryButtonTitle=$customSecondaryButtonTitle)"
}
