package overlay

/**
 * The shake detector's callback: [holder] is the shake handler (a context holder) whose event
 * channel each detected shake is published on.
 */
class OverlayParams(@JvmField val holder: Any?)
