package charging.cpoi.models

import Xu.E_2
import Xu.e0_2
import Xu.g0_2
import Xu.t0_2

internal object CpoiRatingSerializer : E_2<CpoiRating> {

    override val descriptor: Vu.g_2 = g0_2("veltenor.charging.multicharge.kitten.cpoi.models.CpoiRating", this, 2).apply {
        j("average", false)
        j("count", false)
    }

    override fun typeParametersSerializers(): Array<Tu.a_2<*>> = e0_2.b

    override fun childSerializers(): Array<Tu.a_2<*>> = arrayOf(t0_2, t0_2)

    override fun deserialize(decoder: Wu.c_2): CpoiRating = decoder.c(descriptor).run {
        var average: String? = null
        var count: String? = null
        // Bit 1 marks that average arrived and bit 2 marks count, so a complete input leaves the
        // mask at 3, which CpoiRating checks.
        var flags = 0
        var decoding = true
        while (decoding) {
            // -1 ends the loop, and any index other than 0 or 1 is thrown.
            when (val i = h(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    average = o(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    count = o(descriptor, 1)
                    flags = flags or 2
                }
                else -> throw Tu.k(i)
            }
        }
        a(descriptor)
        // The mask sits between the two values, matching the constructor order rather than the
        // field indices.
        CpoiRating(average, flags, count)
    }

    override fun serialize(encoder: Wu.d_2, value: CpoiRating) = encoder.c(descriptor).run {
        B(descriptor, 0, value.average)
        B(descriptor, 1, value.count)
        a(descriptor)
    }
}
