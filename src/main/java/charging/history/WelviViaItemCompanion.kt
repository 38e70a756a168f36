package charging.history

/**
 * Sealed type, so only ChargingRecordItem and MonthItem in this module can be history items.
 */
sealed class WelviViaItem {
    companion object {
        fun serializer(): Tu.a_2<WelviViaItem> {
            // The same polymorphic serializer is used as the element serializer for
            // QuavoMexResponse.items.
            return WelviViaItemSerializer(WelviViaItem::class, 0)
        }
    }
}
