/*
 * Draws a switch card's label as weighted text in a column scope, using the theme's primary color
 * while checked and the given color otherwise, after checking the change flags to see whether the
 * previous output can be reused.
 */
package app.battery

import components.TextComposables
import layout.WeightScope
import runtime.ComposerApi
import runtime.ComposerCore
import theme.AppColors
import theme.AppTypography
import theme.ColorsLocal
import theme.TypographyLocal
import app.viewmodel6.EmptyModifier

class FeatureSwitchCardContent(
    @JvmField val color: Long,
    @JvmField val label: String,
    @JvmField val checked: Boolean
) : Function3<WeightScope, ComposerApi, Int, Unit> {
    override fun invoke(columnScope: WeightScope, composer: ComposerApi, i: Int) {
        // Record whether the scope changed unless the caller already did
        val dirty = if ((i and 6) == 0) i or (if ((composer as ComposerCore).changed(columnScope)) 4 else 2) else i
        // With i = 16 and an unchanged scope, dirty becomes 18, and 18 and 0x13 is 18, so the
        // group is skipped; a changed scope gives 20, which masks to 16 and forces a redraw.
        if ((dirty and 0x13) == 18 && (composer as ComposerCore).canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val typographyLocal = TypographyLocal.LOCAL
            val core = composer as ComposerCore
            val style = (core.consume(typographyLocal) as AppTypography).labelStyle()
            val modifierWeight = columnScope.weight(EmptyModifier.INSTANCE, 1.0f, true)
            core.startGroup(764289589)
            val textColor = if (checked) (core.consume(ColorsLocal.LOCAL) as AppColors).primaryColor() else color
            core.endGroup(false)
            TextComposables.text(
                2, 2, 0, 24960, 45040, textColor, 0L, 0L, 0L, modifierWeight, style, label,
                null, null, null, null, core, null, null, false
            )
        }
    }
}
