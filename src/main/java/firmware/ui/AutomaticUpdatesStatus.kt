package firmware.ui

/**
 * Outcome of switching automatic updates; FAILURE shows an error under the switch.
 */
enum class AutomaticUpdatesStatus {
    FAILURE,
}

/** The name under which the firmware state and view model use the status. */
typealias EventData = AutomaticUpdatesStatus
