package app.tiles

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.components.loadingPlaceholder
import app.screens2.StyledText
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/*
 * The health scan card's tiles (app.ui9 CheckboxRenderer's HealthScanCardContent picks one by the scan's status):
 * the scan's icon beside its title, in the looks of the dashboard's feature tiles (app.ui9 ButtonRenderer: plain,
 * link, alert, notice): static without a click, action and link opening the scan, retry in the error colour; the
 * status tile adds the scan's result line in the status colour, is clickable only while enabled and shows the
 * loading placeholder while loading.
 */

@Composable
fun StaticHealthScanTile(iconRes: Int, modifier: Modifier = Modifier, title: String) {
    HealthScanTile(iconRes, title, null, LocalSemanticColors.current.onSurface, Color.Unspecified, modifier, null)
}

@Composable
fun ActionHealthScanTile(iconRes: Int, modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    HealthScanTile(iconRes, title, null, LocalSemanticColors.current.primary, Color.Unspecified, modifier, onClick)
}

@Composable
fun LinkHealthScanTile(iconRes: Int, modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    HealthScanTile(iconRes, title, null, LocalSemanticColors.current.onSurface, Color.Unspecified, modifier, onClick)
}

@Composable
fun RetryHealthScanTile(iconRes: Int, modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    HealthScanTile(iconRes, title, null, LocalSemanticColors.current.error, Color.Unspecified, modifier, onClick)
}

@Composable
fun StatusHealthScanTile(
    title: String,
    subtitle: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    statusColor: Color,
    onClick: () -> Unit,
    isLoading: Boolean,
) {
    HealthScanTile(
        iconRes, title, subtitle, LocalSemanticColors.current.onSurface, statusColor,
        modifier.loadingPlaceholder(isLoading), if (enabled) onClick else null
    )
}

@Composable
private fun HealthScanTile(
    iconRes: Int,
    title: String,
    subtitle: String?,
    titleColor: Color,
    subtitleColor: Color,
    modifier: Modifier,
    onClick: (() -> Unit)?,
) {
    val dimensions = LocalDimensions.current
    ListItemSurface(modifier = modifier.fillMaxWidth(), onClick = onClick) {
        Row(Modifier.padding(dimensions.medium), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(iconRes), contentDescription = null)
            Spacer(Modifier.width(dimensions.medium))
            Column(Modifier.weight(1f)) {
                StyledText(text = title, style = LocalTypography.current.titleMedium, color = titleColor)
                if (!subtitle.isNullOrEmpty()) {
                    StyledText(text = subtitle, style = LocalTypography.current.bodyMedium, color = subtitleColor)
                }
            }
        }
    }
}
