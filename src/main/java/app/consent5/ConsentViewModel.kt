package app.consent5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import flows.CombinedFlow
import app.collect.ConsentHeader
import app.collect.Defaults
import app.collect.Flow
import app.collect.FlowUtils
import app.collect.Main
import app.collect.ReadOnlyStateFlow
import app.ui5.ConfigChangeCoroutine

class ConsentViewModel(consentHeader: ConsentHeader, on428Event: ConsentHeader) : ViewModel() {

    @JvmField
    val uiState: ReadOnlyStateFlow

    init {
        val consentFlow: Flow = FlowUtils.observe(consentHeader);
        val eventFlow: Flow = FlowUtils.observe(on428Event);
        val scope = d0_2.l(this);
        val started: Main = Defaults.STARTED;
        val initial = false;
        // The event state reads false until the event flow emits.
        val eventState: ReadOnlyStateFlow = FlowUtils.stateIn(eventFlow, scope, started, initial);

        val transform = ConfigChangeCoroutine(this, null, 1);
        val combine = CombinedFlow(consentFlow, eventState, transform, 0);
        // The combined flow shares the view model scope, start policy and initial false value, so
        // uiState has a value before either source emits.
        uiState = FlowUtils.stateIn(combine, d0_2.l(this), started, initial);
    }
}
