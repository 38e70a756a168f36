/*
 * Keeps the theme palette as read-only properties, each backed by its own snapshot state, so a
 * composable that reads a color is tied to that state. Because the properties are val, no code
 * outside the class can replace a color once it is built; a new palette means a new instance.
 * contentSecondary and neutralHigh store nothing and simply return onSurfaceVariant and tertiary,
 * so they always match those fields. The companion's current reads the palette from the
 * composition local, so it may only be called during composition.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Takes 31 colors in field order, primary through onSurfaceVariant; a swapped argument
 * compiles and silently misassigns a color.
 */
class SemanticColors(
    primary: Color,
    onPrimary: Color,
    primaryContainer: Color,
    secondary: Color,
    onSecondary: Color,
    tertiary: Color,
    onTertiary: Color,
    error: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    outline: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    background: Color,
    scrim: Color,
    errorContainer: Color,
    surfaceTint: Color,
    secondaryContainer: Color,
    onBackground: Color,
    surfaceBright: Color,
    tertiaryContainer: Color,
    onTertiaryContainer: Color,
    surfaceDim: Color,
    surfaceContainerLowest: Color,
    outlineVariant: Color,
    shadow: Color,
    surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
    highlight: Color,
    onSurfaceVariant: Color,
) {
    // Each color is held in a snapshot state with the structural equality policy; the getters
    // keep their plain names so that Java callers reach them.
    @get:JvmName("getPrimary") val primary: Color by mutableStateOf(primary, structuralEqualityPolicy())
    /**
     * The ActionHealthScanTile draws its title in this color.
     */
    @get:JvmName("getOnPrimary") val onPrimary: Color by mutableStateOf(onPrimary, structuralEqualityPolicy())
    @get:JvmName("getPrimaryContainer") val primaryContainer: Color by mutableStateOf(primaryContainer, structuralEqualityPolicy())
    @get:JvmName("getSecondary") val secondary: Color by mutableStateOf(secondary, structuralEqualityPolicy())
    @get:JvmName("getOnSecondary") val onSecondary: Color by mutableStateOf(onSecondary, structuralEqualityPolicy())
    /**
     * neutralHigh also returns this value, so changing the sixth constructor argument changes
     * both.
     */
    @get:JvmName("getTertiary") val tertiary: Color by mutableStateOf(tertiary, structuralEqualityPolicy())
    @get:JvmName("getOnTertiary") val onTertiary: Color by mutableStateOf(onTertiary, structuralEqualityPolicy())
    /**
     * The RetryHealthScanTile draws its title in this color.
     */
    @get:JvmName("getError") val error: Color by mutableStateOf(error, structuralEqualityPolicy())
    @get:JvmName("getSurface") val surface: Color by mutableStateOf(surface, structuralEqualityPolicy())
    /**
     * The static, link and status health scan tiles draw their titles in this color.
     */
    @get:JvmName("getOnSurface") val onSurface: Color by mutableStateOf(onSurface, structuralEqualityPolicy())
    @get:JvmName("getSurfaceVariant") val surfaceVariant: Color by mutableStateOf(surfaceVariant, structuralEqualityPolicy())
    @get:JvmName("getOutline") val outline: Color by mutableStateOf(outline, structuralEqualityPolicy())
    @get:JvmName("getInverseSurface") val inverseSurface: Color by mutableStateOf(inverseSurface, structuralEqualityPolicy())
    @get:JvmName("getInverseOnSurface") val inverseOnSurface: Color by mutableStateOf(inverseOnSurface, structuralEqualityPolicy())
    /**
     * This is the fifteenth constructor argument. It comes after the inverse pair rather than
     * beside surface, so a positional caller must count to reach it.
     */
    @get:JvmName("getBackground") val background: Color by mutableStateOf(background, structuralEqualityPolicy())
    @get:JvmName("getScrim") val scrim: Color by mutableStateOf(scrim, structuralEqualityPolicy())
    @get:JvmName("getErrorContainer") val errorContainer: Color by mutableStateOf(errorContainer, structuralEqualityPolicy())
    @get:JvmName("getSurfaceTint") val surfaceTint: Color by mutableStateOf(surfaceTint, structuralEqualityPolicy())
    @get:JvmName("getSecondaryContainer") val secondaryContainer: Color by mutableStateOf(secondaryContainer, structuralEqualityPolicy())
    /**
     * This is the twentieth argument. It sits after secondaryContainer and far from background,
     * which is argument fifteen.
     */
    @get:JvmName("getOnBackground") val onBackground: Color by mutableStateOf(onBackground, structuralEqualityPolicy())
    @get:JvmName("getSurfaceBright") val surfaceBright: Color by mutableStateOf(surfaceBright, structuralEqualityPolicy())
    @get:JvmName("getTertiaryContainer") val tertiaryContainer: Color by mutableStateOf(tertiaryContainer, structuralEqualityPolicy())
    @get:JvmName("getOnTertiaryContainer") val onTertiaryContainer: Color by mutableStateOf(onTertiaryContainer, structuralEqualityPolicy())
    @get:JvmName("getSurfaceDim") val surfaceDim: Color by mutableStateOf(surfaceDim, structuralEqualityPolicy())
    @get:JvmName("getSurfaceContainerLowest") val surfaceContainerLowest: Color by mutableStateOf(surfaceContainerLowest, structuralEqualityPolicy())
    @get:JvmName("getOutlineVariant") val outlineVariant: Color by mutableStateOf(outlineVariant, structuralEqualityPolicy())
    @get:JvmName("getShadow") val shadow: Color by mutableStateOf(shadow, structuralEqualityPolicy())
    @get:JvmName("getSurfaceContainerHigh") val surfaceContainerHigh: Color by mutableStateOf(surfaceContainerHigh, structuralEqualityPolicy())
    @get:JvmName("getSurfaceContainerHighest") val surfaceContainerHighest: Color by mutableStateOf(surfaceContainerHighest, structuralEqualityPolicy())
    @get:JvmName("getHighlight") val highlight: Color by mutableStateOf(highlight, structuralEqualityPolicy())
    /**
     * This is the last constructor argument, so it receives the 31st value in
     * defaultSemanticColors. contentSecondary returns it.
     */
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant: Color by mutableStateOf(onSurfaceVariant, structuralEqualityPolicy())

    /** Secondary content (a finished step's text): the secondary text role's colour (onSurfaceVariant). */
    val contentSecondary: Color get() = onSurfaceVariant

    /**
     * The text is fixed, so two palettes with different colors print the same.
     */
    override fun toString(): String = "MaulSemanticColors"

    /**
     * Lets callers write SemanticColors.current instead of naming the composition local.
     */
    companion object {
        /** The colors the theme provides where they are read (LocalSemanticColors). */
        val current: SemanticColors
            /**
             * LocalSemanticColors resolves to SemanticColorDefaults.style, a static local whose
             * default is DefaultStyles.semanticColors. With no provider above the caller, that
             * default is returned. When a provider supplies a new value, the whole subtree below
             * it recomposes, not only the composables that read the value.
             */
            @Composable @ReadOnlyComposable get() = LocalSemanticColors.current
    }

    /** The high-emphasis neutral content colour (the charging profiles' warning text): the palette's text colour, tertiary. */
    val neutralHigh: Color get() = tertiary
}
