package app.battery

suspend fun V.e_2.animateNeedle(
    from: Float,
    to: Float
) {
    // The animation always targets the larger of from and to, so it never moves toward the smaller
    // one.
    val max = maxOf(from, to)
    V.e_2.c(this, max, V.f_2.u(0f, 0f, null, 7), null, null, 12)
}
