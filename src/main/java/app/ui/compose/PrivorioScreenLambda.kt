/*
 * Renders one of eight composable bodies from a single two-argument lambda object, chosen by the
 * kind field: kinds 0 to 6 plus a fallback branch. The four constructor values are untyped, and
 * each branch casts them to the types it needs, so the same field means different things from kind
 * to kind. Every branch first checks the changed flags and skips when the composer allows it. It
 * then builds modifiers and callbacks, caching each in the composer's remembered slots inside
 * keyed groups, and emits child composables or inlined layout nodes. Kinds 1, 2 and 6 and the
 * fallback read a value from the layout scope before composing and call onBack when that value
 * differs afterwards.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import android.graphics.ColorFilter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.actions.MappingLambda
import app.authmode.AuthModeConstraints
import app.callbacks.CallbackLambda
import app.common.CaseLambda
import widgets.Spacers
import app.components.VideoPlayers
import app.components.PrivorioSections
import app.controls.LabeledSwitches
import app.design.DesignButtons
import app.design.DesignIndicators
import app.design.DesignPainters
import app.design.DesignStrings
import app.design.DesignText
import app.design.DesignTheme
import app.errors.ErrorViews
import app.events.EventLambda
import app.intro.IntroConstraints
import app.actions.ListLambda
import app.pelvilio.StateSetterLambda
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.Spacing
import theme.SpacingLocals
import theme.TypographyLocals
import app.viewmodel7.PrivorioSettingsUiState
import app.privorio.authmode.PrivorioAuthModeUiState
import app.privorio.settings.DialogTriggerItem
import app.privorio.settings.ReferenceConstraints
import app.privorio.settings.SettingsConstraints
import app.privorio.ui.StateUpdateAction
import app.privorio.ui.PrivorioSettingsContent
import com.google.android.gms.internal.measurement.J0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import outline.LayoutOutlines
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import components.Strings
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.R

/**
 * Holds four untyped inputs and a kind selector, and implements the two-parameter function
 * (composer, changed flags) that Compose calls to compose the body. How each field is read depends
 * on kind. scope is cast to ContentStyle in kind 0, to C1.r_2 in kinds 1, 2 and 6 and the
 * fallback, and to other types in kinds 3 to 5. onBack is the callback fired after composition in
 * kinds 1, 2 and 6 and the fallback, but carries data in kinds 0, 3, 4 and 5. A value of the wrong
 * type for the chosen kind fails at its cast.
 */
class PrivorioScreenLambda(
    @JvmField val scope: Any?,
    @JvmField val onBack: Any?,
    @JvmField val uiState: Any?,
    @JvmField val onAction: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    // Each kind renders a different composable body.
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // Shared empty modifier chain that each element extends on its own. Modifier chains are
        // immutable, so reusing it for siblings carries nothing from one element to another.
        val baseModifier = Modifier
        // Sentinel that rememberedValue returns for a slot that has never been written. Each
        // remember block below compares against it by identity to decide whether to build and
        // store its value.
        val empty = Composer.Empty
        // Any kind outside 0 to 6, including negative values, falls to the auth-mode fallback
        // branch.
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Bit mask 0xb over the changed flags: a result of 2 means the input was reported
                // unchanged and no recomposition was forced. If the composer is also skipping, the
                // whole group is skipped and the previous output kept. The same guard opens kinds
                // 1, 2, 3 and 6 and the fallback; kinds 4 and 5 mask with 3 instead.
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // Provider obtained for the ContentStyle held in scope. It is then invoked with
                // onBack, the wrapped content and 48 as its changed flags.
                val provider = ContentStyles.contentProvider(scope as ContentStyle, composer)
                val modifier = uiState as Modifier
                // The three-argument content comes through onAction. It is paired with the
                // modifier from uiState in StyledContentLambda, and composableLambda turns that
                // into a restartable, tracked composable under a fixed key.
                val content = onAction as (Any?, Any?, Any?) -> Any?
                val styledContent = composableLambda(composer, 599927538, true, StyledContentLambda(modifier, content, 0))
                provider.invoke(onBack as j1.D_2, styledContent, composer, 48)
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // Settings screen: scope is the layout scope, and three references taken in order
                // place the list, the info section and the footer.
                val layoutScope = scope as C1.r_2
                // Read before the call to d(), so that the check at the end of this branch
                // compares against the value from before composition started.
                val helpersHash = layoutScope.b
                layoutScope.d()
                val impl = composer as Composer
                // Outer group for the whole settings body; it is closed just before the helper
                // check at the end of the branch.
                impl.startReplaceableGroup(252239849)
                val refs = layoutScope.c().e as C1.r_2
                val listRef = refs.b()
                val infoRef = refs.b()
                val footerRef = refs.b()
                impl.startReplaceableGroup(1956845)
                // uiState carries the settings model and onAction the one-argument action sink.
                // Both are captured by every row lambda and by both confirm callbacks.
                val settingsState = uiState as PrivorioSettingsUiState
                // Four rows are always present, built as PrivorioSettingsContent with indexes 0 to
                // 3 under distinct keys. The list is mutable because up to two dialog rows are
                // appended next.
                val onSettingsAction = onAction as (Any?) -> Any?
                val items = mutableListOf<(Any?, Any?) -> Any?>(
                    composableLambda(impl, -171203235, true, PrivorioSettingsContent(settingsState, onSettingsAction, 0)),
                    composableLambda(impl, 780628604, true, PrivorioSettingsContent(settingsState, onSettingsAction, 1)),
                    composableLambda(impl, 1732460443, true, PrivorioSettingsContent(settingsState, onSettingsAction, 2)),
                    composableLambda(impl, -1610675014, true, PrivorioSettingsContent(settingsState, onSettingsAction, 3))
                )
                // Group around the first optional row. It is opened and closed whether or not the
                // flag is set, so the group sequence stays the same in both states.
                impl.startReplaceableGroup(-35379504)
                val authorizationOn = settingsState.privorioAuthorizationOn
                // Structural equality means a state write only notifies readers when the Boolean
                // actually changes, so setting false on a false state recomposes nothing.
                val policy = structuralEqualityPolicy()
                if (authorizationOn) {
                    impl.startReplaceableGroup(1312674860)
                    // Visibility of the first confirmation dialog. It is created once as false and
                    // then kept across recompositions while this group stays at the same position.
                    var dialogState = impl.rememberedValue()
                    if (dialogState === empty) {
                        dialogState = mutableStateOf(false, policy)
                        impl.updateRememberedValue(dialogState)
                    }
                    val visible = dialogState as MutableState
                    impl.endReplaceGroup()
                    // The trigger row receives the visibility state. With the flag on, the list
                    // grows from four rows to five here and to six after the second block; with
                    // the flag off it stays at four.
                    items.add(composableLambda(impl, 1196137849, true, DialogTriggerItem(visible, 0)))
                    // Reading visible.value subscribes this scope, so flipping the state
                    // recomposes it and shows or removes the dialog.
                    if (visible.value as Boolean) {
                        impl.startReplaceableGroup(1312705586)
                        var dismiss = impl.rememberedValue()
                        if (dismiss === empty) {
                            // Dismiss captures only the remembered state, whose identity does not
                            // change, so it is remembered without keys.
                            dismiss = StateSetterLambda(visible, 10)
                            impl.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as () -> Any?
                        impl.endReplaceGroup()
                        impl.startReplaceableGroup(1312708343)
                        // Confirm captures the action sink and the settings model, so it is
                        // rebuilt when either changes. The non-short-circuit or makes both changed
                        // calls run every time, which keeps the composer's slot positions aligned.
                        val inputsChanged = impl.changed(onSettingsAction) or impl.changedInstance(settingsState)
                        var confirm = impl.rememberedValue()
                        if (inputsChanged || confirm === empty) {
                            confirm = StateUpdateAction(visible, onSettingsAction, settingsState, 0)
                            impl.updateRememberedValue(confirm)
                        }
                        val onConfirm = confirm as () -> Any?
                        impl.endReplaceGroup()
                        // The dialog is emitted only while visible is true. onDismiss and
                        // onConfirm follow four fixed integer arguments, and 24576 is the
                        // changed-flags value.
                        PrivorioSections.confirmationDialog(2131888364, 2131888362, 2131888361, 2131888363, onDismiss, onConfirm, impl, 24576)
                    }
                }
                impl.endReplaceGroup()
                // Second optional block, same as the first but with its own group keys: trigger
                // index 1, dismiss index 11 and confirm index 1. The two dialogs therefore hold
                // separate visibility states even though both depend on the same flag.
                impl.startReplaceableGroup(-35337240)
                if (settingsState.privorioAuthorizationOn) {
                    impl.startReplaceableGroup(1312717196)
                    var dialogState = impl.rememberedValue()
                    if (dialogState === empty) {
                        dialogState = mutableStateOf(false, policy)
                        impl.updateRememberedValue(dialogState)
                    }
                    val visible = dialogState as MutableState
                    impl.endReplaceGroup()
                    items.add(composableLambda(impl, -839591952, true, DialogTriggerItem(visible, 1)))
                    if (visible.value as Boolean) {
                        impl.startReplaceableGroup(1312746547)
                        var dismiss = impl.rememberedValue()
                        if (dismiss === empty) {
                            dismiss = StateSetterLambda(visible, 11)
                            impl.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as () -> Any?
                        impl.endReplaceGroup()
                        impl.startReplaceableGroup(1312749336)
                        val inputsChanged = impl.changed(onSettingsAction) or impl.changedInstance(settingsState)
                        var confirm = impl.rememberedValue()
                        if (inputsChanged || confirm === empty) {
                            confirm = StateUpdateAction(visible, onSettingsAction, settingsState, 1)
                            impl.updateRememberedValue(confirm)
                        }
                        val onConfirm = confirm as () -> Any?
                        impl.endReplaceGroup()
                        PrivorioSections.confirmationDialog(2131888390, 2131888388, 2131888387, 2131888389, onDismiss, onConfirm, impl, 24576)
                    }
                }
                impl.endReplaceGroup()
                val itemList = Yt.t_2.v0(items)
                impl.endReplaceGroup()
                val fullWidth = baseModifier.fillMaxWidth()
                impl.startReplaceableGroup(839426729)
                // The list's constraint block comes from a shared SettingsConstraints value and
                // captures nothing, so it is stored once without keys.
                var listConstraints = impl.rememberedValue()
                if (listConstraints === empty) {
                    listConstraints = SettingsConstraints.list
                    impl.updateRememberedValue(listConstraints)
                }
                val constrainList = listConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                val listModifier = C1.r_2.a(fullWidth, listRef, constrainList)
                impl.startReplaceableGroup(839430664)
                // changedInstance compares by reference, so CaseLambda is rebuilt whenever a
                // different list object arrives, even one with equal contents.
                val listChanged = impl.changedInstance(itemList)
                var listContent = impl.rememberedValue()
                if (listChanged || listContent === empty) {
                    listContent = CaseLambda(itemList, 2)
                    impl.updateRememberedValue(listContent)
                }
                val content = listContent as (Any?) -> Any?
                impl.endReplaceGroup()
                b0.i_2.a(listModifier, null, null, false, null, null, null, false, content, impl, 0, 254)
                impl.startReplaceableGroup(839439281)
                // The info constraints capture footerRef, so they are rebuilt when that reference
                // changes.
                val footerChanged = impl.changed(footerRef)
                var infoConstraints = impl.rememberedValue()
                if (footerChanged || infoConstraints === empty) {
                    infoConstraints = ReferenceConstraints(footerRef, 0)
                    impl.updateRememberedValue(infoConstraints)
                }
                val constrainInfo = infoConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                val infoModifier = C1.r_2.a(baseModifier, infoRef, constrainInfo)
                val spacingLocal = SpacingLocals.LocalSpacing
                // LocalSpacing is consumed twice, once for the top padding and once for the
                // bottom; both reads see the same provided Spacing value.
                PrivorioSections.infoSection(
                    infoModifier.padding(top = (impl.consume(spacingLocal) as Spacing).sectionTop, bottom = (impl.consume(spacingLocal) as Spacing).sectionBottom),
                    onSettingsAction, impl, 0
                )
                impl.startReplaceableGroup(839449841)
                var footerConstraints = impl.rememberedValue()
                if (footerConstraints === empty) {
                    footerConstraints = SettingsConstraints.footer
                    impl.updateRememberedValue(footerConstraints)
                }
                val constrainFooter = footerConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                // Footer padding uses footerBottom. Like the list's, the footer's constraint block
                // is shared and remembered without keys.
                PrivorioSections.footerSection(
                    C1.r_2.a(baseModifier, footerRef, constrainFooter).padding(bottom = (impl.consume(spacingLocal) as Spacing).footerBottom),
                    onSettingsAction, impl, 0
                )
                impl.endReplaceGroup()
                // Re-measure when the constraint helpers changed during composition.
                if (layoutScope.b != helpersHash) {
                    (onBack as () -> Any?).invoke()
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // Intro screen: five references are taken in order for the background, player,
                // logo, title and buttons.
                val layoutScope = scope as C1.r_2
                val helpersHash = layoutScope.b
                layoutScope.d()
                val impl = composer as Composer
                impl.startReplaceGroup(1492028429)
                val refs = layoutScope.c().e as C1.r_2
                val backgroundRef = refs.b()
                val playerRef = refs.b()
                val logoRef = refs.b()
                val titleRef = refs.b()
                val buttonsRef = refs.b()
                // The background painter is drawn with the scale value in cropScale, over a
                // modifier that fills the whole space.
                val backgroundPainter = DesignPainters.painter(impl, 2131231223)
                val cropScale = Z0.i_2.a
                impl.startReplaceGroup(879431974)
                var backgroundConstraints = impl.rememberedValue()
                if (backgroundConstraints === empty) {
                    backgroundConstraints = IntroConstraints.background
                    impl.updateRememberedValue(backgroundConstraints)
                }
                val constrainBackground = backgroundConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                val backgroundModifier = C1.r_2.a(baseModifier, backgroundRef, constrainBackground)
                val fillMaxSize = Modifier.fillMaxSize()
                ra.j7_2.a(backgroundPainter, null, backgroundModifier.then(fillMaxSize), null, cropScale, 0.0f, null, impl, 24624, 104)
                impl.startReplaceGroup(879444210)
                var playerConstraints = impl.rememberedValue()
                if (playerConstraints === empty) {
                    playerConstraints = IntroConstraints.player
                    impl.updateRememberedValue(playerConstraints)
                }
                val constrainPlayer = playerConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                // The video player is constrained by playerRef and tagged "intro_player". Its
                // modifier starts from fillMaxSize rather than from the empty chain.
                VideoPlayers.videoPlayer(6, 0, C1.r_2.a(fillMaxSize, playerRef, constrainPlayer), "intro_player", impl)
                val logoPainter = DesignPainters.painter(impl, 2131231225)
                val fitScale = Z0.i_2.d
                val tintColor = M0.s_2.f
                val filter: ColorFilter
                // On API 29 and newer the color filter is built through a separate call. On older
                // versions a PorterDuffColorFilter is built from the converted ARGB int and mode.
                // Both branches use the same tint color and the value 5, and the filter, the color
                // and 5 are then bundled into tint.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = M0.m_2.a.a(tintColor, 5)
                } else {
                    val argb = M0.H_2.A(tintColor)
                    val mode = M0.H_2.C(5)
                    filter = PorterDuffColorFilter(argb, mode)
                }
                val tint = M0.l_2(tintColor, 5, filter)
                // The logo's width is half of the available width.
                val logoSize = androidx.compose.foundation.layout.d_2.t(
                    baseModifier.fillMaxWidth(0.5f)
                )
                impl.startReplaceGroup(879462762)
                var logoConstraints = impl.rememberedValue()
                if (logoConstraints === empty) {
                    logoConstraints = IntroConstraints.logo
                    impl.updateRememberedValue(logoConstraints)
                }
                val constrainLogo = logoConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                ra.j7_2.a(
                    logoPainter, null,
                    C1.r_2.a(logoSize, logoRef, constrainLogo).padding(start = DesignTheme.dimensions(impl).medium, top = DesignTheme.dimensions(impl).large),
                    null, fitScale, 0.0f, tint, impl, 1597488, 40
                )
                val title = DesignStrings.string(impl, 2131887047)
                val titleStyle = DesignTheme.typography(impl).headline()
                impl.startReplaceGroup(879480694)
                // The title constraints capture logoRef, so they are rebuilt when that reference
                // changes.
                val logoChanged = impl.changed(logoRef)
                var titleConstraints = impl.rememberedValue()
                if (logoChanged || titleConstraints === empty) {
                    titleConstraints = ReferenceConstraints(logoRef, 1)
                    impl.updateRememberedValue(titleConstraints)
                }
                val constrainTitle = titleConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                // The title text uses the same tint color as the logo, with full width and medium
                // padding at start, top and end.
                DesignText.text(
                    0, 0, 3072, 0, 64496, tintColor, 0L, 0L, 0L,
                    C1.r_2.a(baseModifier, titleRef, constrainTitle).fillMaxWidth().padding(start = DesignTheme.dimensions(impl).medium, top = DesignTheme.dimensions(impl).medium, end = DesignTheme.dimensions(impl).medium),
                    titleStyle, title, null, null, null, null, impl, u1.i_2(5), null, false
                )
                impl.startReplaceGroup(879495483)
                var buttonsConstraints = impl.rememberedValue()
                if (buttonsConstraints === empty) {
                    buttonsConstraints = IntroConstraints.buttons
                    impl.updateRememberedValue(buttonsConstraints)
                }
                val constrainButtons = buttonsConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                val buttonsModifier = C1.r_2.a(baseModifier, buttonsRef, constrainButtons)
                // Column node for the buttons. The inlined node code that follows must open and
                // close its groups in this exact order for the composer's slot table to stay
                // consistent.
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                // The compound key hash and composition-local map are captured before the node is
                // started, then written into the node below.
                val compoundHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = LayoutNodes.constructor()
                val columnContent = LayoutNodes.materializerOf(buttonsModifier)
                // Inlined layout node: create or reuse it, then set policy, locals and hash.
                if (impl.applier !is Applier) {
                    LayoutNodes.invalidApplier()
                }
                impl.startReusableNode()
                // A new node is created only during insertion; on recomposition the existing node
                // is reused in place.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), impl)
                LayoutNodes.set(localMap, LayoutNodes.setLocals(), impl)
                val setHash = LayoutNodes.setKeyHash()
                // The key hash is written only when the node is new or the stored hash differs,
                // which avoids a write on every recomposition.
                if (impl.inserting || impl.rememberedValue() != compoundHash) {
                    LayoutOutlines.updateKeyHash(compoundHash, impl, compoundHash, setHash)
                }
                LayoutOutlines.materializeContent(0, columnContent, LayoutNodes.updater(impl), impl, 2058660585)
                // In this kind uiState is the primary button's click handler and onAction the
                // secondary button's.
                DesignButtons.primaryButton(0, 60, null, null, DesignStrings.string(impl, 2131887046), uiState as () -> Any?, impl, false, false)
                DesignButtons.secondaryButton(
                    0, 60, null, null,
                    Ax.r_2.i(baseModifier, DesignTheme.dimensions(impl).small, impl, 2131887009, impl),
                    onAction as () -> Any?, impl, false, false
                )
                J0_2.s(baseModifier, DesignTheme.dimensions(impl).large, impl, false, true)
                U4.r_2.u(impl, false, false, false)
                if (layoutScope.b != helpersHash) {
                    (onBack as () -> Any?).invoke()
                }
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // Here onBack is the animation spec, scope is the transition, and uiState is the
                // value this body represents.
                val spec = onBack as V.D_2
                val specFactory = U.c_2(spec, 1)
                val impl = composer as Composer
                impl.startReplaceableGroup(-1338768149)
                val converter = V.o0.a
                impl.startReplaceableGroup(-142660079)
                val transition = scope as V.k0_2
                val current = transition.b()
                impl.startReplaceableGroup(-438678252)
                // Alpha is 1 when the state held in current equals uiState and 0 otherwise, and
                // target follows the same rule. For example, during a change from A to B with
                // uiState B, this body's pair is 0 then 1, while the body for A gets 1 then 0.
                val initialAlpha = if (current == uiState) 1.0f else 0.0f
                impl.endReplaceGroup()
                val target = transition.c.value
                impl.startReplaceableGroup(-438678252)
                val targetAlpha = if (target == uiState) 1.0f else 0.0f
                impl.endReplaceGroup()
                val alpha = V.f_2.o(
                    transition, initialAlpha, targetAlpha,
                    specFactory.invoke(transition.c(), impl, 0) as V.D_2, converter, impl
                )
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                impl.startReplaceableGroup(-928915735)
                // The layer block captures alpha and is rebuilt whenever alpha changes.
                val alphaChanged = impl.changed(alpha)
                var layerBlock = impl.rememberedValue()
                if (alphaChanged || layerBlock === empty) {
                    layerBlock = U.z_2(alpha, 0)
                    impl.updateRememberedValue(layerBlock)
                }
                val graphicsBlock = layerBlock as (Any?) -> Any?
                impl.endReplaceGroup()
                val layerModifier = androidx.compose.ui.graphics.a_2.a(baseModifier, graphicsBlock)
                impl.startReplaceableGroup(733328855)
                // A box node wraps the content with the layer modifier, using the same inlined
                // create-or-reuse sequence as the column in kind 2.
                val measurePolicy = LayoutNodes.box(Alignment.TopStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = LayoutNodes.constructor()
                val boxContent = LayoutNodes.materializerOf(layerModifier)
                if (impl.applier !is Applier) {
                    LayoutNodes.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), impl)
                LayoutNodes.set(localMap, LayoutNodes.setLocals(), impl)
                val setHash = LayoutNodes.setKeyHash()
                if (impl.inserting || impl.rememberedValue() != compoundHash) {
                    LayoutOutlines.updateKeyHash(compoundHash, impl, compoundHash, setHash)
                }
                LayoutOutlines.materializeContent(0, boxContent, LayoutNodes.updater(impl), impl, 2058660585)
                (onAction as (Any?, Any?, Any?) -> Any?).invoke(uiState, impl, 0)
                LayoutOutlines.endGroups(impl, false, true, false, false)
            }
            4 -> {
                val composer = composerArg as Composer
                // Here skipping depends only on the low two flag bits being equal to 2.
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // Picker body: scope is the picker state. Its start and end values, displayed
                // month and mode are passed on together with two remembered callbacks and with
                // onBack, uiState and onAction, each cast to the type the callee expects.
                val pickerState = scope as s0.O0_2
                val startDate = pickerState.c()
                val endDate = pickerState.b()
                val displayedMonth = (pickerState.d.value as s0.U_2).e
                val displayMode = pickerState.a()
                val impl = composer as Composer
                impl.startReplaceableGroup(-1467496213)
                // Both callbacks capture pickerState and are rebuilt when it changes. Each has its
                // own group, so changed() runs once per group.
                val stateChanged = impl.changed(pickerState)
                var rangeCallback = impl.rememberedValue()
                if (stateChanged || rangeCallback === empty) {
                    rangeCallback = s0.A0_2(pickerState, 2)
                    impl.updateRememberedValue(rangeCallback)
                }
                val onRangeChange = rangeCallback as (Any?, Any?) -> Any?
                impl.endReplaceGroup()
                impl.startReplaceableGroup(-1467495707)
                val stateChangedAgain = impl.changed(pickerState)
                var monthCallback = impl.rememberedValue()
                if (stateChangedAgain || monthCallback === empty) {
                    monthCallback = s0.B0_2(pickerState, 1)
                    impl.updateRememberedValue(monthCallback)
                }
                val onMonthChange = monthCallback as (Any?) -> Any?
                impl.endReplaceGroup()
                s0.N0_2.d(
                    startDate, endDate, displayedMonth, displayMode, onRangeChange, onMonthChange,
                    onBack as s0.S_2, pickerState.a, uiState as s0.q0_2, pickerState.b, onAction as s0.o0, impl, 0, 0
                )
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // onBack holds the month value. Its e field is formatted using the formatter from
                // scope, the current locale and the formatter's cache.
                val dateMillis = (onBack as s0.U_2).e
                val locale = s0.i1_2.r(composer)
                val formatter = scope as s0.q0_2
                val cache = formatter.d
                val formatted = s0.i1_2.u(dateMillis, formatter.a, locale, cache)
                // A null result from formatting shows "-" instead.
                val label = formatted ?: "-"
                val modifier = baseModifier.padding(s0.N0_2.a).clickable(onClick = s0.Z_2.k)
                val impl = composer as Composer
                impl.startReplaceableGroup(413139989)
                val descriptions = uiState as List<*>
                // The semantics block captures the descriptions list and is rebuilt when a
                // different list instance arrives.
                val listChanged = impl.changedInstance(descriptions)
                var semantics = impl.rememberedValue()
                if (listChanged || semantics === empty) {
                    semantics = ListLambda(23, descriptions)
                    impl.updateRememberedValue(semantics)
                }
                val semanticsBlock = semantics as (Any?) -> Any?
                impl.endReplaceGroup()
                s0.r2_2.b(
                    label, h1.m_2.a(modifier, false, semanticsBlock), (onAction as s0.o0).e, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131064
                )
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // Five marker references are created up front. The loop below uses each index, 0
                // to 4, to look up bounds and a label.
                val layoutScope = scope as C1.r_2
                val helpersHash = layoutScope.b
                layoutScope.d()
                val impl = composer as Composer
                impl.startReplaceableGroup(-2087079738)
                val refFactory = layoutScope.c().e as C1.r_2
                val markerRefs = listOf(refFactory.b(), refFactory.b(), refFactory.b(), refFactory.b(), refFactory.b())
                impl.startReplaceableGroup(2010887898)
                // Each iteration opens the same group keys in sequence, so remembered constraint
                // blocks are matched to markers by iteration order. Changing the count or order of
                // refs shifts which stored block each marker gets.
                markerRefs.forEachIndexed { index, ref ->
                    val bounds = Yt.t_2.O(index, Yt.t_2.J(uiState as E0.v_2)) as L0.c_2?
                    impl.startReplaceableGroup(39290741)
                    val boundsChanged = impl.changed(bounds)
                    var markerConstraints = impl.rememberedValue()
                    // The marker constraints capture bounds, which may be null, and are rebuilt
                    // when the bounds change.
                    if (boundsChanged || markerConstraints === empty) {
                        markerConstraints = CaseLambda(bounds, 12)
                        impl.updateRememberedValue(markerConstraints)
                    }
                    val constrainMarker = markerConstraints as (Any?) -> Any?
                    impl.endReplaceGroup()
                    // Each marker is a 1 by 4 dp rectangle filled with the accent color.
                    val markerModifier = C1.r_2.a(baseModifier, ref, constrainMarker).size(1.dp, 4.dp)
                    val colorsLocal = ColorLocals.LocalColors
                    a0.r_2.a(
                        markerModifier.background((impl.consume(colorsLocal) as AppColors).accent(), RectangleShape),
                        impl, 0
                    )
                    // A missing label for this index yields an empty string, so the text still
                    // renders.
                    val label = Yt.t_2.O(index, onAction as List<*>) as String? ?: ""
                    val captionStyle = (impl.consume(TypographyLocals.LocalTypography) as AppTypography).caption()
                    val labelColor = (impl.consume(colorsLocal) as AppColors).accent()
                    val labelRef = layoutScope.b()
                    impl.startReplaceableGroup(39308953)
                    // The label constraints capture the marker reference and are rebuilt when it
                    // changes.
                    val refChanged = impl.changed(ref)
                    var labelConstraints = impl.rememberedValue()
                    if (refChanged || labelConstraints === empty) {
                        labelConstraints = ReferenceConstraints(ref, 14)
                        impl.updateRememberedValue(labelConstraints)
                    }
                    val constrainLabel = labelConstraints as (Any?) -> Any?
                    impl.endReplaceGroup()
                    DesignText.text(
                        0, 0, 0, 0, 65520, labelColor, 0L, 0L, 0L, C1.r_2.a(baseModifier, labelRef, constrainLabel),
                        captionStyle, label, null, null, null, null, impl, null, null, false
                    )
                }
                // Closes the loop's group and then the outer group, in reverse order of opening,
                // before the helper check.
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                if (layoutScope.b != helpersHash) {
                    (onBack as () -> Any?).invoke()
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) == 2) {
                    val skipper = composer as Composer
                    if (skipper.skipping) {
                        skipper.skipToGroupEnd()
                        return Unit
                    }
                }
                // Auth-mode screen: two references place the content column and the save button.
                val layoutScope = scope as C1.r_2
                val helpersHash = layoutScope.b
                layoutScope.d()
                val impl = composer as Composer
                impl.startReplaceableGroup(1321043244)
                val refFactory = layoutScope.c().e as C1.r_2
                val contentRef = refFactory.b()
                val saveRef = refFactory.b()
                val fullWidth = baseModifier.fillMaxWidth()
                impl.startReplaceableGroup(1012447659)
                var contentConstraints = impl.rememberedValue()
                if (contentConstraints === empty) {
                    contentConstraints = AuthModeConstraints.content
                    impl.updateRememberedValue(contentConstraints)
                }
                val constrainContent = contentConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                val contentModifier = C1.r_2.a(fullWidth, contentRef, constrainContent)
                // The column holds a 24 dp spacer, the title, a 22 dp spacer, the description,
                // then a row with the switch, and below it the loading or error view.
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val nodeFactory = LayoutNodes.constructor()
                val columnContent = LayoutNodes.materializerOf(contentModifier)
                // The applier check is computed once and reused for the row node, as are the node
                // factory and the three setters.
                val validApplier = impl.applier is Applier
                if (!validApplier) {
                    LayoutNodes.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = LayoutNodes.setMeasurePolicy()
                LayoutNodes.set(columnPolicy, setMeasurePolicy, impl)
                val setLocals = LayoutNodes.setLocals()
                LayoutNodes.set(columnLocals, setLocals, impl)
                val setHash = LayoutNodes.setKeyHash()
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    LayoutOutlines.updateKeyHash(columnHash, impl, columnHash, setHash)
                }
                LayoutOutlines.materializeContent(0, columnContent, LayoutNodes.updater(impl), impl, 2058660585)
                Spacers.space(baseModifier.height(24.dp), impl)
                // Test tags let UI tests find the title, description, switch and save button.
                val titleModifier = baseModifier.testTag("privorio_auth_mode_title")
                val title = Strings.resource(impl, R.string.privorio_auth_mode_title)
                val typographyLocal = TypographyLocals.LocalTypography
                val titleStyle = (impl.consume(typographyLocal) as AppTypography).title()
                val colorsLocal = ColorLocals.LocalColors
                DesignText.text(
                    0, 0, 384, 0, 65520, (impl.consume(colorsLocal) as AppColors).textPrimary(), 0L, 0L, 0L, titleModifier,
                    titleStyle, title, null, null, null, null, impl, null, null, false
                )
                Spacers.space(baseModifier.height(22.dp), impl)
                val descriptionModifier = baseModifier.testTag("privorio_change_auth_mode_desc")
                val description = Strings.resource(impl, R.string.privorio_change_auth_mode_description)
                val bodyStyle = (impl.consume(typographyLocal) as AppTypography).body()
                DesignText.text(
                    0, 0, 384, 0, 65520, (impl.consume(colorsLocal) as AppColors).textSecondary(), 0L, 0L, 0L, descriptionModifier,
                    bodyStyle, description, null, null, null, null, impl, null, null, false
                )
                val rowModifier = J0_2.g(baseModifier, 16f, impl, baseModifier, 1.0f)
                val startArrangement = a0.m_2.g
                val centerVertically = Alignment.CenterVertically
                impl.startReplaceableGroup(693286680)
                val rowPolicy = LayoutNodes.row(startArrangement, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowContent = LayoutNodes.materializerOf(rowModifier)
                if (!validApplier) {
                    LayoutNodes.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                LayoutNodes.set(rowPolicy, setMeasurePolicy, impl)
                LayoutNodes.set(rowLocals, setLocals, impl)
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    LayoutOutlines.updateKeyHash(rowHash, impl, rowHash, setHash)
                }
                LayoutOutlines.materializeContent(0, rowContent, LayoutNodes.updater(impl), impl, 2058660585)
                val switchLabel = Strings.resource(impl, R.string.privorio_change_auth_mode_switch)
                val switchModifier = baseModifier.testTag("privorio_change_auth_mode_switch")
                // uiState is the auth-mode model, and onAction is the one-argument action sink
                // shared by the toggle, checked-change and save callbacks.
                val authState = uiState as PrivorioAuthModeUiState
                val authEnabled = authState.authEnabled
                // The toggle captures both the action sink and the model, so it is rebuilt when
                // either changes; the non-short-circuit or makes both changed calls run.
                impl.startReplaceableGroup(-1952338161)
                val onAuthAction = onAction as (Any?) -> Any?
                val toggleInputsChanged = impl.changed(onAuthAction) or impl.changedInstance(authState)
                var toggle = impl.rememberedValue()
                if (toggleInputsChanged || toggle === empty) {
                    toggle = EventLambda(onAuthAction, authState, 12)
                    impl.updateRememberedValue(toggle)
                }
                val onToggle = toggle as () -> Any?
                impl.endReplaceGroup()
                impl.startReplaceableGroup(-1952342483)
                // The checked-change callback, like the save callback, captures only the action
                // sink and depends on it alone.
                val actionChanged = impl.changed(onAuthAction)
                var checkedChange = impl.rememberedValue()
                if (actionChanged || checkedChange === empty) {
                    checkedChange = CallbackLambda(2, onAuthAction)
                    impl.updateRememberedValue(checkedChange)
                }
                val onCheckedChange = checkedChange as (Any?) -> Any?
                impl.endReplaceGroup()
                LabeledSwitches.labeledSwitch(switchLabel, authEnabled, onToggle, onCheckedChange, switchModifier, false, impl, 24576)
                // Ends the row before the status view, so the indicator or error sits under the
                // row inside the column.
                LayoutOutlines.endGroups(impl, false, true, false, false)
                // Loading takes precedence over error: with both flags set, only the indicator
                // shows. Each of the three outcomes opens its own keyed group, the last one empty,
                // so switching between them replaces the group instead of reusing slots.
                if (authState.isLoading) {
                    impl.startReplaceableGroup(2013782734)
                    DesignIndicators.loadingIndicator(impl, 0)
                    impl.endReplaceGroup()
                } else if (authState.showError) {
                    impl.startReplaceableGroup(2013860048)
                    ErrorViews.errorView(impl, 0)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceableGroup(2013900410)
                    impl.endReplaceGroup()
                }
                // Closes the column; the save button sits outside it and is placed through
                // saveRef.
                LayoutOutlines.endGroups(impl, false, true, false, false)
                // The save button gets 40 dp of bottom padding and receives the isSaving flag from
                // the model.
                val saveBase = baseModifier.padding(bottom = 40.dp)
                impl.startReplaceableGroup(1012516263)
                var saveConstraints = impl.rememberedValue()
                if (saveConstraints === empty) {
                    saveConstraints = AuthModeConstraints.saveButton
                    impl.updateRememberedValue(saveConstraints)
                }
                val constrainSave = saveConstraints as (Any?) -> Any?
                impl.endReplaceGroup()
                val saveModifier = C1.r_2.a(saveBase, saveRef, constrainSave).testTag("privorio_change_auth_mode_save_cta")
                val saveLabel = Strings.resource(impl, R.string.privorio_change_auth_mode_save)
                impl.startReplaceableGroup(1012510168)
                val saveActionChanged = impl.changed(onAuthAction)
                var save = impl.rememberedValue()
                if (saveActionChanged || save === empty) {
                    save = MappingLambda(1, onAuthAction)
                    impl.updateRememberedValue(save)
                }
                val onSave = save as () -> Any?
                impl.endReplaceGroup()
                DesignButtons.primaryButton(0, 40, saveModifier, null, saveLabel, onSave, impl, authState.isSaving, false)
                impl.endReplaceGroup()
                if (layoutScope.b != helpersHash) {
                    (onBack as () -> Any?).invoke()
                }
            }
        }
        // Branches that finish normally reach this point; skipped branches return Unit earlier.
        return Unit
    }
}
