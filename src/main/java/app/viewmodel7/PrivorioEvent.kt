package app.viewmodel7

/**
 * Events that the Privorio settings screen sends to its view model.
 */
internal sealed class PrivorioEvent
