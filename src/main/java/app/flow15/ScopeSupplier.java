package app.flow15;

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
        Eu.i_2 conditionFlow = (Eu.i_2) FlowHelper.observeFlow(this.store);

        // Variant 28 wraps the validity flow together with this supplier.
        return (PoiFlowWrapper) new PoiFlowWrapper(28, conditionFlow, this);
    }
}
