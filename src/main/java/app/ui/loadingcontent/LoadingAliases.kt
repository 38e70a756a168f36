package app.ui.loadingcontent

import ui.loadingcontent.CarStatus

/** The recovery action that an error screen's main button runs (retry or cancel). */
typealias LoadingAction = CarStatus

/** The state and status that a loading-content screen hands to its slots. */
typealias ViewModelHost = ui.loadingcontent.ViewModelHost
