package app.ui.component

/** A component of a server-driven screen, as the screen renderers of this package draw it. */
typealias Component = app.components.Component
