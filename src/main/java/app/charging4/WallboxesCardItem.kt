package app.charging4

data class WallboxesCardItem(
    override val title: String,
    val subtitle: String,
) : TitledValue {
    /**
     * Card items of this type never show a value, only the subtitle.
     */
    override fun getValue(): String = ""

    override fun describe(): String = subtitle
}
