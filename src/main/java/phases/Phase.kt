package phases

/** The enum that app.modules3's SwitchMapHolderB-E size their first table from; they name only [INIT]. */
enum class Phase {
    INIT
}
