package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.climate4.PlanCard
import app.screens2.StyledText
import app.textfield.AnimatedSwitch
import app.theme2.SurfaceStyle

/** A plan card whose switch change is being saved (the card marked selected while its timer is sent). */
val PlanCard.isPlanSaving: Boolean
    get() = isSelected

/**
 * One climate plan's card (as PlanRowContent lays it out): the title with the
 * plan's switch ([onCheckedChange]; a progress ring instead while [isSaving]), the departure time,
 * the recurrence, then the temperature and the plan's state label. The card opens the plan
 * ([onClick]); [isDisabled] greys it and locks the switch.
 */
@Composable
fun BrandIconUi(
    plan: PlanCard,
    isDisabled: Boolean,
    isSaving: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors = SurfaceStyle.getColors()
    val textColor = if (isDisabled) colors.surface else colors.tertiary
    Column(
        modifier = modifier
            .clickable(enabled = !isDisabled, onClick = onClick)
            .padding(vertical = SurfaceStyle.getSpacing().small)
            .testTag("plan_${plan.id.value}"),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            StyledText(
                text = plan.title,
                style = MaterialTheme.typography.bodyLarge,
                color = textColor,
                modifier = Modifier.weight(1f),
            )
            if (isSaving) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                AnimatedSwitch(
                    checked = plan.isChecked,
                    enabled = plan.isCheckEnabled && !isDisabled,
                    onCheckedChange = onCheckedChange,
                )
            }
        }
        Spacer(modifier = Modifier.height(SurfaceStyle.getSpacing().small))
        StyledText(text = plan.time, style = MaterialTheme.typography.headlineMedium, color = textColor)
        val frequency = plan.frequency
        if (frequency != null) {
            StyledText(text = frequency, style = MaterialTheme.typography.bodyMedium, color = textColor)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            StyledText(text = plan.temperature, style = MaterialTheme.typography.bodyMedium, color = textColor)
            val state = plan.state
            if (state != null) {
                StyledText(text = state, style = MaterialTheme.typography.bodyMedium, color = textColor)
            }
        }
    }
}
