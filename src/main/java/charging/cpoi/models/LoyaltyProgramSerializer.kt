package charging.cpoi.models

import Xu.E_2
import Xu.e0_2
import Xu.g0_2
import Xu.t0_2

internal object LoyaltyProgramSerializer : E_2<LoyaltyProgram> {

    override val descriptor: Vu.g_2 = g0_2("veltenor.charging.multicharge.kitten.cpoi.models.LoyaltyProgram", this, 5).apply {
        j("title", false)
        j("content", false)
        j("logoURL", false)
        j("linkOutLabel", false)
        j("linkOutURL", false)
    }

    override fun typeParametersSerializers(): Array<Tu.a_2<*>> = e0_2.b

    override fun childSerializers(): Array<Tu.a_2<*>> = arrayOf(
        t0_2,
        t0_2,
        t0_2,
        t0_2,
        t0_2
    )

    override fun deserialize(decoder: Wu.c_2): LoyaltyProgram = decoder.c(descriptor).run {
        var title: String? = null
        var content: String? = null
        var logoURL: String? = null
        var linkOutLabel: String? = null
        var linkOutURL: String? = null
        // Each index sets its own bit: 0 sets 1, 1 sets 2, 2 sets 4, 3 sets 8 and 4 sets 0x10. All
        // five fields present gives 0x1F.
        var flags = 0
        var decoding = true
        while (decoding) {
            // -1 ends the loop, and any index outside 0 to 4 is thrown.
            when (val i = h(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    title = o(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    content = o(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    logoURL = o(descriptor, 2)
                    flags = flags or 4
                }
                3 -> {
                    linkOutLabel = o(descriptor, 3)
                    flags = flags or 8
                }
                4 -> {
                    linkOutURL = o(descriptor, 4)
                    flags = flags or 0x10
                }
                else -> throw Tu.k(i)
            }
        }
        a(descriptor)
        // Here the mask is the first argument, unlike CpoiRating and DisplayAddress, where it sits
        // between the values.
        LoyaltyProgram(flags, title, content, logoURL, linkOutLabel, linkOutURL)
    }

    /**
     * Fields are written in index order 0 to 4, matching the names declared in the descriptor.
     */
    override fun serialize(encoder: Wu.d_2, value: LoyaltyProgram) = encoder.c(descriptor).run {
        B(descriptor, 0, value.title)
        B(descriptor, 1, value.content)
        B(descriptor, 2, value.logoURL)
        B(descriptor, 3, value.linkOutLabel)
        B(descriptor, 4, value.linkOutURL)
        a(descriptor)
    }
}
