package app.ui9

import charging.ChargingProvider
import app.places2.ChargingStation
import charging.StationCapability
import designsystem.ColorLocals
import designsystem.DesignColors
import designsystem.DesignDimens
import designsystem.DimenLocals
import kotlin.math.roundToInt

abstract class LayoutHelpers {
    companion object {

        @JvmStatic
        fun renderBackground(
            modifier: G0.m_2,
            color: Long,
            alpha: Float,
            width: Float,
            composer: u0.o_2,
            flags: Int,
        ) {
            var currentColor = color
            var currentAlpha = alpha
            var currentWidth = width
            val composerImpl = composer as u0.r_2
            composerImpl.Y(699066324)
            var dirty = if ((flags and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or flags
            } else {
                flags
            }
            if ((flags and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            // When the relevant bit is clear, the modifier is checked for changes. The other
            // parameters are always treated as changed.
            if (((if ((flags and 0xc00) == 0) dirty or 0x580 else dirty or 0x180) and 0x493) == 1170 &&
                composerImpl.A()) {
                composerImpl.P()
            } else {
                composerImpl.R()
                // Bit 0 plus a composer that does not use defaults keeps the passed values.
                // Otherwise the theme divider color, an alpha of 1 and the inset width replace
                // them.
                if ((flags and 1) != 0 && !composerImpl.z()) {
                    composerImpl.P()
                } else {
                    currentColor = (composerImpl.l(ColorLocals.localColors) as DesignColors).divider()
                    currentAlpha = 1f
                    currentWidth = (composerImpl.l(DimenLocals.localDimens) as DesignDimens).dividerInset
                }
                composerImpl.s()
                val base: G0.m_2 = G0.j.d
                val mod: G0.m_2 = if (currentWidth != 0.0f) {
                    // The inset is applied only when nonzero, so a zero width leaves the base
                    // modifier untouched.
                    androidx.compose.foundation.layout.a_2.m(base, currentWidth, 0.0f, 2)
                } else base
                composerImpl.X(1446980529)
                // A zero thickness means a single pixel.
                val thickness = if (w1.e_2.a(currentAlpha, 0.0f)) {
                    // Dividing 1 by the density converts one physical pixel into dp.
                    1.0f / (composerImpl.l(c1.j0_2.e) as w1.b_2).a()
                } else currentAlpha
                composerImpl.r(false)

                a0.r_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.q(
                            androidx.compose.foundation.layout.d_2.c(modifier.E(mod), 1.0f),
                            thickness,
                        ),
                        currentColor,
                        M0.H_2.a,
                    ),
                    composerImpl,
                    0,
                )
            }
            val restartScope = composerImpl.t()
            if (restartScope != null) {
                restartScope.d = { c: u0.o_2, _: Int ->
                    renderBackground(modifier, currentColor, currentAlpha, currentWidth, c, flags or 1)
                }
            }
        }

        @JvmStatic
        fun lazyItemOffset(
            lazyState: compose.saver.E_2,
            itemIndex: Int,
        ): Int {
            // The offset is taken from the visible item whose index matches the current
            // first-visible index, or 0 when that item is not laid out.
            val visibleItem = lazyState.j().a.firstOrNull {
                (it as d0.g_2).a == (lazyState.e.c as u0.b0_2).e()
            } as d0.g_2?
            val offsetOfFirstVisibleItem = visibleItem?.m ?: 0
            val position = lazyState.e
            val offsetPerItem = when (itemIndex) {
                // Index 0 avoids a division by zero by using the raw scroll value directly.
                0 -> (position.d as u0.a0_2).e()
                else -> (-offsetOfFirstVisibleItem.toFloat() / itemIndex)
            }
            // For a nonzero index, the per-item share adds back the first item's offset. For
            // example, with index 2 and offset 30, the share is -15 and the result is
            // -((d+15)*2-30).
            val scrollOffset =
                -((((position.d as u0.a0_2).e() - offsetPerItem) * itemIndex - offsetOfFirstVisibleItem).roundToInt())
            return scrollOffset
        }

        @JvmStatic
        fun supportsRemoteCharge(station: ChargingStation): Boolean {
            // Remote charging counts as supported when either capability is present; having both
            // is not required.
            return station.capabilities.contains(StationCapability.ElliRemote) ||
                    station.providers.contains(ChargingProvider.WeCharge)
        }
    }
}
