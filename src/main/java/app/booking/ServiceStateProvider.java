/*
 * Returns the view model's selectedItem, which ServiceStateCollector sets after a successful
 * event. The ProfileStore must be a ServiceDetailViewModel.
 */
package app.booking;

import app.action3.Producer;
import app.servicedetail.ProfileStore;
import teldatro.ServiceDetailViewModel;

public final class ServiceStateProvider implements Producer {
    public final ProfileStore store;

    public ServiceStateProvider(ProfileStore profileStore) {
        this.store = profileStore;
    }

    @Override
    public final Object invoke() {
        return ((ServiceDetailViewModel) this.store).selectedItem;
    }
}
