package app.ui9

import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import app.theme2.LocalSemanticColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import kotlin.coroutines.CoroutineContext
import com.halilibo.richtext.ui.string.RichTextString as StyledString
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.string.Text

object TextComposables {
    @Composable
    fun ContentSurface(
        visible: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        // The surface is always composed; visible only decides whether the content appears inside
        // it.
        app.ui9.ContentSurface {
            if (visible) {
                content()
            }
        }
    }

    @Composable
    fun RichTextScope.StyledText(
        text: StyledString,
        modifier: Modifier = Modifier,
        onClick: (Any) -> Unit = {},
        enabled: Boolean = true,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        // The library's rich text: formats styled from the current rich-text style, clickable
        // formats and links handled by offset, inline content laid out in place.
        Text(text, modifier, onTextLayout = onClick, softWrap = enabled, overflow = overflow, maxLines = maxLines)
    }

    /** Previews: the content on the themed surface, in Material's dark or light colours. */
    @Composable
    fun PreviewTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            app.ui9.ContentSurface(content)
        }
    }

    /** A text in one given style, as the mode summary writes its title. */
    @Composable
    fun Label(text: String, style: androidx.compose.ui.text.TextStyle, modifier: Modifier = Modifier) {
        androidx.compose.material3.Text(text = text, modifier = modifier, style = style)
    }

    /** [content] in the app's theme, on its themed surface (the stand-ins shown in previews and the accessibility check). */
    @Composable
    fun Themed(content: @Composable () -> Unit) {
        app.theme2.AppTheme { app.ui9.ContentSurface(content) }
    }

    @ReadOnlyComposable
    @Composable
    fun isAccessibilityEnabled(): Boolean = LocalInspectionMode.current

    fun plusContext(base: CoroutineContext, context: CoroutineContext): CoroutineContext = base + context

    /** A form field with its label hint: the app's outlined text field (the charge point location form's fields). */
    @Composable
    fun TextField(
        value: String,
        labelHint: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        readOnly: Boolean = false,
        singleLine: Boolean = false,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions = androidx.compose.foundation.text.KeyboardActions.Default,
    ) {
        app.textfield.AppTextField(
            value = value,
            label = labelHint,
            onValueChange = onValueChange,
            modifier = modifier,
            singleLine = singleLine,
            readOnly = readOnly,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}

/**
 * The app's themed surface: the theme's background behind the content, whose text and icons take
 * the theme's color for content on that background.
 */
@Composable
fun ContentSurface(content: @Composable () -> Unit) {
    Surface(
        color = LocalSemanticColors.current.background,
        contentColor = LocalSemanticColors.current.onBackground,
        content = content,
    )
}

/** The content on the app's themed surface when [isSurfaceVisible], else the content alone (on whatever lies below). */
@Composable
fun ContentSurface(isSurfaceVisible: Boolean, content: @Composable () -> Unit) {
    if (isSurfaceVisible) ContentSurface(content) else content()
}
