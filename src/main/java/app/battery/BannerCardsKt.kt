/*
 * Builds card composables that all funnel into describedCard, which places DescriptionRowContent
 * inside a ListItemSurface at least cardHeight tall. The wrappers differ only in which string
 * resource supplies the description and whether the card is selectable. simpleCard passes
 * isSelected = false, so its surface gets no click handler and its text and icon use the disabled
 * color.
 */
@file:JvmName("BannerCardsKt")

package app.battery

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.SemanticColorDefaults
import app.textfield.ListItemSurface

/**
 * heightIn sets only a floor, so a card whose text needs more than 80dp still grows taller.
 */
val cardHeight: Dp = 80.dp

/**
 * Shared with DescriptionRowContent, which sizes the trailing icon with it.
 */
val iconSize: Dp = 32.dp

@Composable
fun actionCard(title: String, iconResId: Int, modifier: Modifier, onClick: () -> Unit) {
    describedCard(
        title = title,
        description = stringResource(2131886443),
        iconResId = iconResId,
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
@JvmName("describedCard")
fun describedCard(
    title: String,
    description: String,
    iconResId: Int,
    modifier: Modifier,
    isSelected: Boolean = true,
    selectedColor: Color = SemanticColorDefaults.style.current.onTertiary,
    onClick: () -> Unit = {},
    clickable: Boolean = false,
) {
    ListItemSurface(
        modifier = modifier.heightIn(min = cardHeight),
        onClick = if (isSelected) onClick else null,
    ) {
        DescriptionRowContent(
            iconResId = iconResId,
            isSelected = isSelected,
            title = title,
            clickable = clickable,
            selectedColor = selectedColor,
            description = description,
        )
    }
}

@Composable
fun simpleCard(title: String, iconResId: Int, modifier: Modifier) {
    // No onClick is given here, and with isSelected false the default would be replaced by null
    // anyway.
    describedCard(
        title = title,
        description = stringResource(2131886431),
        iconResId = iconResId,
        modifier = modifier,
        isSelected = false,
    )
}

@Composable
fun alternateActionCard(title: String, iconResId: Int, modifier: Modifier, onClick: () -> Unit) {
    describedCard(
        title = title,
        description = stringResource(2131886456),
        iconResId = iconResId,
        modifier = modifier,
        onClick = onClick,
    )
}

@Composable
fun warningActionCard(title: String, iconResId: Int, modifier: Modifier, onClick: () -> Unit) {
    describedCard(
        title = title,
        description = stringResource(2131886446),
        iconResId = iconResId,
        modifier = modifier,
        onClick = onClick,
    )
}
