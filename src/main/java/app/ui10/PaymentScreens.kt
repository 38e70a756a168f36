/*
 * Payment and registration screens drive the Compose runtime by hand. Each function opens a
 * restart group and works out from the caller's changed bits which arguments differ. It then
 * either emits its content or skips, and registers a scope that calls it again with the force bit
 * set. PaymentScreen resolves a ConfirmationDialog view model through Koin, collects its state and
 * remembers its method references. It hands those to UriLaunchEffect and PaymentDialogs.
 * PaymentSummary, PaymentCard, TitleAndMessage and PaymentContent build the layouts, and every
 * start call on the composer must be matched by its end call.
 */
package app.ui10

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import outline.LayoutOutlines
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.configuration.ConfigurationState
import app.configuration.loadingContent
import app.events.DlapEvents
import app.payment.PaymentOptionUiState
import app.payment.cards.BaseAction
import app.payment.content.Constants
import app.payment.content.PaymentSlot
import app.consents.DismissHandler
import app.payment.slots.PaymentActionSlot
import app.screens2.ConfirmationDialog
import app.dispatch5.ProfileText
import app.compose2.ComposeLambda
import app.registration.dialogs.ActionDialogState
import app.registration.ui.FlowStateCollector
import app.theme.AppTypography
import app.theme.ListItemDimensions
import app.theme.ListItemStyle
import app.theme2.TypographyDefaults
import app.alerts.AlertUtil
import app.ui.theme2.Buttons
import app.ui.components.StringResources
import app.ui.components.Texts
import app.textfield.ListItemComponents
import app.ui.modifiers.ResourceModifiers
import app.ui.resources.ResourceStrings
import app.state5.BaseViewModel
import java.net.URI
import kotlin.coroutines.Continuation
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.defaultExtras
import app.ui9.resolveViewModel
import org.koin.compose.currentKoinScope

/**
 * Payment and registration screen composables, written directly against the composer.
 */
object PaymentScreens {
    public const val MAX_WEIGHT: Int = 0

    /**
     * Lays out a full-width column with a primary styled button and a secondary button, each
     * centred horizontally and tagged with its label resource; the two click handlers are the only
     * inputs compared for skipping.
     */
    public fun TitleAndMessage(
            onPrimaryClick: () -> Unit,
            onSecondaryClick: () -> Unit,
            composer: Composer?,
            changed: Int
    ) {
        // The composer is nullable only in the signature; passing null makes this cast throw at
        // once, so callers must always supply the active composer.
        val result = composer as Composer
        // The restart group opened here is closed by endRestartGroup at the end, and every branch
        // in between must leave its own groups balanced.
        result.startRestartGroup(-1429340389)
        // Bits 1-2 of changed are zero when the caller left the first argument's state uncertain;
        // only then is onPrimaryClick compared by identity, storing 4 for a new instance or 2 for
        // the same one.
        var num = if (changed and 6 == 0) {
            (if (result.changedInstance(onPrimaryClick)) 4 else 2) or changed
        } else {
            changed
        }
        // The second argument uses the next three-bit slot: 0x20 when onSecondaryClick is a new
        // instance, 0x10 when it is the same one.
        if (changed and 0x30 == 0) {
            num = num or (if (result.changedInstance(onSecondaryClick)) {
                0x20
            } else {
                0x10
            })
        }
        // Skipping needs bit 0 clear and both arguments unchanged: num = 0x2 or 0x10 gives num and
        // 0x13 == 0x12, so with the composer skipping the else branch runs; a pass requested
        // through updateScope sets bit 0 and forces the body.
        if (num and 0x13 != 0x12 || !result.skipping) {
            val element = Modifier
            val modifier = element.fillMaxWidth(1.0f)
            // Column: measure policy, node creation and content
            result.startReplaceableGroup(-483455358)
            // Top arrangement and start alignment stack the children from the top, with no spacing
            // beyond what each child adds.
            val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, result)
            result.startReplaceableGroup(-1323940314)
            val compoundKeyHash = result.compoundKeyHash
            val currentCompositionLocalScope = result.currentCompositionLocalMap
            val factory = LayoutNodes.constructor()
            val materializer = LayoutNodes.materializerOf(modifier)
            // Node emission needs an Applier; without one, LayoutNodes.invalidApplier is called
            // before any node is started.
            if (result.applier !is Applier<*>) {
                LayoutNodes.invalidApplier()
            }
            result.startNode()
            // On first composition a new layout node is built from the factory; on later passes
            // the node already at this position is reused and only updated.
            if (result.inserting) {
                result.createNode(factory)
            } else {
                result.useNode()
            }
            // The measure policy and composition locals are pushed to the node on every pass,
            // whether it was just created or reused.
            LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), result)
            LayoutNodes.set(currentCompositionLocalScope, LayoutNodes.setLocals(), result)
            val setCompositeKeyHash = LayoutNodes.setKeyHash()
            // The compound key hash is written only when inserting or when the remembered hash
            // differs, so an unchanged node is not written again.
            if (result.inserting || result.rememberedValue() != compoundKeyHash) {
                LayoutOutlines.updateKeyHash(compoundKeyHash, result, compoundKeyHash, setCompositeKeyHash)
            }
            // Content composed from here until the groups are closed becomes children of this
            // column node.
            LayoutOutlines.applyMaterializer(0, materializer, LayoutNodes.updater(result), result, 2058660585)
            val num2 = StringResources.stringResource(result, R.string.notification_review_title)
            val centerHorizontally = Alignment.CenterHorizontally
            // The label and the modifier tag both use notification_review_title, so the tag
            // follows whatever text resource the button shows.
            Buttons.StyledButton(
                (num shl 3) and 0x70,
                56,
                ResourceModifiers.tagged(with(LayoutNodes.columnScope()) { Modifier.align(centerHorizontally) }, R.string.notification_review_title),
                null,
                num2,
                onPrimaryClick,
                result,
                false,
                false
            )
            // The secondary label is built from the spacing read out of ListItemStyle.LocalStyle;
            // that local must hold ListItemDimensions or the cast throws.
            val s = AlertUtil.configureAndCreate(
                element,
                (result.consume(ListItemStyle.LocalStyle) as ListItemDimensions).spacing,
                result,
                R.string.status_title_in_progress,
                result
            )
            Buttons.SecondaryButton(
                num and 0x70,
                56,
                ResourceModifiers.tagged(with(LayoutNodes.columnScope()) { Modifier.align(centerHorizontally) }, R.string.status_title_in_progress),
                null,
                s,
                onSecondaryClick,
                result,
                false,
                false
            )
            // The node and the two replaceable groups opened above stay open while the buttons are
            // composed and are closed here, keeping the composer's group structure balanced.
            LayoutOutlines.endGroups(result, false, true, false, false)
        } else {
            // Skipping leaves the column and both buttons exactly as they were emitted on the last
            // pass.
            result.skipToGroupEnd()
        }
        // endRestartGroup returns a scope only when the body can be recomposed on its own; the
        // lambda calls back with the same arguments and changed or 1, whose bit 0 forces the body
        // to run.
        result.endRestartGroup()?.updateScope { nextComposer, _ ->
            TitleAndMessage(onPrimaryClick, onSecondaryClick, nextComposer, changed or 1)
        }
    }

    /**
     * Shows a padded headline, the payment card, a flexible spacer and a bottom-centred edit
     * button in a full-screen column; pressing the button sends an event to onEvent through a
     * remembered DismissHandler.
     */
    public fun PaymentSummary(
            uiState: PaymentOptionUiState,
            onEvent: (Any) -> Unit,
            composer: Composer?,
            changed: Int
    ) {
        val result = composer as Composer
        result.startRestartGroup(628887973)
        var num = if (changed and 6 == 0) {
            // When bit 3 of changed is set, uiState is compared by identity; otherwise changed
            // compares it with equals, so an equal but new state object still counts as unchanged.
            val stateChanged = if (changed and 8 == 0) {
                result.changed(uiState)
            } else {
                result.changedInstance(uiState)
            }
            (if (stateChanged) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            num = num or (if (result.changedInstance(onEvent)) {
                0x20
            } else {
                0x10
            })
        }
        if (num and 0x13 != 0x12 || !result.skipping) {
            val element = Modifier
            val fillModifier = Modifier.fillMaxSize()
            // Column: measure policy, node creation and content
            result.startReplaceableGroup(-483455358)
            val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, result)
            result.startReplaceableGroup(-1323940314)
            val compoundKeyHash = result.compoundKeyHash
            val currentCompositionLocalScope = result.currentCompositionLocalMap
            val factory = LayoutNodes.constructor()
            // This column fills the whole screen rather than only its width, which gives the
            // weighted spacer below remaining height to take.
            val materializer = LayoutNodes.materializerOf(fillModifier)
            if (result.applier !is Applier<*>) {
                LayoutNodes.invalidApplier()
            }
            result.startNode()
            if (result.inserting) {
                result.createNode(factory)
            } else {
                result.useNode()
            }
            LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), result)
            LayoutNodes.set(currentCompositionLocalScope, LayoutNodes.setLocals(), result)
            val setCompositeKeyHash = LayoutNodes.setKeyHash()
            if (result.inserting || result.rememberedValue() != compoundKeyHash) {
                LayoutOutlines.updateKeyHash(compoundKeyHash, result, compoundKeyHash, setCompositeKeyHash)
            }
            LayoutOutlines.applyMaterializer(0, materializer, LayoutNodes.updater(result), result, 2058660585)
            val num2 = ResourceStrings.stringResource(result, R.string.status_title_verifying)
            // The headline uses the body style of the AppTypography provided under
            // TypographyDefaults.style; any other type there makes the cast fail.
            val typography = (result.consume(TypographyDefaults.style) as AppTypography).body()
            // The same 24 dp serves as the headline's vertical padding and the button's bottom
            // padding, so both sit the same distance from the top and bottom edges.
            val verticalPadding = 24.dp
            val headlineModifier = element
                .padding(horizontal = 16.dp, vertical = verticalPadding)
                .testTag("payment_headline")
            Texts.StyledText(
                0, 0, 0, 0, 65528,
                0L, 0L, 0L, 0L,
                headlineModifier,
                typography,
                num2,
                null, null, null, null,
                result,
                null, null,
                false
            )
            // num and 0xe hands uiState's own comparison bits to PaymentCard, so it can skip
            // without comparing the state again.
            PaymentCard(uiState, result, num and 0xe)
            // inlined weight(1f) argument check
            if (!(1.0f > 0.0)) {
                val message = "invalid weight " + 1.0f + "; must be greater than zero"
                throw IllegalArgumentException(message.toString())
            }
            // A weighted spacer with fill true takes all height left in the column, which pushes
            // the edit button to the bottom of the screen.
            Spacer(with(LayoutNodes.columnScope()) { Modifier.weight(1.0f, true) }, result)
            val bottomPadding = element.padding(bottom = verticalPadding)
            val centerHorizontally = Alignment.CenterHorizontally
            val buttonModifier = bottomPadding
                .then(with(LayoutNodes.columnScope()) { Modifier.align(centerHorizontally) })
                .testTag("edit_payment_cta")
            val s = ResourceStrings.stringResource(result, R.string.notification_edit_button)
            result.startReplaceableGroup(37957837)
            // The handler is rebuilt when onEvent was recorded as a new instance (0x20 in the 0x70
            // slot) or on first composition; a stable 0x10 reuses the stored handler, keeping
            // onEditClick's identity so the button can skip.
            val pop = num and 0x70 == 0x20
            var popUpTo = result.rememberedValue()
            if (pop || popUpTo == Composer.Empty) {
                popUpTo = DismissHandler(26, onEvent)
                result.updateRememberedValue(popUpTo)
            }
            // The remembered value comes back untyped and is cast to a click function, so the
            // stored DismissHandler must be a () -> Unit.
            val onEditClick = popUpTo as () -> Unit
            result.endReplaceableGroup()
            Buttons.StyledButton(
                0,
                56,
                buttonModifier,
                null,
                s,
                onEditClick,
                result,
                false,
                false
            )
            LayoutOutlines.endGroups(result, false, true, false, false)
        } else {
            result.skipToGroupEnd()
        }
        // The callback passes the original changed or 1 rather than num, so every comparison bit
        // is worked out again on the forced pass.
        result.endRestartGroup()?.updateScope { nextComposer, _ ->
            PaymentSummary(uiState, onEvent, nextComposer, changed or 1)
        }
    }

    /**
     * Draws a full-width list item surface 136 dp tall with 16 dp side padding, whose content is a
     * composable lambda built from uiState; uiState is the only input compared for skipping.
     */
    public fun PaymentCard(
        uiState: PaymentOptionUiState,
        composer: Composer?,
        changed: Int
    ) {
        val result = composer as Composer
        result.startRestartGroup(1691731447)
        val num = if (changed and 6 == 0) {
            val stateChanged = if (changed and 8 == 0) {
                result.changed(uiState)
            } else {
                result.changedInstance(uiState)
            }
            (if (stateChanged) 4 else 2) or changed
        } else {
            changed
        }
        // With one argument the skip test reads only bits 0-1: changed 0x2 (state unchanged, not
        // forced) skips, while 0x3 from updateScope or 0x4 for a new state runs the body.
        if (num and 3 == 2 && result.skipping) {
            result.skipToGroupEnd()
        } else {
            ListItemComponents.ListItemSurface(
                Modifier.height(136.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(1.0f),
                null,
                false,
                composableLambda(
                    246939490,
                    BaseAction(uiState, 24),
                    result
                ),
                result,
                3078,
                6
            )
        }
        result.endRestartGroup()?.updateScope { nextComposer, _ ->
            PaymentCard(uiState, nextComposer, changed or 1)
        }
    }

    /**
     * Emits no UI; it hands the flow provided through DlapEvents.local, together with onUri, to a
     * remembered FlowStateCollector block that LaunchedEffect runs.
     */
    public fun UriLaunchEffect(
            onUri: (URI) -> Unit,
            composer: Composer?,
            changed: Int
    ) {
        val result = composer as Composer
        result.startRestartGroup(1204239561)
        val num = if (changed and 6 == 0) {
            (if (result.changedInstance(onUri)) 4 else 2) or changed
        } else {
            changed
        }
        if (num and 3 != 2 || !result.skipping) {
            // An enclosing provider must supply a Flow under DlapEvents.local, or this cast fails.
            val nextRequestUri = result.consume(DlapEvents.local) as Flow<*>
            result.startReplaceableGroup(745317726)
            // The collector is rebuilt when onUri is marked as a new instance (4 in the 0xe slot)
            // or when a different flow instance is provided; otherwise the stored one is reused.
            val remember = (num and 0xe == 4) or result.changedInstance(nextRequestUri)
            var rememberedValue = result.rememberedValue()
            if (remember || rememberedValue == Composer.Empty) {
                rememberedValue = FlowStateCollector(nextRequestUri, null, onUri)
                result.updateRememberedValue(rememberedValue)
            }
            val collector = rememberedValue as Function2<CoroutineScope, Continuation<Unit>, Any?>
            result.endReplaceableGroup()
            // LaunchedEffect is keyed on the flow and the collector, so a new flow or a rebuilt
            // collector cancels the running coroutine and starts another; when neither changes,
            // the coroutine keeps running across recompositions.
            LaunchedEffect(nextRequestUri, collector, result)
        } else {
            result.skipToGroupEnd()
        }
        result.endRestartGroup()?.updateScope { nextComposer, _ ->
            UriLaunchEffect(onUri, nextComposer, changed or 1)
        }
    }

    public fun PaymentScreen(
        composer: Composer?,
        changed: Int
    ) {
        val result = composer as Composer
        result.startRestartGroup(758760799)
        // With no arguments, changed carries only the force bit, so any non-zero value, such as
        // the 1 passed by updateScope, runs the body.
        if (changed != 0 || !result.skipping) {
            result.startReplaceableGroup(-1614864554)
            val viewModelStoreOwner = LocalViewModelStoreOwner.getCurrent(result)
            // A ViewModelStoreOwner is required; without one this throws IllegalStateException
            // before any view model is resolved.
            if (viewModelStoreOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
            }
            val key = defaultExtras(viewModelStoreOwner, result)
            val paramsInterceptor = currentKoinScope(result)
            // The ConfirmationDialog view model is resolved from the owner's store, with the
            // default creation extras and the current Koin scope.
            val viewModel = resolveViewModel(
                ConfirmationDialog::class,
                viewModelStoreOwner.viewModelStore,
                null,
                key,
                null,
                paramsInterceptor,
                null
            )
            result.endReplaceableGroup()
            // The same instance is used as BaseViewModel for binding and as ConfirmationDialog for
            // its state and callbacks, so both casts must hold.
            val baseViewModel = viewModel as BaseViewModel
            ViewModelBinding.bindViewModel(baseViewModel, false, result, 0, 1)
            val screenViewModel = baseViewModel as ConfirmationDialog
            // state.value is read during composition, so each new value emitted by stateFlow
            // recomposes this function.
            val state = collectAsState(screenViewModel.stateFlow, null, result, 0, 1)
            result.startReplaceableGroup(-1298189016)
            // Each callback is a method reference that is remembered and rebuilt only when the
            // view model instance changes, so PaymentDialogs receives stable lambdas and can skip.
            val remember = result.changedInstance(screenViewModel)
            var rememberedValue = result.rememberedValue()
            if (remember || rememberedValue == Composer.Empty) {
                rememberedValue = screenViewModel::onIntent
                result.updateRememberedValue(rememberedValue)
            }
            val onIntent = rememberedValue as KFunction1<URI, Unit>
            result.endReplaceableGroup()
            // Passing 0 leaves onIntent's state uncertain, so UriLaunchEffect compares it itself.
            UriLaunchEffect(onIntent, result, 0)
            // The collected value must be a ProfileText; a null or any other value makes this cast
            // throw.
            val nullProvider2 = state.value as ProfileText
            result.startReplaceableGroup(-1298185686)
            val remember1 = result.changedInstance(screenViewModel)
            var rememberedValue1 = result.rememberedValue()
            if (remember1 || rememberedValue1 == Composer.Empty) {
                rememberedValue1 = screenViewModel::onContinue
                result.updateRememberedValue(rememberedValue1)
            }
            val onContinue = rememberedValue1 as KFunction0<Unit>
            result.endReplaceableGroup()
            result.startReplaceableGroup(-1298184278)
            val remember2 = result.changedInstance(screenViewModel)
            var rememberedValue2 = result.rememberedValue()
            if (remember2 || rememberedValue2 == Composer.Empty) {
                // adapted reference: the returned flow is ignored
                val linkOpener: (String) -> Unit = screenViewModel::onLinkOpen
                rememberedValue2 = linkOpener
                result.updateRememberedValue(linkOpener)
            }
            val onLinkOpen = rememberedValue2 as (String) -> Unit
            result.endReplaceableGroup()
            result.startReplaceableGroup(-1298182540)
            val remember3 = result.changedInstance(screenViewModel)
            var rememberedValue3 = result.rememberedValue()
            if (remember3 || rememberedValue3 == Composer.Empty) {
                rememberedValue3 = screenViewModel::onCancelRegistration
                result.updateRememberedValue(rememberedValue3)
            }
            val onCancelRegistration = rememberedValue3 as KFunction0<Unit>
            result.endReplaceableGroup()
            result.startReplaceableGroup(-1298180591)
            val remember4 = result.changedInstance(screenViewModel)
            var rememberedValue4 = result.rememberedValue()
            if (remember4 || rememberedValue4 == Composer.Empty) {
                val dismissReference = screenViewModel::onDialogDismissed
                result.updateRememberedValue(dismissReference)
                rememberedValue4 = dismissReference
            }
            val onDialogDismissed = rememberedValue4 as KFunction0<Unit>
            result.endReplaceableGroup()
            result.startReplaceableGroup(-1298179065)
            val remember5 = result.changedInstance(screenViewModel)
            var rememberedValue5 = result.rememberedValue()
            if (remember5 || rememberedValue5 == Composer.Empty) {
                val leaveReference = screenViewModel::onLeave
                result.updateRememberedValue(leaveReference)
                rememberedValue5 = leaveReference
            }
            val onLeave = rememberedValue5 as KFunction0<Unit>
            result.endReplaceableGroup()
            // Passing 0 makes PaymentDialogs compare all six arguments itself; with the remembered
            // references and an unchanged state, all six are recorded as unchanged.
            PaymentDialogs(
                nullProvider2,
                onContinue,
                onLinkOpen,
                onCancelRegistration,
                onDialogDismissed,
                onLeave,
                result,
                0
            )
        } else {
            result.skipToGroupEnd()
        }
        result.endRestartGroup()?.updateScope { nextComposer, _ ->
            PaymentScreen(nextComposer, changed or 1)
        }
    }

    /**
     * Builds a Scaffold with three composable slots fed by uiState, by the continue and cancel
     * handlers, and by onLinkOpen, then adds the leave confirmation dialog while
     * uiState.showLeaveDialog is true.
     */
    public fun PaymentDialogs(
            uiState: ProfileText,
            onContinue: () -> Unit,
            onLinkOpen: (String) -> Unit,
            onCancelRegistration: () -> Unit,
            onDialogDismissed: () -> Unit,
            onLeave: () -> Unit,
            composer: Composer?,
            changed: Int
    ) {
        val result = composer as Composer
        result.startRestartGroup(-1520694363)
        var num = if (changed and 6 == 0) {
            (if (result.changedInstance(uiState)) 4 else 2) or changed
        } else {
            changed
        }
        // Each later argument moves three bits up: onContinue uses 0x10/0x20, onLinkOpen
        // 0x80/0x100, onCancelRegistration 0x400/0x800, onDialogDismissed 0x2000/0x4000 and
        // onLeave 0x10000/0x20000, with the lower value meaning the same instance.
        if (changed and 0x30 == 0) {
            num = num or (if (result.changedInstance(onContinue)) {
                0x20
            } else {
                0x10
            })
        }
        if (changed and 0x180 == 0) {
            num = num or (if (result.changedInstance(onLinkOpen)) {
                0x100
            } else {
                0x80
            })
        }
        if (changed and 0xc00 == 0) {
            num = num or (if (result.changedInstance(onCancelRegistration)) {
                0x800
            } else {
                0x400
            })
        }
        if (changed and 0x6000 == 0) {
            num = num or (if (result.changedInstance(onDialogDismissed)) {
                0x4000
            } else {
                0x2000
            })
        }
        if (changed and 0x30000 == 0) {
            num = num or (if (result.changedInstance(onLeave)) {
                0x20000
            } else {
                0x10000
            })
        }
        // 0x12493 picks bit 0 plus the low bit of each of the six slots; 74898 is 0x12492, the
        // value when every argument is unchanged and nothing forces a pass, so only that case can
        // skip.
        if (num and 0x12493 != 74898 || !result.skipping) {
            Scaffold(
                null,
                null,
                composableLambda(
                    123111018,
                    BaseAction(uiState, 11),
                    result
                ),
                composableLambda(
                    1613679723,
                    ActionDialogState(onContinue, onCancelRegistration, 8),
                    result
                ),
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
                composableLambda(
                    -601444253,
                    ComposeLambda(8, uiState, onLinkOpen),
                    result
                ),
                result,
                0xd80,
                0xc00000,
                0x1fff3
            )
            // The dialog is composed only while showLeaveDialog is true; once the flag turns false
            // it leaves the composition.
            if (uiState.showLeaveDialog) {
                LeaveDialog.confirmationDialog(
                    onLeave,
                    onDialogDismissed,
                    result,
                    (num shr 9 and 0x70) or (num shr 15 and 0xe)
                )
            }
        } else {
            result.skipToGroupEnd()
        }
        result.endRestartGroup()?.updateScope { nextComposer, _ ->
            PaymentDialogs(
                uiState,
                onContinue,
                onLinkOpen,
                onCancelRegistration,
                onDialogDismissed,
                onLeave,
                nextComposer,
                changed or 1
            )
        }
    }

    /**
     * Delegates to loadingContent with uiState, two fixed lambdas from Constants and three
     * composable slots that each wrap event; only uiState and event are compared for skipping.
     */
    public fun PaymentContent(uiState: ConfigurationState, event: (Any) -> Unit, composer: Composer?, changed: Int) {
        val result = composer as Composer
        result.startRestartGroup(1746013622)
        var num = if (changed and 6 == 0) {
            val stateChanged = if (changed and 8 == 0) {
                result.changed(uiState)
            } else {
                result.changedInstance(uiState)
            }
            (if (stateChanged) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            num = num or (if (result.changedInstance(event)) {
                0x20
            } else {
                0x10
            })
        }
        if (num and 0x13 != 0x12 || !result.skipping) {
            // The fixed flags passed at the end are combined with num and 0xe, so loadingContent
            // receives uiState's comparison result in its first slot.
            loadingContent(
                uiState,
                Constants.lambda1,
                Constants.lambda2,
                composableLambda(
                    -2106374219,
                    PaymentSlot(0, event),
                    result
                ),
                composableLambda(
                    671999943,
                    PaymentSlot(1, event),
                    result
                ),
                composableLambda(
                    123263633,
                    PaymentActionSlot(3, event),
                    result
                ),
                result,
                0x36db8 or (num and 0xe),
                0
            )
        } else {
            result.skipToGroupEnd()
        }
        result.endRestartGroup()?.updateScope { nextComposer, _ ->
            PaymentContent(uiState, event, nextComposer, changed or 1)
        }
    }
}
