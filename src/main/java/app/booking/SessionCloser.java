/*
 * Clears the view model's secondaryCallback, which must be a ValidityTracker, and returns Unit.
 * Either cast throws ClassCastException if the store or the callback has another type.
 */
package app.booking;

import app.action3.Producer;
import app.cache2.ValidityTracker;
import kotlin.Unit;
import app.servicedetail.ProfileStore;
import teldatro.ServiceDetailViewModel;

public final class SessionCloser implements Producer {
    public final ProfileStore store;

    public SessionCloser(ProfileStore profileStore) {
        this.store = profileStore;
    }

    @Override
    public final Object invoke() {
        ((ValidityTracker) ((ServiceDetailViewModel) this.store).secondaryCallback).clear();
        return Unit.INSTANCE;
    }
}
