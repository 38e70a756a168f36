package flow

/**
 * A store holding an on/off flag as a flow ([app.toggle.ToggleState]: the flag starts off, and its
 * readers collect it).
 */
interface ToggleFlow
