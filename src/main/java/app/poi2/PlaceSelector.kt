package app.poi2

import callbacks.SuspendAction
import app.flow3.ErrorResult
import app.flow3.UiEvent
import app.places.MapSource
import app.places2.OptionalFeature
import app.places2.EmptySelection
import app.places2.NoDataException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

/**
 * Holds the current place selection; reset puts it back to the same empty state it starts in: nothing selected
 * ([EmptySelection], as the place search's combine, StateMachineLambda kind 21, reads a selection that is none).
 */
class PlaceSelector : MapSource, SuspendAction {

    var requestId: UUID? = null

    private val _selectedId = MutableStateFlow<OptionalFeature?>(EmptySelection)
    val selectedId: StateFlow<OptionalFeature?> = _selectedId.asStateFlow()

    private val _content = MutableStateFlow<UiEvent<*>>(ErrorResult(NoDataException()))
    val content: StateFlow<UiEvent<*>> = _content.asStateFlow()

    /**
     * Selects the searched place whose detail is loaded next.
     */
    fun select(place: OptionalFeature?) {
        _selectedId.value = place
    }

    fun updatePlace(place: UiEvent<*>) {
        _content.value = place
    }

    /**
     * Clears the id, the selection and the content, leaving the initial no-data error as content.
     */
    override suspend fun execute() {
        requestId = null
        _selectedId.value = EmptySelection
        updatePlace(ErrorResult(NoDataException()))
    }
}
