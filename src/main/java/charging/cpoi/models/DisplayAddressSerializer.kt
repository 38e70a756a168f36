package charging.cpoi.models

import Xu.E_2
import Xu.e0_2
import Xu.g0_2
import Xu.t0_2

import app.ui10.s6_2

internal object DisplayAddressSerializer : E_2<DisplayAddress> {

    override val descriptor: Vu.g_2 = g0_2("veltenor.charging.multicharge.kitten.cpoi.models.DisplayAddress", this, 2).apply {
        j("line1", true)
        j("line2", true)
    }

    override fun typeParametersSerializers(): Array<Tu.a_2<*>> = e0_2.b

    override fun childSerializers(): Array<Tu.a_2<*>> = arrayOf(
        s6_2.e(t0_2),
        s6_2.e(t0_2)
    )

    override fun deserialize(decoder: Wu.c_2): DisplayAddress = decoder.c(descriptor).run {
        var line1: String? = null
        var line2: String? = null
        // Bit 1 marks line1 and bit 2 marks line2. A field absent from the input leaves its bit
        // clear, and DisplayAddress then keeps it null.
        var flags = 0
        var decoding = true
        while (decoding) {
            when (val i = h(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // The current value is passed back in. It is still null unless this index
                    // already appeared.
                    line1 = B(descriptor, 0, t0_2, line1)
                    flags = flags or 1
                }
                1 -> {
                    line2 = B(descriptor, 1, t0_2, line2)
                    flags = flags or 2
                }
                else -> throw Tu.k(i)
            }
        }
        a(descriptor)
        DisplayAddress(line1, flags, line2)
    }

    override fun serialize(encoder: Wu.d_2, value: DisplayAddress) = encoder.c(descriptor).run {
        // A null line is written only when A(descriptor) is true. Otherwise it is left out of the
        // output.
        if (A(descriptor) || value.line1 != null) e(descriptor, 0, t0_2, value.line1)
        if (A(descriptor) || value.line2 != null) e(descriptor, 1, t0_2, value.line2)
        a(descriptor)
    }
}
