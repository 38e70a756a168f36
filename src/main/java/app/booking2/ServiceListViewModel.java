/*
 * View model for a service description screen. It starts from ServiceDescriptionState(null, 3) and
 * stores its dependencies. It then starts ServiceLoadCollector through runAction. onOpenService
 * forwards to the ServiceDashboardNavigation held in repository.
 */
package app.booking2;

import app.account2.UserNameFetcher;
import app.booking.ServiceDashboardNavigation;
import app.servicedetail.ServiceRefreshFlow;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class ServiceListViewModel extends BaseViewModel<ServiceDescriptionState> {
    public final UserNameFetcher navigator;
    public final ServiceRefreshFlow tracker;
    public final ServiceDashboardNavigation repository;
    public final StringResource resources;

    public ServiceListViewModel(ServiceDashboardNavigation serviceDashboardNavigation, UserNameFetcher userNameFetcher, ServiceRefreshFlow serviceRefreshFlow, StringResource stringResource) {
        super(new ServiceDescriptionState(null, 3));
        this.repository = serviceDashboardNavigation;
        this.navigator = userNameFetcher;
        this.tracker = serviceRefreshFlow;
        this.resources = stringResource;
        // Started last, so the collector, which receives this instance, finds every field
        // assigned.
        runAction(new ServiceLoadCollector(this, null));
    }

    /**
     * Opens the service dashboard.
     */
    public final void onOpenService() {
        repository.invoke();
    }
}
