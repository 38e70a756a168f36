/*
 * Packs thirteen composable bodies into one three-argument function object. The kind chosen at
 * construction selects a body, and first and second carry the state objects and callbacks that
 * body reads. Compose calls invoke with a scope or input value, the current Composer and a changed
 * bitmask. Most branches first try to skip, then emit buttons, cards, dialogs or hand-built layout
 * nodes and return Unit; kind 9 instead returns a sync-time string. Callbacks given to child
 * composables are cached in the composer's slot table and rebuilt only when their captured inputs
 * report changed, so group start and end calls must stay paired and in the same order on every
 * pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.content4

import app.quadaria.DispatchingAction
import app.R
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import android.content.Context
import capture.CaptureCards
import app.ui9.insetWithoutBar
import app.ui9.ConfiguratorCardUi
import app.ui9.Divider
import app.ui9.padModifier
import app.ui9.ProgressIndicator
import app.ui9.SubscriptionActions
import app.format.ValueHelpers
import app.ui2.ConfirmAction
import app.screens2.ButtonsKt
import app.screens2.Dialogs
import app.screens2.GuestUsersScreenKt
import app.screens2.ItemListSection
import app.screens2.SpeedScreenKt
import components.Strings
import design.TextBlocks
import app.screens2.ThemeUtils
import app.biometric.DialogState
import app.vehicle.events.ClickAction
import feedback.CarFeedback
import app.garage.GarageState
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoField
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.textfield.ListItemComponents
import app.textfield.ListItemData
import app.compose3.AppLocalization
import app.compose3.ComposeNavHelper
import app.order.VehicleOrderState
import app.valvaria.PlannerState
import app.valvaria.RouteEditorState
import app.valvaria.ShareRow
import planner.ShareSheetState
import app.lanvezo.overview2.LanveZoContract
import lanvezo.LanveZoUpsell
import share.ShareItemClick
import app.battery.DismissHandler
import spin.BoxedSpinContent
import app.subscription2.SubscriptionOverviewUiState
import theme.AppTypography
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import toggles.DialogToggle
import upsell.UpsellLambdas
import app.vehicle9.VehicleState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import app.theme2.body
import app.theme2.textSecondary
import app.theme2.title

/**
 * Each instance fixes kind, which invoke uses to pick a body, plus first and second, whose
 * required types depend on kind. For example, kind 0 needs a VehicleState and a no-argument
 * callback, while kind 9 needs two OffsetDateTime values. A value of the wrong type makes the
 * matching cast throw ClassCastException on the first call. Any kind outside 0 to 11 runs the last
 * branch.
 */
class ComposeRouteContent(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        // arg1 is the receiver scope or input value, arg2 the Composer and arg3 the changed
        // bitmask. Every branch returns Unit except kind 9, which returns the formatted text.
        when (this.kind) {
            0 -> {
                val boxScope = arg1 as BoxScope
                val composer = arg2 as Composer
                // changed is a bitmask. With changed = 16, (16 and 17) == 16, so the composer may
                // skip; with 17 or 0 the test fails and the body always runs.
                val changed = (arg3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 17) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val label = Strings.stringResource(composer, R.string.guest_user_screen_connect_vehicle)
                // enabled is the inverse of isRefreshing and is read again from first on each
                // composition. The label and the padding modifier use the same string resource id.
                val enabled = !(this.first as VehicleState).isRefreshing
                ButtonsKt.OutlinedIconTextButton(0, 40, Modifier.padModifier(R.string.guest_user_screen_connect_vehicle), null, label, this.second as () -> Unit, composer, enabled, false)
                return Unit
            }

            1 -> {
                val lazyItem = arg1 as androidx.compose.foundation.lazy.a_2
                val composer2 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer2 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val onEvent = this.second as (Any?) -> Unit
                // The lazy item scope in arg1 is not read. The card gets a fixed key string, the
                // contract from first and the event callback from second.
                CaptureCards.promotedCard("plug_and_charge_item_promoted", this.first as LanveZoContract, onEvent, composer2, 6)
                return Unit
            }

            2 -> {
                val lazyItem2 = arg1 as androidx.compose.foundation.lazy.a_2
                val composer3 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer3 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The test tag lets UI tests locate this call-to-action button.
                val taggedModifier = Modifier.padding(bottom = 8.dp).testTag("plug_and_charge_upsell_cta")
                val facade = composer3 as Composer
                // On the first pass rememberedValue yields Composer.Empty. After that, a new
                // ClickAction is stored only when onEvent or upsell reports changed; otherwise the
                // cached one is reused.
                facade.startReplaceableGroup(1064107881)
                val onEvent = this.first as (Any?) -> Unit
                val eventChanged = facade.changed(onEvent)
                val upsell = this.second as LanveZoUpsell
                // Kotlin's or on Booleans evaluates both sides, so changed(upsell) runs on every
                // pass even when onEvent already changed. Each changed call consumes a slot, and
                // skipping one would shift the slots read by later calls.
                val invalid = eventChanged or facade.changed(upsell)
                var onClick = facade.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = ClickAction(29, onEvent, upsell)
                    facade.updateRememberedValue(onClick)
                }
                val clickAction = onClick as () -> Unit
                // The group must close here, before the button is emitted, so the button's own
                // groups sit outside the cached-handler group.
                facade.endReplaceGroup()
                ListItemComponents.ctaButton(taggedModifier, clickAction, false, UpsellLambdas.label, facade, 3078, 4)
                return Unit
            }

            3 -> {
                val lazyItem3 = arg1 as androidx.compose.foundation.lazy.a_2
                val composer4 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer4 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val spacing = SurfaceStyle.localSpacing
                // The gap above the card uses the xlarge value of the composition-local
                // Dimensions, so it follows whichever spacing the enclosing theme provides.
                Divider.spacer(Modifier.height(((composer4 as Composer).consume(spacing) as Dimensions).xlarge), composer4)
                // isGarageEmpty is read fresh from the garage state in first on each composition
                // and goes to the card with the callback from second.
                ConfiguratorCardUi.ConfiguratorCard((this.first as GarageState).isGarageEmpty(), false, this.second as () -> Unit, composer4, 48)
                return Unit
            }

            4 -> {
                val boxScope2 = arg1 as BoxScope
                val composer5 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer5 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val label = Strings.stringResource(composer5, R.string.routing_battery_levels_recalculate_button)
                // Unlike kind 0, enabled comes straight from isRecalculateEnabled. The modifier
                // chain adds a test tag after the resource-based padding.
                val enabled = (this.first as PlannerState).isRecalculateEnabled
                ButtonsKt.OutlinedIconTextButton(0, 40, Modifier.padModifier(R.string.routing_battery_levels_recalculate_button).testTag("route_battery_levels_button_recalculate"), null, label, this.second as () -> Unit, composer5, enabled, false)
                return Unit
            }

            5 -> {
                val dialogScope = arg1 as DismissHandler
                val composer6 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer6 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Spacing is read from the theme on each pass: medium above and xsmall below the
                // column.
                val paddedModifier = Modifier.padding(top = ThemeUtils.getSpacing(composer6).medium, bottom = ThemeUtils.getSpacing(composer6).xsmall)
                val facade = composer6 as Composer
                // The steps below emit a column node by hand. They open the groups, take the
                // compound key hash and local map, create the node on first insertion or reuse it
                // later, then set its measure policy, locals and key hash before applying the
                // modifier content.
                facade.startReplaceableGroup(-483455358)
                val measurePolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, facade)
                facade.startReplaceableGroup(-1323940314)
                val keyHash = facade.compoundKeyHash
                val localMap = facade.currentCompositionLocalMap
                b1.j.N0.javaClass
                val nodeFactory = LayoutNodes.constructor()
                val materialized = LayoutNodes.materializerOf(paddedModifier)
                // Only the expected applier type may build layout nodes. Any other applier is
                // reported and ends in a thrown NullPointerException, so nothing below runs.
                if (facade.applier !is Applier) {
                    LayoutNodes.invalidApplier()
                    throw NullPointerException()
                }
                facade.startReusableNode()
                // inserting is true only while this node is first being added. That decides
                // between creating a fresh node from the factory and reusing the node already in
                // the tree.
                if (facade.inserting) {
                    facade.createNode(nodeFactory)
                } else {
                    facade.useNode()
                }
                LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), facade)
                LayoutNodes.set(localMap, LayoutNodes.setLocals(), facade)
                val setKeyHash = LayoutNodes.setKeyHash()
                // The key hash is written only on insertion or when the stored value differs, so
                // stable recompositions skip the update.
                if (facade.inserting || facade.rememberedValue() != keyHash) {
                    ValueHelpers.updateKeyHash(keyHash, facade, keyHash, setKeyHash)
                }
                ValueHelpers.applyContent(0, materialized, LayoutNodes.updater(facade), facade, 2058660585)
                // The title is always shown; only what follows it depends on showDescription.
                val shareTitle = Strings.stringResource(facade, 2131887461)
                val titleStyle = ThemeUtils.getTypography(facade).title()
                TextBlocks.text(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                    Modifier.padding(bottom = ThemeUtils.getSpacing(facade).medium).padding(horizontal = ThemeUtils.getSpacing(facade).horizontal).testTag("route_detail_share_title"), titleStyle,
                    shareTitle, null, null, null, null, facade, null, null, false)
                val shareState = this.first as ShareSheetState
                // The sheet shows either the description or the list of share rows, never both.
                // Each alternative has its own replace group, so flipping showDescription swaps
                // the whole subtree instead of misreading slots.
                if (shareState.showDescription) {
                    facade.startReplaceGroup(-306044387)
                    val description = Strings.stringResource(facade, 2131887453)
                    val descriptionStyle = ThemeUtils.getTypography(facade).body()
                    TextBlocks.text(0, 0, 0, 0, 65520, ThemeUtils.getColors(facade).secondaryText(), 0L, 0L, 0L,
                        Modifier.padding(bottom = ThemeUtils.getSpacing(facade).medium).padding(horizontal = ThemeUtils.getSpacing(facade).horizontal).testTag("route_detail_share_description"), descriptionStyle, description, null, null, null, null, facade, null, null,
                        false)
                    facade.endReplaceGroup()
                } else {
                    facade.startReplaceGroup(-305518255)
                    facade.startReplaceGroup(682882534)
                    // Builds one ListItemData per entry in items, in order, and an empty items
                    // gives itemList an empty list. The row index feeds both the test tag and the
                    // click handler; for example, the third row gets the tag
                    // route_detail_share_item_2.
                    val rows = (shareState.items as Iterable<*>).mapIndexed { index, item ->
                        val row = item as ShareRow
                        val title = row.title
                        val tag = "route_detail_share_item_$index"
                        // Each row's handler lives in its own group and is rebuilt when onSelect
                        // or index reports changed. Because groups follow list position, the
                        // handler at a position always carries that position's index.
                        facade.startReplaceGroup(-2132142310)
                        val onSelect = this.second as (Any?) -> Unit
                        val invalid = facade.changed(onSelect) or facade.changed(index)
                        var onClick = facade.rememberedValue()
                        if (invalid || onClick == Composer.Empty) {
                            onClick = ShareItemClick(onSelect, index, 1)
                            facade.updateRememberedValue(onClick)
                        }
                        val clickAction = onClick as () -> Unit
                        facade.endReplaceGroup()
                        ListItemData(title, null, null, null, row.icon, null, null, tag, clickAction, 230)
                    }
                    facade.endReplaceGroup()
                    ItemListSection.itemList(rows, null, false, 0.0f, facade, 0, 14)
                    facade.endReplaceGroup()
                }
                // Runs once every child of the column has been emitted. Kind 6 and the last branch
                // end the same way.
                ValueHelpers.appendFourBooleans(facade, false, true, false, false)
                return Unit
            }

            6 -> {
                val boxScope4 = arg1 as BoxScope
                val composer8 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer8 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val alignment = G0.a_2.q
                val facade4 = composer8 as Composer
                facade4.startReplaceableGroup(-483455358)
                // Builds the same hand-emitted column as kind 5, but with the alignment read above
                // and a plain Modifier.
                val columnMeasurePolicy = LayoutNodes.column(Arrangement.Top, alignment, facade4)
                facade4.startReplaceableGroup(-1323940314)
                val keyHash = facade4.compoundKeyHash
                val localMap = facade4.currentCompositionLocalMap
                b1.j.N0.javaClass
                val nodeFactory = LayoutNodes.constructor()
                val materialized = LayoutNodes.materializerOf(Modifier)
                if (facade4.applier !is Applier) {
                    LayoutNodes.invalidApplier()
                    throw NullPointerException()
                }
                facade4.startReusableNode()
                if (facade4.inserting) {
                    facade4.createNode(nodeFactory)
                } else {
                    facade4.useNode()
                }
                LayoutNodes.set(columnMeasurePolicy, LayoutNodes.setMeasurePolicy(), facade4)
                LayoutNodes.set(localMap, LayoutNodes.setLocals(), facade4)
                val setKeyHash = LayoutNodes.setKeyHash()
                if (facade4.inserting || facade4.rememberedValue() != keyHash) {
                    ValueHelpers.updateKeyHash(keyHash, facade4, keyHash, setKeyHash)
                }
                ValueHelpers.applyContent(0, materialized, LayoutNodes.updater(facade4), facade4, 2058660585)
                val editorState = this.first as RouteEditorState
                val message = editorState.message
                // This group wraps the optional message. A message appearing or disappearing
                // changes only this group's contents and leaves the Done button's slots in place.
                facade4.startReplaceGroup(-1613666798)
                if (message != null) {
                    // Typography, the secondary text color and small spacing all come from
                    // composition locals. The message gets small padding at start, end and bottom.
                    val messageStyle = (facade4.consume(TypographyDefaults.localTypography) as AppTypography).body()
                    val messageColor = (facade4.consume(SemanticColorDefaults.localColors) as SemanticColors).textSecondary()
                    val spacing = SurfaceStyle.localSpacing
                    TextBlocks.text(0, 0, 0, 0, 64496, messageColor, 0L, 0L, 0L,
                        Modifier.padding(start = (facade4.consume(spacing) as Dimensions).small, end = (facade4.consume(spacing) as Dimensions).small, bottom = (facade4.consume(spacing) as Dimensions).small), messageStyle, message, null, null, null, null, facade4,
                        u1.i_2(3), null, false)
                }
                facade4.endReplaceGroup()
                val label = Strings.stringResource(facade4, 2131887426)
                // The Done button's enabled flag comes from isDoneEnabled on the same editor state
                // that supplied the message.
                ButtonsKt.OutlinedIconTextButton(0, 40, Modifier.padModifier(R.string.route_edit_done).testTag("route_edit_button_done"), null, label, this.second as () -> Unit, facade4,
                    editorState.isDoneEnabled, false)
                ValueHelpers.appendFourBooleans(facade4, false, true, false, false)
                return Unit
            }

            7 -> {
                val lazyItem5 = arg1 as androidx.compose.foundation.lazy.a_2
                val composer10 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer10 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val facade6 = composer10 as Composer
                facade6.startReplaceableGroup(-432449945)
                // dialogVisible is remembered without keys. It is created once, starts as false
                // and keeps its value across recompositions of this item. With
                // structuralEqualityPolicy, writing an equal value does not trigger recomposition.
                var rememberedState = facade6.rememberedValue()
                if (rememberedState == Composer.Empty) {
                    rememberedState = mutableStateOf(java.lang.Boolean.FALSE, structuralEqualityPolicy())
                    facade6.updateRememberedValue(rememberedState)
                }
                val dialogVisible = rememberedState as MutableState
                facade6.endReplaceGroup()
                facade6.startReplaceableGroup(-432448006)
                // Reading value subscribes this body to the state, so changing the flag recomposes
                // it and adds or removes the dialog.
                val isDialogVisible = dialogVisible.value as Boolean
                val onAction = this.first as (Any?) -> Unit
                if (isDialogVisible) {
                    val title = AppLocalization.stringResource(facade6, R.string.subscription_cannot_cancel_title)
                    val message = AppLocalization.stringResource(facade6, R.string.subscription_cannot_cancel_message)
                    facade6.startReplaceableGroup(-432440247)
                    // The dismiss handler captures only dialogVisible, whose identity never
                    // changes, so it is built once with no changed check.
                    var onDismiss = facade6.rememberedValue()
                    if (onDismiss == Composer.Empty) {
                        onDismiss = DialogToggle(dialogVisible, 3)
                        facade6.updateRememberedValue(onDismiss)
                    }
                    val dismissAction = onDismiss as () -> Unit
                    facade6.endReplaceGroup()
                    val confirmLabel = AppLocalization.stringResource(facade6, 2131888102)
                    facade6.startReplaceableGroup(-432434383)
                    // The confirm handler also captures onAction from first, so it is rebuilt
                    // whenever onAction reports changed. dialogVisible needs no check, for the
                    // reason above.
                    val actionChanged = facade6.changed(onAction)
                    var onConfirm = facade6.rememberedValue()
                    if (actionChanged || onConfirm == Composer.Empty) {
                        onConfirm = ConfirmAction(onAction, dialogVisible, 4)
                        facade6.updateRememberedValue(onConfirm)
                    }
                    val confirmAction = onConfirm as () -> Unit
                    facade6.endReplaceGroup()
                    // The dialog gets the title, the message, both handlers and two more localized
                    // labels. It is emitted only while dialogVisible is true.
                    Dialogs.confirmDialog(title, message, dismissAction, confirmLabel, null, confirmAction, AppLocalization.stringResource(facade6, 2131887839), null, null, null, null, null, null,
                        null, facade6, 384, 0, 16272)
                }
                facade6.endReplaceableGroup()
                facade6.startReplaceableGroup(-432425432)
                // Like the dismiss handler, this one is built once from dialogVisible. It goes to
                // the action list together with onAction and the overview state from second.
                var onShowDialog = facade6.rememberedValue()
                if (onShowDialog == Composer.Empty) {
                    onShowDialog = DialogToggle(dialogVisible, 4)
                    facade6.updateRememberedValue(onShowDialog)
                }
                val showDialogAction = onShowDialog as () -> Unit
                facade6.endReplaceGroup()
                SubscriptionActions.actionList(onAction, this.second as SubscriptionOverviewUiState, showDialogAction, facade6, 448)
                return Unit
            }

            8 -> {
                val boxScope5 = arg1 as BoxScope
                val composer11 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer11 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val spacing = SurfaceStyle.localSpacing
                val facade8 = composer11 as Composer
                // Small spacing above and xsmall spacing below frame the report button.
                Divider.spacer(Modifier.height((facade8.consume(spacing) as Dimensions).small), composer11)
                val label = Strings.stringResource(composer11, R.string.settings_screen_report_car_issue_button)
                // Uses the same cached-handler pattern as kind 2. A DispatchingAction is rebuilt
                // when onEvent or the feedback object from second reports changed, and both
                // changed calls always run.
                facade8.startReplaceableGroup(-2006839801)
                val onEvent = this.first as (Any?) -> Unit
                val eventChanged = facade8.changed(onEvent)
                val braveLin = this.second as CarFeedback
                val invalid = eventChanged or facade8.changed(braveLin)
                var onClick = facade8.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = DispatchingAction(27, onEvent, braveLin)
                    facade8.updateRememberedValue(onClick)
                }
                val clickAction = onClick as () -> Unit
                facade8.endReplaceGroup()
                ButtonsKt.OutlinedIconTextButton(0, 56, Modifier.padModifier(R.string.settings_screen_report_car_issue_button), null, label, clickAction, facade8, false, false)
                Divider.spacer(Modifier.height((facade8.consume(spacing) as Dimensions).xsmall), facade8)
                return Unit
            }

            9 -> {
                // arg1 is the sync time and first is the current time. The body returns a String,
                // so there is no skip check and changed is read but unused.
                val offsetDateTime = arg1 as OffsetDateTime
                val composer12 = arg2 as Composer
                (arg3 as Number).toInt()
                val facade9 = composer12 as Composer
                facade9.startReplaceableGroup(1197621408)
                val syncMillis = offsetDateTime.toInstant().toEpochMilli()
                val now = this.first as OffsetDateTime
                val nowMillis = now.toInstant().toEpochMilli()
                // The sync instant is converted to the device's default zone before formatting, so
                // the shown time is local whatever offset arg1 carries.
                val localSyncTime = offsetDateTime.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
                // elapsed is in milliseconds and is negative if the sync time lies after now. Any
                // value below 60000, negative values included, gives the just-now text.
                val elapsed = nowMillis - syncMillis
                val text: String
                if (elapsed < 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds) {
                    text = ComposeNavHelper.groupedString(facade9, 291205061, R.string.the_last_successful_sync_just_now, facade9, false)
                } else if (elapsed < 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds) {
                    facade9.startReplaceableGroup(437587717)
                    // Minutes are truncated. For example, elapsed = 754000 gives 754000 / 60000 =
                    // 12, which picks the plural form and fills it. This branch only sees 1 to 59.
                    val minutes = (elapsed / 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds).toInt()
                    text = GuestUsersScreenKt.resolveResources(facade9).getQuantityString(R.plurals.the_last_successful_sync_minutes, minutes, *arrayOf<Any>(minutes))
                    facade9.endReplaceGroup()
                } else {
                    // This is midnight of now's date in now's own offset. The checks below compare
                    // the reference time from second against it, not the sync time.
                    val startOfToday = now.with(ChronoField.HOUR_OF_DAY, 0L)
                        .with(ChronoField.MINUTE_OF_HOUR, 0L)
                        .with(ChronoField.SECOND_OF_MINUTE, 0L)
                        .with(ChronoField.NANO_OF_SECOND, 0L)
                    val reference = this.second as OffsetDateTime
                    // A reference at or after midnight today selects the text with only the sync's
                    // short localized time.
                    if (!startOfToday.isAfter(reference)) {
                        facade9.startReplaceableGroup(291223324)
                        text = Strings.formattedString(2131886810,
                            arrayOf(localSyncTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))),
                            facade9)
                        facade9.endReplaceGroup()
                    } else {
                        val startOfDay = now.with(ChronoField.HOUR_OF_DAY, 0L).with(ChronoField.MINUTE_OF_HOUR, 0L)
                            .with(ChronoField.SECOND_OF_MINUTE, 0L).with(ChronoField.NANO_OF_SECOND, 0L)
                        // A reference at or after midnight of the previous day selects the other
                        // time-only format. Anything older falls through to the date-and-time
                        // text.
                        if (!startOfDay.minusDays(1L).isAfter(reference)) {
                            facade9.startReplaceableGroup(291233248)
                            text = Strings.formattedString(R.string.the_last_successful_sync_first_format,
                                arrayOf(localSyncTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))),
                                facade9)
                            facade9.endReplaceGroup()
                        } else {
                            facade9.startReplaceableGroup(438503209)
                            // Starts from the locale's date format, which is cast to
                            // SimpleDateFormat so its localized pattern can be read.
                            val dateFormat = android.text.format.DateFormat.getDateFormat(facade9.consume(LocalContext) as Context)
                            var datePattern = (dateFormat as SimpleDateFormat).toLocalizedPattern()
                            // Keep only the month/day part of the locale's date pattern when it can be found
                            val monthDay = Regex("([M|d].+[M|d])").find(datePattern, 0)?.groups?.get(1)?.value
                            // The greedy regex takes the span from the first to the last M or d.
                            // For example, M/d/yy yields M/d and dd.MM.yyyy yields dd.MM. If
                            // nothing matches, the full pattern is used, year included.
                            if (monthDay != null) {
                                datePattern = monthDay
                            }
                            // The final text pairs reference's date in that pattern with the
                            // sync's short local time.
                            text = Strings.formattedString(R.string.pattern_placeholder_format,
                                arrayOf(reference.format(DateTimeFormatter.ofPattern(datePattern)),
                                    localSyncTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))), facade9)
                            facade9.endReplaceGroup()
                        }
                    }
                }
                facade9.endReplaceGroup()
                return text
            }

            10 -> {
                val paddingValues = arg1 as PaddingValues
                val composer13 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // If the caller left the padding's changed bits unset (changed and 6 == 0), the
                // composer is asked and adds 4 for changed or 2 for unchanged. With changed = 16
                // and unchanged padding, dirty = 18 and (18 and 19) == 18, so skipping is allowed.
                // With changed padding, dirty = 20 and (20 and 19) = 16, so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer13 as Composer).changed(paddingValues)) 4 else 2) else changed
                if ((dirty and 19) == 18) {
                    val composerImpl = composer13 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val colors = SemanticColorDefaults.localColors
                // The background color comes from the themed semantic colors and is drawn with a
                // rectangle shape, ahead of a full-size modifier, on the modifier from first.
                val background = ((composer13 as Composer).consume(colors) as SemanticColors).background()
                val contentModifier = this.first as Modifier
                // The inner content is wrapped by composableLambda under a fixed key with tracking
                // on, so it can be recomposed on its own. It captures the modifier, the current
                // padding and the dialog state from second.
                ra.y0_2.a(contentModifier.background(background, RectangleShape).then(Modifier.fillMaxSize()),
                    null, 0L, 0L, null, 0.0f, composableLambda(composer13, 1826804968, true, BoxedSpinContent(contentModifier, paddingValues, this.second as DialogState, 0)), composer13,
                    1572864, 62)
                return Unit
            }

            11 -> {
                val boxScope6 = arg1 as BoxScope
                val composer14 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                if ((changed and 17) == 16) {
                    val composerImpl = composer14 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val orderState = this.first as VehicleOrderState
                // The button text comes from the order state rather than a resource. The button is
                // enabled only while isLoading is false.
                val activateButtonText = orderState.activateButtonText
                val enabled = !orderState.isLoading
                ButtonsKt.OutlinedIconTextButton(0, 40, Modifier.padModifier(R.string.guest_user_screen_connect_vehicle), null, activateButtonText, this.second as () -> Unit, composer14, enabled, false)
                return Unit
            }

            else -> {
                val paddingValues2 = arg1 as PaddingValues
                val composer15 = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                // Performs the same padding-change check as kind 10.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer15 as Composer).changed(paddingValues2)) 4 else 2) else changed
                if ((dirty and 19) == 18) {
                    val composerImpl = composer15 as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillModifier = Modifier.fillMaxSize()
                val orderState = this.second as VehicleOrderState
                // refreshEnabled is false while the order state is loading and goes, with first,
                // into the modifier call below.
                val refreshEnabled = !orderState.isLoading
                // Top padding is taken from paddingValues. The bottom inset comes from
                // insetWithoutBar, which depends on whether the order state has a bottom bar.
                val paddedModifier = wd.c_2.g(fillModifier, this.first as q0.k, refreshEnabled).padding(top = paddingValues2.calculateTopPadding(), bottom = paddingValues2.insetWithoutBar(orderState.hasBottomBar))
                val colors = SemanticColorDefaults.localColors
                val facade = composer15 as Composer
                val backgroundModifier = paddedModifier.background((facade.consume(colors) as SemanticColors).background(), RectangleShape)
                // Emits a box node by hand, following the same steps as the column in kind 5, with
                // TopStart alignment and the background modifier.
                facade.startReplaceableGroup(733328855)
                val boxMeasurePolicy = LayoutNodes.box(Alignment.TopStart, false, facade)
                facade.startReplaceableGroup(-1323940314)
                val keyHash = facade.compoundKeyHash
                val localMap = facade.currentCompositionLocalMap
                b1.j.N0.javaClass
                val nodeFactory = LayoutNodes.constructor()
                val materialized = LayoutNodes.materializerOf(backgroundModifier)
                if (facade.applier !is Applier) {
                    LayoutNodes.invalidApplier()
                    throw NullPointerException()
                }
                facade.startReusableNode()
                if (facade.inserting) {
                    facade.createNode(nodeFactory)
                } else {
                    facade.useNode()
                }
                LayoutNodes.set(boxMeasurePolicy, LayoutNodes.setMeasurePolicy(), facade)
                LayoutNodes.set(localMap, LayoutNodes.setLocals(), facade)
                val setKeyHash = LayoutNodes.setKeyHash()
                if (facade.inserting || facade.rememberedValue() != keyHash) {
                    ValueHelpers.updateKeyHash(keyHash, facade, keyHash, setKeyHash)
                }
                ValueHelpers.applyContent(0, materialized, LayoutNodes.updater(facade), facade, 2058660585)
                val boxScope = LayoutNodes.boxScope()
                // While data is unavailable, a full-screen progress indicator replaces the
                // summary. Each alternative sits in its own replaceable group, so the swap
                // replaces the subtree.
                if (orderState.isDataUnavailable) {
                    facade.startReplaceableGroup(-1266158703)
                    ProgressIndicator.fullScreen(fillModifier, true, facade, 54, 0)
                    facade.endReplaceGroup()
                } else {
                    facade.startReplaceableGroup(-1266044344)
                    SpeedScreenKt.renderSummarySection(orderState, facade, 0)
                    facade.endReplaceGroup()
                }
                val indicatorModifier = boxScope.a(Modifier, G0.a_2.e)
                // This call follows the content branch, so it is the box's last child. It receives
                // isRefreshing, first and a modifier built from the box scope.
                q0.f_2.a(orderState.isRefreshing, this.first as q0.k, indicatorModifier, 0L, 0L, false, facade, 64)
                ValueHelpers.appendFourBooleans(facade, false, true, false, false)
                return Unit
            }
        }
    }
}
