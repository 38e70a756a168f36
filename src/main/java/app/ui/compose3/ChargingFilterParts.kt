package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.parking3.ChargingFilterState
import app.parking3.ChargingPowerSection
import app.parking3.CheckboxItem
import app.parking3.CheckboxSection
import app.parking3.SliderState
import app.places2.Configurable
import app.textfield.ItemColors

/*
 * The state readers and overloads of the charging filter screen (ChargingFilterScreenKt) under the names it calls.
 */

/** The slider's current range. */
internal val SliderState.value: ClosedFloatingPointRange<Float> get() = currentRange

/** The charging power section (null until the filter has been read). */
internal val ChargingFilterState.powerSection: ChargingPowerSection? get() = chargingPowerSection

/** The checkbox sections that are present, in the screen's order: amenities, authorizations, operators. */
internal val ChargingFilterState.sections: List<CheckboxSection>
    get() = listOfNotNull(amenitiesSection, authorizationsSection, chargingOperatorsSection)

/** The item's logo (its image), drawn instead of a checkbox row's icon. */
internal val CheckboxItem.logoRes: Int? get() = imageRes

/** The filter option (operator, amenity or authorization method) that the item toggles. */
internal val CheckboxItem.network: Configurable get() = filterOption

/** The power block while the power section is absent (before the filter has been read): nothing is drawn. */
@Composable
internal fun filterContent(
    section: ChargingPowerSection?,
    onPowerChip: (ChargingPowerSection.Chip) -> Unit,
    onPowerSlider: (ClosedFloatingPointRange<Float>) -> Unit,
    onAvailableOnly: () -> Unit
) {
    if (section != null) {
        filterContent(section, onPowerChip, onPowerSlider, onAvailableOnly)
    }
}

/** A line of text in [style] ([app.screens2.AppText]). */
@Composable
internal fun AppText(text: String, style: TextStyle, modifier: Modifier = Modifier) =
    app.screens2.AppText(text = text, modifier = modifier, style = style)

/** A row's title colour (its primary colour). */
internal val ItemColors.title: Color get() = Color(primaryColor.toULong())

/** A row's subtitle colour (its secondary colour). */
internal val ItemColors.subtitle: Color get() = Color(secondaryColor.toULong())
