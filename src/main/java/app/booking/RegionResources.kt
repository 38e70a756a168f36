package app.booking

import app.action3.Producer
import app.market.texts.MarketSpecificTexts

/**
 * Textos del CTA de booking por mercado (FR e IT); el resto de mercados no tiene.
 */
class RegionResources : Producer<MarketSpecificTexts?> {

    /**
     * Casting Unit to String always fails at runtime, so this entry point throws instead of
     * returning texts.
     */
    override fun invoke(): MarketSpecificTexts? = resourcesFor(Unit as String)

    /**
     * Codes are matched exactly and case-sensitively; "fr" returns null.
     */
    fun resourcesFor(input: String): MarketSpecificTexts? = when (input) {
        "FR" -> MarketSpecificTexts(
            2131889555,
            2131889554,
        )
        "IT" -> MarketSpecificTexts(
            2131889558,

            2131889557,
        )
        else -> null
    }
}
