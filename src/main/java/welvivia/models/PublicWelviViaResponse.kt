/*
 * Wraps a list of WelviViaItem entries that defaults to empty; PublicWelviViaResponseSerializer
 * reuses the shared list serializer held in the companion.
 */
package welvivia.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(PublicWelviViaResponseSerializer::class)
data class PublicWelviViaResponse(
    val items: List<WelviViaItem> = emptyList()
) {
    companion object {
        @JvmField
        val itemSerializers = arrayOf<KSerializer<*>>(ListSerializer(WelviViaItem.serializer()))
    }
}
