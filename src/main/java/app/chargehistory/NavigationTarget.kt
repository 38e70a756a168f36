package app.chargehistory

/** Where the charge history overview goes next ([ViewModelState.goto]); [None] when nothing is pending. */
sealed interface NavigationTarget {
    /** No navigation pending. */
    object None : NavigationTarget
}
