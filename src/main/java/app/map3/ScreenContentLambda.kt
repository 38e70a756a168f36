/*
 * Draws one of several Compose screen fragments, picked by the integer 症狀 given at construction,
 * each time invoke is called with a composer and a changed-flags number. The untyped values 病患資料
 * and 醫務人員 are cast inside each branch to the types that branch needs, so the caller must pair
 * each 症狀 with matching values or a ClassCastException is thrown when that branch first runs.
 * Every branch first offers to skip when the composer reports nothing to redo. It then either
 * hands its content to another composable or builds layout nodes itself by opening groups and
 * nodes on ComposerImpl and closing them in reverse order. Callbacks created inside a branch are
 * kept with rememberedValue, so the same lambda instance survives recompositions until the values
 * it was keyed on change.
 */
package app.map3

import actionui.ActionLambda
import addui.ButtonLambda
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import buttons.ChargingButtons
import cardheader.CardHeader
import cardsui.PageContentLambda
import clickui.ClickLambda
import com.google.android.gms.internal.measurement.J0_2
import com.google.crypto.tink.shaded.protobuf.o0
import common.Containers
import common.InsetModifiers
import common.Media
import common.Pagers
import common.Placeholders
import common.Ranges
import common.Spacers
import components.ListItems
import components.MainScreen
import components.PromoParts
import components.WallboxDetail
import components.WallboxOverview
import androidx.compose.ui.Alignment
import compose.EmptyModifier
import androidx.compose.ui.Modifier
import app.compose.lambda.ComposableLambdas
import composeutil.ComposeHelpers
import detailui.DetailContentLambda
import editing.EditState
import elements.Chips
import app.textfield.PageIndicator
import elements.TextLabel
import graphics.ShapeDefaults
import layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.PaddingValues
import main.MainScreenState
import main.MainViewModel
import mapview.MapView
import measure.Layouts
import node.ComposeUiNodes
import notices.Notice
import pager.PagerStates
import pagerui.PageCountLambda
import app.places3.ChipsState
import app.places3.FavouriteChip
import app.places3.FavouritesState
import app.places3.LoadingChip
import app.places3.MoreChip
import app.places3.PoiCategoryChip
import lanvezo.ContractStatus
import app.lanvezo.overview2.LanveZoContract
import promo.PromoPage
import promo.PromoPages
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Compositions
import runtime.IntState
import runtime.ObservableValue
import runtime.RuntimeUtils
import runtime.SkippableUpdater
import runtime.SnapshotValue
import scroll.Scrolling
import semantics.EdgeSet
import semantics.SemanticsModifiers
import sessions.SessionDetailState
import sessions.SessionState
import shapes.RoundedShapes
import statsui.StatsContentLambda
import text.Strings
import theme.Colors
import theme.ColorsLocal
import app.theme2.Dimensions
import theme.DimensionsLocal
import app.theme2.Typography
import theme.TypographyLocal
import app.viewmodel6.State
import app.viewmodel6.StatisticsState
import uikit.FixedPageSize
import uikit.Groups
import uikit.Images
import uikit.InsetStyle
import uikit.Resources
import uikit.ScreenSize
import unit.Dp
import app.charging7.PrivoRioDetailState
import wallboxoverview.PrivorioOverviewState
import wallboxstatus.PrivorioStatus
import wallboxui.PrivorioActionLambda

// Composable content of several screens; 症狀 selects which one is drawn.
class ScreenContentLambda(
    val 症狀: Int,
    val 病患資料: Any?,
    val 醫務人員: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * p1 must be the Composer and p2 a Number carrying the changed flags; both are cast unchecked,
     * so any other argument type throws. The when selects on 症狀, and any value outside 0 to 13
     * falls into the else branch, which expects 病患資料 to be an EditState.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (症狀) {
            0 -> {
                // Each branch repeats this skip check: only when the low two bits of changed equal
                // 2 and the composer is skipping does it jump to the group end and return, keeping
                // the previous output. For example, changed = 6 gives 6 and 3 = 2, so skipping is
                // possible; changed = 1 gives 1, so the body always runs.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val fill = androidx.compose.foundation.layout.d_2.c
                // 病患資料 must be an ObservableValue holding a Dp, and its current value is read on
                // every run of this branch. The bottom value passed below is the PaddingValues
                // bottom plus this amount; a bottom of 56 and an extra 16 give 72, while the other
                // three values stay zero.
                val extraPadding = ((病患資料 as ObservableValue).value as Dp).value
                // The map is shown under the tag "poi_picker_map"; only its bottom value depends
                // on 病患資料 and 醫務人員.
                MapView.show(
                    "poi_picker_map",
                    fill,
                    androidx.compose.foundation.layout.a_2.b(
                        0.0f, 0.0f, 0.0f, (醫務人員 as PaddingValues).bottom() + extraPadding, 7
                    ),
                    composer,
                    54,
                )
            }

            1 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val emptyModifier = EmptyModifier.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.a_2.m(emptyModifier, 16f, 0.0f, 2)
                val composerImpl = composer as ComposerImpl
                // A column node is opened in three steps: a replaceable group, a measure policy
                // for a top-arranged, start-aligned column, and a second group holding the node.
                // Everything emitted until the matching end calls becomes a child of this column.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = ComposeUiNodes.factory
                val content = Layouts.materializerOf(columnModifier)
                // The composer's applier has to be an Applier before a node is created; otherwise
                // RuntimeUtils.invalidApplier is called first.
                if (composerImpl.applier !is Applier) {
                    RuntimeUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                // While inserting, which is the first composition at this spot, a new node is made
                // from the factory; on later runs the existing node is reused, and the update
                // calls that follow apply to whichever node is current.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.update(measurePolicy, ComposeUiNodes.setMeasurePolicy, composerImpl)
                RuntimeUtils.update(localMap, ComposeUiNodes.setLocalMap, composerImpl)
                val setKeyHash = ComposeUiNodes.setKeyHash
                // The key hash is written to the node when it is new or when it differs from the
                // remembered value, so a reused node keeps the hash of its current place in the
                // composition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The materializer built from columnModifier is handed over here; the list item,
                // notice and spacing that follow are emitted as children of the column.
                ComposeHelpers.materialize(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val spacing = 8f
                // The title item gets a top offset of the 8 in spacing and uses 病患資料, cast to
                // String, as its test tag.
                val titleModifier = SemanticsModifiers.testTag(
                    androidx.compose.foundation.layout.a_2.o(emptyModifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                    病患資料 as String,
                )
                // 醫務人員 must be a LanveZoContract; its title and description fill the list item,
                // and its status picks both the trailing label and the notice below.
                val contract = 醫務人員 as LanveZoContract
                val title = contract.title
                val activeLabel = TextLabel(Resources.stringResource(composerImpl, 2131888183))
                val active = ContractStatus.Active
                val status = contract.contractStatus
                // The trailing label is shown only when the status equals ContractStatus.Active;
                // for any other status null is passed, so the item has no trailing label.
                val trailingLabel = if (status == active) activeLabel else null
                ListItems.item(
                    title, titleModifier, contract.description, null, trailingLabel, false, null, null, 0.0f,
                    null, null, null, composerImpl, 0, 0, 4072,
                )
                // The notice depends on the status ordinal: 2 shows a notice tagged
                // plug_and_charge_installation_error, 3 shows one tagged
                // plug_and_charge_update_required, and any other ordinal opens and closes an empty
                // group. Each outcome has its own group key, so the composer can tell the three
                // apart when the status changes between runs.
                val ordinal = status.ordinal
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        composerImpl.startReplaceableGroup(-1297332383)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startReplaceableGroup(789428225)
                        Notice.show(2131888170, 48, "plug_and_charge_update_required", composerImpl)
                        composerImpl.end(false)
                    }
                } else {
                    composerImpl.startReplaceableGroup(789421124)
                    Notice.show(2131888167, 48, "plug_and_charge_installation_error", composerImpl)
                    composerImpl.end(false)
                }
                J0_2.s(emptyModifier, spacing, composerImpl, false, true)
                // The closing calls must balance the group and node starts made for this column; a
                // child emitted after them would land outside the column.
                composerImpl.end(false)
                composerImpl.end(false)
            }

            2 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // 病患資料 must be a SessionState and 醫務人員 a no-argument function; both go to
                // DetailContentLambda variant 4, which the container draws as its content under
                // the fixed key -948621408.
                Containers.container(
                    null,
                    0L,
                    ComposableLambdas.composableLambda(
                        -948621408,
                        DetailContentLambda(4, 病患資料 as SessionState, 醫務人員 as Function0<*>),
                        composer,
                    ),
                    composer,
                    384,
                    3,
                )
            }

            3 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // Same shape as the branch above, but for a SessionDetailState and
                // DetailContentLambda variant 6 under a different key, so the two contents are
                // never mixed up by the composer.
                Containers.container(
                    null,
                    0L,
                    ComposableLambdas.composableLambda(
                        370856335,
                        DetailContentLambda(6, 病患資料 as SessionDetailState, 醫務人員 as Function0<*>),
                        composer,
                    ),
                    composer,
                    384,
                    3,
                )
            }

            4 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val state = 病患資料 as StatisticsState
                // The headline resource is chosen from two fixed ids by isFatalError, and
                // StatsContentLambda receives that id together with the state and the one-argument
                // callback from 醫務人員.
                val headlineRes = if (state.isFatalError) {
                    2131886805
                } else {
                    2131886524
                }
                Containers.container(
                    null,
                    0L,
                    ComposableLambdas.rememberComposableLambda(
                        -609661108,
                        StatsContentLambda(headlineRes, state, 醫務人員 as Function1<*, *>),
                        composer,
                    ),
                    composer,
                    384,
                    3,
                )
            }

            5 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val statusType = (病患資料 as State).statusType
                // A null statusType draws nothing at all for this branch; only a present
                // statusType is passed, with the callback, to DetailContentLambda variant 8 inside
                // a container.
                if (statusType != null) {
                    Containers.container(
                        null,
                        0L,
                        ComposableLambdas.rememberComposableLambda(
                            764750879,
                            DetailContentLambda(8, 醫務人員 as Function1<*, *>, statusType),
                            composer,
                        ),
                        composer,
                        384,
                        3,
                    )
                }
            }

            6 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // The text path runs inside the replaceable group -1777081460, with 醫務人員 as the
                // Modifier and 病患資料 as a nullable String.
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1777081460)
                val modifier = 醫務人員 as Modifier
                val text = 病患資料 as String?
                val rendered: Unit?
                if (text == null) {
                    rendered = null
                } else {
                    o0.b(0, modifier, text, composerImpl)
                    rendered = Unit
                }
                // The group is closed before the fallback check, so the fallback call sits outside
                // group -1777081460 and both outcomes leave the same group structure behind.
                composerImpl.end(false)
                // Without a text the placeholder is shown instead
                if (rendered == null) {
                    o0.c(modifier, composerImpl, 0)
                }
            }

            7 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1706483351)
                val pages = 病患資料 as PromoPages
                // The page count provider is remembered and keyed on the identity of pages: a new
                // PromoPages instance, even one with equal content, builds a fresh
                // PageCountLambda, and so does the first run, when the slot still holds
                // Compositions.EMPTY.
                val pagesChanged = composerImpl.changedInstance(pages)
                var pageCount = composerImpl.rememberedValue()
                if (pagesChanged || pageCount == Compositions.EMPTY) {
                    pageCount = PageCountLambda(pages, 8)
                    composerImpl.updateRememberedValue(pageCount)
                }
                val pageCountProvider = pageCount as Function0<*>
                composerImpl.end(false)
                // The pager state gets its page count through the remembered provider, so it sees
                // a new count only after pages itself has been replaced.
                val pagerState = PagerStates.rememberPagerState(0, 3, pageCountProvider, composerImpl)
                val emptyModifier = EmptyModifier.INSTANCE
                val fill = androidx.compose.foundation.layout.d_2.c
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = ComposeUiNodes.factory
                // The promo column is built from the fill modifier, so the top spacer, pager,
                // indicator and bottom spacer below become its children in that order.
                val content = Layouts.materializerOf(fill)
                if (composerImpl.applier !is Applier) {
                    RuntimeUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.update(measurePolicy, ComposeUiNodes.setMeasurePolicy, composerImpl)
                RuntimeUtils.update(localMap, ComposeUiNodes.setLocalMap, composerImpl)
                val setKeyHash = ComposeUiNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                PromoParts.topSpacer(composerImpl, 0)
                val horizontalPadding = 16f
                // The pager is padded by 16 on the left and right and draws each page through
                // PageContentLambda variant 5, which receives the pages and the one-argument
                // callback from 醫務人員.
                Pagers.horizontalPager(
                    pagerState,
                    null,
                    androidx.compose.foundation.layout.a_2.b(horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                    FixedPageSize(20f),
                    0,
                    8f,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    ComposableLambdas.rememberComposableLambda(
                        -1462286797,
                        PageContentLambda(5, pages, 醫務人員 as Function1<*, *>),
                        composerImpl,
                    ),
                    composerImpl,
                    196992,
                    384,
                    4050,
                )
                // The indicator takes its count directly from pages.items and its current index
                // from the IntState in the pager's scroll position, which is read on each run of
                // this branch.
                val numberOfPages = pages.items.size
                val currentPage = (pagerState.scrollPosition.currentPage as IntState).intValue()
                // The indicator sits below the pager, offset downwards by PromoParts.scaled of 24,
                // and is centred horizontally by appending a HorizontalAlignElement to its
                // modifier.
                val indicatorModifier = androidx.compose.foundation.layout.a_2.o(
                    emptyModifier, 0.0f, PromoParts.scaled(composerImpl, 24), 0.0f, 0.0f, 13
                )
                val centerHorizontally = Alignment.centerHorizontally
                PageIndicator.show(
                    numberOfPages,
                    currentPage,
                    0,
                    0,
                    indicatorModifier.then(HorizontalAlignElement(centerHorizontally)),
                    composerImpl,
                )
                PromoParts.bottomSpacer(composerImpl, 6)
                // These four end calls close what this branch opened for the column, innermost
                // first; only one of them passes true, so reordering them changes which opened
                // item receives that value.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }

            8 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-483455358)
                val emptyModifier = EmptyModifier.INSTANCE
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = ComposeUiNodes.factory
                val content = Layouts.materializerOf(emptyModifier)
                if (composerImpl.applier !is Applier) {
                    RuntimeUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.update(measurePolicy, ComposeUiNodes.setMeasurePolicy, composerImpl)
                RuntimeUtils.update(localMap, ComposeUiNodes.setLocalMap, composerImpl)
                val setKeyHash = ComposeUiNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // The card header is padded by 16 on the left and right, and its top padding is
                // PromoParts.scaled of 16 rather than a fixed amount.
                val topPadding = PromoParts.scaled(composerImpl, 16)
                val horizontalPadding = 16f
                CardHeader.show(
                    androidx.compose.foundation.layout.a_2.o(
                        emptyModifier, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8
                    ),
                    null,
                    null,
                    composerImpl,
                    0,
                    6,
                )
                // 病患資料 must be a PromoPage; its image, title, body and footnote are drawn one
                // below another in this order.
                val page = 病患資料 as PromoPage
                val image = page.image
                Media.image(image.source, image.contentDescription, 8, null, composerImpl, 384, 8)
                // The title style is read from TypographyLocal at this point in the tree, so it
                // follows whichever Typography is provided around this content.
                val titleStyle = (composerImpl.consume(TypographyLocal.local) as Typography).body()
                Media.title(page.title, 0, null, titleStyle, composerImpl, 48, 4)
                PromoParts.bodyText(page.body, composerImpl, 0)
                PromoParts.footnoteText(page.footnote, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1699764627)
                val onClick = 醫務人員 as Function1<*, *>
                // The button callback is rebuilt when onClick compares unequal to the previous one
                // or when page is a different instance; otherwise the remembered ClickLambda
                // variant 4 is reused.
                val clickChanged = composerImpl.changed(onClick) or composerImpl.changedInstance(page)
                var remembered = composerImpl.rememberedValue()
                if (clickChanged || remembered == Compositions.EMPTY) {
                    remembered = ClickLambda(4, onClick, page)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onButtonClick = remembered as Function0<*>
                composerImpl.end(false)
                PromoParts.actionButton(0, onButtonClick, composerImpl)
                // Closing calls for the card column, innermost first, in the same pattern as the
                // promo column above.
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }

            9 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val emptyModifier = EmptyModifier.INSTANCE
                val composerImpl = composer as ComposerImpl
                // Outer box
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = ComposeUiNodes.factory
                val boxContent = Layouts.materializerOf(emptyModifier)
                // The applier check is made once here, and the result is reused for the scroll
                // column and for the bottom section node instead of reading the applier again.
                val validApplier = composerImpl.applier is Applier
                if (!validApplier) {
                    RuntimeUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // The three node setters are held in locals and shared by all nodes this branch
                // creates.
                val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
                RuntimeUtils.update(boxPolicy, setMeasurePolicy, composerImpl)
                val setLocalMap = ComposeUiNodes.setLocalMap
                RuntimeUtils.update(localMap, setLocalMap, composerImpl)
                val setKeyHash = ComposeUiNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, boxContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The detail column scrolls vertically with a remembered scroll state and is
                // padded by the theme's contentPadding, read from DimensionsLocal.
                val scrollModifier = Scrolling.verticalScroll(
                    emptyModifier, Scrolling.rememberScrollState(composerImpl, 1), false, 14
                )
                val dimensionsLocal = DimensionsLocal.local
                val columnModifier = androidx.compose.foundation.layout.a_2.k(
                    scrollModifier, (composerImpl.consume(dimensionsLocal) as Dimensions).contentPadding
                )
                // Scrolling detail column
                composerImpl.startReplaceableGroup(-483455358)
                val top = Arrangement.top
                val columnPolicy = ColumnLayout.columnMeasurePolicy(top, Alignment.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocalMap = composerImpl.currentCompositionLocalMap()
                val columnContent = Layouts.materializerOf(columnModifier)
                if (!validApplier) {
                    RuntimeUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.update(columnPolicy, setMeasurePolicy, composerImpl)
                RuntimeUtils.update(columnLocalMap, setLocalMap, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // 病患資料 must be a PrivoRioDetailState and 醫務人員 a one-argument event callback; both
                // are passed straight to WallboxDetail.content, which fills the scroll column.
                val state = 病患資料 as PrivoRioDetailState
                val onEvent = 醫務人員 as Function1<*, *>
                WallboxDetail.content(state, onEvent, composerImpl, 8)
                // The scroll column's groups and node are closed here, so the section that follows
                // is built as a separate child of the outer box rather than inside the scrolling
                // column.
                ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                // This group is opened whether or not the section is visible, so the group
                // structure of the box stays the same in both cases.
                composerImpl.startReplaceableGroup(1012195702)
                // The stop-charging section is built only while
                // isAuthorizeStopChargingSectionVisible is true; otherwise the box holds just the
                // scroll column.
                if (state.isAuthorizeStopChargingSectionVisible) {
                    // Section pinned to the bottom of the box
                    val sectionModifier = boxScope.a(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.d_2.d(emptyModifier, 1.0f),
                                (composerImpl.consume(ColorsLocal.local) as Colors).background(),
                                ShapeDefaults.rectangle,
                            ),
                            (composerImpl.consume(dimensionsLocal) as Dimensions).horizontalPadding,
                            0.0f,
                            2,
                        ),
                        Alignment.bottomCenter,
                    )
                    val insetStyle = InsetStyle.standard
                    // Inset padding for EdgeSet.primary with the standard InsetStyle is applied on
                    // top of the section modifier.
                    val paddedModifier = InsetModifiers.padding(sectionModifier, EdgeSet.primary, insetStyle)
                    val centerHorizontally = Alignment.centerHorizontally
                    composerImpl.startReplaceableGroup(-483455358)
                    // Unlike the scroll column, the section column centres its children
                    // horizontally.
                    val sectionPolicy = ColumnLayout.columnMeasurePolicy(top, centerHorizontally, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val sectionKeyHash = composerImpl.compoundKeyHash
                    val sectionLocalMap = composerImpl.currentCompositionLocalMap()
                    val sectionContent = Layouts.materializerOf(paddedModifier)
                    if (!validApplier) {
                        RuntimeUtils.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeUtils.update(sectionPolicy, setMeasurePolicy, composerImpl)
                    RuntimeUtils.update(sectionLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != sectionKeyHash) {
                        ComposeHelpers.updateKeyHash(sectionKeyHash, composerImpl, sectionKeyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, sectionContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // Content depends on the stopChargingStatus ordinal: 0 shows a spacer and the
                    // primary button, 3 shows a spacer and the pending indicator, and any other
                    // ordinal opens and closes an empty group. For example, ordinal 1 leaves the
                    // section with its background and padding but no button.
                    val ordinal = state.stopChargingStatus.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 3) {
                            composerImpl.startReplaceableGroup(-353661636)
                            composerImpl.end(false)
                        } else {
                            composerImpl.startReplaceableGroup(1921102657)
                            Spacers.spacer(
                                androidx.compose.foundation.layout.d_2.e(
                                    emptyModifier, (composerImpl.consume(dimensionsLocal) as Dimensions).sectionSpacing
                                ),
                                composerImpl,
                            )
                            ChargingButtons.pendingIndicator(composerImpl, 0)
                            J0_2.r(
                                emptyModifier,
                                (composerImpl.consume(dimensionsLocal) as Dimensions).contentPadding,
                                composerImpl,
                                false,
                            )
                        }
                    } else {
                        composerImpl.startReplaceableGroup(1920751706)
                        Spacers.spacer(
                            androidx.compose.foundation.layout.d_2.e(
                                emptyModifier, (composerImpl.consume(dimensionsLocal) as Dimensions).sectionSpacing
                            ),
                            composerImpl,
                        )
                        composerImpl.startReplaceableGroup(-353677577)
                        // The button callback is rebuilt only when onEvent compares unequal to the
                        // previous one; ActionLambda variant 9 wraps it and is reused otherwise.
                        val eventChanged = composerImpl.changed(onEvent)
                        var remembered = composerImpl.rememberedValue()
                        if (eventChanged || remembered == Compositions.EMPTY) {
                            remembered = ActionLambda(9, onEvent)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onAction = remembered as Function0<*>
                        composerImpl.end(false)
                        ChargingButtons.primaryButton(0, onAction, composerImpl)
                        J0_2.r(
                            emptyModifier,
                            (composerImpl.consume(dimensionsLocal) as Dimensions).contentPadding,
                            composerImpl,
                            false,
                        )
                    }
                    // The section column's groups and node are closed before the group opened at
                    // key 1012195702 is ended below.
                    ComposeHelpers.endGroups(composerImpl, false, true, false, false)
                }
                // The remaining groups and the outer box node are closed here, in the order the
                // helper applies them.
                ComposeHelpers.endGroups(composerImpl, false, false, true, false)
                composerImpl.end(false)
            }

            10 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val emptyModifier = EmptyModifier.INSTANCE
                // The column padding mixes a fixed 16 with WallboxOverview.scaled of 16, so one
                // side follows the scaling helper and the other does not.
                val columnModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.c, 16f, WallboxOverview.scaled(composer, 16)
                )
                val centerHorizontally = Alignment.centerHorizontally
                val top = Arrangement.top
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-483455358)
                // A top-arranged column that centres its children horizontally holds the whole
                // overview.
                val measurePolicy = ColumnLayout.columnMeasurePolicy(top, centerHorizontally, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val factory = ComposeUiNodes.factory
                val content = Layouts.materializerOf(columnModifier)
                if (composerImpl.applier !is Applier) {
                    RuntimeUtils.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.update(measurePolicy, ComposeUiNodes.setMeasurePolicy, composerImpl)
                RuntimeUtils.update(localMap, ComposeUiNodes.setLocalMap, composerImpl)
                val setKeyHash = ComposeUiNodes.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeHelpers.materialize(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                // Vertical rhythm of the overview: scaled 32, header, 24, icon, 16, status row,
                // 32, details, 32, weight spacer, buttons, 20, settings button, 24.
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, WallboxOverview.scaled(composerImpl, 32)),
                    composerImpl,
                )
                // 病患資料 must be a PrivorioOverviewState; the header, icon, status row, details and
                // all three actions read from it.
                val overview = 病患資料 as PrivorioOverviewState
                WallboxOverview.header(overview, composerImpl, 8)
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, WallboxOverview.scaled(composerImpl, 24)),
                    composerImpl,
                )
                val icons = overview.icons
                composerImpl.startReplaceableGroup(-1787972227)
                // Smaller icon on compact screens
                val iconSize = if (ScreenSize.isCompact(composerImpl)) (160 / 1.2).toFloat() else 160f
                composerImpl.end(false)
                // The layered image is drawn at iconSize from the overview's icons under the tag
                // "privorio_icon".
                Images.layeredImage(
                    48,
                    androidx.compose.foundation.layout.d_2.m(emptyModifier, iconSize),
                    "privorio_icon",
                    icons,
                    composerImpl,
                    false,
                )
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, WallboxOverview.scaled(composerImpl, 16)),
                    composerImpl,
                )
                // The status row uses the overview's icon, title and subtitle, and is given the
                // tags "privorio_icon" and "privorio_status".
                PrivorioStatus.statusRow(
                    overview.statusIcon,
                    overview.statusTitle,
                    overview.statusSubtitle,
                    "privorio_icon",
                    "privorio_status",
                    composerImpl,
                    27648,
                )
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, WallboxOverview.scaled(composerImpl, 32)),
                    composerImpl,
                )
                WallboxOverview.details(overview, composerImpl, 8)
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, WallboxOverview.scaled(composerImpl, 32)),
                    composerImpl,
                )
                if (!(1.0f > 0.0)) {
                    val message = Strings.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // A weight of 1 with fill set to true lets this spacer take the remaining height
                // of the column, which pushes the controls and settings button towards the bottom.
                Spacers.spacer(LayoutWeightElement(Ranges.atMost(1.0f, Float.MAX_VALUE), true), composerImpl)
                // This group is always opened and closed, so the slots after it keep their
                // position whether or not the charging controls are shown.
                composerImpl.startReplaceableGroup(-164301697)
                val controlsVisible = overview.isChargingControlVisible
                val onEvent = 醫務人員 as Function1<*, *>
                if (controlsVisible) {
                    composerImpl.startReplaceableGroup(-164295701)
                    // The start action is rebuilt when onEvent compares unequal or overview is a
                    // different instance; PrivorioActionLambda with index 0 is reused otherwise.
                    val startChanged = composerImpl.changed(onEvent) or composerImpl.changedInstance(overview)
                    var startAction = composerImpl.rememberedValue()
                    if (startChanged || startAction == Compositions.EMPTY) {
                        startAction = PrivorioActionLambda(onEvent, overview, 0)
                        composerImpl.updateRememberedValue(startAction)
                    }
                    val onStart = startAction as Function0<*>
                    composerImpl.end(false)
                    composerImpl.startReplaceableGroup(-164293174)
                    // Same keying as the start action, with index 1 for stop; each action has its
                    // own group so the two remembered values never share a slot.
                    val stopChanged = composerImpl.changed(onEvent) or composerImpl.changedInstance(overview)
                    var stopAction = composerImpl.rememberedValue()
                    if (stopChanged || stopAction == Compositions.EMPTY) {
                        stopAction = PrivorioActionLambda(onEvent, overview, 1)
                        composerImpl.updateRememberedValue(stopAction)
                    }
                    val onStop = stopAction as Function0<*>
                    composerImpl.end(false)
                    // The buttons receive isCharging along with both actions, so they can decide
                    // which of the two to offer.
                    ChargingButtons.startStopButtons(overview.isCharging, onStart, onStop, composerImpl, 0)
                }
                composerImpl.end(false)
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, WallboxOverview.scaled(composerImpl, 20)),
                    composerImpl,
                )
                composerImpl.startReplaceableGroup(-164287586)
                // The settings action is built in the same way with index 2 and, unlike start and
                // stop, it is always present.
                val settingsChanged = composerImpl.changed(onEvent) or composerImpl.changedInstance(overview)
                var settingsAction = composerImpl.rememberedValue()
                if (settingsChanged || settingsAction == Compositions.EMPTY) {
                    settingsAction = PrivorioActionLambda(onEvent, overview, 2)
                    composerImpl.updateRememberedValue(settingsAction)
                }
                val onSettings = settingsAction as Function0<*>
                composerImpl.end(false)
                WallboxOverview.settingsButton(0, onSettings, composerImpl)
                Spacers.spacer(
                    androidx.compose.foundation.layout.d_2.e(emptyModifier, WallboxOverview.scaled(composerImpl, 24)),
                    composerImpl,
                )
                // Closing calls for the overview column and node.
                composerImpl.end(false)
                Groups.end(composerImpl, true, false, false)
            }

            11 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // 醫務人員 must be a SnapshotValue holding a MainScreenState, and its value is read at
                // this point on each run of this branch.
                val state = (醫務人員 as SnapshotValue).value as MainScreenState
                val composerImpl = composer as ComposerImpl
                val viewModel = 病患資料 as MainViewModel

                // Each viewModel callback below is remembered in its own group and keyed on the
                // viewModel's identity, so a new MainViewModel instance replaces all six
                // references while the same instance keeps passing identical ones to
                // MainScreen.content.
                composerImpl.startReplaceGroup(-1202317526)
                val selectChanged = composerImpl.changedInstance(viewModel)
                var onSelect = composerImpl.rememberedValue()
                if (selectChanged || onSelect == Compositions.EMPTY) {
                    // A bound method reference to onSelectBottomNavigationItem is stored as the
                    // remembered value and used as the one-argument item selection callback.
                    val reference = viewModel::onSelectBottomNavigationItem
                    composerImpl.updateRememberedValue(reference)
                    onSelect = reference
                }
                composerImpl.end(false)
                val onSelectItem = onSelect as Function1<*, *>

                composerImpl.startReplaceGroup(-1202314937)
                val consumedChanged = composerImpl.changedInstance(viewModel)
                var onConsumed = composerImpl.rememberedValue()
                if (consumedChanged || onConsumed == Compositions.EMPTY) {
                    // The no-argument onNavigationEventConsumed reference is stored the same way.
                    val reference = viewModel::onNavigationEventConsumed
                    composerImpl.updateRememberedValue(reference)
                    onConsumed = reference
                }
                composerImpl.end(false)
                val onNavigationConsumed = onConsumed as Function0<*>

                composerImpl.startReplaceGroup(-1202312573)
                val routeChanged = composerImpl.changedInstance(viewModel)
                var onRoute = composerImpl.rememberedValue()
                if (routeChanged || onRoute == Compositions.EMPTY) {
                    // onCurrentRouteChanged takes one argument and becomes the route callback.
                    val reference = viewModel::onCurrentRouteChanged
                    composerImpl.updateRememberedValue(reference)
                    onRoute = reference
                }
                composerImpl.end(false)
                val onRouteChanged = onRoute as Function1<*, *>

                composerImpl.startReplaceGroup(-1202310498)
                val actionChanged = composerImpl.changedInstance(viewModel)
                var onAction = composerImpl.rememberedValue()
                if (actionChanged || onAction == Compositions.EMPTY) {
                    // The snack bar action handler is kept as a no-argument callback.
                    val reference = viewModel::onSnackBarAction
                    composerImpl.updateRememberedValue(reference)
                    onAction = reference
                }
                composerImpl.end(false)
                val onSnackBarAction = onAction as Function0<*>

                composerImpl.startReplaceGroup(-1202308545)
                val dismissChanged = composerImpl.changedInstance(viewModel)
                var onDismiss = composerImpl.rememberedValue()
                if (dismissChanged || onDismiss == Compositions.EMPTY) {
                    // The snack bar dismiss handler, also with no argument.
                    val reference = viewModel::onSnackBarDismiss
                    composerImpl.updateRememberedValue(reference)
                    onDismiss = reference
                }
                composerImpl.end(false)
                val onSnackBarDismiss = onDismiss as Function0<*>

                composerImpl.startReplaceGroup(-1202306429)
                val errorChanged = composerImpl.changedInstance(viewModel)
                var onError = composerImpl.rememberedValue()
                if (errorChanged || onError == Compositions.EMPTY) {
                    // The overlay error dismiss handler is the last of the six and is cast to a
                    // no-argument function when passed below.
                    val reference = viewModel::onOverlayErrorDismiss
                    composerImpl.updateRememberedValue(reference)
                    onError = reference
                }
                composerImpl.end(false)
                // The main screen receives the state and the six callbacks in a fixed order that
                // must match MainScreen.content's parameters.
                MainScreen.content(
                    state,
                    onSelectItem,
                    onNavigationConsumed,
                    onRouteChanged,
                    onSnackBarAction,
                    onSnackBarDismiss,
                    onError as Function0<*>,
                    composerImpl,
                    0,
                )
            }

            12 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // 病患資料 must be a FavouritesState; the add button, built by ButtonLambda variant 4
                // around the no-argument callback in 醫務人員, appears only while isAddNewVisible is
                // true.
                if ((病患資料 as FavouritesState).isAddNewVisible) {
                    Containers.container(
                        null,
                        0L,
                        ComposableLambdas.composableLambda(
                            -1852512293,
                            ButtonLambda(4, 醫務人員 as Function0<*>),
                            composer,
                        ),
                        composer,
                        384,
                        3,
                    )
                }
            }

            13 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // One chip is emitted for each entry of the ChipsState, in list order; an empty
                // list emits nothing.
                for (chip in (病患資料 as ChipsState).chips) {
                    val iconRes = chip.iconRes
                    val label = chip.label()
                    val isLoading = chip is LoadingChip
                    // Only a LoadingChip gets the placeholder on, drawn with a 100 percent rounded
                    // shape; other chips pass false.
                    val modifier = Placeholders.placeholder(EmptyModifier.INSTANCE, isLoading, RoundedShapes.percent(100))
                    // The test tag comes from the chip type: the category name, the favourite
                    // place type name (null when the place or its type is missing), "more", or
                    // "loading". Any chip of another type that is not a LoadingChip throws
                    // NoWhenBranchMatchedException.
                    val testTag = when (chip) {
                        is PoiCategoryChip -> chip.category.name
                        is FavouriteChip -> chip.favouritePlace?.type?.name
                        is MoreChip -> "more"
                        else -> {
                            if (!isLoading) {
                                throw NoWhenBranchMatchedException()
                            }
                            "loading"
                        }
                    }
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1535613874)
                    val onChipClick = 醫務人員 as Function1<*, *>
                    // The chip is compared with changed, which uses equality, so a chip equal to
                    // the previous one keeps its remembered ClickLambda variant 12; a new callback
                    // in 醫務人員 also rebuilds it.
                    val clickChanged = composerImpl.changed(onChipClick) or composerImpl.changed(chip)
                    var remembered = composerImpl.rememberedValue()
                    if (clickChanged || remembered == Compositions.EMPTY) {
                        remembered = ClickLambda(12, onChipClick, chip)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    composerImpl.end(false)
                    // The chip gets its label, placeholder modifier, remembered click action, icon
                    // resource and test tag.
                    Chips.chip(
                        label, modifier, onClick, false, false, true, null, iconRes, null, null, null, null,
                        null, testTag, composerImpl, 196608, 0, 8024,
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                // Any 症狀 outside 0 to 13 comes here, and 病患資料 must be an EditState. The container
                // with DetailContentLambda variant 11 and the no-argument callback is shown only
                // while isActionVisible is true.
                val state = 病患資料 as EditState
                if (state.isActionVisible) {
                    Containers.container(
                        null,
                        0L,
                        ComposableLambdas.rememberComposableLambda(
                            348867174,
                            DetailContentLambda(11, state, 醫務人員 as Function0<*>),
                            composer,
                        ),
                        composer,
                        384,
                        3,
                    )
                }
            }
        }
    }
}
