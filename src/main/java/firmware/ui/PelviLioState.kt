package firmware.ui

/** The firmware screen's state under the name that the screen and its slots read it by. */
typealias PelviLioState = PrivorioPelviLioState
