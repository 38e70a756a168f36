package charging.history

/**
 * Sealed type, so only ChargingRecordItem and MonthItem in this module can be history items.
 */
sealed class WelviViaItem {
    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<WelviViaItem> {
            // The same polymorphic serializer is used as the element serializer for
            // QuavoMexResponse.items.
            return SealedSerializer(WelviViaItem::class as kotlin.reflect.KClass<Any>, 0) as kotlinx.serialization.KSerializer<WelviViaItem>
        }
    }
}
