/*
 * Holds the scanner composables. ScanFrame draws the FrameSize box with corner marks, HintLabel
 * emits a themed text inside a layout node, ActionButton places a padded button and QrCodeScanner
 * passes its callbacks to t3_2.a. Each composable opens a group with Y, works out which inputs
 * changed and skips through P() when nothing changed and A() holds. Finally it stores a lambda
 * with its arguments and the caller's changed on the scope from t().
 */
package app.scanner.compose

import androidx.compose.runtime.Composer
import Co.E_2
import Co.T_2
import androidx.compose.ui.Modifier
import M0.H_2
import M0.s_2
import O0.d_2 as DrawScope
import U4.P_2
import Z0.K_2
import Z0.a0_2
import android.graphics.RectF
import androidx.compose.foundation.layout.HorizontalAlignElement
import b1.n_2
import androidx.compose.ui.text.TextStyle
import app.privorio.detail.e1_2
import app.ui9.G4_2
import app.screens2.M3_2
import app.screens2.q3_2
import app.screens2.t3_2
import app.screens2.u3
import u0.P0_2
import u0.Q_2
import u0.h0_2
import u0.l0
import u0.o_2
import u0.r_2
import u0.w0_2

/**
 * 216.0f is the ScanFrame box size, and halved to 108.0f it is the half size FrameDrawLambda cuts
 * out around the center.
 */
@JvmField
val FrameSize = 216.0f

/**
 * Used as the corner radius of the dimmed cut-out and as the arc box size in drawRoundedCorner.
 */
@JvmField
val StrokeWidth = 8.0f

@JvmField
val EvenSpacing = EvenSpacingArrangement()

fun ActionButton(alignElement: HorizontalAlignElement, onClick: () -> Unit, composer: o_2, changed: Int) {
    val composerImpl: r_2 = composer as r_2
    composerImpl.Y(367950624)
    // When the caller left a parameter's bits at 0, they are filled by comparison. With changed =
    // 0, g(alignElement) true gives 4 and i(onClick) true adds 32, so dirty = 36.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.g(alignElement)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
    }
    // Skipping needs both inputs unchanged: 2 or 16 = 18 passes the 0x13 test, while dirty = 36
    // gives 0 and recomposes.
    if ((dirty and 0x13) == 18 && composerImpl.A()) {
        composerImpl.P()
    } else {
        val spacingLocal: P0_2 = yy.b_2.a
        val topPadding = (composerImpl.l(spacingLocal) as yy.d_2).g
        // The final flags move onClick's bits down by three: dirty = 36 gives (36 shr 3) and 0xe =
        // 4, sent as 0x6004.
        e1_2.a(
            onClick,
            androidx.compose.foundation.layout.a_2.o(
                alignElement,
                (composerImpl.l(spacingLocal) as yy.d_2).d,
                topPadding,
                0.0f,
                0.0f,
                12,
            ),
            false,
            null,
            ScannerComposableSingletons.buttonContent,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x6000,
            12,
        )
    }
    val scope: l0? = composerImpl.t()
    if (scope != null) {
        // The lambda keeps the caller's changed, not dirty, along with the same two arguments.
        scope.d = E8.h_2(alignElement, onClick, changed, 1)
    }
}

fun HintLabel(composer: o_2, changed: Int) {
    val composerImpl: r_2 = composer as r_2
    composerImpl.Y(913572290)
    if (changed == 0 && composerImpl.A()) {
        composerImpl.P()
    } else {
        val modifier: Modifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.a_2.l(
                            G0.j.d,
                            M3_2.d(composerImpl).c,
                            M3_2.d(composerImpl).g,
                        ),
                        M3_2.d(composerImpl).h,
                    ),
                    1.0f,
                ),
                M3_2.c(composerImpl).b(),
                g0.f_2.b(M3_2.d(composerImpl).b),
            ),
            M3_2.d(composerImpl).d,
            0.0f,
            2,
        )
        val alignment: G0.d_2 = G0.a_2.g
        composerImpl.X(733328855)
        val measurePolicy: K_2 = a0.r_2.c(alignment, false, composerImpl)
        composerImpl.X(-1323940314)
        val compositeKeyHash: Int = composerImpl.P
        val localMap: h0_2 = composerImpl.n()
        val nodeFactory: n_2 = b1.i_2.b
        val skippableUpdate: C0.f_2 = a0_2.k(modifier)
        if (composerImpl.a !is u0.f_2) {
            u0.e_2.L()
        }
        // emit the layout node: create it when inserting, reuse it otherwise
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.j0()
        }
        u0.e_2.Z(measurePolicy, b1.i_2.f, composerImpl)
        u0.e_2.Z(localMap, b1.i_2.e, composerImpl)
        val setCompositeKeyHash: b1.h_2 = b1.i_2.i
        // The key hash is written on insert or when the slot value from K() differs from
        // compositeKeyHash, and otherwise left alone.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            Kc.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Kc.a_2.u(0, skippableUpdate, w0_2(composerImpl), composerImpl, 2058660585)
        val text: String = P_2.e(composerImpl, 2131888331)
        val style: TextStyle = M3_2.g(composerImpl).e()
        val color: Long = M3_2.c(composerImpl).o()
        q3_2.a(
            0, 0, 0, 0, 65524, color, 0L, 0L, 0L, null, style, text,
            null, null, null, null, composerImpl, null, null, false,
        )
        Kc.a_2.w(composerImpl, false, true, false, false)
    }
    val scope: l0? = composerImpl.t()
    if (scope != null) {
        scope.d = Df.j(changed, 9)
    }
}

fun ScanFrame(composer: o_2, changed: Int) {
    val composerImpl: r_2 = composer as r_2
    composerImpl.Y(554623292)
    if (changed == 0 && composerImpl.A()) {
        composerImpl.P()
    } else {
        val modifier: G0.j = G0.j.d
        val cornerColor: Long = s_2.f
        // The box is FrameSize square, and its drawing goes through CornerArcDrawLambda with color
        // s_2.f and radius 20.0f.
        G4_2.r(
            androidx.compose.foundation.layout.d_2.m(modifier, FrameSize)
                .E(androidx.compose.ui.draw.a_2.a(modifier, CornerArcDrawLambda(cornerColor, 20.0f))),
            composerImpl,
        )
    }
    val scope: l0? = composerImpl.t()
    if (scope != null) {
        scope.d = Df.j(changed, 10)
    }
}

fun QrCodeScanner(
    scannerState: t7.h_2,
    onManualCodeClick: () -> Unit,
    onResult: (String) -> Unit,
    onDeniedSettings: () -> Unit,
    composer: o_2,
    changed: Int,
) {
    val composerImpl: r_2 = composer as r_2
    composerImpl.Y(826071827)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.i(scannerState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onManualCodeClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onResult)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onDeniedSettings)) 2048 else 1024)
    }
    // Each of the four inputs has its own field: 6, 0x30, 0x180 and 0xc00. When all report
    // unchanged, dirty = 2 or 16 or 128 or 1024 = 1170, which is what the 0x493 mask must yield
    // for the body to skip.
    if ((dirty and 0x493) == 1170 && composerImpl.A()) {
        composerImpl.P()
    } else {
        val scanner: L4.c_2 = u3.h(composerImpl)
        val barcodeFormat: L4.a_2 = L4.a_2.QR_CODE
        // Each action is remembered in its own group. The slot value from K() is reused unless
        // scanner changed or the slot is still Composer.Empty, and in that case a new
        // ScannerActionLambda is stored with g0. The X and r(false) calls must stay paired.
        composerImpl.X(-825830631)
        val scannerChanged: Boolean = composerImpl.i(scanner)
        var firstAction: Any? = composerImpl.K()
        val emptySlot: Q_2 = Composer.Empty
        if (scannerChanged || firstAction === emptySlot) {
            firstAction = ScannerActionLambda(scanner, 0)
            composerImpl.g0(firstAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onFirstAction = firstAction as () -> Unit
        composerImpl.r(false)
        composerImpl.X(-825826379)
        val scannerChangedAgain: Boolean = composerImpl.i(scanner)
        var secondAction: Any? = composerImpl.K()
        if (scannerChangedAgain || secondAction === emptySlot) {
            secondAction = ScannerActionLambda(scanner, 1)
            composerImpl.g0(secondAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onSecondAction = secondAction as () -> Unit
        composerImpl.r(false)
        // With dirty = 1170, (1170 shr 3) and 0x70 = 16 carries onResult's bits and (1170 shl 3)
        // and 0xe000 = 8192 carries onDeniedSettings's, giving 0x6002016 in all.
        t3_2.a(
            onResult,
            null,
            null,
            onDeniedSettings,
            onFirstAction,
            onSecondAction,
            null,
            C0.g_2.b(193647409, T_2(onManualCodeClick, scannerState, 7), composerImpl),
            composerImpl,
            ((dirty shr 3) and 0x70) or 0x6000006 or ((dirty shl 3) and 0xe000),
        )
    }
    val scope: l0? = composerImpl.t()
    if (scope != null) {
        scope.d = E_2(scannerState, onManualCodeClick, onResult, onDeniedSettings, changed, 8)
    }
}

/** Draws one L-shaped corner mark with a rounded bend. */
fun drawRoundedCorner(drawScope: DrawScope, length: Float, cornerSize: Float, color: Long) {
    val path: M0.h_2 = H_2.h()
    path.e(length, 0.0f)
    // path.b holds the RectF for the arc, created only while still null and reused on later calls.
    if (path.b == null) {
        path.b = RectF()
    }
    val arcBounds: RectF = path.b!!
    arcBounds.set(0.0f, 0.0f, cornerSize, cornerSize)
    val arcRect: RectF = path.b!!
    // arcTo measures angles clockwise from the x axis, so start 270 with sweep -90 runs from the
    // top of the oval to its left side. For a cornerSize c that is (c/2, 0) to (0, c/2), and
    // forceMoveTo false joins the arc to the previous point with a line.
    path.a.arcTo(arcRect, 270.0f, -90.0f, false)
    path.d(0.0f, length)
    DrawScope.B(drawScope, path, color, 0.0f, O0.h_2(drawScope.h0(3.0f), 0.0f, 1, 0, null, 18), 52)
}
