/*
 * Holds charging UI state as flows. onDataReceived publishes each profile-list event and keeps the
 * selected entry in step with it. execute resets the repository, the selected profile and the
 * capture time. The selected entry can be read through a read-only flow or written through
 * selectedEntryState, which returns the same backing flow.
 */
package app.charging8

import app.cache2.AppContext
import app.charging9.Certificate2
import app.charging9.QuadaRia
import app.flow10.StateHolder
import app.flow3.SuccessResult
import app.flow3.UiEvent
import callbacks.SuspendAction
import callbacks.SuspendCallback
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChargingViewModel(
	val repository: AppContext
) : StateHolder, SuspendAction, SuspendCallback {

	var selectedProfile: QuadaRia? = null
	private var lastCapturedTime: OffsetDateTime? = null

	/** The capture time of the last charging event applied (app.flow10.ChargingRepository's cutoff). */
	var capturedTime: OffsetDateTime?
		get() = lastCapturedTime
		set(value) {
			lastCapturedTime = value
		}

	init {
	}

	private val _profilesFlow = MutableStateFlow<UiEvent<List<Certificate2>>?>(null)
	val profilesFlow: StateFlow<UiEvent<List<Certificate2>>?> = _profilesFlow.asStateFlow()
	private val _selectedEntryFlow = MutableStateFlow<Certificate2?>(null)
	@JvmField
	val selectedEntryFlow: StateFlow<Certificate2?> = _selectedEntryFlow.asStateFlow()
	val selectedEntryState: MutableStateFlow<Certificate2?> get() = _selectedEntryFlow
	override suspend fun execute() {
		repository.clear()
		selectedProfile = null
		lastCapturedTime = null
	}
	
	fun onDataReceived(w: UiEvent<List<Certificate2>>) {
		this._profilesFlow.value = w
	
		// On success the selection is swapped for the new list's item with the same id, so it
		// shows fresh data; if nothing matches, the old selection stays. Any other event clears
		// it.
		if (w is SuccessResult) {
			val uiSuccessResult = w as SuccessResult<List<Certificate2>>
			val individual = uiSuccessResult.value.find { it.id == (this._selectedEntryFlow.value)?.id }
			if (individual != null) {
				this._selectedEntryFlow.value = individual
			}
		} else {
			this._selectedEntryFlow.value = null
		}
	}

}
