package app.battery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screens2.ClickableCard
import app.theme2.LocalDimensions
import app.theme2.LocalTypography

/**
 * A card that is one click target: the [icon] (described by [iconName]) before the [title]
 * (the vehicle details entry of the charge limit screens).
 */
@Composable
fun DescribedCard(
    iconName: String,
    title: String,
    icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ClickableCard(modifier = modifier, onClick = onClick) {
        Row(
            modifier = Modifier.padding(LocalDimensions.current.medium),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painter = painterResource(icon), contentDescription = iconName)
            Text(text = title, style = LocalTypography.current.titleMedium)
        }
    }
}
