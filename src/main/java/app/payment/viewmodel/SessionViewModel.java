/*
 * View model for the list of services grouped into sections. The constructor stores its
 * collaborators, then launches a ServiceStateObserver that receives this view model.
 * handleRemoteRequest rebuilds the whole state from each result it is given. A SuccessResult's
 * licences are grouped into sections; an ErrorResult gives an empty list flagged unavailable.
 */
package app.payment.viewmodel;

import app.delivery.CombinedFlowProvider;

import app.payment.summary.SummaryCollector;

import app.state5.BaseViewModel;

import app.resources.StringResource;

import app.subscriptions.flow.SkodaDetailAction;

import app.flow3.ErrorResult;
import app.flow3.SuccessResult;
import app.license.ServiceCategory;
import app.license.SkodaServiceLicense;
import app.ui9.StateMessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionViewModel extends BaseViewModel<ServiceSectionsState> {
    public final CombinedFlowProvider gateway;

    public final SummaryCollector request;
    public final SkodaDetailAction navigator;

    public final StringResource resources;

    public SessionViewModel(CombinedFlowProvider combinedFlowProvider, SummaryCollector summaryCollector, SkodaDetailAction serviceDetailAction, StringResource stringResource) {
        super(new ServiceSectionsState(3, null, false));
        this.gateway = combinedFlowProvider;
        this.request = summaryCollector;
        this.navigator = serviceDetailAction;
        this.resources = stringResource;

        // Launched last, after every field is assigned, because the observer is handed this and
        // may read those fields.
        launch(new ServiceStateObserver(this, null));
    }

    /**
     * Each result of the services flow: a success lists the licences in one section a category
     * (in the categories' order, empty ones left out), each row built as the service detail builds
     * its own (name, expiry text, status icon, status); a failure marks the data unavailable.
     */
    public final void handleRemoteRequest(Object result) {
        if (result instanceof SuccessResult) {
            List<?> licenses = (List<?>) ((SuccessResult<?>) result).value;
            List<ServiceSection> sections = new ArrayList<>();
            // One pass over all licences per category keeps the categories' order and, within a
            // section, the licences' own order. Licences A(X), B(Z), C(X) with categories X, Y, Z
            // give sections X[A, C] and Z[B], and Y is dropped.
            for (ServiceCategory category : ServiceCategory.values()) {
                List<ServiceRow> rows = new ArrayList<>();
                for (Object item : licenses) {
                    // Every item is cast to the licence type, so any other element throws
                    // ClassCastException.
                    SkodaServiceLicense license = (SkodaServiceLicense) item;
                    if (license.getCategory() != category) continue;
                    rows.add(new ServiceRow(license.getName(), StateMessageContent.getExpiryText(license, resources),
                            StateMessageContent.getStatusIconRes(license.getStatus()), license.getStatus(), license));
                }
                if (!rows.isEmpty()) {
                    sections.add(new ServiceSection(resources.getString(StateMessageContent.getLabelRes(category)), rows));
                }
            }
            // An empty licence list still counts as success: no sections and the unavailable flag
            // false, unlike an ErrorResult.
            setState(new ServiceSectionsState(sections, false));
        } else if (result instanceof ErrorResult) {
            // Results that are neither SuccessResult nor ErrorResult leave the state unchanged.
            setState(new ServiceSectionsState(Collections.emptyList(), true));
        }
    }
}
