package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

object SemanticColorDefaults {

    /**
     * Built once at class load from DefaultStyles.semanticColors.
     */
    @JvmField
    val style: ProvidableCompositionLocal<SemanticColors> = staticCompositionLocalOf(DefaultStyles.semanticColors)

    /** The same local under the capitalised name the spinner and time screens read. */
    val Style: ProvidableCompositionLocal<SemanticColors>
        get() = style

    /** The same local under the name its raw-compose readers consume (the composable's colours). */
    @JvmField
    val localColors: ProvidableCompositionLocal<SemanticColors> = style

    /** The same local under the name the charging gauge reads it by. */
    @JvmField
    val LocalSemanticColors: ProvidableCompositionLocal<SemanticColors> = style

    /** The colors the theme provides where they are read, as the toolbars call it (the local's current value). */
    @Composable
    @ReadOnlyComposable
    fun style(): SemanticColors = style.current

    @JvmStatic
    fun defaultSemanticColors(): SemanticColors {
        // Arguments are positional and follow the SemanticColors constructor order; entries 13 and
        // 14 use Color with an int rather than with a long.
        return SemanticColors(
            Color(4282487912L),
            Color(4289265612L),
            Color(4293459953L),
            Color(4279122479L),
            Color(4286118574L),
            Color(4279637784L),
            Color(4282795848L),
            Color(4286348670L),
            Color(4288585632L),
            Color(4294967295L),
            Color(4294046193L),
            Color(4293190884L),
            Color(253105944),
            Color(521804572),
            Color(4292612369L),
            Color(4292770835L),
            Color(4282487912L),
            Color(4278609645L),
            Color(4293459953L),
            Color(4294967295L),
            Color(4294046193L),
            Color(4282487912L),
            Color(4279637784L),
            Color(4294967295L),
            Color(4294046193L),
            Color(4291086023L),
            Color(4287532944L),
            Color(4282795848L),
            Color(4280493093L),
            Color(4282487912L),
            Color(4284111708L)
        )
    }
}
