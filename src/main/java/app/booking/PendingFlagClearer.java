/*
 * Turns off the first flag of the proactive service status in the view model's errorState. The
 * current ServiceData is replaced by a copy whose ProactiveServiceStatus starts with FALSE but
 * keeps its channel, email and phone. The report, partner and customer service carry over
 * unchanged.
 */
package app.booking;

import app.action3.Producer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import app.servicedetail.ProfileStore;
import teldatro.ServiceDetailViewModel;
import app.booking.model.ProactiveServiceStatus;
import app.booking.model.ServiceData;

public final class PendingFlagClearer implements Producer {
    public final ProfileStore store;

    public PendingFlagClearer(ProfileStore profileStore) {
        this.store = profileStore;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow = ((ServiceDetailViewModel) this.store).errorState;
        ServiceData serviceData = (ServiceData) mutableStateFlow.getValue();
        // With no ServiceData, or no proactive status, nothing is written and the state flow keeps
        // its value.
        if (serviceData != null) {
            ProactiveServiceStatus proactiveServiceStatus = serviceData.getProactiveService();
            if (proactiveServiceStatus != null) {
                Boolean bool = Boolean.FALSE;
                mutableStateFlow.setValue(serviceData.copy(serviceData.getMaintenanceReport(), serviceData.getServicePartner(), new ProactiveServiceStatus(bool, proactiveServiceStatus.getPreferredChannel(), proactiveServiceStatus.getEmail(), proactiveServiceStatus.getPhone()), serviceData.getCustomerService()));
            }
        }
        return Unit.INSTANCE;
    }
}
