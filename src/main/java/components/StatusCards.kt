package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

// The cards of the design system that the status cards of the home screen are built from.

private val CardShape = RoundedCornerShape(8.dp)

/** Outlines an element with the alert colour, in the card's shape. */
fun Modifier.alertBorder(color: Color): Modifier = border(2.dp, color, CardShape)

/**
 * A card holding [text]; while [enabled] a tap calls [onClick] (none: not clickable), and a
 * chevron shows that it opens more.
 */
@Composable
private fun TextCard(text: String, modifier: Modifier, enabled: Boolean, onClick: (() -> Unit)?) {
    val colors = LocalSemanticColors.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = colors.surface, contentColor = colors.onSurface),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text,
                Modifier.weight(1f),
                style = LocalTypography.current.titleMedium,
                color = if (enabled) colors.onSurface else colors.outline,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (onClick != null) {
                Icon(painterResource(app.R.drawable.ic_chevron_right), null, Modifier.padding(start = 8.dp).testTag("card_chevron"))
            }
        }
    }
}

/** The card of a view mode in which the vehicle is only acted on, not opened. */
@Composable
fun ActionCard(text: String, modifier: Modifier, enabled: Boolean) {
    TextCard(text, modifier, enabled, null)
}

/** The card of a vehicle with limited compatibility; a tap opens the details. */
@Composable
fun CompatibilityCard(text: String, modifier: Modifier, onDetail: () -> Unit, enabled: Boolean) {
    TextCard(text, modifier, enabled, onDetail)
}

/** The card of a hybrid view mode; a tap opens the details. */
@Composable
fun HybridCard(text: String, modifier: Modifier, onDetail: () -> Unit, enabled: Boolean) {
    TextCard(text, modifier, enabled, onDetail)
}

/** The card of the detail view mode; a tap opens the details. */
@Composable
fun DetailCard(text: String, modifier: Modifier, onDetail: () -> Unit, enabled: Boolean) {
    TextCard(text, modifier, enabled, onDetail)
}

/**
 * A card with a title and a message, and an action label shown when [showAction]; [isError]
 * draws the title in the error colour, and a tap calls [onClick] while [clickable].
 */
@Composable
fun MessageCard(
    title: String,
    message: String,
    actionLabel: String,
    showAction: Boolean,
    clickable: Boolean,
    isError: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val colors = LocalSemanticColors.current
    val typography = LocalTypography.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = CardShape,
        colors = CardDefaults.cardColors(containerColor = colors.surface, contentColor = colors.onSurface),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .then(if (clickable) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(16.dp)
        ) {
            Text(title, style = typography.titleMedium, color = if (isError) colors.error else colors.onSurface)
            Spacer(Modifier.height(4.dp))
            Text(message, style = typography.bodyMedium, color = colors.onSurface)
            if (showAction && actionLabel.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(actionLabel, style = typography.labelLarge, color = colors.primary)
            }
        }
    }
}
