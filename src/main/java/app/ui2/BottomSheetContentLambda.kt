/*
 * Builds the body of one of ten screens or bottom sheets from up to six loosely typed slots and a
 * case index, and runs it when the Compose runtime calls invoke with a scope, the active Composer
 * and a change mask. Four typed constructors fix the index for one state type. The first and the
 * fully generic constructor take the index from the caller. Every body casts the slots back to the
 * types it expects, so a slot holding the wrong type fails at runtime. Most bodies first decide
 * whether they may skip, then emit a column or box layout node by hand, and then call shared
 * section composables with the state and the callbacks from the slots. Case 7 lives in its own
 * method, and any index outside 0–8 runs the delete-account body.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import Ax.ComposeOutlines
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.booking2.PickupDetailsState
import outline.LayoutOutlines
import Tg.SubscriptionUiModel
import To.ContentSource
import To.NetworkFailure
import To.ServerFailure
import app.climate3.TimeRangeState
import Ug.SubscriptionSections
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier as FillElement
import com.google.android.gms.internal.measurement.J0_2
import com.google.crypto.tink.shaded.protobuf.o0
import okhttp3.OkHttpClient as BffRetrofitQualifier
import parking.AccountSettingsState
import app.contact.LocationDisabled
import app.contact.NoResults
import app.contact.SearchError
import app.contact.SearchIdle
import app.contact.SearchLoading
import app.contact.SearchResults
import app.contact.SearchState
import kotlin.reflect.KFunction1
import app.modules3.PositionCallbackLambda
import app.ui9.ModifierTags
import app.ui9.ServiceBookSections
import app.ui9.SpacerKit
import app.ui9.TimePickers
import app.onboarding3.PagerStepState
import app.theme2.AppTheme
import app.screens2.Buttons
import app.screens2.ContentState
import app.screens2.DeleteAccountContent
import app.screens2.Dialogs
import app.screens2.ListRows
import app.screens2.ListSpacers
import app.screens2.SpinSheets
import app.ui.components.StringResources
import app.screens2.TextKit
import app.screens2.TrailingIcons
import app.ui10.AccountSections
import sections.Scrolling as ScrollModifiers
import app.ui10.SearchStates
import app.valvaria.VoiceSearchState
import app.ui2.SheetLayout.BannerLayout
import app.ui2.SheetLayout.CardLayout
import app.ui2.SheetLayout.CarouselLayout
import app.ui2.SheetLayout.CustomLayout
import app.ui2.SheetLayout.ExpandedLayout
import app.ui2.SheetLayout.GridLayout
import app.ui2.SheetLayout.ListLayout
import app.ui2.SheetLayout.NoneLayout
import app.ui2.SheetLayout.StackLayout
import app.ui2.SheetLayout.TileLayout
import app.map7.VoiceSearchContent
import app.textfield.IconLayoutState
import u0.P0_2
import u0.b0_2
import androidx.compose.runtime.CompositionLocalMap as h0_2
import app.ui.layout.LayoutNodes.updater as w0_2
import androidx.compose.foundation.layout.PaddingValues as a0_2
import androidx.compose.ui.layout.onGloballyPositioned
import app.compose6.IconSheetContent
import app.biometric.SpinUiState
import wd.RefreshModifiers
import app.session6.DeleteUserState
import app.textfield.BottomSheetState
import app.textfield.PageIndicators
import app.textfield.SheetValue
import app.textfield.TextFields
import app.textfield.TextItem
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.Spacing
import theme.SpacingLocals
import theme.TypographyLocals
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

// Composable content bodies of several screens and sheets; caseIndex selects the body that invoke runs.
@Suppress("UNCHECKED_CAST")
class BottomSheetContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body that invoke runs: 0 pickup details, 1 subscription, 2 time range, 3 account
     * settings, 4 search, 5 pager step, 6 voice search sheet, 7 icon bottom sheet, 8 spin sheet.
     * Any other value, including the 9 set by the DeleteUserState constructor, runs the
     * delete-account body in the else branch.
     */
    val caseIndex: Int
    /**
     * arg1 carries the main state for most cases. Case 3 instead reads its state from arg6 and
     * uses arg1 for the object shared by the refresh modifier and indicator. The other slots hold
     * modifiers, padding, states or callbacks whose meaning depends on caseIndex, so a caller must
     * fill them in exactly the slots the chosen case casts.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val arg6: Any?
    constructor(source: ContentSource, arg2: Any?, arg3: Any?, arg4: Function0<*>, arg5: Function0<*>, arg6: Function1<*, *>, caseIndex: Int)
    {
        // Stores each parameter in the slot of the same name, and takes caseIndex from the caller.
        // The ContentSource typing of the first parameter is not what any body reads, because the
        // chosen body casts arg1 again to its own state type.
        this.caseIndex = caseIndex
        this.arg1 = source
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
        this.arg6 = arg6
    }
    /**
     * Fixes case 2. Parameters arrive in a different order from the slots they fill. arg6 and arg2
     * get the value callbacks of the start and end pickers, arg3 their shared dismiss action, and
     * arg4 and arg5 the clicks on the start and end rows.
     */
    constructor(state: TimeRangeState, arg6: Function1<*, *>, arg3: Function0<*>, arg2: Function1<*, *>, arg4: Function0<*>, arg5: Function0<*>)
    {
        this.caseIndex = 2
        this.arg1 = state
        this.arg6 = arg6
        this.arg3 = arg3
        this.arg2 = arg2
        this.arg4 = arg4
        this.arg5 = arg5
    }
    /**
     * Fixes case 4. arg6 is the query-change callback and arg2 the result-click callback. arg3 and
     * arg4 are the permission dialog's dismiss and confirm actions, and arg5 is the action given
     * to the location-disabled content.
     */
    constructor(state: SearchState, arg3: Function0<*>, arg4: Function0<*>, arg6: Function1<*, *>, arg5: Function0<*>, arg2: Function1<*, *>)
    {
        this.caseIndex = 4
        this.arg1 = state
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg6 = arg6
        this.arg5 = arg5
        this.arg2 = arg2
    }
    /**
     * Fully generic form: any index with any slot values. Cases 0, 1, 3, 5, 6 and 7 have no typed
     * constructor, so they can only be built with this one or the first. The parameter order puts
     * arg6 second, ahead of arg2.
     */
    constructor(arg1: Any?, arg6: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, caseIndex: Int)
    {
        this.caseIndex = caseIndex
        this.arg1 = arg1
        this.arg6 = arg6
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
    }
    /**
     * Fixes case 8. arg2 is the modifier that receives the top inset, arg6 the value callback, and
     * arg3, arg4 and arg5 the three actions passed to SpinSheet in that order.
     */
    constructor(state: SpinUiState, arg2: Modifier, arg6: Function1<*, *>, arg3: Function0<*>, arg4: Function0<*>, arg5: Function0<*>)
    {
        this.caseIndex = 8
        this.arg1 = state
        this.arg2 = arg2
        this.arg6 = arg6
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
    }
    /**
     * Fixes index 9, which no when branch names, so invoke runs the else body. arg5 holds the
     * client instance passed through to DeleteAccountScreen, and arg6, arg2, arg3 and arg4 hold
     * its four callbacks in that order.
     */
    constructor(state: DeleteUserState, arg5: BffRetrofitQualifier, arg6: Function1<*, *>, arg2: Function1<*, *>, arg3: Function1<*, *>, arg4: Function1<*, *>)
    {
        this.caseIndex = 9
        this.arg1 = state
        this.arg5 = arg5
        this.arg6 = arg6
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }
    // Body of case 7: sheet content whose default and minimum heights follow the icon layout.
    private fun renderBottomSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // arg4 is the MutableState handed both to the position callback and to IconSheet, so both
        // work with one minimum-height holder. arg2 is the BottomSheetState whose default and
        // minimum heights this body updates.
        val minHeightState = arg4
        val sheetStateArg = arg2
        val columnScope = scope as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // For scope lambdas the mask is tested against 0x11. The body is skipped, keeping its
        // previous output, only when the masked value is exactly 16 and the composer is skipping.
        // For example, changedArg 16 can skip, while 17 or 0 always recomposes.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val layoutState = arg1 as IconLayoutState
            // When the layout state is not visible, nothing is emitted and neither sheet height is
            // updated in this pass. Whatever heights were set earlier therefore stay in
            // BottomSheetState.
            if (layoutState.isVisible()) {
                // Padding is applied before the 72 dp cap, so the cap limits only the content
                // inside it. For example, a 24 dp bottom inset from arg6 gives at most 72 dp of
                // content plus 24 dp below it, 96 dp overall.
                val sheetModifier = Modifier.padding(top = 0.dp, bottom = (arg6 as PaddingValues).calculateBottomPadding()).heightIn(max = 72.dp)
                val composerImpl = composer as Composer
                // The position callback is remembered in its own group. It is rebuilt only when
                // the sheet state or the position-target instance changes, or on first composition
                // while the slot still holds Composer.Empty. Otherwise onGloballyPositioned keeps
                // receiving the same lambda instance across recompositions.
                composerImpl.startReplaceGroup(1044543625)
                val sheetState = sheetStateArg as BottomSheetState
                val sheetStateChanged = composerImpl.changedInstance(sheetState)
                val positionTarget = arg3 as V.O_2
                val anyChanged = sheetStateChanged or composerImpl.changedInstance(positionTarget)
                var positionCallback = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (anyChanged || positionCallback === empty) {
                    // LayoutCallbackLambda gets the same sheet state, position target and
                    // minimum-height holder that this body passes on to IconSheet.
                    positionCallback = LayoutCallbackLambda(sheetState, positionTarget, minHeightState as MutableState, 26)
                    composerImpl.updateRememberedValue(positionCallback)
                }
                val onPositioned = positionCallback as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // The callback is attached after the padding and the height cap, so the
                // coordinates it reports are those of the capped box.
                val boxModifier = sheetModifier.onGloballyPositioned(onPositioned)
                // Emits a Box layout node by hand. It opens a replaceable group for the layout and
                // one for the node, checks the applier type, then creates a node on insertion or
                // reuses the existing one on recomposition. The measure policy and composition
                // locals go through LayoutNodes.set on every pass. The compound key hash is
                // rewritten only when inserting or when the remembered value differs from the
                // current hash.
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = LayoutNodes.box(Alignment.TopStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap: h0_2 = composerImpl.currentCompositionLocalMap
                val nodeFactory = LayoutNodes.constructor()
                val content = LayoutNodes.materializerOf(boxModifier)
                if (composerImpl.applier !is Applier) {
                    LayoutNodes.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
                LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
                val setHash = LayoutNodes.setKeyHash()
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                }
                // Calls made from here until LayoutOutlines.endGroups are composed as the box's
                // content. The start and end calls must stay balanced, or the slot table is left
                // with open groups.
                LayoutOutlines.materializeContent(0, content, w0_2(composerImpl), composerImpl, 2058660585)
                // Method references to the sheet state's two height setters are remembered per
                // BottomSheetState instance. The same KFunction objects are therefore reused until
                // a different sheet state arrives.
                composerImpl.startReplaceGroup(761657410)
                val defaultChanged = composerImpl.changedInstance(sheetState)
                var defaultRef = composerImpl.rememberedValue()
                if (defaultChanged || defaultRef === empty) {
                    defaultRef = sheetState::updateDefaultHeight
                    composerImpl.updateRememberedValue(defaultRef)
                }
                val updateDefaultHeight = defaultRef as KFunction1<Dp, Unit>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(761660190)
                val minChanged = composerImpl.changedInstance(sheetState)
                var minRef = composerImpl.rememberedValue()
                if (minChanged || minRef === empty) {
                    minRef = sheetState::updateMinHeight
                    composerImpl.updateRememberedValue(minRef)
                }
                val updateMinHeight = minRef as KFunction1<Dp, Unit>
                composerImpl.endReplaceGroup()
                // Grid, List, Carousel, Card, Tile, Banner, Stack and Expanded all reach the same
                // two calls, which set the default and minimum heights from IconSheetContent.
                // NoneLayout skips the block, and CustomLayout falls through without an update.
                // Any other layout value throws NoWhenBranchMatchedException, so a new SheetLayout
                // value needs a branch here.
                val layout = layoutState.layout
                if (layout != NoneLayout) {
                    val isGrid = layout == GridLayout
                    val minHeight = IconSheetContent.minSheetHeight
                    val defaultHeight = IconSheetContent.defaultSheetHeight
                    if (!isGrid && layout != ListLayout && layout != CarouselLayout
                            && layout != CardLayout && layout != TileLayout
                            && layout != BannerLayout && layout != StackLayout) {
                        if (layout == ExpandedLayout) {
                            updateDefaultHeight(Dp(defaultHeight))
                            updateMinHeight(Dp(minHeight))
                        } else if (layout != CustomLayout) {
                            throw NoWhenBranchMatchedException()
                        }
                    } else {
                        // These setters run during composition each time this branch recomposes
                        // with a matching layout, not only when the layout changes.
                        // BottomSheetState may therefore receive the same values repeatedly.
                        updateDefaultHeight(Dp(defaultHeight))
                        updateMinHeight(Dp(minHeight))
                    }
                }
                // A second pair of setter references is remembered in separate groups with the
                // same key, the sheet-state instance. This pair is handed to IconSheet, which can
                // then change the heights through the same setters.
                composerImpl.startReplaceGroup(761666082)
                val sheetDefaultChanged = composerImpl.changedInstance(sheetState)
                var sheetDefaultRef = composerImpl.rememberedValue()
                if (sheetDefaultChanged || sheetDefaultRef === empty) {
                    sheetDefaultRef = sheetState::updateDefaultHeight
                    composerImpl.updateRememberedValue(sheetDefaultRef)
                }
                val sheetUpdateDefault = sheetDefaultRef as KFunction1<Dp, Unit>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(761668862)
                val sheetMinChanged = composerImpl.changedInstance(sheetState)
                var sheetMinRef = composerImpl.rememberedValue()
                if (sheetMinChanged || sheetMinRef === empty) {
                    sheetMinRef = sheetState::updateMinHeight
                    composerImpl.updateRememberedValue(sheetMinRef)
                }
                val sheetUpdateMin = sheetMinRef as KFunction1<Dp, Unit>
                composerImpl.endReplaceGroup()
                // Reading value from the MutableState in arg5 ties this body to that state, so it
                // recomposes when the sheet value changes. Content that is not a SheetValue fails
                // the cast.
                val sheetValue = (arg5 as MutableState).value as SheetValue
                // IconSheet reads layoutState.layout again rather than the local copy. It also
                // receives the current sheet value, both setters, the shared minimum-height holder
                // and the sheet state itself.
                IconSheetContent.IconSheet(layoutState.layout, sheetValue, sheetUpdateDefault, sheetUpdateMin,
                        minHeightState as MutableState, sheetState, composerImpl, 286720)
                // Closes the groups opened for the box and its content. Anything added after this
                // line is no longer a child of the box.
                LayoutOutlines.endGroups(composerImpl, false, true, false, false)
            }
        }
        return Unit
    }
    /**
     * scope is the content lambda's parameter or receiver: PaddingValues for cases 0–4, 8 and
     * else, BoxScope for 5, ColumnScope for 6 and 7. Every branch returns Unit unless it throws on
     * an unmatched state.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val paddingValues = scope as a0_2
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                // When the mask carries no information for the padding parameter (bits 1 and 2
                // clear), the composer compares the padding directly. It ORs in 4 when the padding
                // changed and 2 when it is the same.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                // Skipping needs the masked value to be exactly 18. For example, changedArg 16
                // with unchanged padding gives 16 or 2 = 18, which skips when the composer allows
                // it. Changed padding gives 20, which masks to 16, so the body runs.
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The scroll state is remembered across recompositions, so the column keeps
                    // its offset while state updates recompose it. The background is applied
                    // before the scroll, so it fills the viewport.
                    val scrollState: ScrollState = ScrollModifiers.rememberScroll(composer, 1)
                    val modifierCompanion = Modifier
                    val scrollModifier = ScrollModifiers.scrollVertically(
                        Modifier.fillMaxSize().background(AppTheme.colors(composer).background(), RectangleShape), scrollState, false, 14)
                    val topPadding = AppTheme.spacing(composer).medium
                    val bottomPadding = paddingValues.calculateBottomPadding()
                    val composerImpl = composer as Composer
                    // Medium spacing is read here straight from LocalSpacing inside its own
                    // replaceable group. The bottom-padding formula uses this value, while the
                    // other paddings use AppTheme.spacing.
                    composerImpl.startReplaceableGroup(-1801674915)
                    val localMedium = (composerImpl.consume(SpacingLocals.LocalSpacing) as Spacing).medium
                    composerImpl.endReplaceGroup()
                    // Bottom padding equals inset − (medium − extraLarge), that is, inset − medium
                    // + extraLarge. With a 56 dp inset, 16 dp medium and 32 dp extraLarge, it is
                    // 56 − (16 − 32) = 72 dp. Because the padding follows the scroll modifier, it
                    // scrolls with the content.
                    val contentModifier = scrollModifier.padding(top = topPadding, bottom = bottomPadding - (localMedium - AppTheme.spacing(composer).extraLarge)).padding(horizontal = AppTheme.spacing(composer).screenPadding)
                    // The column node is emitted with the same insert-or-reuse steps as the sheet
                    // box: groups, applier check, node creation or reuse, measure policy, locals,
                    // and key hash only when needed.
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: h0_2 = composerImpl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val content = LayoutNodes.materializerOf(contentModifier)
                    if (composerImpl.applier !is Applier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
                    LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
                    val setHash = LayoutNodes.setKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, content, w0_2(composerImpl), composerImpl, 2058660585)
                    // Sections run top to bottom with extraLarge gaps, and each gets the same
                    // PickupDetailsState. Their callback slots are arg6 for info, arg2 for
                    // contact, arg3 for the error dialog, arg4 for toggles and arg5 for
                    // operations.
                    val pickupDetailsState = arg1 as PickupDetailsState
                    ServiceBookSections.ServiceBookInfoSection(pickupDetailsState, arg6 as (Any?) -> Unit, composerImpl, 0)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).extraLarge), composerImpl)
                    ServiceBookSections.ServiceBookContactSection(pickupDetailsState, arg2 as (Any?) -> Unit, composerImpl, 0)
                    // The two branches open groups with different keys, so the composer can tell
                    // which branch it composed last time. The error dialog is composed only while
                    // error is non-null, and both branches then make the same J0_2.r call with
                    // extraLarge spacing.
                    if (pickupDetailsState.error != null) {
                        composerImpl.startReplaceGroup(646555053)
                        ServiceBookSections.ServiceBookErrorDialog(pickupDetailsState, arg3 as (Any?) -> Unit, composerImpl, 0)
                        J0_2.r(modifierCompanion, AppTheme.spacing(composerImpl).extraLarge, composerImpl, false)
                    } else {
                        composerImpl.startReplaceGroup(646814802)
                        J0_2.r(modifierCompanion, AppTheme.spacing(composerImpl).extraLarge, composerImpl, false)
                    }
                    ServiceBookSections.ServiceBookToggles(pickupDetailsState, arg4 as (Any?) -> Unit, composerImpl, 0)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).extraLarge), composerImpl)
                    ServiceBookSections.ServiceBookOperationsSection(pickupDetailsState, arg5 as (Any?) -> Unit, composerImpl, 0)
                    // Closes the column's groups. Sections added to this body must go before this
                    // call to stay inside the column.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
            1 -> {
                val paddingValues = scope as a0_2
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    // Padding is applied to the background modifier, and the scroll is built on
                    // top of that. The background therefore covers the full area, while the
                    // scrolling part sits inside the padding.
                    val backgroundModifier = Modifier.fillMaxSize().background(AppTheme.colors(composer).background(), RectangleShape)
                    val startPadding = AppTheme.spacing(composer).screenPadding
                    val endPadding = AppTheme.spacing(composer).screenPadding
                    val topPadding = paddingValues.calculateTopPadding()
                    val bottomPadding = paddingValues.calculateBottomPadding()
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(-1801674915)
                    val localMedium = (composerImpl.consume(SpacingLocals.LocalSpacing) as Spacing).medium
                    composerImpl.endReplaceGroup()
                    // Bottom padding is the scaffold inset minus medium spacing. For example, a 56
                    // dp inset with 16 dp medium leaves 40 dp. Sides use screenPadding, and the
                    // top uses the scaffold's top inset.
                    val contentModifier = ScrollModifiers.scrollVertically(
                        backgroundModifier.padding(startPadding, topPadding, endPadding, bottomPadding - localMedium),
                        ScrollModifiers.rememberScroll(composer, 1), false, 14)
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: h0_2 = composerImpl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val content = LayoutNodes.materializerOf(contentModifier)
                    if (composerImpl.applier !is Applier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
                    LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
                    val setHash = LayoutNodes.setKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, content, w0_2(composerImpl), composerImpl, 2058660585)
                    composerImpl.startReplaceableGroup(-475763878)
                    val subscriptionModel = arg1 as SubscriptionUiModel
                    // The o0.a call is added in its own group only while the model is loading. The
                    // sections below are composed whether or not loading is set.
                    if (subscriptionModel.isLoading) {
                        o0.a(0, 7, null, null, null, composerImpl)
                    }
                    composerImpl.endReplaceGroup()
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).medium), composerImpl)
                    // Order and gaps: summary, then a ListSpacers.VerticalSpacer between medium
                    // gaps. Next come the footer with arg2, arg3 and arg4, the secondary action
                    // with arg5 and the options with arg6, separated by large gaps.
                    SubscriptionSections.ItemSummary(subscriptionModel, composerImpl, 0)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).medium), composerImpl)
                    ListSpacers.VerticalSpacer(0, 1, null, composerImpl)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).medium), composerImpl)
                    SubscriptionSections.ActionFooter(subscriptionModel, arg2 as () -> Unit, arg3 as () -> Unit,
                        arg4 as () -> Unit, composerImpl, 0)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).large), composerImpl)
                    SubscriptionSections.SecondaryAction(subscriptionModel, arg5 as () -> Unit, composerImpl, 0)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).large), composerImpl)
                    SubscriptionSections.OptionsSection(subscriptionModel, arg6 as (Any?) -> Unit, composerImpl, 0)
                    J0_2.s(modifierCompanion, AppTheme.spacing(composerImpl).medium, composerImpl, false, true)
                    // This body ends its remaining groups with direct endReplaceGroup calls
                    // instead of LayoutOutlines.endGroups. These calls must stay paired with the
                    // starts above if sections move.
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val paddingValues = scope as a0_2
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fillMaxSize: FillElement = Modifier.fillMaxSize()
                    val localColors: P0_2 = ColorLocals.LocalColors
                    val composerImpl = composer as Composer
                    // Colors and spacing are taken straight from the composition locals instead of
                    // through AppTheme. The background precedes the scroll, so it covers the whole
                    // viewport.
                    val scrollModifier = ScrollModifiers.scrollVertically(
                        fillMaxSize.background((composerImpl.consume(localColors) as AppColors).background(), RectangleShape),
                        ScrollModifiers.rememberScroll(composer, 1), false, 14)
                    val top = paddingValues.calculateTopPadding()
                    val localSpacing: P0_2 = SpacingLocals.LocalSpacing
                    // Top padding adds medium spacing to the scaffold's top inset; for example, 64
                    // dp + 16 dp = 80 dp. Sides use small spacing, and the bottom uses the bare
                    // inset.
                    val topPadding = top + (composerImpl.consume(localSpacing) as Spacing).medium
                    val bottomPadding = paddingValues.calculateBottomPadding()
                    val contentModifier = scrollModifier.padding((composerImpl.consume(localSpacing) as Spacing).small, topPadding, (composerImpl.consume(localSpacing) as Spacing).small, bottomPadding)
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: h0_2 = composerImpl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val content = LayoutNodes.materializerOf(contentModifier)
                    if (composerImpl.applier !is Applier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
                    LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
                    val setHash = LayoutNodes.setKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, content, w0_2(composerImpl), composerImpl, 2058660585)
                    // Two rows show the start and end times with the same icon resource, separated
                    // by a VerticalSpacer. Clicking the start row calls arg4, and clicking the end
                    // row calls arg5.
                    val startLabel = StringResources.get(composerImpl, 2131889113)
                    val rememberedTime = arg1 as TimeRangeState
                    val startTimeItem = TextItem(rememberedTime.startTime, 2131231464)
                    val onStartTimeClick = arg4 as () -> Unit
                    ListRows.ListRow(startLabel, null, null, null, startTimeItem, false, null, onStartTimeClick, 0.0f,
                        null, null, null, composerImpl, 0, 0, 3950)
                    ListSpacers.VerticalSpacer(0, 1, null, composerImpl)
                    val endLabel = StringResources.get(composerImpl, 2131889112)
                    val endTimeItem = TextItem(rememberedTime.endTime, 2131231464)
                    val onEndTimeClick = arg5 as () -> Unit
                    ListRows.ListRow(endLabel, null, null, null, endTimeItem, false, null, onEndTimeClick, 0.0f,
                        null, null, null, composerImpl, 0, 0, 3950)
                    // The column is closed before the picker dialogs, so the dialogs are composed
                    // outside the scrolling column.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                    composerImpl.startReplaceableGroup(-1378789777)
                    // Each picker is composed only while its own visibility flag is set. Both
                    // share arg3 as the dismiss action, but they report values to different
                    // callbacks: arg6 for start and arg2 for end. If both flags are true, both
                    // dialogs are composed.
                    if (rememberedTime.isStartTimePickerDialogVisible) {
                        TimePickers.TimePickerDialog(rememberedTime.startPickerValue, arg6 as (Any?) -> Unit,
                            arg3 as () -> Unit, null, null, null, composerImpl, 0, 56)
                    }
                    composerImpl.endReplaceGroup()
                    if (rememberedTime.isEndTimePickerDialogVisible) {
                        TimePickers.TimePickerDialog(rememberedTime.endPickerValue, arg2 as (Any?) -> Unit,
                            arg3 as () -> Unit, null, null, null, composerImpl, 0, 56)
                    }
                }
                return Unit
            }
            3 -> {
                val paddingValues = scope as a0_2
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    val fillMaxSize: FillElement = Modifier.fillMaxSize()
                    val backgroundModifier = fillMaxSize.background(AppTheme.colors(composer).background(), RectangleShape)
                    // The state comes from arg6 in this case. arg1 holds the object passed both to
                    // the pull-to-refresh modifier and to the indicator call below.
                    val rememberedState = arg6 as AccountSettingsState
                    // Pull-to-refresh is turned off while a submission is in progress and back on
                    // once isSubmitting clears.
                    val refreshEnabled = !rememberedState.isSubmitting
                    val boxModifier = RefreshModifiers.pullToRefresh(backgroundModifier, arg1 as q0.k, refreshEnabled)
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = LayoutNodes.box(Alignment.TopStart, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals: h0_2 = composerImpl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val boxContent = LayoutNodes.materializerOf(boxModifier)
                    // The applier check result, the node factory and the measure-policy and locals
                    // setters are kept and reused for the nested column. The second node is
                    // therefore emitted without fetching them again.
                    val hasValidApplier = composerImpl.applier is Applier
                    if (!hasValidApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = LayoutNodes.setMeasurePolicy()
                    LayoutNodes.set(boxPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = LayoutNodes.setLocals()
                    LayoutNodes.set(boxLocals, setLocals, composerImpl)
                    val setHash = LayoutNodes.setKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, boxContent, w0_2(composerImpl), composerImpl, 2058660585)
                    val boxScope = LayoutNodes.boxScope()
                    // The inner column scrolls and fills the box. Padding adds small spacing at
                    // the sides and the scaffold inset plus medium spacing at the top, with none
                    // at the bottom. Because the padding follows the scroll, it scrolls with the
                    // content.
                    val scrollModifier = ScrollModifiers.scrollVertically(modifierCompanion,
                        ScrollModifiers.rememberScroll(composerImpl, 1), false, 14).then(fillMaxSize)
                    val topPadding = paddingValues.calculateTopPadding() + AppTheme.spacing(composerImpl).medium
                    val columnModifier = scrollModifier.padding(start = AppTheme.spacing(composerImpl).small, top = topPadding, end = AppTheme.spacing(composerImpl).small)
                    composerImpl.startReplaceableGroup(-483455358)
                    val columnPolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals: h0_2 = composerImpl.currentCompositionLocalMap
                    val columnContent = LayoutNodes.materializerOf(columnModifier)
                    if (!hasValidApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutNodes.set(columnPolicy, setMeasurePolicy, composerImpl)
                    LayoutNodes.set(columnLocals, setLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, columnContent, w0_2(composerImpl), composerImpl, 2058660585)
                    AccountSections.Header(rememberedState, arg4 as () -> Unit, composerImpl, 0)
                    val label = ComposeOutlines.spacerThenString(modifierCompanion, AppTheme.spacing(composerImpl).small,
                        composerImpl, 2131888771, composerImpl)
                    // The primary button needs non-empty input and no submission in progress. An
                    // empty string disables it, "abc" while submitting disables it, and "abc" when
                    // idle enables it.
                    val buttonEnabled = rememberedState.inputText.length > 0 && !rememberedState.isSubmitting
                    Buttons.PrimaryButton(label, arg5 as () -> Unit, null, buttonEnabled, null, composerImpl, 0, 20)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).large), composerImpl)
                    AccountSections.Details(rememberedState, composerImpl, 0)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).medium), composerImpl)
                    AccountSections.Summary(rememberedState, composerImpl, 0)
                    SpacerKit.Spacer(modifierCompanion.height(AppTheme.spacing(composerImpl).medium), composerImpl)
                    AccountSections.Footer(composerImpl, 0)
                    // This closes only the column. The refresh indicator is then added as a second
                    // box child, aligned through boxScope. Later Box children are drawn on top, so
                    // the indicator appears over the column.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                    val indicatorModifier = boxScope.a(modifierCompanion, G0.a_2.e)
                    q0.f_2.a(rememberedState.isRefreshing, arg1 as q0.k, indicatorModifier, 0L, 0L, false, composerImpl, 64)
                    // Closes the box. The dialog and the loading call that follow sit outside the
                    // refreshable area.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                    composerImpl.startReplaceGroup(-2071064088)
                    // The delete-user confirmation is composed only while its flag is set. arg2 is
                    // the confirm action and arg3 the dismiss action, and title, message and both
                    // labels come from string resources.
                    if (rememberedState.showDeleteUserDialog) {
                        val dialogTitle = StringResources.get(composerImpl, 2131888769)
                        val dialogMessage = StringResources.get(composerImpl, 2131888768)
                        val confirmLabel = StringResources.get(composerImpl, 2131888761)
                        val dismissLabel = StringResources.get(composerImpl, 2131886780)
                        Dialogs.ConfirmDialog(dialogTitle, dialogMessage, arg2 as () -> Unit, confirmLabel, null,
                            arg3 as () -> Unit, dismissLabel, null, null, null, null, null, null, null,
                            composerImpl, 0, 0, 16272)
                    }
                    composerImpl.endReplaceGroup()
                    // The o0.a call is composed last, after the box and the dialog, and only while
                    // isLoading is set.
                    if (rememberedState.isLoading) {
                        o0.a(0, 7, null, null, null, composerImpl)
                    }
                }
                return Unit
            }
            4 -> {
                val paddingValues = scope as a0_2
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    val localSpacing: P0_2 = SpacingLocals.LocalSpacing
                    val composerImpl = composer as Composer
                    // Top padding is the scaffold inset plus medium spacing, sides use
                    // screenPadding, and there is no bottom padding. Unlike cases 0–3, no scroll
                    // modifier is applied to this column.
                    val mediumSpacing = (composerImpl.consume(localSpacing) as Spacing).medium
                    val topPadding = paddingValues.calculateTopPadding() + mediumSpacing
                    val contentModifier = modifierCompanion.padding(start = (composerImpl.consume(localSpacing) as Spacing).screenPadding, top = topPadding, end = (composerImpl.consume(localSpacing) as Spacing).screenPadding)
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: h0_2 = composerImpl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val content = LayoutNodes.materializerOf(contentModifier)
                    if (composerImpl.applier !is Applier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
                    LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
                    val setHash = LayoutNodes.setKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, content, w0_2(composerImpl), composerImpl, 2058660585)
                    val title = StringResources.get(composerImpl, 2131889790)
                    TextKit.AppText(0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null,
                        (composerImpl.consume(TypographyLocals.LocalTypography) as AppTypography).body(), title, null, null,
                        null, null, composerImpl, null, null, false)
                    SpacerKit.Spacer(modifierCompanion.height((composerImpl.consume(localSpacing) as Spacing).medium), composerImpl)
                    val searchState = arg1 as SearchState
                    val query = searchState.query
                    val searchHint = StringResources.get(composerImpl, 2131889791)
                    // The clear action is remembered and rebuilt only when onQueryChange differs,
                    // compared with changed rather than changedInstance. The trailing clear icon
                    // therefore gets a stable callback across recompositions.
                    composerImpl.startReplaceableGroup(976455722)
                    val onQueryChange = arg6 as (Any?) -> Unit
                    val queryChangeChanged = composerImpl.changed(onQueryChange)
                    var clearCallback = composerImpl.rememberedValue()
                    if (queryChangeChanged || clearCallback === Composer.Empty) {
                        clearCallback = ClickCallbackLambda(29, onQueryChange)
                        composerImpl.updateRememberedValue(clearCallback)
                    }
                    val onClear = clearCallback as () -> Unit
                    composerImpl.endReplaceGroup()
                    TextFields.SearchField(query, searchHint, onQueryChange, null, false, false, null,
                        TrailingIcons.clearIcon(onClear), null, null, false, composerImpl, 0, 0, 1912)
                    SpacerKit.Spacer(modifierCompanion.height((composerImpl.consume(localSpacing) as Spacing).large), composerImpl)
                    // The result state is chosen by priority. A non-empty result list wins over
                    // loading and errors, and an empty list gives NoResults. With null results,
                    // loading gives SearchLoading; otherwise an error maps to a SearchError. Then
                    // a location flag of false gives LocationDisabled, not searching gives
                    // SearchIdle, and anything else gives SearchLoading. For example, null results
                    // with no loading, no error, a null location flag and isSearching true gives
                    // SearchLoading.
                    val results = searchState.results
                    val content: ContentState = if (!results.isNullOrEmpty()) {
                        SearchResults(results)
                    } else if (results != null) {
                        NoResults
                    } else if (!searchState.isLoading) {
                        val failure = searchState.error
                        if (failure != null) {
                            // Network and server failures each have their own title and message
                            // resource pair. Any other failure type uses a third, generic pair.
                            val failureType = failure.type
                            if (failureType == NetworkFailure) {
                                SearchError(2131886647, 2131886646)
                            } else if (failureType == ServerFailure) {
                                SearchError(2131886641, 2131886640)
                            } else {
                                SearchError(2131889804, 2131889803)
                            }
                        } else {
                            // The flag is compared with == false, so a null location flag does not
                            // count as disabled and falls through to the searching check.
                            if (searchState.isLocationEnabled == false) {
                                LocationDisabled
                            } else if (!searchState.isSearching) {
                                SearchIdle
                            } else {
                                SearchLoading
                            }
                        }
                    } else {
                        SearchLoading
                    }
                    // Each outcome is composed in its own group key, so switching outcomes
                    // replaces the previous subtree. SearchError and SearchResults are matched
                    // with is because they carry data, while the other four are compared with ==.
                    if (content == NoResults) {
                        composerImpl.startReplaceableGroup(976462955)
                        SearchStates.NoResultsContent(composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else if (content is SearchError) {
                        composerImpl.startReplaceableGroup(976466372)
                        SearchStates.ErrorContent(StringResources.get(composerImpl, content.titleRes),
                            StringResources.get(composerImpl, content.messageRes), null, null, composerImpl, 0, 12)
                        composerImpl.endReplaceGroup()
                    } else if (content == SearchLoading) {
                        composerImpl.startReplaceableGroup(976473335)
                        SearchStates.LoadingContent(composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else if (content == LocationDisabled) {
                        composerImpl.startReplaceableGroup(976475134)
                        SearchStates.ActionRequiredContent(0, arg5 as () -> Unit, composerImpl)
                        composerImpl.endReplaceGroup()
                    } else if (content == SearchIdle) {
                        composerImpl.startReplaceableGroup(976478054)
                        SearchStates.IdleContent(composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        // A ContentState outside the six handled outcomes throws here, so a new
                        // ContentState subtype needs its own branch above.
                        if (content !is SearchResults) {
                            throw ComposeOutlines.unmatchedBranch(976460645, composerImpl, false)
                        }
                        composerImpl.startReplaceableGroup(976480254)
                        SearchStates.ResultsList(content.results, arg2 as (Any?) -> Unit, composerImpl, 0)
                        composerImpl.endReplaceGroup()
                    }
                    // The column closes before the permission dialog, so the dialog is composed
                    // outside it and only while showPermissionDialog is set.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                    // arg3 serves both as the dialog's dismiss request and as the dismiss button's
                    // action, while arg4 is the confirm action.
                    if (searchState.showPermissionDialog) {
                        val dialogTitle = StringResources.get(composerImpl, 2131889809)
                        val dialogMessage = StringResources.get(composerImpl, 2131889808)
                        val confirmLabel = StringResources.get(composerImpl, 2131886800)
                        val dismissLabel = StringResources.get(composerImpl, 2131886786)
                        val onDismiss = arg3 as () -> Unit
                        Dialogs.ConfirmDialog(dialogTitle, dialogMessage, onDismiss, confirmLabel, null,
                            arg4 as () -> Unit, dismissLabel, onDismiss, null, null, null, null, null, null,
                            composerImpl, 0, 0, 16144)
                    }
                }
                return Unit
            }
            5 -> {
                // The BoxScope receiver is not used here. The content is a column that gets
                // G0.a_2.q as its horizontal alignment argument.
                val boxScope = scope as BoxScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val centerHorizontally = G0.a_2.q
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(-483455358)
                    val modifierCompanion = Modifier
                    val measurePolicy = LayoutNodes.column(Arrangement.Top, centerHorizontally, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: h0_2 = composerImpl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    // The column's modifier is the plain Modifier companion, so no padding,
                    // background or size constraints are added at this level.
                    val content = LayoutNodes.materializerOf(modifierCompanion)
                    if (composerImpl.applier !is Applier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
                    LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
                    val setHash = LayoutNodes.setKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, content, w0_2(composerImpl), composerImpl, 2058660585)
                    composerImpl.startReplaceableGroup(-1697149366)
                    val stepState = arg1 as PagerStepState
                    // The indicator and the medium gap after it are composed only when
                    // showIndicator is set. The page count is one less than the size of the list
                    // in arg6; for example, a list of 4 gives 3. The position comes from the
                    // object in arg2.
                    if (stepState.showIndicator) {
                        PageIndicators.PageIndicator((arg6 as List<*>).size - 1,
                            ((arg2 as compose.saver.B_2).e.c as b0_2).e(), 0, 4, null, composerImpl)
                        SpacerKit.Spacer(modifierCompanion.height((composerImpl.consume(SpacingLocals.LocalSpacing) as Spacing).medium), composerImpl)
                    }
                    composerImpl.endReplaceGroup()
                    // The step's ordinal picks the button. Ordinal 0 gives a tagged button calling
                    // arg3, 1 a secondary button calling arg4, and 2 a tagged button calling arg5.
                    // Any other ordinal throws, so a new step value needs a branch. Each tagged
                    // button uses its label's resource id as its tag.
                    val ordinal = stepState.step.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw ComposeOutlines.unmatchedBranch(-1697139655, composerImpl, false)
                            }
                            composerImpl.startReplaceableGroup(-1070969970)
                            val label = StringResources.get(composerImpl, 2131888572)
                            Buttons.TaggedButton(24576, 40, ModifierTags.tagged(modifierCompanion, 2131888572), null, label,
                                arg5 as () -> Unit, composerImpl, true, false)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceableGroup(-1071267694)
                            Buttons.SecondaryButton(24576, 44, null, null, StringResources.get(composerImpl, 2131888573),
                                arg4 as () -> Unit, composerImpl, true, false)
                            composerImpl.endReplaceGroup()
                        }
                    } else {
                        composerImpl.startReplaceableGroup(-1071659317)
                        val label = StringResources.get(composerImpl, 2131888574)
                        Buttons.TaggedButton(24576, 40, ModifierTags.tagged(modifierCompanion, 2131888574), null, label,
                            arg3 as () -> Unit, composerImpl, true, false)
                        composerImpl.endReplaceGroup()
                    }
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
            6 -> {
                val columnScope = scope as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    // Bottom padding is the PaddingValues in arg2 plus small spacing, for example
                    // 24 dp + 8 dp = 32 dp. No top padding is added.
                    val bottomPadding = (arg2 as PaddingValues).calculateBottomPadding()
                    val localSpacing: P0_2 = SpacingLocals.LocalSpacing
                    val composerImpl = composer as Composer
                    val paddedModifier = modifierCompanion.padding(top = 0.dp, bottom = bottomPadding + (composerImpl.consume(localSpacing) as Spacing).small)
                    // The position callback is remembered and rebuilt only when the position
                    // target or the voice-state instance changes. onGloballyPositioned therefore
                    // keeps a stable lambda between recompositions.
                    composerImpl.startReplaceGroup(-456080387)
                    val positionTarget = arg3 as V.O_2
                    val targetChanged = composerImpl.changedInstance(positionTarget)
                    val voiceState = arg1 as VoiceSearchState
                    val anyChanged = targetChanged or composerImpl.changedInstance(voiceState)
                    var positionCallback = composerImpl.rememberedValue()
                    if (anyChanged || positionCallback === Composer.Empty) {
                        positionCallback = PositionCallbackLambda(8, positionTarget, voiceState)
                        composerImpl.updateRememberedValue(positionCallback)
                    }
                    val onPositioned = positionCallback as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    val sheetModifier = paddedModifier.onGloballyPositioned(onPositioned)
                    val onStopListening = arg5 as () -> Unit
                    val onResult = arg6 as (Any?) -> Unit
                    // arg4 is passed as the first action, arg5 as the stop-listening action and
                    // arg6 as the result callback. No layout node is emitted in this body, so the
                    // sheet's own layout decides placement.
                    VoiceSearchContent.VoiceSearchSheet(arg1 as VoiceSearchState, sheetModifier, arg4 as () -> Unit,
                        onStopListening, onResult, composerImpl, 0, 0)
                }
                return Unit
            }
            7 -> {
                return renderBottomSheet(scope, composerArg, changedArg)
            }
            8 -> {
                val paddingValues = scope as a0_2
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Only the title, the pin count, the loading id and the unlock flag are passed
                    // on. The pin list itself is reduced to its size.
                    val state = arg1 as SpinUiState
                    val title = state.title
                    val pinCount = state.pins.size
                    val topPadding = paddingValues.calculateTopPadding()
                    // Only the scaffold's top inset is applied, on the caller's modifier from
                    // arg2. The bottom and side insets are not used in this case.
                    val sheetModifier = (arg2 as Modifier).padding(top = topPadding)
                    SpinSheets.SpinSheet(title, pinCount, state.loadingSpinId, sheetModifier, state.isUnlocked,
                        arg6 as (Any?) -> Unit, arg3 as () -> Unit, arg4 as () -> Unit, arg5 as () -> Unit,
                        composer, 0, 0)
                }
                return Unit
            }
            else -> {
                // Reached for index 9 and for any other index not listed above. arg1 must then be
                // a DeleteUserState, or the cast below fails.
                val paddingValues = scope as a0_2
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as Composer).changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    val localColors: P0_2 = ColorLocals.LocalColors
                    val composerImpl = composer as Composer
                    // The background precedes the scaffold padding, so it also covers the inset
                    // area, while the column content sits inside the padding. This column has no
                    // scroll modifier.
                    val contentModifier = modifierCompanion.background((composerImpl.consume(localColors) as AppColors).background(), RectangleShape).padding(paddingValues)
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap: h0_2 = composerImpl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val content = LayoutNodes.materializerOf(contentModifier)
                    if (composerImpl.applier !is Applier) {
                        LayoutNodes.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), composerImpl)
                    LayoutNodes.set(localMap, LayoutNodes.setLocals(), composerImpl)
                    val setHash = LayoutNodes.setKeyHash()
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composerImpl, keyHash, setHash)
                    }
                    LayoutOutlines.materializeContent(0, content, w0_2(composerImpl), composerImpl, 2058660585)
                    // DeleteAccountScreen gets the user state and the error from DeleteUserState
                    // and the client from arg5. It also receives four callbacks in slot order
                    // arg6, arg2, arg3 and arg4.
                    val rememberedDeleteUserState = arg1 as DeleteUserState
                    DeleteAccountContent.DeleteAccountScreen(rememberedDeleteUserState.userState,
                        arg5 as BffRetrofitQualifier, null, rememberedDeleteUserState.error, arg6 as (Any?) -> Unit,
                        arg2 as (Any?) -> Unit, arg3 as (Any?) -> Unit, arg4 as (Any?) -> Unit, composerImpl, 0, 4)
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
        }
    }
}
