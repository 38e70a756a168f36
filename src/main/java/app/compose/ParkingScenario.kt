package app.compose

/** The change-name screen's state is the shared loading-content state (NavigationScreen passes it). */
typealias ParkingScenario = ui.loadingcontent.LoadingContentState
