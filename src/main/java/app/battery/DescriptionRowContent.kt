/*
 * Lays out a card body as a row: a column holding the title above the description, then a small
 * gap and a fixed-size icon on the right. isSelected switches the title, description and icon
 * between their active colors and the theme's disabled color.
 */
package app.battery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.components.AppText
import app.theme2.AppTheme
import app.ui9.clipWithDefaultShape
import app.theme2.iconPrimary
import app.theme2.textDisabled
import app.theme2.textPrimary

@Composable
fun DescriptionRowContent(
    iconResId: Int,
    isSelected: Boolean,
    title: String,
    clickable: Boolean,
    selectedColor: Color,
    description: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            AppText(
                text = title,
                style = AppTheme.typography.bodyLarge,
                color = if (isSelected) AppTheme.colors.textPrimary else AppTheme.colors.textDisabled,
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.extraSmall))
            AppText(
                text = description,
                modifier = Modifier.heightIn(min = AppTheme.spacing.large).clipWithDefaultShape(clickable),
                color = if (isSelected) selectedColor else AppTheme.colors.textDisabled,
                style = AppTheme.typography.labelMedium,
            )
        }
        Spacer(modifier = Modifier.width(AppTheme.spacing.small))
        Icon(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = if (isSelected) AppTheme.colors.iconPrimary else AppTheme.colors.textDisabled,
        )
    }
}
