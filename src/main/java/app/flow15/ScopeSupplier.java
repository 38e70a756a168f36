/*
 * Observes the ObserveValidityAction store through FlowHelper.observeFlow and wraps the resulting
 * flow in a PoiFlowWrapper with mode 28, passing this supplier. Each invoke creates a new wrapper.
 */
package app.flow15;

import kotlinx.coroutines.flow.Flow;

import app.action3.FlowHelper;

import app.poi.PoiFlowWrapper;

import app.action3.Producer;

import app.userprofile.ObserveValidityAction;

public final class ScopeSupplier implements Producer {
    public final ObserveValidityAction store;

    public ScopeSupplier(ObserveValidityAction store) {
        this.store = store;
    }

    @Override
    public final Object invoke() {
        Flow conditionFlow = (Flow) FlowHelper.observeFlow(this.store);

        return (PoiFlowWrapper) new PoiFlowWrapper(28, conditionFlow, this);
    }
}
