package ui.loadingcontent

class LoadingContentState(val value: Any) {
    fun state(): ParkingManeuverDirectionSideStatus =
        when (value) {
            // Loading and empty are matched by equality, before the ErrorState type check.
            ErrorUiStateContent.loading -> ParkingManeuverDirectionSideStatus.Loading
            ErrorUiStateContent.empty -> ParkingManeuverDirectionSideStatus.Empty
            is ErrorState -> ParkingManeuverDirectionSideStatus.Error
            else -> ParkingManeuverDirectionSideStatus.Content
        }

    override fun equals(other: Any?): Boolean {
        // Equality and hash come only from value, so two wrappers of equal values compare equal.
        return (other as? LoadingContentState)?.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value.toString()
    }
}
