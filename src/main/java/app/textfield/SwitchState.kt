package app.textfield

/**
 * How far a drawer (bottom sheet) is open, from hidden to full height.
 */
enum class SwitchState {
    Hidden,
    Collapsed,
    Default,
    FullHeight,
}
