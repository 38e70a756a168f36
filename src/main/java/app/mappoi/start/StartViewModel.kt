package app.mappoi.start

import androidx.lifecycle.ViewModel
import app.deeplink.ValueUpdateHandler

/**
 * The view model of the map's start (di4.DefinitionLambda 4): it holds the handler that opens an
 * app's store page (ValueUpdateHandler), which its load (StartLoad) runs in its scope.
 */
class StartViewModel(val loader: ValueUpdateHandler) : ViewModel()
