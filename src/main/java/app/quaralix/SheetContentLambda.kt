/*
 * Builds screen and sheet bodies for Jetpack Compose from one function object that takes three
 * arguments, and picks the body from the integer kind. Each constructor stores its arguments in
 * the same five untyped fields, primary, secondary, onPrimary, onSecondary and extra, but in a
 * different order. When invoke runs, the branch for the kind casts those fields back to the types
 * it needs. So a kind must only be paired with a constructor that filled the fields in that
 * branch's layout. Kinds 10, 12 and 13 hand off to private helpers. The other kinds are handled
 * inline, each reading the Compose changed flags, emitting layout nodes and remembering callback
 * wrappers that are keyed on their inputs.
 */
@file:OptIn(InternalComposeApi::class)

package app.quaralix

import actions.SwitchChangeLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import quadaria.QuadaRiaState
import clicks.ClickLambda
import components.ActionButtonsKt
import components.FooterKt
import components.GradientPanelKt
import components.InfoBlockKt
import components.MenuRowKt
import components.ScrollKt
import components.SettingsFormKt
import composeutil.GroupHelpers
import content.ContentLambda
import contentutil.ContentHelpers
import coroutines.Scope
import details.DetailsState
import detailsui.DetailsSections
import dimens.Dimens
import errors.ComposeErrors
import androidx.compose.foundation.layout.Arrangement
import foundation.BoxLayout
import layout.ColumnLayout
import androidx.compose.foundation.layout.PaddingValues
import gradient.GradientContentState
import androidx.compose.ui.graphics.RectangleShape
import helpers.SpacerStrings
import icons.ImageSource
import immutable.ImmutableItems
import items.ItemCollection
import app.compose.lambda.ComposableLambdas
import layout.LayoutMaterializers
import lazy.LazyListKt
import listeners.RowListenerLambda
import listscreen.ListState
import map.MapState
import material.SheetState
import modal.InvokeLambda
import modal.ModalScaffold
import modal.ModalSheetScope
import node.NodeOperations
import overview.OverviewState
import owner.ScreenOwner
import pullrefresh.PullRefreshModifier
import refresh.PullRefreshIndicatorKt
import refresh.PullRefreshState
import routesettings.RouteOptions
import routesettings.RouteSettingsState
import routesettingsui.RouteSettingsKt
import routeui.RouteSheetKt
import rows.CloseAction
import rows.ListRowKt
import rows.RowController
import rows.RowItem
import rows.RowValue
import rows.SwitchTrailing
import rows.ValueTrailing
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import runtime.ComposerHelpers
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import app.biometric.ScreenState
import screens.DialogHostKt
import screens.FormScreenKt
import screens.Insets
import screens.Modifiers
import screens.Placeholders
import screens.SheetContentsKt
import screens.SliderRowKt
import widgets.Spacers
import screens.SummaryKt
import scroll.ScrollState
import semantics.TestTags
import settings.MenuState
import settings.SettingsFormState
import sheet.SheetUiState
import sheetlists.ListContentLambda
import spacers.SpacerLocals
import app.pelvilio.StateSetterLambda
import switches.SwitchLambda
import theme.AppColors as Colors
import theme.ColorLocals as ColorsLocal
import theme.Spacing
import theme.SpacingLocals as SpacingLocal
import app.theme2.Typography
import theme.TypographyLocal
import titled.TitledState
import toggles.ToggleLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.screens2.ButtonsKt
import widgets.DividerKt
import widgets.ListScreenKt
import widgets.PrimaryCardKt
import app.compose3.AppLocalization as Resources
import widgets.SecondaryCardKt
import widgets.SettingsRowKt
import widgets.TextKt
import widgets.ToggleListKt

/**
 * Composable content lambda shared by several screens. The [kind] selects
 * which body runs when [invoke] is called.
 */
class SheetContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. The kind-3, kind-8, kind-10 and kind-13 constructors fix it,
     * and the other constructors take it as a parameter. Values 0 to 13 have their own branches,
     * and any other value falls to the list screen branch.
     */
    @JvmField val kind: Int
    /**
     * Holds a different kind of value depending on the constructor, as do the four fields below.
     * Each branch casts them with `as`. If the runtime type does not match, that branch fails with
     * ClassCastException at its first cast.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val onPrimary: Any?
    @JvmField val onSecondary: Any?
    @JvmField val extra: Any?

    constructor(titledState: TitledState, state: State, onClose: Function0<*>, onAction: Function0<*>, scope: Scope) {
        // Fixes the layout that branch 3 reads: the TitledState in primary, the State in
        // secondary, close in onPrimary, the action in onSecondary and the Scope in extra.
        kind = 3
        primary = titledState
        secondary = state
        onPrimary = onClose
        onSecondary = onAction
        extra = scope
    }

    /**
     * Puts the arguments out of order: first goes to onPrimary, second to onSecondary, third to
     * secondary and fourth to extra. Callers must pick the argument order to match the kind they
     * pass.
     */
    constructor(owner: ScreenOwner, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        primary = owner
        onPrimary = first
        onSecondary = second
        secondary = third
        extra = fourth
    }

    /**
     * Maps first to secondary, second to extra, onClick to onPrimary and action to onSecondary.
     * The owner always goes in primary.
     */
    constructor(owner: ScreenOwner, first: Any?, second: Any?, onClick: Function0<*>, action: Function<*>, kind: Int) {
        this.kind = kind
        primary = owner
        secondary = first
        extra = second
        onPrimary = onClick
        onSecondary = action
    }

    /**
     * Maps value to extra, onChange to secondary, onClick to onPrimary and onOtherClick to
     * onSecondary.
     */
    constructor(owner: ScreenOwner, value: Any?, onChange: Function1<*, *>, onClick: Function0<*>, onOtherClick: Function0<*>, kind: Int) {
        this.kind = kind
        primary = owner
        extra = value
        secondary = onChange
        onPrimary = onClick
        onSecondary = onOtherClick
    }

    /**
     * Maps state to primary, onClick to onPrimary, onChange to secondary, onOtherChange to extra
     * and action to onSecondary. This is the layout that branches 0 and 2 read, with Function0,
     * Function1, Function1, Function0 in those slots.
     */
    constructor(state: Any?, onClick: Function0<*>, onChange: Function1<*, *>, onOtherChange: Function1<*, *>, action: Function<*>, kind: Int) {
        this.kind = kind
        primary = state
        onPrimary = onClick
        secondary = onChange
        extra = onOtherChange
        onSecondary = action
    }

    constructor(title: String, subtitle: String, entries: List<*>, items: ImmutableItems, onSelect: Function1<*, *>) {
        // Stores both strings in untyped slots, the title in primary and the subtitle in
        // onPrimary. bottomSheetContent casts both back to String. It reads the entries from
        // onSecondary, the items from extra and onSelect from secondary.
        kind = 10
        primary = title
        onPrimary = subtitle
        onSecondary = entries
        extra = items
        secondary = onSelect
    }

    constructor(state: OverviewState, refreshState: PullRefreshState, onRetry: Function0<*>, scrollState: ScrollState, modifier: Modifier) {
        // Keeps the PullRefreshState in onSecondary and the ScrollState in secondary. Branch 8
        // passes the same refresh state to both the pullRefresh modifier and the indicator, so the
        // gesture and the spinner stay in sync.
        kind = 8
        primary = state
        onSecondary = refreshState
        onPrimary = onRetry
        secondary = scrollState
        extra = modifier
    }

    constructor(onClick: Function0<*>, title: String, image: ImageSource, entries: List<*>, content: Function2<*, *, *>) {
        // Fills the layout that animatedPanel reads: the row title in primary, the icon in
        // onSecondary, the entries in secondary, the trailing composable in extra and the row
        // click in onPrimary.
        kind = 13
        onPrimary = onClick
        primary = title
        onSecondary = image
        secondary = entries
        extra = content
    }

    // Lazy list inside the modal bottom sheet dialog
    private fun bottomSheetContent(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Receives the ModalSheetScope as the first argument. It is also captured into the
        // remembered list content, so the scope takes part in the remember key below.
        val scope = arg as ModalSheetScope
        val composer = composerArg as Composer
        var changedFlags = (changedArg as Number).toInt()
        // Bits 1 to 3 of the changed flags describe the scope. If they are still 0, its state is
        // worked out here. Bit 3 (value 8) chooses an identity check with changedInstance over an
        // equality check with changed. A changed scope sets 4 and an unchanged one sets 2.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (if ((changedFlags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        }
        // Masking with 0x13 keeps bit 0, the scope bits 1 and 2, and bit 4. The result is 18 only
        // when bit 0 is clear, the scope reads unchanged (2) and bit 4 is set (16). Example: flags
        // 16 with an unchanged scope become 18, so a skipping composer jumps past the whole body.
        // Flags 0 become 2 and the body runs.
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            val spacingLocal = SpacingLocal.local
            val composerImpl = composer
            // The Spacing local is read twice: its tiny value becomes the top padding and its
            // extraLarge value the bottom padding of the lazy column.
            val modifier = modifierCompanion.padding(top = (composerImpl.consume(spacingLocal) as Spacing).tiny,
                bottom = (composerImpl.consume(spacingLocal) as Spacing).extraLarge)
            composerImpl.startReplaceableGroup(1444941742)
            // The two strings are compared by equality and the entry list by identity. Any
            // difference forces a new list-content lambda below.
            val changed = composerImpl.changed(primary as String) or composerImpl.changed(onPrimary as String) or composerImpl.changedInstance(onSecondary as List<*>)
            val items = extra as ItemCollection
            // The scope counts as changed when its flag bits already read 4, or when bit 3 asks
            // for an identity check and changedInstance reports a new instance. The onSelect
            // callback is also compared.
            val invalid = changed or composerImpl.changedInstance(items) or ((changedFlags and 0xe) == 4 || (changedFlags and 8) != 0 && composerImpl.changedInstance(scope)) or composerImpl.changed(secondary as Function1<*, *>)
            var remembered = composerImpl.rememberedValue()
            // Builds a new ListContentLambda only on first composition, when the slot holds
            // Composer.Empty, or when an input changed. Otherwise the stored instance is reused,
            // so LazyColumn gets the same content lambda across recompositions.
            if (invalid || remembered === Composer.Empty) {
                val subtitle = onPrimary as String
                val listItems = items as ImmutableItems
                val entries = onSecondary as List<*>
                val title = primary as String
                val onSelect = secondary as Function1<*, *>
                val content = ListContentLambda(entries, title, subtitle, listItems, scope, onSelect)
                composerImpl.updateRememberedValue(content)
                remembered = content
            }
            val listContent = remembered as Function1<*, *>
            composerImpl.endReplaceableGroup()
            // Passes only the modifier and the item content. The 254 bit mask tells LazyColumn to
            // use its defaults for the other parameters.
            LazyListKt.LazyColumn(modifier, null, null, false, null, null, null, false, listContent, composerImpl, 0, 254)
        }
        return Unit
    }

    // Route option toggles
    private fun routeSettingsContent(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Receives the scaffold's PaddingValues. The skip test below uses the same three-bit field
        // and the value 18 as the other padding-driven branches.
        val paddingValues = arg as PaddingValues
        val composer = composerArg as Composer
        val changedFlags = (changedArg as Number).toInt()
        // Sets the padding's field to 4 when changed reports a new value and to 2 when it does
        // not, and only if the caller left that field at 0. The body is skipped only when the
        // masked flags equal 18 and the composer is skipping.
        if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags) and 0x13) == 18
            && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val fillMaxSize: Modifier = Modifier.fillMaxSize()
            val colorsLocal = ColorsLocal.local
            val composerImpl = composer
            // Fills the screen, paints the theme background and pads the top by the scaffold's top
            // inset plus the huge spacing. Example: a 56dp inset and 32dp huge spacing give 88dp.
            val modifier = fillMaxSize.background(
                (composerImpl.consume(colorsLocal) as Colors).background(), RectangleShape).padding(top = paddingValues.calculateTopPadding() + (composerImpl.consume(SpacingLocal.local) as Spacing).huge)
            val ferriesLabel = Resources.stringResource(composer, 2131887438)
            // The ferries, motorways, tollRoads and borderCrossings booleans of the RouteOptions
            // set the checked state of the four switches.
            val options = primary as RouteOptions
            val ferries = options.ferries
            composerImpl.startReplaceGroup(1449610920)
            val onFerries = onPrimary as Function0<*>
            val ferriesChanged = composerImpl.changed(onFerries)
            var ferriesListener = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // Rebuilds the ferries switch listener only when onPrimary changed or the slot is
            // empty. A stable listener lets the row skip recomposition when nothing else changed.
            if (ferriesChanged || ferriesListener === empty) {
                ferriesListener = SwitchLambda(9, onFerries)
                composerImpl.updateRememberedValue(ferriesListener)
            }
            val onFerriesChange = ferriesListener as Function1<*, *>
            composerImpl.endReplaceableGroup()
            val ferriesSwitch = SwitchTrailing(onFerriesChange, ferries)
            // Wires the ferries row twice. The switch calls the remembered SwitchLambda and a tap
            // on the row calls onPrimary directly. The string is the row's test tag, and 246 marks
            // the RowItem parameters left at their defaults.
            val ferriesRow = RowItem(ferriesLabel, null, null, ferriesSwitch, false, null, null, "route_settings_ferries", onPrimary as Function0<*>, 246)
            val motorwaysLabel = Resources.stringResource(composerImpl, 2131887439)
            composerImpl.startReplaceGroup(1449623786)
            // Uses the same remember-and-wrap pattern as ferries. Motorways reads onSecondary,
            // toll roads reads secondary and border crossings reads extra. Each wrapper gets its
            // own first argument (10, 11, 12), and each remember group has its own key, so the
            // slots never mix.
            val onMotorways = onSecondary as Function0<*>
            val motorwaysChanged = composerImpl.changed(onMotorways)
            var motorwaysListener = composerImpl.rememberedValue()
            if (motorwaysChanged || motorwaysListener === empty) {
                motorwaysListener = SwitchLambda(10, onMotorways)
                composerImpl.updateRememberedValue(motorwaysListener)
            }
            val onMotorwaysChange = motorwaysListener as Function1<*, *>
            composerImpl.endReplaceableGroup()
            val motorwaysSwitch = SwitchTrailing(onMotorwaysChange, options.motorways)
            val motorwaysRow = RowItem(motorwaysLabel, null, null, motorwaysSwitch, false, null, null, "route_settings_motorways", onSecondary as Function0<*>, 246)
            val tollRoadsLabel = Resources.stringResource(composerImpl, 2131887440)
            composerImpl.startReplaceGroup(1449636842)
            val onTollRoads = secondary as Function0<*>
            val tollRoadsChanged = composerImpl.changed(onTollRoads)
            var tollRoadsListener = composerImpl.rememberedValue()
            if (tollRoadsChanged || tollRoadsListener === empty) {
                tollRoadsListener = SwitchLambda(11, onTollRoads)
                composerImpl.updateRememberedValue(tollRoadsListener)
            }
            val onTollRoadsChange = tollRoadsListener as Function1<*, *>
            composerImpl.endReplaceableGroup()
            val tollRoadsSwitch = SwitchTrailing(onTollRoadsChange, options.tollRoads)
            val tollRoadsRow = RowItem(tollRoadsLabel, null, null, tollRoadsSwitch, false, null, null, "route_settings_toll_roads", secondary as Function0<*>, 246)
            val borderCrossingsLabel = Resources.stringResource(composerImpl, 2131887437)
            composerImpl.startReplaceGroup(1449651120)
            val onBorderCrossings = extra as Function0<*>
            val borderCrossingsChanged = composerImpl.changed(onBorderCrossings)
            var borderCrossingsListener = composerImpl.rememberedValue()
            if (borderCrossingsChanged || borderCrossingsListener === empty) {
                borderCrossingsListener = SwitchLambda(12, onBorderCrossings)
                composerImpl.updateRememberedValue(borderCrossingsListener)
            }
            val onBorderCrossingsChange = borderCrossingsListener as Function1<*, *>
            composerImpl.endReplaceableGroup()
            val borderCrossingsSwitch = SwitchTrailing(onBorderCrossingsChange, options.borderCrossings)
            // Lists the rows in the order ferries, motorways, toll roads, border crossings. The
            // last RowItem is built inline with extra as both its switch source and its row click.
            ToggleListKt.ToggleList(listOf(ferriesRow, motorwaysRow, tollRoadsRow,
                RowItem(borderCrossingsLabel, null, null, borderCrossingsSwitch, false, null, null, "route_settings_border_crossings", extra as Function0<*>,
                    246)), modifier, false, 0.0f, composerImpl, 0, 12)
        }
        return Unit
    }

    // Clickable list row followed by extra content, shown while animated visible
    private fun animatedPanel(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Ignores the first argument and the changed flags and has no skip check. The column, row
        // and trailing content are emitted on every call.
        val composer = composerArg as Composer
        val modifierCompanion = Modifier
        val fillMaxWidth = modifierCompanion.fillMaxWidth(1.0f)
        val colorsLocal = ColorsLocal.local
        val composerImpl = composer
        // Sets the column to full width and paints the theme background across it behind the row
        // and the extra content.
        val modifier = fillMaxWidth.background((composerImpl.consume(colorsLocal) as Colors).background(), RectangleShape)
        composerImpl.startReplaceableGroup(-483455358)
        // Builds a column by hand. It gets the column measure policy, opens the layout groups,
        // then creates a new node or reuses the current one and sets its properties. The group
        // keys must match on every run so the composer can line up slots.
        val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = NodeOperations.nodeFactory
        val materializer = LayoutMaterializers.modifierMaterializer(modifier)
        // The node can only be emitted through an Applier. If there is none, invalidApplier is
        // called before any node work.
        if (composerImpl.applier !is Applier<*>) {
            ComposerHelpers.invalidApplier()
        }
        composerImpl.startReusableNode()
        // Creates a fresh layout node during insertion and moves to the existing node on
        // recomposition.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        ComposerHelpers.setNodeProperty(measurePolicy, NodeOperations.setMeasurePolicy, composerImpl)
        ComposerHelpers.setNodeProperty(localMap, NodeOperations.setCompositionLocals, composerImpl)
        val setKeyHash = NodeOperations.setCompositeKeyHash
        // Writes the compound key hash when the node is new or the stored hash differs, so an
        // unchanged node is not updated again.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        // Applies the materialized modifier to the node through SkippableUpdater, then the column
        // children follow.
        GroupHelpers.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        composerImpl.startReplaceableGroup(1604799702)
        val onClick = onPrimary as Function0<*>
        val clickChanged = composerImpl.changed(onClick)
        var clickAction = composerImpl.rememberedValue()
        // Keys the InvokeLambda wrapper on onPrimary, so the clickable modifier gets the same
        // lambda until the callback itself changes.
        if (clickChanged || clickAction === Composer.Empty) {
            clickAction = InvokeLambda(0, onClick)
            composerImpl.updateRememberedValue(clickAction)
        }
        val onRowClick = clickAction as Function0<*>
        composerImpl.endReplaceableGroup()
        // The row becomes clickable through the remembered wrapper. It shows the title from
        // primary, the icon from onSecondary and the entry list from secondary, and 828 marks the
        // defaulted parameters.
        ListRowKt.ListRow(modifierCompanion.clickable(onClick = { onRowClick() }), primary as String, null, null, null, null,
            onSecondary as ImageSource, secondary as List<*>, false, null, composerImpl, 0, 828)
        val changedDefault: Int = 0
        // Invokes the composable in extra with changed flags 0, so it always runs. It sits in the
        // same column, directly under the row.
        ContentHelpers.invokeContent(extra as Function2<*, *, *>, composerImpl, changedDefault, false, true)
        // Closes the two column groups opened before the node was emitted.
        composerImpl.endReplaceableGroup()
        composerImpl.endReplaceableGroup()
        return Unit
    }

    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Each branch returns Unit. Kinds 10, 12 and 13 return the helper's result, which is also
        // Unit.
        when (kind) {
            // Form screen content
            0 -> {
                // Branch 0 takes the scaffold padding and passes it as the sixth argument of
                // FormContent.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                var changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
                }
                // Skips only when bit 0 is clear, the padding reads unchanged (2) and bit 4 is
                // set, giving 18, while the composer is skipping.
                if ((changedFlags and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Moves the padding's three-bit field from bits 1 to 3 into bits 16 to 18, the
                    // slot of FormContent's sixth parameter. Example: a changed padding gives
                    // flags 4, and 4 shl 15 is 0x20000, which stays inside the 0x70000 mask. The
                    // other bits are dropped, so the other five arguments count as uncertain.
                    val flags = (changedFlags shl 15) and 0x70000
                    val onChange = secondary as Function1<*, *>
                    val onOtherChange = extra as Function1<*, *>
                    FormScreenKt.FormContent(primary as ScreenState, onPrimary as Function0<*>, onChange, onOtherChange, onSecondary as Function0<*>, paddingValues, composer, flags)
                }
            }
            // Modal bottom sheet content, chosen by the sheet mode
            1 -> {
                // Does not read the first argument. Only bit 0 and bit 4 of the flags decide
                // skipping.
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4. The value 16 means no forced
                // recomposition, so a skipping composer passes the sheet by.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sheetState = primary as SheetUiState
                    // Picks the sheet by the position of the mode constant: 0 gives the dialog
                    // sheet and 1 gives the list sheet.
                    val ordinal = sheetState.mode.ordinal
                    val items = extra as ItemCollection
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Any other ordinal has no sheet. ComposeErrors.unexpectedBranch
                            // builds the exception that is thrown here.
                            throw ComposeErrors.unexpectedBranch(1039254756, composer, false)
                        }
                        val composerImpl = composer
                        composerImpl.startReplaceGroup(-2142199416)
                        val onClose = onPrimary as Function0<*>
                        // Shows the list sheet with the items from extra and the SheetState from
                        // secondary. Its close and action callbacks come from onPrimary and
                        // onSecondary.
                        SheetContentsKt.ListSheet(8, items as ImmutableItems, secondary as SheetState, onClose, onSecondary as Function0<*>, composerImpl)
                        composerImpl.endReplaceableGroup()
                    } else {
                        val composerImpl = composer
                        composerImpl.startReplaceGroup(-2142764856)
                        val dialog = sheetState.dialog
                        val onConfirm = dialog.onConfirm
                        val message = dialog.message
                        val listItems = items as ImmutableItems
                        // Builds the dialog sheet from the dialog in the UI state, using its
                        // onConfirm, data and message, together with the state's content, the
                        // SheetState and the items.
                        SheetContentsKt.DialogSheet(secondary as SheetState, listItems, onConfirm, sheetState.content, dialog.data, message, composerImpl, 8)
                        composerImpl.endReplaceableGroup()
                    }
                }
            }
            // Scrollable details with a header and up to three sections
            2 -> {
                // Branch 2 builds a scrolling column of optional detail blocks under the scaffold
                // padding.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val colorsLocal = ColorsLocal.local
                    val composerImpl = composer
                    // The scroll state comes from rememberScrollState in this composition, so the
                    // scroll position lives as long as this call site.
                    val scrollModifier = ScrollKt.verticalScroll(fillMaxSize.background((composerImpl.consume(colorsLocal) as Colors).background(), RectangleShape),
                        ScrollKt.rememberScrollState(composer, 1), false, 14)
                    val topPadding = paddingValues.calculateTopPadding()
                    val bottomPadding = paddingValues.calculateBottomPadding()
                    composerImpl.startReplaceableGroup(-1801674915)
                    // Reads the large spacing inside its own group, so that read has a fixed slot.
                    val large = (composerImpl.consume(SpacingLocal.local) as Spacing).large
                    composerImpl.endReplaceableGroup()
                    // Subtracts the large spacing from the scaffold's bottom padding. Example:
                    // 80dp bottom padding and 16dp large spacing leave 64dp.
                    val modifier = scrollModifier.padding(top = topPadding, bottom = bottomPadding - large)
                    composerImpl.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val factory = NodeOperations.nodeFactory
                    val materializer = LayoutMaterializers.modifierMaterializer(modifier)
                    if (composerImpl.applier !is Applier<*>) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelpers.setNodeProperty(measurePolicy, NodeOperations.setMeasurePolicy, composerImpl)
                    ComposerHelpers.setNodeProperty(localMap, NodeOperations.setCompositionLocals, composerImpl)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val details = primary as DetailsState
                    val header = details.header
                    composerImpl.startReplaceGroup(-1233188179)
                    // The header is optional. When it is present it gets the two Function1
                    // callbacks from secondary and extra and the Function0 from onPrimary.
                    if (header != null) {
                        DetailsSections.Header(header, secondary as Function1<*, *>, extra as Function1<*, *>, onPrimary as Function0<*>, composerImpl, 0)
                    }
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceGroup(-1233178716)
                    // All three sections share the onSecondary callback. Each is drawn only when
                    // not null, in the order first, second, third, and each sits in its own group
                    // so one appearing does not shift the others' slots.
                    val onSectionAction = onSecondary as Function1<*, *>
                    val firstSection = details.firstSection
                    if (firstSection != null) {
                        DetailsSections.Section(firstSection, onSectionAction, composerImpl, 0)
                    }
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceGroup(-1233172348)
                    val secondSection = details.secondSection
                    if (secondSection != null) {
                        DetailsSections.Section(secondSection, onSectionAction, composerImpl, 0)
                    }
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceGroup(-1233165884)
                    val thirdSection = details.thirdSection
                    if (thirdSection != null) {
                        DetailsSections.Section(thirdSection, onSectionAction, composerImpl, 0)
                    }
                    // Closes the third section's group and the column. The trailing call closes
                    // the outer column group.
                    GroupHelpers.endGroups(composerImpl, false, false, true, false)
                    composerImpl.endReplaceableGroup()
                }
            }
            // Scaffold with a title and a close action
            3 -> {
                // Branch 3 wraps nested content in a ModalScaffold whose title comes from the
                // TitledState header.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val header = (primary as TitledState).header
                    // With no header the scaffold gets a null title.
                    val title = if (header != null) header.title else null
                    val onClose = onPrimary as Function0<*>
                    // Builds the close action from onPrimary. The scaffold renders it as its close
                    // control.
                    val closeAction = CloseAction(false, onClose, 3)
                    val spacing = Dimens.sheetSpacing
                    val onAction = onSecondary as Function0<*>
                    val scope = extra as Scope
                    val titledState = primary as TitledState
                    val state = secondary as State
                    // Wraps a kind-2 ContentLambda as a composable lambda with a fixed key. The
                    // padding, state, action and scope are captured, so the inner content gets
                    // this branch's padding.
                    val content = ComposableLambdas.composableLambda(-1677583444, ContentLambda(paddingValues, titledState, state, onAction, scope, 2), composer)
                    // Passes the State from secondary to the scaffold next to the title and close
                    // action. 102236208 and 172 are the changed flags and the defaults mask.
                    ModalScaffold.Scaffold(title, secondary as State, null, null, closeAction, null, spacing, null, content, composer, 102236208, 172)
                }
            }
            // Gradient box content
            4 -> {
                // Branch 4 forwards all five fields to GradientPanel. The state is in primary and
                // the four callbacks are in onPrimary, onSecondary, secondary and extra.
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onExtra = extra as Function0<*>
                    GradientPanelKt.GradientPanel(primary as GradientContentState, onPrimary as Function0<*>, onSecondary as Function0<*>, secondary as Function0<*>, onExtra, composer, 0)
                }
            }
            // Settings form with action buttons inside a gradient box
            5 -> {
                // Branch 5 emits a plain column with the form, a gap and the action buttons.
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer
                    // Uses the bare Modifier companion, so the column sizes to its content.
                    composerImpl.startReplaceableGroup(-483455358)
                    val modifierCompanion = Modifier
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val factory = NodeOperations.nodeFactory
                    val materializer = LayoutMaterializers.modifierMaterializer(modifierCompanion)
                    if (composerImpl.applier !is Applier<*>) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelpers.setNodeProperty(measurePolicy, NodeOperations.setMeasurePolicy, composerImpl)
                    ComposerHelpers.setNodeProperty(localMap, NodeOperations.setCompositionLocals, composerImpl)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val formState = primary as SettingsFormState
                    // The form gets its two change callbacks from secondary and extra.
                    SettingsFormKt.SettingsForm(formState, secondary as Function1<*, *>, extra as Function1<*, *>, composerImpl, 0)
                    Spacers.Spacer(modifierCompanion.height((composerImpl.consume(SpacingLocal.local) as Spacing).large), composerImpl)
                    // Reads enabled from the same form state, so the buttons follow the form's
                    // current validity on each recomposition.
                    val enabled = formState.enabled
                    ActionButtonsKt.ActionButtons(onPrimary as Function0<*>, onSecondary as Function0<*>, enabled, false, composerImpl, 0, 8)
                    GroupHelpers.endGroups(composerImpl, false, true, false, false)
                }
            }
            // Menu rows with a terms link and footer, plus a dialog host
            6 -> {
                // Branch 6 builds a box that fills the screen, with a padded column of menu rows
                // and a dialog host layered in the same box.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    // Applies only the scaffold's top and bottom padding, before the background.
                    // The padded area stays outside the painted background.
                    val paddedModifier = modifierCompanion.padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                    val colorsLocal = ColorsLocal.local
                    val composerImpl = composer
                    val boxModifier = paddedModifier.background((composerImpl.consume(colorsLocal) as Colors).background(), RectangleShape)
                        .then(Modifier.fillMaxSize())
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val factory = NodeOperations.nodeFactory
                    val boxMaterializer = LayoutMaterializers.modifierMaterializer(boxModifier)
                    // The applier check result is reused for the inner column, because both nodes
                    // go to the same composer.
                    val validApplier = composerImpl.applier is Applier<*>
                    if (!validApplier) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOperations.setMeasurePolicy
                    ComposerHelpers.setNodeProperty(boxPolicy, setMeasurePolicy, composerImpl)
                    val setCompositionLocals = NodeOperations.setCompositionLocals
                    ComposerHelpers.setNodeProperty(boxLocals, setCompositionLocals, composerImpl)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        GroupHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val spacingLocal = SpacingLocal.local
                    // The menu column gets the medium spacing on both horizontal sides.
                    val columnModifier = modifierCompanion.padding(horizontal = (composerImpl.consume(spacingLocal) as Spacing).medium)
                    composerImpl.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterializer = LayoutMaterializers.modifierMaterializer(columnModifier)
                    if (!validApplier) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelpers.setNodeProperty(columnPolicy, setMeasurePolicy, composerImpl)
                    ComposerHelpers.setNodeProperty(columnLocals, setCompositionLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        GroupHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // Emits a spacer of the large spacing, then returns the label for the first
                    // row.
                    val firstLabel = SpacerStrings.spacerThenString(modifierCompanion, (composerImpl.consume(spacingLocal) as Spacing).large, composerImpl, 2131888751, composerImpl)
                    composerImpl.startReplaceableGroup(1752924231)
                    val onFirst = onPrimary as Function0<*>
                    val firstChanged = composerImpl.changed(onFirst)
                    var firstClick = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // Each menu row keys its ClickLambda on its own callback, so a new callback
                    // object replaces only that row's wrapper.
                    if (firstChanged || firstClick === empty) {
                        firstClick = ClickLambda(21, onFirst)
                        composerImpl.updateRememberedValue(firstClick)
                    }
                    val onFirstClick = firstClick as Function0<*>
                    composerImpl.endReplaceableGroup()
                    MenuRowKt.MenuRow(0, 1, null, firstLabel, onFirstClick, composerImpl)
                    DividerKt.Divider(0, 1, null, composerImpl)
                    composerImpl.startReplaceableGroup(1752928168)
                    val menuState = primary as MenuState
                    // The optional row and its divider are drawn only when showExtraItem is true.
                    // Both sit in one group, so the rows after them keep stable slots either way.
                    if (menuState.showExtraItem) {
                        val extraLabel = Resources.stringResource(composerImpl, 2131888752)
                        composerImpl.startReplaceableGroup(1752934272)
                        val onExtraItem = onSecondary as Function0<*>
                        val extraChanged = composerImpl.changed(onExtraItem)
                        var extraClick = composerImpl.rememberedValue()
                        if (extraChanged || extraClick === empty) {
                            extraClick = ClickLambda(22, onExtraItem)
                            composerImpl.updateRememberedValue(extraClick)
                        }
                        val onExtraClick = extraClick as Function0<*>
                        composerImpl.endReplaceableGroup()
                        MenuRowKt.MenuRow(0, 1, null, extraLabel, onExtraClick, composerImpl)
                        DividerKt.Divider(0, 1, null, composerImpl)
                    }
                    composerImpl.endReplaceableGroup()
                    // The third row takes its click from secondary and the terms row takes its
                    // click from extra.
                    val thirdLabel = Resources.stringResource(composerImpl, 2131888757)
                    composerImpl.startReplaceableGroup(1752943465)
                    val onThird = secondary as Function0<*>
                    val thirdChanged = composerImpl.changed(onThird)
                    var thirdClick = composerImpl.rememberedValue()
                    if (thirdChanged || thirdClick === empty) {
                        thirdClick = ClickLambda(23, onThird)
                        composerImpl.updateRememberedValue(thirdClick)
                    }
                    val onThirdClick = thirdClick as Function0<*>
                    composerImpl.endReplaceableGroup()
                    MenuRowKt.MenuRow(0, 1, null, thirdLabel, onThirdClick, composerImpl)
                    DividerKt.Divider(0, 1, null, composerImpl)
                    val termsLabel = Resources.stringResource(composerImpl, 2131888758)
                    // Tags the terms row with a fixed link address through Modifiers.withLinkTag.
                    val termsModifier = Modifiers.withLinkTag(modifierCompanion, 2131888710, "https://www.parkopedia.com/terms-and-conditions/")
                    composerImpl.startReplaceableGroup(1752952000)
                    val onTerms = extra as Function0<*>
                    val termsChanged = composerImpl.changed(onTerms)
                    var termsClick = composerImpl.rememberedValue()
                    if (termsChanged || termsClick === empty) {
                        termsClick = ClickLambda(24, onTerms)
                        composerImpl.updateRememberedValue(termsClick)
                    }
                    val onTermsClick = termsClick as Function0<*>
                    composerImpl.endReplaceableGroup()
                    // The terms row is the last row and has no divider after it. Its second
                    // argument is 0, where the other rows pass 1.
                    MenuRowKt.MenuRow(0, 0, termsModifier, termsLabel, onTermsClick, composerImpl)
                    Spacers.Spacer(modifierCompanion.height((composerImpl.consume(spacingLocal) as Spacing).large), composerImpl)
                    // A large spacer and the footer end the column. The following endGroups closes
                    // the column node.
                    FooterKt.Footer(composerImpl, 0)
                    GroupHelpers.endGroups(composerImpl, false, true, false, false)
                    // The dialog host is emitted after the column in the same box, so it is drawn
                    // above the menu. Its dialog comes from the MenuState.
                    DialogHostKt.DialogHost(menuState.dialog, null, null, null, composerImpl, 0, 14)
                    GroupHelpers.endGroups(composerImpl, false, true, false, false)
                }
            }
            // Charging profile settings list item
            7 -> {
                // Branch 7 emits a title and up to four optional controls. Dividers go only
                // between controls that are present.
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer
                    composerImpl.startReplaceableGroup(-483455358)
                    val modifierCompanion = Modifier
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val factory = NodeOperations.nodeFactory
                    val materializer = LayoutMaterializers.modifierMaterializer(modifierCompanion)
                    if (composerImpl.applier !is Applier<*>) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelpers.setNodeProperty(measurePolicy, NodeOperations.setMeasurePolicy, composerImpl)
                    ComposerHelpers.setNodeProperty(localMap, NodeOperations.setCompositionLocals, composerImpl)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        GroupHelpers.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // The title uses the typography's title style, extraLarge top padding and a
                    // fixed test tag.
                    val title = Resources.stringResource(composerImpl, 2131889090)
                    val titleStyle = (composerImpl.consume(TypographyLocal.local) as Typography).title()
                    TextKt.Text(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        TestTags.testTag(androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, (composerImpl.consume(SpacingLocal.local) as Spacing).extraLarge,
                            0.0f, 0.0f, 13), "charging_profile_settings_title"), titleStyle, title, null, null, null, null, composerImpl,
                        null, null, false)
                    val profile = primary as QuadaRiaState
                    val chargeLimit = profile.chargeLimit
                    composerImpl.startReplaceGroup(-1573336323)
                    // The charge-limit row appears only when chargeLimit is set. It shows the
                    // value through ValueTrailing and opens via onPrimary.
                    if (chargeLimit != null) {
                        SettingsRowKt.SettingsRow(Resources.stringResource(composerImpl, 2131889089), null, Resources.stringResource(composerImpl, 2131889088), null, ValueTrailing(chargeLimit, 2131231464),
                            false, null, onPrimary as Function0<*>, 0.0f, null, null, "charging_profile_charge_limit", composerImpl, 0,
                            48, 1898)
                    }
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceGroup(-1573315223)
                    val empty = Composer.Empty
                    val limit = profile.chargeLimit
                    val cableLock = profile.cableLock
                    // The cable-lock row appears only when cableLock is set, and the boolean sets
                    // the switch's checked state.
                    if (cableLock != null) {
                        val booleanValue: Boolean = cableLock
                        composerImpl.startReplaceGroup(-1573314846)
                        // Draws a divider above the row only if a charge-limit row was drawn.
                        // Example: limit null and cableLock true give the row with no divider
                        // above.
                        if (limit != null) {
                            DividerKt.Divider(0, 1, null, composerImpl)
                        }
                        composerImpl.endReplaceableGroup()
                        val cableLockTitle = Resources.stringResource(composerImpl, 2131889082)
                        val cableLockDescription = Resources.stringResource(composerImpl, 2131889081)
                        composerImpl.startReplaceGroup(459335417)
                        val onCableLock = secondary as Function1<*, *>
                        val cableLockChanged = composerImpl.changed(onCableLock)
                        var cableLockListener = composerImpl.rememberedValue()
                        if (cableLockChanged || cableLockListener === empty) {
                            // Wraps secondary for the switch, keyed only on the callback.
                            cableLockListener = SwitchChangeLambda(25, onCableLock)
                            composerImpl.updateRememberedValue(cableLockListener)
                        }
                        val onCableLockChange = cableLockListener as Function1<*, *>
                        composerImpl.endReplaceableGroup()
                        val cableLockSwitch = SwitchTrailing(onCableLockChange, booleanValue)
                        val cableLockModifier = Modifiers.withToggleTag(2131889082, modifierCompanion, booleanValue)
                        composerImpl.startReplaceGroup(459329281)
                        // Keys the row click on both the callback and the current value, so the
                        // ToggleLambda is rebuilt when the switch state flips and captures the new
                        // value.
                        val toggleChanged = composerImpl.changed(onCableLock) or composerImpl.changed(booleanValue)
                        var cableLockClick = composerImpl.rememberedValue()
                        if (toggleChanged || cableLockClick === empty) {
                            cableLockClick = ToggleLambda(3, onCableLock, booleanValue)
                            composerImpl.updateRememberedValue(cableLockClick)
                        }
                        val onCableLockClick = cableLockClick as Function0<*>
                        composerImpl.endReplaceableGroup()
                        SettingsRowKt.SettingsRow(cableLockTitle, cableLockModifier, cableLockDescription, null, cableLockSwitch, false, null, onCableLockClick, 0.0f, null, null,
                            "charging_profile_cable_lock", composerImpl, 0, 48, 1896)
                    }
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceGroup(-1573287572)
                    val reducedCurrent = profile.reducedCurrent
                    if (reducedCurrent != null) {
                        val booleanValue: Boolean = reducedCurrent
                        composerImpl.startReplaceGroup(-1573287216)
                        // Draws a divider when a row was drawn above. Example: limit null,
                        // cableLock false and reducedCurrent true still give a divider, because
                        // the cable-lock row is present.
                        if (limit != null || cableLock != null) {
                            DividerKt.Divider(0, 1, null, composerImpl)
                        }
                        composerImpl.endReplaceableGroup()
                        val reducedCurrentTitle = Resources.stringResource(composerImpl, 2131889106)
                        val reducedCurrentDescription = Resources.stringResource(composerImpl, 2131889105)
                        composerImpl.startReplaceGroup(459364670)
                        // Reduced current uses extra for both its switch listener and its row
                        // toggle, built like cable lock.
                        val onReducedCurrent = extra as Function1<*, *>
                        val reducedCurrentChanged = composerImpl.changed(onReducedCurrent)
                        var reducedCurrentListener = composerImpl.rememberedValue()
                        if (reducedCurrentChanged || reducedCurrentListener === empty) {
                            reducedCurrentListener = SwitchChangeLambda(26, onReducedCurrent)
                            composerImpl.updateRememberedValue(reducedCurrentListener)
                        }
                        val onReducedCurrentChange = reducedCurrentListener as Function1<*, *>
                        composerImpl.endReplaceableGroup()
                        val reducedCurrentSwitch = SwitchTrailing(onReducedCurrentChange, booleanValue)
                        val reducedCurrentModifier = Modifiers.withToggleTag(2131889106, modifierCompanion, booleanValue)
                        composerImpl.startReplaceGroup(459358374)
                        val toggleChanged = composerImpl.changed(onReducedCurrent) or composerImpl.changed(booleanValue)
                        var reducedCurrentClick = composerImpl.rememberedValue()
                        if (toggleChanged || reducedCurrentClick === empty) {
                            reducedCurrentClick = ToggleLambda(4, onReducedCurrent, booleanValue)
                            composerImpl.updateRememberedValue(reducedCurrentClick)
                        }
                        val onReducedCurrentClick = reducedCurrentClick as Function0<*>
                        composerImpl.endReplaceableGroup()
                        SettingsRowKt.SettingsRow(reducedCurrentTitle, reducedCurrentModifier, reducedCurrentDescription, null, reducedCurrentSwitch, false, null, onReducedCurrentClick, 0.0f, null, null,
                            "charging_profile_reduced_current", composerImpl, 0, 48, 1896)
                    }
                    composerImpl.endReplaceableGroup()
                    composerImpl.startReplaceGroup(-1573258552)
                    // The slider is drawn only when sliderValue is set. Moves are reported through
                    // onSecondary.
                    val sliderValue = profile.sliderValue
                    if (sliderValue != null) {
                        // The slider takes an Int, so a fractional value is truncated toward zero.
                        // The bounds come from the fixed QuadaRiaState limits.
                        SliderRowKt.SliderRow(sliderValue.toInt(), QuadaRiaState.sliderMin, QuadaRiaState.sliderMax, onSecondary as Function1<*, *>, composerImpl, 432)
                    }
                    // Closes the slider's group and the column. The next call closes the outer
                    // group.
                    GroupHelpers.endGroups(composerImpl, false, false, true, false)
                    composerImpl.endReplaceableGroup()
                }
            }
            // Pull-to-refresh overview with a retry button and cards
            8 -> {
                // Branch 8 stacks a pull-to-refresh box, a column with a retry button and a
                // scrolling card list, and the refresh indicator on top.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = Modifier
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val colorsLocal = ColorsLocal.local
                    val composerImpl = composer
                    val background = fillMaxSize.background((composerImpl.consume(colorsLocal) as Colors).background(), RectangleShape)
                    val topPadding = paddingValues.calculateTopPadding()
                    val overview = primary as OverviewState
                    // Takes the bottom padding from Insets.bottomPadding using the overview's
                    // bottomPaddingMode, while the top uses the scaffold inset directly.
                    val padded = background.padding(top = topPadding, bottom = Insets.bottomPadding(paddingValues, overview.bottomPaddingMode))
                    val loading = overview.loading
                    // Enables the pull gesture only while not loading, so a refresh cannot start
                    // while a load runs.
                    val refreshModifier = PullRefreshModifier.pullRefresh(padded, onSecondary as PullRefreshState, !loading)
                    composerImpl.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val factory = NodeOperations.nodeFactory
                    val boxMaterializer = LayoutMaterializers.modifierMaterializer(refreshModifier)
                    val validApplier = composerImpl.applier is Applier<*>
                    if (!validApplier) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOperations.setMeasurePolicy
                    ComposerHelpers.setNodeProperty(boxPolicy, setMeasurePolicy, composerImpl)
                    val setCompositionLocals = NodeOperations.setCompositionLocals
                    ComposerHelpers.setNodeProperty(boxLocals, setCompositionLocals, composerImpl)
                    val setKeyHash = NodeOperations.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        GroupHelpers.applyCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // Provides the box scope whose alignment function positions the indicator
                    // later.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val fullWidth = modifierCompanion.fillMaxWidth(1.0f)
                    composerImpl.startReplaceableGroup(-483455358)
                    val arrangement = Arrangement.Top
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(arrangement, Alignment.Start, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterializer = LayoutMaterializers.modifierMaterializer(fullWidth)
                    if (!validApplier) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelpers.setNodeProperty(columnPolicy, setMeasurePolicy, composerImpl)
                    ComposerHelpers.setNodeProperty(columnLocals, setCompositionLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        GroupHelpers.applyCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    val spacingLocal = SpacingLocal.local
                    // Pads the retry button at the start by the medium value of the Spacing that
                    // the SpacerLocals call returns. It passes loading to the placeholder, and the
                    // result is tagged with the button's string resource.
                    val retryModifier = Modifiers.withResourceTag(Placeholders.placeholder(modifierCompanion.padding(start =
                        (SpacerLocals.spacerThenConsume(modifierCompanion, (composerImpl.consume(spacingLocal) as Spacing).small, composerImpl, spacingLocal) as Spacing).medium), loading),
                        2131890311)
                    // The retry button calls onPrimary with its defaults mask of 24.
                    ButtonsKt.TextButton(Resources.stringResource(composerImpl, 2131890311), onPrimary as Function0<*>, retryModifier, false, null, composerImpl, 0, 24)
                    // The inner scroll uses the ScrollState from secondary, owned by the caller,
                    // so the position survives as long as the caller keeps it.
                    val scrollModifier = ScrollKt.verticalScroll(modifierCompanion.fillMaxWidth(1.0f), secondary as ScrollState, false, 14)
                    val centerHorizontally = Alignment.CenterHorizontally
                    composerImpl.startReplaceableGroup(-483455358)
                    val contentPolicy = ColumnLayout.columnMeasurePolicy(arrangement, centerHorizontally, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val contentKeyHash = composerImpl.compoundKeyHash
                    val contentLocals = composerImpl.currentCompositionLocalMap
                    val contentMaterializer = LayoutMaterializers.modifierMaterializer(scrollModifier)
                    if (!validApplier) {
                        ComposerHelpers.invalidApplier()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerHelpers.setNodeProperty(contentPolicy, setMeasurePolicy, composerImpl)
                    ComposerHelpers.setNodeProperty(contentLocals, setCompositionLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                        GroupHelpers.applyCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    GroupHelpers.applyMaterializer(0, contentMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
                    // The summary gets the overview's loading flag as well as its data.
                    SummaryKt.Summary(overview.summary, overview.loading, null, null, composerImpl, 0, 12)
                    Spacers.Spacer(modifierCompanion.height((composerImpl.consume(spacingLocal) as Spacing).large), composerImpl)
                    // The same caller modifier from extra is reused for all three cards, each
                    // tagged with a different resource.
                    val cardModifier = extra as Modifier
                    PrimaryCardKt.PrimaryCard(Modifiers.withResourceTag(cardModifier, 2131890316), composerImpl, 0)
                    Spacers.Spacer(modifierCompanion.height((composerImpl.consume(spacingLocal) as Spacing).small), composerImpl)
                    InfoBlockKt.InfoBlock(Modifiers.withResourceTag(cardModifier, 2131889834), composerImpl, 0)
                    Spacers.Spacer(modifierCompanion.height((composerImpl.consume(spacingLocal) as Spacing).small), composerImpl)
                    SecondaryCardKt.SecondaryCard(Modifiers.withResourceTag(cardModifier, 2131886994), composerImpl, 0)
                    composerImpl.endReplaceableGroup()
                    // Closes the scrolling content column, then endGroups and the two group ends
                    // close the outer column before the indicator is placed in the box.
                    composerImpl.endNode()
                    GroupHelpers.endGroups(composerImpl, false, false, false, true)
                    composerImpl.endReplaceableGroup()
                    composerImpl.endReplaceableGroup()
                    // Aligns the indicator to the top center of the box. It is emitted after the
                    // column, so it is drawn above the content.
                    val indicatorModifier = boxScope.a(modifierCompanion, Alignment.TopCenter)
                    // Shows the spinner while overview.refreshing is true, driven by the same
                    // PullRefreshState that the pullRefresh modifier uses.
                    PullRefreshIndicatorKt.PullRefreshIndicator(overview.refreshing, onSecondary as PullRefreshState, indicatorModifier, 0L, 0L, false, composerImpl, 64)
                    GroupHelpers.endGroups(composerImpl, false, true, false, false)
                }
            }
            // Route sheet in the standard bottom sheet layout
            9 -> {
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Branch 9 shows the route sheet only when the map state has a route, then
                    // always adds a bottom spacer.
                    val route = (primary as MapState).route
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(895940990)
                    if (route != null) {
                        // Reads the State in onPrimary during composition, so this branch
                        // recomposes when that value changes.
                        val value = (onPrimary as State).value as RowValue
                        composerImpl.startReplaceGroup(895942750)
                        var stateSetter = composerImpl.rememberedValue()
                        val empty = Composer.Empty
                        // Remembers the setter with no key, so it is built once per slot and keeps
                        // the State from extra that it first captured.
                        if (stateSetter === empty) {
                            val state = extra as State
                            stateSetter = StateSetterLambda(state, 23)
                            composerImpl.updateRememberedValue(stateSetter)
                        }
                        val onValueChange = stateSetter as Function1<*, *>
                        composerImpl.endReplaceableGroup()
                        composerImpl.startReplaceGroup(895946609)
                        val controller = onSecondary as RowController
                        // Rebuilds the row listener only when a different RowController instance
                        // arrives.
                        val controllerChanged = composerImpl.changedInstance(controller)
                        var listener = composerImpl.rememberedValue()
                        if (controllerChanged || listener === empty) {
                            listener = RowListenerLambda(controller, 23)
                            composerImpl.updateRememberedValue(listener)
                        }
                        val onRowEvent = listener as Function1<*, *>
                        composerImpl.endReplaceableGroup()
                        RouteSheetKt.RouteSheet(route, value, onValueChange, null, onRowEvent, composerImpl, 384)
                    }
                    composerImpl.endReplaceableGroup()
                    // Adds a spacer as tall as the bottom padding from secondary, even when there
                    // is no route.
                    Spacers.Spacer(Modifier.height((secondary as PaddingValues).calculateBottomPadding()), composerImpl)
                }
            }
            // Kind 10 draws the modal sheet's lazy list.
            10 -> return bottomSheetContent(arg, composerArg, changedArg)
            // Route settings screen body
            11 -> {
                // Branch 11 fills the screen with the theme background and hands the rest to
                // RouteSettingsContent.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val colorsLocal = ColorsLocal.local
                    val composerImpl = composer
                    val background = fillMaxSize.background((composerImpl.consume(colorsLocal) as Colors).background(), RectangleShape)
                    val topPadding = paddingValues.calculateTopPadding()
                    val bottomPadding = paddingValues.calculateBottomPadding()
                    composerImpl.startReplaceableGroup(-1801674915)
                    val large = (composerImpl.consume(SpacingLocal.local) as Spacing).large
                    composerImpl.endReplaceableGroup()
                    // Subtracts the large spacing from the bottom inset, as in branch 2. Example:
                    // 48dp minus 16dp gives 32dp.
                    val modifier = background.padding(top = topPadding, bottom = bottomPadding - large)
                    val onChange = secondary as Function1<*, *>
                    val onBack = onPrimary as Function0<*>
                    // The content lambda in extra is passed as a Function2, next to the change
                    // callback and the two Function0 callbacks.
                    RouteSettingsKt.RouteSettingsContent(primary as RouteSettingsState, extra as Function2<*, *, *>, onChange, onBack, onSecondary as Function0<*>, modifier, composer, 0)
                }
            }
            // Kind 12 draws the four route option switches.
            12 -> return routeSettingsContent(arg, composerArg, changedArg)
            // Kind 13 draws the clickable row followed by its extra content.
            13 -> return animatedPanel(arg, composerArg, changedArg)
            // List screen body
            else -> {
                // Every kind other than 0 to 13 reaches this list screen.
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                val changedFlags = (changedArg as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags) and 0x13) == 18
                    && composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val listState = primary as ListState
                    val title = listState.title
                    // Passes only the item count of the list, not the items themselves.
                    val size = listState.items.size
                    val topPadding = paddingValues.calculateTopPadding()
                    // Starts from the caller's modifier in extra and adds only the top inset. The
                    // bottom inset is not applied here.
                    val modifier = (extra as Modifier).padding(top = topPadding)
                    ListScreenKt.ListScreen(title, size, listState.selection, modifier, false, secondary as Function1<*, *>, onPrimary as Function0<*>, onSecondary as Function0<*>, null, composer, 0, 272)
                }
            }
        }
        // Branches that finish inline fall through to this Unit. Helper kinds return earlier.
        return Unit
    }
}
