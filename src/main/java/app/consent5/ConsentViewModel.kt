/*
 * Merges the latest consent header with the 428 event flag into one Boolean UI state, shared
 * eagerly in viewModelScope and starting at false.
 */
package app.consent5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import app.consent3.HeadlessConsentHeader
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow
import app.collect.FlowUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui5.ConfigChangeCoroutine

class ConsentViewModel(consentHeader: MutableSharedFlow<HeadlessConsentHeader>, on428Event: MutableSharedFlow<Boolean>) : ViewModel() {

    @JvmField
    val uiState: StateFlow<Boolean>

    init {
        val consentFlow: Flow<HeadlessConsentHeader> = FlowUtils.observe(consentHeader);
        val eventFlow: Flow<Boolean> = FlowUtils.observe(on428Event);
        val scope = viewModelScope;
        val started: SharingStarted = SharingStarted.Eagerly;
        val initial = false;
        // The event flag becomes a StateFlow first, so combine has a value for it from the start.
        val eventState: StateFlow<Boolean> = FlowUtils.stateIn(eventFlow, scope, started, initial);

        val transform = ConfigChangeCoroutine(this, 1);
        // combine emits once both flows have a value, then again on each later change of either,
        // and the transform's result is cast to Boolean.
        val combine = combine(consentFlow, eventState) { consent, required -> transform(consent, required) as Boolean };
        uiState = FlowUtils.stateIn(combine, viewModelScope, started, initial);
    }
}
