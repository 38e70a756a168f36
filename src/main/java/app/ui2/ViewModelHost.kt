/*
 * Renders a single lazy-list item for one of fifteen item types, chosen once per instance by kind,
 * from the entry of items at the index the list passes in. invoke receives the item scope, the
 * index, the Composer and the caller's changed flags as untyped arguments. Every branch repeats
 * the same prologue: it merges the flags into a dirty mask, skips the item when scope and index
 * are unchanged, and otherwise casts items[index] to the type that kind expects. Click callbacks
 * that wrap onAction are kept in remembered composition slots, so recompositions keep one instance
 * until their keys change. A kind that does not match the element type of items fails with a
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.MappingLambda
import app.backup.BackupServiceState
import app.batterycharging.ChargingProfilesContent
import app.booking.BookingClickAction
import app.booking2.ServiceBookingCardState
import app.booking2.ServiceItem
import app.bookings.BookingEntry
import app.charging4.QuadaRia2
import app.zendavo.ZendaVoOverviewItem
import app.components.BookingCards
import app.components.FilterLabels
import app.ui9.ModifierUtils
import app.components.ServiceBookingCards
import widgets.Spacers
import outline.LayoutOutlines
import app.consent.document.ConsentDocumentElement
import app.consent.list.ConsentDocumentTypeMappings
import app.consent.text.ConsentText
import app.contact.DealerItem
import app.designsystem.AppTheme
import app.designsystem.Dividers
import app.designsystem.ListItems
import app.designsystem.Loaders
import app.designsystem.StringResources
import app.designsystem.Texts
import app.dispatch5.SessionItem
import app.garage.VehicleCard
import app.garage.cards.VehicleCardContent
import app.garage.cards.VehicleCards
import app.invoices.Invoice
import app.invoices.InvoiceHeader
import app.invoices.InvoiceListItem
import app.notifications.settings.NotificationSettingCategory
import app.paging.ActionEntry
import app.paging.ContentEntry
import app.paging.ItemDisplayed
import app.paging.LoadingEntry
import app.paging.PagedListEntry
import app.lanvezo.overview2.LanveZoContract
import app.lanvezo.overview.LanveZoItems
import app.screens.DealerRows
import app.screens.InvoiceRows
import app.screens.SessionRows
import app.textfield.CheckableItem
import app.textfield.ListItemData
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import app.textfield.SelectableChips
import app.textutil.StringOutlines
import app.theme.AppTypography
import app.theme.Spacing
import app.theme.SpacingLocals
import app.theme.TypographyLocals
import app.trip.stats.TripStatisticsFilter
import com.google.android.gms.internal.measurement.J0_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.ui.layout.LayoutNodes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.internal.composableLambda
import app.theme2.body
import app.theme2.description
import app.theme2.title
import app.theme2.selected

/**
 * Item content for several lazy lists; [kind] selects which kind of item is rendered
 * for the entry of [items] at the requested index.
 */
class ViewModelHost(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val onAction: Function1<Any?, Any?>,
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Draws the kind 13 item, a booking card followed by a spacing element, using the same
     * four-argument contract as invoke. It is called only from invoke and returns Unit.
     */
    private fun renderBooking(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Bits 0xe of changed describe the scope argument. When the caller left them at zero, the
        // composer compares the scope with its stored value and records 4 if it changed or 2 if it
        // is the same; nonzero caller bits are kept and no comparison is made.
        var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
        // Bits 0x70 describe the index in the same way, with 32 for changed and 16 for the same.
        // With changed = 0, an equal scope and a new index give dirty = 2 or 32 = 34; that does
        // not match 146, so the body runs.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            // 146 is 0x92, which is the "unchanged" code in the scope field (2) and the index
            // field (16). The extra 0x200 bit in the 0x2db mask must also be clear. The body is
            // skipped only when composer.skipping also allows skipping.
            composer.skipToGroupEnd()
        } else {
            // Throws IndexOutOfBoundsException for an index outside items, and ClassCastException
            // when the entry is not a BookingEntry.
            val booking = items[index] as BookingEntry
            composer.startReplaceGroup(2100913153)
            val title = booking.title
            // This inner group brackets only the remembered click lambda, so its slot sits at a
            // stable position regardless of the card content that follows.
            composer.startReplaceGroup(-2010434240)
            val action = onAction
            // The non-short-circuit or makes both comparisons run on every pass. Each one reads
            // and updates its own slot, and skipping the second would shift every slot after it.
            // changedInstance compares the booking by identity, so a new but equal booking object
            // still rebuilds the lambda.
            val changedAction = composer.changed(action) or composer.changedInstance(booking)
            var onClick = composer.rememberedValue()
            // The click lambda is cached in the composition. It is rebuilt only when onAction or
            // the booking changed, or when the slot is still empty (Composer.Empty), so recompositions
            // keep the same instance.
            if (changedAction || onClick === Composer.Empty) {
                // The new lambda captures the current onAction and this booking together with the
                // constant 0.
                onClick = BookingClickAction(action, booking, 0)
                // Stores the lambda so the next composition finds it through rememberedValue.
                composer.updateRememberedValue(onClick)
            }
            val onClickAction = onClick as Function0<*>
            composer.endReplaceGroup()
            // The card takes the title, subtitle and details of the booking and the cached click
            // lambda; the null first argument and the trailing 512 and 1 are passed through
            // unchanged.
            BookingCards.bookingCard(null, title, booking.subtitle, booking.details, onClickAction, composer, 512, 1)
            // The medium spacing comes from the spacing composition local; the cast fails if that
            // local provides something other than Spacing.
            J0_2.r(Modifier, (composer.consume(SpacingLocals.localSpacing) as Spacing).medium, composer, false)
        }
        return Unit
    }

    /**
     * Entry point used by the lazy list for each visible item: p1 is the item scope, p2 the index,
     * p3 the Composer and p4 the changed flags. Each branch returns Unit through the final return,
     * except kind 13, which returns the result of renderBooking directly.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Values 0 to 13 have their own branches; any other value falls into else, which treats
        // items as TripStatisticsFilter entries.
        when (kind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Same skip rule as in renderBooking: the masked dirty value must equal 146 and
                // the composer must report that skipping is allowed.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 0 draws a full-width clickable row: a weighted column holding the name
                    // and an optional location, followed by the distance text.
                    val service = items[index] as ServiceItem
                    composer.startReplaceGroup(-1383532928)
                    val horizontalArrangement = a0.m_2.g
                    val modifierCompanion = Modifier
                    // The same Modifier companion is reused as the starting point for every
                    // test-tagged text below.
                    val fillWidth = modifierCompanion.fillMaxWidth()
                    composer.startReplaceGroup(1617942003)
                    val action = onAction
                    // Both keys are compared on every pass; changedInstance compares the service
                    // by identity.
                    val changedAction = composer.changed(action) or composer.changedInstance(service)
                    var onClick = composer.rememberedValue()
                    if (changedAction || onClick === Composer.Empty) {
                        // Captures onAction and the service with the constant 0; other kinds use
                        // different constants with ActionInvoker.
                        onClick = ActionInvoker(action, service, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    // fillMaxWidth comes before clickable, so the whole row width reacts to
                    // clicks, and the padding that follows lies inside the click area.
                    val clickable = fillWidth.clickable(onClick = onClickAction)
                    // The vertical padding is medium spacing and the horizontal padding is small
                    // spacing, both read from the app theme during composition.
                    val verticalPadding = AppTheme.spacing(composer).medium
                    // The test tag is the outermost element of the row modifier, so it covers the
                    // clickable area including its padding.
                    val rowModifier = clickable.padding(horizontal = AppTheme.spacing(composer).small, vertical = verticalPadding).testTag("service_item")

                    // Row: name and optional location on the left, distance on the right
                    composer.startReplaceableGroup(693286680)
                    // The row is emitted by hand in a fixed order: measure policy, node creation
                    // or reuse, policy and locals setters, key hash, then content. The column
                    // below follows the same order.
                    val rowPolicy = LayoutNodes.row(horizontalArrangement, G0.a_2.m, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and the local map are read before the node starts, so they
                    // belong to the group that encloses the row.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    // The same node factory is used again for the column node.
                    val nodeFactory = LayoutNodes.constructor()
                    // The materializer turns rowModifier into the modifier applied to the row
                    // node.
                    val rowContent = LayoutNodes.materializerOf(rowModifier)
                    // The row node can only be emitted through the applier type Applier. With any
                    // other applier the branch reports and throws before touching the node tree.
                    val validApplier = composer.applier is Applier
                    if (!validApplier) {
                        LayoutNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    // Opens the row's node group; the later endNodeGroups calls close it after all
                    // of its children.
                    composer.startReusableNode()
                    // composer.inserting is true while a new node is being inserted. Only then is the node
                    // created with the factory; otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setter objects for measure policy, locals and key hash are created once
                    // here and reused for the column node.
                    val setMeasurePolicy = LayoutNodes.setMeasurePolicy()
                    LayoutNodes.set(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = LayoutNodes.setLocals()
                    LayoutNodes.set(rowLocals, setLocals, composer)
                    val setKeyHash = LayoutNodes.setKeyHash()
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so an unchanged row skips that update.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        LayoutOutlines.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    // Applies the materialized row modifier to the node through the updater before
                    // any child is emitted.
                    LayoutOutlines.materializeContent(0, rowContent, LayoutNodes.updater(composer), composer, 2058660585)
                    if (!(1.0f > 0.0)) {
                        val message = StringOutlines.floatMessage("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight 1 with fill set to true makes the column take all width left after
                    // the distance text is measured, which keeps the distance at the row's end
                    // edge.
                    val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)

                    // The column is nested inside the row and uses a top arrangement with start
                    // alignment.
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = LayoutNodes.column(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // The column's only modifier is the weight element, so it has no padding or
                    // tag of its own.
                    val columnContent = LayoutNodes.materializerOf(element)
                    // Reuses the applier check made for the row; the applier does not change
                    // between the two nodes.
                    if (!validApplier) {
                        LayoutNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are now applied to the column node that was just created or
                    // reused.
                    LayoutNodes.set(columnPolicy, setMeasurePolicy, composer)
                    LayoutNodes.set(columnLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        LayoutOutlines.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materializeContent(0, columnContent, LayoutNodes.updater(composer), composer, 2058660585)
                    // The name is always shown, in body typography and the primary text color.
                    val name = service.name
                    // Only the typography and the color vary between the three styles in this
                    // branch; the other arguments are zero or null, with the same trailing number
                    // each time.
                    val nameStyle = j1.D_2.a(
                        AppTheme.typography(composer).body(), AppTheme.colors(composer).primaryText(),
                        0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                    )
                    Texts.text(
                        0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, modifierCompanion.testTag("service_item_name"),
                        nameStyle, name, null, null, null, null, composer, null, null, false
                    )
                    // This group wraps the optional location, so showing or hiding it changes
                    // slots only inside this group.
                    composer.startReplaceGroup(-1217648435)
                    // When showLocation is false, neither the extra-small spacer nor the location
                    // text is emitted, and the column holds only the name.
                    if (service.showLocation) {
                        Spacers.spacer(
                            modifierCompanion.height(AppTheme.spacing(composer).extraSmall),
                            composer
                        )
                        // The location uses caption typography and the secondary text color.
                        val locationStyle = j1.D_2.a(
                            AppTheme.typography(composer).caption(), AppTheme.colors(composer).secondaryText(),
                            0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                        )
                        Texts.text(
                            0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, modifierCompanion.testTag("service_item_location"),
                            locationStyle, service.location, null, null, null, null, composer, null, null, false
                        )
                    }
                    // This call sits at the end of the column's children, so everything emitted
                    // after it belongs to the row.
                    LayoutOutlines.endNodeGroups(composer, false, false, true, false)
                    composer.endReplaceGroup()
                    // The distance uses caption typography and the accent text color, which sets
                    // it apart from the location.
                    val distanceStyle = j1.D_2.a(
                        AppTheme.typography(composer).caption(), AppTheme.colors(composer).accentText(),
                        0L, null, null, 0L, null, 0, 0L, null, null, 16777214
                    )
                    Texts.text(
                        0, 0, 384, 0, 65528, 0L, 0L, 0L, 0L, modifierCompanion.testTag("service_item_distance"),
                        distanceStyle, service.distance, null, null, null, null, composer, null, null, false
                    )
                    // This call closes the row after its second child, the distance text.
                    LayoutOutlines.endNodeGroups(composer, false, true, false, false)
                    // Closes the outer group that was opened after the service was read.
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 1 hands the whole entry and onAction to serviceBookingCard and keeps no
                    // remembered state here.
                    val serviceBookingCardState = items[index] as ServiceBookingCardState
                    composer.startReplaceGroup(-923691683)
                    ServiceBookingCards.serviceBookingCard(serviceBookingCardState, null, onAction, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 2 draws a backup service as a list row, with a divider above every row
                    // except the first.
                    val backupServiceState = items[index] as BackupServiceState
                    composer.startReplaceGroup(-1817437961)
                    composer.startReplaceGroup(-1028459050)
                    val modifierCompanion = Modifier
                    // Divider between entries, not above the first one
                    if (index > 0) {
                        Dividers.divider(
                            0, 0,
                            modifierCompanion.padding(horizontal = (composer.consume(SpacingLocals.localSpacing) as Spacing).screenPadding),
                            composer
                        )
                    }
                    composer.endReplaceGroup()
                    // The title is resolved from the string resource id of the entry during
                    // composition.
                    val title = StringResources.get(composer, backupServiceState.titleRes)
                    // The description is wrapped in a ResourceLabel, while the title is passed as
                    // a plain resolved string.
                    val description = ResourceLabel(backupServiceState.description)
                    // Every backup row uses the same fixed icon resource.
                    val icon = ResourceIcon(2131231464)
                    composer.startReplaceGroup(-1028437678)
                    val action = onAction
                    // Here changed compares the state with equals rather than by identity, so a
                    // new but equal BackupServiceState keeps the cached lambda.
                    val changedAction = composer.changed(action) or composer.changed(backupServiceState)
                    var onClick = composer.rememberedValue()
                    if (changedAction || onClick === Composer.Empty) {
                        onClick = ActionInvoker(action, backupServiceState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    // The row's test tag comes from the same titleRes that supplies the title, and
                    // its horizontal padding is the screen padding from the spacing local.
                    ListItems.dataItem(
                        ListItemData(title, null, description, icon, false, null, null, null, onClickAction, 498),
                        ModifierUtils.resourceTestTag(modifierCompanion, backupServiceState.titleRes),
                        (composer.consume(SpacingLocals.localSpacing) as Spacing).screenPadding, composer, 0, 0
                    )
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 3 draws the overview item as a plain list row with title, subtitle and
                    // click action.
                    val zendaVoOverviewItem = items[index] as ZendaVoOverviewItem
                    composer.startReplaceGroup(23321160)
                    val title = zendaVoOverviewItem.title
                    // The screen padding is read before the click group opens; reading it there
                    // keeps the remembered slot inside the group unchanged.
                    val padding = (composer.consume(SpacingLocals.localSpacing) as Spacing).screenPadding
                    composer.startReplaceGroup(-414888536)
                    val action = onAction
                    // Equality comparison again: an equal item keeps the cached lambda even if it
                    // is a new instance.
                    val changedAction = composer.changed(action) or composer.changed(zendaVoOverviewItem)
                    var onClick = composer.rememberedValue()
                    if (changedAction || onClick === Composer.Empty) {
                        onClick = ActionInvoker(action, zendaVoOverviewItem, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    // The row gets no modifier, no description and no trailing element; only the
                    // title, subtitle, click and padding are filled in.
                    ListItems.item(
                        title, null, zendaVoOverviewItem.subtitle, null, null, false, null, onClickAction,
                        padding, null, null, null, composer, 0, 0, 3706
                    )
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 4 draws a notification category with a divider, a description and a
                    // check control bound to its enabled flag.
                    val notificationSettingCategory = items[index] as NotificationSettingCategory
                    composer.startReplaceGroup(2146776233)
                    composer.startReplaceGroup(-69296156)
                    // The click lambda is keyed on the category alone, by equals; onAction is not
                    // compared here, and the lambda is also built when the slot is empty.
                    val changedCategory = composer.changed(notificationSettingCategory)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty is read once and used by both remembered checks in this
                    // branch.
                    val empty = Composer.Empty
                    if (changedCategory || onClick === empty) {
                        onClick = ActionInvoker(onAction, notificationSettingCategory, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-69292148)
                    val modifierCompanion = Modifier
                    if (index > 0) {
                        Dividers.divider(
                            0, 0,
                            modifierCompanion.padding(horizontal = (composer.consume(SpacingLocals.localSpacing) as Spacing).screenPadding),
                            composer
                        )
                    }
                    composer.endReplaceGroup()
                    val title = notificationSettingCategory.title
                    val description = ResourceLabel(notificationSettingCategory.description)
                    composer.startReplaceGroup(-69273476)
                    // The check callback is keyed on the remembered click lambda. A changed
                    // category yields a new click lambda, which makes this comparison true and
                    // rebuilds the check callback; otherwise both stay the same instances.
                    val changedClick = composer.changed(onClickAction)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedClick || onCheckedChange === empty) {
                        onCheckedChange = MappingLambda(onClickAction, 6)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    val onCheckedChangeAction = onCheckedChange as Function1<*, *>
                    composer.endReplaceGroup()
                    // The check control shows the current enabled value, and toggling it goes
                    // through the mapping lambda that wraps the click action.
                    val checkableItem = CheckableItem(onCheckedChangeAction, notificationSettingCategory.enabled)
                    val padding = (composer.consume(SpacingLocals.localSpacing) as Spacing).screenPadding
                    // The same click action serves both the whole row and the check control, so
                    // tapping either reaches onAction through one path.
                    ListItems.item(
                        title, modifierCompanion.testTag(notificationSettingCategory.testTag),
                        notificationSettingCategory.subtitle, description, checkableItem, false, null, onClickAction,
                        padding, null, null, null, composer, 0, 0, 3680
                    )
                    composer.endReplaceGroup()
                }
            }
            5 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 5 chooses the row by the ordinal of the session type: 0 gives a
                    // summary, 1 a fueling session, and any other ordinal throws.
                    val sessionItem = items[index] as SessionItem
                    composer.startReplaceableGroup(-29527374)
                    val ordinal = sessionItem.type.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // An empty group is opened and closed before the exception is thrown.
                            throw run { composer.startReplaceableGroup(1107426161); composer.endReplaceableGroup(); NoWhenBranchMatchedException() }
                        }
                        composer.startReplaceableGroup(-29248654)
                        val fuelingSession = sessionItem.fuelingSession
                        // A type-1 entry without a fuelingSession emits nothing inside its group.
                        if (fuelingSession != null) {
                            SessionRows.fuelingSession(fuelingSession, onAction, composer, 8)
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceableGroup(-29430438)
                        // The summary receives the whole session item and no action callback, so
                        // it has no click path through onAction.
                        SessionRows.sessionSummary(sessionItem, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            }
            6 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 6 draws one charging profile; its tag includes the index, so the tag
                    // follows the position of the entry in items.
                    val quadaRia2 = items[index] as QuadaRia2
                    composer.startReplaceGroup(-1323473987)
                    val tag = "charging_profiles_profile_$index"
                    ChargingProfilesContent.profileItem(quadaRia2, onAction, tag, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            7 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 7 puts large spacing above each vehicle card and medium spacing after
                    // it.
                    val vehicleCard = items[index] as VehicleCard
                    composer.startReplaceableGroup(-1221276992)
                    val modifierCompanion = Modifier
                    val spacingLocal = SpacingLocals.localSpacing
                    Spacers.spacer(
                        modifierCompanion.height((composer.consume(spacingLocal) as Spacing).large),
                        composer
                    )
                    // composableLambda keeps the card content under a fixed key with tracking
                    // enabled, and the content is built from this vehicle card.
                    val content = composableLambda(composer, -475901779, true, VehicleCardContent(vehicleCard, 1))
                    // The vehicle card receives the card data, onAction and the composable
                    // content; 392 is passed as given.
                    VehicleCards.vehicleCard(vehicleCard, onAction, content, composer, 392)
                    J0_2.r(modifierCompanion, (composer.consume(spacingLocal) as Spacing).medium, composer, false)
                }
            }
            8 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 8 handles a paged list that mixes content, action and loading entries.
                    val entry = items[index] as PagedListEntry
                    composer.startReplaceableGroup(293779479)
                    // Reports the displayed position on every composition of the entry
                    val itemDisplayed = ItemDisplayed(index)
                    val action = onAction
                    // The call is made during composition and before the type check, so loading
                    // and action entries are reported too, and each recomposition of the item
                    // reports again.
                    action.invoke(itemDisplayed)
                    if (entry is ContentEntry) {
                        composer.startReplaceableGroup(-1375992196)
                        // Only the index bits of dirty are forwarded, so the callee learns whether
                        // the index changed: 32 for changed, 16 for the same.
                        ListItems.contentEntry(entry, index, composer, dirty and 0x70)
                        composer.endReplaceGroup()
                    } else if (entry is ActionEntry) {
                        composer.startReplaceableGroup(-1375989651)
                        // Action entries get onAction directly; content entries receive no
                        // callback at all.
                        ListItems.actionEntry(entry, action, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (entry !is LoadingEntry) {
                            // An entry that is neither content, action nor loading throws after an
                            // empty group.
                            throw run { composer.startReplaceableGroup(-1375994239); composer.endReplaceableGroup(); NoWhenBranchMatchedException() }
                        }
                        composer.startReplaceableGroup(-1375986600)
                        Loaders.loadingIndicator(0, 1, composer, false)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            }
            9 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val dealerItem = items[index] as DealerItem
                    composer.startReplaceableGroup(-992205235)
                    DealerRows.dealerRow(dealerItem, onAction, composer, 0)
                    J0_2.r(Modifier, (composer.consume(SpacingLocals.localSpacing) as Spacing).medium, composer, false)
                }
            }
            10 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 10 draws a consent document element as annotated text whose links are
                    // clickable.
                    val consentDocumentElement = items[index] as ConsentDocumentElement
                    // Holds the latest text layout, used to resolve clicked links
                    var textLayout = LayoutOutlines.rememberedInGroups(composer, 762348021, -1637975949)
                    val empty = Composer.Empty
                    if (textLayout === empty) {
                        // The state starts as null and uses structural equality, so writing an
                        // equal layout does not invalidate its readers.
                        textLayout = mutableStateOf(null, structuralEqualityPolicy())
                        composer.updateRememberedValue(textLayout)
                    }
                    val textLayoutState = textLayout as MutableState
                    composer.endReplaceGroup()
                    // The HTML of the element becomes annotated text styled with the theme's link
                    // styles.
                    val text = ConsentText.annotatedHtml(consentDocumentElement.html, AppTheme.linkStyles(composer), composer)
                    val type = consentDocumentElement.type
                    val modifierCompanion = Modifier
                    // The type ordinal is first translated through typeSwitchMap; a mapped value
                    // of 1 gives 24 dp above and below, and any other value gives 16 dp on top and
                    // 8 dp at the bottom.
                    val padded = when (ConsentDocumentTypeMappings.typeSwitchMap[type.ordinal]) {
                        1 -> modifierCompanion.padding(vertical = 24.dp)
                        else -> modifierCompanion.padding(top = 16.dp, bottom = 8.dp)
                    }
                    // The test tag includes the index, so each document element in the list has
                    // its own tag.
                    val tagged = padded.testTag("consents_document_item_$index")
                    composer.startReplaceableGroup(-1637965108)
                    val action = onAction
                    // The link callback is keyed on onAction alone because the adapter captures
                    // nothing else from this entry.
                    val changedAction = composer.changed(action)
                    var onLinkClick = composer.rememberedValue()
                    if (changedAction || onLinkClick === empty) {
                        onLinkClick = CallbackAdapter(1, action)
                        composer.updateRememberedValue(onLinkClick)
                    }
                    val onLinkClickAction = onLinkClick as Function1<*, *>
                    composer.endReplaceGroup()
                    // The link handling gets the tagged modifier, the text layout state and the
                    // link callback; the state starts as null and is also passed to the
                    // onTextLayout callback below.
                    val clickable = ConsentText.linkClickable(tagged, textLayoutState, onLinkClickAction)
                    composer.startReplaceableGroup(1275257954)
                    val ordinal = type.ordinal
                    // The style uses the raw ordinal: 0 and 1 map to bodyLarge, 2 to subtitle, 3
                    // to body and 4 to footnote; any other ordinal throws after an empty group.
                    val style: j1.D_2 = when (ordinal) {
                        0 -> {
                            composer.startReplaceableGroup(-863034075)
                            val resolved = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyLarge()
                            composer.endReplaceGroup()
                            resolved
                        }
                        1 -> {
                            composer.startReplaceableGroup(-863031643)
                            val resolved = (composer.consume(TypographyLocals.localTypography) as AppTypography).bodyLarge()
                            composer.endReplaceGroup()
                            resolved
                        }
                        2 -> {
                            composer.startReplaceableGroup(-863029211)
                            val resolved = (composer.consume(TypographyLocals.localTypography) as AppTypography).subtitle()
                            composer.endReplaceGroup()
                            resolved
                        }
                        3 -> {
                            composer.startReplaceableGroup(-863026877)
                            val resolved = (composer.consume(TypographyLocals.localTypography) as AppTypography).body()
                            composer.endReplaceGroup()
                            resolved
                        }
                        4 -> {
                            composer.startReplaceableGroup(-863024408)
                            val resolved = (composer.consume(TypographyLocals.localTypography) as AppTypography).footnote()
                            composer.endReplaceGroup()
                            resolved
                        }
                        else -> throw run { composer.startReplaceableGroup(-863036461); composer.endReplaceableGroup(); NoWhenBranchMatchedException() }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1637963494)
                    var onTextLayout = composer.rememberedValue()
                    // Built once with no key: the remembered state object never changes, so the
                    // callback that wraps it has nothing to react to.
                    if (onTextLayout === empty) {
                        onTextLayout = MappingLambda(textLayoutState, 10)
                        composer.updateRememberedValue(onTextLayout)
                    }
                    val onTextLayoutAction = onTextLayout as Function1<*, *>
                    composer.endReplaceGroup()
                    // The text receives the clickable modifier, the chosen style and the layout
                    // callback; the remaining arguments are defaults passed as zero, null or
                    // false.
                    Texts.annotatedText(
                        text, clickable, style, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        onTextLayoutAction, composer, 0, 196608, 32760
                    )
                    composer.endReplaceGroup()
                }
            }
            11 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 11 draws either a section header or an invoice row, depending on the
                    // subtype of the entry.
                    val invoiceListItem = items[index] as InvoiceListItem
                    composer.startReplaceableGroup(-451971405)
                    if (invoiceListItem is InvoiceHeader) {
                        composer.startReplaceableGroup(-1261504183)
                        // The header receives only its title and the index, together with the
                        // index bits of dirty, and no action callback.
                        InvoiceRows.header(index, dirty and 0x70, invoiceListItem.title, composer)
                        composer.endReplaceGroup()
                    } else {
                        if (invoiceListItem !is Invoice) {
                            // An entry that is neither a header nor an invoice throws after an
                            // empty group.
                            throw run { composer.startReplaceableGroup(-1261505712); composer.endReplaceableGroup(); NoWhenBranchMatchedException() }
                        }
                        composer.startReplaceableGroup(-1261501417)
                        // Invoice rows get onAction and the index bits of dirty so they can react
                        // to clicks and to index changes.
                        InvoiceRows.invoice(invoiceListItem, index, onAction, composer, dirty and 0x70)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            }
            12 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val lanveZoContract = items[index] as LanveZoContract
                    composer.startReplaceableGroup(932191199)
                    // Kind 12 tags each contract item with its index and passes onAction straight
                    // through.
                    LanveZoItems.contractItem("plug_and_charge_item_$index", lanveZoContract, onAction, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            // Kind 13 is handled in renderBooking, which does its own argument casts and skip
            // check.
            13 -> return renderBooking(p1, p2, p3, p4)
            else -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 0xe) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Every kind not listed above lands here, so items must then hold
                    // TripStatisticsFilter entries.
                    val tripStatisticsFilter = items[index] as TripStatisticsFilter
                    composer.startReplaceableGroup(996436580)
                    // The label resource is derived from the filter type; the same resource is
                    // resolved again in the next step for the test tag, so label and tag stay
                    // paired.
                    val label = StringResources.get(composer, FilterLabels.labelRes(tripStatisticsFilter.type))
                    val modifier = ModifierUtils.labelTestTag(Modifier, FilterLabels.labelRes(tripStatisticsFilter.type))
                    composer.startReplaceableGroup(-383494111)
                    val action = onAction
                    // Equality comparison: an equal filter object keeps the cached click lambda.
                    val changedAction = composer.changed(action) or composer.changed(tripStatisticsFilter)
                    var onClick = composer.rememberedValue()
                    if (changedAction || onClick === Composer.Empty) {
                        onClick = ActionInvoker(action, tripStatisticsFilter, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    composer.endReplaceGroup()
                    // The chip shows the filter's selected flag; clicking it only invokes the
                    // cached action and does not change the flag here.
                    SelectableChips.chip(
                        label, modifier, onClickAction, tripStatisticsFilter.selected, false, false,
                        null, null, null, null, null, null, null, null, composer, 0, 0, 16368
                    )
                    composer.endReplaceGroup()
                }
            }
        }
        // Shared return for kinds 0 to 12 and the else branch; the lazy list ignores the Unit
        // result.
        return Unit
    }
}
