/*
 * Holds three separate helpers: a DiscreteSlider that turns its range into a list and passes
 * everything else unchanged to Slider, a multi-line formatter for Address2, and a mapper from
 * TariffConditionGroup to ConditionsSection.
 */
package app.ui9

import app.ui9.SliderComposables.Slider
import androidx.compose.runtime.Composable
import app.places2.Address2
import app.subscription.Condition
import app.subscription.ConditionsSection
import app.tariff3.TariffConditionGroup

@Composable
fun DiscreteSlider(
    modifier: G0.m_2?,
    labelFormatter: ((Long) -> String)?,
    steps: Int,
    onValueChange: (Long) -> Unit,
    value: Long,
    range: Iterable<Long>,
    fieldSpec: j1.D_2?,
) {
    Slider(
        modifier = modifier,
        labelFormatter = labelFormatter,
        steps = steps,
        onValueChange = onValueChange,
        value = value,
        range = range.toList(),
        fieldSpec = fieldSpec,
    )
}

// Street line, then postal code and city (if any), then country; null when nothing is left
fun Address2.toMultilineString(): String? {
    val builder = StringBuilder()
    builder.append("${street ?: ""} ${houseNumber ?: ""}".trim())
    builder.append('\n')
    val cityLine = "${postalCode ?: ""} ${city ?: ""}".trim()
    if (!cityLine.isBlank()) {
        builder.append(cityLine)
        builder.append('\n')
    }
    // Example: street "Main", country "DE", the rest null gives "Main\nDE"; the trim also removes
    // a leading newline when the street line is empty, and all fields null leaves "", hence null.
    val result = builder.append(country ?: "").toString().trim()
    return if (result.isEmpty()) null else result
}

fun toConditionsSection(conditionsDetailElement: TariffConditionGroup): ConditionsSection {
    val title = conditionsDetailElement.title
    val conditions = conditionsDetailElement.conditions.map { conditionsSummaryElement ->
        val conditionTitle = conditionsSummaryElement.title
        val conditionDescription = conditionsSummaryElement.description
        // Each nullable text becomes an empty string plus a flag saying whether it was present;
        // type and value pass through.
        Condition(
            conditionsSummaryElement.type,
            conditionTitle ?: "",
            conditionTitle != null,
            conditionsSummaryElement.value,
            conditionDescription ?: "",
            conditionDescription != null,
        )
    }
    val description = conditionsDetailElement.description
    // The section title and description follow the same rule: empty string when null, with a
    // matching presence flag.
    return ConditionsSection(
        title ?: "",
        conditions,
        title != null,
        description ?: "",
        description != null,
    )
}
