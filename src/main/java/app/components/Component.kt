package app.components

/**
 * A component of a server-driven screen; the screen renderers draw the ones they know and report
 * the others as having no screen.
 */
interface Component
