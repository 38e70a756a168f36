package app.fuel.form

/** The bug report screen's name for the form's scroll job (ChargerScreen calls ScopedRunner.run). */
typealias ScopedRunner = PriceRefreshJob
