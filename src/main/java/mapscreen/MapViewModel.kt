package mapscreen

/** The map screen's view model. */
typealias MapViewModel = app.filter2.FilterItemsViewModel
