package app.actions

import Tg.I0_2
import app.charging4.T1_2
import app.charging4.k1_2
import app.charging4.q1_2
import android.net.Uri
import com.google.android.gms.internal.measurement.J0_2
import app.climate4.K0_2
import app.ui9.B7_2
import app.ui9.G4_2
import app.ui9.M4_2
import app.ui9.O6_2
import app.ui9.P5_2
import app.ui9.P6_2
import app.ui9.f7_2
import app.ui9.g7_2
import app.ui9.l7_2
import app.ui9.q6_2
import app.ui9.w6_2
import app.screens2.A3_2
import app.screens2.M3_2
import app.screens2.S2_2
import app.screens2.X2_2
import app.screens2.q3_2
import app.ui10.S4_2
import app.ui10.U4_2
import app.ui10.W5
import app.ui10.Z5_2
import app.ui10.h7_2
import app.ui10.j7_2
import app.ui10.k7_2
import app.ui10.x7_2
import s0.a1_2
import app.battery.M0_2

/**
 * Composable content lambda; [kind] selects which body is rendered for [payload].
 */
class ContentLambda(@JvmField val payload: Any?, @JvmField val kind: Int) : mu.q_2<Any?, Any?, Any?, Any?> {

    private fun renderStatusPanel(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        // Bits 6 record what the caller knows about `padding`. If neither is set, it is checked
        // here: 4 means changed, 2 means unchanged. For example, flags 0 with a changed padding
        // gives 4.
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        // Skips the body only when padding is unchanged (2) and bit 16 is set while bit 1 is
        // clear, which gives dirty and 0x13 == 18, and the composer allows skipping. Dirty 4 gives
        // 4 and 0x13 == 4, so the body runs.
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val panel = (payload as I0_2).a
            // When the panel is null nothing is emitted, and the open calls further down never
            // run, so they stay paired.
            if (panel != null) {
                val modifier = G0.j.d
                val scrolled = k7_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                    M3_2.c(composer).b(), M0.H_2.a), k7_2.e(composer, 1), false, 14)
                val top = padding.d()
                val bottom = padding.a()
                val impl = composer as u0.r_2
                // The start here and the r(false) two lines below enclose only the local lookup.
                // Keep them adjacent so the group nesting stays balanced.
                impl.X(-1801674915)
                val bottomInset = (impl.l(yy.b_2.a) as yy.d_2).e
                impl.r(false)
                // Bottom padding is reduced by the inset minus the spacing `e`. For example,
                // bottom 48, inset 16 and e 8 give 48 - (16 - 8) = 40.
                val outer = androidx.compose.foundation.layout.a_2.o(scrolled, 0.0f, top, 0.0f, bottom - (bottomInset - M3_2.d(composer).e), 5)
                impl.X(-483455358)
                val arrangement = a0.m_2.c
                val alignment = G0.a_2.p
                val measurePolicy = a0.x_2.a(arrangement, alignment, impl)
                impl.X(-1323940314)
                val keyHash = impl.P
                val localMap = impl.n()
                val nodeFactory = b1.i_2.b
                val content = Z0.a0_2.k(outer)
                val validApplier = impl.a is u0.f_2
                // A node can only be emitted into an applier of type u0.f_2. Any other applier
                // fails here before any node is created.
                if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
                impl.a0()
                // While inserting, a new node is created from the factory. Otherwise the existing
                // node is reused.
                if (impl.O) impl.m(nodeFactory) else impl.j0()
                val setMeasurePolicy = b1.i_2.f
                u0.e_2.Z(measurePolicy, setMeasurePolicy, impl)
                val setLocalMap = b1.i_2.e
                u0.e_2.Z(localMap, setLocalMap, impl)
                val setKeyHash = b1.i_2.i
                // The key hash is written only for a new node or when it differs from the stored
                // one, so unchanged nodes are not rewritten.
                if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
                Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
                val imageSize = Z5_2.e(impl)
                // Image sits above the inner text column, so reordering these calls changes the
                // visual stacking.
                Z5_2.a(panel.d, imageSize, null, 0.0f, panel.j, impl, 48, 24)
                val inner = androidx.compose.foundation.layout.a_2.o(modifier, M3_2.d(impl).k, 0.0f, M3_2.d(impl).k, 0.0f, 10)
                impl.X(-483455358)
                val innerMeasurePolicy = a0.x_2.a(arrangement, alignment, impl)
                impl.X(-1323940314)
                val innerKeyHash = impl.P
                val innerLocalMap = impl.n()
                val innerContent = Z0.a0_2.k(inner)
                // Re-checked for the nested column. It uses the same applier result computed
                // above.
                if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
                impl.a0()
                if (impl.O) impl.m(nodeFactory) else impl.j0()
                u0.e_2.Z(innerMeasurePolicy, setMeasurePolicy, impl)
                u0.e_2.Z(innerLocalMap, setLocalMap, impl)
                if (impl.O || impl.K() != innerKeyHash) { Kc.a_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash) }
                Kc.a_2.u(0, innerContent, u0.w0_2(impl), impl, 2058660585)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).f), impl)
                val titleStyle = M3_2.g(impl).g()
                val highlightStyle = M3_2.g(impl).j()
                val textColor = M3_2.c(impl).q()
                W5.a(null, panel.c, titleStyle, highlightStyle, 0L, textColor, impl, 0, 17)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
                q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).i(), panel.b, null, null, null, null, impl, null, null, false)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).c), impl)
                q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).b(), panel.g, null, null, null, null, impl, null, null, false)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
                q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).b(), panel.h, null, null, null, null, impl, null, null, false)
                // Closes the inner column's groups. The following r and u calls close the outer
                // column, so the number of closes must match the opens above.
                Kc.a_2.w(impl, false, true, false, false)
                impl.r(false)
                U4.r_2.u(impl, true, false, false)
            }
        }
        return Xt.D_2.a
    }

    private fun renderBody(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        // Same padding change check as in renderStatusPanel: 4 when changed, 2 when unchanged.
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val padded = androidx.compose.foundation.layout.a_2.j(modifier, padding)
            val colors = yy.j.a
            val impl = composer as u0.r_2
            val outer = androidx.compose.foundation.a_2.b(padded, (impl.l(colors) as yy.f_2).b(), M0.H_2.a)
                .E(androidx.compose.foundation.layout.d_2.c)
            impl.X(-483455358)
            val arrangement = a0.m_2.c
            val alignment = G0.a_2.p
            val measurePolicy = a0.x_2.a(arrangement, alignment, impl)
            impl.X(-1323940314)
            val keyHash = impl.P
            val localMap = impl.n()
            val nodeFactory = b1.i_2.b
            val content = Z0.a0_2.k(outer)
            val validApplier = impl.a is u0.f_2
            if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            val setMeasurePolicy = b1.i_2.f
            u0.e_2.Z(measurePolicy, setMeasurePolicy, impl)
            val setLocalMap = b1.i_2.e
            u0.e_2.Z(localMap, setLocalMap, impl)
            val setKeyHash = b1.i_2.i
            if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
            Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
            val dimensions = yy.b_2.a
            val inner = androidx.compose.foundation.layout.a_2.m(modifier, (impl.l(dimensions) as yy.d_2).e, 0.0f, 2)
            impl.X(-483455358)
            val innerMeasurePolicy = a0.x_2.a(arrangement, alignment, impl)
            impl.X(-1323940314)
            val innerKeyHash = impl.P
            val innerLocalMap = impl.n()
            val innerContent = Z0.a0_2.k(inner)
            if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            u0.e_2.Z(innerMeasurePolicy, setMeasurePolicy, impl)
            u0.e_2.Z(innerLocalMap, setLocalMap, impl)
            if (impl.O || impl.K() != innerKeyHash) { Kc.a_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash) }
            Kc.a_2.u(0, innerContent, u0.w0_2(impl), impl, 2058660585)
            val columnScope = a0.y_2.a
            val state = payload as Vh.c0_2
            // The loading branch centres the indicator between two spacers of weight 1 each. Both
            // spacers fill the column, so they split the free height equally.
            if (state.c) {
                // Each branch opens its own distinct group key, so switching branches replaces the
                // content instead of reusing the other branch's slots.
                impl.X(1156837203)
                G4_2.r(columnScope.b(modifier, 1.0f, true), impl)
                w6_2.b(null, false, impl, 48, 1)
                G4_2.r(columnScope.b(modifier, 1.0f, true), impl)
                impl.r(false)
            } else {
                impl.X(1157062294)
                val title = Ax.r_2.i(modifier, (impl.l(dimensions) as yy.d_2).e, impl, 2131888729, impl)
                val titleStyle = (impl.l(yy.m_2.a) as yy.g_2).a()
                q3_2.a(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, O6_2.h(modifier, state.b), titleStyle, title, null, null, null, null, impl, null, null, false)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, (impl.l(dimensions) as yy.d_2).f), impl)
                // With the flag set, the whole state is passed on. Otherwise only state.d is
                // passed.
                if (state.f) {
                    impl.X(1157597416)
                    x7_2.c(state, impl, 0)
                    impl.r(false)
                } else {
                    impl.X(1157689269)
                    x7_2.d(state.d, impl, 0)
                    impl.r(false)
                }
                impl.r(false)
            }
            // Two closes, one each for the inner and outer columns opened above.
            Kc.a_2.w(impl, false, true, false, false)
            Kc.a_2.w(impl, false, true, false, false)
        }
        return Xt.D_2.a
    }

    private fun renderInfoCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val colors = yy.j.a
            val impl = composer as u0.r_2
            val background = androidx.compose.foundation.a_2.b(modifier, (impl.l(colors) as yy.f_2).b(), M0.H_2.a)
            impl.X(733328855)
            // The box wraps a scrolling column so that the background covers the full area while
            // the content scrolls.
            val boxPolicy = a0.r_2.c(G0.a_2.d, false, impl)
            impl.X(-1323940314)
            val keyHash = impl.P
            val localMap = impl.n()
            val nodeFactory = b1.i_2.b
            val content = Z0.a0_2.k(background)
            val validApplier = impl.a is u0.f_2
            if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            val setMeasurePolicy = b1.i_2.f
            u0.e_2.Z(boxPolicy, setMeasurePolicy, impl)
            val setLocalMap = b1.i_2.e
            u0.e_2.Z(localMap, setLocalMap, impl)
            val setKeyHash = b1.i_2.i
            if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
            Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
            val alignment = G0.a_2.q
            // Only the vertical insets from padding are applied here. The horizontal values are 0.
            val scrolled = k7_2.f(androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, padding.d(), 0.0f, padding.a(), 5)
                .E(androidx.compose.foundation.layout.d_2.c), k7_2.e(impl, 1), false, 14)
            impl.X(-483455358)
            val columnPolicy = a0.x_2.a(a0.m_2.c, alignment, impl)
            impl.X(-1323940314)
            val columnKeyHash = impl.P
            val columnLocalMap = impl.n()
            val columnContent = Z0.a0_2.k(scrolled)
            if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            u0.e_2.Z(columnPolicy, setMeasurePolicy, impl)
            u0.e_2.Z(columnLocalMap, setLocalMap, impl)
            if (impl.O || impl.K() != columnKeyHash) { Kc.a_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash) }
            Kc.a_2.u(0, columnContent, u0.w0_2(impl), impl, 2058660585)
            j7_2.a(app.screens2.E_2.d(impl, 2131230882), null, null, null, null, 0.0f, null, impl, 48, 124)
            P5_2.a(null, impl, 0)
            val info = payload as q1_2
            val title = info.b
            val detailsModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, (impl.l(yy.b_2.a) as yy.d_2).e, 0.0f, 0.0f, 13)
            val body = info.d
            val footer = info.e
            P5_2.e(title, info.c, body, footer, detailsModifier, impl, 0)
            // Closes the column, then the box, in the reverse order of opening.
            Kc.a_2.w(impl, false, true, false, false)
            Kc.a_2.w(impl, false, true, false, false)
        }
        return Xt.D_2.a
    }

    private fun renderChargingSessionInit(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val alignment = G0.a_2.q
            val modifier = G0.j.d
            val background = androidx.compose.foundation.a_2.b(modifier, M3_2.c(composer).b(), M0.H_2.a)
            val top = padding.d()
            val bottom = padding.a()
            // The horizontal spacing `j` is applied on both sides, and the vertical values come
            // from the scaffold padding.
            val outer = k7_2.f(androidx.compose.foundation.layout.a_2.n(background, M3_2.d(composer).j, top, M3_2.d(composer).j, bottom)
                .E(androidx.compose.foundation.layout.d_2.c), k7_2.e(composer, 1), false, 14)
            val impl = composer as u0.r_2
            impl.X(-483455358)
            val measurePolicy = a0.x_2.a(a0.m_2.c, alignment, impl)
            impl.X(-1323940314)
            val keyHash = impl.P
            val localMap = impl.n()
            val nodeFactory = b1.i_2.b
            val content = Z0.a0_2.k(outer)
            if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
            u0.e_2.Z(localMap, b1.i_2.e, impl)
            val setKeyHash = b1.i_2.i
            if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
            Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
            G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).g), impl)
            j7_2.a(app.screens2.E_2.d(impl, if (h7_2.a(impl)) 2131231065 else 2131231066), null, null, null, null, 0.0f, null, impl, 48, 124)
            val title = Ax.r_2.i(modifier, M3_2.d(impl).c, impl, 2131887291, impl)
            val titleStyle = M3_2.g(impl).g()
            q3_2.a(0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L,
                c1.I_2.q(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), "init_charging_session_title"), titleStyle, title,
                null, null, null, null, impl, null, null, false)
            G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
            val state = payload as T1_2
            val evseId = state.a
            // This group encloses the optional EVSE row. Its r(false) comes after the if, so the
            // group is closed whether or not the row is shown.
            impl.W(537752738)
            // The EVSE row and its trailing spacer appear only when state.a is non-null.
            if (evseId != null) {
                val extra = state.b
                val extraOption: xy.r0_2?
                if (extra != null) {
                    val extraValue = extra.toInt()
                    extraOption = xy.r0_2(extraValue)
                } else {
                    extraOption = null
                }
                X2_2.d(evseId, null, null, extraOption, null, false, null, null, 0.0f, null, null, "init_charging_session_evseid",
                    impl, 0, 48, 2038)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
            }
            impl.r(false)
            val body = app.screens2.G_2.i(impl, 2131887290)
            val bodyStyle = M3_2.g(impl).b()
            q3_2.a(0, 0, 384, 0, 65520, M3_2.c(impl).q(), 0L, 0L, 0L, c1.I_2.q(modifier, "init_charging_session_body"), bodyStyle,
                body, null, null, null, null, impl, null, null, false)
            Kc.a_2.w(impl, false, true, false, false)
        }
        return Xt.D_2.a
    }

    private fun renderSectionWithNote(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val fill = androidx.compose.foundation.layout.d_2.c
            val backgroundColor = M3_2.c(composer).b()
            val shape = M0.H_2.a
            val outer = k7_2.f(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(fill,
                backgroundColor, shape), padding), M3_2.d(composer).e, 0.0f, 2), k7_2.e(composer, 1), false, 14)
            val impl = composer as u0.r_2
            impl.X(-483455358)
            val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
            impl.X(-1323940314)
            val keyHash = impl.P
            val localMap = impl.n()
            val nodeFactory = b1.i_2.b
            val content = Z0.a0_2.k(outer)
            if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
            u0.e_2.Z(localMap, b1.i_2.e, impl)
            val setKeyHash = b1.i_2.i
            if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
            Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
            G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).i), impl)
            val state = payload as ch.b_2
            val active = state.d
            g7_2.a(6, state.a, impl, active)
            G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).h), impl)
            // Two texts are possible depending on state.d. Each has its own group key so that each
            // keeps separate slots.
            if (state.d) {
                impl.W(-1198161045)
                val title = app.screens2.G_2.i(impl, 2131888838)
                q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).g(), title, null, null, null, null, impl, null, null, false)
                impl.r(false)
            } else {
                impl.W(-1197938930)
                val title = app.screens2.G_2.i(impl, 2131888836)
                q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).g(), title, null, null, null, null, impl, null, null, false)
                impl.r(false)
            }
            // This call also opens a group. It is closed by the r(false) after the note check, so
            // that close must stay outside the if.
            be.a_2.k(modifier, M3_2.d(impl).e, impl, -731370202)
            val note = state.b
            // The note is drawn only when it is non-null and the xu.p_2.G check on it returns
            // false.
            if (note != null && !xu.p_2.G(note)) {
                g7_2.d(note, state.c, impl, 0)
            }
            impl.r(false)
            val description = Ax.r_2.i(modifier, M3_2.d(impl).e, impl, 2131888810, impl)
            q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).b(), description, null, null, null, null, impl, null, null, false)
            G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
            f7_2.a(null, 2131888811,
                androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(modifier, M3_2.c(impl).c(), shape),
                    M3_2.d(impl).e), impl, 0, 1)
            Kc.a_2.w(impl, false, true, false, false)
        }
        return Xt.D_2.a
    }

    private fun renderDetailsList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val outer = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                M3_2.c(composer).b(), M0.H_2.a), padding), M3_2.d(composer).e, 0.0f, 2)
            val impl = composer as u0.r_2
            impl.X(-483455358)
            val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
            impl.X(-1323940314)
            val keyHash = impl.P
            val localMap = impl.n()
            val nodeFactory = b1.i_2.b
            val content = Z0.a0_2.k(outer)
            if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
            u0.e_2.Z(localMap, b1.i_2.e, impl)
            val setKeyHash = b1.i_2.i
            if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
            Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
            G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).i), impl)
            val icon = app.screens2.E_2.d(impl, 2131231471)
            val iconTint = M3_2.c(impl).e()
            a1_2.a(icon, null, androidx.compose.foundation.layout.d_2.m(modifier, M3_2.d(impl).g), iconTint, impl, 48, 0)
            val heading = Ax.r_2.i(modifier, M3_2.d(impl).f, impl, 2131888847, impl)
            q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).g(), heading, null, null, null, null, impl, null, null, false)
            be.a_2.k(modifier, M3_2.d(impl).e, impl, -2132642893)
            val state = payload as ch.t_2
            // The title and its spacer appear only when the G check on texts.a returns false.
            val hasTitle = !xu.p_2.G(state.b.a)
            val texts = state.b
            if (hasTitle) {
                val title = texts.a
                q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).j(), title, null, null, null, null, impl, null, null, false)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).b), impl)
            }
            impl.r(false)
            impl.W(-2132633387)
            // The body text follows the same rule as the title, applied to texts.b.
            if (!xu.p_2.G(texts.b)) {
                q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).b(), texts.b, null, null, null, null, impl, null, null, false)
                G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).f), impl)
            }
            impl.r(false)
            impl.W(-2132623549)
            val details = state.a
            // Both detail sections depend on state.a. Each has its own group, so a null value
            // emits nothing in either group.
            if (details != null) {
                l7_2.h(details, impl, 8)
            }
            impl.r(false)
            impl.W(-2132620191)
            if (details != null) {
                l7_2.j(details, state.e, impl, 8)
            }
            // The flag pattern differs from the other closes; it closes the last open group along
            // with the columns.
            Kc.a_2.w(impl, false, false, true, false)
            impl.r(false)
        }
        return Xt.D_2.a
    }

    private fun renderBottomSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as M0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        // For these scope-taking lambdas only bits 0x11 are tested. 16 means bit 16 is set and bit
        // 1 is clear, so the body can be skipped.
        if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            app.ui10.M_2.e(payload as hh.e_2, composer, 0)
        }
        return Xt.D_2.a
    }

    private fun renderParkingFinished(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as a0.y_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
            composer.P()
        } else if ((payload as jx.d_2).a()) {
            val text = gx.b_2.a("parking_finished_securely_parked_info_text", composer)
            val typography = yy.m_2.a
            Z5_2.d(text, ((composer as u0.r_2).l(typography) as yy.g_2).b(), null, null, 0, false, 0, 0L, null, composer, 0, 508)
        }
        return Xt.D_2.a
    }

    private fun renderGauge(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as a0.v_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            S4_2.d(payload as app.climate4.Z_2, composer, 0)
        }
        return Xt.D_2.a
    }

    private fun renderGaugeChart(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as a0.v_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            U4_2.g(payload as K0_2, composer, 0)
        }
        return Xt.D_2.a
    }

    private fun renderPoiMap(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as U.t_2
        val composer = p2 as u0.o_2
        (p3 as Number).toInt()
        val modifier = G0.j.d
        val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val colors = yy.j.a
        val impl = composer as u0.r_2
        val outer = androidx.compose.foundation.a_2.b(fullWidth, (impl.l(colors) as yy.f_2).g(), M0.H_2.a)
        impl.X(-483455358)
        val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
        impl.X(-1323940314)
        val keyHash = impl.P
        val localMap = impl.n()
        val nodeFactory = b1.i_2.b
        val content = Z0.a0_2.k(outer)
        val validApplier = impl.a is u0.f_2
        if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
        impl.a0()
        if (impl.O) impl.m(nodeFactory) else impl.j0()
        val setMeasurePolicy = b1.i_2.f
        u0.e_2.Z(measurePolicy, setMeasurePolicy, impl)
        val setLocalMap = b1.i_2.e
        u0.e_2.Z(localMap, setLocalMap, impl)
        val setKeyHash = b1.i_2.i
        if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
        Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
        S2_2.a(0, 1, null, impl)
        val boxModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
            (impl.l(yy.b_2.a) as yy.d_2).d)
        impl.X(733328855)
        val boxPolicy = a0.r_2.c(G0.a_2.d, false, impl)
        impl.X(-1323940314)
        val boxKeyHash = impl.P
        val boxLocalMap = impl.n()
        val boxContent = Z0.a0_2.k(boxModifier)
        if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
        impl.a0()
        if (impl.O) impl.m(nodeFactory) else impl.j0()
        u0.e_2.Z(boxPolicy, setMeasurePolicy, impl)
        u0.e_2.Z(boxLocalMap, setLocalMap, impl)
        if (impl.O || impl.K() != boxKeyHash) { Kc.a_2.v(boxKeyHash, impl, boxKeyHash, setKeyHash) }
        // The content is invoked directly here, and the group start is emitted afterwards instead
        // of being passed to u.
        boxContent.invoke(u0.w0_2(impl), impl, 0)
        impl.X(2058660585)
        val state = payload as mh.i_2
        // Two lambdas are built from the same state with selectors 1 and 2. The keys passed to d
        // must stay stable across recompositions so the lambdas are remembered.
        M4_2.c("poi_picker_map", C0.g_2.d(1236719642, nh.b_2(state, 1), impl),
            C0.g_2.d(-254519717, nh.b_2(state, 2), impl), impl, 438)
        Kc.a_2.w(impl, false, true, false, false)
        Kc.a_2.w(impl, false, true, false, false)
        return Xt.D_2.a
    }

    private fun renderPaymentFormHeadline(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as a0.y_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val horizontal = 16f
            val headlineModifier = c1.I_2.q(androidx.compose.foundation.layout.a_2.n(modifier, horizontal, 24f, horizontal, 32f),
                "add_or_replace_payment_form_headline")
            val impl = composer as u0.r_2
            impl.X(1605600195)
            // Only the first two enum entries are supported. Ordinal 0 and ordinal 1 each pick
            // their own string, and any other ordinal throws.
            val ordinal = (payload as g5.w_2).ordinal
            val headline: String
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw Ax.r_2.b(-1504059489, impl, false)
                }
                headline = J0_2.m(impl, -1504052737, 2131888092, impl, false)
            } else {
                headline = J0_2.m(impl, -1504056513, 2131888077, impl, false)
            }
            impl.r(false)
            q3_2.a(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, headlineModifier, (impl.l(yy.m_2.a) as yy.g_2).g(), headline, null, null, null, null, composer,
                null, null, false)
        }
        return Xt.D_2.a
    }

    private fun renderPaymentDetails(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val outer = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                M3_2.c(composer).b(), M0.H_2.a), 0.0f, padding.d(), 0.0f, P6_2.a(padding, true), 5)
            val impl = composer as u0.r_2
            impl.X(-483455358)
            val arrangement = a0.m_2.c
            val alignment = G0.a_2.p
            val measurePolicy = a0.x_2.a(arrangement, alignment, impl)
            impl.X(-1323940314)
            val keyHash = impl.P
            val localMap = impl.n()
            val nodeFactory = b1.i_2.b
            val content = Z0.a0_2.k(outer)
            val validApplier = impl.a is u0.f_2
            if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            val setMeasurePolicy = b1.i_2.f
            u0.e_2.Z(measurePolicy, setMeasurePolicy, impl)
            val setLocalMap = b1.i_2.e
            u0.e_2.Z(localMap, setLocalMap, impl)
            val setKeyHash = b1.i_2.i
            if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
            Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
            Bq.h_2.c(null, (payload as of.c_2).a, Z0.i_2.c, impl, 448, 1)
            val inner = androidx.compose.foundation.layout.a_2.m(modifier, M3_2.d(impl).e, 0.0f, 2)
            impl.X(-483455358)
            val innerMeasurePolicy = a0.x_2.a(arrangement, alignment, impl)
            impl.X(-1323940314)
            val innerKeyHash = impl.P
            val innerLocalMap = impl.n()
            val innerContent = Z0.a0_2.k(inner)
            if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
            impl.a0()
            if (impl.O) impl.m(nodeFactory) else impl.j0()
            u0.e_2.Z(innerMeasurePolicy, setMeasurePolicy, impl)
            u0.e_2.Z(innerLocalMap, setLocalMap, impl)
            if (impl.O || impl.K() != innerKeyHash) { Kc.a_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash) }
            Kc.a_2.u(0, innerContent, u0.w0_2(impl), impl, 2058660585)
            val titleModifier = J0_2.g(modifier, M3_2.d(impl).e, impl, modifier, 1.0f)
            val title = app.screens2.G_2.i(impl, 2131886390)
            val titleStyle = M3_2.g(impl).m()
            q3_2.a(0, 0, 384, 0, 65520, M3_2.c(impl).q(), 0L, 0L, 0L, titleModifier, titleStyle, title, null, null, null, null, impl, null,
                null, false)
            val headingModifier = J0_2.g(modifier, M3_2.d(impl).c, impl, modifier, 1.0f)
            val heading = app.screens2.G_2.i(impl, 2131886389)
            q3_2.a(0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, headingModifier, M3_2.g(impl).g(), heading, null, null, null, null, impl, null,
                null, false)
            val bodyModifier = J0_2.g(modifier, M3_2.d(impl).d, impl, modifier, 1.0f)
            val body = app.screens2.G_2.i(impl, 2131886388)
            val bodyStyle = M3_2.g(impl).b()
            q3_2.a(0, 0, 384, 0, 65520, M3_2.c(impl).q(), 0L, 0L, 0L, bodyModifier, bodyStyle, body, null, null, null, null, impl, null,
                null, false)
            Kc.a_2.w(impl, false, true, false, false)
            Kc.a_2.w(impl, false, true, false, false)
        }
        return Xt.D_2.a
    }

    private fun renderListItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
            composer.P()
        } else if ((payload as qg.l_2).b()) {
            val impl = composer as u0.r_2
            impl.W(1580298670)
            Lr.g_2.a(2131886758, 2131886756, 2131886757, 0, null, impl)
            impl.r(false)
        } else {
            val impl = composer as u0.r_2
            impl.W(1580561922)
            A3_2.a(null, impl, 0)
            impl.r(false)
        }
        return Xt.D_2.a
    }

    private fun renderDisclaimerItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            val modifier = G0.j.d
            val horizontal = 16f
            val disclaimerModifier = c1.I_2.q(androidx.compose.foundation.layout.a_2.o(modifier, horizontal, 8f, horizontal, 0.0f, 8),
                "tariff_followup_confirmation_disclaimer")
            val impl = composer as u0.r_2
            impl.X(-1484498887)
            // The payload's field p is passed as the single format argument of the string.
            val disclaimer = U4.P_2.d(2131888226, arrayOf<Any?>((payload as T6.l_2).p), impl)
            impl.r(false)
            q3_2.a(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, disclaimerModifier, (impl.l(yy.m_2.a) as yy.g_2).b(), disclaimer, null, null, null, null, composer,
                null, null, false)
        }
        return Xt.D_2.a
    }

    private fun renderAnimatedContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as U.t_2
        val composer = p2 as u0.o_2
        (p3 as Number).toInt()
        val modifier = G0.j.d
        val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        val colors = yy.j.a
        val impl = composer as u0.r_2
        val outer = androidx.compose.foundation.a_2.b(fullWidth, (impl.l(colors) as yy.f_2).g(), M0.H_2.a)
        impl.X(-483455358)
        val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
        impl.X(-1323940314)
        val keyHash = impl.P
        val localMap = impl.n()
        val nodeFactory = b1.i_2.b
        val content = Z0.a0_2.k(outer)
        val validApplier = impl.a is u0.f_2
        if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
        impl.a0()
        if (impl.O) impl.m(nodeFactory) else impl.j0()
        val setMeasurePolicy = b1.i_2.f
        u0.e_2.Z(measurePolicy, setMeasurePolicy, impl)
        val setLocalMap = b1.i_2.e
        u0.e_2.Z(localMap, setLocalMap, impl)
        val setKeyHash = b1.i_2.i
        if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
        Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
        S2_2.a(0, 1, null, impl)
        val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
            (impl.l(yy.b_2.a) as yy.d_2).d)
        impl.X(693286680)
        // This container is a row. Its measure policy is built with a0.h0_2 instead of the column
        // policy.
        val rowPolicy = a0.h0_2.a(a0.m_2.a, G0.a_2.m, impl)
        impl.X(-1323940314)
        val rowKeyHash = impl.P
        val rowLocalMap = impl.n()
        val rowContent = Z0.a0_2.k(rowModifier)
        if (!validApplier) { u0.e_2.L(); throw NullPointerException() }
        impl.a0()
        if (impl.O) impl.m(nodeFactory) else impl.j0()
        u0.e_2.Z(rowPolicy, setMeasurePolicy, impl)
        u0.e_2.Z(rowLocalMap, setLocalMap, impl)
        if (impl.O || impl.K() != rowKeyHash) { Kc.a_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash) }
        Kc.a_2.u(0, rowContent, u0.w0_2(impl), impl, 2058660585)
        ut.i_2.i((payload as tt.v_2).c, impl, 0)
        // These closes end the row and the outer column. Their order and boolean flags must match
        // the opens above.
        impl.r(false)
        impl.r(true)
        Kc.a_2.w(impl, false, false, false, true)
        impl.r(false)
        impl.r(false)
        return Xt.D_2.a
    }

    private fun renderActionButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as a0.a0_2
        val composer = p2 as u0.o_2
        val flags = (p3 as Number).toInt()
        val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
            composer.P()
        } else {
            // The label comes from a string resource, and payload.a is passed as the second
            // argument. The top inset from padding is applied as the only offset.
            qa.j.e(app.screens2.G_2.i(composer, 2131889667), (payload as vr.a_2).a, "",
                androidx.compose.foundation.layout.a_2.o(G0.j.d, 0.0f, padding.d(), 0.0f, 0.0f, 13), true, null, null,
                null, null, composer, 24960, 480)
        }
        return Xt.D_2.a
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as U.t_2
                val composer = p2 as u0.o_2
                (p3 as Number).toInt()
                val impl = composer as u0.r_2
                impl.X(-483455358)
                val modifier = G0.j.d
                val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
                impl.X(-1323940314)
                val keyHash = impl.P
                val localMap = impl.n()
                val nodeFactory = b1.i_2.b
                val content = Z0.a0_2.k(modifier)
                if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
                impl.a0()
                if (impl.O) impl.m(nodeFactory) else impl.j0()
                u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
                u0.e_2.Z(localMap, b1.i_2.e, impl)
                val setKeyHash = b1.i_2.i
                if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
                Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
                val state = payload as Bo.T_2
                val title = state.c
                val typography = yy.m_2.a
                val titleStyle = (impl.l(typography) as yy.g_2).a()
                val colors = yy.j.a
                val titleColor = (impl.l(colors) as yy.f_2).q()
                val dimensions = yy.b_2.a
                // Title and value share the same style but use different colour roles, q() and
                // r(), with the same top spacing `c`.
                q3_2.a(0, 0, 0, 0, 65520, titleColor, 0L, 0L, 0L,
                    androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, (impl.l(dimensions) as yy.d_2).c, 0.0f, 0.0f, 13),
                    titleStyle, title, null, null, null, null, impl, null, null, false)
                val valueStyle = (impl.l(typography) as yy.g_2).a()
                q3_2.a(0, 0, 0, 0, 65520, (impl.l(colors) as yy.f_2).r(), 0L, 0L, 0L,
                    androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, (impl.l(dimensions) as yy.d_2).c, 0.0f, 0.0f, 13),
                    valueStyle, state.a, null, null, null, null, impl, null, null, false)
                Kc.a_2.w(impl, false, true, false, false)
                Xt.D_2.a
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                // Skips the body when nothing changed and the composer allows skipping.
                if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val state = payload as Eh.h_2
                    val title = state.a
                    val titleStyle = M3_2.g(composer).h()
                    q3_2.a(0, 0, 0, 0, 65524, M3_2.c(composer).o(), 0L, 0L, 0L, null, titleStyle, title, null, null, null, null, composer,
                        null, null, false)
                    val modifier = G0.j.d
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(composer).d), composer)
                    val subtitleStyle = M3_2.g(composer).e()
                    q3_2.a(0, 0, 0, 0, 65524, M3_2.c(composer).r(), 0L, 0L, 0L, null, subtitleStyle, state.c, null, null, null, null,
                        composer, null, null, false)
                    val impl = composer as u0.r_2
                    impl.X(1540594808)
                    val imageUrl = state.d
                    // The image is shown only when a URL is present. Its enclosing group is closed
                    // either way, so the later content keeps its slot positions.
                    if (imageUrl != null) {
                        val uri = Uri.parse(imageUrl)
                        val imageModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.d(modifier,
                            1.0f), 0.0f, M3_2.d(impl).e, 0.0f, 0.0f, 13)
                        val contentScale = Z0.i_2.d
                        q6_2.a(uri, imageModifier, null, null, null, null, false, null, G0.a_2.h, contentScale, null, null, null, null,
                            false, false, impl, 905969664, 0, 64764)
                    }
                    impl.r(false)
                    val bodyStyle = M3_2.g(impl).b()
                    q3_2.a(0, 0, 0, 0, 65520, M3_2.c(impl).q(), 0L, 0L, 0L,
                        androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.d(modifier,
                            1.0f), 0.0f, M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 5), bodyStyle, state.b, null, null, null, null,
                        impl, null, null, false)
                }
                Xt.D_2.a
            }
            2 -> {
                val padding = p1 as a0.a0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val colors = yy.j.a
                    val impl = composer as u0.r_2
                    val background = androidx.compose.foundation.a_2.b(fill, (impl.l(colors) as yy.f_2).b(), M0.H_2.a)
                    val top = padding.d()
                    val dimensions = yy.b_2.a
                    // The top gets the scaffold inset plus spacing `e`. The bottom gets the
                    // scaffold inset minus `e`. For example, with top 24, bottom 48 and e 16, the
                    // values are 40 and 32.
                    val paddedTop = top + (impl.l(dimensions) as yy.d_2).e
                    val bottom = padding.a()
                    impl.X(-1801674915)
                    val bottomInset = (impl.l(dimensions) as yy.d_2).e
                    impl.r(false)
                    val listModifier = androidx.compose.foundation.layout.a_2.n(background, (impl.l(dimensions) as yy.d_2).d, paddedTop,
                        (impl.l(dimensions) as yy.d_2).d, bottom - bottomInset)
                    impl.X(1907733420)
                    val state = payload as Eh.i_2
                    // The list content is rebuilt only when the state changed or nothing is cached
                    // yet. Otherwise the cached lambda is reused so the list does not recompose
                    // needlessly.
                    val changed = impl.g(state)
                    var cached = impl.K()
                    if (changed || cached === u0.n_2.a) {
                        cached = Ai.a_2(state, 8)
                        impl.g0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val listContent = cached as mu.l_2<Any?, Any?>
                    impl.r(false)
                    b0.i_2.a(listModifier, null, null, false, null, null, null, false, listContent, impl, 0, 254)
                }
                Xt.D_2.a
            }
            3 -> {
                val padding = p1 as a0.a0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val modifier = G0.j.d
                    val scrolled = k7_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                        M3_2.c(composer).b(), M0.H_2.a), k7_2.e(composer, 1), false, 14)
                    // The top offset is the spacing `d`, not the scaffold's top inset.
                    val top = M3_2.d(composer).d
                    val bottom = padding.a()
                    val impl = composer as u0.r_2
                    impl.X(-1801674915)
                    val bottomInset = (impl.l(yy.b_2.a) as yy.d_2).e
                    impl.r(false)
                    // Bottom padding is bottom - (e - g). For example, bottom 48, e 16 and g 8
                    // give 40.
                    val outer = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.o(scrolled,
                        0.0f, top, 0.0f, bottom - (bottomInset - M3_2.d(composer).g), 5), M3_2.d(composer).e, 0.0f, 2)
                    impl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
                    impl.X(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val nodeFactory = b1.i_2.b
                    val content = Z0.a0_2.k(outer)
                    if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
                    impl.a0()
                    if (impl.O) impl.m(nodeFactory) else impl.j0()
                    u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
                    u0.e_2.Z(localMap, b1.i_2.e, impl)
                    val setKeyHash = b1.i_2.i
                    if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
                    Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
                    val title = app.screens2.G_2.i(impl, 2131889517)
                    q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).g(), title, null, null, null, null, impl,
                        null, null, false)
                    val description = Ax.r_2.i(modifier, M3_2.d(impl).e, impl, 2131889511, impl)
                    q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).b(), description, null, null, null, null,
                        impl, null, null, false)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).h), impl)
                    B7_2.e(payload as Gi.P0_2, impl, 0)
                    // These closes end the column and its surrounding groups. The true argument
                    // closes a node group, and the count matches the opens above.
                    impl.r(false)
                    impl.r(true)
                    impl.r(false)
                    impl.r(false)
                }
                Xt.D_2.a
            }
            4 -> {
                val padding = p1 as a0.a0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val colors = yy.j.a
                    val impl = composer as u0.r_2
                    val background = androidx.compose.foundation.a_2.b(fill, (impl.l(colors) as yy.f_2).b(), M0.H_2.a)
                    val dimensions = yy.b_2.a
                    val top = (impl.l(dimensions) as yy.d_2).e
                    val listModifier = androidx.compose.foundation.layout.a_2.n(background, (impl.l(dimensions) as yy.d_2).j, top,
                        (impl.l(dimensions) as yy.d_2).j, padding.a())
                    impl.W(-1281731029)
                    val state = payload as Hj.c_2
                    // Here the check uses impl.i instead of impl.g. The cache refreshes under the
                    // same rule: on change or when the slot is empty.
                    val changed = impl.i(state)
                    var cached = impl.K()
                    if (changed || cached === u0.n_2.a) {
                        cached = Ai.a_2(state, 13)
                        impl.g0(cached)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val listContent = cached as mu.l_2<Any?, Any?>
                    impl.r(false)
                    b0.i_2.a(listModifier, null, null, false, null, null, null, false, listContent, impl, 0, 254)
                }
                Xt.D_2.a
            }
            5 -> {
                val padding = p1 as a0.a0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val modifier = G0.j.d
                    val scrolled = k7_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                        M3_2.c(composer).b(), M0.H_2.a), k7_2.e(composer, 1), false, 14)
                    val top = padding.d()
                    val bottom = padding.a()
                    val outer = androidx.compose.foundation.layout.a_2.n(scrolled, M3_2.d(composer).j, top, M3_2.d(composer).j, bottom)
                    val impl = composer as u0.r_2
                    impl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, impl)
                    impl.X(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val nodeFactory = b1.i_2.b
                    val content = Z0.a0_2.k(outer)
                    if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
                    impl.a0()
                    if (impl.O) impl.m(nodeFactory) else impl.j0()
                    u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
                    u0.e_2.Z(localMap, b1.i_2.e, impl)
                    val setKeyHash = b1.i_2.i
                    if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
                    Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
                    val state = payload as Mi.d_2
                    val title = state.b
                    q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, M3_2.g(impl).g(), title, null, null, null, null,
                        impl, null, null, false)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
                    val bodyStyle = M3_2.g(impl).b()
                    q3_2.a(0, 0, 0, 0, 65524, M3_2.c(impl).q(), 0L, 0L, 0L, null, bodyStyle, state.c, null, null, null, null,
                        impl, null, null, false)
                    Kc.a_2.w(impl, false, true, false, false)
                }
                Xt.D_2.a
            }
            6 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                // In this branch the change check is made on the lazy item scope instead of a
                // padding value.
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(scope)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    Ug.K_2.b(androidx.compose.foundation.lazy.a_2.c(scope), payload as Tg.Q_2, composer, 0)
                }
                Xt.D_2.a
            }
            7 -> {
                val padding = p1 as a0.a0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val modifier = G0.j.d
                    val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                        M3_2.c(composer).b(), M0.H_2.a)
                    val top = padding.d()
                    val bottom = padding.a()
                    val impl = composer as u0.r_2
                    impl.X(-1801674915)
                    val bottomInset = (impl.l(yy.b_2.a) as yy.d_2).e
                    impl.r(false)
                    // The bottom inset is subtracted in full, with no spacing added back. For
                    // example, bottom 48 and inset 16 give 32.
                    val outer = k7_2.f(androidx.compose.foundation.layout.a_2.o(background, 0.0f, top, 0.0f, bottom - bottomInset, 5),
                        k7_2.e(composer, 1), false, 14)
                    val alignment = G0.a_2.q
                    impl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, alignment, impl)
                    impl.X(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val nodeFactory = b1.i_2.b
                    val content = Z0.a0_2.k(outer)
                    if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
                    impl.a0()
                    if (impl.O) impl.m(nodeFactory) else impl.j0()
                    u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
                    u0.e_2.Z(localMap, b1.i_2.e, impl)
                    val setKeyHash = b1.i_2.i
                    if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
                    Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).i), impl)
                    val titleModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(modifier,
                        M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 0.0f, 10), 1.0f)
                    // The title string is formatted with state.d as its only argument.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val state = payload as Tg.W_2
                    formatArgs[0] = state.d
                    val title = app.screens2.G_2.h(2131888500, formatArgs, impl)
                    q3_2.a(0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, titleModifier, M3_2.g(impl).g(), title, null, null, null, null, impl,
                        u1.i_2(5), null, false)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).g), impl)
                    val imageUrl = state.c
                    // A null image URL falls back to Yt.v_2.d. Otherwise the URL is wrapped by
                    // Yt.p_2.i.
                    Z5_2.a(if (imageUrl == null) Yt.v_2.d else Yt.p_2.i(imageUrl), Z5_2.e(impl),
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 160, false, impl, 224304, 0)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
                    val headingModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(modifier,
                        M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 0.0f, 10), 1.0f)
                    val headingStyle = M3_2.g(impl).j()
                    val headingAlign = u1.i_2(3)
                    q3_2.a(0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, headingModifier, headingStyle, state.a, null, null, null, null, impl, headingAlign, null,
                        false)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).c), impl)
                    val bodyModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(modifier,
                        M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 0.0f, 10), 1.0f)
                    val bodyStyle = M3_2.g(impl).b()
                    val bodyAlign = u1.i_2(3)
                    q3_2.a(0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, bodyModifier, bodyStyle, state.b, null, null, null, null, impl, bodyAlign,
                        null, false)
                    // This call also closes a group. The following r(false) calls close the column
                    // groups.
                    J0_2.s(modifier, M3_2.d(impl).e, impl, false, true)
                    impl.r(false)
                    impl.r(false)
                }
                Xt.D_2.a
            }
            8 -> {
                val padding = p1 as a0.a0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(padding)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val modifier = G0.j.d
                    val background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                        M3_2.c(composer).b(), M0.H_2.a)
                    val top = padding.d()
                    val bottom = padding.a()
                    val impl = composer as u0.r_2
                    impl.X(-1801674915)
                    val bottomInset = (impl.l(yy.b_2.a) as yy.d_2).e
                    impl.r(false)
                    val outer = k7_2.f(androidx.compose.foundation.layout.a_2.o(background, 0.0f, top, 0.0f, bottom - bottomInset, 5),
                        k7_2.e(composer, 1), false, 14)
                    val alignment = G0.a_2.q
                    impl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, alignment, impl)
                    impl.X(-1323940314)
                    val keyHash = impl.P
                    val localMap = impl.n()
                    val nodeFactory = b1.i_2.b
                    val content = Z0.a0_2.k(outer)
                    if (impl.a !is u0.f_2) { u0.e_2.L(); throw NullPointerException() }
                    impl.a0()
                    if (impl.O) impl.m(nodeFactory) else impl.j0()
                    u0.e_2.Z(measurePolicy, b1.i_2.f, impl)
                    u0.e_2.Z(localMap, b1.i_2.e, impl)
                    val setKeyHash = b1.i_2.i
                    if (impl.O || impl.K() != keyHash) { Kc.a_2.v(keyHash, impl, keyHash, setKeyHash) }
                    Kc.a_2.u(0, content, u0.w0_2(impl), impl, 2058660585)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).i), impl)
                    val titleModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(modifier,
                        M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 0.0f, 10), 1.0f)
                    val title = app.screens2.G_2.i(impl, 2131888457)
                    q3_2.a(0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, titleModifier, M3_2.g(impl).g(), title, null, null, null, null, impl,
                        u1.i_2(5), null, false)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).d), impl)
                    val subtitleModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(modifier,
                        M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 0.0f, 10), 1.0f)
                    val subtitle = app.screens2.G_2.i(impl, 2131888499)
                    q3_2.a(0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, subtitleModifier, M3_2.g(impl).b(), subtitle, null, null, null, null, impl,
                        u1.i_2(5), null, false)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).g), impl)
                    val state = payload as Tg.Y_2
                    val imageUrl = state.c
                    // Same image fallback as in kind 7: Yt.v_2.d when state.c is null.
                    Z5_2.a(if (imageUrl == null) Yt.v_2.d else Yt.p_2.i(imageUrl), Z5_2.e(impl),
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 160, false, impl, 224304, 0)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).e), impl)
                    val headingModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(modifier,
                        M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 0.0f, 10), 1.0f)
                    val headingStyle = M3_2.g(impl).j()
                    val headingAlign = u1.i_2(3)
                    q3_2.a(0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, headingModifier, headingStyle, state.a, null, null, null, null, impl, headingAlign, null,
                        false)
                    G4_2.r(androidx.compose.foundation.layout.d_2.e(modifier, M3_2.d(impl).c), impl)
                    val bodyModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.o(modifier,
                        M3_2.d(impl).e, 0.0f, M3_2.d(impl).e, 0.0f, 10), 1.0f)
                    val bodyStyle = M3_2.g(impl).b()
                    val bodyAlign = u1.i_2(3)
                    q3_2.a(0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, bodyModifier, bodyStyle, state.b, null, null, null, null, impl, bodyAlign,
                        null, false)
                    J0_2.s(modifier, M3_2.d(impl).e, impl, false, true)
                    impl.r(false)
                    impl.r(false)
                }
                Xt.D_2.a
            }
            9 -> renderStatusPanel(p1, p2, p3)
            10 -> {
                val scope = p1 as a0.i0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    val label = (payload as Vh.q_2).b
                    val typography = yy.m_2.a
                    q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, ((composer as u0.r_2).l(typography) as yy.g_2).b(), label, null,
                        null, null, null, composer, null, null, false)
                }
                Xt.D_2.a
            }
            11 -> renderBody(p1, p2, p3)
            12 -> {
                val scope = p1 as a0.i0_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    bf.b_2.g(payload as af.m_2, composer, 0)
                }
                Xt.D_2.a
            }
            13 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as u0.o_2
                val flags = (p3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as u0.r_2).g(scope)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    composer.P()
                } else {
                    bf.v_2.d((payload as k1_2).e, androidx.compose.foundation.lazy.a_2.c(scope), composer, 0)
                }
                Xt.D_2.a
            }
            14 -> renderInfoCard(p1, p2, p3)
            15 -> renderChargingSessionInit(p1, p2, p3)
            16 -> renderSectionWithNote(p1, p2, p3)
            17 -> renderDetailsList(p1, p2, p3)
            18 -> renderBottomSheet(p1, p2, p3)
            19 -> renderParkingFinished(p1, p2, p3)
            20 -> renderGauge(p1, p2, p3)
            21 -> renderGaugeChart(p1, p2, p3)
            22 -> renderPoiMap(p1, p2, p3)
            23 -> renderPaymentFormHeadline(p1, p2, p3)
            24 -> renderPaymentDetails(p1, p2, p3)
            25 -> renderListItem(p1, p2, p3)
            26 -> renderDisclaimerItem(p1, p2, p3)
            27 -> renderAnimatedContent(p1, p2, p3)
            28 -> renderActionButton(p1, p2, p3)
            else -> {
                val scope = p1 as U.t_2
                val composer = p2 as u0.o_2
                (p3 as Number).toInt()
                val holder = payload as a3.l_2?
                val message = holder?.f as String? ?: ""
                val typography = yy.m_2.a
                val impl = composer as u0.r_2
                val style = (impl.l(typography) as yy.g_2).b()
                val color = (impl.l(yy.j.a) as yy.f_2).q()
                val modifier = G0.j.d
                val dimensions = yy.b_2.a
                // The message is padded horizontally and at the bottom by the same spacing `e`,
                // with no top padding.
                q3_2.a(0, 0, 0, 0, 64496, color, 0L, 0L, 0L,
                    androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(modifier,
                        (impl.l(dimensions) as yy.d_2).e, 0.0f, 2), 0.0f, 0.0f, 0.0f, (impl.l(dimensions) as yy.d_2).e, 7), style, message, null,
                    null, null, null, composer, u1.i_2(3), null, false)
                Xt.D_2.a
            }
        }
    }
}
