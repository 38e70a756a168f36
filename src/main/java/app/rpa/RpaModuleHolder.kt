package app.rpa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import rpa.SessionHolder

/**
 * What the RPA module's screens share: whether a park-assist session is held (the close button is
 * shown then) and closing that session.
 */
open class RpaModuleHolder : ViewModel() {

    /** True while a park-assist session is held. */
    val showClose: StateFlow<Boolean> = SessionHolder.starter
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SessionHolder.starter.value != null)

    /** Closes the running park-assist session (car.rpa.RpaStarter.close()); nothing when none runs. */
    fun closeRPAModule() {
        SessionHolder.starter.value?.close()
    }
}
