/*
 * Draws the body of one of four screens inside a scaffold's inner padding, picked by the kind
 * field that each constructor fixes: 0 an info screen inside TitledScaffold.Screen, 1 a charging
 * screen, 2 a charging settings list, and any other value a vehicle dashboard. Every constructor
 * stores its state object and callbacks into the same loosely typed fields, and invoke casts them
 * back to the shapes that kind's constructor accepted, so a field is only meaningful under the
 * branch of the kind that set it. Compose calls invoke with the padding, the current Composer and
 * a change mask. Each branch first decides whether it may skip. It then emits nodes by opening and
 * closing composer groups in strict nested pairs.
 */
@file:Suppress("UNCHECKED_CAST")

@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import a0.b0_2
import cards.DashboardStatusContent
import chargelist.ChargingSettingsItems
import app.charging4.ChargingScreenState
import charging.ChargingSettingsState
import common.AppText
import common.ConfirmDialog
import common.Painters
import components.Strings
import components.DashboardNotices
import components.Images
import components.MessageBanner
import sections.Scrolling
import controls.ChoiceChip
import dashboard.ClimateMode
import dashboard.CommandStatus
import dashboard.DashboardState
import dashboard.DriveType
import design.Colors
import design.Dimens
import app.theme2.Dimensions
import design.Palette
import design.TypeScale
import app.theme2.Typography
import info.InfoScreenState
import outline.LayoutOutlines
import refresh.RefreshModifier
import scaffold.TitledScaffold
import theme.HeaderColors
import theme.ThemeColor
import widgets.ChargingWidgets
import widgets.DpMath
import widgets.ErrorBanner
import widgets.LoadingIndicator
import widgets.Spacers
import widgets.TestTags
import widgets.VehicleHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import app.theme2.body
import app.theme2.title

/**
 * Scaffold content for four screens; [kind] selects which one is drawn.
 */
class VehicleCardContent : Function3<a0_2, Composer, Int, Unit> {
    /**
     * Branch selector for invoke, set once per constructor to 0, 1, 2 or 3; the when in invoke
     * sends any value other than 0, 1 or 2 to the dashboard branch.
     */
    val kind: Int
    /**
     * Kind 0 holds an InfoScreenState and kind 2 a ChargingSettingsState; kinds 1 and 3 hold the
     * q0.k value that is given both to RefreshModifier.pullRefresh and to q0.f_2.a.
     */
    val item: Any
    /**
     * The only field whose type is the same for every kind; kind 3 passes it twice to
     * ConfirmDialog.Show.
     */
    val onPrimaryAction: () -> Unit
    /**
     * The numbered action fields take different arities per kind (for example kind 2 stores
     * two-argument callbacks here), so they are typed Function<*> and cast back inside invoke.
     */
    val onFirstAction: Function<*>
    val onSecondAction: Function<*>
    val onThirdAction: Function<*>
    /**
     * A one-argument callback for kinds 0, 1 and 2, but the DashboardState itself for kind 3.
     */
    val data: Any
    val onFourthAction: Function<*>
    /**
     * The ChargingScreenState for kind 1, a one-argument callback for kinds 0 and 2, and the fuel
     * chip's no-argument callback for kind 3.
     */
    val extra: Any
    val onFifthAction: Function<*>

    /**
     * Builds the kind 0 instance; invoke hands the state and the first through fifth callbacks
     * plus data and extra to InfoScreenBody, and onPrimaryAction to the scaffold.
     */
    constructor(
        item: InfoScreenState,
        onPrimaryAction: () -> Unit,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onThirdAction: () -> Unit,
        data: Function1<*, *>,
        onFourthAction: Function1<*, *>,
        extra: Function1<*, *>,
        onFifthAction: () -> Unit
    ) {
        kind = 0
        this.item = item
        this.onPrimaryAction = onPrimaryAction
        this.onFirstAction = onFirstAction
        this.onSecondAction = onSecondAction
        this.onThirdAction = onThirdAction
        this.data = data
        this.onFourthAction = onFourthAction
        this.extra = extra
        this.onFifthAction = onFifthAction
    }

    /**
     * Builds the kind 2 instance; parameter order differs from field order, and all nine values
     * end up in ChargingSettingsItems, so swapping same-typed arguments here would silently rewire
     * the list's callbacks.
     */
    constructor(
        item: ChargingSettingsState,
        onPrimaryAction: () -> Unit,
        data: Function1<*, *>,
        onFourthAction: Function1<*, *>,
        extra: Function1<*, *>,
        onThirdAction: Function1<*, *>,
        onFifthAction: Function1<*, *>,
        onFirstAction: Function2<*, *, *>,
        onSecondAction: Function2<*, *, *>
    ) {
        kind = 2
        this.item = item
        this.data = data
        this.onFirstAction = onFirstAction
        this.onFourthAction = onFourthAction
        this.onSecondAction = onSecondAction
        this.extra = extra
        this.onThirdAction = onThirdAction
        this.onFifthAction = onFifthAction
        this.onPrimaryAction = onPrimaryAction
    }

    /**
     * Builds the kind 1 instance; unlike kinds 0 and 2, the screen state arrives in extra, while
     * item is the q0.k value used for pull refresh.
     */
    constructor(
        item: q0.k,
        extra: ChargingScreenState,
        data: Function1<*, *>,
        onPrimaryAction: () -> Unit,
        onFourthAction: Function1<*, *>,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onThirdAction: () -> Unit,
        onFifthAction: () -> Unit
    ) {
        kind = 1
        this.item = item
        this.extra = extra
        this.data = data
        this.onPrimaryAction = onPrimaryAction
        this.onFourthAction = onFourthAction
        this.onFirstAction = onFirstAction
        this.onSecondAction = onSecondAction
        this.onThirdAction = onThirdAction
        this.onFifthAction = onFifthAction
    }

    /**
     * Builds the kind 3 instance; the DashboardState goes into data, and onFourthAction and extra
     * become the battery and fuel chip callbacks.
     */
    constructor(
        item: q0.k,
        data: DashboardState,
        onPrimaryAction: () -> Unit,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onThirdAction: () -> Unit,
        onFifthAction: () -> Unit,
        onFourthAction: () -> Unit,
        extra: () -> Unit
    ) {
        kind = 3
        this.item = item
        this.data = data
        this.onPrimaryAction = onPrimaryAction
        this.onFirstAction = onFirstAction
        this.onSecondAction = onSecondAction
        this.onThirdAction = onThirdAction
        this.onFifthAction = onFifthAction
        this.onFourthAction = onFourthAction
        this.extra = extra
    }

    /**
     * changed is the caller's bit mask for the parameters; the padding's bits sit in mask 6, and
     * zero there means the caller does not know whether the padding changed.
     */
    override fun invoke(paddingValues: a0_2, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips the group when the padding is unchanged and the composer is skipping.
                val flags = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                // Skipping needs bit 1 and bit 4 set with bit 0 clear: changed 16 and unchanged
                // padding give 18 and allow a skip, while changed 0 yields 2, so the body runs.
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Casts back to the types the kind 0 constructor received; a wrong cast here
                    // throws a ClassCastException during composition.
                    val state = item as InfoScreenState
                    val title = state.title
                    val onExtra = extra as Function1<Any?, Unit>
                    val onFifth = onFifthAction as () -> Unit
                    val onFirst = onFirstAction as () -> Unit
                    val onSecond = onSecondAction as () -> Unit
                    val onThird = onThirdAction as () -> Unit
                    val onData = data as Function1<Any?, Unit>
                    val onFourth = onFourthAction as Function1<Any?, Unit>
                    // The body is wrapped in a tracked composable lambda under a fixed key, so the
                    // scaffold can recompose its content slot without rebuilding this lambda; the
                    // key must stay constant between compositions.
                    val content = composableLambda(composer, 1194263312, true, InfoScreenBody(paddingValues, state, onFirst, onSecond, onThird, onData, onFourth, onExtra, onFifth))
                    TitledScaffold.Screen(title, state.subtitle, onPrimaryAction, content, composer, 3072, 0)
                }
            }
            1 -> {
                // Skips the group when the padding is unchanged and the composer is skipping.
                val flags = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The bare Modifier companion is the empty starting chain for every child
                    // modifier in this branch.
                    val modifierBase = Modifier
                    val state = extra as ChargingScreenState
                    // Pull to refresh is switched off while the screen is loading and on
                    // otherwise.
                    val enabled = !state.loading
                    val refreshModifier = RefreshModifier.pullRefresh(modifierBase, item as q0.k, enabled)
                    val top = paddingValues.calculateTopPadding()
                    val bottom = paddingValues.calculateBottomPadding()
                    val impl = composer
                    // The dimensions lookup sits in its own replaceable group with a fixed key;
                    // start and end must stay paired or the slot table falls out of step.
                    impl.startReplaceableGroup(-1801674915)
                    val dimens = Dimens.LocalDimensions
                    val largeSpacing = (impl.consume(dimens) as Dimensions).large
                    impl.endReplaceGroup()
                    // The bottom padding loses the large spacing but is clamped at zero: 24dp
                    // bottom with 16dp large gives 8dp, and 10dp bottom gives 0dp rather than a
                    // negative value.
                    val boxModifier = refreshModifier.padding(top = top, bottom = (DpMath.maxOf(Dp(bottom - largeSpacing), Dp(0f)) as Dp).d).background((impl.consume(Palette.LocalColors) as Colors).background(), RectangleShape)
                    // Opens the outer box: its measure policy and the groups started here are
                    // closed by the second endLayout below, so every start must keep its matching
                    // end.
                    impl.startReplaceableGroup(733328855)
                    val boxPolicy = LayoutNodes.box(Alignment.TopStart, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val boxContent = LayoutNodes.materializerOf(boxModifier)
                    // Checked once and reused for the column node, which is emitted into the same
                    // composer.
                    val hasApplier = impl.applier is Applier<*>
                    if (!hasApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startReusableNode()
                    // A fresh node is created only during insertion; on recomposition the existing
                    // node at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = LayoutNodes.setMeasurePolicy()
                    LayoutNodes.set(boxPolicy, setMeasurePolicy, impl)
                    val setLocals = LayoutNodes.setLocals()
                    LayoutNodes.set(boxLocals, setLocals, impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    // The key hash is written only on first insertion or when the remembered one
                    // differs, which avoids rewriting it on each recomposition.
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        LayoutOutlines.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    // Applies the box modifier (refresh, padding, background) to the node just
                    // emitted, before any children are added.
                    LayoutOutlines.materializeContent(0, boxContent, LayoutNodes.updater(impl), impl, 2058660585)
                    val boxScope = LayoutNodes.boxScope()
                    // The column scrolls vertically with large horizontal padding;
                    // rememberScrollState keeps the scroll offset across recompositions.
                    val columnModifier = Scrolling.verticalScroll(
                        Modifier.fillMaxSize().padding(horizontal = (impl.consume(dimens) as Dimensions).large),
                        Scrolling.rememberScrollState(impl, 1), false, 14
                    )
                    val start = G0.a_2.q
                    impl.startReplaceableGroup(-483455358)
                    // Children stack from the top with the start alignment read just above; the
                    // same open, create or reuse, set and materialize sequence as the box follows.
                    val columnPolicy = LayoutNodes.column(Arrangement.Top, start, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnContent = LayoutNodes.materializerOf(columnModifier)
                    if (!hasApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    LayoutNodes.set(columnPolicy, setMeasurePolicy, impl)
                    LayoutNodes.set(columnLocals, setLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        LayoutOutlines.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materializeContent(0, columnContent, LayoutNodes.updater(impl), impl, 2058660585)
                    // The test tag lets UI tests find the gauge by its fixed string, so renaming
                    // it breaks those tests.
                    val gaugeModifier = modifierBase.padding(top = (impl.consume(dimens) as Dimensions).extraLarge).testTag("battery_charging_gauge")
                    val onData = data as Function1<Any?, Unit>
                    val onPrimary = onPrimaryAction
                    // The gauge receives the charge value and limit, with data as its one-argument
                    // callback and onPrimaryAction as its no-argument one.
                    ChargingWidgets.ChargeGauge(state.gauge, state.gaugeLimit, onData, onPrimary, gaugeModifier, impl, 0)
                    Spacers.Spacer(
                        modifierBase.height((impl.consume(dimens) as Dimensions).extraLarge),
                        impl
                    )
                    // While loading, only a placeholder is shown; the two branches use different
                    // group keys so their slot contents never mix when loading toggles.
                    if (state.loading) {
                        impl.startReplaceGroup(1317829842)
                        ChargingWidgets.LoadingPlaceholder(impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1317942899)
                        // onFourthAction, onFirstAction and onSecondAction are wired into the
                        // controls here; they are cast to the shapes the kind 1 constructor
                        // accepted.
                        ChargingWidgets.ChargingControls(
                            state,
                            onFourthAction as Function1<Any?, Unit>,
                            onFirstAction as () -> Unit,
                            onSecondAction as () -> Unit,
                            impl,
                            6
                        )
                        // Each optional image sits in its own always-emitted group, so its
                        // presence toggling does not shift the slots of what follows.
                        impl.startReplaceGroup(42523086)
                        val fit = Z0.i_2.d
                        val plugged = state.plugged
                        // The first image appears only when the vehicle is both plugged in and
                        // charging.
                        if (plugged && state.charging) {
                            val imageModifier = modifierBase.fillMaxWidth().padding(top = (impl.consume(dimens) as Dimensions).small)
                            Images.Image(Painters.painter(impl, 2131232049), null, imageModifier, null, fit, 0.0f, null, impl, 24624, 104)
                        }
                        impl.endReplaceGroup()
                        impl.startReplaceGroup(42542965)
                        // The second image needs only plugged; clickable comes before padding, so
                        // the padding area is part of the clickable region and tapping it calls
                        // onThirdAction.
                        if (plugged) {
                            val imageModifier = modifierBase.fillMaxWidth().clickable(onClick = onThirdAction as () -> Unit).padding(top = (impl.consume(dimens) as Dimensions).large, bottom = (impl.consume(dimens) as Dimensions).small)
                            Images.Image(Painters.painter(impl, 2131230883), null, imageModifier, null, fit, 0.0f, null, impl, 24624, 104)
                        }
                        impl.endReplaceGroup()
                        // The schedule button is added only when the state asks for it and calls
                        // onFifthAction.
                        if (state.showSchedule) {
                            ChargingWidgets.ScheduleButton(0, onFifthAction as () -> Unit, impl)
                        }
                        // Closes the group opened for the not-loading branch; the inner image
                        // groups are already closed.
                        impl.endReplaceGroup()
                    }
                    // Ends the column, so anything emitted next becomes a child of the box after
                    // the column.
                    LayoutOutlines.endLayout(impl, false, true, false, false)
                    val indicatorModifier = boxScope.a(modifierBase, G0.a_2.e)
                    // Gets the refresh flag and the same item that drives pullRefresh, together
                    // with a modifier from the box scope.
                    q0.f_2.a(state.refreshing, item as q0.k, indicatorModifier, 0L, 0L, false, impl, 64)
                    // Ends the box; the banners below are emitted after it, as its siblings rather
                    // than inside it.
                    LayoutOutlines.endLayout(impl, false, true, false, false)
                    // An error banner takes priority over a message banner; when neither applies
                    // an empty group keeps the slot layout identical.
                    if (state.showError) {
                        impl.startReplaceGroup(596578448)
                        ErrorBanner.Show(state.error, null, null, null, impl, 0, 14)
                        impl.endReplaceGroup()
                    } else if (state.showMessage) {
                        impl.startReplaceGroup(596581763)
                        MessageBanner.Show(state.message, null, null, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1314214792)
                        impl.endReplaceGroup()
                    }
                }
            }
            2 -> {
                // Skips the group when the padding is unchanged and the composer is skipping.
                val flags = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dimens = Dimens.LocalDimensions
                    val impl = composer
                    // Vertical list padding uses the extraLarge spacing and horizontal uses
                    // medium, passed as horizontal, vertical, horizontal, vertical.
                    val vertical = (impl.consume(dimens) as Dimensions).extraLarge
                    val horizontal = (impl.consume(dimens) as Dimensions).medium
                    val contentPadding = b0_2(horizontal, vertical, horizontal, vertical)
                    val background = Modifier.fillMaxSize().background((impl.consume(Palette.LocalColors) as Colors).background(), RectangleShape)
                    val top = paddingValues.calculateTopPadding()
                    val bottom = paddingValues.calculateBottomPadding()
                    impl.startReplaceableGroup(-1801674915)
                    val largeSpacing = (impl.consume(dimens) as Dimensions).large
                    impl.endReplaceGroup()
                    // The bottom inset is reduced by the large spacing without clamping: 48dp
                    // bottom with 16dp large gives 32dp.
                    val listModifier = background.padding(top = top, bottom = bottom - largeSpacing)
                    impl.startReplaceGroup(947617005)
                    // Uses the non-short-circuit or so every changed check runs each time; each
                    // check reads and stores a slot, and skipping one would leave later slots
                    // misaligned.
                    val invalid = impl.changedInstance(item as ChargingSettingsState) or impl.changed(data as Function1<*, *>) or
                        impl.changed(onFirstAction as Function2<*, *, *>) or impl.changed(onFourthAction as Function1<*, *>) or
                        impl.changed(onSecondAction as Function2<*, *, *>) or impl.changed(extra as Function1<*, *>) or
                        impl.changed(onThirdAction as Function1<*, *>) or impl.changed(onFifthAction as Function1<*, *>) or
                        impl.changed(onPrimaryAction)
                    // Composer.Empty means nothing has been remembered yet, so the first
                    // composition always builds the list content.
                    var listContent = impl.rememberedValue()
                    if (invalid || listContent == Composer.Empty) {
                        val onData = data as Function1<*, *>
                        val onFirst = onFirstAction as Function2<*, *, *>
                        val state = item as ChargingSettingsState
                        val onExtra = extra as Function1<*, *>
                        val onThird = onThirdAction as Function1<*, *>
                        val onFifth = onFifthAction as Function1<*, *>
                        val onPrimary = onPrimaryAction
                        val onFourth = onFourthAction as Function1<*, *>
                        val onSecond = onSecondAction as Function2<*, *, *>
                        // Rebuilt only when the state or any callback changed; otherwise the
                        // previously remembered item builder is reused.
                        listContent = ChargingSettingsItems(state, onPrimary, onExtra, onThird, onFifth, onData, onFourth, onFirst, onSecond)
                        impl.updateRememberedValue(listContent)
                    }
                    val content = listContent as Function1<*, *>
                    impl.endReplaceGroup()
                    // The remembered content, padding and list modifier are handed on together;
                    // content is remembered above so it keeps its identity across recompositions.
                    b0.i_2.a(listModifier, null, contentPadding, false, null, null, null, false, content, impl, 0, 250)
                }
            }
            else -> {
                // Skips the group when the padding is unchanged and the composer is skipping.
                val flags = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
                if ((flags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierBase = Modifier
                    val state = data as DashboardState
                    // Same loading rule as kind 1: pull to refresh is off while the dashboard
                    // loads.
                    val enabled = !state.loading
                    val refreshModifier = RefreshModifier.pullRefresh(modifierBase, item as q0.k, enabled)
                    val colors = Palette.LocalColors
                    val impl = composer
                    val background = refreshModifier.background((impl.consume(colors) as Colors).background(), RectangleShape)
                    val top = paddingValues.calculateTopPadding()
                    val bottom = paddingValues.calculateBottomPadding()
                    impl.startReplaceableGroup(-1801674915)
                    val dimens = Dimens.LocalDimensions
                    val largeSpacing = (impl.consume(dimens) as Dimensions).large
                    impl.endReplaceGroup()
                    // The large spacing is subtracted from the bottom padding unless the dashboard
                    // is edge to edge: 40dp bottom with 16dp large gives 24dp, or 40dp when
                    // edgeToEdge is set.
                    var bottomInset: Dp? = Dp(largeSpacing)
                    if (state.edgeToEdge) {
                        bottomInset = null
                    }
                    val boxModifier = background.padding(top = top, bottom = bottom - (bottomInset?.d ?: 0f))
                    // Opens the dashboard's outer box; it is ended by the last endLayout in this
                    // branch, after the banners.
                    impl.startReplaceableGroup(733328855)
                    val boxPolicy = LayoutNodes.box(Alignment.TopStart, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap
                    val nodeFactory = LayoutNodes.constructor()
                    val boxContent = LayoutNodes.materializerOf(boxModifier)
                    val hasApplier = impl.applier is Applier<*>
                    if (!hasApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = LayoutNodes.setMeasurePolicy()
                    LayoutNodes.set(boxPolicy, setMeasurePolicy, impl)
                    val setLocals = LayoutNodes.setLocals()
                    LayoutNodes.set(boxLocals, setLocals, impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                        LayoutOutlines.updateKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materializeContent(0, boxContent, LayoutNodes.updater(impl), impl, 2058660585)
                    val boxScope = LayoutNodes.boxScope()
                    val start = G0.a_2.q
                    // Unlike the charging screen, this column adds no horizontal padding, so each
                    // child supplies its own.
                    val columnModifier = Scrolling.verticalScroll(
                        Modifier.fillMaxSize(), Scrolling.rememberScrollState(impl, 1), false, 14
                    )
                    impl.startReplaceableGroup(-483455358)
                    val columnPolicy = LayoutNodes.column(Arrangement.Top, start, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnContent = LayoutNodes.materializerOf(columnModifier)
                    if (!hasApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    LayoutNodes.set(columnPolicy, setMeasurePolicy, impl)
                    LayoutNodes.set(columnLocals, setLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        LayoutOutlines.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materializeContent(0, columnContent, LayoutNodes.updater(impl), impl, 2058660585)
                    // Only a loading indicator is drawn while loading; the content branch uses a
                    // separate group key.
                    if (state.loading) {
                        impl.startReplaceGroup(-711010205)
                        LoadingIndicator.Show(impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-710842929)
                        val vehicle = state.vehicle
                        val name = vehicle.name
                        val active = state.vehicleActive
                        val driveType = state.driveType
                        // A badge is passed only for an active vehicle; the Fuel drive type picks
                        // one drawable and every other drive type the other, and an inactive
                        // vehicle gets null.
                        val badge: Int? = if (active) (if (driveType == DriveType.Fuel) 2131231777 else 2131231367) else null
                        impl.startReplaceGroup(161988585)
                        val status = state.commandStatus
                        val isDisabled = status == CommandStatus.Disabled
                        val isSending = status == CommandStatus.Sending
                        val statusIcon: Int
                        // Disabled and Sending use the same icon as the not-startable case;
                        // otherwise Running has its own icon and canStart decides between the
                        // remaining two.
                        if (!isDisabled && !isSending) {
                            if (status == CommandStatus.Running) {
                                statusIcon = 2131231062
                            } else if (state.canStart()) {
                                statusIcon = 2131231061
                            } else {
                                statusIcon = 2131231060
                            }
                        } else {
                            statusIcon = 2131231060
                        }
                        impl.endReplaceGroup()
                        val pending = state.pendingCommand
                        // The header is highlighted when the vehicle is active or a command is
                        // pending.
                        val highlighted = active || pending != null
                        impl.startReplaceGroup(-564495633)
                        val headerBackground = (impl.consume(colors) as Colors).headerBackground()
                        val unitsBackground = ThemeColor.UnitsBackground.resolve(impl)
                        val unitsPrimary = ThemeColor.UnitsPrimary.resolve(impl)
                        val offline = state.offline
                        val accent: Long
                        // Accent priority is offline first, then a pending command, then the
                        // climate mode, with onBackground as the fallback for any other mode; each
                        // case reads its colour in its own group.
                        if (offline) {
                            impl.startReplaceGroup(615998510)
                            accent = (impl.consume(colors) as Colors).muted()
                            impl.endReplaceGroup()
                        } else if (pending != null) {
                            impl.startReplaceGroup(616001293)
                            accent = (impl.consume(colors) as Colors).onBackground()
                            impl.endReplaceGroup()
                        } else {
                            val mode = state.climateMode
                            if (mode == ClimateMode.Heating) {
                                impl.startReplaceGroup(616005258)
                                accent = ThemeColor.ClimateHeating.resolve(impl)
                                impl.endReplaceGroup()
                            } else if (mode == ClimateMode.Cooling) {
                                impl.startReplaceGroup(616009130)
                                accent = ThemeColor.ClimateCooling.resolve(impl)
                                impl.endReplaceGroup()
                            } else {
                                impl.startReplaceGroup(616010541)
                                accent = (impl.consume(colors) as Colors).onBackground()
                                impl.endReplaceGroup()
                            }
                        }
                        val iconColor: Long
                        // The icon colour depends only on offline: muted when offline,
                        // onBackground otherwise.
                        if (offline) {
                            impl.startReplaceGroup(616013422)
                            iconColor = (impl.consume(colors) as Colors).muted()
                            impl.endReplaceGroup()
                        } else {
                            impl.startReplaceGroup(616014957)
                            iconColor = (impl.consume(colors) as Colors).onBackground()
                            impl.endReplaceGroup()
                        }
                        val headerColors = HeaderColors(headerBackground, unitsBackground, unitsPrimary, accent, iconColor)
                        impl.endReplaceGroup()
                        // The climate and command callbacks are offered only for an inactive,
                        // online vehicle with no pending command; if any condition fails both are
                        // null.
                        val onClimate = if (!active && !offline && pending == null) onSecondAction as () -> Unit else null
                        val onCommand = if (!active && !offline && pending == null) onThirdAction as () -> Unit else null
                        // The details callback is given only when the vehicle reports details, so
                        // the header gets null otherwise.
                        val onDetails = if (vehicle.hasDetails) onFifthAction as () -> Unit else null
                        val headerModifier = androidx.compose.foundation.layout.d_2.u(modifierBase, null, 3)
                        // Status content is a tracked composable lambda under its own fixed key
                        // that renders DashboardStatusContent for the current state.
                        val statusContent = composableLambda(impl, -1811964447, true, DashboardStatusContent(state, 20))
                        VehicleHeader.Header(
                            name, vehicle.model, vehicle.plate, highlighted, headerModifier, 1.5f, 16, vehicle.image,
                            0.0f, null, headerColors, statusContent, statusIcon, true, state.headerHighlighted,
                            onDetails, onClimate, onCommand, badge, impl, 1794048, 3120, 768
                        )
                        // Notices for the state follow directly below the header.
                        DashboardNotices.Notices(state, impl, 0)
                        // The drive type chooser shows only when the state allows a choice, the
                        // vehicle is inactive and no command is pending.
                        if (state.canChooseDriveType && !active && pending == null) {
                            val textColor = (impl.consume(colors) as Colors).onBackground()
                            val label = Strings.string(impl, 2131886168)
                            val textStyle = (impl.consume(TypeScale.LocalTypography) as Typography).body()
                            val bottomSpacing = (impl.consume(dimens) as Dimensions).large
                            AppText.Text(
                                0, 0, 0, 0, 65520, textColor, 0L, 0L, 0L,
                                modifierBase.padding(top = (impl.consume(dimens) as Dimensions).large, bottom = bottomSpacing),
                                textStyle, label, null, null, null, null, impl, null, null, false
                            )
                            // The small spacing goes to a0.m_2.g, and its result is used as the
                            // row's arrangement.
                            val arrangement = a0.m_2.g((impl.consume(dimens) as Dimensions).small)
                            // The row repeats the box's node sequence and reuses its node factory,
                            // setters and applier check.
                            impl.startReplaceableGroup(693286680)
                            val rowPolicy = LayoutNodes.row(arrangement, G0.a_2.m, impl)
                            impl.startReplaceableGroup(-1323940314)
                            val rowKeyHash = impl.compoundKeyHash
                            val rowLocals = impl.currentCompositionLocalMap
                            val rowContent = LayoutNodes.materializerOf(modifierBase)
                            if (!hasApplier) {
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
                            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                                LayoutOutlines.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                            }
                            LayoutOutlines.materializeContent(0, rowContent, LayoutNodes.updater(impl), impl, 2058660585)
                            // The same string resource id serves as both the test tag and the
                            // label, so both change together.
                            val batteryModifier = TestTags.withTestTag(modifierBase, 2131886166)
                            val batteryLabel = Strings.string(impl, 2131886166)
                            // The battery chip is selected only for DriveType.Battery and calls
                            // onFourthAction; the fuel chip is selected only for Fuel and calls
                            // extra, so any other drive type leaves both unselected.
                            val batterySelected = driveType == DriveType.Battery
                            ChoiceChip.Chip(
                                batteryLabel, batteryModifier, onFourthAction as () -> Unit, batterySelected, false, false,
                                null, null, null, null, null, null, null, null, impl, 0, 0, 16368
                            )
                            val fuelModifier = TestTags.withTestTag(modifierBase, 2131886167)
                            val fuelLabel = Strings.string(impl, 2131886167)
                            val fuelSelected = driveType == DriveType.Fuel
                            ChoiceChip.Chip(
                                fuelLabel, fuelModifier, extra as () -> Unit, fuelSelected, false, false,
                                null, null, null, null, null, null, null, null, impl, 0, 0, 16368
                            )
                            // Ends the row before the trailing spacer, which is added to the
                            // column.
                            LayoutOutlines.endLayout(impl, false, true, false, false)
                            Spacers.Spacer(
                                modifierBase.height((impl.consume(dimens) as Dimensions).extraLarge),
                                impl
                            )
                        }
                        // Closes the not-loading content group opened with its own key above.
                        impl.endReplaceGroup()
                    }
                    // Ends the scrolling column; the refresh call and banners that follow are
                    // children of the box.
                    LayoutOutlines.endLayout(impl, false, true, false, false)
                    val indicatorModifier = boxScope.a(modifierBase, G0.a_2.e)
                    q0.f_2.a(state.refreshing, item as q0.k, indicatorModifier, 0L, 0L, false, impl, 64)
                    // Unlike the charging screen, these banners are emitted before the box ends,
                    // so they are children of the box.
                    if (state.showError) {
                        impl.startReplaceGroup(1921663922)
                        ErrorBanner.Show(state.error, null, null, null, impl, 0, 14)
                        impl.endReplaceGroup()
                    } else if (state.showMessage) {
                        impl.startReplaceGroup(1921667365)
                        MessageBanner.Show(state.message, null, null, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-557800538)
                        impl.endReplaceGroup()
                    }
                    // Ends the outer box; the dialog below is emitted outside it.
                    LayoutOutlines.endLayout(impl, false, true, false, false)
                    // The dialog is emitted only while showDialog is set; onPrimaryAction is
                    // passed in two positions and onFirstAction in another.
                    if (state.showDialog) {
                        val title = Strings.string(impl, 2131886126)
                        val text = Strings.string(impl, 2131886125)
                        val confirmLabel = Strings.string(impl, 2131886790)
                        val dismissLabel = Strings.string(impl, 2131886786)
                        val onPrimary = onPrimaryAction
                        ConfirmDialog.Show(
                            title, text, onPrimary, confirmLabel, null, onFirstAction as () -> Unit, dismissLabel, onPrimary,
                            null, null, null, null, null, null, impl, 0, 0, 16144
                        )
                    }
                }
            }
        }
    }
}
