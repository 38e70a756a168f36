/*
 * Composes a detail screen's body from the padding a scaffold supplies, in one of two layouts
 * chosen when the object is built. Each constructor stores its variant's state, model and
 * callbacks in the shared fields, and invoke casts them back to the types that variant stored. The
 * first layout puts a scrolling column inside a pull-refresh box, fills it from a DetailState
 * model, then draws an overlay when the model asks for one. The second wraps main and sheet
 * content in composable lambdas and hands both to a sheet scaffold.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.detail

import components.DpMath
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import components.LoadingContent
import widgets.Spacers
import components.StatusOverlay
import detailstate.DetailState
import detailui.DetailSections
import detailui.FooterButton
import sections.Scrolling
import detailui.SecondaryOverlay
import layoutstate.SheetLayoutState
import main.MainContentLambda
import metrics.BarMetrics
import metrics.BarMetricsLocals
import outline.ComposerOutlines
import refresh.RefreshModifiers
import screenmodel.ScreenModel
import sheet.SheetContentLambda
import sheetstate.SheetScreenState
import sheetui.SheetState
import status.ConnectionState
import theme.AppTheme
import theme.Sheets
import components.Strings
import theme.Texts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.theme2.title

/**
 * Screen body taking the scaffold's padding values. [variant] 0 draws the pull-to-refresh detail
 * content, any other value the sheet layout; the fields hold that variant's state and callbacks.
 */
class DetailScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 0 or 1; invoke routes 0 to the detail layout and everything
     * else to the sheet layout.
     */
    @JvmField val variant: Int
    /**
     * Holds a q0.k in variant 0 and a SheetState in variant 1; invoke casts it back for its own
     * variant.
     */
    @JvmField val state: Any
    /**
     * A DetailState in variant 0 and a SheetScreenState in variant 1; each branch of invoke casts
     * to its own type.
     */
    @JvmField val screenModel: ScreenModel
    /**
     * In variant 0 the two header callbacks go to DetailSections.header; in variant 1 they go into
     * the sheet content lambda.
     */
    @JvmField val onHeaderPrimary: Function0<Unit>
    @JvmField val onHeaderSecondary: Function0<Unit>
    /**
     * Variant 0 passes this to both unavailableContent and details, so whichever shows shares one
     * callback; variant 1 hands it to the sheet content.
     */
    @JvmField val onDetailsAction: Function0<Unit>
    /**
     * For variant 1 these four fields hold the sheet layout state and the three MutableState states, not
     * callbacks, and footerAction holds a one-argument function instead of a Function0.
     */
    @JvmField val primaryAction: Any
    @JvmField val secondaryAction: Any
    @JvmField val bannerAction: Any
    @JvmField val bannerDismiss: Any
    /**
     * In variant 0 this is cast to Function0 and fires from the footer button.
     */
    @JvmField val footerAction: Function<*>

    /**
     * Builds the pull-refresh detail variant, with the model, refresh state and every button
     * callback it draws.
     */
    constructor(
        refreshState: q0.k,
        model: DetailState,
        onHeaderPrimary: Function0<Unit>,
        onHeaderSecondary: Function0<Unit>,
        onDetailsAction: Function0<Unit>,
        primaryAction: Function0<Unit>,
        secondaryAction: Function0<Unit>,
        bannerAction: Function0<Unit>,
        bannerDismiss: Function0<Unit>,
        footerAction: Function0<Unit>
    ) {
        variant = 0
        state = refreshState
        screenModel = model
        this.onHeaderPrimary = onHeaderPrimary
        this.onHeaderSecondary = onHeaderSecondary
        this.onDetailsAction = onDetailsAction
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.bannerAction = bannerAction
        this.bannerDismiss = bannerDismiss
        this.footerAction = footerAction
    }

    /**
     * Builds the sheet variant; several fields are filled out of parameter order, so the mapping
     * below must match the casts in invoke's else branch.
     */
    constructor(
        sheetState: SheetState,
        model: SheetScreenState,
        layoutState: SheetLayoutState,
        secondaryState: MutableState<*>,
        bannerState: MutableState<*>,
        dismissState: MutableState<*>,
        onHeaderPrimary: Function0<Unit>,
        onHeaderSecondary: Function0<Unit>,
        onSheetEvent: Function1<*, *>,
        onDetailsAction: Function0<Unit>
    ) {
        variant = 1
        state = sheetState
        screenModel = model
        primaryAction = layoutState
        secondaryAction = secondaryState
        bannerAction = bannerState
        bannerDismiss = dismissState
        this.onHeaderPrimary = onHeaderPrimary
        this.onHeaderSecondary = onHeaderSecondary
        footerAction = onSheetEvent
        this.onDetailsAction = onDetailsAction
    }

    /**
     * The casts in invoke rely on each constructor having stored the matching types in the shared
     * fields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val paddingValues = o as PaddingValues
                val composerParam = o1 as Composer
                val changed = (o2 as Number).toInt()
                // If the low bits of changed are clear, the composer is asked whether
                // paddingValues changed and 4 or 2 is folded in. The body is skipped only when the
                // masked flags match and the composer is skipping; otherwise the whole layout is
                // emitted again.
                if ((((if ((changed and 6) == 0) changed or (if ((composerParam as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18)
                    && (composerParam as Composer).skipping
                ) {
                    composerParam.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val model = screenModel as DetailState
                    val refreshEnabled = model.isRefreshEnabled
                    // The pull-refresh gesture is switched on or off by the model's
                    // isRefreshEnabled flag.
                    val refreshModifier = RefreshModifiers.pullRefresh(modifier, state as q0.k, refreshEnabled)
                    val topInset = paddingValues.calculateTopPadding()
                    val zero = 0f
                    // Top padding is floored at zero so a negative inset never reaches padding.
                    val top = DpMath.coerceAtLeast(topInset, zero)
                    val bottomInset = paddingValues.calculateBottomPadding()
                    val composer = composerParam as Composer
                    // The active bar height is read from a composition local inside its own keyed
                    // group.
                    composer.startReplaceableGroup(-1801674915)
                    val barHeight = (composer.consume(BarMetricsLocals.LocalBarMetrics) as BarMetrics).activeBarHeight
                    composer.endReplaceGroup()
                    var barInset: Dp? = Dp(barHeight)
                    val status = model.status
                    val isActive = status == ConnectionState.Active
                    val isLoading = model.isLoading
                    // The active bar's height is taken off the bottom padding only while active and loaded.
                    if (!isActive || isLoading) {
                        barInset = null
                    }
                    // With bottom inset 80dp and bar height 56dp, an active, loaded screen gets
                    // 24dp; a 100dp bar gives -20dp, floored to 0. If the screen is not active or
                    // is still loading, barInset is null, zero is subtracted and the full 80dp
                    // stays.
                    val paddedModifier = refreshModifier.padding(top = top, bottom = DpMath.coerceAtLeast(bottomInset - (barInset?.d ?: zero), zero))
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = LayoutNodes.box(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val boxContent = LayoutNodes.materializerOf(paddedModifier)
                    // Checked once and reused for the column node. When the applier is not an
                    // Applier, invalidApplier is called and the method throws instead of emitting
                    // nodes.
                    val hasApplier = composer.applier is Applier
                    if (!hasApplier) {
                        LayoutNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first insertion a node is created from the factory; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = LayoutNodes.setMeasurePolicy()
                    LayoutNodes.set(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = LayoutNodes.setLocals()
                    LayoutNodes.set(boxLocals, setLocals, composer)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so unchanged recompositions skip that update.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposerOutlines.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposerOutlines.invokeContent(0, boxContent, LayoutNodes.updater(composer), composer, 2058660585)
                    val boxScope = LayoutNodes.boxScope()
                    val alignStart = G0.a_2.q
                    val columnModifier = Scrolling.verticalScroll(
                            Modifier.fillMaxSize(),
                            Scrolling.rememberScrollState(composer, 1), false, 14
                        ).background(AppTheme.colors(composer).background(), RectangleShape)
                    composer.startReplaceableGroup(-483455358)
                    // The column stacks from the top with the G0.a_2.q alignment and reuses the
                    // box's node factory, setters and applier check.
                    val columnPolicy = LayoutNodes.column(Arrangement.Top, alignStart, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = LayoutNodes.materializerOf(columnModifier)
                    if (!hasApplier) {
                        LayoutNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutNodes.set(columnPolicy, setMeasurePolicy, composer)
                    LayoutNodes.set(columnLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposerOutlines.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposerOutlines.invokeContent(0, columnContent, LayoutNodes.updater(composer), composer, 2058660585)
                    // While loading, only the loading content is drawn. The header, sections,
                    // label and footer all appear only once loading has finished.
                    if (isLoading) {
                        composer.startReplaceGroup(-2010208756)
                        LoadingContent.loadingContent(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2010028832)
                        DetailSections.header(model, onHeaderPrimary, onHeaderSecondary, composer, 0)
                        val unavailable = model.isUnavailable
                        val onDetails = onDetailsAction
                        // An unavailable model shows its own content in place of actions, title,
                        // banner and details, but the spacer, label and footer below are still
                        // drawn.
                        if (unavailable) {
                            composer.startReplaceGroup(-2010028801)
                            DetailSections.unavailableContent(model, onDetails, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2009877273)
                            composer.startReplaceGroup(1874826718)
                            // Action buttons appear only when the model asks for them, with
                            // enabled state taken from actionsEnabled.
                            if (model.showsActions) {
                                val secondary = secondaryAction as Function0<Unit>
                                val actionsEnabled = model.actionsEnabled
                                DetailSections.actions(0, primaryAction as Function0<Unit>, secondary, composer, actionsEnabled)
                            }
                            composer.endReplaceGroup()
                            val showsTitle = model.showsTitle
                            val title = model.title
                            // With showsTitle, the title is drawn in the primary text color and
                            // title style, padded on every side, followed by an optional subtitle
                            // padded only horizontally. Without it, the title alone is drawn in
                            // the secondary color and body style. A null title or subtitle is
                            // simply omitted.
                            if (showsTitle) {
                                composer.startReplaceGroup(-2009667837)
                                composer.startReplaceGroup(1874835917)
                                if (title != null) {
                                    val color = AppTheme.colors(composer).textPrimary()
                                    val style = AppTheme.typography(composer).titleStyle()
                                    Texts.text(
                                        0, 0, 0, 0, 64496, color, 0L, 0L, 0L,
                                        modifier.padding(AppTheme.spacing(composer).screenEdge), style, title,
                                        null, null, null, null, composer, u1.i_2(3), null, false
                                    )
                                }
                                composer.endReplaceGroup()
                                val subtitle = model.subtitle
                                if (subtitle != null) {
                                    val color = AppTheme.colors(composer).textSecondary()
                                    val style = AppTheme.typography(composer).bodyStyle()
                                    Texts.text(
                                        0, 0, 0, 0, 64496, color, 0L, 0L, 0L,
                                        modifier.padding(horizontal = AppTheme.spacing(composer).screenEdge),
                                        style, subtitle, null, null, null, null, composer, u1.i_2(3), null, false
                                    )
                                }
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-2008586464)
                                if (title != null) {
                                    val color = AppTheme.colors(composer).textSecondary()
                                    val style = AppTheme.typography(composer).bodyStyle()
                                    Texts.text(
                                        0, 0, 0, 0, 64496, color, 0L, 0L, 0L,
                                        modifier.padding(AppTheme.spacing(composer).screenEdge), style, title,
                                        null, null, null, null, composer, u1.i_2(3), null, false
                                    )
                                }
                                composer.endReplaceGroup()
                            }
                            composer.startReplaceGroup(1874887870)
                            val banner = model.banner
                            // The banner is drawn only when the model has one, wired to the banner
                            // action and dismiss callbacks.
                            if (banner != null) {
                                DetailSections.banner(banner, bannerAction as Function0<Unit>, bannerDismiss as Function0<Unit>, composer, 0)
                            }
                            composer.endReplaceGroup()
                            DetailSections.details(model, onDetails, composer, 0)
                            composer.endReplaceGroup()
                        }
                        // A section-height spacer separates the content above from the label and
                        // footer.
                        Spacers.spacer(modifier.height(AppTheme.spacing(composer).section), composer)
                        val startPadding = AppTheme.spacing(composer).content
                        val endPadding = AppTheme.spacing(composer).content
                        // Start and end padding both use the content spacing and the top uses the
                        // section spacing, so the label lines up with the content edges.
                        val labelModifier = modifier.padding(start = startPadding, top = AppTheme.spacing(composer).section, end = endPadding).fillMaxWidth()
                        // The label text comes from a string resource looked up through the
                        // composer.
                        val label = Strings.stringResource(composer, 2131886354)
                        val labelStyle = AppTheme.typography(composer).labelStyle()
                        Texts.text(
                            0, 0, 0, 0, 65520, AppTheme.colors(composer).textPrimary(), 0L, 0L, 0L, labelModifier, labelStyle, label,
                            null, null, null, null, composer, null, null, false
                        )
                        val footer = model.footer
                        val footerLabel = footer.label
                        val footerModifier = modifier.padding(AppTheme.spacing(composer).screenEdge)
                        // The footer's label, detail text and enabled state all come from
                        // model.footer; pressing it runs footerAction.
                        FooterButton.footerButton(
                            footerLabel, footer.detail, footerModifier, null, null, null, false, footer.enabled,
                            footerAction as Function0<Unit>, null, null, composer, 0, 0, 1656
                        )
                        composer.endReplaceGroup()
                    }
                    // Placed where the column's content ends, before the box-scope items are
                    // added.
                    ComposerOutlines.endGroups(composer, false, true, false, false)
                    val indicatorModifier = boxScope.a(modifier, G0.a_2.e)
                    // Receives model.isRefreshing and the same state object given to pullRefresh,
                    // placed with boxScope's alignment modifier.
                    q0.f_2.a(model.isRefreshing, state as q0.k, indicatorModifier, 0L, 0L, false, composer, 64)
                    // Placed where the box's content ends, so the overlays below are emitted
                    // outside the box.
                    ComposerOutlines.endGroups(composer, false, true, false, false)
                    // The status overlay takes precedence. The secondary overlay shows only when
                    // the status overlay is off, and when neither applies an empty group is
                    // emitted instead.
                    if (model.showsStatusOverlay) {
                        composer.startReplaceGroup(1382442698)
                        StatusOverlay.statusOverlay(model.status, null, null, null, composer, 0, 14)
                        composer.endReplaceGroup()
                    } else if (model.showsSecondaryOverlay) {
                        composer.startReplaceGroup(1382446013)
                        SecondaryOverlay.secondaryOverlay(model.secondaryStatus, null, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-93797234)
                        composer.endReplaceGroup()
                    }
                }
                return Unit
            }
            else -> {
                // The sheet branch uses the same skip check as variant 0 on the incoming padding
                // and flags.
                val paddingValues = o as PaddingValues
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                if ((((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18)
                    && (composer as Composer).skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val secondaryState = secondaryAction as MutableState<*>
                    val bannerState = bannerAction as MutableState<*>
                    val model = screenModel as SheetScreenState
                    val sheetState = state as SheetState
                    val layoutState = primaryAction as SheetLayoutState
                    // The main content lambda gets the model, the scaffold padding, the sheet and
                    // layout states, and two of the MutableStates.
                    val mainContent = composableLambda(composer, -1029396772, true, MainContentLambda(model, paddingValues, sheetState, layoutState, secondaryState, bannerState, 7))
                    val onSheetEvent = footerAction as Function1<*, *>
                    val onDetails = onDetailsAction
                    val sheetModel = screenModel as SheetScreenState
                    val dismissState = bannerDismiss as MutableState<*>
                    val onPrimary = onHeaderPrimary
                    val onSecondary = onHeaderSecondary
                    // The sheet content lambda gets the model, the dismiss state and all four
                    // callbacks, including the one-argument sheet-event handler.
                    val sheetContent = composableLambda(composer, -125329015, true, SheetContentLambda(sheetModel, dismissState, onPrimary, onSecondary, onSheetEvent, onDetails))
                    // Both lambdas and the sheet state go to the sheet scaffold, which decides
                    // where each is drawn.
                    Sheets.sheetScaffold(mainContent, null, state as SheetState, sheetContent, composer, 3590, 2)
                }
                return Unit
            }
        }
    }
}
