package app.tabs

/**
 * The role of the remote-parking tab that a screen shows: its background (primary or drive) and the
 * text and icon colours that go with it. The same two roles as the theme's [app.ui.theme2.ColorRole].
 */
typealias TabRole = app.ui.theme2.ColorRole
