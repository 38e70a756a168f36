/*
 * Card item whose title stays private, whose value is always empty, and whose description is the
 * subtitle.
 */
package app.charging4

data class WallboxesCardItem(
    private val title: String,
    val subtitle: String,
) : TitledValue {
    override fun getTitle(): String = title

    override fun getValue(): String = ""

    override fun describe(): String = subtitle
}
