/*
 * Renders one of several pieces of composable content from a single function object: each instance
 * captures up to four values in p1 through p4 plus an integer kind, and invoke(composer, changed)
 * switches on kind to draw that content. Kinds 0 to 11 each have their own branch, and any other
 * kind falls through to a column with an optional badge and a title. Every branch first lets
 * Compose skip the body when its inputs are known to be unchanged, then casts the captured values
 * to the types that branch needs. The constructor call and kind must therefore agree with the
 * order that branch reads p1 to p4, or a cast fails at composition time. Callback objects are
 * cached in the composition's slot table with rememberedValue and updateRememberedValue, and are
 * rebuilt only when an input they capture changes or on the first composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.content

import app.banners.BannerContent
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.callbacks.NavigatorAction
import app.callrefs.OneArgReference
import app.cards.CardModel
import app.common.ActionFunctionReference
import app.common.RememberedAction
import app.components.Containers
import app.components.CtaButtons
import app.ui9.Divider
import app.components.GarageScreens
import app.consent.ConsentCallback
import app.design.Badges
import app.design.DeferredBaseDialogFragment
import app.design.StatusBlocks
import app.design.Texts
import app.feedback.FeedbackMessage
import app.garage.GarageState
import app.climate4.GarageViewModel
import app.garage.refs.GarageItemReference
import app.garage.refs.GarageReference
import app.input.KeyboardController
import app.leading.LeadingContent
import app.lists.OptionListContent
import app.motion.SlideOffset
import app.navigation.Navigator
import app.onboarding3.OnboardingState
import app.onboarding3.OnboardingViewModel
import app.onboarding.actions.OnboardingAction
import app.onboarding.screen.OnboardingScreens
import app.permissions.PermissionLaunchers
import app.photos.AddPhotoStaticViewHolder
import app.references.NoArgReference
import app.screens.ContactAction
import app.screens.InquirySummarySections
import app.sheets.SheetContent
import app.sizes.LabelSize
import app.status.StatusModel
import app.testdrive.TestDriveDealer
import app.theme2.Dimensions
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme2.SemanticColors
import app.theme2.Typography
import app.trailing.TrailingContent
import app.wear.WearFragment2
import app.widgets.CardLists
import app.widgets.ConfirmDialogs
import app.widgets.ListRows
import kotlin.reflect.KFunction
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.internal.composableLambda
import app.theme2.title
import app.theme2.bottomInset

// Shared lambda body used by several composable screens; `kind` selects behaviour.
class ComposeContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke and never changes after construction; 0 to 11 each select a
     * dedicated layout, and every other value, including negative ones, selects the titled column
     * fallback.
     */
    @JvmField
    val kind: Int

    /**
     * p1 to p4 are untyped captures whose meaning depends on kind; for kind 2, for example, p1 is
     * the PaddingValues, p2 the back callback, p3 the select callback and p4 the CardModel, and
     * each branch casts them back to those types.
     */
    @JvmField
    val p1: Any?

    @JvmField
    val p3: Any?

    @JvmField
    val p2: Any?

    @JvmField
    val p4: Any?

    constructor(padding: PaddingValues, onSelect: Function1<*, *>, onBack: Function0<*>, model: CardModel) {
        // This constructor always produces kind 2. The select callback goes into p3 and the back
        // callback into p2, which matches branch 2 reading third as a one-argument function and
        // second as a no-argument one.
        kind = 2
        p1 = padding
        p3 = onSelect
        p2 = onBack
        p4 = model
    }

    /**
     * Stores the four values in plain positional order, p1 to p4, with the kind given by the
     * caller.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        p1 = first
        p2 = second
        p3 = third
        p4 = fourth
    }

    /**
     * Puts the string into p4 and the rest into p1 to p3. Kinds 0, 1, 3, 7 and 8 read p4 as a
     * String, and the fallback reads it as a String?, so those kinds can be built this way.
     */
    constructor(text: String, first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        p4 = text
        p1 = first
        p2 = second
        p3 = third
    }

    /**
     * composerArg is the active Composer and changedArg the Int change mask from the caller.
     * Whether the body runs or is skipped, the result is Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // rememberedValue() returns this sentinel for a slot that was never written, so comparing
        // against it detects the first composition of each remembered value.
        val empty = Composer.Empty
        val unit = Unit
        val third = p3
        val fourth = p4
        val second = p2
        val first = p1
        // Every branch repeats the same skip test before doing any work; only the body after it
        // differs by kind.
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // When the low two bits of the mask equal 2 and the composer is skipping, the
                // parameters are known unchanged and the whole group is skipped. For example, a
                // mask of 6 gives 6 and 3 = 2, so it may skip, while a mask of 1 gives 1 and
                // always runs the body.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = Modifier
                val impl = composer as Composer
                // The keyed group brackets the remember block, so its slots sit at a fixed
                // position for every recomposition of this branch.
                impl.startReplaceableGroup(-365546117)
                val focusManager = first as K0.d_2
                // The change checks are chained with the non-short-circuit or, so all four changed
                // calls run on every composition. Each call consumes a slot, and skipping one
                // after an early true would shift the slots that later calls read.
                val focusChanged = impl.changedInstance(focusManager)
                val keyboard = second as KeyboardController
                val keyboardChanged = focusChanged or impl.changedInstance(keyboard)
                val onSave = third as (Any?) -> Unit
                val onSaveChanged = keyboardChanged or impl.changed(onSave)
                val name = fourth as String
                val invalid = onSaveChanged or impl.changed(name)
                var remembered = impl.rememberedValue()
                // A new RememberedAction is built when any of the focus manager, keyboard, save
                // callback or name differs, or on first composition; otherwise the cached instance
                // is reused, so the button keeps the same click object.
                if (invalid || remembered === empty) {
                    remembered = RememberedAction(focusManager, keyboard, onSave, name, 1)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endReplaceGroup()
                // The save button receives the remembered click action; the numeric arguments are
                // passed through as given.
                CtaButtons.ctaButton(24582, 6, modifier, null, "privorio_change_name_save_cta", onClick, impl, false)
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // For kind 1, p1 is the primary action, p2 the body text, p3 the secondary action
                // and p4 the title. They are handed to SheetContent, which is wrapped as a tracked
                // composable lambda so that the container composes it as its content.
                val text = second as String
                val secondaryAction = third as () -> Unit
                val title = fourth as String
                val primaryAction = first as () -> Unit
                Containers.container(
                    null, 0L,
                    composableLambda(composer, 464759449, true, SheetContent(title, primaryAction, text, secondaryAction)),
                    composer, 384, 3
                )
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = Modifier
                // The list is padded by the caller's bottom padding minus the theme's bottomInset;
                // for example, 80.dp of scaffold padding and a 24.dp inset give 56.dp of bottom
                // padding on the card list.
                val bottomPadding = (first as PaddingValues).calculateBottomPadding()
                val impl = composer as Composer
                // Reading LocalDimensions inside its own group keeps that composition-local read
                // at a stable slot position.
                impl.startReplaceableGroup(-1801674915)
                val bottomInset = (impl.consume(LocalDimensions) as Dimensions).bottomInset
                impl.endReplaceGroup()
                CardLists.cardList(
                    modifier.padding(bottom = bottomPadding - bottomInset),
                    third as (Any?) -> Unit,
                    second as () -> Unit,
                    fourth as CardModel,
                    composer,
                    0
                )
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceableGroup(966294828)
                // changedInstance compares by identity, so the NavigatorAction is rebuilt only
                // when a different Navigator object is passed, not when an equal one is.
                val navigator = second as Navigator
                val navigatorChanged = impl.changedInstance(navigator)
                var remembered = impl.rememberedValue()
                if (navigatorChanged || remembered === empty) {
                    remembered = NavigatorAction(navigator, 6)
                    impl.updateRememberedValue(remembered)
                }
                val onConfirm = remembered as () -> Unit
                impl.endReplaceGroup()
                val onDismiss = third as () -> Unit
                // Title and message come from p4 and p1. Confirm uses the remembered navigator
                // action, while dismiss is p3 passed straight through without caching.
                ConfirmDialogs.confirmDialog(fourth as String, first as String, onConfirm, onDismiss, impl, 0)
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val shape = g0.f_2.b(4)
                val colorsLocal = LocalColors
                val impl = composer as Composer
                // Surface and content colors are both read from LocalColors at composition time,
                // so a theme change recomposes this branch with the new pair.
                val surfaceColor = (impl.consume(colorsLocal) as SemanticColors).surface()
                val contentColor = (impl.consume(colorsLocal) as SemanticColors).onSurface()
                val options = second as yu.a_2
                val onSelect = third as (Any?) -> Unit
                val onDismiss = fourth as () -> Unit
                // The option data, select callback and dismiss callback from p2 to p4 are wrapped
                // in OptionListContent, with selector 15, as a tracked composable lambda; p1
                // supplies the outer Modifier.
                val content = composableLambda(composer, 1701916767, true, OptionListContent(15, options, onSelect, onDismiss))
                s0.d2_2.a(first as Modifier, shape, surfaceColor, contentColor, 0.0f, 0.0f, content, composer, 12582912, 112)
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // The optional title is drawn inside its own keyed group, so switching it between
                // null and non-null does not shift the slots used by the contact rows below.
                val title = (first as AddPhotoStaticViewHolder).title
                val impl = composer as Composer
                impl.startReplaceableGroup(1985520503)
                if (title != null) {
                    Texts.text(
                        0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                        (impl.consume(LocalTypography) as Typography).title(), title, null, null,
                        null, null, impl, null, null, false
                    )
                }
                impl.endReplaceGroup()
                // With no contact, nothing is drawn after the title: no divider and no rows.
                val contact = (second as TestDriveDealer).contact
                if (contact != null) {
                    impl.startReplaceableGroup(1985526300)
                    val modifier = Modifier
                    val secondaryValue = contact.secondaryValue
                    val primaryValue = contact.primaryValue
                    // if row has any data, show divider
                    if (primaryValue != null && !primaryValue.isBlank() || secondaryValue != null && !secondaryValue.isBlank()) {
                        Divider.horizontal(
                            modifier.height((impl.consume(LocalDimensions) as Dimensions).spacing),
                            impl
                        )
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceableGroup(1985532222)
                    // isBlank is true for empty and whitespace-only strings. With a primary value
                    // of "  " and a secondary value of "x", the divider still shows, this row is
                    // skipped and only the secondary row is drawn.
                    if (primaryValue != null && !primaryValue.isBlank()) {
                        com.google.android.gms.internal.measurement.J0_2.q(
                            modifier, (impl.consume(LocalDimensions) as Dimensions).spacing, impl, 370701999
                        )
                        val onPrimaryClick = third as (Any?) -> Unit
                        // The action is rebuilt when either the click callback or the contact
                        // object changes, and both checks always run.
                        val invalid = impl.changed(onPrimaryClick) or impl.changed(contact)
                        var remembered = impl.rememberedValue()
                        if (invalid || remembered === empty) {
                            // ContactAction wraps the primary callback from p3 with selector 0;
                            // the secondary row below uses the same class with p4 and selector 1.
                            remembered = ContactAction(onPrimaryClick, contact, 0)
                            impl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        impl.endReplaceGroup()
                        // Draws the primary contact row, with a fixed icon resource id, the value
                        // text and the cached click action.
                        InquirySummarySections.contactRow(2131231738, primaryValue, onClick, impl, 0)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceableGroup(1985544160)
                    if (secondaryValue != null && !secondaryValue.isBlank()) {
                        com.google.android.gms.internal.measurement.J0_2.q(
                            modifier, (impl.consume(LocalDimensions) as Dimensions).spacing, impl, 370713999
                        )
                        // For the secondary row, p4 is read as a one-argument callback rather than
                        // a string, unlike most other kinds.
                        val onSecondaryClick = fourth as (Any?) -> Unit
                        val invalid = impl.changed(onSecondaryClick) or impl.changed(contact)
                        var remembered = impl.rememberedValue()
                        if (invalid || remembered === empty) {
                            remembered = ContactAction(onSecondaryClick, contact, 1)
                            impl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        impl.endReplaceGroup()
                        InquirySummarySections.contactRow(2131231690, secondaryValue, onClick, impl, 0)
                    }
                    impl.endReplaceGroup()
                }
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // The launcher comes from PermissionLaunchers and is passed on unchanged to the
                // dialog content.
                val launcher = PermissionLaunchers.rememberLauncher(composer)
                val impl = composer as Composer
                impl.startReplaceableGroup(-573393554)
                val firstState = first as MutableState<*>
                val firstChanged = impl.changed(firstState)
                val secondState = second as MutableState<*>
                val statesChanged = firstChanged or impl.changed(secondState)
                val onAccept = third as () -> Unit
                val acceptChanged = statesChanged or impl.changed(onAccept)
                val onDecline = fourth as () -> Unit
                // The cached ConsentCallback depends on both state holders and both callbacks; a
                // change in any of the four rebuilds it.
                val invalid = acceptChanged or impl.changed(onDecline)
                var remembered = impl.rememberedValue()
                if (invalid || remembered === empty) {
                    // ConsentCallback captures the accept and decline callbacks and both mutable
                    // states, with selector 4.
                    remembered = ConsentCallback(onAccept, onDecline, firstState, secondState, 4)
                    impl.updateRememberedValue(remembered)
                }
                val onResult = remembered as (Any?) -> Unit
                impl.endReplaceGroup()
                DeferredBaseDialogFragment.content(0, launcher, onResult, impl)
            }
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // Reading MutableState.value during composition registers a read, so this status
                // block recomposes whenever p3's value changes. The value must be a StatusModel.
                StatusBlocks.statusBlock(
                    (third as MutableState<*>).value as StatusModel,
                    fourth as String,
                    first as String,
                    second as () -> Unit,
                    composer,
                    0
                )
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // For kind 8, p4 and p1 supply the two strings of the row and p2 and p3 its
                // leading and trailing content; no callbacks are cached here.
                val leading = second as LeadingContent
                val trailing = third as TrailingContent
                ListRows.listRow(null, fourth as String, first as String, leading, trailing, composer, 0)
            }
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // Reading the state's value here subscribes the branch to onboarding state
                // changes; the value must be an OnboardingState.
                val state = (fourth as State<*>).value as OnboardingState
                val impl = composer as Composer
                impl.startReplaceableGroup(-2101123386)
                val viewModel = second as OnboardingViewModel
                val viewModelChanged = impl.changedInstance(viewModel)
                val onFinish = third as () -> Unit
                // The finish action depends on both the view model instance and the finish
                // callback, so replacing either rebuilds it.
                val invalid = viewModelChanged or impl.changed(onFinish)
                var finishRemembered = impl.rememberedValue()
                if (invalid || finishRemembered === empty) {
                    finishRemembered = OnboardingAction(1, viewModel, onFinish)
                    impl.updateRememberedValue(finishRemembered)
                }
                val onClose = finishRemembered as () -> Unit
                impl.endReplaceGroup()
                impl.startReplaceableGroup(-2101119553)
                val startChanged = impl.changedInstance(viewModel)
                var startRemembered = impl.rememberedValue()
                if (startChanged || startRemembered === empty) {
                    // The onStart reference is bound to this view model instance and cached while
                    // the instance stays the same, so the screen keeps receiving the same function
                    // object across recompositions.
                    startRemembered = NoArgReference(0, viewModel, OnboardingViewModel::class.java, "onStart", "onStart()V", 0, 20)
                    impl.updateRememberedValue(startRemembered)
                }
                val startFunction = startRemembered as KFunction<*>
                impl.endReplaceGroup()
                val onStart = startFunction as () -> Unit
                impl.startReplaceableGroup(-2101117954)
                val nextChanged = impl.changedInstance(viewModel)
                var nextRemembered = impl.rememberedValue()
                if (nextChanged || nextRemembered === empty) {
                    nextRemembered = NoArgReference(0, viewModel, OnboardingViewModel::class.java, "onNext", "onNext()V", 0, 21)
                    impl.updateRememberedValue(nextRemembered)
                }
                val nextFunction = nextRemembered as KFunction<*>
                impl.endReplaceGroup()
                val onNext = nextFunction as () -> Unit
                impl.startReplaceableGroup(-2101116480)
                val scrollChanged = impl.changedInstance(viewModel)
                var scrollRemembered = impl.rememberedValue()
                if (scrollChanged || scrollRemembered === empty) {
                    // The onScroll reference takes one Int argument, so it is passed on as a
                    // one-argument function.
                    scrollRemembered = OneArgReference(1, viewModel, OnboardingViewModel::class.java, "onScroll", "onScroll(I)V", 0, 25)
                    impl.updateRememberedValue(scrollRemembered)
                }
                val scrollFunction = scrollRemembered as KFunction<*>
                impl.endReplaceGroup()
                val onScroll = scrollFunction as (Any?) -> Unit
                // p1 supplies the list for the onboarding screen, alongside the state and the four
                // cached callbacks.
                OnboardingScreens.onboardingScreen(state, first as List<*>, onClose, onStart, onNext, onScroll, impl, 0)
            }
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // Reading the state's value subscribes this branch to garage state changes; the
                // value must be a GarageState.
                val state = (fourth as State<*>).value as GarageState
                val impl = composer as Composer
                val viewModel = first as GarageViewModel
                impl.startReplaceGroup(913471012)
                // Each of the twelve view model references below sits in its own keyed group and
                // is rebuilt only when changedInstance reports a different GarageViewModel object,
                // so the same instance keeps every callback stable.
                val selectChanged = impl.changedInstance(viewModel)
                var selectRemembered = impl.rememberedValue()
                if (selectChanged || selectRemembered === empty) {
                    selectRemembered = GarageItemReference(
                        1, viewModel, GarageViewModel::class.java, "onVehicleSelect",
                        "onVehicleSelect(Lcz/beldavik/prinenix/library/vehicle/model/VehicleId;)V", 0, 0
                    )
                    impl.updateRememberedValue(selectRemembered)
                }
                val selectFunction = selectRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913472765)
                val goBackChanged = impl.changedInstance(viewModel)
                var goBackRemembered = impl.rememberedValue()
                if (goBackChanged || goBackRemembered === empty) {
                    goBackRemembered = NoArgReference(0, viewModel, GarageViewModel::class.java, "onGoBack", "onGoBack()V", 0, 28)
                    impl.updateRememberedValue(goBackRemembered)
                }
                val goBackFunction = goBackRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913474334)
                val refreshChanged = impl.changedInstance(viewModel)
                var refreshRemembered = impl.rememberedValue()
                if (refreshChanged || refreshRemembered === empty) {
                    // The refresh reference is cached and then cast directly to a no-argument
                    // function, unlike its neighbours, which are first read back as KFunction.
                    val refreshReference = ActionFunctionReference(
                        0, viewModel, GarageViewModel::class.java, "onRefresh", "onRefresh-msFaWrM(Ljava/lang/String;)V",
                        0, 24
                    )
                    impl.updateRememberedValue(refreshReference)
                    refreshRemembered = refreshReference
                }
                val onRefresh = refreshRemembered as () -> Unit
                impl.endReplaceGroup()
                impl.startReplaceGroup(913476033)
                val addChanged = impl.changedInstance(viewModel)
                var addRemembered = impl.rememberedValue()
                if (addChanged || addRemembered === empty) {
                    val addReference = NoArgReference(0, viewModel, GarageViewModel::class.java, "onAddVehicle", "onAddVehicle()V", 0, 29)
                    impl.updateRememberedValue(addReference)
                    addRemembered = addReference
                }
                val addFunction = addRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913478056)
                val activationChanged = impl.changedInstance(viewModel)
                var activationRemembered = impl.rememberedValue()
                if (activationChanged || activationRemembered === empty) {
                    val activationReference = GarageItemReference(
                        1, viewModel, GarageViewModel::class.java, "onVehicleActivation",
                        "onVehicleActivation(Lcz/beldavik/prinenix/library/vehicle/model/VehicleId;)V", 0, 2
                    )
                    impl.updateRememberedValue(activationReference)
                    activationRemembered = activationReference
                }
                val activationFunction = activationRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913480813)
                val selectForActionChanged = impl.changedInstance(viewModel)
                var selectForActionRemembered = impl.rememberedValue()
                if (selectForActionChanged || selectForActionRemembered === empty) {
                    selectForActionRemembered = GarageItemReference(
                        1, viewModel, GarageViewModel::class.java, "onSelectVehicleForAction",
                        "onSelectVehicleForAction-uOpcY9Q(Ljava/lang/String;)V", 0, 3
                    )
                    impl.updateRememberedValue(selectForActionRemembered)
                }
                val selectForActionFunction = selectForActionRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913483396)
                val deleteConfirmChanged = impl.changedInstance(viewModel)
                var deleteConfirmRemembered = impl.rememberedValue()
                if (deleteConfirmChanged || deleteConfirmRemembered === empty) {
                    // The three delete handlers use GarageReference with selectors 0, 1 and 2 to
                    // tell apart which view model method each one forwards to.
                    deleteConfirmRemembered = GarageReference(0, viewModel, GarageViewModel::class.java, "onDeleteConfirm", "onDeleteConfirm()V", 0, 0)
                    impl.updateRememberedValue(deleteConfirmRemembered)
                }
                val deleteConfirmFunction = deleteConfirmRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913485379)
                val deleteAnywayChanged = impl.changedInstance(viewModel)
                var deleteAnywayRemembered = impl.rememberedValue()
                if (deleteAnywayChanged || deleteAnywayRemembered === empty) {
                    deleteAnywayRemembered = GarageReference(0, viewModel, GarageViewModel::class.java, "onDeleteAnyway", "onDeleteAnyway()V", 0, 1)
                    impl.updateRememberedValue(deleteAnywayRemembered)
                }
                val deleteAnywayFunction = deleteAnywayRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913487299)
                val deleteCancelChanged = impl.changedInstance(viewModel)
                var deleteCancelRemembered = impl.rememberedValue()
                if (deleteCancelChanged || deleteCancelRemembered === empty) {
                    deleteCancelRemembered = GarageReference(0, viewModel, GarageViewModel::class.java, "onDeleteCancel", "onDeleteCancel()V", 0, 2)
                    impl.updateRememberedValue(deleteCancelRemembered)
                }
                val deleteCancelFunction = deleteCancelRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913489572)
                val errorConsumedChanged = impl.changedInstance(viewModel)
                var errorConsumedRemembered = impl.rememberedValue()
                if (errorConsumedChanged || errorConsumedRemembered === empty) {
                    errorConsumedRemembered = GarageItemReference(
                        1, viewModel, GarageViewModel::class.java, "onErrorConsumed",
                        "onErrorConsumed(Lcz/beldavik/prinenix/library/mvvm/presentation/AbstractViewModel\$State\$Error\$Type;)V",
                        0, 1
                    )
                    impl.updateRememberedValue(errorConsumedRemembered)
                }
                val errorConsumedFunction = errorConsumedRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913491939)
                val deleteAnywaySecondChanged = impl.changedInstance(viewModel)
                var deleteAnywaySecondRemembered = impl.rememberedValue()
                if (deleteAnywaySecondChanged || deleteAnywaySecondRemembered === empty) {
                    // This is a second, separately cached reference to onDeleteAnyway, built as
                    // NoArgReference with selector 26; it fills a different parameter slot of
                    // garageScreen than the GarageReference above.
                    deleteAnywaySecondRemembered = NoArgReference(0, viewModel, GarageViewModel::class.java, "onDeleteAnyway", "onDeleteAnyway()V", 0, 26)
                    impl.updateRememberedValue(deleteAnywaySecondRemembered)
                }
                val deleteAnywaySecondFunction = deleteAnywaySecondRemembered as KFunction<*>
                impl.endReplaceGroup()
                impl.startReplaceGroup(913494090)
                val configuratorChanged = impl.changedInstance(viewModel)
                var configuratorRemembered = impl.rememberedValue()
                if (configuratorChanged || configuratorRemembered === empty) {
                    configuratorRemembered = NoArgReference(
                        0, viewModel, GarageViewModel::class.java, "onOpenZalviTia", "onOpenZalviTia()V", 0,
                        27
                    )
                    impl.updateRememberedValue(configuratorRemembered)
                }
                val configuratorFunction = configuratorRemembered as KFunction<*>
                impl.endReplaceGroup()
                // The cached references are cast to plain function types only after all groups are
                // closed, matching the parameter types garageScreen expects.
                val onVehicleSelect = selectFunction as (Any?) -> Unit
                val onGoBack = goBackFunction as () -> Unit
                val onAddVehicle = addFunction as () -> Unit
                val onVehicleActivation = activationFunction as (Any?) -> Unit
                val onSelectVehicleForAction = selectForActionFunction as (Any?) -> Unit
                val onDeleteConfirm = deleteConfirmFunction as () -> Unit
                val onDeleteAnyway = deleteAnywayFunction as () -> Unit
                val onDeleteCancel = deleteCancelFunction as () -> Unit
                val onErrorConsumed = errorConsumedFunction as (Any?) -> Unit
                val onDeleteAnywaySecond = deleteAnywaySecondFunction as () -> Unit
                val onOpenZalviTia = configuratorFunction as () -> Unit
                val scope = (third as CoroutineScope) as Gu.c_2
                // The screen receives the state, the twelve callbacks, p2, and p3 as the coroutine
                // scope; the trailing numbers are passed through as given.
                GarageScreens.garageScreen(
                    state, onVehicleSelect, onRefresh, onGoBack, onAddVehicle, onVehicleActivation,
                    onSelectVehicleForAction, onDeleteConfirm, onDeleteAnyway, onDeleteCancel, onErrorConsumed,
                    onDeleteAnywaySecond, onOpenZalviTia, second as app.privorio.detail.G1_2, scope, impl, 0, 4096,
                    0
                )
            }
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as Composer
                impl.startReplaceGroup(1811237709)
                // This remember has no keys, so the SlideOffset is created on first composition
                // and kept for as long as this branch stays in the composition.
                var enterRemembered = impl.rememberedValue()
                if (enterRemembered === empty) {
                    enterRemembered = SlideOffset(18)
                    impl.updateRememberedValue(enterRemembered)
                }
                val enterOffset = enterRemembered as (Int) -> Int
                impl.endReplaceGroup()
                val enter = U.D_2.h(1, enterOffset)
                impl.startReplaceGroup(1811239853)
                // Exit gets its own SlideOffset instance in a separate keyed slot, even though it
                // is built with the same argument as the enter one.
                var exitRemembered = impl.rememberedValue()
                if (exitRemembered === empty) {
                    exitRemembered = SlideOffset(18)
                    impl.updateRememberedValue(exitRemembered)
                }
                val exitOffset = exitRemembered as (Int) -> Int
                impl.endReplaceGroup()
                val exit = U.D_2.i(exitOffset)
                // For kind 11, p2 is the message, p3 the action callback and p4 the dismiss
                // callback, all wrapped into BannerContent with selector 13.
                val message = second as FeedbackMessage
                val onAction = third as () -> Unit
                val onDismiss = fourth as () -> Unit
                val content = composableLambda(impl, 1867097075, true, BannerContent(message, onAction, onDismiss, 13))
                // p1 and the enter and exit values built above are passed to the animated
                // container together with the banner content.
                androidx.compose.animation.a_2.b(first as V.O_2, null, enter, exit, null, content, impl, 200064)
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val skipping = composer as Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val impl = composer as Composer
                // The fallback emits a layout node directly rather than calling a column helper:
                // it fetches the measure policy for top-aligned, start-aligned children first,
                // then creates or reuses the node.
                impl.startReplaceableGroup(-483455358)
                val modifier = Modifier
                val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                // The compound key hash and current composition-local map are captured before the
                // node starts, so they describe this position in the tree.
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = LayoutNodes.constructor()
                val materialized = LayoutNodes.materializerOf(modifier)
                // If `a` is not a Applier, L() is called and a NullPointerException is thrown
                // before any node is created.
                if (impl.applier !is Applier) {
                    LayoutNodes.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // While inserting, a fresh node is created with the factory; on recomposition, the
                // existing node at this position is reused.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                // The measure policy and composition locals are written to the node through the
                // composer's setters on every pass.
                LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), impl)
                LayoutNodes.set(localMap, LayoutNodes.setLocals(), impl)
                val setCompositeKeyHash = LayoutNodes.setKeyHash()
                // The key hash is written only when the node is new or the stored value differs,
                // so an unchanged hash costs no update.
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    WearFragment2.updateHash(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                // The materialized modifier is applied and the node's children are emitted next.
                WearFragment2.emitContent(0, materialized, LayoutNodes.updater(impl), impl, 2058660585)
                impl.startReplaceableGroup(-1723223385)
                // A null label skips the badge entirely and leaves only the title.
                val label = fourth as String?
                if (label != null) {
                    val size = LabelSize.Small
                    val unspecifiedColor = M0.s_2.f
                    impl.startReplaceableGroup(-1723216387)
                    val customColor = third as M0.s_2?
                    val labelColor = if (customColor == null) (impl.consume(LocalColors) as SemanticColors).label() else customColor.a
                    impl.endReplaceGroup()
                    // The badge sits above the title, with the theme's spacing as bottom padding.
                    Badges.badge(
                        label, unspecifiedColor, labelColor,
                        modifier.padding(bottom = (impl.consume(LocalDimensions) as Dimensions).spacing),
                        impl, 432, 0
                    )
                }
                impl.endReplaceGroup()
                // The test tag lets UI tests find the title text by "card_title".
                val titleModifier = modifier.testTag("card_title")
                val title = first as String
                // The title string comes from p1 and its style object from p2.
                Texts.text(
                    0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, titleModifier, second as j1.D_2, title, null, null, null, null, impl, null,
                    null, false
                )
                WearFragment2.at(impl, false, true, false, false)
            }
        }
        // Every branch that runs to completion reaches here and returns Unit, the same value the
        // early skip returns.
        return unit
    }
}
