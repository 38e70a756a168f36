/*
 * Wraps a currency list whose serializer, KolaCurrencyResponseSerializer, takes its list
 * serializer from childSerializers.
 */
package app.kola

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = KolaCurrencyResponseSerializer::class)
data class KolaCurrencyResponse(
    val currencies: List<KolaCurrency>
) {
    companion object {
        /**
         * Index 0 holds the list serializer used for currencies.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(KolaCurrency.serializer()))
    }
}
