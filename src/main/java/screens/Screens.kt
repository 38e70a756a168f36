package screens

import screen.ScreenModel

/** The guided flow's introduction screen. */
abstract class IntroScreen : ScreenModel()

/** The guided flow's setup screen. */
abstract class SetupScreen : ScreenModel()

/** The guided flow's scan screen. */
abstract class ScanScreen : ScreenModel()

/** The guided flow's review screen. */
abstract class ReviewScreen : ScreenModel()

/** The guided flow's summary screen. */
abstract class SummaryScreen : ScreenModel()

/** The guided flow's failure screen. */
abstract class FailureScreen : ScreenModel()
