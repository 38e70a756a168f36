/*
 * Builds a biometric-activation screen and a map node on the Compose runtime, all driven by
 * explicit `Composer` calls. `BiometricActivationScreen` gets a `FilterViewModel` from the current
 * store owner and resets and loads its state once. It then collects `readState` and passes the
 * state and three cached view-model callbacks to `BiometricActivationContent`. That function shows
 * `InfoCard` when an offer is present, `ErrorContent` when an error is present, and a finish step
 * when `finished` is true. `MapSection` fills in argument defaults and forwards to `MapContent`,
 * which emits a node under an `ed.u_2` applier. Each function packs per-argument change flags into
 * `changed` integers, with three bits per argument and bit 0 as a force flag, and skips its body
 * when nothing differs.
 */
package app.ui9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import app.ui.layout.LayoutNodes
import androidx.lifecycle.viewModelScope
import app.compose.ComposeCalls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import outline.LayoutOutlines
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

import app.biometric.BiometricActivationError
import app.biometric.BiometricActivationOffer
import app.biometric.BiometricActivationState
import app.biometric.FilterViewModel
import app.biometric.InitialStateLoader
import com.google.android.gms.maps.model.LatLng

object BiometricActivationScreens {
    @JvmStatic
    fun BiometricActivationScreen(composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        // The restart group opened here is closed on both exits below: early at 32 for the preview
        // branch, otherwise at 96.
        composerImpl.startRestartGroup(-1046962536)
        // A nonzero `changed` forces the body to run, because this function has no parameters of
        // its own to compare.
        if (changed != 0 || !composerImpl.skipping) {
            composerImpl.startReplaceGroup(-1229333847)
            // When `Q6_2.d` reports true, the preview is drawn instead of the live screen. That
            // branch closes its replace and restart groups itself and returns before any view
            // model is resolved.
            if (Q6_2.d(composerImpl)) {
                BiometricActivationPreview(composerImpl, 0)
                composerImpl.endReplaceGroup()
                val previewScope = composerImpl.endRestartGroup()
                if (previewScope != null) {
                    // The returned scope is non-null only when the group read state that can
                    // invalidate it; the lambda built from `changed` lets the runtime rerun this
                    // function later.
                    previewScope.updateScope(ut.a_2(changed, 16))
                }
                return
            }
            // A missing store owner fails immediately via `error`, so the lookup below always has
            // an owner to work with.
            val owner = Ax.r_2.g(composerImpl, false, -1614864554, composerImpl)
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = u5.a(owner, composerImpl)
            val scope = fw.b_2.a(composerImpl)
            // The view model is resolved from the owner's `viewModelStore` by its class, using the
            // extras and scope gathered just above.
            val resolved = g6_2.d(FilterViewModel::class, owner.viewModelStore, null, extras, null, scope, null)
            composerImpl.endReplaceGroup()
            val baseViewModel = resolved as To.k
            ra.j6_2.c(baseViewModel, false, composerImpl, 0, 1)
            val viewModel = baseViewModel as FilterViewModel
            composerImpl.startReplaceGroup(-1229317938)
            val initialized = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Runs once per composition: reset the state and start loading it.
            if (initialized === empty) {
                // The state is reset before the loader is launched, so the loader always starts
                // from a fresh `BiometricActivationState`. Storing `Unit` at 56 replaces
                // `Composer.Empty`, so later recompositions at this slot skip this block.
                viewModel.setState(BiometricActivationState(false, null, null, 7))
                // Launching in `viewModelScope` ties the loader's lifetime to the view model, not
                // to this composition.
                viewModel.viewModelScope.launch(
                    block = InitialStateLoader(viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                composerImpl.updateRememberedValue(Unit)
            }
            composerImpl.endReplaceGroup()
            // Each new value from `readState` recomposes this scope; the cast assumes the flow
            // only carries `BiometricActivationState`.
            val data = ComposeCalls.collectAsState(viewModel.readState, composerImpl).value as BiometricActivationState
            composerImpl.startReplaceGroup(-1229312640)
            val skipChanged = composerImpl.changedInstance(viewModel)
            var skipReference = composerImpl.rememberedValue()
            // The `onSkip` reference is rebuilt only when a different view-model instance arrives.
            // Otherwise the same object is handed down, so the content's `changedInstance` check
            // sees it as unchanged and can skip.
            if (skipChanged || skipReference === empty) {
                val reference = uj.j(0, viewModel, FilterViewModel::class.java, "onSkip", "onSkip()V", 0, 28)
                composerImpl.updateRememberedValue(reference)
                skipReference = reference
            }
            val skipFunction = skipReference as tu.g_2
            composerImpl.endReplaceGroup()
            val onSkip = skipFunction as Function0<Unit>
            composerImpl.startReplaceGroup(-1229311224)
            val biometricChanged = composerImpl.changedInstance(viewModel)
            var biometricReference = composerImpl.rememberedValue()
            // Same caching rule as `onSkip`, applied to `onSetBiometric`.
            if (biometricChanged || biometricReference === empty) {
                val reference = uj.j(0, viewModel, FilterViewModel::class.java, "onSetBiometric", "onSetBiometric()V", 0, 29)
                composerImpl.updateRememberedValue(reference)
                biometricReference = reference
            }
            val biometricFunction = biometricReference as tu.g_2
            composerImpl.endReplaceGroup()
            val onSetBiometric = biometricFunction as Function0<Unit>
            composerImpl.startReplaceGroup(-1229309131)
            val finishChanged = composerImpl.changedInstance(viewModel)
            var finishReference = composerImpl.rememberedValue()
            // Same caching rule, here for `onBiometricActivationFinish`, built through `wr.i_2`
            // instead of `uj.j`.
            if (finishChanged || finishReference === empty) {
                val reference = wr.i_2(0, viewModel, FilterViewModel::class.java, "onBiometricActivationFinish", "onBiometricActivationFinish()V", 0, 0)
                composerImpl.updateRememberedValue(reference)
                finishReference = reference
            }
            val finishFunction = finishReference as tu.g_2
            composerImpl.endReplaceGroup()
            // Passing `changed` 0 makes the content compare every argument itself. Passing
            // `defaults` 0 means all three callbacks are real, so none is replaced by a remembered
            // default.
            BiometricActivationContent(data, onSkip, onSetBiometric, finishFunction as Function0<Unit>, composerImpl, 0, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(ut.a_2(changed, 17))
        }
    }

    @JvmStatic
    fun BiometricActivationContent(
        data: BiometricActivationState,
        onSkip: Function0<Unit>?,
        onBiometric: Function0<Unit>?,
        onDone: Function0<Unit>?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-379914725)
        var skipAction = onSkip
        var biometricAction = onBiometric
        var doneAction = onDone
        // Bits 1–2 describe `data`: 4 when the composer reports it differs, 2 when it matches. A
        // caller-supplied value in those bits is trusted as is.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(data)) 4 else 2) or changed
        } else {
            changed
        }
        // A set bit in `defaults` (2, 4 or 8) means the caller omitted that callback. Its slot is
        // then forced to a fixed value, and the callback is replaced further down.
        val skipDefault = defaults and 2
        if (skipDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(skipAction)) 32 else 16)
        }
        val biometricDefault = defaults and 4
        if (biometricDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(biometricAction)) 256 else 128)
        }
        val doneDefault = defaults and 8
        if (doneDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(doneAction)) 2048 else 1024)
        }
        // `0x493` keeps bit 0 and the middle bit of each of the four three-bit slots. Equality
        // with 1170 means every slot reported "same" (2 + 16 + 128 + 1024) and the force bit is
        // clear. Only then, with the composer skipping, is the body skipped.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            // An omitted callback is replaced by a value from `O5.i_2(25)`, created on first
            // composition and reused afterwards.
            if (skipDefault != 0) {
                composerImpl.startReplaceGroup(-1303480207)
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = O5.i_2(25)
                    composerImpl.updateRememberedValue(remembered)
                }
                skipAction = remembered as Function0<Unit>
                composerImpl.endReplaceGroup()
            }
            if (biometricDefault != 0) {
                composerImpl.startReplaceGroup(-1303479023)
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = O5.i_2(25)
                    composerImpl.updateRememberedValue(remembered)
                }
                biometricAction = remembered as Function0<Unit>
                composerImpl.endReplaceGroup()
            }
            if (doneDefault != 0) {
                composerImpl.startReplaceGroup(-1303477423)
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = O5.i_2(25)
                    composerImpl.updateRememberedValue(remembered)
                }
                doneAction = remembered as Function0<Unit>
                composerImpl.endReplaceGroup()
            }
            // `dirty and 0x70` passes only the skip action's slot, in the same bit position.
            T6_2.a(false, skipAction, composerImpl, dirty and 0x70, 1)
            val offer = data.offer
            composerImpl.startReplaceGroup(-1303474919)
            if (offer != null) {
                // `dirty and 0x3f0` forwards the skip and biometric slots (bits 4–9), which sit in
                // the same positions among `InfoCard`'s parameters. The `data` bits are left at 0,
                // so `InfoCard` compares the offer itself.
                InfoCard(offer, skipAction, biometricAction, composerImpl, dirty and 0x3f0)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1303470394)
            val error = data.error
            if (error != null) {
                ErrorContent(error, composerImpl, 0)
            }
            composerImpl.endReplaceGroup()
            // `(dirty shr 9) and 0xe` moves the done-action slot down to the first-argument
            // position; for example, 2048 shr 9 = 4, which reads as "different".
            if (data.finished) {
                X7_2.b((dirty shr 9) and 0xe, doneAction, composerImpl)
            }
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            // The lambda stores the callbacks after default replacement, together with the
            // original `changed` and `defaults`, so a rerun rebuilds the same dirty bits.
            endRestartGroup.updateScope(A8.g_2(data, skipAction, biometricAction, doneAction, changed, defaults, 12))
        }
    }

    @JvmStatic
    fun BiometricActivationPreview(composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1645144302)
        // A nonzero `changed` forces the body to run; otherwise it is skipped whenever the
        // composer is skipping.
        if (changed != 0 || !composerImpl.skipping) {
            Q6_2.a(
                false,
                wr.o_2.b,
                composerImpl,
                48,
                1,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(ut.a_2(changed, 18))
        }
    }

    @JvmStatic
    fun MapSection(
        cameraPositionState: ed.h0_2,
        mapId: String?,
        markerZIndex: Float,
        markerLatLng: Long,
        markerAlpha: Boolean,
        markerGoogleMapId: Boolean,
        mapType: xa.b_2?,
        markerSizePx: Long,
        highlightedLatLng: Float,
        contentPadding: String?,
        onMapClick: Any?,
        markerId: String?,
        showCurrentLocationDot: Boolean,
        currentLocationDotSize: Float,
        buttonContainerColor: Function1<*, *>,
        buttonContainerHighlightedColor: Function1<*, *>,
        buttonLabel: Function1<*, *>,
        buttonBorderColor: Function1<*, *>,
        composer: Composer?,
        changed: Int,
        changed1: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(122922304)
        // Only some arguments are compared here. The ORed constants (`0x180`, `0x36000`,
        // `0x36c00000`, `0x1b0`, `0xdb0000`) force fixed values into the slots of the arguments
        // that are not checked.
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(cameraPositionState)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithId = (if ((changed and 0x70) == 0) dirty or (if (composerImpl.changed(mapId)) 32 else 16) else dirty) or 0x180
        val dirtyWithLatLng = (if ((changed and 0x1c00) == 0) dirtyWithId or (if (composerImpl.f(markerLatLng)) 2048 else 1024) else dirtyWithId) or 0x36000
        val dirtyWithType = (if ((changed and 0x380000) == 0) dirtyWithLatLng or (if (composerImpl.changed(mapType)) 1048576 else 524288) else dirtyWithLatLng) or 0x36c00000
        var dirty1 = changed1 or 0x1b0
        if ((changed1 and 0x1c00) == 0) {
            // The result of `d` is inverted here: a false result sets 1024 and a true one sets
            // 2048.
            dirty1 = dirty1 or (if (!composerImpl.d(currentLocationDotSize)) 1024 else 2048)
        }
        val dirty1WithColor = 0xdb0000 or (if ((changed1 and 0xe000) == 0) dirty1 or (if (composerImpl.changedInstance(buttonContainerColor)) 16384 else 8192) else dirty1)
        composerImpl.R()
        var zIndex = markerZIndex
        var alpha = markerAlpha
        var googleMapId = markerGoogleMapId
        var sizePx = markerSizePx
        var highlighted = highlightedLatLng
        var showDot = showCurrentLocationDot
        val padding: String?
        val id: String?
        val highlightedColor: Function1<*, *>
        val label: Function1<*, *>
        val borderColor: Function1<*, *>
        // Default arguments are evaluated unless this recomposition skips them.
        if ((changed and 1) != 0 && !composerImpl.z()) {
            composerImpl.skipToGroupEnd()
            padding = contentPadding
            id = markerId
            highlightedColor = buttonContainerHighlightedColor
            label = buttonLabel
            borderColor = buttonBorderColor
        } else {
            // In this branch the incoming size, z-index, alpha, map id flag, highlight, dot flag,
            // padding, marker id and three button lambdas are all replaced by the fixed values
            // below. Only the other arguments pass through unchanged.
            sizePx = qa.k3_2.b(0.5f, 0.0f)
            highlightedColor = cq.a_2(17)
            label = cq.a_2(18)
            borderColor = cq.a_2(19)
            showDot = true
            padding = null
            id = null
            zIndex = 1.0f
            highlighted = 0.0f
            alpha = false
            googleMapId = false
        }
        composerImpl.s()
        // `dirtyWithType and 0x7ffffffe` clears bit 0 so the callee is not forced. The second mask
        // keeps bits 4–24 of `dirty1WithColor` and adds 8. Both dot lambdas are passed as null.
        MapContent(
            cameraPositionState,
            mapId,
            zIndex,
            markerLatLng,
            alpha,
            googleMapId,
            mapType,
            sizePx,
            highlighted,
            padding,
            onMapClick,
            id,
            showDot,
            currentLocationDotSize,
            buttonContainerColor,
            highlightedColor,
            label,
            borderColor,
            null,
            null,
            composerImpl,
            dirtyWithType and 0x7ffffffe,
            (dirty1WithColor and 0x70) or 8 or (dirty1WithColor and 0x380) or (dirty1WithColor and 0x1c00) or
                (0xe000 and dirty1WithColor) or (0x70000 and dirty1WithColor) or (0x380000 and dirty1WithColor) or
                (0x1c00000 and dirty1WithColor),
        )
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            // The rerun lambda captures the values after the substitutions above, not the original
            // arguments.
            endRestartGroup.updateScope(ed.f0_2(
                cameraPositionState,
                mapId,
                zIndex,
                markerLatLng,
                alpha,
                googleMapId,
                mapType,
                sizePx,
                highlighted,
                padding,
                onMapClick,
                id,
                showDot,
                currentLocationDotSize,
                buttonContainerColor,
                highlightedColor,
                label,
                borderColor,
                changed,
                changed1,
            ))
        }
    }

    @JvmStatic
    fun MapContent(
        cameraPositionState: ed.h0_2,
        mapId: String?,
        markerZIndex: Float,
        markerLatLng: Long,
        markerAlpha: Boolean,
        markerGoogleMapId: Boolean,
        mapType: xa.b_2?,
        markerSizePx: Long,
        highlightedLatLng: Float,
        contentPadding: String?,
        onMapClick: Any?,
        markerId: String?,
        showCurrentLocationDot: Boolean,
        currentLocationDotSize: Float,
        buttonContainerColor: Function1<*, *>,
        buttonContainerHighlightedColor: Function1<*, *>,
        buttonLabel: Function1<*, *>,
        buttonBorderColor: Function1<*, *>,
        showCurrentLocationDotColor: Function3<*, *, *, *>?,
        showCurrentLocationDotStroke: Function3<*, *, *, *>?,
        composer: Composer?,
        changed: Int,
        changed1: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1052021632)
        // The results of these comparisons are not kept; each call still records the current
        // argument in the composer's slot for the next comparison, whenever the caller left that
        // slot unset.
        if (changed and 0xe == 0) {
            composerImpl.changed(cameraPositionState)
        }
        if (changed and 0x70 == 0) {
            composerImpl.changed(mapId)
        }
        if (changed and 0x380 == 0) {
            composerImpl.d(markerZIndex)
        }
        if (changed and 0x1c00 == 0) {
            composerImpl.f(markerLatLng)
        }
        if (changed and 0xe000 == 0) {
            composerImpl.changed(markerAlpha)
        }
        if (changed and 0x70000 == 0) {
            composerImpl.changed(markerGoogleMapId)
        }
        if (changed and 0x380000 == 0) {
            composerImpl.changed(mapType)
        }
        if (changed and 0x1c00000 == 0) {
            composerImpl.f(markerSizePx)
        }
        if (changed and 0xe000000 == 0) {
            composerImpl.d(highlightedLatLng)
        }
        if (changed and 0x70000000 == 0) {
            composerImpl.changed(contentPadding)
        }
        if (changed1 and 0x70 == 0) {
            composerImpl.changed(markerId)
        }
        if (changed1 and 0x380 == 0) {
            composerImpl.changed(showCurrentLocationDot)
        }
        if (changed1 and 0x1c00 == 0) {
            composerImpl.d(currentLocationDotSize)
        }
        if (changed1 and 0xe000 == 0) {
            composerImpl.changedInstance(buttonContainerColor)
        }
        if (changed1 and 0x70000 == 0) {
            composerImpl.changedInstance(buttonContainerHighlightedColor)
        }
        if (changed1 and 0x380000 == 0) {
            composerImpl.changedInstance(buttonLabel)
        }
        if (changed1 and 0x1c00000 == 0) {
            composerImpl.changedInstance(buttonBorderColor)
        }
        composerImpl.R()
        var dotColor = showCurrentLocationDotColor
        var dotStroke = showCurrentLocationDotStroke
        // The two dot lambdas keep their passed values only on the path through `skipToGroupEnd`;
        // otherwise both become null before the node is built.
        if (changed and 1 != 0 && !composerImpl.z()) {
            composerImpl.skipToGroupEnd()
        } else {
            dotColor = null
            dotStroke = null
        }
        composerImpl.s()
        val applier = composerImpl.applier
        // `mapApplier` is null when the applier is not an `ed.u_2`. In that case the check at 466
        // throws before the node could be used.
        val mapApplier = if (applier is ed.u_2) {
            applier
        } else {
            null
        }
        val compositionContext = ComposeCalls.compositionContext(composerImpl)
        // A node is built on every composition, but it reaches `createNode` only while inserting.
        // On later passes the existing node is reused and this one is discarded.
        val node = ed.e0_2(
            mapApplier,
            onMapClick,
            compositionContext,
            cameraPositionState,
            buttonContainerColor,
            buttonContainerHighlightedColor,
            buttonLabel,
            buttonBorderColor,
            dotColor,
            dotStroke,
            mapId,
            markerZIndex,
            markerLatLng,
            markerAlpha,
            markerGoogleMapId,
            mapType,
            markerSizePx,
            highlightedLatLng,
            contentPadding,
            markerId,
            showCurrentLocationDot,
            currentLocationDotSize,
        )
        composerImpl.startReplaceableGroup(1886828752)
        if (applier !is ed.u_2) {
            LayoutNodes.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.U()
        if (composerImpl.inserting) {
            composerImpl.createNode(C2.r_2(9, node))
        } else {
            composerImpl.useNode()
        }
        // Each value is paired with a setter from `ed.r_2`, keyed 9 to 27, and applied to the
        // current node. The two packed `Long` values go through `L0.c_2` first.
        LayoutNodes.set(buttonContainerColor, ed.r_2(17), composerImpl)
        LayoutNodes.set(buttonContainerHighlightedColor, ed.r_2(18), composerImpl)
        LayoutNodes.set(buttonLabel, ed.r_2(19), composerImpl)
        LayoutNodes.set(buttonBorderColor, ed.r_2(20), composerImpl)
        LayoutNodes.set(dotStroke, ed.r_2(21), composerImpl)
        LayoutNodes.set(dotColor, ed.r_2(22), composerImpl)
        LayoutNodes.set(markerZIndex, ed.r_2(23), composerImpl)
        LayoutNodes.set(L0.c_2(markerLatLng), ed.r_2(24), composerImpl)
        LayoutNodes.set(markerAlpha, ed.r_2(25), composerImpl)
        LayoutNodes.set(markerGoogleMapId, ed.r_2(26), composerImpl)
        LayoutNodes.set(mapType, ed.r_2(27), composerImpl)
        LayoutNodes.set(L0.c_2(markerSizePx), ed.r_2(9), composerImpl)
        // The camera's current position is read on each composition; the cast throws
        // `ClassCastException` if the stored value is not a `LatLng`.
        LayoutNodes.set(cameraPositionState.a.value as LatLng, ed.r_2(10), composerImpl)
        LayoutNodes.set(highlightedLatLng, ed.r_2(11), composerImpl)
        LayoutNodes.set(contentPadding, ed.r_2(12), composerImpl)
        LayoutNodes.set(onMapClick, ed.r_2(13), composerImpl)
        LayoutNodes.set(markerId, ed.r_2(14), composerImpl)
        LayoutNodes.set(showCurrentLocationDot, ed.r_2(15), composerImpl)
        LayoutNodes.set(currentLocationDotSize, ed.r_2(16), composerImpl)
        // `endNode` closes the node opened at 472/474, and `endReplaceGroup` closes the group
        // started at 465.
        composerImpl.endNode()
        composerImpl.endReplaceGroup()
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(ed.d0_2(
                cameraPositionState,
                mapId,
                markerZIndex,
                markerLatLng,
                markerAlpha,
                markerGoogleMapId,
                mapType,
                markerSizePx,
                highlightedLatLng,
                contentPadding,
                onMapClick,
                markerId,
                showCurrentLocationDot,
                currentLocationDotSize,
                buttonContainerColor,
                buttonContainerHighlightedColor,
                buttonLabel,
                buttonBorderColor,
                dotColor,
                dotStroke,
                changed,
                changed1,
            ))
        }
    }

    @JvmStatic
    fun ErrorContent(data: BiometricActivationError, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(2056665223)
        // Only `data` is tracked. Bits 1–2 become 4 when it differs and 2 when it matches, unless
        // the caller already filled them.
        val mask = if (changed and 6 == 0) {
            (if (composerImpl.changed(data)) 4 else 2) or changed
        } else {
            changed
        }
        // `mask and 3 == 2` means `data` reported "same" and the force bit is clear, so the body
        // is skipped while the composer is skipping.
        if (mask and 3 == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Every optional argument is left at its default. `data` reaches the output only
            // through the content lambda built by `Co.U_2(data, 28)`.
            k0.l2_2.b(
                null,
                null,
                wr.o_2.a,
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                C0.g_2.d(534523717, Co.U_2(data, 28), composerImpl),
                composerImpl,
                384,
                12582912,
                131067,
            )
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(qp.c_2(changed, 4, data))
        }
    }

    @JvmStatic
    fun InfoCard(
        data: BiometricActivationOffer,
        periodIcon: Function0<Unit>?,
        modifier: Function0<Unit>?,
        composer: Composer?,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1017819787)
        // Three slots are tracked: `data` (bits 1–3), `periodIcon` (bits 4–6) and `modifier` (bits
        // 7–9).
        var mask = if (changed and 6 == 0) {
            (if (composerImpl.changed(data)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            mask = mask or (if (composerImpl.changedInstance(periodIcon)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            mask = mask or (if (composerImpl.changedInstance(modifier)) 256 else 128)
        }
        // `0x93` keeps bit 0 and the middle bit of each slot; 146 = 2 + 16 + 128, meaning all
        // three arguments matched.
        if (mask and 0x93 == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val companion = Modifier
            // The background is applied before `fillMaxSize`. The four values passed to `a_2.n`
            // come from `M3_2.d`, with the same field `e` used for both start and end.
            val background = androidx.compose.foundation.a_2.b(companion, app.screens2.M3_2.c(composerImpl).b(), M0.H_2.a)
                .then(Modifier.fillMaxSize())
            val startPadding = app.screens2.M3_2.d(composerImpl).e
            val endPadding = app.screens2.M3_2.d(composerImpl).e
            val padded = androidx.compose.foundation.layout.a_2.n(
                background,
                startPadding,
                app.screens2.M3_2.d(composerImpl).i,
                endPadding,
                app.screens2.M3_2.d(composerImpl).f,
            )
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = LayoutNodes.constructor()
            val skippableContent = LayoutNodes.materializerOf(padded)
            // A non-`Applier` composer throws here, before any node is opened.
            if (composerImpl.applier !is Applier) {
                LayoutNodes.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
            LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
            val setCompositeKeyHash = LayoutNodes.setKeyHash()
            // The key hash is written when the node is new, or when the remembered hash differs
            // from the current `compoundKeyHash`.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                LayoutOutlines.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            LayoutOutlines.materializeContent(0, skippableContent, LayoutNodes.updater(composerImpl), composerImpl, 2058660585)
            val columnScope = a0.y_2.a
            val title = data.title
            // The title and then the description are placed with a fixed gap between them (field
            // `e`). The spacer at 636 takes a `1.0f` weight from the column scope, which separates
            // the text from the two buttons.
            qa.q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, app.screens2.M3_2.g(composerImpl).g(), title, null, null, null,
                null, composerImpl, null, null, false)
            G4_2.r(androidx.compose.foundation.layout.d_2.e(companion, app.screens2.M3_2.d(composerImpl).e), composerImpl)
            qa.q3_2.a(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, app.screens2.M3_2.g(composerImpl).b(), data.description, null,
                null, null, null, composerImpl, null, null, false)
            G4_2.r(columnScope.b(companion, 1.0f, true), composerImpl)
            // The first button's text comes from a string resource. Its action is the `modifier`
            // callback, and `(mask shr 3) and 0x70` moves that callback's slot from bits 7–9 down
            // to 4–6; for example, 256 shr 3 = 32.
            val buttonText = app.screens2.G_2.i(composerImpl, 2131889696)
            app.screens2.Q2_2.k((mask shr 3) and 0x70, 56, columnScope.a(companion), null, buttonText, modifier, composerImpl,
                false, false)
            // The second button shows `skipButtonText` and runs `periodIcon`, whose slot is
            // already at bits 4–6, so `mask and 0x70` passes it unchanged.
            app.screens2.Q2_2.s(
                mask and 0x70,
                56,
                androidx.compose.foundation.layout.a_2.o(columnScope.a(companion), 0.0f, app.screens2.M3_2.d(composerImpl).d,
                    0.0f, 0.0f, 13),
                null,
                data.skipButtonText,
                periodIcon,
                composerImpl,
                false,
                false,
            )
            // Closes the groups and the node opened from 605 to 620, in one call.
            LayoutOutlines.endGroups(composerImpl, false, true, false, false)
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(k6.c_2(data, periodIcon, modifier, changed, 29))
        }
    }
}
