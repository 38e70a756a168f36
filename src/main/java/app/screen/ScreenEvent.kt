package app.screen

/** An event a screen sends its view model (such as [OnItemDisplayed]). */
abstract class ScreenEvent
