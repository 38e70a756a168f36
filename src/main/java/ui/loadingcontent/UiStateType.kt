package ui.loadingcontent

/**
 * What a loading-content screen shows for its current value.
 */
enum class UiStateType {
    Loading,
    Empty,
    Error,
    Content,
}

typealias ParkingManeuverDirectionSideStatus = UiStateType

typealias ScreenStatus = UiStateType

/**
 * The state of a loading-content screen: a loading or empty marker, an [ErrorUiState] or the
 * content value.
 */
typealias UiState = LoadingContentState
