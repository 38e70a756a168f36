/*
 * Chooses the sizes a widget is laid out at and composes its content once for each distinct size,
 * and hosts a subscribe screen driven by a view model. renderWidgetSizes picks the sizes from the
 * widget's subtype, the platform version and an options bundle read from the composer, then hands
 * each size to renderSizedContent. renderSubscribeHost resolves ZensaNiaViewModel, keeps stable
 * references to its onActivate and onClose, and passes them with canActivate to
 * renderSubscribeContent, which builds nested columns of text and buttons. Each composable method
 * may skip its body based on its changed bits and A(), and stores in d of the non-null object from
 * t() a lambda that calls it again with bit 0 set.
 */
package app.ui9

import android.os.Build
import android.os.Bundle
import android.util.SizeF
import composing.ComposerOutlines
import design.AppButtons
import design.AppStrings
import design.AppText
import design.AppTheme
import outline.LayoutOutlines
import zensania.ZensaNiaUiState
import zensania.ZensaNiaViewModel
import screen.ViewModelEffects
import app.state5.BaseViewModel
import kotlin.math.ceil

abstract class SubscribeScreens {
    companion object {
        /**
         * Bits 1-2 of changed hold widget's code, bits 4-5 size's and bits 7-8 content's. A slot
         * whose caller bits are clear is filled here from g or f: 4, 32 or 256 when the call
         * returns true, and 2, 16 or 128 otherwise. With changed 0 and all three calls false,
         * flags is 2 | 16 | 128 = 146. Masked with 0x93 that is still 146, so the body is skipped
         * if A() also returns true.
         */
        @JvmStatic
        fun renderWidgetSizes(
            changed: Int,
            size: Long,
            widget: E2.L0_2,
            content: (u0.o_2, Int) -> Unit,
            composer: u0.o_2,
        ) {
            // The cast uses as, so a composer of any other type throws ClassCastException.
            val composerImpl = composer as u0.r_2
            composerImpl.Y(1526030150)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(widget)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(size)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(content)) 256 else 128) else dirty
            // Bit 0, which the rerun lambda sets, makes flags and 0x93 odd, so a rerun never takes
            // this skip path.
            if ((flags and 0x93) == 146 && composerImpl.A()) {
                composerImpl.P()
            } else {
                // The size list depends on the subtype. K0_2 yields only size, I0_2 reads the
                // options bundle, J0_2 maps its own list a, and any other subtype throws.
                val sizes: Collection<*> = when (widget) {
                    is E2.K0_2 -> {
                        composerImpl.X(-1173540356)
                        composerImpl.r(false)
                        listOf(w1.g_2(size))
                    }
                    is E2.I0_2 -> {
                        composerImpl.X(-1173538668)
                        val list: List<*>
                        // On API 31 and later the sizes come from the bundle's appWidgetSizes list
                        // and four bound keys. Before that they come from R5_2.g applied to the
                        // same bundle.
                        if (Build.VERSION.SDK_INT >= 31) {
                            composerImpl.X(-2019914396)
                            val info = composerImpl.l(E2.w_2.a) as Bundle
                            composerImpl.X(-1173535336)
                            val sizeChanged = composerImpl.f(size)
                            var remembered = composerImpl.K()
                            // The fallback lambda is rebuilt from E2.F0_2(size) and handed to g0
                            // when f(size) reports true or K() yields the u0.n_2.a marker.
                            // Otherwise the value K() returned is reused.
                            if (sizeChanged || remembered === u0.n_2.a) {
                                remembered = E2.F0_2(size)
                                composerImpl.g0(remembered)
                            }
                            val defaultSize = remembered as () -> Any?
                            composerImpl.r(false)
                            // Each SizeF in appWidgetSizes becomes one entry, built by pa.l7_2.c
                            // with width as the first argument and height as the second.
                            val sizeList = info.getParcelableArrayList<SizeF>("appWidgetSizes")
                            list = if (!sizeList.isNullOrEmpty()) {
                                sizeList.map { w1.g_2(pa.l7_2.c(it.width, it.height)) }
                            } else {
                                // Missing keys read as 0, and a 0 in any of the four values falls
                                // back to a single entry from the fallback lambda.
                                val minPortraitHeight = info.getInt("appWidgetMinHeight", 0)
                                val maxPortraitHeight = info.getInt("appWidgetMaxHeight", 0)
                                val minLandscapeWidth = info.getInt("appWidgetMinWidth", 0)
                                val maxLandscapeWidth = info.getInt("appWidgetMaxWidth", 0)
                                if (minPortraitHeight == 0 ||
                                    maxPortraitHeight == 0 ||
                                    minLandscapeWidth == 0 ||
                                    maxLandscapeWidth == 0) {
                                    listOf(defaultSize())
                                } else {
                                    // The two entries pair min width with max height, then max
                                    // width with min height. For example, min width 110, max width
                                    // 250, min height 80 and max height 180 give 110 by 180 and
                                    // 250 by 80.
                                    listOf(
                                        w1.g_2(pa.l7_2.c(minLandscapeWidth.toFloat(), maxPortraitHeight.toFloat())),
                                        w1.g_2(pa.l7_2.c(maxLandscapeWidth.toFloat(), minPortraitHeight.toFloat()))
                                    )
                                }
                            }
                            composerImpl.r(false)
                        } else {
                            composerImpl.X(-2019826759)
                            val extracted = app.ui9.R5_2.g(composerImpl.l(E2.w_2.a) as Bundle) as Collection<*>
                            // An empty result from R5_2.g falls back to a single-entry list
                            // holding size.
                            list = (if (extracted.isEmpty()) listOf(w1.g_2(size)) else extracted) as List<*>
                            composerImpl.r(false)
                        }
                        composerImpl.r(false)
                        list
                    }
                    else -> {
                        // Any subtype other than J0_2 that reaches this branch ends in the
                        // exception returned by noBranchMatched.
                        if (widget !is E2.J0_2) {
                            throw ComposerOutlines.noBranchMatched(-1173645715, composerImpl, false)
                        }
                        composerImpl.X(-2019661188)
                        val result: Collection<*> = if (Build.VERSION.SDK_INT >= 31) {
                            // On API 31 and later the list a is used as given, without matching it
                            // against reported sizes.
                            widget.a as Collection<*>
                        } else {
                            // If the bundle reports no sizes, the result is two copies of min,
                            // which distinct later reduces to one.
                            val responsiveSizes = widget.a as Iterable<w1.g_2>
                            // min is the packed value of the first element after sorting by
                            // E2.r_2.e and then E2.r_2.f. When a is empty, [0] throws
                            // IndexOutOfBoundsException.
                            val min = responsiveSizes.sortedWith(compareBy(E2.r_2.e, E2.r_2.f))[0].a
                            val responseSizes = app.ui9.R5_2.g(composerImpl.l(E2.w_2.a) as Bundle) as Iterable<w1.g_2>
                            // For each reported size, use the nearest responsive size that fits into it.
                            responseSizes.map { available ->
                                w1.g_2(
                                    responsiveSizes.filter {
                                        // A candidate fits when both its c and b values are below
                                        // the rounded-up available value plus 1. With available c
                                        // 100.4, ceil gives 101, so any candidate c under 102
                                        // passes. When no candidate fits, min is used.
                                        ceil(w1.g_2.c(available.a)) + 1f > w1.g_2.c(it.a) &&
                                            ceil(w1.g_2.b(available.a)) + 1f > w1.g_2.b(it.a)
                                    }.minByOrNull {
                                        // The score is the squared distance. With available
                                        // (100.4, 50), candidate (100, 40) scores 0.16 + 100 =
                                        // 100.16 and (80, 50) scores 416.16, so (100, 40) is
                                        // chosen.
                                        val dx = w1.g_2.c(available.a) - w1.g_2.c(it.a)
                                        val dy = w1.g_2.b(available.a) - w1.g_2.b(it.a)
                                        dx * dx + dy * dy
                                    }?.a ?: min
                                )
                            }.ifEmpty { listOf(w1.g_2(min), w1.g_2(min)) }
                        }
                        composerImpl.r(false)
                        result
                    }
                }

                // distinct drops repeated sizes, so each size is composed once. The first argument
                // moves widget's code from bits 1-3 up to bits 4-6 and keeps content's code in
                // bits 7-9. It leaves the size slot clear, so renderSizedContent tests size
                // itself.
                sizes.distinct().forEach { item ->
                    renderSizedContent(
                        ((flags shl 3) and 0x70) or (flags and 0x380),
                        (item as w1.g_2).a,
                        widget,
                        content,
                        composerImpl
                    )
                }
            }
            val restartScope = composerImpl.t()
            if (restartScope != null) {
                // The lambda reruns this method with bit 0 of changed set, using the composer it
                // is given.
                restartScope.d = { c: u0.o_2, _: Int -> renderWidgetSizes(changed or 1, size, widget, content, c) }
            }
        }

        /**
         * Uses the same slot scheme as renderWidgetSizes, but with size in bits 1-2 and widget in
         * bits 4-5. Its body passes the key from C2.k.a.a for the packed size to u0.e_2.b,
         * together with a lambda wrapping E2.H0_2(content, size, widget).
         */
        @JvmStatic
        fun renderSizedContent(
            changed: Int,
            size: Long,
            widget: E2.L0_2,
            content: (u0.o_2, Int) -> Unit,
            composer: u0.o_2,
        ) {
            val composerImpl = composer as u0.r_2
            composerImpl.Y(-53921383)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(size)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(widget)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(content)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && composerImpl.A()) {
                composerImpl.P()
            } else {
                val sizeKey = C2.k.a.a(w1.g_2(size))
                u0.e_2.b(
                    arrayOf<u0.k0_2>(sizeKey),
                    C0.g_2.b(-1209815847, E2.H0_2(content, size, widget), composerImpl),
                    composerImpl,
                    48
                )
            }
            val restartScope = composerImpl.t()
            if (restartScope != null) {
                restartScope.d = { c: u0.o_2, _: Int -> renderSizedContent(changed or 1, size, widget, content, c) }
            }
        }

        /**
         * The body is skipped only when changed is 0 and A() returns true. The rerun lambda passes
         * changed or 1, so a rerun always runs the body.
         */
        @JvmStatic
        fun renderSubscribeHost(
            composer: u0.o_2,
            changed: Int,
        ) {
            val composerImpl = composer as u0.r_2
            composerImpl.Y(557539487)
            if (changed == 0 && composerImpl.A()) {
                composerImpl.P()
            } else {
                composerImpl.X(-1614864554)
                // A null result from T2.b_2.a stops composition with IllegalStateException before
                // any view model is resolved.
                val localOwner = T2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = pa.u5.a(localOwner, composerImpl)
                val scope = fw.b_2.a(composerImpl)
                // ZensaNiaViewModel is looked up in the owner's viewModelStore with the extras and
                // scope obtained just above.
                val resolved = pa.g6_2.d(
                    ZensaNiaViewModel::class,
                    localOwner.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composerImpl.r(false)
                val baseViewModel = resolved as BaseViewModel
                // bindLifecycle receives the result typed as BaseViewModel; only after that is it
                // cast to ZensaNiaViewModel to read its state and callbacks.
                ViewModelEffects.bindLifecycle(baseViewModel, false, composerImpl, 0, 1)
                val vm = baseViewModel as ZensaNiaViewModel
                // showPrimary is canActivate of the current uiState value, so the activate button
                // follows that flag each time this body runs.
                val showPrimary =
                    (u0.e_2.x(vm.uiState, null, composerImpl, 0, 1).value as ZensaNiaUiState).canActivate
                composerImpl.W(-447422559)
                val activateChanged = composerImpl.i(vm)
                var activateRef = composerImpl.K()
                val empty = u0.n_2.a
                // Each method reference is rebuilt and handed to g0 only when i(vm) reports true
                // or K() gives the u0.n_2.a marker. Otherwise the object from K() is passed down
                // again.
                if (activateChanged || activateRef === empty) {
                    activateRef = vm::onActivate
                    composerImpl.g0(activateRef)
                }
                composerImpl.r(false)
                composerImpl.W(-447421250)
                val closeChanged = composerImpl.i(vm)
                var closeRef = composerImpl.K()
                if (closeChanged || closeRef === empty) {
                    closeRef = vm::onClose
                    composerImpl.g0(closeRef)
                }
                composerImpl.r(false)
                // Flags 0 leaves every slot clear, so renderSubscribeContent tests all three
                // arguments itself.
                renderSubscribeContent(
                    0,
                    activateRef as () -> Unit,
                    closeRef as () -> Unit,
                    composerImpl,
                    showPrimary
                )
            }
            val restartScope = composerImpl.t()
            if (restartScope != null) {
                restartScope.d = { c: u0.o_2, _: Int -> renderSubscribeHost(c, changed or 1) }
            }
        }

        /**
         * showActivate uses bits 1-2, onActivate bits 4-5 and onClose bits 7-8, filled from h and
         * i when the caller's bits are clear. The layout is three nested columns. The outer one
         * takes the theme background color and content spacing. Inside it sit a text column with
         * title and description and a button column with an optional primary button and a
         * secondary button.
         */
        @JvmStatic
        fun renderSubscribeContent(
            flags: Int,
            onActivate: () -> Unit,
            onClose: () -> Unit,
            composer: u0.o_2,
            showActivate: Boolean,
        ) {
            val composerImpl = composer as u0.r_2
            composerImpl.Y(-179864683)
            var dirty = if ((flags and 6) == 0) {
                (if (composerImpl.h(showActivate)) 4 else 2) or flags
            } else {
                flags
            }
            if ((flags and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onActivate)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onClose)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.P()
            } else {
                val base = G0.j.d
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c,
                    AppTheme.colors(composerImpl).background(),
                    M0.H_2.a
                )
                val start = AppTheme.spacing(composerImpl).contentHorizontal
                val end = AppTheme.spacing(composerImpl).contentHorizontal
                // Start and end both use contentHorizontal; top and bottom use contentTop and
                // contentBottom.
                val m = androidx.compose.foundation.layout.a_2.n(
                    background,
                    start,
                    AppTheme.spacing(composerImpl).contentTop,
                    end,
                    AppTheme.spacing(composerImpl).contentBottom
                )
                val arrangement = a0.m_2.g
                val alignment = G0.a_2.q

                // Outer column
                composerImpl.X(-483455358)
                val columnPolicy = a0.x_2.a(arrangement, alignment, composerImpl)
                composerImpl.X(-1323940314)
                val keyHash = composerImpl.P
                val locals = composerImpl.n()
                val constructor = b1.i_2.b
                val columnContent = Z0.a0_2.k(m)
                // hasApplier is computed once and reused by all three columns. When composerImpl.a
                // is not a u0.f_2, u0.e_2.L() runs and a NullPointerException is thrown.
                val hasApplier = composerImpl.a is u0.f_2
                if (!hasApplier) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                // Each column goes through the same steps in this order. First a0, then
                // m(constructor) or j0 depending on O, then Z with the policy and with the locals.
                // updateKeyHash follows when O is true or K() differs from the hash read from P,
                // and materialize comes last.
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                val setPolicy = b1.i_2.f
                u0.e_2.Z(columnPolicy, setPolicy, composerImpl)
                val setLocals = b1.i_2.e
                u0.e_2.Z(locals, setLocals, composerImpl)
                val setKeyHash = b1.i_2.i
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    LayoutOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                LayoutOutlines.materialize(0, columnContent, u0.w0_2(composerImpl), composerImpl, 2058660585)

                // Text column
                val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                val startAlignment = G0.a_2.p
                composerImpl.X(-483455358)
                val top = a0.m_2.c
                val textPolicy = a0.x_2.a(top, startAlignment, composerImpl)
                composerImpl.X(-1323940314)
                val textKeyHash = composerImpl.P
                val textLocals = composerImpl.n()
                val textContent = Z0.a0_2.k(fullWidth)
                if (!hasApplier) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                u0.e_2.Z(textPolicy, setPolicy, composerImpl)
                u0.e_2.Z(textLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.K() != textKeyHash) {
                    LayoutOutlines.updateKeyHash(textKeyHash, composerImpl, textKeyHash, setKeyHash)
                }
                LayoutOutlines.materialize(0, textContent, u0.w0_2(composerImpl), composerImpl, 2058660585)
                // The title and the description come from fixed string ids and use the headline
                // and body styles.
                val title = AppStrings.get(composerImpl, 2131888939)
                AppText.text(
                    0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composerImpl).headline(), title,
                    null, null, null, null, composerImpl, null, null, false
                )
                val description = ComposerOutlines.spacedString(
                    base, AppTheme.spacing(composerImpl).contentHorizontal, composerImpl, 2131888938, composerImpl
                )
                AppText.text(
                    0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, AppTheme.typography(composerImpl).body(), description,
                    null, null, null, null, composerImpl, null, null, false
                )
                // This endLayout closes the text column before the button column is opened as its
                // sibling.
                LayoutOutlines.endLayout(composerImpl, false, true, false, false)

                // Button column
                composerImpl.X(-483455358)
                val buttonPolicy = a0.x_2.a(top, alignment, composerImpl)
                composerImpl.X(-1323940314)
                val buttonKeyHash = composerImpl.P
                val buttonLocals = composerImpl.n()
                val buttonContent = Z0.a0_2.k(base)
                if (!hasApplier) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                u0.e_2.Z(buttonPolicy, setPolicy, composerImpl)
                u0.e_2.Z(buttonLocals, setLocals, composerImpl)
                if (composerImpl.O || composerImpl.K() != buttonKeyHash) {
                    LayoutOutlines.updateKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                }
                LayoutOutlines.materialize(0, buttonContent, u0.w0_2(composerImpl), composerImpl, 2058660585)
                composerImpl.W(-718149475)
                // The primary button appears only when showActivate is true. The W call before the
                // if and the r(false) after it run in both cases.
                if (showActivate) {
                    val activateLabel = ComposerOutlines.spacedString(
                        base, AppTheme.spacing(composerImpl).buttonGap, composerImpl, 2131888909, composerImpl
                    )
                    // (dirty and 0x70) keeps onActivate's code in bits 4-6, its place in this
                    // method's own flags, combined with the constant 0x30000.
                    AppButtons.primary(
                        (dirty and 0x70) or 0x30000, 24,
                        c1.I_2.q(StringModifiers.label(base, 2131888909), "zensania_subscribe_button_activate"),
                        null, activateLabel, onActivate, composerImpl, false, true
                    )
                }
                composerImpl.r(false)
                val closeLabel = ComposerOutlines.spacedString(
                    base, AppTheme.spacing(composerImpl).secondaryButtonGap, composerImpl, 2131886781, composerImpl
                )
                // (dirty shr 3) and 0x70 moves onClose's code from bits 7-9 down to bits 4-6,
                // where the primary call also carries its callback's code.
                AppButtons.secondary(
                    (dirty shr 3) and 0x70, 56,
                    c1.I_2.q(StringModifiers.label(base, 2131886781), "zensania_subscribe_button_close"),
                    null, closeLabel, onClose, composerImpl, false, false
                )
                // The first endLayout closes the button column and the second closes the outer
                // column.
                LayoutOutlines.endLayout(composerImpl, false, true, false, false)
                LayoutOutlines.endLayout(composerImpl, false, true, false, false)
            }
            val restartScope = composerImpl.t()
            if (restartScope != null) {
                // The rerun keeps every argument and sets bit 0 of flags.
                restartScope.d = { c: u0.o_2, _: Int ->
                    renderSubscribeContent(flags or 1, onActivate, onClose, c, showActivate)
                }
            }
        }

        // Closes slot groups until the writer is inside the group at the given level.
        @JvmStatic
        fun advanceSlots(writer: u0.A0_2, applier: u0.f_2, level: Int) {
            // The loop returns at once when level lies strictly between writer.u and writer.t, or
            // when both level and u are 0. For example, u 3, t 8 and level 5 return without work,
            // while level 2 runs a pass. Each pass calls G, calls applier.e when
            // writer.u(writer.u) is true, and calls i, then tests again against the current u and
            // t.
            while (true) {
                val lvl = writer.u
                if ((level > lvl && level < writer.t) || (lvl == 0 && level == 0)) return
                writer.G()
                if (writer.u(writer.u)) applier.e()
                writer.i()
            }
        }
    }
}
