package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography

/**
 * The filled main action of a screen. While loading it shows a small spinner instead of its
 * content and ignores clicks.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Int? = null,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.primary,
            contentColor = colors.onPrimary,
            disabledContainerColor = colors.surfaceVariant,
            disabledContentColor = colors.surface,
        ),
    ) {
        ButtonContent(text, icon, isLoading, colors.onPrimary)
    }
}

/** An outlined action next to or below a primary one. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalSemanticColors.current.tertiary),
    ) {
        ButtonContent(text, null, false, Color.Unspecified)
    }
}

/** An outlined button with a label and an optional leading icon. */
@Composable
fun OutlinedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Int? = null,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalSemanticColors.current.tertiary),
    ) {
        ButtonContent(text, icon, false, Color.Unspecified)
    }
}

/**
 * An outlined button with a label and an optional leading icon; while loading it shows a small
 * spinner and ignores clicks.
 */
@Composable
fun OutlinedIconTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val colors = LocalSemanticColors.current
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.tertiary),
    ) {
        ButtonContent(text, iconRes, isLoading, colors.tertiary)
    }
}

/** A borderless text action that reads like a link. */
@Composable
fun TextLinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        StyledText(
            text = text,
            style = LocalTypography.current.labelLarge,
            color = LocalSemanticColors.current.primary,
        )
    }
}

/** A dialog with a title, a message and one button that confirms and closes it. */
@Composable
fun MessageDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    confirmButtonText: String,
) {
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = {
            TextLinkButton(text = confirmButtonText, onClick = onConfirm)
        },
        title = { StyledText(text = title, style = LocalTypography.current.headlineMedium) },
        text = { StyledText(text = text, style = LocalTypography.current.bodyMedium) },
        containerColor = LocalSemanticColors.current.onSurface,
    )
}

@Composable
private fun RowScope.ButtonContent(text: String, icon: Int?, isLoading: Boolean, progressColor: Color) {
    if (isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = progressColor, strokeWidth = 2.dp)
        return
    }
    if (icon != null) {
        Icon(painter = painterResource(icon), contentDescription = null)
        Spacer(Modifier.width(LocalDimensions.current.small))
    }
    StyledText(text = text, style = LocalTypography.current.labelLarge)
}

/** A [PrimaryButton] that takes its parent's whole width when [fillMaxWidth] is set (the flag comes first, so calls name it). */
@Composable
fun PrimaryButton(
    fillMaxWidth: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = PrimaryButton(text = text, onClick = onClick, modifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier, enabled = enabled)

/** A [SecondaryButton] that takes its parent's whole width when [fillMaxWidth] is set (the flag comes first, so calls name it). */
@Composable
fun SecondaryButton(
    fillMaxWidth: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) = SecondaryButton(text = text, onClick = onClick, modifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier, enabled = enabled)
