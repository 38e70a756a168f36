package charging.history

import Xu.E_2
import Xu.e0_2
import Xu.g0_2

object QuavoMexResponseSerializer : E_2<QuavoMexResponse> {

    override val descriptor: Vu.g_2 =
        g0_2("veltenor.charging.multicharge.kitten.welvivia.models.home.QuavoMexResponse", this, 2).apply {
            j("items", true)
            j("filters", true)
        }

    override fun childSerializers(): Array<Tu.a_2<*>> {
        val serial = QuavoMexResponse.serializers
        return arrayOf(serial[0], serial[1])
    }

    override fun serialize(encoder: Wu.d_2, value: QuavoMexResponse) {
        val output: Wu.b_2 = encoder.c(descriptor)
        // An empty items list is skipped unless the encoder demands every element. So omitted and
        // empty mean the same thing after a round trip.
        if (output.A(descriptor) || value.items != emptyList<WelviViaItem>()) {
            output.o(descriptor, 0, QuavoMexResponse.serializers[0], value.items)
        }
        // Same rule as items: an empty filters list is written only when the encoder demands
        // defaults.
        if (output.A(descriptor) || value.filters != emptyList<QuavoMexFilter>()) {
            output.o(descriptor, 1, QuavoMexResponse.serializers[1], value.filters)
        }
        output.a(descriptor)
    }

    override fun deserialize(decoder: Wu.c_2): QuavoMexResponse {
        val input = decoder.c(descriptor)
        val serial = QuavoMexResponse.serializers
        var i = 0
        var cvt = true
        var items: List<WelviViaItem>? = null
        var filters: List<QuavoMexFilter>? = null
        while (cvt) {
            // Fields may arrive in any order; -1 ends the object. Any other unknown index is
            // rejected instead of skipped.
            when (val index = input.h(descriptor)) {
                -1 -> cvt = false
                0 -> {
                    items = input.z(descriptor, 0, serial[0], items) as List<WelviViaItem>?
                    i = i or 1
                }
                1 -> {
                    filters = input.z(descriptor, 1, serial[1], filters) as List<QuavoMexFilter>?
                    i = i or 2
                }
                else -> throw Tu.k(index)
            }
        }
        input.a(descriptor)
        // The seen bits, not nullness, decide defaults here.
        return QuavoMexResponse(items, filters, i)
    }

    override fun typeParametersSerializers(): Array<Tu.a_2<*>> {
        return e0_2.b
    }
}
