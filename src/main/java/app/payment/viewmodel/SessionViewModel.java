package app.payment.viewmodel;

import app.delivery.CombinedFlowProvider;

import app.payment.summary.SummaryCollector;

import app.state5.BaseViewModel;

import app.resources.StringResource;

import app.subscriptions.flow.ServiceDetailAction;

/**
 * Starts observing service state as soon as it is constructed.
 */
public final class SessionViewModel extends BaseViewModel<ServiceSectionsState> {
    public final CombinedFlowProvider gateway;

    public final SummaryCollector request;
    public final ServiceDetailAction navigator;

    public final StringResource resources;

    public SessionViewModel(CombinedFlowProvider combinedFlowProvider, SummaryCollector summaryCollector, ServiceDetailAction serviceDetailAction, StringResource stringResource) {
        // Initial sections state is set before launch so the observer's first update replaces a
        // defined value.
        super(new ServiceSectionsState(3, null, false));
        this.gateway = combinedFlowProvider;
        this.request = summaryCollector;
        this.navigator = serviceDetailAction;
        this.resources = stringResource;

        // Launched last, after every field is assigned, because the observer reads them through
        // this instance.
        launch(new ServiceStateObserver(this, null));
    }
}
