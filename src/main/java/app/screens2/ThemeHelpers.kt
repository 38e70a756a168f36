/*
 * Sets up the Compose theme for the app and holds small text-scanning and label helpers.
 * DarkThemeContainer stores the chosen mode in a top-level var, then nests providers in a fixed
 * order: semantic colors and elevations, system bar styling, a Material color scheme, then
 * typography. MaterialThemeWrapper and ProvideTypographyStyles both read
 * SemanticColorDefaults.style.current, so they only see this theme's colors when they run inside
 * ProvideColorScheme. The character helpers scan a CharSequence by index and return positions,
 * with -1 or a boundary value when nothing matches. resolveLabelString turns a LabelKind into a
 * localized string through Android resources.
 */
package app.screens2

import app.R
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.polling.AndroidResources
import app.resources.StringResource
import app.testdrive.LabelKind
import app.theme2.ContainerStyle
import app.theme2.Elevations
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/** Whether the content is drawn in the dark theme, as DarkThemeContainer last chose. */
var isDarkThemeActive = false

@Composable
fun DarkThemeContainer(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Written during composition, so it holds the value from the most recent composition of any
    // DarkThemeContainer; code that reads it outside composition gets that value, not a live one.
    isDarkThemeActive = darkTheme
    // Color providers go outermost because the Material scheme and typography below read the
    // semantic colors from this scope.
    ProvideColorScheme(darkTheme) {
        ApplyEdgeToEdgeStyle(darkTheme)
        // darkTheme is passed here, so MaterialThemeWrapper follows the darkTheme argument of this
        // container rather than its own isSystemInDarkTheme() default.
        MaterialThemeWrapper(darkTheme) {
            // Sits inside MaterialTheme so content sees both the Material scheme and the custom
            // typography local.
            ProvideTypographyStyles(content)
        }
    }
}

@Composable
fun ProvideColorScheme(
    darkTheme: Boolean,
    content: @Composable () -> Unit
) {
    // Dark mode builds SemanticColors from positional arguments, so their order must match the
    // constructor; inserting or moving one shifts every later color role. Light mode uses the
    // library defaults.
    val colorScheme = if (darkTheme) {
        SemanticColors(
            Color(0xFF78FAAE),
            Color(0xFFCFFFE3),
            Color(0xFFE8FFF1),
            Color(0xFF0E3A2F),
            Color(0xFF78FAAE),
            Color(0xFFFFFFFF),
            Color(0xFFC4C6C7),
            Color(0xFF8E8F90),
            Color(0xFF5A5B5C),
            Color(0xFF161718),
            Color(0xFF232425),
            Color(0xFF303132),
            Color(0x0FF5F7F8),
            Color(0x1FF3F3F3),
            Color(0xFFF54C4C),
            Color(0xFFF7B046),
            Color(0xFF78FAAE),
            Color(0xFF53A7F5),
            Color(0xFF303132),
            Color(0xFF303132),
            Color(0xFF303132),
            Color(0xFFFFFFFF),
            Color(0xFF161718),
            Color(0xFFFFFFFF),
            Color(0xFF232425),
            Color(0xFF464748),
            Color(0xFF7C7D7E),
            Color(0xFFC4C6C7),
            Color(0xFFF1F1F1),
            Color(0xFF78FAAE),
            Color(0xFFC4C6C7)
        )

    } else {
        SemanticColorDefaults.defaultSemanticColors()
    }

    // Dark mode flattens every elevation to 0.dp, while light mode steps up from 1.dp for surfaces
    // to 6.dp for overlays.
    val containerColors = if (darkTheme) {
        Elevations(
            surface = 0.dp,
            elevated = 0.dp,
            chat = 0.dp,
            overlay = 0.dp
        )
    } else {
        Elevations(
            surface = 1.dp,
            elevated = 3.dp,
            chat = 4.dp,
            overlay = 6.dp
        )
    }

    CompositionLocalProvider(
        SurfaceStyle.style provides SurfaceStyle.style.current,
        ContainerStyle.style provides containerColors,
        SemanticColorDefaults.style provides colorScheme
    ) {
        content()
    }
}

@Composable
fun ApplyEdgeToEdgeStyle(darkTheme: Boolean) {
    // Remembered, so the same controller is reused across recompositions.
    val systemUiController = rememberSystemUiController()

    // SideEffect runs after every successful composition, so the bar styling is reapplied whenever
    // darkTheme changes.
    SideEffect {
        // darkIcons is the inverse of darkTheme, so a light theme gets dark icons over the
        // transparent bar. The identity transform keeps the bar transparent instead of
        // substituting a darker color when dark icons cannot be shown.
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = !darkTheme,
            transformColorForLightContent = { it }
        )
        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = !darkTheme
        )
    }
}

@Composable
fun MaterialThemeWrapper(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // onSurface comes from the semantic onTertiary color, and outline is transparent, so Material
    // components that draw with the outline color draw nothing visible.
    val materialScheme = if (darkTheme) {
        darkColorScheme(
            onSurface = SemanticColorDefaults.style.current.onTertiary,
            outline = Color.Transparent
        )
    } else {
        lightColorScheme(
            onSurface = SemanticColorDefaults.style.current.onTertiary,
            outline = Color.Transparent
        )
    }

    MaterialTheme(
        colorScheme = materialScheme,
        content = content
    )
}

@Composable
fun ProvideTypographyStyles(
    content: @Composable () -> Unit
) {
    //--- TYPOGRAPHIE-STYLE FESTLEGEN ---
    val colors = SemanticColorDefaults.style.current

    // Display, headline, titleLarge, titleMedium, bodySmall and label styles take tertiary;
    // titleSmall, bodyLarge and bodyMedium take onTertiary. Only the color of each default style
    // changes.
    val primaryColor = colors.tertiary
    val onPrimaryColor = colors.onTertiary
    val defaultTypo = TypographyDefaults.typography()
    val customTypo = Typography(
        displayLarge = defaultTypo.displayLarge.copy(color = primaryColor),
        displayMedium = defaultTypo.displayMedium.copy(color = primaryColor),
        displaySmall = defaultTypo.displaySmall.copy(color = primaryColor),

        headlineLarge = defaultTypo.headlineLarge.copy(color = primaryColor),
        headlineMedium = defaultTypo.headlineMedium.copy(color = primaryColor),
        headlineSmall = defaultTypo.headlineSmall.copy(color = primaryColor),

        titleLarge = defaultTypo.titleLarge.copy(color = primaryColor),
        titleMedium = defaultTypo.titleMedium.copy(color = primaryColor),
        titleSmall = defaultTypo.titleSmall.copy(color = onPrimaryColor),

        bodyLarge = defaultTypo.bodyLarge.copy(color = onPrimaryColor),
        bodyMedium = defaultTypo.bodyMedium.copy(color = onPrimaryColor),
        bodySmall = defaultTypo.bodySmall.copy(color = primaryColor),

        labelLarge = defaultTypo.labelLarge.copy(color = primaryColor),
        labelMedium = defaultTypo.labelMedium.copy(color = primaryColor),
        labelSmall = defaultTypo.labelSmall.copy(color = primaryColor)
    )

    CompositionLocalProvider(TypographyDefaults.style provides customTypo) {
        content()
    }
}

/**
 * Linear scan from startIndex to the end. It returns -1 when the char is absent or startIndex is
 * at or past the length. A negative startIndex throws on the first read. Example: 'b' in "abcb"
 * from 2 returns 3.
 */
fun indexOfChar(char: Char, sequence: CharSequence, startIndex: Int): Int {
    for (index in startIndex until sequence.length) {
        if (sequence[index] == char) {
            return index
        }
    }
    return -1
}

/**
 * Covers every Unicode punctuation category plus a fixed set of ASCII symbols. Example: '-' and
 * '#' give true through their punctuation categories, '+' through the explicit list. A symbol such
 * as '€' is in neither, so it gives false.
 */
fun isSymbolOrPunctuation(codePoint: Int): Boolean {
    return when (Character.getType(codePoint)) {
        Character.DASH_PUNCTUATION.toInt(),
        Character.CONNECTOR_PUNCTUATION.toInt(),
        Character.START_PUNCTUATION.toInt(),
        Character.END_PUNCTUATION.toInt(),
        Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
        Character.FINAL_QUOTE_PUNCTUATION.toInt(),
        Character.OTHER_PUNCTUATION.toInt() -> true
        else -> when (codePoint) {
            '^'.code, '`'.code, '$'.code, '+'.code, '<'.code, '='.code, '>'.code, '|'.code, '~'.code -> true
            else -> false
        }
    }
}

fun isWhitespace(codePoint: Int): Boolean {
    // Accepts ASCII tab, line feed, form feed, carriage return and space, plus any Unicode space
    // separator such as no-break space. Vertical tab and line or paragraph separators are
    // excluded.
    return codePoint == 0x09 || // tab
            codePoint == 0x0A || // line feed
            codePoint == 0x0C || // form feed
            codePoint == 0x0D || // carriage return
            codePoint == 0x20 || // space
            Character.getType(codePoint) == Character.SPACE_SEPARATOR.toInt()
}

fun skipSpacesForward(sequence: CharSequence, start: Int, end: Int): Int {
    // Returns the first index in [start, end) that is neither a space nor a tab, or end if every
    // char is one. Only those two chars are skipped, not the wider set from isWhitespace. Example:
    // "  ab" with 0, 4 returns 2.
    var index = start
    while (index < end) {
        if (sequence[index] == ' ' || sequence[index] == '\t') {
            index++
        } else {
            break
        }
    }

    return index
}

// Returns end - 1 when only spaces and tabs lie between end and start.
fun skipSpacesBackward(sequence: CharSequence, start: Int, end: Int): Int {
    // Here start is the high index and end the inclusive lower bound. The result is the last
    // non-space, non-tab index at or below start. Example: "ab  " with start 3 and end 0 steps
    // past indices 3 and 2 and returns 1.
    var index = start

    while (index >= end) {
        if (sequence[index] == ' ' || sequence[index] == '\t') {
            index--
        } else {
            break
        }
    }

    // When start is already below end, the loop never runs and end - 1 is returned as well.
    return if (index >= end) index else end - 1
}

fun resolveLabelString(kind: LabelKind, stringResource: StringResource): String {
    // Each branch casts stringResource to AndroidResources, so any other StringResource
    // implementation throws ClassCastException. The when has no else, so adding a LabelKind breaks
    // compilation here until it gets a branch.
    return when (kind) {
        LabelKind.Hook -> (stringResource as AndroidResources).getString(R.string.label_hook)
        LabelKind.ChatGPT -> (stringResource as AndroidResources).getString(R.string.label_chatgpt)

        LabelKind.ChatSpy -> (stringResource as AndroidResources).getString(R.string.label_chat_spy)
        LabelKind.HookSpy -> (stringResource as AndroidResources).getString(R.string.label_hook_spy)
        LabelKind.Conversation -> (stringResource as AndroidResources).getString(R.string.label_conversation)
        LabelKind.ConversationChatSpy -> (stringResource as AndroidResources).getString(R.string.label_conversation_chat_spy)
        LabelKind.ConversationHookSpy -> (stringResource as AndroidResources).getString(R.string.label_conversation_hook_spy)
        LabelKind.ConversationSpy -> (stringResource as AndroidResources).getString(R.string.label_conversation_selected_spy)

        LabelKind.SelectedSpy -> (stringResource as AndroidResources).getString(R.string.label_selected_spy)
        LabelKind.SelectedSpyChatSpy -> (stringResource as AndroidResources).getString(R.string.label_selected_chat_spy)
        LabelKind.SelectedSpyHookSpy -> (stringResource as AndroidResources).getString(R.string.label_selected_hook_spy)
        LabelKind.Unresponsive -> (stringResource as AndroidResources).getString(R.string.label_unresponsive)
    }
}
