/*
 * Builds the polymorphic serializer for the Pairing sealed hierarchy. The subclass array and the
 * serializer array must stay in the same order, because each subclass is paired with the
 * serializer at the same position.
 */
package car.pairing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object PairingSerializerFactory {
    fun serializer(): KSerializer<Pairing> {
        return SealedClassSerializer(
            "technology.veltenor.cat.car2phone.pairing.Pairing", Pairing::class, arrayOf(
                OfflinePairing::class,
                OnlinePairing::class
            ), arrayOf<KSerializer<out Pairing>>(
                OfflinePairing.serializer(), OnlinePairing.serializer()
            )
        )
    }
}
