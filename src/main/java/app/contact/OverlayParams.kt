package app.contact

import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.state5.BaseViewModel
import app.testdrive.FormDefinition
import app.ui10.buildErrorState
import app.ui10.toErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * ModelSelectionViewModel's start-up action: the test drive form is loaded again when the store's copy is no longer
 * valid (ValidityCollector's flow, under the store's lock), and every result of the store's form flow is shown: loading,
 * the form's vehicles as the models, or the error dialog (the general one when the internet is missing, else the
 * screen's own title and description with the shared button texts).
 * Assumption: the models come from the store's shared form flow that FormStateUpdater fills, as the view model's
 * model callback (ViewModelCallbackAdapter kind 13) reads them.
 */
class OverlayParams(private val viewModel: ModelSelectionViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The collector's flow is the store's form flow, loaded again first when it is no longer valid
        @Suppress("UNCHECKED_CAST")
        (viewModel.locationSource.handle(Unit) as Flow<Any?>).collect { result -> show(result) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(result: Any?) {
        val model = viewModel as BaseViewModel<LoadingState>
        val state = model.getState()
        val resources = viewModel.analytics
        when (result) {
            is Loading -> model.setState(state.copy(isLoading = true))
            is SuccessResult<*> -> {
                val form = result.value as FormDefinition
                model.setState(state.copy(isLoading = false, modelList = form.vehicles))
            }
            is ErrorResult -> {
                val error = when (result.type) {
                    ErrorReason.MissingInternet -> result.toErrorState(resources)
                    else -> result.buildErrorState(
                        resources,
                        resources.getString(2131889801),
                        resources.getString(2131889800),
                        resources.getString(2131886803),
                        resources.getString(2131886780),
                    )
                }
                model.setState(state.copy(isLoading = false, errorState = error))
            }
        }
    }
}
