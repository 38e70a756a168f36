package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle

/**
 * The fifteen specs map in order to the properties below; titleSmall, titleMedium and labelSmall
 * come last, after labelMedium, not grouped with the other titles.
 */
class Typography(
    displayLarge: TextStyle,
    displayMedium: TextStyle,
    displaySmall: TextStyle,
    headlineLarge: TextStyle,
    headlineMedium: TextStyle,
    headlineSmall: TextStyle,
    titleLarge: TextStyle,
    bodyLarge: TextStyle,
    bodyMedium: TextStyle,
    bodySmall: TextStyle,
    labelLarge: TextStyle,
    labelMedium: TextStyle,
    titleSmall: TextStyle,
    titleMedium: TextStyle,
    labelSmall: TextStyle,
) {
    // Each spec is wrapped with the same structural equality policy, as in SemanticColors.
    val displayLarge: TextStyle by mutableStateOf(displayLarge, structuralEqualityPolicy())
    val displayMedium: TextStyle by mutableStateOf(displayMedium, structuralEqualityPolicy())
    val displaySmall: TextStyle by mutableStateOf(displaySmall, structuralEqualityPolicy())
    val headlineLarge: TextStyle by mutableStateOf(headlineLarge, structuralEqualityPolicy())
    val headlineMedium: TextStyle by mutableStateOf(headlineMedium, structuralEqualityPolicy())
    val headlineSmall: TextStyle by mutableStateOf(headlineSmall, structuralEqualityPolicy())
    val titleLarge: TextStyle by mutableStateOf(titleLarge, structuralEqualityPolicy())
    val bodyLarge: TextStyle by mutableStateOf(bodyLarge, structuralEqualityPolicy())
    val bodyMedium: TextStyle by mutableStateOf(bodyMedium, structuralEqualityPolicy())
    val bodySmall: TextStyle by mutableStateOf(bodySmall, structuralEqualityPolicy())
    val labelLarge: TextStyle by mutableStateOf(labelLarge, structuralEqualityPolicy())
    val labelMedium: TextStyle by mutableStateOf(labelMedium, structuralEqualityPolicy())
    val titleSmall: TextStyle by mutableStateOf(titleSmall, structuralEqualityPolicy())
    val titleMedium: TextStyle by mutableStateOf(titleMedium, structuralEqualityPolicy())
    val labelSmall: TextStyle by mutableStateOf(labelSmall, structuralEqualityPolicy())

    /** The label style under the name the screens read: labelLarge. */
    val label: TextStyle get() = labelLarge

    /** A screen's header title style under the name the garage screen reads: headlineSmall. */
    val headerTitle: TextStyle get() = headlineSmall

    /** A list's section header style under the name the menus read: titleMedium. */
    val header: TextStyle get() = titleMedium

    /** The role styles the composed bodies read: body text, labels and titles. */
    fun body(): TextStyle = bodyMedium

    fun label(): TextStyle = labelLarge

    fun title(): TextStyle = titleLarge

    /** The title and body styles under the names the contact and message screens read (theme.AppTypography's roles). */
    val titleStyle: TextStyle get() = titleLarge

    val bodyStyle: TextStyle get() = bodyMedium

    /** The caption, label and value styles a credit row reads (its expiry date; a label and its value). */
    val captionStyle: TextStyle get() = bodySmall

    val labelStyle: TextStyle get() = labelLarge

    val valueStyle: TextStyle get() = bodyMedium

    override fun toString(): String = "MaulTypography"

    companion object {
        /** The typography the theme provides where it is read (LocalTypography). */
        val current: Typography
            @Composable @ReadOnlyComposable get() = LocalTypography.current
    }

    /** The emphasized large text (a notice's title, as the charging profiles' warning reads it): titleLarge. */
    val largeEmphasized: TextStyle get() = titleLarge

    /** Paragraph text under its short name (a notice's description): bodyMedium. */
    val p: TextStyle get() = bodyMedium
}
