package plans.presentation

/** The timer settings screen's view model (a timer's time, repeat and days). */
typealias TimerSettingsViewModel = app.climate3.ReminderViewModel
