package app.ui9

/**
 * The variant ContentSection shows of the charging-settings prompt (app.action2.ChargingSettingsContent): variant 2,
 * the column with the prompt's title and message and its confirm/cancel icon buttons (variants 0 and 1 wrap only the
 * buttons in a surface of their own; ContentSection already puts the prompt on a themed surface). Assumption: R8 kept
 * the variant in this holder; no other caller names it.
 */
internal object FormatArguments {
    const val index: Int = 2
}
