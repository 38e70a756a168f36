package app.analytics3

/**
 * A step that the app's navigator performs on the navigation back stack.
 */
interface NavigationEvent
