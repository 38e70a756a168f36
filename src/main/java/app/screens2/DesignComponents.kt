package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.textfield.ItemColors
import app.textfield.ResourceIcon
import app.textfield.ResourceLabel
import app.textfield.TextItem
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import components.TrailingValue

/** A secondary action on a tonal (tinted) container. */
@Composable
fun TonalTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.filledTonalButtonColors(containerColor = colors.secondaryContainer, contentColor = colors.tertiary),
    ) {
        ButtonLabel(text, iconRes, isLoading, colors.tertiary)
    }
}

/** A secondary action on a raised surface. */
@Composable
fun ElevatedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.elevatedButtonColors(containerColor = colors.surface, contentColor = colors.tertiary),
    ) {
        ButtonLabel(text, iconRes, isLoading, colors.tertiary)
    }
}

@Composable
private fun RowScope.ButtonLabel(text: String, iconRes: Int?, isLoading: Boolean, color: Color) {
    if (isLoading) {
        CircularProgressIndicator(Modifier.size(18.dp), color = color, strokeWidth = 2.dp)
        return
    }
    if (iconRes != null) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(18.dp).padding(end = 4.dp), tint = color)
    }
    StyledText(text, style = LocalTypography.current.labelLarge, color = color)
}

/** The thin line between the rows of a list. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, thickness = 1.dp, color = LocalSemanticColors.current.outlineVariant)
}

/** The line between one list item and the next. */
@Composable
fun ItemDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, thickness = 1.dp, color = LocalSemanticColors.current.outlineVariant)
}

/** The line between two sections of a screen. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, thickness = 1.dp, color = LocalSemanticColors.current.outline)
}

/** A row of three parts: one at the start, one centred and one at the end. */
@Composable
fun ThreeSectionLayout(
    modifier: Modifier = Modifier,
    startContent: @Composable () -> Unit,
    centerContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) { startContent() }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { centerContent() }
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) { endContent() }
    }
}

/** The app's two-button alert: a title, a text, a confirm and a dismiss button. */
@Composable
fun DefaultAlertDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String? = null,
    onDismiss: () -> Unit = onDismissRequest,
) {
    DefaultAlertDialog(title, text, onDismissRequest, confirmButtonText, onConfirm, dismissButtonText, onDismiss, Modifier)
}

/** The same alert with a [modifier] (a test tag) on the dialog. */
@Composable
fun DefaultAlertDialog(
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String?,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = { StyledText(title, style = LocalTypography.current.titleLarge) },
        text = { StyledText(text, style = LocalTypography.current.bodyMedium) },
        confirmButton = { TextButton(onClick = onConfirm) { StyledText(confirmButtonText) } },
        dismissButton = dismissButtonText?.let { label -> { TextButton(onClick = onDismiss) { StyledText(label) } } },
    )
}

/**
 * A settings row: an optional leading icon, the title with an optional subtitle below it, and at
 * its end a value, an icon or a text item; a click anywhere on it calls onClick. Callers name
 * their horizontal inset horizontalPadding, padding or contentPadding.
 */
@Composable
@JvmName("settingsToggle")
fun SettingsToggle(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    button: Any? = null,
    trailing: TrailingValue? = null,
    colors: ItemColors? = null,
    horizontalPadding: Dp = 0.dp,
    padding: Dp = 0.dp,
    contentPadding: Dp = 0.dp,
    testTag: String? = null,
) {
    val theme = LocalSemanticColors.current
    val titleColor = colors?.let { Color(it.primaryColor.toULong()) } ?: theme.tertiary
    val subtitleColor = colors?.let { Color(it.secondaryColor.toULong()) } ?: theme.onTertiary
    val tagged = if (testTag != null) modifier.testTag(testTag) else modifier
    Row(
        tagged
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding + padding + contentPadding, vertical = LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
    ) {
        RowIcon(leadingIcon, titleColor)
        Column(Modifier.weight(1f)) {
            StyledText(title, color = titleColor, style = LocalTypography.current.bodyLarge)
            if (subtitle != null) StyledText(subtitle, color = subtitleColor, style = LocalTypography.current.bodyMedium)
        }
        if (trailing != null) {
            StyledText(trailing.text, color = subtitleColor, style = LocalTypography.current.bodyMedium)
            if (trailing.iconRes != 0) RowIcon(ResourceIcon(trailing.iconRes), titleColor)
        }
        RowIcon(button, titleColor)
        RowIcon(trailingIcon, titleColor)
    }
}

/** The icon (or short text) that a row shows for an item, if the item has one. */
@Composable
private fun RowIcon(item: Any?, tint: Color) {
    when (item) {
        is ResourceIcon -> Icon(painterResource(item.resId), contentDescription = item.label, modifier = Modifier.size(24.dp), tint = tint)
        is ResourceLabel -> Icon(painterResource(item.resId), contentDescription = item.label, modifier = Modifier.size(24.dp), tint = tint)
        is TextItem -> {
            StyledText(item.text, color = tint, style = LocalTypography.current.bodyMedium)
            if (item.changedBits != 0) Icon(painterResource(item.changedBits), contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        }
        else -> Unit
    }
}

/** A borderless action with an icon before its text. */
@Composable
fun TextButtonWithIcon(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled && !isLoading) {
        ButtonLabel(text, iconRes, isLoading, colors.primary)
    }
}

/** An icon-only action; the text is read out as its description. */
@Composable
fun IconButtonContent(
    text: String = "",
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, enabled = enabled && !isLoading) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(18.dp), color = colors.tertiary, strokeWidth = 2.dp)
        } else if (iconRes != null) {
            Icon(painterResource(iconRes), contentDescription = text.ifEmpty { null }, tint = colors.tertiary)
        }
    }
}

/** An outlined action in the primary colour. */
@Composable
fun OutlinedButtonContent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        border = androidx.compose.foundation.BorderStroke(1.dp, colors.primary),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.primary),
    ) {
        ButtonLabel(text, iconRes, isLoading, colors.primary)
    }
}

/** A tonal action on the primary container colour. */
@Composable
fun TonalButtonContent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.filledTonalButtonColors(containerColor = colors.primaryContainer, contentColor = colors.onPrimary),
    ) {
        ButtonLabel(text, iconRes, isLoading, colors.onPrimary)
    }
}

/** A short label in small type: [textColor] on a rounded [backgroundColor]. */
@Composable
@JvmName("SmallText")
fun SmallText(text: String, textColor: Color, backgroundColor: Color, modifier: Modifier = Modifier) {
    StyledText(
        text,
        modifier.background(backgroundColor, RoundedCornerShape(LocalDimensions.current.extraSmall)).padding(horizontal = LocalDimensions.current.extraSmall),
        color = textColor,
        style = LocalTypography.current.labelSmall,
    )
}

/** A paragraph of body text: [textColor] on [backgroundColor]. */
@Composable
@JvmName("TextBlock")
fun TextBlock(text: String, textColor: Color, backgroundColor: Color, modifier: Modifier = Modifier) {
    StyledText(text, modifier.background(backgroundColor), color = textColor, style = LocalTypography.current.bodyMedium)
}

/** An icon-only action whose icon is drawn in [tint]. */
@Composable
@JvmName("TintedIconButton")
fun TintedIconButton(iconRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, tint: Color = LocalSemanticColors.current.tertiary) {
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(painterResource(iconRes), contentDescription = null, tint = tint)
    }
}

/** A round icon action on a filled [containerColor], its icon in [tint]. */
@Composable
@JvmName("ColoredIconButton")
fun ColoredIconButton(
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = LocalSemanticColors.current.primaryContainer,
    tint: Color = LocalSemanticColors.current.onPrimary,
) {
    androidx.compose.material3.FilledIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = androidx.compose.material3.IconButtonDefaults.filledIconButtonColors(containerColor = containerColor, contentColor = tint),
    ) {
        Icon(painterResource(icon), contentDescription = null)
    }
}

/** A round icon-only action with an outline, its icon in the tertiary colour (the screens' secondary actions). */
@Composable
@JvmName("OutlinedIconButton")
fun OutlinedIconButton(
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    androidx.compose.material3.OutlinedIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = androidx.compose.material3.IconButtonDefaults.outlinedIconButtonColors(
            contentColor = LocalSemanticColors.current.tertiary,
        ),
    ) {
        Icon(painterResource(icon), contentDescription = null)
    }
}

/** A filled action in the given button colours, with an optional icon before its label. */
@Composable
@JvmName("ButtonWithLabel")
fun ButtonWithLabel(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Int? = null,
    colors: app.textfield.MaulButtonColors? = null,
    contentColor: Color = LocalSemanticColors.current.onPrimary,
) {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = if (colors != null) {
            ButtonDefaults.buttonColors(
                containerColor = Color(colors.containerColor.toULong()),
                contentColor = Color(colors.contentColor.toULong()),
                disabledContainerColor = Color(colors.disabledContainerColor.toULong()),
                disabledContentColor = Color(colors.disabledContentColor.toULong()),
            )
        } else {
            ButtonDefaults.buttonColors()
        },
    ) {
        ButtonLabel(text, icon, false, contentColor)
    }
}

/** An outlined action with an optional icon; callers give its text as [text] or [label]. */
@Composable
fun OutlinedIconLabelButton(
    text: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    enabled: Boolean = true,
    label: String? = null,
) {
    OutlinedIconTextButton(text ?: label.orEmpty(), onClick, modifier, icon, enabled)
}

/** A tonal action with an optional icon; callers give its text as [text] or [label]. */
@Composable
fun TonalIconTextButton(
    text: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    enabled: Boolean = true,
    label: String? = null,
) {
    TonalTextButton(text ?: label.orEmpty(), onClick, modifier, icon, enabled)
}

/** A text action in the outlined style; callers give its text as [text] or [label]. */
@Composable
fun TextButtonOutlinedStyle(
    text: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String? = null,
) {
    OutlinedButtonContent(text ?: label.orEmpty(), onClick, modifier, null, enabled)
}

/**
 * The screens' alert with a confirm and a dismiss action. Callers name its parts differently:
 * [text] or [message], [confirmText] or [confirmLabel]; [onDismissClick] is the dismiss button's
 * action when it differs from dismissing the dialog.
 */
@Composable
fun AlertDialog(
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    text: String? = null,
    message: String? = null,
    confirmText: String? = null,
    confirmLabel: String? = null,
    dismissLabel: String? = null,
    onDismissClick: (() -> Unit)? = null,
) {
    DefaultAlertDialog(
        title = title,
        text = text ?: message.orEmpty(),
        onDismissRequest = onDismiss,
        confirmButtonText = confirmText ?: confirmLabel.orEmpty(),
        onConfirm = onConfirm,
        dismissButtonText = dismissLabel,
        onDismiss = onDismissClick ?: onDismiss,
    )
}
