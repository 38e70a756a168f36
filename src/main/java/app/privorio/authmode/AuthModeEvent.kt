package app.privorio.authmode

/** What the wallbox authorisation-mode screen sends (privorio.authmode's events: save, result dismissed). */
typealias AuthModeEvent = privorio.authmode.AuthModeEvent
