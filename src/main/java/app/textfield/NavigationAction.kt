/*
 * Describes one bottom navigation destination: icons for the selected and unselected states, a
 * label, a click handler, the selection flag and optional test tags, with value-style equality,
 * hashing and text form.
 */
package app.textfield

class NavigationAction(
    val unselectedIconResId: Int,
    val selectedIconResId: Int,
    val label: String,
    val onClick: () -> Unit,
    val selected: Boolean,
) {
    /**
     * Both tags are read-only and initialized to null, so every instance carries null tags.
     */
    val actionTestTag: String? = null
    val labelTestTag: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NavigationAction

        if (unselectedIconResId != other.unselectedIconResId) return false
        if (selectedIconResId != other.selectedIconResId) return false
        if (label != other.label) return false
        if (selected != other.selected) return false
        // Lambdas are compared by their own equals, which for distinct lambda instances is
        // identity, so two actions that differ only in separately created handlers are unequal.
        if (onClick != other.onClick) return false
        if (actionTestTag != other.actionTestTag) return false
        if (labelTestTag != other.labelTestTag) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, multiplying by 31 at each step, so equal
     * actions hash equally; null tags add 0.
     */
    override fun hashCode(): Int {
        var result = unselectedIconResId
        result = 31 * result + selectedIconResId
        result = 31 * result + label.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + (actionTestTag?.hashCode() ?: 0)
        result = 31 * result + (labelTestTag?.hashCode() ?: 0)
        return result
    }

    /**
     * The text begins with "Action(" rather than the class name.
     */
    override fun toString(): String {
        return "Action(" +
                "unselectedIconResId=${unselectedIconResId}, " +
                "selectedIconResId=${selectedIconResId}, " +
                "label=${label}, " +
                "selected=${selected}, " +
                "onClick=${onClick}, " +
                "actionTestTag=${actionTestTag}, " +
                "labelTestTag=${labelTestTag}" +
                ")"
    }
}
