package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.measure.Percentage
import app.places3.RouteDetail
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/** A text action with a leading icon ([iconRes]) that reads like a link (the place's name opening directions). */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, iconRes: Int? = null) {
    TextButton(onClick = onClick, modifier = modifier) {
        if (iconRes != null) {
            Icon(painter = painterResource(iconRes), contentDescription = null, tint = LocalSemanticColors.current.primary)
            Spacer(Modifier.width(LocalDimensions.current.small))
        }
        StyledText(
            text = text,
            style = LocalTypography.current.labelLarge,
            color = LocalSemanticColors.current.primary,
        )
    }
}

/** An icon-only button showing the drawable [iconRes]. */
@Composable
fun IconActionButton(iconRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(iconRes), contentDescription = null)
    }
}

/** The favourite icon of a place detail: outlined while the place can still be added, filled once it is a favourite. */
@Composable
fun FavouriteIcon(detail: RouteDetail) {
    val icon = if (detail.canAddFavourite) R.drawable.ic_favourite else R.drawable.ic_favourite_selected
    Icon(painter = painterResource(icon), contentDescription = null)
}

/** The whole percentage's value (0 to 100). */
val Percentage.value: Int get() = percentage
