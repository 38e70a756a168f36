package charging.history

import Xu.E_2
import Xu.e0_2
import Xu.g0_2
import Xu.t0_2
import app.ui10.s6_2

object ChargingRecordItemSerializer : E_2<ChargingRecordItem> {

    override val descriptor: Vu.g_2 =
        g0_2("charging_record", this, 6).apply {
            // Every element is marked non-optional, so decoding fails unless all six keys appear,
            // even the nullable ones.
            j("id", false)
            j("title", false)
            j("description", false)
            j("formattedEnergy", false)
            j("formattedDuration", false)
            j("createdAt", false)
        }

    override fun childSerializers(): Array<Tu.a_2<*>> {
        // Positions 3 and 4 are wrapped with s6_2.e because formattedEnergy and formattedDuration
        // are the nullable fields. The others take plain t0_2.
        return arrayOf(t0_2, t0_2, t0_2, s6_2.e(t0_2), s6_2.e(t0_2), t0_2)
    }

    override fun serialize(encoder: Wu.d_2, value: ChargingRecordItem) {
        val output: Wu.b_2 = encoder.c(descriptor)
        output.B(descriptor, 0, value.id)
        output.B(descriptor, 1, value.title)
        output.B(descriptor, 2, value.description)
        // Nullable fields go through the serializer-based call so null can be written. The plain
        // string calls take only non-null values.
        output.e(descriptor, 3, t0_2, value.formattedEnergy)
        output.e(descriptor, 4, t0_2, value.formattedDuration)
        output.B(descriptor, 5, value.createdAt)
        output.a(descriptor)
    }

    override fun deserialize(decoder: Wu.c_2): ChargingRecordItem {
        val input = decoder.c(descriptor)
        var i = 0
        var cvt = true
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var formattedEnergy: String? = null
        var formattedDuration: String? = null
        var createdAt: String? = null
        while (cvt) {
            // Each branch sets one bit, 1 through 32. When all six fields are present, the mask is
            // 63.
            when (val index = input.h(descriptor)) {
                -1 -> cvt = false
                0 -> {
                    id = input.o(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    title = input.o(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    description = input.o(descriptor, 2)
                    i = i or 4
                }
                3 -> {
                    // The prior value is passed in, so a repeated key is decoded with the earlier
                    // value available rather than from scratch.
                    formattedEnergy = input.B(descriptor, 3, t0_2, formattedEnergy) as String?
                    i = i or 8
                }
                4 -> {
                    formattedDuration = input.B(descriptor, 4, t0_2, formattedDuration) as String?
                    i = i or 16
                }
                5 -> {
                    createdAt = input.o(descriptor, 5)
                    i = i or 32
                }
                else -> throw Tu.k(index)
            }
        }
        input.a(descriptor)
        // All six bits are checked in the constructor, not here.
        return ChargingRecordItem(i, id, title, description, formattedEnergy, formattedDuration, createdAt)
    }

    override fun typeParametersSerializers(): Array<Tu.a_2<*>> {
        return e0_2.b
    }
}
