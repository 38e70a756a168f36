// Stand-in for the embedded multi-charge SDK's market configuration repository (the SDK's code is not available):
// the market (country and language) the SDK's services are offered for, taken from the language setting that the
// app hands to the SDK. The app's DataLoader builds the flow `c` on the scope `b` on first access (its names).
package market

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

data class MarketConfiguration(val country: String, val language: String)

class MarketConfigurationRepository(
    /** Where the configuration's flow runs. */
    val b: CoroutineScope,
    private val locale: () -> Locale,
) {
    /** The configuration's flow, built by its first reader; null before. */
    var c: StateFlow<MarketConfiguration?>? = null

    /** The market of the current language setting. */
    fun load(): MarketConfiguration {
        val current = locale()
        return MarketConfiguration(current.country, current.language)
    }
}
