package app.sheet

/** The resting states of the bottom sheet; the settle animation picks its target by this order. */
enum class CollapseState {
    Collapsed,
    Expanded,
    Peeked,
}

/** Which way the sheet is moving while an animation runs. */
enum class SheetAnimationPhase {
    None,
    Expanding,
    Collapsing,
}
