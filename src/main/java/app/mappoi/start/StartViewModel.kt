package app.mappoi.start

import androidx.lifecycle.ViewModel
import app.deeplink.ValueUpdateHandler

/**
 * The view model of the map's start (the map module's definition kind 4): it holds the handler that
 * opens an app's store page, which its load runs in its scope.
 */
class StartViewModel(val loader: ValueUpdateHandler) : ViewModel()
