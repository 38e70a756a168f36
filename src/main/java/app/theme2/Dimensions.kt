package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Dimensions {

    @get:JvmName("getTiny") val tiny: Dp = 2.dp
    @get:JvmName("getExtraSmall") val extraSmall: Dp = 4.dp
    @get:JvmName("getSmall") val small: Dp = 8.dp
    @get:JvmName("getMedium") val medium: Dp = 16.dp
    @get:JvmName("getMediumLarge") val mediumLarge: Dp = 24.dp
    @get:JvmName("getLarge") val large: Dp = 32.dp
    @get:JvmName("getExtraLarge") val extraLarge: Dp = 40.dp
    @get:JvmName("getHuge") val huge: Dp = 48.dp
    @get:JvmName("getGiant") val giant: Dp = 64.dp
    // padding and margin both match medium at 16; changing one does not change the others.
    @get:JvmName("getPadding") val padding: Dp = 16.dp
    @get:JvmName("getMargin") val margin: Dp = 16.dp
    @get:JvmName("getIconSize") val iconSize: Dp = 12.dp
    @get:JvmName("getImageSize") val imageSize: Dp = 48.dp
    // Inset around a screen's content and gap between items in a row, both at the padding step.
    @get:JvmName("getContentPadding") val contentPadding: Dp = 16.dp
    @get:JvmName("getSpacing") val spacing: Dp = 16.dp
    // Horizontal inset of a screen's content.
    @get:JvmName("getScreenPadding") val screenPadding: Dp = 16.dp
    // Gap around and between the items of a row or list, at the small step.
    @get:JvmName("getItemSpacing") val itemSpacing: Dp = 8.dp
    // Horizontal inset of a list's rows and of the dividers between them, at the padding step.
    @get:JvmName("getListPadding") val listPadding: Dp = 16.dp
    /** The corner radius of a message row's surface: the small step. */
    val cornerRadius: Dp get() = small

    /** The gap between an icon and its text: the small step. */
    val iconSpacing: Dp get() = small

    /** The default gap around a control (the keypad's buttons): the medium step. */
    val default: Dp get() = medium

    // The extra-large step under its short name.
    val xLarge: Dp get() = extraLarge

    /** The extra-small gap under its short name: the extra-small step. */
    val spacingXs: Dp get() = extraSmall

    /** The small gap under its short name: the small step. */
    val spacingS: Dp get() = small

    /** The large gap under its short name: the large step. */
    val spacingL: Dp get() = large

    /** The horizontal inset of a card's or sheet's content: the standard padding. */
    val contentHorizontalPadding: Dp get() = padding

    /** The horizontal inset of a screen's content under its long name: the screen padding. */
    val screenHorizontalPadding: Dp get() = screenPadding

    /** The base gap between items: the medium step. */
    val spacingBase: Dp get() = medium

    /** The medium gap under its short name: the medium step. */
    val spacingM: Dp get() = medium

    /** The extra-large step of the spacing scale (after [spacingL]). */
    val spacingXl: Dp get() = extraLarge

    /** The horizontal inset of a screen's content: the standard padding. */
    val horizontal: Dp get() = padding

    override fun equals(other: Any?): Boolean = other is Dimensions
    override fun hashCode(): Int = 2
    override fun toString(): String = "MaulDimensions"

    companion object {
        /** The dimensions the theme provides where they are read (LocalDimensions). */
        val current: Dimensions
            @Composable @ReadOnlyComposable get() = app.theme2.LocalDimensions.current

        // Every Dimensions holds the same fixed sizes, so the composed bodies also read them on the
        // class itself (Dimensions.margin).
        /** The local the theme provides the dimensions through (LocalDimensions), as some screens name it. */
        val Local: ProvidableCompositionLocal<Dimensions>
            get() = app.theme2.LocalDimensions

        /** The same local under the name the departure planner's labels read it by. */
        val LocalDimensions: ProvidableCompositionLocal<Dimensions>
            get() = Local

        private val fixed = Dimensions()
        val tiny: Dp get() = fixed.tiny
        val extraSmall: Dp get() = fixed.extraSmall
        val small: Dp get() = fixed.small
        val medium: Dp get() = fixed.medium
        val mediumLarge: Dp get() = fixed.mediumLarge
        val large: Dp get() = fixed.large
        val extraLarge: Dp get() = fixed.extraLarge
        val huge: Dp get() = fixed.huge
        val giant: Dp get() = fixed.giant
        val padding: Dp get() = fixed.padding
        val margin: Dp get() = fixed.margin
    }

    /** The smallest gap under its short name (below spacingXs): the tiny step. */
    val xxs: Dp get() = tiny
}
