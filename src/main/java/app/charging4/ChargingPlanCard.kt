/*
 * A card pairing a title and a value, with a subtitle as its description.
 */
package app.charging4

public data class ChargingPlanCard(
    private val title: String,
    private val subtitle: String,
    private val value: String
) : TitledValue {
    override fun getTitle(): String = title

    override fun getValue(): String = value

    /**
     * describe answers with the subtitle.
     */
    override fun describe(): String = subtitle
}
