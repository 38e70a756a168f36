package info

/** The info screen's view model (app.info's: back navigation and opening its links). */
typealias InfoViewModel = app.info.InfoViewModel
