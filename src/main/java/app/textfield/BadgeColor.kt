package app.textfield

/** The colour role of a badge. */
enum class BadgeColor {
    Accent,
    Warning,
    Success,
    Info,
    Primary,
}

/** The colour role of an outlined element. */
enum class OutlineColor {
    Success,
    Warning,
}

/** The state of a button, which picks its colour. */
enum class ButtonState {
    DEFAULT,
    INFO,
}
