package charging.history

import kotlinx.serialization.builtins.ListSerializer

@kotlinx.serialization.Serializable(with = QuavoMexResponseSerializer::class)
data class QuavoMexResponse(
    val items: List<WelviViaItem> = emptyList(),
    val filters: List<QuavoMexFilter> = emptyList()
) {
    // Each bit of [seen] marks a field that was present in the input; absent fields stay empty.
    constructor(items: List<WelviViaItem>?, filters: List<QuavoMexFilter>?, seen: Int) : this(
        if ((seen and 1) == 0) emptyList() else items!!,
        if ((seen and 2) == 0) emptyList() else filters!!
    )

    companion object {
        // Index order must match the descriptor's element order: 0 is items and 1 is filters.
        @JvmField
        val serializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
            ListSerializer(WelviViaItem.serializer()),
            ListSerializer(QuavoMexFilterSerializer)
        )
    }
}
