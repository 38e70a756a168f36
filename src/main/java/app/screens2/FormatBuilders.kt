/*
 * Assembles a filter structure through FilterBuilder. Each nested format is built in a child
 * builder from newBuilder(), and that builder's collected formats are wrapped in a FilterFormat.
 * The result is appended to the parent's structure as a group, a zero case or a literal value.
 * toFormatList reads the accumulated formats out, and toVehicleRecord maps a Render to its
 * database entity.
 */
package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.builder.FilterBuilder
import app.filter.FilterFormat
import app.filter.FilterGroup
import app.filter.FilterList
import app.filter.ValueFormat
import app.filter.ZeroFormat
import app.render.DeliveryMode
import app.render.Render
import app.render.db.CompositeRenderEntity
import app.render.db.CompositeRenderModificationsEntity

@Composable
fun ContentContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier, content = content)
}

fun addFormats(
    builder: FilterBuilder,
    otherFormats: Array<out (FilterBuilder) -> Unit>,
    skippedFormat: (FilterBuilder) -> Unit,
) {
    // The alternatives are built first, each in its own child builder, and then the main format.
    // All of them land in one FilterGroup appended to the parent; an empty otherFormats array
    // gives a group with an empty list.
    val formats = ArrayList<FilterFormat>(otherFormats.size)
    for (otherFormat in otherFormats) {
        val otherBuilder = builder.newBuilder()
        otherFormat(otherBuilder)
        val structure = otherBuilder.structure
        formats.add(FilterFormat(structure.formats))
    }
    val mainBuilder = builder.newBuilder()
    skippedFormat(mainBuilder)
    val mainStructure = mainBuilder.structure
    val format = FilterFormat(mainStructure.formats)
    builder.structure.add(FilterGroup(format, formats))
}

fun addZeroFormat(
    builder: FilterBuilder,
    onZero: String,
    format: (FilterBuilder) -> Unit,
) {
    val structure = builder.structure
    val formatBuilder = builder.newBuilder()
    format(formatBuilder)
    val formatStructure = formatBuilder.structure
    val filterFormat = FilterFormat(formatStructure.formats)
    // Pairs the onZero text with the format built in the child builder and appends one ZeroFormat
    // to the parent structure.
    structure.add(ZeroFormat(onZero, filterFormat))
}

fun toFormatList(builder: FilterBuilder): FilterList {
    return FilterList(builder.structure.formats)
}

fun addValueFormat(builder: FilterBuilder, value: String) {
    builder.structure.add(ValueFormat(value))
}

/**
 * Delivery mode, kind and anchor are stored by their enum names. A null modifications gives a null
 * modifications entity, not one with default fields.
 */
fun Render.toVehicleRecord(vehicleId: String, deliveryMode: DeliveryMode): CompositeRenderEntity {
    return CompositeRenderEntity(
        0L,
        vehicleId,
        deliveryMode.name,
        kind.name,
        modifications?.let { mods ->
            CompositeRenderModificationsEntity(
                adjustSpaceLeftPx = mods.adjustSpaceLeftPx,
                adjustSpaceRightPx = mods.adjustSpaceRightPx,
                adjustSpaceTopPx = mods.adjustSpaceTopPx,
                adjustSpaceBottomPx = mods.adjustSpaceBottomPx,
                flipHorizontal = mods.flipHorizontal,
                anchorTo = mods.anchorTo.name,
            )
        },
    )
}
