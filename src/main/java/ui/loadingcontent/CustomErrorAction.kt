/*
 * A ChargeStatements that pairs a label text with a CarStatus action, passing true and the action
 * to the superclass, with value equality over text and action.
 */
package ui.loadingcontent

class CustomErrorAction (
    val text: String,
    override val action: CarStatus,
) : ChargeStatements(true, action) {

    override val isVisible: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomErrorAction) return false

        if (text != other.text) return false
        if (action != other.action) return false

        return true
    }

    /**
     * isVisible is true for every instance, so mixing it into the hash still keeps equal objects
     * hashing equal.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("Custom(")
        append("text=$text")
        append(", isVisible=$isVisible")
        append(", action=$action")
        append(")")
    }
}
