package modes

/** The enum that app.modules3's SwitchMapHolderA-E size their second table from; they name only [NONE]. */
enum class Mode {
    NONE
}
