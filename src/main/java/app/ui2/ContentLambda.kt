/*
 * Draws the body of one of seven screens inside a scaffold. An integer kind, fixed by whichever
 * secondary constructor was used, picks the screen: 0 for ServiceState, 1 for LegalDocumentsState,
 * 2 for VehicleState, 3 for ContactDetailsUiState, 4 for PreferencesState, 5 for
 * BatteryLevelsState and 6 for DetailsState. Each constructor packs its differently typed state
 * objects and callbacks into the same nine untyped fields, so what a field such as onSecondary
 * holds depends on kind, and invoke casts every field back before use. The scaffold calls invoke
 * with its padding values, the Composer and a change mask. Each branch then either skips its group
 * or emits Box and Column layout nodes directly through the Composer and fills them with that
 * screen's sections. Kind 5 is handed to renderCheckboxContent, and every other kind is written
 * inline in invoke.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import com.google.android.gms.internal.measurement.J0_2
import components.Dialog
import components.Label
import components.LabeledCheckbox
import components.ListItems
import components.Painters
import components.Strings
import components.Theme
import app.contact.ContactDetailsUiState
import containers.Arrangements
import containers.BoxRules
import containers.ColumnRules
import containers.InsetValues
import controls.CheckboxState
import controls.TextInput
import graphics.Shapes
import groupoutlines.GroupEnds
import imaging.RenderImageLoader
import input.InputState
import lambdas.SemanticsLambda
import layout.Materializers
import layout.ScaleModes
import legal.LegalDocumentsState
import modifiers.Alignments
import modifiers.EmptyModifier
import outlines.ComposeOutlines
import parts.ContactDialog
import parts.ContactExtras
import parts.ImageView
import parts.LicenceSheet
import sections.Scrolling as ScrollModifiers
import parts.VehicleSections
import preferences.PreferencesState
import preferencesui.PreferencesSections
import pullrefresh.RefreshIndicator
import pullrefresh.RefreshState
import refresh.RefreshModifier
import route.BatteryLevelsState
import runtime.NodeApplier
import androidx.compose.runtime.Composer
import runtime.UpdaterScope
import semantics.SemanticKeys
import semantics.Tags
import service.ServiceState
import status.VehicleStatus
import strings.StringJoin
import textoutlines.SpacedText
import theme.ColorPalette
import theme.Spacing
import theme.ThemeColors
import theme.ThemeSpacing
import app.viewmodel6.DetailsState
import unit.Dimension
import app.vehicle.State as VehicleState
import widgets.BatteryLevelSliders
import widgets.DetailsSections
import widgets.InputModifiers
import widgets.LoadingIndicator
import widgets.Ordering
import widgets.Ranges
import widgets.RemoteImage
import widgets.SemanticModifiers
import app.ui9.ServiceDashboardScreens
import widgets.Spacers
import widgets.StatusSheet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutNodes
import app.theme2.bottomInset

/**
 * Scaffold content for several screens; [kind] selects which screen body is drawn
 * with the padding values handed in by the scaffold.
 */
class ContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val model: Any,
    @JvmField val onAction: Any,
    @JvmField val onSecondary: Any,
    @JvmField val onLink: Function<*>,
    @JvmField val onThird: Function<*>,
    @JvmField val onFourth: Function<*>,
    @JvmField val onFirst: Any,
    @JvmField val onSecond: Function<*>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 3. model holds the ContactDetailsUiState. onAction, onSecondary, onLink and
     * onThird receive changes from the four text fields in that order, onFourth goes to
     * ContactExtras.options, and onFirst and onSecond become the two ContactDialog callbacks.
     */
    constructor(
        model: ContactDetailsUiState,
        onAction: Function1<*, *>,
        onSecondary: Function1<*, *>,
        onLink: Function1<*, *>,
        onThird: Function1<*, *>,
        onFourth: Function1<*, *>,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
    ) : this(3, model, onAction, onSecondary, onLink, onThird, onFourth, onFirst, onSecond)

    /**
     * Builds kind 4 for a PreferencesState. The parameter order differs from the primary
     * constructor, but each value lands in the slot of the same name. onFirst feeds the top
     * section, onSecond with onAction and onSecondary the selection section, onLink the action
     * section, onThird the secondary action section and onFourth the bottom section.
     */
    constructor(
        model: PreferencesState,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onAction: Function1<*, *>,
        onSecondary: Function1<*, *>,
        onLink: Function0<*>,
        onThird: Function0<*>,
        onFourth: Function1<*, *>,
    ) : this(4, model, onAction, onSecondary, onLink, onThird, onFourth, onFirst, onSecond)

    /**
     * Builds kind 1 for a LegalDocumentsState. onFirst and onSecond drive the two items that are
     * always shown, and onAction drives the final item that is always shown. onLink, onThird,
     * onFourth and onSecondary drive the items that depend on flags in the state.
     */
    constructor(
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        model: LegalDocumentsState,
        onLink: Function0<*>,
        onThird: Function0<*>,
        onFourth: Function0<*>,
        onSecondary: Function0<*>,
        onAction: Function0<*>,
    ) : this(1, model, onAction, onSecondary, onLink, onThird, onFourth, onFirst, onSecond)

    /**
     * Builds kind 0. model is the RefreshState for pull-to-refresh, and onSecondary holds the
     * ServiceState that the body reads. The six remaining callbacks reach
     * ServiceDashboardScreens.actions in the same order as they appear here.
     */
    constructor(
        model: RefreshState,
        onSecondary: ServiceState,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onLink: Function0<*>,
        onThird: Function0<*>,
        onAction: Function1<*, *>,
        onFourth: Function0<*>,
    ) : this(0, model, onAction, onSecondary, onLink, onThird, onFourth, onFirst, onSecond)

    /**
     * Builds kind 2. model is the RefreshState, onSecondary holds the VehicleState, and onAction
     * holds the RenderImageLoader that RemoteImage uses for the render URL. onFirst and onSecond
     * serve the alert dialog, onLink the banner, and onThird and onFourth the vehicle actions.
     */
    constructor(
        model: RefreshState,
        onSecondary: VehicleState,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        onAction: RenderImageLoader,
        onLink: Function0<*>,
        onThird: Function0<*>,
        onFourth: Function0<*>,
    ) : this(2, model, onAction, onSecondary, onLink, onThird, onFourth, onFirst, onSecond)

    /**
     * Builds kind 6. model is the RefreshState, onSecondary holds the DetailsState, and onFirst
     * holds an InputState that is passed to DetailsSections.form rather than called. The Function1
     * values go to the header, form and footer sections.
     */
    constructor(
        model: RefreshState,
        onSecondary: DetailsState,
        onAction: Function1<*, *>,
        onFirst: InputState,
        onSecond: Function1<*, *>,
        onLink: Function1<*, *>,
        onThird: Function1<*, *>,
        onFourth: Function1<*, *>,
    ) : this(6, model, onAction, onSecondary, onLink, onThird, onFourth, onFirst, onSecond)

    /**
     * Builds kind 5 for a BatteryLevelsState. Six Function1 callbacks feed the sliders, and the
     * one Function0, onFirst, toggles the keep-levels checkbox.
     */
    constructor(
        model: BatteryLevelsState,
        onAction: Function1<*, *>,
        onSecondary: Function1<*, *>,
        onSecond: Function1<*, *>,
        onLink: Function1<*, *>,
        onThird: Function1<*, *>,
        onFourth: Function1<*, *>,
        onFirst: Function0<*>,
    ) : this(5, model, onAction, onSecondary, onLink, onThird, onFourth, onFirst, onSecond)

    /**
     * Composes the kind 5 body: a scrolling column holding a title, the battery level sliders, a
     * keep-levels checkbox and a hint text. It returns Unit after either skipping or emitting the
     * column.
     */
    private fun renderCheckboxContent(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val paddingValues = arg1 as InsetValues
        val composer = arg2 as Composer
        val changed = (arg3 as Number).toInt()
        // Skip test on the change mask. Values 2 and 4 carry what the caller knows about
        // paddingValues. When both bits are clear, the composer is asked and contributes 4 if the
        // padding changed or 2 if not. The result, masked with 0x13, must equal 18 before skipping
        // is considered. Example: changed = 16 with unchanged padding gives 18, so the body is
        // skipped while the composer is skipping. changed = 16 with new padding gives 20 and
        // recomposes. changed = 0 gives 2 and never skips.
        if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
            && (composer as Composer).skipping()
        ) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // EmptyModifier is the base for every child modifier below, so children start without
            // the column's scroll and padding.
            val modifier = EmptyModifier.INSTANCE
            val backgroundModifier = Modifier.fillMaxSize().background(Theme.colors(composer).background(), Shapes.rectangle)
            // The top padding adds mediumLarge spacing to the scaffold's top inset, which leaves
            // room above the title.
            val top = paddingValues.topInset() + Theme.spacing(composer).mediumLarge
            val bottom = paddingValues.bottomInset()
            val impl = composer as Composer
            // The mediumLarge read sits in its own replace group, which is closed before the
            // column's groups open, keeping group starts and ends balanced.
            impl.startReplaceGroup(-1801674915)
            val medium = (impl.consume(ThemeSpacing.LocalSpacing) as Spacing).mediumLarge
            impl.endReplaceGroup()
            // The bottom padding is the bottom inset minus mediumLarge, clamped at zero by
            // Ordering.maxOf. For example, an inset of 48 with spacing 16 gives 32, while an inset
            // of 8 gives -8, which becomes 0. The clamp keeps the value non-negative, as
            // Modifier.padding requires. Scrolling is applied outside the padding.
            val columnModifier = ScrollModifiers.verticalScroll(
                backgroundModifier.padding(top = top, bottom = (Ordering.maxOf(Dimension(bottom - medium), Dimension(0f)) as Dimension).value),
                ScrollModifiers.rememberScroll(composer, 1), false, 14
            )
            // column content
            impl.startReplaceGroup(-483455358)
            // The column stacks children from the top and aligns them to the start edge. This
            // measure policy is stored on the node further down.
            val columnRule = ColumnRules.columnRule(Arrangements.top, Alignments.start, impl)
            impl.startReplaceGroup(-1323940314)
            // The compound key hash and the current composition locals are captured before the
            // node starts so they can be written into it afterwards.
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentCompositionLocalMap
            val factory = LayoutNodes.constructor()
            val materializer = Materializers.modifierMaterializer(columnModifier)
            // An applier that is not a NodeApplier cannot host layout nodes, so it is reported
            // through LayoutNodes.invalidApplier before any node is started.
            if (impl.applier !is NodeApplier) {
                LayoutNodes.invalidApplier()
            }
            impl.startNode()
            // During first composition, inserting is true and a fresh node is created from the
            // factory. On recomposition, the existing node is reused through useNode.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            // The measure policy and composition locals are written through RuntimeHelpers.set
            // with the matching LayoutNodes setters on every pass.
            RuntimeHelpers.set(columnRule, LayoutNodes.setMeasurePolicy(), impl)
            RuntimeHelpers.set(locals, LayoutNodes.setLocals(), impl)
            val setKeyHash = LayoutNodes.setKeyHash()
            // The key hash is written only when the node is new or when the remembered hash
            // differs from the current one, so an unchanged hash is not written again.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            // Children emitted between this call and endLayoutGroups at the end of the method
            // belong to this column.
            ComposeOutlines.applyModifierAndStartGroup(0, materializer, UpdaterScope(impl), impl, 2058660585)
            // The title text comes from a string resource and is padded on all sides with
            // mediumLarge spacing.
            val title = Strings.resolve(impl, 2131887423)
            val titleStyle = Theme.typography(impl).titleStyle()
            Label.text(
                0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                modifier.padding(Theme.spacing(impl).mediumLarge), titleStyle,
                title, null, null, null, null, impl, null, null, false
            )
            // These are unchecked generic casts. A value that is not a Function1 fails here with
            // ClassCastException, but the argument type is not checked until the callback is
            // invoked.
            val onLevelChange = onLink as Function1<Any?, Unit>
            val onOtherChange = onThird as Function1<Any?, Unit>
            val state = model as BatteryLevelsState
            // The six callbacks reach the sliders in the same order as the kind 5 constructor
            // takes them: onAction, onSecondary, onSecond, onLink, onThird, onFourth.
            BatteryLevelSliders.sliders(
                state, onAction as Function1<Any?, Unit>, onSecondary as Function1<Any?, Unit>,
                onSecond as Function1<Any?, Unit>, onLevelChange, onOtherChange, onFourth as Function1<Any?, Unit>, impl, 6
            )
            // The checkbox mirrors state.keepLevels and holds no state of its own. Clicking it
            // calls onFirst, and the new value shows only after the caller updates the state.
            val checkboxState = if (state.keepLevels) CheckboxState.Checked else CheckboxState.Unchecked
            val checkboxLabel = Strings.resolve(impl, 2131887422)
            val checkboxStart = Theme.spacing(impl).extraSmall
            val checkboxEnd = Theme.spacing(impl).extraSmall
            // The checkbox gets extraSmall horizontal padding and large top padding, and carries a
            // test tag so UI tests can find it.
            val checkboxModifier = Tags.testTag(
                modifier.padding(start = checkboxStart, top = Theme.spacing(impl).large, end = checkboxEnd),
                "route_battery_levels_checkbox_keep_levels"
            )
            // onFirst is the only Function0 of kind 5, and it is used as the checkbox toggle.
            LabeledCheckbox.checkbox(checkboxState, checkboxLabel, onFirst as Function0<Unit>, checkboxModifier, false, 0L, impl, 0, 48)
            val hint = Strings.resolve(impl, 2131887412)
            val hintStyle = Theme.typography(impl).bodyStyle()
            val hintStart = Theme.spacing(impl).mediumLarge
            val hintEnd = Theme.spacing(impl).mediumLarge
            // The hint uses mediumLarge horizontal padding, large top padding and mediumLarge
            // bottom padding below the checkbox.
            Label.text(
                0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                modifier.padding(hintStart, Theme.spacing(impl).large, hintEnd, Theme.spacing(impl).mediumLarge),
                hintStyle, hint, null, null, null, null, impl, null, null, false
            )
            // Closes the groups opened for the column, which ends the node that holds all children
            // above.
            ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
        }
        // Kind 5 has no result, so Unit is returned whether the body was skipped or drawn.
        return Unit
    }

    /**
     * Function3 entry point called by the scaffold with padding values, the Composer and the
     * change mask. It picks a body from kind and always returns Unit. A wrong argument type fails
     * at its cast with ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // The private constructor is reached only through the seven secondary constructors, so
        // kind is one of 0 to 6. The else branch therefore serves kind 6.
        when (kind) {
            0 -> {
                val paddingValues = arg1 as InsetValues
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Same skip test as in renderCheckboxContent. Only a mask with value 2 set, value
                // 1 clear and value 16 set lets an idle composer skip.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping()
                ) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    // For kind 0, pull-to-refresh is always enabled on the outer box. model is
                    // cast back to the RefreshState it was built with.
                    val refreshModifier = RefreshModifier.refreshable(modifier, model as RefreshState, true)
                    val colorsLocal = ThemeColors.LocalColors
                    val impl = composer as Composer
                    // The background colour is read from the LocalColors composition local. It is
                    // read again further down for the inner modifiers.
                    val background = (impl.consume(colorsLocal) as ColorPalette).background()
                    val rectangle = Shapes.rectangle
                    // The box applies only the top inset. The bottom inset is left to the inner
                    // column, which clamps it.
                    val boxModifier = refreshModifier.background(background, rectangle).padding(top = paddingValues.topInset())
                    // box container
                    impl.startReplaceGroup(733328855)
                    val boxRule = BoxRules.boxRule(Alignments.topStart, false, impl)
                    impl.startReplaceGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = LayoutNodes.constructor()
                    val materializer = Materializers.modifierMaterializer(boxModifier)
                    // The applier check is kept in a local and reused for the column node below,
                    // because both nodes are emitted through the same composer.
                    val validApplier = impl.applier is NodeApplier
                    if (!validApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    // Creating the node on first composition and reusing it afterwards keeps the
                    // box identity stable across recompositions.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The setters are fetched once and reused for the nested column, which needs
                    // the same three setters.
                    val setMeasureRule = LayoutNodes.setMeasurePolicy()
                    RuntimeHelpers.set(boxRule, setMeasureRule, impl)
                    val setLocals = LayoutNodes.setLocals()
                    RuntimeHelpers.set(locals, setLocals, impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, materializer, UpdaterScope(impl), impl, 2058660585)
                    // The box scope is kept so the refresh indicator can later be centred inside
                    // this box.
                    val boxScope = LayoutNodes.boxScope()
                    val state = onSecondary as ServiceState
                    // Loading and content each open a replace group with a different key, so
                    // switching between them replaces the group contents instead of matching up
                    // unrelated slots.
                    if (state.isLoading) {
                        impl.startReplaceGroup(-6879078)
                        // While loading, a full-size scrolling area with the theme background
                        // holds the loading indicator, padded by small spacing horizontally and
                        // large spacing vertically.
                        val loadingModifier = ScrollModifiers.verticalScroll(
                                Modifier.fillMaxSize(), ScrollModifiers.rememberScroll(impl, 1), false, 14
                            ).background((impl.consume(colorsLocal) as ColorPalette).background(), rectangle)
                        val spacingLocal = ThemeSpacing.LocalSpacing
                        val vertical = (impl.consume(spacingLocal) as Spacing).large
                        LoadingIndicator.show(
                            loadingModifier.padding(horizontal = (impl.consume(spacingLocal) as Spacing).small, vertical = vertical),
                            false, impl, 0, 2
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-6281367)
                        // The content column fills the box and scrolls vertically. Padding and
                        // background are added on top of the scroll modifier.
                        val scrollModifier = ScrollModifiers.verticalScroll(
                            Modifier.fillMaxSize(), ScrollModifiers.rememberScroll(impl, 1), false, 14
                        )
                        val top = paddingValues.topInset()
                        val bottom = paddingValues.bottomInset()
                        impl.startReplaceGroup(-1801674915)
                        val spacingLocal = ThemeSpacing.LocalSpacing
                        val medium = (impl.consume(spacingLocal) as Spacing).mediumLarge
                        impl.endReplaceGroup()
                        // Same bottom clamp as kind 5: the bottom inset minus mediumLarge, never
                        // below zero. For example, an inset of 40 with spacing 16 gives 24.
                        val columnModifier = scrollModifier.padding(top = top, bottom = (Ordering.maxOf(Dimension(bottom - medium), Dimension(0f)) as Dimension).value).background((impl.consume(colorsLocal) as ColorPalette).background(), rectangle)
                        // column content
                        impl.startReplaceGroup(-483455358)
                        val columnRule = ColumnRules.columnRule(Arrangements.top, Alignments.start, impl)
                        impl.startReplaceGroup(-1323940314)
                        val columnKeyHash = impl.compoundKeyHash
                        val columnLocals = impl.currentCompositionLocalMap
                        val columnMaterializer = Materializers.modifierMaterializer(columnModifier)
                        // Reuses the applier check made for the box instead of asking the composer
                        // again.
                        if (!validApplier) {
                            LayoutNodes.invalidApplier()
                        }
                        impl.startNode()
                        if (impl.inserting) {
                            // The column is created with the same LayoutNodes factory as the box,
                            // and only its measure policy differs.
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        RuntimeHelpers.set(columnRule, setMeasureRule, impl)
                        RuntimeHelpers.set(columnLocals, setLocals, impl)
                        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                            ComposeOutlines.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                        }
                        ComposeOutlines.applyModifierAndStartGroup(0, columnMaterializer, UpdaterScope(impl), impl, 2058660585)
                        // An extraLarge spacer opens the column before the summary.
                        Spacers.spacer(
                            modifier.height((impl.consume(spacingLocal) as Spacing).extraLarge), impl
                        )
                        ServiceDashboardScreens.summary(state, impl, 0)
                        val onRefresh = onThird as Function0<Unit>
                        val onSelect = onAction as Function1<Any?, Unit>
                        // The callbacks are passed in the same order as the kind 0 constructor
                        // declares them: onFirst, onSecond, onLink, onThird, onAction, onFourth.
                        ServiceDashboardScreens.actions(
                            state, onFirst as Function0<Unit>, onSecond as Function0<Unit>, onLink as Function0<Unit>,
                            onRefresh, onSelect, onFourth as Function0<Unit>, impl, 0
                        )
                        J0_2.s(modifier, (impl.consume(spacingLocal) as Spacing).large, impl, false, true)
                        GroupEnds.endGroups(impl, false, false, false)
                    }
                    // The indicator is centred through the box scope kept earlier. It is emitted
                    // after the column, so the box draws it above the content.
                    val alignedModifier = boxScope.a(modifier, Alignments.center)
                    // The indicator shows while ServiceState.isRefreshing is true and is driven by
                    // the same RefreshState passed to refreshable above.
                    RefreshIndicator.show(state.isRefreshing, model as RefreshState, alignedModifier, 0L, 0L, false, impl, 64)
                    // Closes the box node and its groups. Nothing is composed outside the box for
                    // kind 0.
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                }
                // Kind 0 returns Unit on both the skip path and the draw path.
                return Unit
            }
            1 -> {
                val paddingValues = arg1 as InsetValues
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping()
                ) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Kind 1 fills the available space but does not scroll, so items that do not
                    // fit are not reachable by scrolling.
                    val fill = Modifier.fillMaxSize()
                    val colorsLocal = ThemeColors.LocalColors
                    val impl = composer as Composer
                    // Only the top inset is applied. The bottom inset from the scaffold is not
                    // used for this screen.
                    val columnModifier = fill.background((impl.consume(colorsLocal) as ColorPalette).background(), Shapes.rectangle).padding(top = paddingValues.topInset())
                    // column content
                    impl.startReplaceGroup(-483455358)
                    val columnRule = ColumnRules.columnRule(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = LayoutNodes.constructor()
                    val materializer = Materializers.modifierMaterializer(columnModifier)
                    if (impl.applier !is NodeApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(columnRule, LayoutNodes.setMeasurePolicy(), impl)
                    RuntimeHelpers.set(locals, LayoutNodes.setLocals(), impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, materializer, UpdaterScope(impl), impl, 2058660585)
                    // Terms of use and data tracking are always listed first. Each item takes a
                    // string resource, a click callback and a test tag.
                    ListItems.navigationItem(2131887020, onFirst as Function0<Unit>, false, "legaldocuments_termsofuse", impl, 3072, 4)
                    ListItems.navigationItem(2131887016, onSecond as Function0<Unit>, false, "legaldocuments_datatracking", impl, 3072, 4)
                    // Each optional item is wrapped in its own replace group, so toggling one flag
                    // does not shift the composition slots of the items after it.
                    impl.startReplaceGroup(279536660)
                    val state = model as LegalDocumentsState
                    // The location access item appears only while showLocationAccess is set, and
                    // clicking it calls onLink.
                    if (state.showLocationAccess) {
                        ListItems.navigationItem(2131887018, onLink as Function0<Unit>, false, "legaldocuments_locationaccess", impl, 3072, 4)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(279547350)
                    // The vehicle data access item depends on showVehicleDataAccess and calls
                    // onThird.
                    if (state.showVehicleDataAccess) {
                        ListItems.navigationItem(2131887023, onThird as Function0<Unit>, false, "legaldocuments_vehicledataaccess", impl, 3072, 4)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(279558102)
                    // The third-party offers item depends on showThirdPartyOffers and calls
                    // onFourth.
                    if (state.showThirdPartyOffers) {
                        ListItems.navigationItem(2131887022, onFourth as Function0<Unit>, false, "legaldocuments_thirdpartyoffers", impl, 3072, 4)
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(279568854)
                    // The marketing consent item depends on showMarketingConsent. Here onSecondary
                    // is used as a Function0 callback.
                    if (state.showMarketingConsent) {
                        ListItems.navigationItem(2131887019, onSecondary as Function0<Unit>, false, "legaldocuments_marketingconsent", impl, 3072, 4)
                    }
                    impl.endReplaceGroup()
                    // The third-party licences item is always the last entry and calls onAction.
                    // It is passed different trailing flag values from the other items.
                    ListItems.navigationItem(2131887021, onAction as Function0<Unit>, false, "legaldocuments_thirdpartylicences", impl, 3456, 0)
                    // Ends the column that holds the legal document items.
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                }
                return Unit
            }
            2 -> {
                val paddingValues = arg1 as InsetValues
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping()
                ) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val state = onSecondary as VehicleState
                    // For kind 2, pull-to-refresh follows state.isEnabled instead of being always
                    // on as in kinds 0 and 6.
                    val refreshEnabled = state.isEnabled
                    // This box applies both top and bottom insets directly, with no clamp. The
                    // theme background is drawn behind the whole box.
                    val boxModifier = RefreshModifier.refreshable(modifier, model as RefreshState, refreshEnabled).background(Theme.colors(composer).background(), Shapes.rectangle).padding(top = paddingValues.topInset(), bottom = paddingValues.bottomInset())
                    val impl = composer as Composer
                    // box container
                    impl.startReplaceGroup(733328855)
                    val boxRule = BoxRules.boxRule(Alignments.topStart, false, impl)
                    impl.startReplaceGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = LayoutNodes.constructor()
                    val materializer = Materializers.modifierMaterializer(boxModifier)
                    // Saved once and reused for the column node emitted below.
                    val validApplier = impl.applier is NodeApplier
                    if (!validApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasureRule = LayoutNodes.setMeasurePolicy()
                    RuntimeHelpers.set(boxRule, setMeasureRule, impl)
                    val setLocals = LayoutNodes.setLocals()
                    RuntimeHelpers.set(locals, setLocals, impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, materializer, UpdaterScope(impl), impl, 2058660585)
                    val boxScope = LayoutNodes.boxScope()
                    // The inner column fills the box and scrolls vertically. It has no padding or
                    // background of its own.
                    val columnModifier = ScrollModifiers.verticalScroll(
                        Modifier.fillMaxSize(), ScrollModifiers.rememberScroll(impl, 1), false, 14
                    )
                    // column content
                    impl.startReplaceGroup(-483455358)
                    val columnRule = ColumnRules.columnRule(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceGroup(-1323940314)
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnMaterializer = Materializers.modifierMaterializer(columnModifier)
                    if (!validApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(columnRule, setMeasureRule, impl)
                    RuntimeHelpers.set(columnLocals, setLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, columnMaterializer, UpdaterScope(impl), impl, 2058660585)
                    val status = state.status
                    val active = VehicleStatus.Active
                    val licence = state.licence
                    // The render image and vehicle sections appear only when the status is Active
                    // and the licence is not missing. Any other combination shows the
                    // missing-licence image.
                    if (status == active && !licence.isMissing()) {
                        // The two outcomes use replace groups with different keys, so Compose
                        // swaps them cleanly when status or licence changes.
                        impl.startReplaceGroup(-2112825509)
                        val widthModifier = modifier.fillMaxWidth()
                        val top = Theme.spacing(impl).extraSmall
                        val bottom = Theme.spacing(impl).mediumLarge
                        // The image spans the full width, with huge spacing at both sides,
                        // extraSmall spacing above and mediumLarge spacing below.
                        val paddedModifier = widthModifier.padding(Theme.spacing(impl).huge, top, Theme.spacing(impl).huge, bottom)
                        val highlighted = state.highlighted
                        // The highlighted flag is exposed as a semantics property under
                        // SemanticKeys.renderState. This lets tests read it together with the
                        // vehicle_status_render tag.
                        val semanticsLambda = SemanticsLambda(1, highlighted)
                        val renderModifier = Tags.testTag(
                            SemanticModifiers.withProperty(paddedModifier, SemanticKeys.renderState, semanticsLambda),
                            "vehicle_status_render"
                        )
                        val scale = ScaleModes.imageScale
                        val placeholder = Painters.resolve(impl, 2131230892)
                        // The error painter depends on highlighted. It matches the placeholder
                        // resource when highlighted is true and the fallback resource otherwise.
                        val error = Painters.resolve(impl, if (!highlighted) 2131230890 else 2131230892)
                        val fallback = Painters.resolve(impl, 2131230890)
                        // The image at state.renderUrl is loaded with the RenderImageLoader that
                        // kind 2 stores in onAction, using the scaling from ScaleModes.imageScale.
                        RemoteImage.show(
                            state.renderUrl, renderModifier, null, null, null, onAction as RenderImageLoader, true, null, null,
                            scale, null, placeholder, error, fallback, false, false, impl, 806879232, 0, 50588
                        )
                        // The banner is optional, so it sits in its own replace group, keeping the
                        // details, actions and footer in the same slots whether or not it shows.
                        impl.startReplaceGroup(624616799)
                        if (state.showBanner) {
                            VehicleSections.banner(0, onLink as Function0<Unit>, impl)
                        }
                        impl.endReplaceGroup()
                        VehicleSections.details(state, impl, 0)
                        // onThird and onFourth are the two callbacks of the vehicle actions
                        // section.
                        VehicleSections.actions(state, onThird as Function0<Unit>, onFourth as Function0<Unit>, impl, 0)
                        VehicleSections.footer(state, impl, 0)
                        J0_2.r(modifier, Theme.spacing(impl).extraLarge, impl, false)
                    } else {
                        // Without an Active status and a licence, only a placeholder image is
                        // shown.
                        impl.startReplaceGroup(-2111337075)
                        val missingPainter = Painters.resolve(impl, 2131230891)
                        val widthModifier = modifier.fillMaxWidth()
                        // Guards the layout weight, which must be greater than zero. With the
                        // fixed weight of 1.0 the check passes and no exception is thrown.
                        if (!(1.0f > 0.0)) {
                            val message = StringJoin.concat("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        // The weight of 1.0 is capped at Float.MAX_VALUE, so it stays 1.0. The
                        // true flag makes the image fill its share of the column.
                        val weightModifier = widthModifier.then(LayoutWeightElement(Ranges.coerceAtMost(1.0f, Float.MAX_VALUE), true))
                        val top = Theme.spacing(impl).extraSmall
                        val bottom = Theme.spacing(impl).extraSmall
                        // The missing-licence image gets large horizontal padding and extraSmall
                        // vertical padding, and is tagged for UI tests.
                        ImageView.image(
                            missingPainter, null,
                            Tags.testTag(
                                weightModifier.padding(Theme.spacing(impl).large, top, Theme.spacing(impl).large, bottom),
                                "vehicle_status_render_missing_licence"
                            ),
                            null, null, 0.0f, null, impl, 48, 120
                        )
                        impl.endReplaceGroup()
                    }
                    // Closes the scrolling column. The box stays open so the refresh indicator can
                    // be added as its last child.
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                    val alignedModifier = boxScope.a(modifier, Alignments.center)
                    // The indicator is centred in the box, shows while state.isRefreshing is true
                    // and uses the RefreshState from model.
                    RefreshIndicator.show(state.isRefreshing, model as RefreshState, alignedModifier, 0L, 0L, false, impl, 64)
                    // Closes the box. The sheets and dialog below are composed after the box at
                    // the same level.
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                    // At most one sheet is shown. The status sheet takes precedence when both
                    // showStatusSheet and showLicenceSheet are set.
                    if (state.showStatusSheet) {
                        impl.startReplaceGroup(1011988208)
                        StatusSheet.show(state.status, null, null, null, impl, 0, 14)
                        impl.endReplaceGroup()
                    } else if (state.showLicenceSheet) {
                        impl.startReplaceGroup(1011991523)
                        // The licence sheet receives the same licence value that was tested with
                        // isMissing above.
                        LicenceSheet.show(licence, null, null, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        // An empty group is opened even when no sheet shows, so this position
                        // always holds a group whatever the flags are.
                        impl.startReplaceGroup(1307015464)
                        impl.endReplaceGroup()
                    }
                    // The alert dialog is composed only while showDialog is set. Its texts come
                    // from dialogHeading and dialogBody.
                    if (state.showDialog) {
                        val hasSecondary = state.hasSecondaryAction
                        // The button text resource depends on hasSecondaryAction. This call is
                        // unconditional, so it needs no group of its own.
                        val message = Strings.resolve(impl, if (hasSecondary) 2131888880 else 2131886795)
                        // The secondary label is resolved only when hasSecondaryAction is set, so
                        // that conditional call is wrapped in a replace group to keep later slots
                        // stable.
                        impl.startReplaceGroup(1012007514)
                        val secondaryLabel = if (hasSecondary) Strings.resolve(impl, 2131886786) else null
                        impl.endReplaceGroup()
                        val secondaryAction: Function0<Unit>? = if (hasSecondary) onFirst as Function0<Unit> else null
                        // without a secondary action the confirm button dismisses
                        val confirmAction = secondaryAction ?: onSecond as Function0<Unit>
                        // Dismissing always calls onSecond. The confirm action is onFirst when a
                        // secondary action exists and onSecond otherwise.
                        Dialog.alert(
                            state.dialogHeading, state.dialogBody, onSecond as Function0<Unit>, message, null, confirmAction,
                            secondaryLabel, null, null, null, null, null, null, null, impl, 0, 0, 16272
                        )
                    }
                }
                // Kind 2 returns Unit after the box, any sheet and any dialog are composed.
                return Unit
            }
            3 -> {
                val paddingValues = arg1 as InsetValues
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping()
                ) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    // For kind 3, the whole form scrolls vertically over the theme background,
                    // filling the available space.
                    val scrollModifier = ScrollModifiers.verticalScroll(
                            Modifier.fillMaxSize(), ScrollModifiers.rememberScroll(composer, 1), false, 14
                        ).background(Theme.colors(composer).background(), Shapes.rectangle)
                    val top = paddingValues.topInset()
                    val bottom = paddingValues.bottomInset()
                    // Small spacing is used at both sides, while the top and bottom come straight
                    // from the scaffold insets with no clamp.
                    val columnModifier = scrollModifier.padding(Theme.spacing(composer).small, top, Theme.spacing(composer).small, bottom)
                    val impl = composer as Composer
                    // column content
                    impl.startReplaceGroup(-483455358)
                    val columnRule = ColumnRules.columnRule(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = LayoutNodes.constructor()
                    val materializer = Materializers.modifierMaterializer(columnModifier)
                    if (impl.applier !is NodeApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(columnRule, LayoutNodes.setMeasurePolicy(), impl)
                    RuntimeHelpers.set(locals, LayoutNodes.setLocals(), impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, materializer, UpdaterScope(impl), impl, 2058660585)
                    // The title comes from a string resource built by SpacedText with mediumLarge
                    // spacing. It is shown in the title style without an extra modifier.
                    val title = SpacedText.spacedString(modifier, Theme.spacing(impl).mediumLarge, impl, 2131888691, impl)
                    Label.text(
                        0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).titleStyle(), title,
                        null, null, null, null, impl, null, null, false
                    )
                    Spacers.spacer(modifier.height(Theme.spacing(impl).mediumLarge), impl)
                    // model holds the ContactDetailsUiState. Its infoText is shown below the title
                    // in the label style.
                    val state = model as ContactDetailsUiState
                    val infoText = state.infoText
                    Label.text(
                        0, 0, 0, 0, 65532, 0L, 0L, 0L, 0L, null, Theme.typography(impl).labelStyle(), infoText,
                        null, null, null, null, impl, null, null, false
                    )
                    val firstLabel = SpacedText.spacedString(modifier, Theme.spacing(impl).large, impl, 2131888695, impl)
                    // The same locked flag is applied through InputModifiers.applyState to all
                    // four text fields, so they are always locked or unlocked together.
                    val locked = state.locked
                    val firstModifier = InputModifiers.applyState(modifier, locked)
                    // The first field shows state.firstInput and reports edits to onAction. Its
                    // label uses large spacing, while the following labels use small spacing.
                    TextInput.field(
                        state.firstInput, firstLabel, onAction as Function1<Any?, Unit>, firstModifier, false, false, false,
                        null, null, 0, null, false, null, null, null, null, null, null, impl, 0, 0, 262128
                    )
                    val secondLabel = SpacedText.spacedString(modifier, Theme.spacing(impl).small, impl, 2131888692, impl)
                    val secondModifier = InputModifiers.applyState(modifier, locked)
                    // The second field shows secondInput and reports edits to onSecondary.
                    TextInput.field(
                        state.secondInput, secondLabel, onSecondary as Function1<Any?, Unit>, secondModifier, false, false, false,
                        null, null, 0, null, false, null, null, null, null, null, null, impl, 0, 0, 262128
                    )
                    val thirdLabel = SpacedText.spacedString(modifier, Theme.spacing(impl).small, impl, 2131888694, impl)
                    val thirdModifier = InputModifiers.applyState(modifier, locked)
                    // The third field shows thirdInput and reports edits to onLink.
                    TextInput.field(
                        state.thirdInput, thirdLabel, onLink as Function1<Any?, Unit>, thirdModifier, false, false, false,
                        null, null, 0, null, false, null, null, null, null, null, null, impl, 0, 0, 262128
                    )
                    val fourthLabel = SpacedText.spacedString(modifier, Theme.spacing(impl).small, impl, 2131888688, impl)
                    val fourthModifier = InputModifiers.applyState(modifier, locked)
                    // The fourth field shows fourthInput and reports edits to onThird.
                    TextInput.field(
                        state.fourthInput, fourthLabel, onThird as Function1<Any?, Unit>, fourthModifier, false, false, false,
                        null, null, 0, null, false, null, null, null, null, null, null, impl, 0, 0, 262128
                    )
                    Spacers.spacer(modifier.height(Theme.spacing(impl).small), impl)
                    // After a small spacer, the options section receives the whole state and the
                    // onFourth callback.
                    ContactExtras.options(state, onFourth as Function1<Any?, Unit>, impl, 0)
                    // The dialog is conditional, so it sits in a replace group with its own key.
                    impl.startReplaceGroup(-1271822155)
                    // ContactDialog appears only while showDialog is set, and receives onFirst and
                    // onSecond as its two callbacks.
                    if (state.showDialog) {
                        ContactDialog.show(onFirst as Function0<Unit>, onSecond as Function0<Unit>, impl, 0)
                    }
                    ComposeOutlines.endLayoutGroups(impl, false, false, true, false)
                    impl.endReplaceGroup()
                }
                return Unit
            }
            // For kind 4, the preferences column scrolls vertically over the theme background.
            4 -> {
                val paddingValues = arg1 as InsetValues
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping()
                ) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val fill = Modifier.fillMaxSize()
                    val colorsLocal = ThemeColors.LocalColors
                    val impl = composer as Composer
                    val scrollModifier = ScrollModifiers.verticalScroll(
                        fill.background((impl.consume(colorsLocal) as ColorPalette).background(), Shapes.rectangle),
                        ScrollModifiers.rememberScroll(composer, 1), false, 14
                    )
                    val spacingLocal = ThemeSpacing.LocalSpacing
                    // Small spacing is used at both sides of the column. Top and bottom padding
                    // come from the scaffold insets.
                    val start = (impl.consume(spacingLocal) as Spacing).small
                    val end = (impl.consume(spacingLocal) as Spacing).small
                    val top = paddingValues.topInset()
                    val bottom = paddingValues.bottomInset()
                    impl.startReplaceGroup(-1801674915)
                    val medium = (impl.consume(spacingLocal) as Spacing).mediumLarge
                    impl.endReplaceGroup()
                    val columnModifier = scrollModifier.padding(start, top, end, bottom - (medium - (impl.consume(spacingLocal) as Spacing).mediumLarge))
                    // column content
                    impl.startReplaceGroup(-483455358)
                    val columnRule = ColumnRules.columnRule(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = LayoutNodes.constructor()
                    val materializer = Materializers.modifierMaterializer(columnModifier)
                    if (impl.applier !is NodeApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(columnRule, LayoutNodes.setMeasurePolicy(), impl)
                    RuntimeHelpers.set(locals, LayoutNodes.setLocals(), impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, materializer, UpdaterScope(impl), impl, 2058660585)
                    // A mediumLarge spacer sits before the top section, and a second one separates
                    // the secondary action section from the bottom section.
                    Spacers.spacer(
                        modifier.height((impl.consume(spacingLocal) as Spacing).mediumLarge), impl
                    )
                    // model holds the PreferencesState, and every section receives the whole
                    // state.
                    val state = model as PreferencesState
                    PreferencesSections.topSection(state, onFirst as Function0<Unit>, impl, 0)
                    // The selection section is the only one with more than one callback: onSecond
                    // as a Function0, plus onAction and onSecondary as Function1.
                    PreferencesSections.selectionSection(
                        state, onSecond as Function0<Unit>, onAction as Function1<Any?, Unit>,
                        onSecondary as Function1<Any?, Unit>, impl, 0
                    )
                    PreferencesSections.actionSection(state, onLink as Function0<Unit>, impl, 0)
                    PreferencesSections.secondaryActionSection(state, onThird as Function0<Unit>, impl, 0)
                    Spacers.spacer(
                        modifier.height((impl.consume(spacingLocal) as Spacing).mediumLarge), impl
                    )
                    // The bottom section takes onFourth as a Function1 and is the last child
                    // before the column closes.
                    PreferencesSections.bottomSection(state, onFourth as Function1<Any?, Unit>, impl, 0)
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                }
                return Unit
            }
            // Kind 5 is handled by renderCheckboxContent, which receives the same three arguments
            // unchanged.
            5 -> return renderCheckboxContent(arg1, arg2, arg3)
            else -> {
                val paddingValues = arg1 as InsetValues
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // The same skip test is used for the kind 6 body.
                if (((if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as Composer).skipping()
                ) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val fill = Modifier.fillMaxSize()
                    // For kind 6, pull-to-refresh is always enabled. The box pads both insets but
                    // draws no background, which the column supplies instead.
                    val boxModifier = RefreshModifier.refreshable(fill, model as RefreshState, true).padding(top = paddingValues.topInset(), bottom = paddingValues.bottomInset())
                    val impl = composer as Composer
                    // box container
                    impl.startReplaceGroup(733328855)
                    val boxRule = BoxRules.boxRule(Alignments.topStart, false, impl)
                    impl.startReplaceGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val factory = LayoutNodes.constructor()
                    val materializer = Materializers.modifierMaterializer(boxModifier)
                    // Saved once and reused for the nested column node.
                    val validApplier = impl.applier is NodeApplier
                    if (!validApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasureRule = LayoutNodes.setMeasurePolicy()
                    RuntimeHelpers.set(boxRule, setMeasureRule, impl)
                    val setLocals = LayoutNodes.setLocals()
                    RuntimeHelpers.set(locals, setLocals, impl)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeOutlines.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, materializer, UpdaterScope(impl), impl, 2058660585)
                    val boxScope = LayoutNodes.boxScope()
                    // The column fills the box, scrolls vertically and carries the theme
                    // background.
                    val columnModifier = ScrollModifiers.verticalScroll(
                        fill.background((impl.consume(ThemeColors.LocalColors) as ColorPalette).background(), Shapes.rectangle),
                        ScrollModifiers.rememberScroll(impl, 1), false, 14
                    )
                    // column content
                    impl.startReplaceGroup(-483455358)
                    val columnRule = ColumnRules.columnRule(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceGroup(-1323940314)
                    val columnKeyHash = impl.compoundKeyHash
                    val columnLocals = impl.currentCompositionLocalMap
                    val columnMaterializer = Materializers.modifierMaterializer(columnModifier)
                    if (!validApplier) {
                        LayoutNodes.invalidApplier()
                    }
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(columnRule, setMeasureRule, impl)
                    RuntimeHelpers.set(columnLocals, setLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                        ComposeOutlines.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    ComposeOutlines.applyModifierAndStartGroup(0, columnMaterializer, UpdaterScope(impl), impl, 2058660585)
                    // A large spacer opens the column above the header.
                    Spacers.spacer(
                        modifier.height((impl.consume(ThemeSpacing.LocalSpacing) as Spacing).large), impl
                    )
                    // onSecondary holds the DetailsState. The header receives onAction.
                    val state = onSecondary as DetailsState
                    DetailsSections.header(state, onAction as Function1<Any?, Unit>, impl, 0)
                    val onSecondChange = onSecond as Function1<Any?, Unit>
                    // The form receives the InputState stored in onFirst, along with onSecond and
                    // onLink as change callbacks.
                    DetailsSections.form(state, onFirst as InputState, onSecondChange, onLink as Function1<Any?, Unit>, impl, 0)
                    // The footer receives onThird and onFourth.
                    DetailsSections.footer(state, onThird as Function1<Any?, Unit>, onFourth as Function1<Any?, Unit>, impl, 0)
                    // Closes the scrolling column. The box remains open for the indicator.
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                    val refreshing = state.isRefreshing
                    val alignedModifier = boxScope.a(modifier, Alignments.center)
                    // The indicator is centred in the box and shows while
                    // DetailsState.isRefreshing is true.
                    RefreshIndicator.show(refreshing, model as RefreshState, alignedModifier, 0L, 0L, false, impl, 64)
                    // Closes the box. The sheets below are composed after it.
                    ComposeOutlines.endLayoutGroups(impl, false, true, false, false)
                    // onSecondary is cast again to the same DetailsState to decide which sheet to
                    // show.
                    val current = onSecondary as DetailsState
                    // As in kind 2, the status sheet wins over the licence sheet, and at most one
                    // is shown.
                    if (current.showStatusSheet) {
                        impl.startReplaceGroup(-285188562)
                        StatusSheet.show(current.status, null, null, null, impl, 0, 14)
                        impl.endReplaceGroup()
                    } else if (current.showLicenceSheet) {
                        impl.startReplaceGroup(-285185247)
                        LicenceSheet.show(current.licence, null, null, impl, 0)
                        impl.endReplaceGroup()
                    } else {
                        // An empty group keeps this position occupied when neither sheet is shown.
                        impl.startReplaceGroup(-250758742)
                        impl.endReplaceGroup()
                    }
                }
                // Kind 6 returns Unit whether the body was skipped or drawn.
                return Unit
            }
        }
    }
}
