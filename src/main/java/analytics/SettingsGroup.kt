package analytics

/**
 * A settings group opened (its dialog shown: "Appearance", "Units"), recorded under the group's [name] without
 * parameters; the settings screens log it as they show the group's dialog.
 */
data class SettingsGroup(private val name: String) : Event {
    override fun getName(): String = name

    override fun getParams(): Set<Pair<String, String>> = emptySet()
}
