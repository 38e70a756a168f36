package app.textfield

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import app.R
import app.screens2.ClickBase
import app.screens2.StyledText
import app.theme2.LocalTypography

/**
 * The app's one-line search field: [value] under its [label], a back arrow before it when [leadingUtil] is a
 * [BackArrowHandler] and a clear icon after it (while there is text) when [clickHandler] is a [ClickHandler];
 * [autoFocus] focuses it when it first shows; [placeholder] shows while it is empty.
 */
@Composable
fun TextFieldCore(
    value: String,
    label: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    autoFocus: Boolean = false,
    leadingUtil: LeadingUtil? = null,
    clickHandler: ClickBase? = null,
    placeholder: String? = null,
) {
    val typography = LocalTypography.current
    val focusRequester = remember { FocusRequester() }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (autoFocus) modifier.focusRequester(focusRequester) else modifier,
        textStyle = typography.bodyLarge,
        label = if (label.isNotEmpty()) { { StyledText(text = label, style = typography.bodyMedium) } } else null,
        placeholder = placeholder?.let { { StyledText(text = it, style = typography.bodyLarge) } },
        leadingIcon = (leadingUtil as? BackArrowHandler)?.let { back ->
            { IconButton(onClick = back.onBackArrowClick) { Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null) } }
        },
        trailingIcon = (clickHandler as? ClickHandler)?.takeIf { value.isNotEmpty() }?.let { clear ->
            { IconButton(onClick = clear.onClick) { Icon(painterResource(R.drawable.ic_close), contentDescription = null) } }
        },
        singleLine = true,
        colors = appTextFieldColors(),
    )
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/** The same field as the POI picker's bar shows it: [placeholder] while empty, the back arrow ([onBackClick]) when [showBack]. */
@Composable
fun TextFieldCore(
    value: String,
    placeholder: String,
    onBackClick: LeadingUtil?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    showBack: Boolean = true,
) = TextFieldCore(
    value = value,
    label = "",
    onValueChange = onValueChange,
    modifier = modifier,
    leadingUtil = if (showBack) onBackClick else null,
    placeholder = placeholder,
)
