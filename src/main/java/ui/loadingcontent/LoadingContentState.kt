/*
 * Wraps any value and classifies it as loading, empty, error or content for the UI. Equality,
 * hashing and text all come from the wrapped value, so two wrappers around equal values are
 * interchangeable.
 */
package ui.loadingcontent

class LoadingContentState(val value: Any) {
    fun state(): ParkingManeuverDirectionSideStatus =
        when (value) {
            // Branches are checked top to bottom with equals, so a value equal to a sentinel is
            // classified by it before the ErrorState check.
            ErrorUiStateContent.loading -> ParkingManeuverDirectionSideStatus.Loading
            ErrorUiStateContent.empty -> ParkingManeuverDirectionSideStatus.Empty
            is ErrorState -> ParkingManeuverDirectionSideStatus.Error
            else -> ParkingManeuverDirectionSideStatus.Content
        }

    override fun equals(other: Any?): Boolean {
        return (other as? LoadingContentState)?.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }

    /** The states a loader moves through: still loading, loaded with a value, or failed with its error. */
    companion object {
        /**
         * The getter builds a new instance on each access; these still compare equal by value.
         */
        val Loading: LoadingContentState get() = LoadingContentState(ErrorUiStateContent.loading)

        fun Success(value: Any): LoadingContentState = LoadingContentState(value)

        /**
         * A null throwable is passed on to fromThrowable as is.
         */
        fun Failure(error: Throwable?): LoadingContentState = LoadingContentState(ErrorUiStateContent.fromThrowable(error))
    }
}
