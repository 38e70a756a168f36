package app.battery

// Links start and end to the parent and places the top at the parent's bottom, pulled up by offset / 1.5.
class GaugeConstraintSet(
    val offset: Float,
) : Function1<C1.h_2, Unit> {

    override fun invoke(scope: C1.h_2) {
        val parent = scope.c
        pa.f0_2.l(scope.d, parent.b, 0f, 6)
        pa.f0_2.l(scope.f, parent.d, 0f, 6)
        // Example: an offset of 30 pulls the top up by 20 past the parent's bottom.
        pa.e0_2.f(scope.e, parent.e, -(offset / 1.5f), 4)
    }
}
