/*
 * Holds three untyped values and a kind number, and when invoked as a three-argument function
 * renders the one screen fragment that kind selects, from small glance rows and dropdown items up
 * to full screens with refresh, lists and sheets. Each call receives a receiver scope or inset
 * values, the active Composer and a boxed changed-flags mask, and the chosen fragment casts first,
 * second and third to the state objects and callbacks it needs, so the stored values must match
 * the kind. Most fragments first test the mask and skip when the composer allows it, then emit
 * content through library composables or by opening layout groups and nodes on the composer
 * directly, which must be closed in the same nesting order. Callbacks and content lambdas built
 * inside a fragment are kept in composer slots and rebuilt only when their inputs change. The file
 * opts in to InternalComposeApi so those internal composer calls compile.
 */
@file:OptIn(InternalComposeApi::class)

package app.widget

import account.AccountFormState
import actions.ActionContentLambda
import androidx.compose.foundation.layout.FillElement
import anim.VisibilityScope
import car.ClimateState
import car.RemoteActionState
import car.SendingPhase
import car.SwitchMode
import car.SwitchState
import car.TransferStatus
import carmodel.ActionSet
import carui.CarActionsState
import clicks.ClickLambda
import consent.ConsentCountryState
import consentui.ConsentDefaults
import content.DetailLambda
import controls.ActionButtons
import controls.MenuItems
import controls.Scrolling
import controls.StatusCards
import controls.Surfaces
import country.Country
import country.CountryState
import app.screens2.Buttons
import design.CarActions
import design.DesignTheme
import design.Dividers
import design.GlanceModifiers
import design.GlanceTexts
import design.Headers
import design.ItemLists
import design.ListItems
import design.Painters
import design.Strings
import design.Texts
import events.Action
import forms.FormState
import glance.GlanceRow
import glancecolor.ColorProvider
import glancecore.ColorFilter
import glancecore.ColorFilterParams
import glancecore.EmptyGlanceModifier
import glancecore.GlanceModifier
import glancecore.ImageResource
import glancetext.GlanceTextStyle
import helpers.GroupHelpers
import history.HistoryState
import icons.Icons
import interaction.InteractionSource
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.BoxScope
import layout.ColumnLayout
import layout.ColumnScope
import layout.InsetValues
import layout.RowLayout
import lazy.LazyColumns
import lazy.ListState
import lazy.ListStates
import listing.ListContentLambda
import listitems.ChevronTrailing
import listitems.ListItem
import listitems.SwitchTrailing
import listitems.Trailing
import material.MaterialIcons
import material.SheetState
import measure.LayoutContent
import androidx.compose.ui.layout.MeasurePolicy
import menus.SelectLambda
import menutext.ItemTextLambda
import node.NodeFactory
import node.NodeSetter
import node.NodeSetters
import options.SheetActionLambda
import pager.DefaultPagerState
import pager.PagerState
import pages.PageContentLambda
import paging.PagerScreenState
import painter.Painter
import profile.ProfileDetailsState
import pullrefresh.PullRefresh
import refresh.RefreshIndicator
import refresh.RefreshState
import resources.ResourceHelpers
import routes.RouteDetailState
import rows.ItemsLambda
import rpa.RpaTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import runtime.NodeUpdates
import androidx.compose.runtime.SkippableUpdater
import scroll.ScrollPosition
import semantics.Tags
import shape.Shape
import shape.Shapes
import shapes.CornerShapes
import shapes.RoundedShape
import sheet.SheetScope
import sheets.SheetContentLambda
import support.ComposeSupport
import target.TargetType
import text.TextStyle
import theme.Colors
import app.theme2.Dimensions as Dimens
import theme.LocalColors
import theme.LocalDimens
import theme.local
import theme.LocalTypography
import app.theme2.Typography
import translations.Translations
import app.viewmodel6.AccountOverview
import app.viewmodel6.SettingsState
import uicore.Alignments
import uicore.BoxAlignment
import uicore.HorizontalAlignment
import androidx.compose.ui.Modifier
import uicore.VerticalAlignment
import unit.Dp
import vehicles.VehicleListState
import vehicles.VehicleMenuModel
import widgets.Comparisons
import widgets.DpMath
import widgets.GlanceImages
import widgets.InfoRows
import widgets.LoadingHeaders
import widgets.ModifierFlags
import widgets.Pagers
import widgets.ProfileSections
import widgets.ResourceTags
import widgets.SettingsSections
import widgets.Spacers
import widgets.TextFields
import widgets.Validators
import widgets.VehicleSheets
import kotlin.reflect.KFunction
import androidx.compose.runtime.InternalComposeApi

// Shared composable lambda body; [kind] selects which screen fragment is rendered.
class ComposeScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Secondary constructor that takes kind first and the stored values in reverse order, with
     * first and second typed as String?, and forwards them to the primary constructor in its own
     * order. It suits kinds whose fragments cast those fields to strings, such as 16 and 17; for
     * kind 1, first must be the styles object, so the primary constructor is the one to use there.
     */
    constructor(kind: Int, third: Any?, second: String?, first: String?) : this(first, second, third, kind)

    /**
     * p1 is the fragment's receiver (a glance row, column, box, sheet or visibility scope, inset
     * values or a lazy item scope), p2 the Composer and p3 the changed-flags mask boxed as a
     * Number. A receiver or stored value of the wrong type fails with ClassCastException at its
     * cast, and the when below runs exactly one fragment per call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Shared locals read once per call: the rectangle shape used for backgrounds,
        // Composer.Empty, which rememberedValue returns when a slot holds nothing yet, and the
        // Modifier companion that starts most modifier chains.
        val rectangle: Shape = Shapes.rectangle
        val empty: Any? = Composer.Empty
        val companion: Modifier = Modifier
        when (kind) {
            // Kind 0: a glance row with a single-line title from second in the first value's
            // titleStyle, then an icon chosen by the Boolean? in third.
            0 -> {
                val row = p1 as GlanceRow
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val base = EmptyGlanceModifier.instance
                // The title's modifier comes from row.weighted applied to the empty glance
                // modifier, while the icons below start from the plain empty modifier.
                val weighted: GlanceModifier = row.weighted(base)
                val titleStyle: GlanceTextStyle = (first as WidgetStyles).titleStyle
                GlanceTexts.text(second as String, weighted, titleStyle, 1, composer, 3072, 0)
                val positiveFlag = true
                // true selects the positive icon, false the negative icon, and null leads to an
                // empty group with no icon.
                val flag = third as Boolean?
                if (flag == positiveFlag) {
                    val impl = composer
                    // Each of the three outcomes opens a group with its own key, so when third
                    // changes between true, false and null the composer replaces the previous
                    // outcome's content instead of reusing its slots.
                    impl.startReplaceableGroup(1462203040)
                    val iconModifier: GlanceModifier = GlanceModifiers.fillWidth(base)
                    val image = ImageResource(2131231653)
                    val positive: ColorProvider = WidgetColors.positive
                    val params = ColorFilterParams(positive)
                    // Both icons use the same fill-width modifier and flags and differ only in
                    // drawable resource and in the tint taken from WidgetColors.
                    GlanceImages.image(image, iconModifier, 0, ColorFilter(params), impl, 32816, 8)
                    impl.endReplaceableGroup()
                } else if (flag == false) {
                    val impl = composer
                    impl.startReplaceableGroup(1462544412)
                    val iconModifier: GlanceModifier = GlanceModifiers.fillWidth(base)
                    val image = ImageResource(2131231656)
                    val negative: ColorProvider = WidgetColors.negative
                    val params = ColorFilterParams(negative)
                    GlanceImages.image(image, iconModifier, 0, ColorFilter(params), impl, 32816, 8)
                    impl.endReplaceableGroup()
                } else {
                    if (flag != null) {
                        throw ResourceHelpers.unexpectedGroup(-2031043293, composer, false)
                    }
                    val impl = composer
                    // The null case still opens and closes a group of its own, so the no-icon
                    // outcome keeps a slot with a distinct key like the two icon outcomes.
                    impl.startReplaceableGroup(-2031020340)
                    impl.endReplaceableGroup()
                }
            }
            // Kind 1: a glance row with a weighted, full-height single-line subtitle from second
            // in the first value's subtitleStyle, followed by the styles object's trailing text
            // from third. Like kind 0, it has no skip test.
            1 -> {
                val row = p1 as GlanceRow
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val styles = first as WidgetStyles
                val subtitleStyle: GlanceTextStyle = styles.subtitleStyle
                val base = EmptyGlanceModifier.instance
                val textModifier: GlanceModifier = GlanceModifiers.fillHeight(row.weighted(base))
                GlanceTexts.text(second as String, textModifier, subtitleStyle, 1, composer, 3072, 0)
                // trailingText is a member of the styles value itself; its modifier applies
                // fillHeight and then fillWidth to the empty glance modifier.
                styles.trailingText(GlanceModifiers.fillWidth(GlanceModifiers.fillHeight(base)), third as String, composer, 512)
            }
            // Kind 2: a column with a finish button in the primary button colors calling second,
            // then a correct button in the secondary colors calling third. first is a TargetType
            // whose ordinal picks the translation keys for both labels.
            2 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Skip test for one-scope fragments: the body is skipped when the mask with 0x11
                // equals 16 and the composer reports skipping. Example: flags 16 give 16 and 0x11
                // = 16, so a skipping composer jumps to the group end; flags 17 give 17, the test
                // fails and the body runs.
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer
                // Opens the column layout directly on the composer. The order is fixed:
                // replaceable group, measure policy, an inner group, key hash and locals, node
                // start, node creation or reuse, node updates, then the children through
                // startContent.
                impl.startReplaceableGroup(-483455358)
                // Top arrangement with start alignment; the policy is obtained before the node
                // exists so that it can be written to it below.
                val measurePolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
                impl.startReplaceableGroup(-1323940314)
                // The compound key hash and the current composition local map are read at this
                // point so the node records the position and locals in effect where it is emitted.
                val keyHash = impl.compoundKeyHash
                val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                val factory: NodeFactory = NodeSetters.factory
                // The content lambda is built from the layout's modifier, here the bare companion,
                // and the children are started through it below.
                val content: ComposableLambda = LayoutContent.materializerOf(companion)
                // A composer whose applier is not an Applier is reported through
                // NodeUpdates.invalidApplier before any node work starts.
                if (impl.applier !is Applier) {
                    NodeUpdates.invalidApplier()
                }
                impl.startReusableNode()
                // On first composition a new node is created from the factory; on recomposition
                // the node already at this position is used instead.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Measure policy and locals are written through NodeUpdates with their setters
                // after the node exists, on insertion and on reuse alike.
                NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs
                // from the current hash, so an unchanged position costs no write on recomposition.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // Starts the column's children; everything emitted from here to the matching
                // GroupHelpers.endGroups call becomes a child of this column.
                GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                // Full-width modifier with spacing values taken from RpaTheme.spacing: horizontal,
                // medium, horizontal and small for the finish button.
                val finishModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    RpaTheme.spacing(impl).horizontal, RpaTheme.spacing(impl).medium,
                    RpaTheme.spacing(impl).horizontal, RpaTheme.spacing(impl).small,
                )
                val target = first as TargetType
                // Ordinals 0 and 1 share the plain keys and ordinal 2 the pullout keys, so ordinal
                // 2 looks up target_reached_pullout_button_finish. Any other ordinal throws
                // NoWhenBranchMatchedException, so a new TargetType constant needs a branch here
                // and in the second key choice below.
                val finishKey = when (target.ordinal) {
                    0, 1 -> "target_reached_button_finish"
                    2 -> "target_reached_pullout_button_finish"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The translated label is fetched through the composer; second must be a () ->
                // Unit and becomes the finish button's click handler.
                ActionButtons.button(
                    finishModifier, null, Translations.get(finishKey, impl), true,
                    RpaTheme.colors(impl).buttons.primary, null, second as () -> Unit, impl, 3072, 34,
                )
                // The correct button's modifier uses the small value where the finish button used
                // medium, and large where it used small.
                val correctModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    RpaTheme.spacing(impl).horizontal, RpaTheme.spacing(impl).small,
                    RpaTheme.spacing(impl).horizontal, RpaTheme.spacing(impl).large,
                )
                // Same ordinal mapping as the finish key: 0 and 1 plain, 2 pullout, anything else
                // throws.
                val correctKey = when (target.ordinal) {
                    0, 1 -> "target_reached_button_correct"
                    2 -> "target_reached_pullout_button_correct"
                    else -> throw NoWhenBranchMatchedException()
                }
                ActionButtons.button(
                    correctModifier, null, Translations.get(correctKey, impl), true,
                    RpaTheme.colors(impl).buttons.secondary, null, third as () -> Unit, impl, 3072, 34,
                )
                // Follows the last child and pairs with the start calls of the column above; only
                // the two buttons are its children.
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            // Kind 3: one dropdown menu item per country of the CountryState in first, each with
            // an index-based test tag and a text lambda from the country. second is the
            // MutableState and third the selection callback, both captured by each item's click
            // handler.
            3 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (first as CountryState).countries.forEachIndexed { index, item ->
                    val country = item as Country
                    // The tag carries the position, so the third country is tagged
                    // country_dropdown_item_2.
                    val itemModifier = Tags.testTag(companion, "country_dropdown_item_$index")
                    val impl = composer
                    // The remembered click handler sits in a replaceable group entered once per
                    // item, so each item keeps its own slot.
                    impl.startReplaceableGroup(-1276340367)
                    val expanded = second as MutableState
                    val changedState = impl.changed(expanded)
                    val onSelect = third as (Any?) -> Unit
                    // The handler is rebuilt when the expanded state, the callback or the index
                    // changed since the last composition, or when the slot is still Empty on first
                    // composition; otherwise the stored SelectLambda is reused and MenuItems.item
                    // receives the same handler instance.
                    val changed = changedState or impl.changed(onSelect) or impl.changed(index)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        // Built with the callback, the item index, the expanded state and 0; kind
                        // 5 passes 1 in that last position with otherwise the same arguments.
                        onClick = SelectLambda(onSelect, index, expanded, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val click = onClick as () -> Unit
                    impl.endReplaceableGroup()
                    // The item text is an ItemTextLambda built from the country and 1, remembered
                    // under its own key through ComposableLambdas.rememberLambda.
                    MenuItems.item(
                        click, itemModifier, false, null, null,
                        ComposableLambdas.rememberLambda(651354122, ItemTextLambda(country, 1), impl), impl, 196608, 28,
                    )
                }
            }
            // Kind 4: a horizontally centered column with a text field and an action button. first
            // is the AccountFormState, second receives the field's value changes and third is the
            // button's click handler.
            4 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val centerHorizontally: HorizontalAlignment = Alignments.centerHorizontally
                val impl = composer
                impl.startReplaceableGroup(-483455358)
                val measurePolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                val factory: NodeFactory = NodeSetters.factory
                val content: ComposableLambda = LayoutContent.materializerOf(companion)
                if (impl.applier !is Applier) {
                    NodeUpdates.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                val dimensLocal: CompositionLocal = LocalDimens.local
                val fieldModifier = androidx.compose.foundation.layout.a_2.m(
                    companion, (impl.consume(dimensLocal) as Dimens).medium, 0.0f, 2,
                )
                // The field label is a string resource formatted with one argument, so a
                // one-element array carries form.value.
                val args = arrayOfNulls<Any>(1)
                val form = first as AccountFormState
                args[0] = form.value
                TextFields.field(
                    Strings.format(2131888790, args, impl), second as (Any?) -> Unit, fieldModifier, null, null, impl, 0, 24,
                )
                // form.canSubmit fills the same argument slot where kind 8 passes its computed
                // enabled flag, so the button follows canSubmit.
                Buttons.action(
                    0, 44, null, null,
                    ResourceHelpers.spacedString(companion, (impl.consume(dimensLocal) as Dimens).large, impl, 2131888800, impl),
                    third as () -> Unit, impl, form.canSubmit, false,
                )
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            // Kind 5: the consent country dropdown, built like kind 3 from the ConsentCountryState
            // in first, with tags prefixed consents_country_dropdown_item_, 1 as SelectLambda's
            // last argument and 2 for ItemTextLambda.
            5 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (first as ConsentCountryState).countries.forEachIndexed { index, item ->
                    val country = item as Country
                    val defaultIndex = ConsentDefaults.index
                    val itemModifier = Tags.testTag(companion, "consents_country_dropdown_item_$index")
                    val impl = composer
                    impl.startReplaceableGroup(-606057729)
                    val expanded = second as MutableState
                    val changedState = impl.changed(expanded)
                    val onSelect = third as (Any?) -> Unit
                    // Same rebuild rule as kind 3: a change in the expanded state, the callback or
                    // the index, or an Empty slot, creates a new handler.
                    val changed = changedState or impl.changed(onSelect) or impl.changed(index)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = SelectLambda(onSelect, index, expanded, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    val click = onClick as () -> Unit
                    impl.endReplaceableGroup()
                    MenuItems.item(
                        click, itemModifier, false, null, null,
                        ComposableLambdas.rememberLambda(-1836267135, ItemTextLambda(country, 2), impl), impl, 196608, 28,
                    )
                }
            }
            // Kind 6: a column with the climate card and its detail content, emitted only when the
            // ClimateState in first is not hidden; a hidden state emits nothing beyond the skip
            // test. second is the card's callback and third the details callback.
            6 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val climate = first as ClimateState
                if (!climate.hidden) {
                    val impl = composer
                    impl.startReplaceableGroup(-483455358)
                    val measurePolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val factory: NodeFactory = NodeSetters.factory
                    val content: ComposableLambda = LayoutContent.materializerOf(companion)
                    if (impl.applier !is Applier) {
                        NodeUpdates.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                    NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
                    val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    // From here to the endGroups call, the card and the detail content are the
                    // column's two children.
                    GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                    // The card receives the whole climate state and second as its callback.
                    StatusCards.card(climate, second as () -> Unit, impl, 0)
                    val onDetails = third as () -> Unit
                    // DetailLambda is built from 26, the climate state and the details callback,
                    // and created under its own key before being handed on as content.
                    val detailContent: ComposableLambda =
                        ComposableLambdas.createLambda(1688071518, DetailLambda(26, climate, onDetails), impl)
                    // climate.showDetails goes in as the first argument, alongside the detail
                    // content lambda.
                    androidx.compose.animation.a_2.e(climate.showDetails, null, null, null, null, detailContent, impl, 1572870, 30)
                    GroupHelpers.endGroups(impl, false, true, false, false)
                }
            }
            // Kind 7: a screen column whose modifier starts from the Modifier in first, holding a
            // title header, one toggle list item with a trailing element chosen by the SwitchState
            // in second, and a divider. third is the toggle callback.
            7 -> {
                val padding = p1 as InsetValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When the caller gave no change bits for the padding (mask 6 clear), the composer
                // is asked: 4 marks it changed and 2 unchanged. Example: flags 16 with unchanged
                // padding become 18, which passes the skip test below; with changed padding they
                // become 20, and 20 and 0x13 = 16, so the body runs.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (!composer.changed(padding)) 2 else 4)
                } else {
                    changedFlags
                }
                // Skipping needs the force bit clear, the unchanged-padding bit 2 and bit 16 set,
                // and a composer that reports skipping.
                if ((flags and 0x13) == 18) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                // The caller's modifier comes first, then the fill element, then the background in
                // the theme background color and rectangle shape.
                val filled = (first as Modifier).then(fill)
                val colorsLocal: CompositionLocal = LocalColors.local
                val impl = composer
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    filled, (impl.consume(colorsLocal) as Colors).background(), rectangle,
                )
                // Only the top of the insets is read; Dimens.screenPadding appears before and
                // after it in the spacing call below.
                val top = padding.top()
                val dimensLocal: CompositionLocal = LocalDimens.local
                val end = (impl.consume(dimensLocal) as Dimens).screenPadding
                val contentModifier = androidx.compose.foundation.layout.a_2.o(
                    backgroundModifier, (impl.consume(dimensLocal) as Dimens).screenPadding, top, end, 0.0f, 8,
                )
                impl.startReplaceableGroup(-483455358)
                val measurePolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                val factory: NodeFactory = NodeSetters.factory
                // The column's content is built from the whole modifier chain, so background and
                // spacing apply to the column itself.
                val content: ComposableLambda = LayoutContent.materializerOf(contentModifier)
                if (impl.applier !is Applier) {
                    NodeUpdates.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                // Header text is a string resource spaced by Dimens.large, styled with the body
                // text of the current typography.
                Headers.title(
                    ResourceHelpers.spacedString(companion, (impl.consume(dimensLocal) as Dimens).large, impl, 2131886183, impl),
                    (impl.consume(LocalTypography.local) as Typography).body(), null, null, null, impl, 0, 28,
                )
                // Title and description of the toggle item are separate string resources read on
                // each composition.
                val title = Strings.get(impl, 2131886184)
                val description = Strings.get(impl, 2131886182)
                val switchState = second as SwitchState
                // The mode's ordinal picks the trailing element: 0 a chevron, 1 and 2 a switch, 3
                // none; any other ordinal throws NoWhenBranchMatchedException.
                val trailing: Trailing? = when (switchState.mode.ordinal) {
                    0 -> ChevronTrailing()
                    1, 2 -> {
                        val on = SwitchMode.On
                        // The switch is checked only when the mode equals SwitchMode.On, and third
                        // is wrapped in SwitchTrailing as its toggle callback.
                        val checked = switchState.mode == on
                        val onToggle = third as (Any?) -> Unit
                        SwitchTrailing(onToggle, checked)
                    }
                    3 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                // Besides the title and description, the trailing element built above is the only
                // value that varies between calls.
                ListItems.toggle(title, null, description, null, trailing, false, null, null, 0.0f, null, null, null, impl, 0, 0, 4074)
                Dividers.divider(0, 1, null, impl)
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            // Kind 8: the controls for one remote action from the RemoteActionState in first,
            // shown only while no send is under way. second is the optional main button's handler,
            // and third goes with the state and the enabled flag into the expanded content.
            8 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val action = first as RemoteActionState
                val phase = action.phase
                val sendingStart = SendingPhase.SendingStart
                val status = action.status
                // starting is 1 when the phase is SendingStart or the status is Sending; stopping
                // is 1 when the phase is SendingStop or the status is Sending. A Sending status
                // therefore sets both.
                val starting = if (phase != sendingStart && status != TransferStatus.Sending) 0 else 1
                val stopping = if (phase != SendingPhase.SendingStop && status != TransferStatus.Sending) 0 else 1
                // Example: loading false, phase null and a status other than Sending give starting
                // 0 and stopping 0, so the column is emitted; phase SendingStop gives stopping 1
                // and nothing is emitted.
                if (!action.loading && starting == 0 && stopping == 0) {
                    // enabled also requires a null phase, so a phase other than the two send
                    // phases still shows the controls but disabled, as does a busy or locked
                    // action.
                    val enabled = !action.busy && phase == null && !action.locked
                    val impl = composer
                    impl.startReplaceableGroup(-483455358)
                    val measurePolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val factory: NodeFactory = NodeSetters.factory
                    val content: ComposableLambda = LayoutContent.materializerOf(companion)
                    if (impl.applier !is Applier) {
                        NodeUpdates.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                    NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
                    val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                    // The optional button has its own group, so showing or hiding it does not
                    // shift the slots of the expanded content that follows.
                    impl.startReplaceGroup(-850183528)
                    // The button appears only when the action is not disabled and showAction is
                    // set; actionLabel is a string resource used for both the text and the
                    // resource tag.
                    if (!action.disabled && action.showAction) {
                        val label = action.actionLabel
                        val text = Strings.get(impl, label)
                        Buttons.action(0, 40, ResourceTags.tagWithId(companion, label), null, text, second as () -> Unit, impl, enabled, false)
                    }
                    impl.endReplaceableGroup()
                    val onAction = third as () -> Unit
                    val actionContent: ComposableLambda =
                        ComposableLambdas.createLambda(-1201641009, ActionContentLambda(5, action, onAction, enabled), impl)
                    androidx.compose.animation.a_2.e(action.expanded, null, null, null, null, actionContent, impl, 1572870, 30)
                    GroupHelpers.endGroups(impl, false, true, false, false)
                }
            }
            // Kind 9: either a pager over the page lambdas in third, or, when the PagerScreenState
            // in first is not paged, only the first page inside a centered box. second is the
            // pager state used by the paged branch.
            9 -> {
                val padding = p1 as InsetValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Same padding change rule as kind 7: 4 when the composer reports the padding
                // changed, 2 when not, and the caller's bits kept if it supplied any.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(padding)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flags and 0x13) == 18) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val paged = (first as PagerScreenState).paged
                // Each element is used as a (Composer, Int) -> Unit; the box branch calls only the
                // first one, and an empty list makes first() throw NoSuchElementException there.
                val pages = third as List<*>
                if (paged) {
                    val impl = composer
                    // The paged and box branches open groups with different keys, so switching
                    // paged replaces one layout with the other.
                    impl.startReplaceableGroup(-553131791)
                    val screenModifier = androidx.compose.foundation.a_2.b(
                        companion, (impl.consume(LocalColors.local) as Colors).background(), rectangle,
                    ).then(androidx.compose.foundation.layout.d_2.c)
                    val top = padding.top()
                    val bottom = padding.bottom()
                    // The Dimens read is wrapped in a group with the same key in both branches.
                    impl.startReplaceableGroup(-1801674915)
                    val large = (impl.consume(LocalDimens.local) as Dimens).large
                    impl.endReplaceableGroup()
                    // The bottom value is the inset bottom minus Dimens.large: a bottom inset of
                    // 48 with large 16 gives 32; the top inset is passed unchanged.
                    val contentModifier = androidx.compose.foundation.layout.a_2.o(screenModifier, 0.0f, top, 0.0f, bottom - large, 5)
                    val pageContent: ComposableLambda =
                        ComposableLambdas.rememberLambda(718101917, PageContentLambda(4, pages), impl)
                    Pagers.pager(
                        (second as PagerState) as DefaultPagerState, contentModifier, null, null, 0, 0.0f, null, null,
                        false, false, null, null, pageContent, impl, 0, 384, 4092,
                    )
                    impl.endReplaceableGroup()
                } else {
                    val impl = composer
                    impl.startReplaceableGroup(-552613781)
                    val screenModifier = androidx.compose.foundation.a_2.b(
                        companion, (impl.consume(LocalColors.local) as Colors).background(), rectangle,
                    ).then(androidx.compose.foundation.layout.d_2.c)
                    val top = padding.top()
                    val bottom = padding.bottom()
                    impl.startReplaceableGroup(-1801674915)
                    val large = (impl.consume(LocalDimens.local) as Dimens).large
                    impl.endReplaceableGroup()
                    val contentModifier = androidx.compose.foundation.layout.a_2.o(screenModifier, 0.0f, top, 0.0f, bottom - large, 5)
                    val center: BoxAlignment = Alignments.center
                    impl.startReplaceableGroup(733328855)
                    // The box branch uses center alignment, with the same node-emission steps as
                    // the columns.
                    val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(center, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val factory: NodeFactory = NodeSetters.factory
                    val content: ComposableLambda = LayoutContent.materializerOf(contentModifier)
                    if (impl.applier !is Applier) {
                        NodeUpdates.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                    NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
                    val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                    (pages.first() as (Composer, Int) -> Unit).invoke(impl, 0)
                    impl.endReplaceableGroup()
                    impl.endNode()
                    ComposeSupport.endGroups(impl, false, false, false)
                }
            }
            // Kind 10: the vehicle list screen, a box holding a lazy column of vehicles and a
            // refresh indicator. first is the RefreshState used by both the refresh modifier and
            // the indicator, second the VehicleListState, third the event callback given to the
            // list content.
            10 -> {
                val padding = p1 as InsetValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(padding)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flags and 0x13) == 18) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                val colorsLocal: CompositionLocal = LocalColors.local
                val impl = composer
                // The fill element starts this chain, and the same fill is reused later as the
                // start of the list's modifier.
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    fill, (impl.consume(colorsLocal) as Colors).background(), rectangle,
                )
                val vehicles = second as VehicleListState
                // Refresh is enabled only while the vehicle list is not loading.
                val refreshEnabled = !vehicles.loading
                val refreshModifier = PullRefresh.modifier(backgroundModifier, first as RefreshState, refreshEnabled)
                val top = padding.top()
                val minimum = 0f
                // Top and bottom values are held at 0 or more: a bottom inset of 8 with large 16
                // gives 8 - 16 = -8, which becomes 0, while a top inset of 24 stays 24.
                val topPadding = DpMath.atLeast(top, minimum)
                val bottom = padding.bottom()
                impl.startReplaceableGroup(-1801674915)
                val dimensLocal: CompositionLocal = LocalDimens.local
                val large = (impl.consume(dimensLocal) as Dimens).large
                impl.endReplaceableGroup()
                val contentModifier = androidx.compose.foundation.layout.a_2.o(
                    refreshModifier, 0.0f, topPadding, 0.0f, DpMath.atLeast(bottom - large, minimum), 5,
                )
                impl.startReplaceableGroup(733328855)
                val measurePolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.compoundKeyHash
                val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                val factory: NodeFactory = NodeSetters.factory
                val content: ComposableLambda = LayoutContent.materializerOf(contentModifier)
                if (impl.applier !is Applier) {
                    NodeUpdates.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
                NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The list state comes from ListStates.remember in this box's slots, so scroll
                // position is held across recompositions of the box.
                val listState: ListState = ListStates.remember(0, impl, 3)
                val listModifier = androidx.compose.foundation.layout.a_2.m(
                    fill, (impl.consume(dimensLocal) as Dimens).listPadding, 0.0f, 2,
                )
                impl.startReplaceGroup(-1851893674)
                // changedInstance compares identity, so the content is rebuilt when a different
                // VehicleListState object arrives, even an equal one, or when the callback
                // changed; otherwise the stored ListContentLambda is reused.
                val changedVehicles = impl.changedInstance(vehicles)
                val onEvent = third as (Any?) -> Unit
                val changed = changedVehicles or impl.changed(onEvent)
                var listContent = impl.rememberedValue()
                if (changed || listContent === empty) {
                    // ListContentLambda is built from 3, the vehicle state and the event callback.
                    listContent = ListContentLambda(3, vehicles, onEvent)
                    impl.updateRememberedValue(listContent)
                }
                val items = listContent as (Any?) -> Unit
                impl.endReplaceableGroup()
                LazyColumns.column(listModifier, listState, null, false, null, null, null, false, items, impl, 0, 252)
                // The indicator comes after the list in the box's child order, with its modifier
                // derived from the box scope and Alignments.topCenter; it reads
                // vehicles.refreshing and the same RefreshState as the refresh modifier.
                val indicatorModifier = boxScope.a(companion, Alignments.topCenter)
                RefreshIndicator.indicator(vehicles.refreshing, first as RefreshState, indicatorModifier, 0L, 0L, false, impl, 64)
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            // Kind 11: the vehicle options sheet. first is a VehicleMenuModel whose rename and
            // delete functions become the sheet's callbacks, second the SheetState and third a
            // function object passed to the sheet as its Action.
            11 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val impl = composer
                impl.startReplaceGroup(913461956)
                val renameModel = first as VehicleMenuModel
                val changedRename = impl.changedInstance(renameModel)
                // A bound function reference is stored in the slot and replaced only when the
                // model instance changes or the slot is Empty, so the sheet gets the same
                // reference object across recompositions.
                var renameRef = impl.rememberedValue()
                if (changedRename || renameRef === empty) {
                    renameRef = renameModel::onVehicleRename
                    impl.updateRememberedValue(renameRef)
                }
                val renameFunction = renameRef as KFunction<*>
                impl.endReplaceableGroup()
                // The cast to () -> Unit succeeds only for a reference that takes no arguments
                // beyond its bound receiver.
                val onRename = renameFunction as () -> Unit
                // Second slot group with the same rule, for the delete function.
                impl.startReplaceGroup(913463364)
                val deleteModel = first as VehicleMenuModel
                val changedDelete = impl.changedInstance(deleteModel)
                var deleteRef = impl.rememberedValue()
                if (changedDelete || deleteRef === empty) {
                    deleteRef = deleteModel::onVehicleDelete
                    impl.updateRememberedValue(deleteRef)
                }
                val deleteFunction = deleteRef as KFunction<*>
                impl.endReplaceableGroup()
                val onDelete = deleteFunction as () -> Unit
                val sheetState = second as SheetState
                // third is cast through Function<*> to Action, so it must be a function object
                // that also implements Action.
                VehicleSheets.sheet(512, (third as Function<*>) as Action, sheetState, onRename, onDelete, impl)
            }
            // Kinds 12, 13 and 15 to 22 hand the three arguments to private methods, kind 14 stays
            // inline, and any other value, negatives and values above 22 included, goes to
            // renderItemList.
            12 -> renderLazyItem(p1, p2, p3)
            13 -> renderRouteDetail(p1, p2, p3)
            // Kind 14: one action button whose label and resource tag use the same string
            // resource. first is the FormState, second the Modifier the tag is added to, third the
            // click handler.
            14 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val text = Strings.get(composer, 2131886802)
                val form = first as FormState
                // Enabled only when the form is complete and Validators.isValid accepts its input;
                // a complete form whose input the validator rejects still shows the button
                // disabled.
                val enabled = form.complete && Validators.isValid(form.input)
                Buttons.action(
                    0, 40, ResourceTags.tagWithResource(second as Modifier, 2131886802), null, text,
                    third as () -> Unit, composer, enabled, false,
                )
            }
            15 -> renderTariffContent(p1, p2, p3)
            16 -> renderTariffHeader(p1, p2, p3)
            17 -> renderLabelItem(p1, p2, p3)
            18 -> renderFormField(p1, p2, p3)
            19 -> renderBottomSheetOptions(p1, p2, p3)
            20 -> renderInputField(p1, p2, p3)
            21 -> renderSheetTransition(p1, p2, p3)
            22 -> renderVisibleContent(p1, p2, p3)
            else -> renderItemList(p1, p2, p3)
        }
    }

    /**
     * History list screen: a background-filled lazy column spaced from the insets, whose items
     * come from ItemsLambda over the HistoryState in first with second and third as callbacks. The
     * padding's change bits are computed as in the other inset fragments and then forwarded to
     * LazyColumns.column.
     */
    private fun renderItemList(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as InsetValues
        val composer = p2 as Composer
        var changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (composer.changed(padding)) 4 else 2
        }
        if ((changedFlags and 0x13) == 18) {
            val impl = composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fill: FillElement = androidx.compose.foundation.layout.d_2.c
        val colorsLocal: CompositionLocal = LocalColors.local
        val impl = composer
        val backgroundModifier = androidx.compose.foundation.a_2.b(
            fill, (impl.consume(colorsLocal) as Colors).background(), Shapes.rectangle,
        )
        val top = padding.top()
        val dimensLocal: CompositionLocal = LocalDimens.local
        // The top value adds Dimens.large to the inset: a top inset of 24 with large 16 gives 40.
        val topPadding = top + (impl.consume(dimensLocal) as Dimens).large
        val bottom = padding.bottom()
        impl.startReplaceableGroup(-1801674915)
        val large = (impl.consume(dimensLocal) as Dimens).large
        impl.endReplaceableGroup()
        // The bottom value is the inset bottom minus large, floored at zero through
        // Comparisons.max on Dp values: a bottom inset of 10 gives max(-6, 0) = 0.
        val contentModifier = androidx.compose.foundation.layout.a_2.o(
            backgroundModifier, 0.0f, topPadding, 0.0f,
            (Comparisons.max(Dp(bottom - large), Dp(0f)) as Dp).value, 5,
        )
        impl.startReplaceGroup(2093891692)
        val history = first as HistoryState
        val changedHistory = impl.changedInstance(history)
        val onSelect = second as (Any?) -> Unit
        val changedSelect = changedHistory or impl.changed(onSelect)
        val onEvent = third as (Any?) -> Unit
        // Items are rebuilt when a different history object arrives (identity check) or either
        // callback changed, or on an Empty slot; ItemsLambda also receives 28.
        val changed = changedSelect or impl.changed(onEvent)
        var listContent = impl.rememberedValue()
        val empty: Any? = Composer.Empty
        if (changed || listContent === empty) {
            listContent = ItemsLambda(history, onSelect, onEvent, 28)
            impl.updateRememberedValue(listContent)
        }
        val items = listContent as (Any?) -> Unit
        impl.endReplaceableGroup()
        // The padding's change bits (mask 0xE) move left by 6 into 0x380, the slot for the third
        // argument, where padding is passed: flags 18 become 1152, and 1152 and 0x380 = 128
        // carries the unchanged bit along.
        LazyColumns.column(contentModifier, null, padding, false, null, null, null, false, items, impl, (changedFlags shl 6) and 0x380, 250)
    }

    /**
     * Lazy list item for the vehicle list: an empty list shows one primary button calling second;
     * otherwise, unless actions are hidden, an add button calling third whose style depends on
     * canAddVehicle. Each of the three outcomes has its own group key.
     */
    private fun renderLazyItem(p1: Any?, p2: Any?, p3: Any?) {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        // The skip test and composer.skipping are combined here; when both hold, nothing else
        // runs.
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vehicles = first as VehicleListState
            val isEmpty = vehicles.isEmpty
            val companion = Modifier
            if (isEmpty) {
                val impl = composer
                impl.startReplaceGroup(245908940)
                val label = Strings.get(impl, 2131886797)
                // The button's modifier starts with a spacing call using Dimens.large and then
                // carries a resource tag made from the label's own string resource.
                val buttonModifier = ResourceTags.tagWithResource(
                    androidx.compose.foundation.layout.a_2.o(
                        companion, 0.0f, (impl.consume(LocalDimens.local) as Dimens).large, 0.0f, 0.0f, 13,
                    ),
                    2131886797,
                )
                Buttons.primary(label, second as () -> Unit, buttonModifier, false, null, impl, 0, 24)
                impl.endReplaceableGroup()
            } else if (!vehicles.actionsHidden) {
                val impl = composer
                impl.startReplaceGroup(246291108)
                // Both add buttons share the label resource, the tag, the icon and third as their
                // handler; canAddVehicle returning true picks the secondary style, false the
                // primary.
                if (vehicles.canAddVehicle()) {
                    impl.startReplaceGroup(246316032)
                    val label = Strings.get(impl, 2131886728)
                    val buttonModifier = ResourceTags.tagWithResource(
                        androidx.compose.foundation.layout.a_2.o(
                            companion, 0.0f, (impl.consume(LocalDimens.local) as Dimens).large, 0.0f, 0.0f, 13,
                        ),
                        2131886728,
                    )
                    val icon: Int? = 2131231756
                    Buttons.secondary(label, third as () -> Unit, buttonModifier, false, icon, impl, 0, 8)
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceGroup(246767454)
                    val label = Strings.get(impl, 2131886728)
                    val buttonModifier = ResourceTags.tagWithResource(
                        androidx.compose.foundation.layout.a_2.o(
                            companion, 0.0f, (impl.consume(LocalDimens.local) as Dimens).large, 0.0f, 0.0f, 13,
                        ),
                        2131886728,
                    )
                    val icon: Int? = 2131231756
                    Buttons.primary(label, third as () -> Unit, buttonModifier, false, icon, impl, 0, 8)
                    impl.endReplaceableGroup()
                }
                impl.endReplaceableGroup()
            } else {
                val impl = composer
                // With actions hidden, an empty group with its own key keeps a slot for that
                // outcome.
                impl.startReplaceGroup(247210785)
                impl.endReplaceableGroup()
            }
        }
    }

    /**
     * Route detail panel: a full-width column on the surface color holding a divider, an optional
     * warning row and a row of buttons. first is the RouteDetailState, second sends the route and
     * third edits it; the applier check result, the node factory and the three setters are read
     * once and reused for the nested rows.
     */
    private fun renderRouteDetail(p1: Any?, p2: Any?, p3: Any?) {
        val visibilityScope = p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val companion = Modifier
        val background = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f), DesignTheme.colors(composer).surface(), Shapes.rectangle,
        )
        val impl = composer
        impl.startReplaceableGroup(-483455358)
        val columnPolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
        impl.startReplaceableGroup(-1323940314)
        val keyHash = impl.compoundKeyHash
        val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
        val factory: NodeFactory = NodeSetters.factory
        val columnContent: ComposableLambda = LayoutContent.materializerOf(background)
        val validApplier = impl.applier is Applier
        if (!validApplier) {
            NodeUpdates.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
        NodeUpdates.update(columnPolicy, setMeasurePolicy, impl)
        val setLocalMap: NodeSetter = NodeSetters.setLocalMap
        NodeUpdates.update(localMap, setLocalMap, impl)
        val setKeyHash: NodeSetter = NodeSetters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.startContent(0, columnContent, SkippableUpdater(impl), impl, 2058660585)
        Dividers.divider(0, 1, null, impl)
        val route = first as RouteDetailState
        val warning = route.warning
        // The warning row has its own group, so its appearing or disappearing does not move the
        // slots of the buttons row that follows.
        impl.startReplaceGroup(-184370905)
        // A null warning leaves the group empty; a non-null one adds a row with the warning icon
        // and text.
        if (warning != null) {
            val centerVertically: VerticalAlignment = Alignments.centerVertically
            val medium = DesignTheme.spacing(impl).medium
            val warningModifier = androidx.compose.foundation.layout.a_2.n(
                companion, DesignTheme.spacing(impl).medium, medium, DesignTheme.spacing(impl).medium, DesignTheme.spacing(impl).small,
            )
            impl.startReplaceableGroup(693286680)
            // The row centers its children vertically, so the icon and the caption line up.
            val rowPolicy: MeasurePolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, impl)
            impl.startReplaceableGroup(-1323940314)
            val rowKeyHash = impl.compoundKeyHash
            val rowLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val rowContent: ComposableLambda = LayoutContent.materializerOf(warningModifier)
            if (!validApplier) {
                NodeUpdates.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdates.update(rowPolicy, setMeasurePolicy, impl)
            NodeUpdates.update(rowLocalMap, setLocalMap, impl)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                GroupHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, rowContent, SkippableUpdater(impl), impl, 2058660585)
            Icons.icon(Painters.painterResource(impl, 2131231478), null, null, DesignTheme.colors(impl).warning(), impl, 48, 4)
            val captionStyle: TextStyle = DesignTheme.typography(impl).caption()
            // The warning string is shown in the caption style and warning color with the tag
            // route_detail_send_to_car_warning.
            Texts.text(
                0, 0, 0, 0, 65520, DesignTheme.colors(impl).warning(), 0L, 0L, 0L,
                Tags.testTag(
                    androidx.compose.foundation.layout.a_2.o(companion, DesignTheme.spacing(impl).xSmall, 0.0f, 0.0f, 0.0f, 14),
                    "route_detail_send_to_car_warning",
                ),
                captionStyle, warning, null, null, null, null, impl, null, null, false,
            )
            // Pairs with the warning row's start calls; the icon and the text are its only
            // children.
            GroupHelpers.endGroups(impl, false, true, false, false)
        }
        impl.endReplaceableGroup()
        val buttonsModifier = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.d_2.d(companion, 1.0f), DesignTheme.spacing(impl).medium,
        )
        impl.startReplaceableGroup(693286680)
        // The buttons row uses top alignment with start arrangement, built with the same emission
        // steps.
        val buttonsPolicy: MeasurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, impl)
        impl.startReplaceableGroup(-1323940314)
        val buttonsKeyHash = impl.compoundKeyHash
        val buttonsLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
        val buttonsContent: ComposableLambda = LayoutContent.materializerOf(buttonsModifier)
        if (!validApplier) {
            NodeUpdates.invalidApplier()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdates.update(buttonsPolicy, setMeasurePolicy, impl)
        NodeUpdates.update(buttonsLocalMap, setLocalMap, impl)
        if (impl.inserting || impl.rememberedValue() != buttonsKeyHash) {
            GroupHelpers.updateKeyHash(buttonsKeyHash, impl, buttonsKeyHash, setKeyHash)
        }
        GroupHelpers.startContent(0, buttonsContent, SkippableUpdater(impl), impl, 2058660585)
        impl.startReplaceGroup(1346791680)
        // The send button appears only when canSend is true, in its own group; route.sending goes
        // into the fourth argument, which the edit button below leaves false.
        if (route.canSend) {
            val sendLabel = Strings.get(impl, 2131887430)
            val sendModifier = Tags.testTag(companion, "route_detail_button_send_route")
            Buttons.secondary(sendLabel, second as () -> Unit, sendModifier, route.sending, null, impl, 384, 16)
        }
        impl.endReplaceableGroup()
        val editLabel = Strings.get(impl, 2131887434)
        val editModifier = Tags.testTag(
            androidx.compose.foundation.layout.a_2.o(companion, DesignTheme.spacing(impl).medium, 0.0f, 0.0f, 0.0f, 14),
            "route_detail_button_edit_route",
        )
        // The edit button is emitted whenever the panel runs, with its handler from third and a
        // test tag on a modifier that starts with the medium spacing.
        Buttons.tertiary(editLabel, third as () -> Unit, editModifier, false, null, impl, 0, 24)
        // The first call pairs with the buttons row and the second with the column opened at the
        // top of the method.
        GroupHelpers.endGroups(impl, false, true, false, false)
        GroupHelpers.endGroups(impl, false, true, false, false)
    }

    /**
     * Profile details screen: a refresh-enabled box around a scrolling column with a loading
     * header, label and value rows for whichever profile fields are present and a footer note,
     * followed by a refresh indicator in the box. first is the RefreshState, second the
     * ProfileDetailsState and third the ScrollPosition.
     */
    private fun renderTariffContent(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as InsetValues
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        val flags = if ((changedFlags and 6) == 0) {
            changedFlags or (if (composer.changed(padding)) 4 else 2)
        } else {
            changedFlags
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val fill: FillElement = androidx.compose.foundation.layout.d_2.c
            val details = second as ProfileDetailsState
            val refreshEnabled = !details.loading
            // Refresh is disabled while the details are loading.
            val refreshModifier = PullRefresh.modifier(fill, first as RefreshState, refreshEnabled)
            val impl = composer
            impl.startReplaceableGroup(733328855)
            val boxPolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val factory: NodeFactory = NodeSetters.factory
            val boxContent: ComposableLambda = LayoutContent.materializerOf(refreshModifier)
            val validApplier = impl.applier is Applier
            if (!validApplier) {
                NodeUpdates.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
            NodeUpdates.update(boxPolicy, setMeasurePolicy, impl)
            val setLocalMap: NodeSetter = NodeSetters.setLocalMap
            NodeUpdates.update(localMap, setLocalMap, impl)
            val setKeyHash: NodeSetter = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, boxContent, SkippableUpdater(impl), impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The scrolling modifier wraps the fill, the background and the inset top and bottom,
            // using the ScrollPosition from third.
            val scrollModifier = Scrolling.scroll(
                androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.a_2.b(fill, (impl.consume(LocalColors.local) as Colors).background(), Shapes.rectangle),
                    0.0f, padding.top(), 0.0f, padding.bottom(), 5,
                ),
                third as ScrollPosition, false, 14,
            )
            impl.startReplaceableGroup(-483455358)
            val columnPolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val columnContent: ComposableLambda = LayoutContent.materializerOf(scrollModifier)
            if (!validApplier) {
                NodeUpdates.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdates.update(columnPolicy, setMeasurePolicy, impl)
            NodeUpdates.update(columnLocalMap, setLocalMap, impl)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                GroupHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, columnContent, SkippableUpdater(impl), impl, 2058660585)
            // The header is given the details header and the loading flag.
            LoadingHeaders.header(details.header, details.loading, null, null, impl, 0, 12)
            Spacers.spacer(
                androidx.compose.foundation.layout.d_2.e(companion, (impl.consume(LocalDimens.local) as Dimens).large), impl,
            )
            // Two outer groups open here: the inner one is closed once the rows are built and the
            // outer one after they are emitted.
            impl.startReplaceGroup(-329594643)
            impl.startReplaceGroup(1981128216)
            impl.startReplaceGroup(416840641)
            // Each field gets its own group and becomes a ListItem with a string resource label
            // only when it is non-null.
            val nameItem = if (details.name == null) null
            else ListItem(Strings.get(impl, 2131890107), details.name, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            impl.startReplaceGroup(416847078)
            val numberItem = if (details.number == null) null
            else ListItem(Strings.get(impl, 2131890135), details.number, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            impl.startReplaceGroup(416853808)
            val postcodeItem = if (details.postcode == null) null
            else ListItem(Strings.get(impl, 2131890126), details.postcode, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            impl.startReplaceGroup(416860848)
            val cityItem = if (details.city == null) null
            else ListItem(Strings.get(impl, 2131890129), details.city, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            impl.startReplaceGroup(416867648)
            val streetItem = if (details.street == null) null
            else ListItem(Strings.get(impl, 2131890125), details.street, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            impl.startReplaceGroup(416874258)
            val countryItem = if (details.country == null) null
            else ListItem(Strings.get(impl, 2131890105), details.country, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            impl.startReplaceGroup(416881392)
            val emailItem = if (details.email == null) null
            else ListItem(Strings.get(impl, 2131890130), details.email, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            impl.startReplaceGroup(416888295)
            val phoneItem = if (details.phone == null) null
            else ListItem(Strings.get(impl, 2131890139), details.phone, null, null, false, null, null, null, null, 1020)
            impl.endReplaceableGroup()
            // listOfNotNull drops missing fields and keeps the order name, number, postcode, city,
            // street, country, email, phone, birth date; with only name and email set, the list
            // holds 2 items.
            val items = listOfNotNull(
                nameItem, numberItem, postcodeItem, cityItem, streetItem, countryItem, emailItem, phoneItem,
                if (details.birthDate == null) null
                else ListItem(Strings.get(impl, 2131890138), details.birthDate, null, null, false, null, null, null, null, 1020),
            )
            impl.endReplaceableGroup()
            items.forEachIndexed { index, item ->
                impl.startReplaceGroup(-329593284)
                // A divider precedes every row but the first, so 2 rows get 1 divider and an empty
                // list gets none.
                if (index != 0) {
                    Dividers.divider(
                        0, 0,
                        androidx.compose.foundation.layout.a_2.m(companion, (impl.consume(LocalDimens.local) as Dimens).listPadding, 0.0f, 2),
                        impl,
                    )
                }
                impl.endReplaceableGroup()
                // Each row is a full-width detail item using Dimens.listPadding.
                ListItems.detail(
                    item, androidx.compose.foundation.layout.d_2.d(companion, 1.0f),
                    (impl.consume(LocalDimens.local) as Dimens).listPadding, impl, 48, 0,
                )
            }
            impl.endReplaceableGroup()
            val footerBase = androidx.compose.foundation.layout.d_2.d(companion, 1.0f)
            val large = DesignTheme.spacing(impl).large
            // The footer's spaced modifier is passed through ModifierFlags.dimmed together with
            // details.loading.
            val footerModifier = ModifierFlags.dimmed(
                androidx.compose.foundation.layout.a_2.n(
                    footerBase, DesignTheme.spacing(impl).medium, large, DesignTheme.spacing(impl).medium, DesignTheme.spacing(impl).large,
                ),
                details.loading,
            )
            impl.startReplaceableGroup(693286680)
            val footerPolicy: MeasurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, impl)
            impl.startReplaceableGroup(-1323940314)
            val footerKeyHash = impl.compoundKeyHash
            val footerLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val footerFactory: NodeFactory = NodeSetters.factory
            val footerContent: ComposableLambda = LayoutContent.materializerOf(footerModifier)
            if (!validApplier) {
                NodeUpdates.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(footerFactory)
            } else {
                impl.useNode()
            }
            NodeUpdates.update(footerPolicy, NodeSetters.setMeasurePolicy, impl)
            NodeUpdates.update(footerLocalMap, NodeSetters.setLocalMap, impl)
            val footerSetKeyHash: NodeSetter = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != footerKeyHash) {
                GroupHelpers.updateKeyHash(footerKeyHash, impl, footerKeyHash, footerSetKeyHash)
            }
            GroupHelpers.startContent(0, footerContent, SkippableUpdater(impl), impl, 2058660585)
            val infoIcon: Painter = Painters.painterResource(impl, 2131231478)
            val tint = DesignTheme.colors(impl).iconMuted()
            MaterialIcons.icon(infoIcon, null, androidx.compose.foundation.layout.d_2.m(companion, 20f), tint, impl, 432, 0)
            Spacers.spacer(androidx.compose.foundation.layout.d_2.q(companion, DesignTheme.spacing(impl).small), impl)
            val noteModifier = androidx.compose.foundation.layout.d_2.v(companion, null, 3)
            val note = Strings.get(impl, 2131890106)
            val noteStyle: TextStyle = DesignTheme.typography(impl).caption()
            // The note is a string resource in the caption style and muted text color.
            Texts.text(
                2, 0, 384, 384, 61424, DesignTheme.colors(impl).textMuted(), 0L, 0L, 0L, noteModifier, noteStyle, note,
                null, null, null, null, impl, null, null, false,
            )
            // These two calls pair with the footer row and the scrolling column, so the indicator
            // after them is a child of the outer box.
            GroupHelpers.endGroups(impl, false, true, false, false)
            GroupHelpers.endGroups(impl, false, true, false, false)
            val indicatorModifier = boxScope.a(companion, Alignments.topCenter)
            // The indicator reads details.refreshing and the same RefreshState as the refresh
            // modifier on the box.
            RefreshIndicator.indicator(details.refreshing, first as RefreshState, indicatorModifier, 0L, 0L, false, impl, 64)
            // Pairs with the box opened at the start of the method.
            GroupHelpers.endGroups(impl, false, true, false, false)
        }
    }

    /**
     * Lazy item with one primary button labelled with first and calling third.
     */
    private fun renderTariffHeader(p1: Any?, p2: Any?, p3: Any?) {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val horizontal = 16f
            val headerModifier = Tags.testTag(
                androidx.compose.foundation.layout.a_2.o(companion, horizontal, 40f, horizontal, 0.0f, 8),
                (second as String?) + "tariff_details_international_tariffs",
            )
            Buttons.primary(first as String?, third as () -> Unit, headerModifier, false, null, composer, 0, 24)
        }
    }

    /**
     * Lazy item that hands three nullable strings to InfoRows.row: second, then first, then third
     * as value.
     */
    private fun renderLabelItem(p1: Any?, p2: Any?, p3: Any?) {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = third as String?
            InfoRows.row(second as String?, first as String?, 0.0f, value, composer, 0, 4)
        }
    }

    /**
     * Account overview screen: a scrolling column inside the insets with the profile header, a
     * spacer of Dimens.large and the profile body. first is the AccountOverview shared by both
     * sections, second the header callback and third the body's callback.
     */
    private fun renderFormField(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as InsetValues
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        val flags = if ((changedFlags and 6) == 0) {
            changedFlags or (if (composer.changed(padding)) 4 else 2)
        } else {
            changedFlags
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // The insets go on the companion first, ahead of the list padding, large spacing, fill
            // and scroll in the chain.
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(companion, padding)
            val dimensLocal: CompositionLocal = LocalDimens.local
            val impl = composer
            // The scroll state comes from Scrolling.rememberState on this composer.
            val contentModifier = Scrolling.scroll(
                androidx.compose.foundation.layout.a_2.l(
                    paddedModifier, (impl.consume(dimensLocal) as Dimens).listPadding, (impl.consume(dimensLocal) as Dimens).large,
                ).then(androidx.compose.foundation.layout.d_2.c),
                Scrolling.rememberState(composer, 1), false, 14,
            )
            impl.startReplaceableGroup(-483455358)
            val measurePolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
            impl.startReplaceableGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val factory: NodeFactory = NodeSetters.factory
            val content: ComposableLambda = LayoutContent.materializerOf(contentModifier)
            if (impl.applier !is Applier) {
                NodeUpdates.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdates.update(measurePolicy, NodeSetters.setMeasurePolicy, impl)
            NodeUpdates.update(localMap, NodeSetters.setLocalMap, impl)
            val setKeyHash: NodeSetter = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
            val overview = first as AccountOverview
            ProfileSections.header(overview, second as () -> Unit, impl, 0)
            Spacers.spacer(androidx.compose.foundation.layout.d_2.e(companion, (impl.consume(dimensLocal) as Dimens).large), impl)
            ProfileSections.body(overview, third as (Any?) -> Unit, impl, 0)
            GroupHelpers.endGroups(impl, false, true, false, false)
        }
    }

    /**
     * Bottom sheet with two options, each a ListItem with a click handler made by
     * SheetActionLambda from the Action in first, the sheet scope and its own callback, second for
     * the first option and third for the second. The two items are built together in one group on
     * every run and shown by ItemLists.list.
     */
    private fun renderBottomSheetOptions(p1: Any?, p2: Any?, p3: Any?) {
        val sheetScope = p1 as SheetScope
        val composer = p2 as Composer
        var changedFlags = (p3 as Number).toInt()
        // With no change bits for the scope from the caller, they are filled in: with bit 8 clear
        // the scope is compared with changed, otherwise with changedInstance, and the result sets
        // 4 or 2.
        if ((changedFlags and 6) == 0) {
            val changedScope = if ((changedFlags and 8) == 0) {
                composer.changed(sheetScope)
            } else {
                composer.changedInstance(sheetScope)
            }
            changedFlags = changedFlags or if (changedScope) 4 else 2
        }
        if ((changedFlags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val impl = composer
            impl.startReplaceableGroup(-1646332845)
            val options = buildList {
                val firstLabel = Strings.get(impl, 2131886789)
                impl.startReplaceableGroup(-1647520374)
                val handler = first as Function<*>
                val changedHandler = impl.changedInstance(handler)
                // scopeBits keeps the scope's change bits, where 4 means changed. Example:
                // incoming flags 0 with an unchanged scope become 2, scopeBits is 2 and bit 8 is
                // clear, so only a change of the handler or of that option's callback forces a
                // rebuild.
                val scopeBits = changedFlags and 0xe
                val changedFirst = changedHandler or
                    (scopeBits == 4 || (changedFlags and 8) != 0 && impl.changedInstance(sheetScope))
                val onFirst = second as () -> Unit
                val changedFirstAction = changedFirst or impl.changed(onFirst)
                var firstAction = impl.rememberedValue()
                val empty: Any? = Composer.Empty
                // Rebuilt on any of those changes or when the slot is Empty; 0 marks the first
                // option's SheetActionLambda, 1 the second's.
                if (changedFirstAction || firstAction === empty) {
                    firstAction = SheetActionLambda(handler as Action, sheetScope, onFirst, 0)
                    impl.updateRememberedValue(firstAction)
                }
                val firstClick = firstAction as () -> Unit
                impl.endReplaceableGroup()
                // The handler sits in the ninth ListItem argument; the label is a string resource
                // and the other fields stay empty.
                add(ListItem(firstLabel, null, null, null, false, null, null, null, firstClick, 510))
                val secondLabel = Strings.get(impl, 2131886798)
                impl.startReplaceableGroup(-1647505428)
                val changedHandlerAgain = impl.changedInstance(handler)
                val changedSecond = (scopeBits == 4 || (changedFlags and 8) != 0 && impl.changedInstance(sheetScope)) or
                    changedHandlerAgain
                val onSecond = third as () -> Unit
                val changedSecondAction = changedSecond or impl.changed(onSecond)
                var secondAction = impl.rememberedValue()
                // Same rule as the first option, checked against third instead of second.
                if (changedSecondAction || secondAction === empty) {
                    secondAction = SheetActionLambda(handler as Action, sheetScope, onSecond, 1)
                    impl.updateRememberedValue(secondAction)
                }
                val secondClick = secondAction as () -> Unit
                impl.endReplaceableGroup()
                add(ListItem(secondLabel, null, null, null, false, null, null, null, secondClick, 510))
            }
            impl.endReplaceableGroup()
            val companion = Modifier
            val dimensLocal: CompositionLocal = LocalDimens.local
            // The list shows the two options in the order they were added, with Dimens small and
            // xLarge in its spacing.
            ItemLists.list(
                options,
                androidx.compose.foundation.layout.a_2.o(
                    companion, 0.0f, (impl.consume(dimensLocal) as Dimens).small, 0.0f, (impl.consume(dimensLocal) as Dimens).xLarge, 5,
                ),
                false, 0.0f, impl, 0, 12,
            )
        }
    }

    /**
     * Settings screen: a refresh-enabled box inside the insets around a scrolling column with the
     * settings summary and options, and a refresh indicator after the column. first is the
     * RefreshState, second the SettingsState and third the options callback.
     */
    private fun renderInputField(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as InsetValues
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        val flags = if ((changedFlags and 6) == 0) {
            changedFlags or (if (composer.changed(padding)) 4 else 2)
        } else {
            changedFlags
        }
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val settings = second as SettingsState
            // Refresh is disabled while the settings are loading.
            val refreshEnabled = !settings.loading
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                PullRefresh.modifier(companion, first as RefreshState, refreshEnabled), padding,
            )
            val fill: FillElement = androidx.compose.foundation.layout.d_2.c
            val boxModifier = paddedModifier.then(fill)
            val impl = composer
            impl.startReplaceableGroup(733328855)
            val boxPolicy: MeasurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false, impl)
            impl.startReplaceableGroup(-1323940314)
            val keyHash = impl.compoundKeyHash
            val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val factory: NodeFactory = NodeSetters.factory
            val boxContent: ComposableLambda = LayoutContent.materializerOf(boxModifier)
            val validApplier = impl.applier is Applier
            if (!validApplier) {
                NodeUpdates.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
            NodeUpdates.update(boxPolicy, setMeasurePolicy, impl)
            val setLocalMap: NodeSetter = NodeSetters.setLocalMap
            NodeUpdates.update(localMap, setLocalMap, impl)
            val setKeyHash: NodeSetter = NodeSetters.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, boxContent, SkippableUpdater(impl), impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The column scrolls with a state from Scrolling.rememberState and then fills the box.
            val columnModifier = Scrolling.scroll(companion, Scrolling.rememberState(impl, 1), false, 14).then(fill)
            impl.startReplaceableGroup(-483455358)
            val columnPolicy: MeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, impl)
            impl.startReplaceableGroup(-1323940314)
            val columnKeyHash = impl.compoundKeyHash
            val columnLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
            val columnContent: ComposableLambda = LayoutContent.materializerOf(columnModifier)
            if (!validApplier) {
                NodeUpdates.invalidApplier()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdates.update(columnPolicy, setMeasurePolicy, impl)
            NodeUpdates.update(columnLocalMap, setLocalMap, impl)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                GroupHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, columnContent, SkippableUpdater(impl), impl, 2058660585)
            SettingsSections.summary(settings, impl, 0)
            SettingsSections.options(settings, third as (Any?) -> Unit, impl, 0)
            // Pairs with the scrolling column, so the indicator after it is a child of the box.
            GroupHelpers.endGroups(impl, false, true, false, false)
            val indicatorModifier = boxScope.a(companion, Alignments.topCenter)
            RefreshIndicator.indicator(settings.refreshing, first as RefreshState, indicatorModifier, 0L, 0L, false, impl, 64)
            // Pairs with the box opened at the start of the method.
            GroupHelpers.endGroups(impl, false, true, false, false)
        }
    }

    /**
     * Sheet content: a surface in the sheet color with 16 as both top corner radii and elevation
     * 32, whose modifier takes the interaction source and click handler below, wrapping the
     * composable in first with the event callback in second and the dismiss callback in third.
     */
    private fun renderSheetTransition(p1: Any?, p2: Any?, p3: Any?) {
        val visibilityScope = p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val colorsLocal: CompositionLocal = LocalColors.local
        val impl = composer
        val sheetColor = (impl.consume(colorsLocal) as Colors).sheet()
        val radius = 16f
        val shape: RoundedShape = CornerShapes.top(radius, radius)
        val elevation = 32f
        val companion = Modifier
        impl.startReplaceableGroup(-1130004067)
        val stored = impl.rememberedValue()
        val empty: Any? = Composer.Empty
        // The stored value is used as the interaction source when present; when the slot is Empty,
        // one comes from ComposeSupport.newInteractionSource.
        val interactionSource = (if (stored === empty) ComposeSupport.newInteractionSource(impl) else stored) as InteractionSource
        var clickAction = com.google.android.gms.internal.measurement.J0_2.i(-1130002120, impl, false)
        // ClickLambda(25) is created only when the value on the line above is Empty and is then
        // stored, so no input makes it rebuild.
        if (clickAction === empty) {
            clickAction = ClickLambda(25)
            impl.updateRememberedValue(clickAction)
        }
        val onClick = clickAction as () -> Unit
        impl.endReplaceableGroup()
        val clickModifier = androidx.compose.foundation.a_2.d(companion, interactionSource, null, false, null, onClick, 28)
        val onEvent = second as (Any?) -> Unit
        // first must be a ComposableLambda, cast through Function3, and is wrapped with the two
        // callbacks in a SheetContentLambda built with 29 and remembered under its key.
        val sheetContent = (first as Function3<*, *, *, *>) as ComposableLambda
        val onDismiss = third as () -> Unit
        Surfaces.surface(
            clickModifier, shape, sheetColor, 0L, null, elevation,
            ComposableLambdas.rememberLambda(1828186130, SheetContentLambda(29, sheetContent, onEvent, onDismiss), impl),
            impl, 1769472, 24,
        )
    }

    /**
     * Visibility-scoped content that passes the ActionSet from the CarActionsState in first, with
     * second and third as callbacks, to CarActions.content; the flags are unused, so it runs on
     * every call.
     */
    private fun renderVisibleContent(p1: Any?, p2: Any?, p3: Any?) {
        val visibilityScope = p1 as VisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val actions: ActionSet = (first as CarActionsState).actions
        val onSecondary = third as () -> Unit
        CarActions.content(actions, second as () -> Unit, onSecondary, composer, 0)
    }
}

/**
 * Star-projected alias so the applier type checks can be written without a type argument.
 */
private typealias Applier = androidx.compose.runtime.Applier<*>

/**
 * Star-projected alias for the locals read through consume; each read result is cast to its
 * expected class, such as Colors, Dimens or Typography.
 */
private typealias CompositionLocal = androidx.compose.runtime.CompositionLocal<*>
