/*
 * Draws the payment-needed overlay as a Compose function object with no parameters besides the
 * composer and flags. Unless the skip check passes, it lays out a full-size dimmed box and shows
 * an overlay error. That overlay has a Missing status, a literal title and message, the default
 * buttons, and primary and secondary callbacks. When a callback has to be created, O5.i_2(25)
 * builds it.
 */
package app.payment.ui

import app.overlay.content.DefaultOverlayButtons
import app.overlay.content.OverlayContent
import app.overlay.status.OverlayStatus
import app.ui9.OverlayScreens
import com.google.android.gms.internal.measurement.J0_2

object PaymentNeededScreen : (Any?, Any?) -> Any? {
    /**
     * Compose content for the payment-blocked screen.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // Only the low two bits of changedArg count: if they equal 2, the first branch runs only
        // when A() also returns true, while 0, 1 or 3 always build the screen.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as u0.r_2).A()) {
            (composer as u0.r_2).P()
        } else {
            // Full-size box on a dimmed background, content centered.
            val modifier = androidx.compose.foundation.a_2.b(G0.j.d, M0.s_2.b(M0.s_2.b, 0.6f), M0.H_2.a)
                .E(androidx.compose.foundation.layout.d_2.c)
            val composerImpl = composer as u0.r_2
            composerImpl.X(733328855)
            val measurePolicy = a0.r_2.c(G0.a_2.k, false, composerImpl)
            composerImpl.X(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val constructor = b1.i_2.b
            val content = Z0.a0_2.k(modifier)
            if (composerImpl.a !is androidx.compose.runtime.Applier<*>) {
                u0.e_2.L()
            }
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.j0()
            }
            u0.e_2.Z(measurePolicy, b1.i_2.f, composerImpl)
            u0.e_2.Z(localMap, b1.i_2.e, composerImpl)
            val setCompositeKeyHash = b1.i_2.i
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                Kc.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Kc.a_2.u(0, content, u0.w0_2(composerImpl), composerImpl, 2058660585)
            // The title and message are string literals, not resource ids, so they do not follow
            // the device language.
            val overlayContent = OverlayContent(
                OverlayStatus.Missing,
                "Payment needed",
                "To enable this feature, please activate this service.",
                DefaultOverlayButtons,
                18
            )
            composerImpl.X(-321539535)
            var primaryCallback = composerImpl.K()
            val empty = u0.n_2.a
            // A new callback is built only when the value read equals the shared empty marker;
            // otherwise the value read is used as it is.
            if (primaryCallback == empty) {
                primaryCallback = O5.i_2(25)
                composerImpl.g0(primaryCallback)
            }
            val onPrimary = primaryCallback as Function0<*>
            // The secondary callback follows the same pattern, starting from the value that J0_2.i
            // returns.
            var secondaryCallback = J0_2.i(-321538543, composerImpl, false)
            if (secondaryCallback == empty) {
                secondaryCallback = O5.i_2(25)
                composerImpl.g0(secondaryCallback)
            }
            val onSecondary = secondaryCallback as Function0<*>
            composerImpl.r(false)
            OverlayScreens.overlayError(overlayContent, onPrimary, onSecondary, composerImpl, 432)
            Kc.a_2.w(composerImpl, false, true, false, false)
        }
        // Unit is returned on both paths, which matches the untyped function type.
        return Unit
    }
}
