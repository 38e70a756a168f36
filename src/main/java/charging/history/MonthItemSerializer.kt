package charging.history

import Xu.E_2
import Xu.e0_2
import Xu.g0_2
import Xu.t0_2
import app.ui10.s6_2

object MonthItemSerializer : E_2<MonthItem> {

    override val descriptor: Vu.g_2 =
        g0_2("month", this, 2).apply {
            j("title", false)
            j("formattedTotalEnergy", false)
        }

    override fun childSerializers(): Array<Tu.a_2<*>> {
        // Only formattedTotalEnergy is wrapped for null. The title is always a non-null string.
        return arrayOf(t0_2, s6_2.e(t0_2))
    }

    override fun serialize(encoder: Wu.d_2, value: MonthItem) {
        val output: Wu.b_2 = encoder.c(descriptor)
        output.B(descriptor, 0, value.title)
        output.e(descriptor, 1, t0_2, value.formattedTotalEnergy)
        output.a(descriptor)
    }

    override fun deserialize(decoder: Wu.c_2): MonthItem {
        val input = decoder.c(descriptor)
        var i = 0
        var cvt = true
        var title: String? = null
        var formattedTotalEnergy: String? = null
        while (cvt) {
            // Bits 1 and 2 mark title and formattedTotalEnergy. The constructor requires both,
            // even though the energy value may be null.
            when (val index = input.h(descriptor)) {
                -1 -> cvt = false
                0 -> {
                    title = input.o(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    formattedTotalEnergy = input.B(descriptor, 1, t0_2, formattedTotalEnergy) as String?
                    i = i or 2
                }
                else -> throw Tu.k(index)
            }
        }
        input.a(descriptor)
        // The argument order is title, seen, then energy, matching MonthItem's secondary
        // constructor.
        return MonthItem(title, i, formattedTotalEnergy)
    }

    override fun typeParametersSerializers(): Array<Tu.a_2<*>> {
        return e0_2.b
    }
}
