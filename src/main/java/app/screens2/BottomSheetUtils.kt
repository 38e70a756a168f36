/*
 * Composable helpers for a bottom sheet, plus two unrelated utilities: a float comparison with a
 * tolerance and a builder that turns a TLS session into a handshake value.
 * rememberBottomSheetState creates the remembered sheet state. BottomSheetLayout passes that state
 * to its controller and reads its value state. It then drives the displayed sheet height from the
 * controller's height state, switching to an animated height while animating. DragHandle and
 * BottomSheetContainer are standalone composables that read colors from the composition local
 * yy.j.a. The three composables that return nothing open a restart group, use the parameter-change
 * bits in changed to decide whether the body can be skipped, and hand the ending scope a lambda
 * that recomposes them with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import android.content.res.Configuration

import androidx.compose.ui.platform.LocalConfiguration

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlin.math.abs
import kotlin.math.max
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalDensity
import app.compose.ComposeCalls
import app.compose.dpOf

object BottomSheetUtils {
    @JvmStatic
    fun DragHandle(modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(1453765884)
        // Bits 0x70 hold the change state of modifier. When the caller left them at zero, the
        // composer is asked, giving 32 for a changed modifier and 16 for an unchanged one;
        // otherwise the caller's bits are used as given.
        val dirty = if ((changed and 0x70) == 0) (if (composerImpl.changed(modifier)) 32 else 16) or changed else changed
        // 0x51 masks bit 0 and the outer bits of the modifier slot. The body is skipped only when
        // the slot reads 16 (unchanged), bit 0 is clear and the composer allows skipping.
        if ((dirty and 0x51) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The same 10 dp high, full-width modifier is built from the caller's modifier both
            // before and after the handle.
            val spacerHeight = 10f
            app.ui9.G4_2.r(
                modifier.height(dpOf(spacerHeight)).fillMaxWidth(1.0f),
                composerImpl
            )
            // The handle is 28 by 4 dp and also builds on the caller's modifier, so anything set
            // there applies to both spacers and the handle.
            val handleModifier = modifier.size(dpOf(28f), dpOf(4f))
            val handleColor = (composerImpl.consume(yy.j.a) as yy.f_2).j()
            ra.y0_2.a(handleModifier, g0.f_2.a(), handleColor, 0L, null, 0.0f, app.textfield.J_2.b, composerImpl, 1572864, 56)
            app.ui9.G4_2.r(
                modifier.height(dpOf(spacerHeight)).fillMaxWidth(1.0f),
                composerImpl
            )
        }
        // A non-null scope gets a lambda that reruns DragHandle with the same modifier and flags
        // when it is invalidated.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = It.e_2(modifier, changed, 3)
        }
    }

    @JvmStatic
    fun BottomSheetContainer(
        sheetState: app.privorio.detail.G1_2,
        sheetContent: ComposableLambda,
        content: ComposableLambda,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-538402162)
        // Each parameter has a three-bit slot: 0xe for sheetState (4 changed, 2 same), 0x70 for
        // sheetContent (32/16) and 0x380 for content (256/128). The lambdas are compared by
        // instance and sheetState by equality.
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(sheetState)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(sheetContent)) 32 else 16)
        }
        // The modifier's slot is filled with 0xc00 without consulting the composer.
        dirty = (if ((changed and 0x380) == 0) dirty or (if (composerImpl.changedInstance(content)) 256 else 128) else dirty) or 0xc00
        // usedModifier is what the restart lambda passes back in: the caller's modifier when the
        // body was skipped, otherwise the plain Modifier actually handed to the sheet.
        val usedModifier: Modifier?
        if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
        } else {
            // The sheet always fills the default modifier; the passed one is only kept for recomposition.
            val defaultModifier = Modifier
            val cornerRadius = 16f
            val sheetShape = g0.f_2.c(cornerRadius, cornerRadius)
            val colorsLocal = yy.j.a
            // The callee's flags are rebuilt by moving each slot of dirty to its argument's
            // position. sheetContent (0x70) goes to the first slot via shr 3, and the modifier
            // slot (0x1c00) to the second via shr 6. sheetState (0xe) goes to the third via shl 6,
            // and content (0x380) to the tenth (0x70000000) via shl 21.
            app.privorio.detail.F1_2.a(
                sheetContent, defaultModifier, sheetState, false, sheetShape, 32f,
                (composerImpl.consume(colorsLocal) as yy.f_2).g(), (composerImpl.consume(colorsLocal) as yy.f_2).o(), 0L, content,
                composerImpl,
                ((dirty shr 3) and 0xe) or 0x30000 or ((dirty shr 6) and 0x70) or 0x200 or
                    ((dirty shl 6) and 0x380) or ((dirty shl 21) and 0x70000000)
            )
            usedModifier = defaultModifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda reuses the original changed bits, so skipping on restart is
            // decided the same way as on the first call.
            scope.d = C0.b_2(sheetState, sheetContent, content, usedModifier, changed, 8)
        }
    }

    @JvmStatic
    fun BottomSheetLayout(
        content: ComposableLambda,
        modifier: Modifier?,
        state: app.textfield.T0_2,
        sheetContent: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Composer.Empty marks a remembered slot that has not been written yet. Each remember step
        // below compares against it, so each value is created only once.
        val empty = Composer.Empty
        val composerImpl = composer
        composerImpl.startRestartGroup(-394363613)
        if ((changed and 0xe) == 0) {
            composerImpl.changedInstance(content)
        }
        // Bit 2 of defaults means the caller omitted modifier; in that case it becomes the plain
        // Modifier further down.
        val modifierDefaulted = defaults and 2
        var currentModifier: Modifier?
        if (modifierDefaulted != 0 || (changed and 0x70) != 0) {
            currentModifier = modifier
        } else {
            currentModifier = modifier
            composerImpl.changed(modifier)
        }
        if ((changed and 0x1c00) == 0) {
            composerImpl.changedInstance(sheetContent)
        }
        composerImpl.R()
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.skipToGroupEnd()
        } else {
            currentModifier = if (modifierDefaulted != 0) Modifier else currentModifier
        }
        composerImpl.s()
        composerImpl.startReplaceableGroup(1403812583)
        val densityLocal = LocalDensity
        val density = composerImpl.consume(densityLocal) as w1.b_2
        // Screen height in dp from the current Configuration; together with density and state it
        // is used to build the controller.
        val screenHeight = (composerImpl.consume(LocalConfiguration) as Configuration).screenHeightDp.toFloat()
        composerImpl.startReplaceableGroup(-329681715)
        // The controller is built only once. Later changes of density, screen height or state do
        // not rebuild it, because the remembered slot is no longer empty.
        var controller = composerImpl.rememberedValue()
        if (controller === empty) {
            controller = xy.m0(density, screenHeight, state)
            composerImpl.updateRememberedValue(controller)
        }
        val sheetController = controller as xy.m0
        // Each run block closes the previous remember group and opens the next one, so every
        // remembered value sits in its own group.
        var valueHolder = composerImpl.run { endReplaceGroup(); startReplaceGroup(-329681528); rememberedValue() }
        if (valueHolder === empty) {
            // The holder is state.e, the MutableState that rememberBottomSheetState filled with
            // the initial value. Reading its value below subscribes this composition to it.
            valueHolder = state.e
            composerImpl.updateRememberedValue(valueHolder)
        }
        val targetValueState: State<Any?> = valueHolder as MutableState<Any?>
        composerImpl.endReplaceGroup()
        // A non-null value is forwarded to the controller on every recomposition, so writing
        // state.e steers the controller. A null value leaves the controller untouched.
        val targetValue = targetValueState.value as app.textfield.U0_2?
        if (targetValue != null) {
            sheetController.b(targetValue)
        }
        composerImpl.startReplaceableGroup(-1077462829)
        composerImpl.startReplaceableGroup(-1973960784)
        // The controller's states g, h and i are remembered as they were at first composition. i
        // is also read directly below for the target height.
        var firstHolder = composerImpl.rememberedValue()
        if (firstHolder === empty) {
            firstHolder = sheetController.g
            composerImpl.updateRememberedValue(firstHolder)
        }
        val firstState = firstHolder as MutableState<Any?>
        var secondHolder = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1973960741); rememberedValue() }
        if (secondHolder === empty) {
            secondHolder = sheetController.h
            composerImpl.updateRememberedValue(secondHolder)
        }
        val secondState = secondHolder as MutableState<Any?>
        var heightHolder = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1973960710); rememberedValue() }
        val heightState = sheetController.i
        if (heightHolder === empty) {
            composerImpl.updateRememberedValue(heightState)
            heightHolder = heightState
        }
        val rememberedHeightState = heightHolder as MutableState<Any?>
        composerImpl.endReplaceGroup()
        composerImpl.endReplaceGroup()
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceableGroup(-1487794546)
        // animatingState starts as false. It is handed to the finished listener and decides
        // whether currentHeight comes from the animation or from the target.
        var animatingHolder = composerImpl.rememberedValue()
        if (animatingHolder === empty) {
            animatingHolder = mutableStateOf(false, structuralEqualityPolicy())
            composerImpl.updateRememberedValue(animatingHolder)
        }
        val animatingState = animatingHolder as MutableState<Any?>
        composerImpl.endReplaceGroup()
        // targetHeight is the d of the controller's state i, so each new value there becomes the
        // new target for V.i_2.a.
        val targetHeight = (heightState.value as w1.e_2).d
        val animationSpec = V.f_2.t(0.0f, 5000.0f, null, 5)
        composerImpl.startReplaceableGroup(-1487794307)
        var listenerHolder = composerImpl.rememberedValue()
        if (listenerHolder === empty) {
            // The listener is created once, so the animation call receives the same instance on
            // every recomposition.
            listenerHolder = c1.P_2(animatingState, 5)
            composerImpl.updateRememberedValue(listenerHolder)
        }
        val finishedListener = listenerHolder as mu.l_2
        composerImpl.endReplaceGroup()
        val animatedHeight = V.i_2.a(targetHeight, animationSpec, finishedListener, composerImpl, 3120, 4)
        // While animating, the animated height is used instead of the target height.
        val currentHeight = if (animatingState.value as Boolean) (animatedHeight.value as w1.e_2).d else (heightState.value as w1.e_2).d
        val collapsed = k0.c0_2.Collapsed
        val sheetDensity = composerImpl.consume(densityLocal) as w1.b_2
        val confirmStateChange = xy.j.e
        val peekHeight = app.privorio.detail.X_2.a
        val defaultSpec = k0.b_2.a
        var bottomSheetState = k0.b0_2(collapsed, defaultSpec, confirmStateChange)
        bottomSheetState.b = sheetDensity
        composerImpl.startReplaceableGroup(-1022285988)
        if ((2 and 1) != 0) {
            composerImpl.startReplaceableGroup(1808153344)
            val inputs = arrayOfNulls<Any>(1)
            val spec = k0.b_2.a
            inputs[0] = spec
            val confirm = app.privorio.detail.W_2.e
            val saverDensity = composerImpl.consume(LocalDensity) as w1.b_2
            val save = k0.a0_2.e
            val restore = Cv.t_2(saverDensity, spec, confirm, 21)
            val autoSaver = D0.q_2.a
            bottomSheetState = app.ui9.Z4_2.e(inputs, Px.b_2(2, save, restore), null, A1.d_2(saverDensity, spec, confirm), composerImpl, 72, 4) as k0.b0_2
            composerImpl.endReplaceGroup()
        }
        composerImpl.startReplaceableGroup(-492369756)
        // The snackbar host state is created on first composition and kept afterwards.
        var snackbarHolder = composerImpl.rememberedValue()
        if (snackbarHolder === empty) {
            snackbarHolder = k0.j3_2()
            composerImpl.updateRememberedValue(snackbarHolder)
        }
        composerImpl.endReplaceGroup()
        val snackbarHostState = snackbarHolder as k0.j3_2
        composerImpl.startReplaceableGroup(511388516)
        // The scaffold state is rebuilt when bottomSheetState or the snackbar host state differs
        // from the values stored last time; otherwise the stored instance is reused.
        val inputsChanged = composerImpl.changed(bottomSheetState) or composerImpl.changed(snackbarHostState)
        var scaffoldHolder = composerImpl.rememberedValue()
        if (inputsChanged || scaffoldHolder === empty) {
            scaffoldHolder = app.privorio.detail.Z_2(bottomSheetState, snackbarHostState)
            composerImpl.updateRememberedValue(scaffoldHolder)
        }
        composerImpl.endReplaceGroup()
        val scaffoldState = scaffoldHolder as app.privorio.detail.Z_2
        composerImpl.endReplaceGroup()
        // sheetBody captures the controller, the animating flag, the modifier, state and content.
        // It goes into layoutContent together with the scaffold state, currentHeight and
        // sheetContent, and O0_2.a receives that as its last content argument.
        val sheetBody = ComposeCalls.lambda(-1617031915, xy.m_2(sheetController, animatingState, currentModifier, state, content), composerImpl)
        val modalState = app.privorio.detail.O0_2.c(composerImpl)
        val scaffoldContent = app.textfield.J_2.a
        val layoutContent = ComposeCalls.lambda(-1387573363, xy.i_2(sheetBody, currentModifier, scaffoldState, currentHeight, sheetContent), composerImpl)
        app.privorio.detail.O0_2.a(scaffoldContent, null, modalState, false, null, 0.0f, 0L, 0L, 0L, layoutContent, composerImpl, 805309446, 498)
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda passes back currentModifier, so a defaulted modifier is reused as
            // the plain Modifier on restart.
            scope.d = A1.t_2(content, currentModifier, state, sheetContent, changed, defaults, 2)
        }
    }

    // Equal within an absolute tolerance or a relative tolerance of one float epsilon.
    @JvmStatic
    fun nearlyEqual(first: Float, second: Float): Boolean {
        val diff = abs(first - second)
        // The absolute check comes first because near zero the relative bound shrinks to nothing.
        // For example, 0 against 1e-11 passes only here (diff 1e-11 is at most 1e-10), while the
        // relative bound would be about 1.2e-18.
        if (diff <= 1e-10f) {
            return true
        }
        // The relative check scales by the larger magnitude. 1f against 1.0000001f differs by
        // about 1.19e-7, which is within 1.0000001 × 1.19e-7, so the result is true. 1f against
        // 1.1f differs by 0.1, so the result is false.
        return diff <= max(abs(first), abs(second)) * 1.1920929e-07f
    }

    /** Builds a handshake from the cipher suite, protocol and certificates of [session]. */
    @JvmStatic
    @Throws(IOException::class)
    fun fromSession(session: SSLSession): gv.t_2 {
        val emptyList: List<*> = emptyList<Any?>()
        // A missing cipher suite throws IllegalStateException with this message. The two NULL
        // suites, which mean no suite was negotiated, are rejected with IOException.
        val cipherSuiteString = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" ||
                cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuiteString")
        }
        val cipherSuite: gv.n_2 = gv.n_2.b.c(cipherSuiteString)

        val tlsVersionString = checkNotNull(session.protocol) { "tlsVersion == null" }
        // The protocol follows the same pattern: null throws IllegalStateException and the literal
        // NONE throws IOException.
        if ("NONE" == tlsVersionString) throw IOException("tlsVersion == NONE")
        val tlsVersionObj: media.S_2 = gv.o_2.d(tlsVersionString)

        // An unverified peer (SSLPeerUnverifiedException) or a null array yields the empty list
        // instead of failing; otherwise the array is passed through hv.i_2.g.
        val peerCertificates: List<*> = try {
            val certificates = session.peerCertificates
            if (certificates != null) hv.i_2.g(*certificates) else emptyList
        } catch (_: SSLPeerUnverifiedException) {
            emptyList
        }

        // SSLSession returns null local certificates when none were sent, and that also becomes
        // the empty list.
        val localCertificates = session.localCertificates
        return gv.t_2(
            tlsVersionObj,
            cipherSuite,
            if (localCertificates != null) hv.i_2.g(*localCertificates) else emptyList,
            compose.saver.D_2(2, peerCertificates))
    }

    @JvmStatic
    fun rememberBottomSheetState(
        initialValue: app.textfield.U0_2?,
        maxHeight: Float,
        expandedHeight: Float,
        halfExpandedHeight: Float,
        peekHeight: Float,
        composer: Composer,
        defaults: Int,
    ): app.textfield.T0_2 {
        val composerImpl = composer
        composerImpl.startReplaceableGroup(2147022163)
        // Each bit of defaults marks an omitted argument: 1 initialValue, 2 maxHeight, 4
        // expandedHeight, 8 halfExpandedHeight and 0x10 peekHeight.
        val value = if ((defaults and 1) != 0) app.textfield.U0_2.Default else initialValue
        // An omitted maxHeight is half the screen height in dp; for example, an 800 dp screen
        // gives 400.
        val max = if ((defaults and 2) != 0) {
            (composerImpl.consume(LocalConfiguration) as Configuration).screenHeightDp.toFloat() / 2
        } else {
            maxHeight
        }
        val expanded = if ((defaults and 4) != 0) app.textfield.S0_2.a else expandedHeight
        val halfExpanded = if ((defaults and 8) != 0) app.textfield.S0_2.b else halfExpandedHeight
        val peek = if ((defaults and 0x10) != 0) app.textfield.S0_2.c else peekHeight
        composerImpl.startReplaceableGroup(-428054774)
        var remembered = composerImpl.rememberedValue()
        // The state is built only while the slot is empty, so arguments from later recompositions
        // never reach it. Each of its five fields is a separate state made by u0.e_2.Q with
        // structural equality, with the heights wrapped in w1.e_2.
        if (remembered === Composer.Empty) {
            val created = app.textfield.T0_2()
            remembered = created
            val maxDp = w1.e_2(max)
            val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
            created.a = u0.e_2.Q(maxDp, policy)
            created.b = u0.e_2.Q(w1.e_2(expanded), policy)
            created.c = u0.e_2.Q(w1.e_2(halfExpanded), policy)
            created.d = u0.e_2.Q(w1.e_2(peek), policy)
            created.e = u0.e_2.Q(value, policy)
            composerImpl.updateRememberedValue(remembered)
        }
        val sheetState = remembered as app.textfield.T0_2
        composerImpl.endReplaceGroup()
        // These calls close the inner remember group and then the outer group opened at the start,
        // in that order.
        composerImpl.endReplaceGroup()
        return sheetState
    }
}
