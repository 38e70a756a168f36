package app.privorio.authmode

/** The wallbox authentication-mode screen's view model as the route's screen names it. */
typealias PrivorioAuthModeViewModel = privorio.authmode.AuthModeViewModel
