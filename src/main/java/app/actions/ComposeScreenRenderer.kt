/*
 * Renders one of many screen fragments through Compose runtime calls. The integer kind set at
 * construction picks the fragment, and model and action supply its data and callbacks. invoke
 * receives the receiver (padding values, an item Modifier, or nothing), the Composer and the
 * changed-flags number. It either renders its branch inline or passes all three to a private
 * render method. Most branches first test whether the group may be skipped, then emit columns,
 * rows or boxes: each opens fixed-key groups, creates or reuses a node, sets its measure policy,
 * locals and key hash, and materializes its modifier before drawing texts, buttons and lists.
 * Click lambdas and list content are cached in remembered slots and rebuilt only when their inputs
 * change or the slot is still empty.
 */
package app.actions

import account.AccountEditState
import account.AccountFormState
import account.AccountListState
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.screens2.ListContent
import charging.ChargingSections
import app.charging4.ChargingState
import clicks.BoundClick
import app.screens2.Buttons
import design.Dividers
import design.FormContent
import design.Loaders
import design.Painters
import design.RadioRows
import design.Strings
import design.Texts
import design.Theme
import app.vehicle.screen.FeedbackState
import foundation.Arrangement
import foundation.PaddingValues
import foundation.PaddingValuesImpl
import foundation.columnMeasurePolicy
import foundation.rememberBoxMeasurePolicy
import foundation.rowMeasurePolicy
import gestures.PullRefreshModifiers
import graphics.RectangleShape
import groups.ComposeGroups
import history.HistoryState
import history.HistoryDetailState
import historyui.ActionClick
import historyui.HistoryList
import icons.IconButtons
import icons.Icons
import app.textfield.PageIndicator
import inputs.TextFields
import keyboard.KeyboardOptions
import lambdas.rememberComposableLambda
import lazylist.LazyColumn
import measure.modifierMaterializerOf
import messageactions.OptionClick
import messages.ConsentOptions
import app.history.MessageState
import node.ComposeUiNode
import offers.OfferDetailState
import offers.OfferSectionState
import offers.OfferState
import onboarding.OnboardingPages
import onboardingui.PageContent
import app.ui10.DashedBorder
import pager.DefaultPagerState
import pager.PagerState
import parking.ParkingInfo
import parking.ParkingUiState
import app.parking3.ParkingViewModel
import passes.Pass
import profile.ProfileState
import refresh.PullRefreshIndicators
import refresh.PullRefreshState
import rewards.CodeEntryState
import rewards.RedeemState
import rewards.RewardFooterState
import rewards.RewardsListState
import app.account.RewardsState
import rewards.StampCard
import runtime.Applier
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import runtime.IntState
import runtime.SkippableUpdater
import runtime.State
import scanner.ScannerScreen
import scanner.ScrimDrawer
import scanresult.ScanFailed
import settings.Mode
import settings.NotificationSettings
import sheetmodel.SheetModel
import sheets.Headers
import sheets.ListSections
import sheets.RewardsSections
import sheets.RewardsSheet
import sheets.Scrolling
import app.ui.compose3.SheetContent
import spacers.Spacers
import spacing.SpacedText
import style.TextAlign
import text.TextStyle
import theme.AppColors
import theme.LocalColors
import theme.LocalSpacing
import app.theme2.LocalTypography
import theme.Spacing
import app.theme2.Typography
import tickets.Ticket
import filters.Alignment
import filters.Modifier
import widgets.Elements
import widgets.Pagers
import widgets.PassContent
import widgets.Tags
import widgets.TicketContent
import kotlin.reflect.KFunction
import profile.loading

/**
 * Composable content of several screens; [kind] selects which content [invoke] renders
 * from [model] and [action].
 */
class ComposeScreenRenderer : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Chooses the branch in invoke. Kinds 13, 15, 16 and 18 through 28 hand off to a private
     * render method. Kinds 0 through 12, 14 and 17 render inline. Any value outside 0 to 28 falls
     * to the reward footer button branch.
     */
    val kind: Int
    /**
     * Untyped state for the chosen kind; each branch casts it to the type it needs (ParkingInfo
     * for 0, ChargingState for 4, StampCard for 22 and so on), so an instance built with the wrong
     * model throws ClassCastException during composition, not at construction. Kind 7 alone tests
     * it with is instead of casting.
     */
    val model: Any?
    val action: Any?

    constructor(kind: Int, model: Any?, action: Any?) {
        // Stored as given with no checks. The shape action must have varies by kind: a Function0
        // click, a Function1 callback, a State holding ParkingUiState (kind 1), the
        // OnboardingPages list (kind 21) or a RewardsListState (kind 24).
        this.kind = kind
        this.model = model
        this.action = action
    }

    /**
     * Same three fields in a different parameter order, with action typed as Function0; an
     * instance built here behaves like one built by the first constructor with the same values.
     */
    constructor(action: Function0<*>, model: Any?, kind: Int) {
        this.kind = kind
        this.action = action
        this.model = model
    }

    /**
     * Kind 13: a background-filled column whose modifier is built from medium spacing and the
     * bottom inset. When the OfferSectionState holds an offer, it nests a second column with the
     * offer title, a caption and a lazy list whose content comes from ListContent with the offer
     * and the Function1 action.
     */
    private fun renderPaddedSheetContent(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        // The bits under mask 6 say whether the padding argument changed. If the caller left them
        // at zero, the composer compares paddingValues with its stored copy and sets 4 for changed
        // or 2 for unchanged; bits the caller already set are kept.
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        // Skips only when the padding is known unchanged (dirty masked by 0x13 equals 18) and the
        // composer allows skipping. Example: flags 16 with unchanged padding gives dirty 18,
        // masked still 18, so the group is skipped; changed padding gives 20, masked to 16, so the
        // body runs.
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val contentModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, Theme.colors(composer).background(), RectangleShape),
            0.0f, Theme.spacing(composer).medium, 0.0f, paddingValues.calculateBottomPadding(), 5
        )
        // This one cast serves every node below. The column opens with two replaceable groups
        // whose fixed keys let the composer match the same structure on the next recomposition.
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        // Top arrangement with Start alignment stacks children from the top against the start
        // edge; the same two values are reused for the nested offer column.
        val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl)
        impl.startReplaceableGroup(-1323940314)
        // The compound key hash and the current composition locals are captured before the node is
        // entered, because the node setters below write exactly these values into it.
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        // The applier check is computed once and reused when the nested column is emitted; if the
        // applier is not an Applier, Composables.invalidApplier is called before any node work.
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) Composables.invalidApplier()
        impl.startReusableNode()
        // On the first composition (inserting) a new layout node is made with the factory; on
        // later passes the node already at this position is reused, so the setters below only
        // update it.
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Composables.setNodeValue(measurePolicy, setMeasurePolicy, impl)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Composables.setNodeValue(localMap, setLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs, so an
        // unchanged node skips this update on recomposition.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        // Applies contentModifier to the node just created or reused, through a SkippableUpdater,
        // before any child is emitted.
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // A null offer leaves the outer column with no children; the replace group below is opened
        // either way, so the slot layout does not depend on whether the offer is present.
        val offer = (model as OfferSectionState).offer
        impl.startReplaceGroup(-459447574)
        if (offer != null) {
            // The nested column's modifier starts from the base Modifier and screenPadding, while
            // the background and medium spacing stay on the outer column.
            val offerModifier = androidx.compose.foundation.layout.a_2.m(modifier, Theme.spacing(impl).screenPadding, 0.0f, 2)
            impl.startReplaceableGroup(-483455358)
            val offerMeasurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl)
            impl.startReplaceableGroup(-1323940314)
            val offerKeyHash = impl.compoundKeyHash
            val offerLocalMap = impl.currentCompositionLocalMap
            val offerMaterializer = modifierMaterializerOf(offerModifier)
            if (!hasApplier) Composables.invalidApplier()
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(factory) else impl.useNode()
            Composables.setNodeValue(offerMeasurePolicy, setMeasurePolicy, impl)
            Composables.setNodeValue(offerLocalMap, setLocals, impl)
            if (impl.inserting || impl.rememberedValue() != offerKeyHash) {
                ComposeGroups.updateCompositeKeyHash(offerKeyHash, impl, offerKeyHash, setKeyHash)
            }
            ComposeGroups.materialize(0, offerMaterializer, SkippableUpdater(impl), impl, 2058660585)
            val titleStyle = Theme.typography(impl).label()
            // The title uses the label style in the secondary text color; the caption after it
            // uses the caption style in the outline color.
            Texts.text(0, 0, 0, 0, 65524, Theme.colors(impl).secondaryText(), 0L, 0L, 0L, null, titleStyle, offer.title, null, null, null, null, impl, null, null, false)
            // SpacedText receives extraSmall spacing and a string resource id and returns the
            // caption text drawn below the title.
            val caption = SpacedText.spacerThenString(modifier, Theme.spacing(impl).extraSmall, impl, 2131890215, impl)
            val captionStyle = Theme.typography(impl).caption()
            Texts.text(0, 0, 0, 0, 65524, Theme.colors(impl).outline(), 0L, 0L, 0L, null, captionStyle, caption, null, null, null, null, impl, null, null, false)
            ComposeGroups.endGroups(impl, false, true, false, false)
            Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).extraSmall), impl)
            // This replace group holds only the remembered list content, so its slot keeps the
            // cached ListContent across recompositions.
            impl.startReplaceGroup(-1779393676)
            val offerChanged = impl.changedInstance(offer)
            val onSelect = action as Function1<Any?, Unit>
            // The cached ListContent is rebuilt when the offer instance or the onSelect callback
            // differs from what the composer recorded. changedInstance compares identity, so a new
            // offer object with equal fields still counts as changed.
            val invalid = offerChanged or impl.changed(onSelect)
            var content = impl.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, which is the case on the first
            // composition.
            if (invalid || content === Composer.Empty) {
                content = ListContent(7, offer, onSelect)
                impl.updateRememberedValue(content)
            }
            val listContent = content as Function1<Any?, Unit>
            impl.end(false)
            // The lazy list is the last child of the offer column and gets its items only from the
            // remembered lambda, so the same content object is reused while offer and onSelect
            // stay the same.
            LazyColumn(null, null, null, false, null, null, null, false, listContent, impl, 0, 255)
        }
        ComposeGroups.endGroups(impl, false, false, true, false)
        impl.end(false)
    }

    /**
     * Kind 15: a scrollable, background-filled column for ProfileState. While the state is loading
     * it shows a full-screen loader; otherwise it shows the form built from state.data and
     * state.errors, with the Function1 action as its change callback.
     */
    private fun renderLoadingOrError(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
        val colorsLocal = LocalColors
        val impl = composer as ComposerImpl
        // Colors and spacing come straight from the composition locals here rather than through
        // Theme, so this branch follows whatever AppColors and Spacing are provided above it.
        val background = androidx.compose.foundation.a_2.b(fill, (impl.consume(colorsLocal) as AppColors).background(), RectangleShape)
        val top = paddingValues.calculateTopPadding()
        val spacingLocal = LocalSpacing
        // The value passed alongside the zero sides is the top inset plus medium spacing: an inset
        // of 24 and medium spacing of 16 give 40. Small spacing and screenPadding enter the chain
        // as separate values.
        val contentModifier = Scrolling.verticalScroll(
            androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.a_2.o(
                    background, 0.0f, top + (impl.consume(spacingLocal) as Spacing).medium, 0.0f,
                    (impl.consume(spacingLocal) as Spacing).small, 5
                ),
                (impl.consume(spacingLocal) as Spacing).screenPadding, 0.0f, 2
            ),
            Scrolling.rememberScrollState(composer, 1), false, 14
        )
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val state = model as ProfileState
        // The loader and the form sit in replace groups with different keys, so switching between
        // loading and loaded swaps the whole branch instead of matching old slots to new content.
        if (state.loading) {
            impl.startReplaceGroup(1977552685)
            Loaders.fullScreenLoader(impl, 0)
            impl.end(false)
        } else {
            impl.startReplaceGroup(1977619800)
            // The Function1 action is handed to the form as its change callback; data and errors
            // are read from the current state on every composition.
            val onChange = action as Function1<Any?, Unit>
            FormContent.content(state.data, state.errors, onChange, impl, 0)
            impl.end(false)
        }
        ComposeGroups.endGroups(impl, false, true, false, false)
    }

    /**
     * Kind 16: a scrollable column for ConsentOptions. It holds a headline from a string resource,
     * the description in body style, and up to two radio rows, one per non-null option. Both rows
     * reach the same Function1 action through remembered OptionClick handlers.
     */
    private fun renderPageDetails(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val scrolling = Scrolling.verticalScroll(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, Theme.colors(composer).background(), RectangleShape),
            Scrolling.rememberScrollState(composer, 1), false, 14
        )
        val topPadding = Theme.spacing(composer).medium
        // Three of the four spacing values are the theme's medium spacing; the last one is the
        // bottom inset from paddingValues.
        val contentModifier = androidx.compose.foundation.layout.a_2.n(
            scrolling, Theme.spacing(composer).medium, topPadding, Theme.spacing(composer).medium, paddingValues.calculateBottomPadding()
        )
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val title = Strings.string(impl, 2131889712)
        Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).headline(), title, null, null, null, null, impl, null, null, false)
        // model must be ConsentOptions; its description, both options and the firstSelected flag
        // drive everything below the headline.
        val options = model as ConsentOptions
        val description = options.description
        val bodyStyle = Theme.typography(impl).body()
        Texts.text(
            0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
            androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, Theme.spacing(impl).medium, 0.0f, 0.0f, 13), bodyStyle, description,
            null, null, null, null, impl, null, null, false
        )
        Spacers.spacerThenGroup(modifier, Theme.spacing(impl).small, impl, -32338768)
        // Empty-slot sentinel shared by both remembered-click checks below.
        val empty = Composer.Empty
        val firstOption = options.firstOption
        val onSelect = action as Function1<Any?, Unit>
        // A null firstOption draws no first row, and the remembered handler for it is neither read
        // nor stored.
        if (firstOption != null) {
            impl.startReplaceGroup(-1040712276)
            // OptionClick(3, onSelect) is cached and rebuilt only when onSelect changes, so the
            // radio row gets the same click object across recompositions while the callback stays
            // the same.
            val changed = impl.changed(onSelect)
            var onClick = impl.rememberedValue()
            if (changed || onClick === empty) {
                onClick = OptionClick(3, onSelect)
                impl.updateRememberedValue(onClick)
            }
            val firstClick = onClick as Function0<Unit>
            impl.end(false)
            // The first row is shown selected when firstSelected is true.
            RadioRows.radioRow(options.firstSelected, options.firstOption, firstClick, null, false, 0L, impl, 0)
        }
        impl.end(false)
        // The second option has its own replace group, so adding or removing the first row does
        // not move the second row's cached handler into another slot.
        impl.startReplaceGroup(-32330637)
        if (options.secondOption != null) {
            // The second row's selection is the inverse of firstSelected. With firstSelected false
            // the second row shows selected; with true it does not. So when both rows exist,
            // exactly one is selected.
            val selected = !options.firstSelected
            impl.startReplaceGroup(-1040704083)
            val changed = impl.changed(onSelect)
            var onClick = impl.rememberedValue()
            if (changed || onClick === empty) {
                // The two handlers differ only in their first argument, 3 for the first row and 4
                // for the second; both wrap the same onSelect.
                onClick = OptionClick(4, onSelect)
                impl.updateRememberedValue(onClick)
            }
            val secondClick = onClick as Function0<Unit>
            impl.end(false)
            RadioRows.radioRow(selected, options.secondOption, secondClick, null, false, 0L, impl, 0)
        }
        ComposeGroups.endGroups(impl, false, false, true, false)
        impl.end(false)
    }

    /**
     * Kind 18: ignores the receiver and hands the SheetModel and the Function1 action to
     * SheetContent.show.
     */
    private fun renderModalSheet(p0: Any?, p1: Any?, viewFlags: Int) {
        val composer = p1 as Composer
        // With no receiver there are no argument bits to compute. The group is skipped when bit 0
        // is clear, bit 16 is set and the composer is skipping. Flags 16 can skip; flags 17 or 0
        // always run the body.
        if ((viewFlags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        SheetContent.show(model as SheetModel, action as Function1<Any?, Unit>, composer, 0)
    }

    /**
     * Kind 19: a scrollable column for FeedbackState. It holds a subtitle, an outlined text field
     * bound to state.text with the Function1 action as change callback and 500 as its character
     * limit argument, and a hint line below.
     */
    private fun renderDialogBody(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val scrolling = Scrolling.verticalScroll(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, Theme.colors(composer).background(), RectangleShape),
            Scrolling.rememberScrollState(composer, 1), false, 14
        )
        val startPadding = Theme.spacing(composer).small
        val endPadding = Theme.spacing(composer).small
        val top = paddingValues.calculateTopPadding()
        val bottom = paddingValues.calculateBottomPadding()
        val impl = composer as ComposerImpl
        // The local medium spacing is read inside its own fixed-key replaceable group and compared
        // with Theme's medium spacing to adjust the bottom value below.
        impl.startReplaceableGroup(-1801674915)
        val localMedium = (impl.consume(LocalSpacing) as Spacing).medium
        impl.end(false)
        // The bottom value is the inset minus the difference between the local and the Theme
        // medium spacing. Example: inset 80, local medium 20 and Theme medium 16 give 80 - 4 = 76;
        // when both spacings agree, the inset passes through unchanged.
        val contentModifier = androidx.compose.foundation.layout.a_2.n(
            scrolling, startPadding, top, endPadding, bottom - (localMedium - Theme.spacing(composer).medium)
        )
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        // SpacedText receives medium spacing and a string resource id and returns the subtitle
        // text.
        val title = SpacedText.spacerThenString(modifier, Theme.spacing(impl).medium, impl, 2131886846, impl)
        Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).subtitle(), title, null, null, null, null, impl, null, null, false)
        Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).medium), impl)
        val text = (model as FeedbackState).text
        val label = Strings.string(impl, 2131886845)
        // The field receives 500 as its character limit argument, together with the current text
        // and the label from a string resource.
        val characterLimit: Int? = 500
        TextFields.outlinedField(
            text, label, action as Function1<Any?, Unit>, null, false, false, false, null, null, 5, 0, characterLimit, true, null, null, null,
            impl, 805306368, 432, 58872
        )
        // The hint takes large spacing from SpacedText and is drawn in the label style with the
        // secondary text color.
        val hint = SpacedText.spacerThenString(modifier, Theme.spacing(impl).large, impl, 2131886844, impl)
        val hintStyle = Theme.typography(impl).label()
        Texts.text(0, 0, 0, 0, 65524, Theme.colors(impl).secondaryText(), 0L, 0L, 0L, null, hintStyle, hint, null, null, null, null, impl, null, null, false)
        ComposeGroups.endGroups(impl, false, true, false, false)
    }

    /**
     * Kind 20: a primary button with a resource label and the Function0 action as its click.
     */
    private fun renderToggleButton(p0: Any?, p1: Any?, viewFlags: Int) {
        val composer = p1 as Composer
        if ((viewFlags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val label = Strings.string(composer, 2131886802)
        // FeedbackState.sending goes in the position where the other button branches pass their
        // loading, saving or submitting flag.
        val sending = (model as FeedbackState).sending
        Buttons.primaryButton(0, 44, null, null, label, action as Function0<Unit>, composer, sending, false)
    }

    /**
     * Kind 21: a centered onboarding column. A horizontal pager driven by the DefaultPagerState
     * model takes weight 1. A medium spacer follows, then a page indicator that reads the page
     * count and the pager's current page.
     */
    private fun renderTabPager(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
        val colorsLocal = LocalColors
        val impl = composer as ComposerImpl
        val contentModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.a_2.b(fill, (impl.consume(colorsLocal) as AppColors).background(), RectangleShape),
            0.0f, paddingValues.calculateTopPadding(), 0.0f, paddingValues.calculateBottomPadding(), 5
        )
        val centered = Alignment.CenterHorizontally
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, centered, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
        // Guard on the weight value; with the constant 1.0 it never throws.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
        }
        // Weight 1 with fill true makes the pager take the height left in the column after the
        // spacer and indicator are measured; coerceAtMost leaves 1.0 unchanged.
        val pagerModifier = fullWidth.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
        // Here action is the OnboardingPages list rather than a callback; it supplies both the
        // page content and the indicator's page count.
        val pages = action as OnboardingPages
        // rememberComposableLambda under a fixed key keeps one lambda object around PageContent
        // for the pager across recompositions.
        val pageContent = rememberComposableLambda(-1057859866, PageContent(pages, 0), impl)
        val pagerState = model as DefaultPagerState
        Pagers.horizontalPager(
            pagerState as PagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, pageContent,
            impl, 0, 384, 4092
        )
        Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, (impl.consume(LocalSpacing) as Spacing).medium), impl)
        // Reading intValue of the current page state during composition ties the indicator to page
        // changes. With 3 pages and current page 1, the indicator receives 3 and 1.
        PageIndicator.indicator(pages.pages.size, (pagerState.scrollPosition.currentPageState as IntState).intValue, 0, 4, null, impl)
        ComposeGroups.endGroups(impl, false, true, false, false)
    }

    /**
     * Kind 22: a scrollable stamp card on the surface color. It shows the headline title and
     * description, then a dashed-border box carrying the Function0 action with the action label
     * and an icon. An optional row of stamp icons with a progress line follows, and the footer
     * text ends the card.
     */
    private fun renderDetailsCard(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val scrolling = Scrolling.verticalScroll(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, Theme.colors(composer).surface(), RectangleShape),
            Scrolling.rememberScrollState(composer, 1), false, 14
        )
        val startPadding = Theme.spacing(composer).medium
        val endPadding = Theme.spacing(composer).medium
        val topPadding = Theme.spacing(composer).medium
        val bottom = paddingValues.calculateBottomPadding()
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-1801674915)
        val localMedium = (impl.consume(LocalSpacing) as Spacing).medium
        impl.end(false)
        // The bottom value is the inset minus local medium spacing: an inset of 48 with medium 16
        // gives 32. Start, top and end all use medium spacing.
        val contentModifier = androidx.compose.foundation.layout.a_2.n(scrolling, startPadding, topPadding, endPadding, bottom - localMedium)
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        // Computed once and reused for the box, the row inside it and the stamp row below.
        val hasApplier = impl.applier is Applier<*>
        if (!hasApplier) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Composables.setNodeValue(measurePolicy, setMeasurePolicy, impl)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Composables.setNodeValue(localMap, setLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val card = model as StampCard
        val title = card.title
        Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).headline(), title, null, null, null, null, impl, null, null, false)
        Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).small), impl)
        Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).body(), card.description, null, null, null, null, impl, null, null, false)
        Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).large), impl)
        val outlineColor = Theme.colors(impl).outline()
        val strokeWidth = 1.5f
        // The dashed border, the Function0 action and the small and extraSmall spacing values all
        // go into the box's modifier chain. The box holds a single row with the action label and
        // the icon.
        val buttonModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.e(
                androidx.compose.ui.draw.a_2.b(modifier, DashedBorder(1, strokeWidth, strokeWidth, 0.5f, 4, outlineColor, 0)),
                false, null, action as Function0<Unit>, 7
            ),
            Theme.spacing(impl).small, Theme.spacing(impl).extraSmall
        )
        val centered = Alignment.CenterHorizontally
        // HorizontalAlignElement with CenterHorizontally centers the box in the column, whose own
        // alignment is Start.
        val boxModifier = buttonModifier.then(HorizontalAlignElement(centered))
        impl.startReplaceableGroup(733328855)
        val boxMeasurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val boxKeyHash = impl.compoundKeyHash
        val boxLocalMap = impl.currentCompositionLocalMap
        val boxMaterializer = modifierMaterializerOf(boxModifier)
        if (!hasApplier) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(boxMeasurePolicy, setMeasurePolicy, impl)
        Composables.setNodeValue(boxLocalMap, setLocals, impl)
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            ComposeGroups.updateCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, boxMaterializer, SkippableUpdater(impl), impl, 2058660585)
        // Inside the box, a row vertically centers the action label, an extraSmall spacer and an
        // outline-tinted icon.
        val centerVertically = Alignment.CenterVertically
        impl.startReplaceableGroup(693286680)
        val rowArrangement = Arrangement.Start
        val rowMeasurePolicy = rowMeasurePolicy(rowArrangement, centerVertically, impl)
        impl.startReplaceableGroup(-1323940314)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocalMap = impl.currentCompositionLocalMap
        val rowMaterializer = modifierMaterializerOf(modifier)
        if (!hasApplier) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(rowMeasurePolicy, setMeasurePolicy, impl)
        Composables.setNodeValue(rowLocalMap, setLocals, impl)
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            ComposeGroups.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, rowMaterializer, SkippableUpdater(impl), impl, 2058660585)
        Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).title(), card.actionLabel, null, null, null, null, impl, null, null, false)
        Elements.spacer(androidx.compose.foundation.layout.d_2.q(modifier, Theme.spacing(impl).extraSmall), impl)
        Icons.icon(Painters.painter(impl, 2131231530), null, null, Theme.colors(impl).outline(), impl, 48, 4)
        // These two calls close the row and then the box, in the reverse order of their opening.
        ComposeGroups.endGroups(impl, false, true, false, false)
        ComposeGroups.endGroups(impl, false, true, false, false)
        impl.startReplaceableGroup(-734207482)
        val stamps = card.stamps
        // Without stamps, neither the stamp row nor the progress line is drawn. The surrounding
        // replaceable group is still opened and closed, so the slot structure stays the same.
        if (stamps != null) {
            Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).large), impl)
            val stampsModifier = HorizontalAlignElement(centered)
            impl.startReplaceableGroup(693286680)
            // The stamp row is centered in the column and aligns its icons to the top.
            val stampsMeasurePolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, impl)
            impl.startReplaceableGroup(-1323940314)
            val stampsKeyHash = impl.compoundKeyHash
            val stampsLocalMap = impl.currentCompositionLocalMap
            val stampsMaterializer = modifierMaterializerOf(stampsModifier)
            if (!hasApplier) Composables.invalidApplier()
            impl.startReusableNode()
            if (impl.inserting) impl.createNode(factory) else impl.useNode()
            Composables.setNodeValue(stampsMeasurePolicy, setMeasurePolicy, impl)
            Composables.setNodeValue(stampsLocalMap, setLocals, impl)
            if (impl.inserting || impl.rememberedValue() != stampsKeyHash) {
                ComposeGroups.updateCompositeKeyHash(stampsKeyHash, impl, stampsKeyHash, setKeyHash)
            }
            ComposeGroups.materialize(0, stampsMaterializer, SkippableUpdater(impl), impl, 2058660585)
            impl.startReplaceableGroup(-628771851)
            // collected is declared outside the loop because the progress line after the loop
            // formats it.
            var index = 0
            var collected: Int
            // One icon per stamp; collected stamps use the accent color.
            while (true) {
                // total and collected are reread from stamps on each pass. collected is assigned
                // before the break, so even with total 0 it holds stamps.collected when the loop
                // ends.
                val total = stamps.total
                collected = stamps.collected
                if (index >= total) {
                    break
                }
                // Each stamp gets its own replaceable group with the same key, so the gap spacer
                // inside can be present for one index and absent for another.
                impl.startReplaceableGroup(-628770739)
                // A tiny-spacing gap precedes every icon except the first, so a total of n icons
                // has n - 1 gaps.
                if (index > 0) {
                    Elements.spacer(androidx.compose.foundation.layout.d_2.q(modifier, (impl.consume(LocalSpacing) as Spacing).tiny), impl)
                }
                impl.end(false)
                val stampIcon = Painters.painter(impl, 2131231909)
                val tint: Long
                // Indices below collected are tinted accent, the rest inactive. Example: total 5
                // and collected 3 give accent at 0, 1 and 2 and inactive at 3 and 4; collected 7
                // with total 5 tints all five accent.
                if (index < collected) {
                    impl.startReplaceableGroup(-1599689112)
                    tint = (impl.consume(LocalColors) as AppColors).accent()
                    impl.end(false)
                } else {
                    impl.startReplaceableGroup(-1599590842)
                    tint = (impl.consume(LocalColors) as AppColors).inactive()
                    impl.end(false)
                }
                Icons.icon(stampIcon, null, androidx.compose.foundation.layout.d_2.m(modifier, 20), tint, impl, 432, 0)
                index++
            }
            ComposeGroups.endGroups(impl, false, false, true, false)
            impl.end(false)
            Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, (impl.consume(LocalSpacing) as Spacing).extraSmall), impl)
            // The progress string is a formatted resource whose single argument is the collected
            // count. It is drawn centered in the label style recolored to the secondary text
            // color.
            val progress = Strings.formattedString(2131888473, arrayOf<Any?>(collected), impl)
            val progressStyle = TextStyle.copy(
                (impl.consume(LocalTypography) as Typography).label(), (impl.consume(LocalColors) as AppColors).secondaryText(),
                0L, null, null, 0L, null, 0, 0L, null, null, 16777214
            )
            Texts.text(
                0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L, HorizontalAlignElement(centered), progressStyle, progress, null, null, null, null,
                impl, null, null, false
            )
        }
        impl.end(false)
        val spacingLocal = LocalSpacing
        // A large spacer and the footer in body style follow the card's main content; spacing and
        // typography are read from the locals directly.
        Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, (impl.consume(spacingLocal) as Spacing).large), impl)
        Texts.text(
            0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, (impl.consume(LocalTypography) as Typography).body(), card.footer, null, null, null,
            null, impl, null, null, false
        )
        com.google.android.gms.internal.measurement.J0_2.s(modifier, (impl.consume(spacingLocal) as Spacing).large, impl, false, true)
        impl.end(false)
        impl.end(false)
    }

    /**
     * Kind 23: a centered column for RedeemState with an optional notice line, then a primary
     * button labeled from a resource that gets the Function0 action and state.loading.
     */
    private fun renderStatusNotice(p0: Any?, p1: Any?, viewFlags: Int) {
        val composer = p1 as Composer
        if ((viewFlags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val centered = Alignment.CenterHorizontally
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-483455358)
        val modifier = Modifier
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, centered, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(modifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceableGroup(-609166980)
        val state = model as RedeemState
        // The notice and its small spacer appear only while noticeHidden is false. Both sit in one
        // replace group, so hiding the notice drops the whole block.
        if (!state.noticeHidden) {
            val notice = Strings.string(impl, 2131888442)
            val noticeStyle = (impl.consume(LocalTypography) as Typography).label()
            val noticeColor = (impl.consume(LocalColors) as AppColors).secondaryText()
            val spacingLocal = LocalSpacing
            Texts.text(
                0, 0, 0, 0, 64496, noticeColor, 0L, 0L, 0L,
                androidx.compose.foundation.layout.a_2.m(modifier, (impl.consume(spacingLocal) as Spacing).screenPadding, 0.0f, 2), noticeStyle, notice,
                null, null, null, null, impl, TextAlign(3), null, false
            )
            Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, (impl.consume(spacingLocal) as Spacing).small), impl)
        }
        impl.end(false)
        // The button is emitted whether or not the notice shows, so it stays the column's last
        // child.
        Buttons.primaryButton(0, 44, null, null, Strings.string(impl, 2131886782), action as Function0<Unit>, impl, state.loading, false)
        ComposeGroups.endGroups(impl, false, true, false, false)
    }

    /**
     * Kind 24: a box with pull-to-refresh over the rewards list. model is the PullRefreshState and
     * action is the RewardsListState, the reverse of most kinds. The list shows a loading section
     * or its content, and a refresh indicator is emitted after it.
     */
    private fun renderSwitchItem(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
        val colorsLocal = LocalColors
        val impl = composer as ComposerImpl
        val padded = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.a_2.b(fill, (impl.consume(colorsLocal) as AppColors).background(), RectangleShape),
            0.0f, paddingValues.calculateTopPadding(), 0.0f, paddingValues.calculateBottomPadding(), 5
        )
        val listState = action as RewardsListState
        // refreshBlocked true passes false as the pull-refresh enabled value. The indicator below
        // receives the refreshing flag either way.
        val refreshEnabled = !listState.refreshBlocked
        val contentModifier = PullRefreshModifiers.pullRefresh(padded, model as PullRefreshState, refreshEnabled)
        impl.startReplaceableGroup(733328855)
        val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Loading and content use different group keys, so the box's first child is replaced
        // rather than updated when loading flips.
        if (listState.loading) {
            impl.startReplaceableGroup(-1443015456)
            ListSections.loading(impl, 0)
            impl.end(false)
        } else {
            impl.startReplaceableGroup(-1442960803)
            ListSections.content(listState, impl, 0)
            impl.end(false)
        }
        // The indicator is emitted after the list, so in the box it is drawn over the content; its
        // modifier is built with Alignment.TopCenter.
        val indicatorModifier = boxScope.a(modifier, Alignment.TopCenter)
        PullRefreshIndicators.indicator(listState.refreshing, model as PullRefreshState, indicatorModifier, 0L, 0L, false, impl, 64)
        ComposeGroups.endGroups(impl, false, true, false, false)
    }

    /**
     * Kind 25: forwards RewardsState.sheet, a modifier built from medium spacing and the Function1
     * action to RewardsSheet.content.
     */
    private fun renderModalLayout(p0: Any?, p1: Any?, viewFlags: Int) {
        val composer = p1 as Composer
        if ((viewFlags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only the sheet part of RewardsState is passed on; the rest of the state is not read
        // here.
        val sheet = (model as RewardsState).sheet
        val modifier = Modifier
        val spacingLocal = LocalSpacing
        RewardsSheet.content(
            sheet, androidx.compose.foundation.layout.a_2.k(modifier, ((composer as ComposerImpl).consume(spacingLocal) as Spacing).medium),
            action as Function1<Any?, Unit>, composer, 0
        )
    }

    /**
     * Kind 26: a full-size scrollable column for RewardsState. It holds a logo, a link button with
     * the Function0 action, a divider between two medium spacers, and the reward details. An extra
     * call is made at the top only while loading or refreshing.
     */
    private fun renderActionPanel(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val scrolling = Scrolling.verticalScroll(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 1.0f),
                Theme.colors(composer).background(), RectangleShape
            ),
            Scrolling.rememberScrollState(composer, 1), false, 14
        )
        val top = paddingValues.calculateTopPadding()
        val bottom = paddingValues.calculateBottomPadding()
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-1801674915)
        val localMedium = (impl.consume(LocalSpacing) as Spacing).medium
        impl.end(false)
        // Same bottom adjustment as kind 19: inset minus (local medium minus Theme medium). The
        // two side values here are contentPadding.
        val bottomPadding = bottom - (localMedium - Theme.spacing(composer).medium)
        val contentModifier = androidx.compose.foundation.layout.a_2.n(
            scrolling, Theme.spacing(composer).contentPadding, top, Theme.spacing(composer).contentPadding, bottomPadding
        )
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceableGroup(349795894)
        val state = model as RewardsState
        // The call is made when either loading or refreshing is true; the same call sits behind a
        // loading flag in kinds 4 and 28.
        if (state.loading || state.refreshing) {
            com.google.crypto.tink.shaded.protobuf.o0.a(0, 7, null, null, null, impl)
        }
        impl.end(false)
        Headers.logo(0, 0, androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, Theme.spacing(impl).extraSmall, 0.0f, 0.0f, 13), impl)
        // The link label comes from SpacedText with small spacing and a string resource id.
        Buttons.linkButton(
            SpacedText.spacerThenString(modifier, Theme.spacing(impl).small, impl, 2131888948, impl), action as Function0<Unit>,
            null, false, null, impl, 0, 28
        )
        Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).medium), impl)
        // The divider sits between two medium spacers and separates the logo and link from the
        // details that RewardsSections draws from the full state.
        Dividers.divider(0, 1, null, impl)
        Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).medium), impl)
        RewardsSections.details(state, impl, 0)
        impl.end(false)
        impl.end(true)
        impl.end(false)
        impl.end(false)
    }

    /**
     * Kind 27: a primary button labeled from a resource. It gets the Function0 action, with
     * CodeEntryState.submitting in the loading position.
     */
    private fun renderWarningText(p0: Any?, p1: Any?, viewFlags: Int) {
        val composer = p1 as Composer
        if ((viewFlags and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val label = Strings.string(composer, 2131888475)
        val submitting = (model as CodeEntryState).submitting
        Buttons.primaryButton(0, 44, null, null, label, action as Function0<Unit>, composer, submitting, false)
    }

    /**
     * Kind 28: a scrollable column for CodeEntryState with a headline, a description and a code
     * text field bound to state.code. The field gets the Function1 action, a length argument of 8
     * and its own keyboard options. An extra call at the top is made only while loading.
     */
    private fun renderDescriptionCard(p0: Any?, p1: Any?, viewFlags: Int) {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        val dirty = if ((viewFlags and 6) == 0) viewFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else viewFlags
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val scrolling = Scrolling.verticalScroll(
            androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, Theme.colors(composer).background(), RectangleShape),
            Scrolling.rememberScrollState(composer, 1), false, 14
        )
        val startPadding = Theme.spacing(composer).medium
        val endPadding = Theme.spacing(composer).medium
        val top = paddingValues.calculateTopPadding()
        val bottom = paddingValues.calculateBottomPadding()
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-1801674915)
        val localMedium = (impl.consume(LocalSpacing) as Spacing).medium
        impl.end(false)
        // The bottom value is adjusted as in kinds 19 and 26; start and end use medium spacing.
        val contentModifier = androidx.compose.foundation.layout.a_2.n(
            scrolling, startPadding, top, endPadding, bottom - (localMedium - Theme.spacing(composer).medium)
        )
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(contentModifier)
        if (impl.applier !is Applier<*>) Composables.invalidApplier()
        impl.startReusableNode()
        if (impl.inserting) impl.createNode(factory) else impl.useNode()
        Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
        Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceableGroup(-1378104970)
        val state = model as CodeEntryState
        if (state.loading) {
            com.google.crypto.tink.shaded.protobuf.o0.a(0, 7, null, null, null, impl)
        }
        impl.end(false)
        val title = Strings.string(impl, 2131888498)
        Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).headline(), title, null, null, null, null, impl, null, null, false)
        val description = SpacedText.spacerThenString(modifier, Theme.spacing(impl).small, impl, 2131888496, impl)
        Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).body(), description, null, null, null, null, impl, null, null, false)
        val label = SpacedText.spacerThenString(modifier, Theme.spacing(impl).large, impl, 2131888497, impl)
        // The code field receives 8 as its length argument, the label from SpacedText with large
        // spacing, and the current code.
        val codeLength: Int? = 8
        val keyboardOptions = KeyboardOptions(1, 0, 0, 30)
        TextFields.codeField(
            state.code, label, action as Function1<Any?, Unit>, null, false, false, false, null, null, 0, codeLength, false, null, null, null,
            null, keyboardOptions, null, impl, 0, 1572870, 195576
        )
        ComposeGroups.endGroups(impl, false, true, false, false)
    }

    // Compose passes the receiver, the composer and the changed flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Values shared by several branches: the background shape, the empty-slot sentinel for
        // remembered values and the base Modifier.
        val shape = RectangleShape
        val empty = Composer.Empty
        val modifier = Modifier
        // Branches read p1 differently: padding values for scaffold content, a Modifier for list
        // items (kinds 2 and 3), and nothing for the rest. Wherever p3 is read, it carries the
        // changed flags as a Number.
        when (kind) {
            // Kind 0: ParkingInfo details. A top row holds a close button for the Function0
            // action, followed by a headline, the title, an optional hint and note, and a
            // scrolling column with the detail list.
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Same skip test as the receiver-less helpers: bit 0 clear, bit 16 set and the
                // composer skipping.
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val contentModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.c,
                    Theme.spacing(composer).medium, 0.0f, Theme.spacing(composer).medium, Theme.spacing(composer).medium, 2
                )
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = Alignment.Start
                val measurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(contentModifier)
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Composables.setNodeValue(measurePolicy, setMeasurePolicy, impl)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Composables.setNodeValue(localMap, setLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                // End arrangement places the close button at the end of its row; the row's
                // modifier is built from small and large spacing.
                val rowArrangement = Arrangement.End
                val rowModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, Theme.spacing(impl).small, 0.0f, Theme.spacing(impl).large, 5
                )
                impl.startReplaceableGroup(693286680)
                val rowMeasurePolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocalMap = impl.currentCompositionLocalMap
                val rowMaterializer = modifierMaterializerOf(rowModifier)
                if (!hasApplier) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(rowMeasurePolicy, setMeasurePolicy, impl)
                Composables.setNodeValue(rowLocalMap, setLocals, impl)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    ComposeGroups.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, rowMaterializer, SkippableUpdater(impl), impl, 2058660585)
                val closeIcon = ActionIcons.closeIcon
                IconButtons.iconButton(action as Function0<Unit>, null, false, null, null, closeIcon, impl, 196608, 30)
                ComposeGroups.endGroups(impl, false, true, false, false)
                val heading = Strings.string(impl, 2131887379)
                Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).headline(), heading, null, null, null, null, impl, null, null, false)
                Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).medium), impl)
                val info = model as ParkingInfo
                val title = info.title
                Texts.text(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).subtitle(), title, null, null, null, null, impl, null, null, false)
                // Hint and note each get their own replace group, so one appearing or disappearing
                // leaves the other's slots in place.
                impl.startReplaceGroup(879714810)
                val hint = info.hint
                if (hint != null) {
                    Elements.hintText(hint, impl, 0)
                }
                impl.end(false)
                impl.startReplaceGroup(879717654)
                val note = info.note
                if (note != null) {
                    Elements.noteText(note, impl, 0)
                }
                impl.end(false)
                Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, Theme.spacing(impl).small), impl)
                // This inner column carries the scroll modifier; the close row, headline, title,
                // hint and note above it are outside it.
                val listModifier = Scrolling.verticalScroll(modifier, Scrolling.rememberScrollState(impl, 1), false, 14)
                impl.startReplaceableGroup(-483455358)
                val listMeasurePolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val listKeyHash = impl.compoundKeyHash
                val listLocalMap = impl.currentCompositionLocalMap
                val listMaterializer = modifierMaterializerOf(listModifier)
                if (!hasApplier) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(listMeasurePolicy, setMeasurePolicy, impl)
                Composables.setNodeValue(listLocalMap, setLocals, impl)
                if (impl.inserting || impl.rememberedValue() != listKeyHash) {
                    ComposeGroups.updateCompositeKeyHash(listKeyHash, impl, listKeyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, listMaterializer, SkippableUpdater(impl), impl, 2058660585)
                Elements.detailList(info.details, true, impl, 48, 0)
                ComposeGroups.endGroups(impl, false, true, false, false)
                ComposeGroups.endGroups(impl, false, true, false, false)
                return
            }
            // Kind 1: a wide start button for parking. p3 is not read here, so this branch runs
            // its body on every invocation.
            1 -> {
                val composer = p2 as Composer
                val spacingLocal = LocalSpacing
                val impl = composer as ComposerImpl
                val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                    modifier, (impl.consume(spacingLocal) as Spacing).extraSmall, 0.0f, 0.0f, 0.0f, 14
                )
                val label = Strings.string(composer, 2131887427)
                impl.startReplaceGroup(665632506)
                val viewModel = model as ParkingViewModel
                // The function reference to onStartParking is remembered and rebuilt only when the
                // view model instance changes, so the button's click stays the same object
                // otherwise.
                val changed = impl.changedInstance(viewModel)
                var onStart = impl.rememberedValue()
                if (changed || onStart === empty) {
                    onStart = viewModel::onStartParking
                    impl.updateRememberedValue(onStart)
                }
                val startFunction = onStart as KFunction<*>
                impl.end(false)
                // Here action is a State; reading its value during composition makes a new
                // ParkingUiState trigger recomposition, and its loading flag goes to the button.
                val loading = ((action as State<*>).value as ParkingUiState).loading
                Buttons.wideButton(label, startFunction as Function0<Unit>, buttonModifier, loading, null, impl, 0, 16)
                return
            }
            // Kind 2: a ticket list item. p1 is the item Modifier and goes through the same change
            // check as the padding values do in other branches.
            2 -> {
                val itemModifier = p1 as Modifier
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((6 and flags) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(itemModifier)) 4 else 2)
                }
                if ((flags and 0x13) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Only the modifier's bits (mask 0xe) are passed on. Example: flags 0x14 become
                // 0x4, the value this code sets for a changed modifier.
                TicketContent.show(itemModifier, model as Ticket, action as Function1<Any?, Unit>, composer, flags and 0xe)
                return
            }
            3 -> {
                val itemModifier = p1 as Modifier
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                if ((6 and flags) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(itemModifier)) 4 else 2)
                }
                if ((flags and 0x13) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same flow as kind 2 for a Pass, forwarding only the modifier bits to
                // PassContent.
                PassContent.show(itemModifier, model as Pass, action as Function1<Any?, Unit>, composer, flags and 0xe)
                return
            }
            // Kind 4: a background column for ChargingState whose content follows the loading,
            // active and finished flags.
            4 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The padding's change bits and the skip test are folded into one expression; the
                // result is not kept because no child here takes the flags.
                if (((if ((6 and flags) == 0) flags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else flags) and 0x13) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                val colorsLocal = LocalColors
                val impl = composer as ComposerImpl
                val background = androidx.compose.foundation.a_2.b(fill, (impl.consume(colorsLocal) as AppColors).background(), shape)
                val spacingLocal = LocalSpacing
                // The large spacing value is read as the top value, medium spacing for both sides,
                // and the bottom comes from the inset.
                val topPadding = (impl.consume(spacingLocal) as Spacing).large
                val contentModifier = androidx.compose.foundation.layout.a_2.n(
                    background, (impl.consume(spacingLocal) as Spacing).medium, topPadding,
                    (impl.consume(spacingLocal) as Spacing).medium, paddingValues.calculateBottomPadding()
                )
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(contentModifier)
                if (impl.applier !is Applier<*>) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val state = model as ChargingState
                // Order matters: loading wins over active, and active over finished. With loading
                // and active both true only the loading call is made; with active false and
                // finished true only the header is drawn.
                if (state.loading) {
                    impl.startReplaceGroup(458885254)
                    com.google.crypto.tink.shaded.protobuf.o0.a(0, 7, null, null, null, impl)
                    impl.end(false)
                } else if (state.active) {
                    impl.startReplaceGroup(458995986)
                    ChargingSections.header(impl, 0)
                    Elements.spacer(androidx.compose.foundation.layout.d_2.e(modifier, (impl.consume(spacingLocal) as Spacing).extraLarge), impl)
                    ChargingSections.actions(action as Function1<Any?, Unit>, impl, 0)
                    impl.end(false)
                } else if (state.finished) {
                    impl.startReplaceGroup(459287975)
                    ChargingSections.header(impl, 0)
                    impl.end(false)
                } else {
                    // With no flag set, an empty replace group still keeps the structure the same
                    // shape across states.
                    impl.startReplaceGroup(459353757)
                    impl.end(false)
                }
                ComposeGroups.endGroups(impl, false, true, false, false)
                return
            }
            // Kind 5: a background box for HistoryState with a loading list, an empty message or
            // the item list.
            5 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((if ((6 and flags) == 0) flags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else flags) and 0x13) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                val colorsLocal = LocalColors
                val impl = composer as ComposerImpl
                val contentModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.b(fill, (impl.consume(colorsLocal) as AppColors).background(), shape),
                    0.0f, paddingValues.calculateTopPadding(), 0.0f, paddingValues.calculateBottomPadding(), 5
                )
                impl.startReplaceableGroup(733328855)
                val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(contentModifier)
                if (impl.applier !is Applier<*>) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val state = model as HistoryState
                if (state.loading) {
                    impl.startReplaceableGroup(1818508783)
                    HistoryList.loading(impl, 0)
                    impl.end(false)
                } else {
                    val items = state.items
                    // An empty item list shows a message centered in the box in the secondary
                    // color; a non-empty list goes to HistoryList.items with the Function1 action.
                    if (items.isEmpty()) {
                        impl.startReplaceableGroup(539272323)
                        val emptyText = Strings.string(impl, 2131888525)
                        val emptyStyle = (impl.consume(LocalTypography) as Typography).body()
                        Texts.text(
                            0, 0, 0, 0, 65520, (impl.consume(colorsLocal) as AppColors).secondaryText(), 0L, 0L, 0L,
                            boxScope.a(modifier, Alignment.Center), emptyStyle, emptyText, null, null, null, null, impl, null, null, false
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceableGroup(1818521157)
                        HistoryList.items(items, action as Function1<Any?, Unit>, impl, 0)
                        impl.end(false)
                    }
                }
                ComposeGroups.endGroups(impl, false, true, false, false)
                return
            }
            // Kind 6: a column of up to two buttons for the primary and secondary actions of
            // HistoryDetailState.detail.
            6 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val spacingLocal = LocalSpacing
                val impl = composer as ComposerImpl
                // Children are spaced by small spacing, so the two buttons get a gap without
                // explicit spacers.
                val arrangement = Arrangement.spacedBy((impl.consume(spacingLocal) as Spacing).small)
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val state = model as HistoryDetailState
                val detail = state.detail
                // A null detail or a null primaryAction draws no primary button.
                val primaryAction = if (detail != null) detail.primaryAction else null
                impl.startReplaceableGroup(-1557039635)
                val onAction = action as Function1<Any?, Unit>
                if (primaryAction != null) {
                    impl.startReplaceableGroup(1913564010)
                    // The cached ActionClick is rebuilt when onAction or the primaryAction object
                    // changes. Its last argument is 0 here and 1 for the secondary button.
                    val changed = impl.changed(onAction) or impl.changed(primaryAction)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ActionClick(onAction, primaryAction, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val primaryClick = onClick as Function0<Unit>
                    impl.end(false)
                    Buttons.primaryButton(0, 60, null, null, primaryAction.label, primaryClick, impl, false, false)
                }
                impl.end(false)
                // detail is read again for the secondary button; each button depends only on its
                // own action being non-null.
                val currentDetail = state.detail
                val secondaryAction = if (currentDetail != null) currentDetail.secondaryAction else null
                impl.startReplaceableGroup(-1557028946)
                if (secondaryAction != null) {
                    impl.startReplaceableGroup(1913574730)
                    val changed = impl.changed(onAction) or impl.changed(secondaryAction)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ActionClick(onAction, secondaryAction, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    val secondaryClick = onClick as Function0<Unit>
                    impl.end(false)
                    Buttons.secondaryButton(0, 60, null, null, secondaryAction.label, secondaryClick, impl, false, false)
                }
                ComposeGroups.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }
            // Kind 7: a scanner column over the full area. ScrimDrawer is passed into the modifier
            // chain, and the arrangement comes from ScannerScreen.
            7 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fill: Modifier = androidx.compose.foundation.layout.d_2.c
                val contentModifier = fill.then(androidx.compose.ui.draw.a_2.a(fill, ScrimDrawer()))
                val arrangement = ScannerScreen.arrangement
                val centered = Alignment.CenterHorizontally
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(arrangement, centered, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(contentModifier)
                if (impl.applier !is Applier<*>) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val start = Alignment.Start
                // The close button is aligned to the start edge even though the column centers its
                // children.
                ScannerScreen.closeButton(HorizontalAlignElement(start), action as Function0<Unit>, impl, 0)
                ScannerScreen.viewfinder(impl, 0)
                impl.startReplaceableGroup(-799463149)
                // model is tested with is, not cast, so any value other than a ScanFailed, null
                // included, just omits the error hint.
                if (model is ScanFailed) {
                    ScannerScreen.errorHint(impl, 0)
                }
                ComposeGroups.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }
            // Kind 8: a centered column with a tagged primary button. One resource id supplies
            // both label and test tag, and AccountFormState.saving goes in the loading position.
            8 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val centered = Alignment.CenterHorizontally
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, centered, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val label = Strings.string(impl, 2131886802)
                val saving = (model as AccountFormState).saving
                Buttons.primaryButton(0, 40, Tags.testTag(modifier, 2131886802), null, label, action as Function0<Unit>, impl, saving, false)
                ComposeGroups.endGroups(impl, false, true, false, false)
                return
            }
            // Kind 9: a lazy list for AccountListState, with remembered item content from
            // ListContent and the Function1 action.
            9 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else flags) and 0x13) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val spacingLocal = LocalSpacing
                val impl = composer as ComposerImpl
                val vertical = (impl.consume(spacingLocal) as Spacing).medium
                val horizontal = (impl.consume(spacingLocal) as Spacing).small
                // Content padding is built from small and medium spacing, and items are spaced by
                // extraSmall spacing.
                val contentPadding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                val arrangement = Arrangement.spacedBy((impl.consume(spacingLocal) as Spacing).extraSmall)
                // The list's modifier combines the scaffold's top and bottom insets, the
                // background color and the base fill element.
                val listModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.o(
                        Modifier, 0.0f, paddingValues.calculateTopPadding(), 0.0f, paddingValues.calculateBottomPadding(), 5
                    ),
                    (impl.consume(LocalColors) as AppColors).background(), shape
                ).then(androidx.compose.foundation.layout.d_2.c)
                impl.startReplaceGroup(-1479011267)
                val state = model as AccountListState
                val stateChanged = impl.changedInstance(state)
                val onSelect = action as Function1<Any?, Unit>
                // ListContent(6, ...) is rebuilt when the state instance or onSelect changes; kind
                // 13 uses the same class with 7.
                val changed = stateChanged or impl.changed(onSelect)
                var content = impl.rememberedValue()
                if (changed || content === empty) {
                    content = ListContent(6, state, onSelect)
                    impl.updateRememberedValue(content)
                }
                val listContent = content as Function1<Any?, Unit>
                impl.end(false)
                LazyColumn(listModifier, null, contentPadding, false, arrangement, null, null, false, listContent, impl, 0, 234)
                return
            }
            // Kind 10: an account save button whose label and id tag share one resource id, with
            // AccountEditState.saving in the loading position.
            10 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = Strings.string(composer, 2131889500)
                val buttonModifier = Tags.idTag(modifier, 2131889500)
                val saving = (model as AccountEditState).saving
                Buttons.primaryButton(0, 40, buttonModifier, null, label, action as Function0<Unit>, composer, saving, false)
                return
            }
            11 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = Strings.string(composer, 2131886231)
                // The flag passed to the button is true exactly when the notification mode equals
                // Mode.Off.
                val off = (model as NotificationSettings).mode == Mode.Off
                Buttons.primaryButton(0, 44, null, null, label, action as Function0<Unit>, composer, off, false)
                return
            }
            // Kind 12: an offer button whose click binds the current OfferState into the Function1
            // action.
            12 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = Strings.string(composer, 2131886782)
                val state = model as OfferState
                val loading = state.loading
                val buttonModifier = Tags.testTag(modifier, 2131886782)
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(2000512966)
                val onAction = action as Function1<Any?, Unit>
                val changed = impl.changed(onAction) or impl.changedInstance(state)
                var onClick = impl.rememberedValue()
                // BoundClick(23, onAction, state) is remembered and rebuilt when onAction or the
                // state instance changes.
                if (changed || onClick === empty) {
                    onClick = BoundClick(23, onAction, state)
                    impl.updateRememberedValue(onClick)
                }
                val buttonClick = onClick as Function0<Unit>
                impl.end(false)
                Buttons.primaryButton(0, 40, buttonModifier, null, label, buttonClick, impl, loading, false)
                return
            }
            13 -> renderPaddedSheetContent(p1, p2, (p3 as Number).toInt())
            // Kind 14: a centered column for OfferDetailState with an optional notice and a tagged
            // button.
            14 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val centered = Alignment.CenterHorizontally
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, centered, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                impl.startReplaceGroup(-593632810)
                val state = model as OfferDetailState
                // The notice in the warning color appears only when showNotice is true; the button
                // follows either way with state.loading.
                if (state.showNotice) {
                    val notice = Strings.string(impl, 2131890277)
                    val noticeStyle = (impl.consume(LocalTypography) as Typography).label()
                    Texts.text(
                        0, 0, 0, 0, 64496, (impl.consume(LocalColors) as AppColors).warning(), 0L, 0L, 0L,
                        androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, (impl.consume(LocalSpacing) as Spacing).medium, 7),
                        noticeStyle, notice, null, null, null, null, impl, TextAlign(3), null, false
                    )
                }
                impl.end(false)
                val label = Strings.string(impl, 2131890273)
                Buttons.primaryButton(0, 40, Tags.testTag(modifier, 2131890273), null, label, action as Function0<Unit>, impl, state.loading, false)
                ComposeGroups.endGroups(impl, false, true, false, false)
                return
            }
            15 -> renderLoadingOrError(p1, p2, (p3 as Number).toInt())
            16 -> renderPageDetails(p1, p2, (p3 as Number).toInt())
            // Kind 17: a centered column with one optional button from MessageState.
            17 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val centered = Alignment.CenterHorizontally
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, centered, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) Composables.invalidApplier()
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(factory) else impl.useNode()
                Composables.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, impl)
                Composables.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, impl)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    ComposeGroups.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeGroups.materialize(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                val button = (model as MessageState).button
                impl.startReplaceGroup(106028672)
                // The button appears only when MessageState.button is non-null, and its label
                // comes from that button.
                if (button != null) {
                    Buttons.primaryButton(0, 60, null, null, button.label, action as Function0<Unit>, impl, false, false)
                }
                ComposeGroups.endGroups(impl, false, false, true, false)
                impl.end(false)
                return
            }
            18 -> renderModalSheet(p1, p2, (p3 as Number).toInt())
            19 -> renderDialogBody(p1, p2, (p3 as Number).toInt())
            20 -> renderToggleButton(p1, p2, (p3 as Number).toInt())
            21 -> renderTabPager(p1, p2, (p3 as Number).toInt())
            22 -> renderDetailsCard(p1, p2, (p3 as Number).toInt())
            23 -> renderStatusNotice(p1, p2, (p3 as Number).toInt())
            24 -> renderSwitchItem(p1, p2, (p3 as Number).toInt())
            25 -> renderModalLayout(p1, p2, (p3 as Number).toInt())
            26 -> renderActionPanel(p1, p2, (p3 as Number).toInt())
            27 -> renderWarningText(p1, p2, (p3 as Number).toInt())
            28 -> renderDescriptionCard(p1, p2, (p3 as Number).toInt())
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val label = Strings.string(composer, 2131888508)
                val reward = (model as RewardFooterState).reward
                val loading = if (reward != null) reward.loading else false
                Buttons.primaryButton(0, 44, null, null, label, action as Function0<Unit>, composer, loading, false)
                return
            }
        }
    }
}
