package app.ui9

import paint.Alpha
import style.Emphasis
import theme.Colors
import theme.LocalColors

/**
 * Fills this draw scope with [background] and, when given, the brush of [backgroundAlpha].
 * Rectangles are drawn directly; other shapes go through an outline, which is reused
 * from [cached] while the size and layout direction have not changed.
 */
fun O0.d_2.drawPainter(
    painter: M0.M_2,
    background: Long,
    backgroundAlpha: Alpha?,
    alpha: Float,
    cached: M0.E_2?,
    direction: w1.l_2?,
    layoutClass: L0.f_2?,
): M0.E_2? {
    val rectangle: M0.G_2 = M0.H_2.a
    var filter: M0.E_2? = null
    if (painter === rectangle) {
        // A rectangle needs no outline, so it is filled straight away and null is returned,
        // because there is nothing to cache.
        O0.d_2.v(this, background, 0L, 0L, 0.0f, null, null, 126)
        if (backgroundAlpha != null) {
            f()
            O0.d_2.w(this, backgroundAlpha.brush, 0L, 0L, alpha, null, 0, 118)
        }
    } else {
        // The cached outline is reused only when both the size and the layout direction match,
        // since either one changes the outline.
        if (L0.f_2.a(f(), layoutClass) && layoutDirection == direction) {
            filter = cached
        }
        if (filter == null) {
            // Built only on a cache miss; the caller should store the returned outline and pass it
            // back next time.
            filter = painter.a(f(), layoutDirection, this)
        }
        M0.H_2.n(this, filter, background)
        if (backgroundAlpha != null) {
            f()
            M0.H_2.m(this, filter, backgroundAlpha.brush, alpha)
        }
    }
    return filter
}

fun Bu.K_2.asListenableFuture(): B1.l_2 {
    return ga.g_2.c(B.f_2(20, this, "Deferred.asListenableFuture"))
}

fun Emphasis.themeColor(composer: u0.o_2): Long {
    val composerImpl = composer as u0.r_2
    // Every group started here is closed by one of the calls to r(false), one in each branch and
    // one at the end, so the composer's groups stay balanced.
    composerImpl.W(1928127054)
    val color: Long
    // Every emphasis other than PRIMARY falls back to the secondary color.
    when (this) {
        Emphasis.PRIMARY -> {
            composerImpl.W(1575638421)
            color = (composerImpl.l(LocalColors) as Colors).primary()
            composerImpl.r(false)
        }
        else -> {
            composerImpl.W(1575639668)
            color = (composerImpl.l(LocalColors) as Colors).secondary()
            composerImpl.r(false)
        }
    }
    composerImpl.r(false)
    return color
}
