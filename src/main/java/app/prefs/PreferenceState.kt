package app.prefs

data class PreferenceState(val label: String, val testTag: String, val selected: Boolean) {

    // Hash and text follow the label, selected, testTag order.
    override fun hashCode(): Int = (label.hashCode() * 31 + selected.hashCode()) * 31 + testTag.hashCode()

    /**
     * Kept in the same field order as hashCode rather than constructor order.
     */
    override fun toString(): String = "PreferenceState(label=$label, selected=$selected, testTag=$testTag)"
}
