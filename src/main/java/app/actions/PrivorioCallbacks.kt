package app.actions

/** What the Privorio (plug-and-charge) screens send to their view model. */
interface ActionCallback

/** The name field's text changed to [value]. */
data class PrivorioInputCallback(val value: String) : ActionCallback

/** Navigation the Privorio screens ask for. */
sealed interface PrivorioNavigationCallback : ActionCallback {
    /** On to the next step (the requirements screen's call to action). */
    data object NavigateToSchedulingEntity : PrivorioNavigationCallback

    /** Back to the settings (the requirements screen's cancel). */
    data object NavigateToSettings : PrivorioNavigationCallback
}
