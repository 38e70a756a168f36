/*
 * Returns the view model's categories list as a SuccessResult. When that list is null, it returns
 * an ErrorResult carrying an IllegalStateException instead.
 */
package app.booking;

import app.action3.Producer;
import app.flow3.ErrorResult;
import app.flow3.SuccessResult;
import app.servicedetail.ProfileStore;
import teldatro.ServiceDetailViewModel;

import java.util.List;

public final class BookingHistoryProvider implements Producer {
    public final ProfileStore store;

    public BookingHistoryProvider(ProfileStore profileStore) {
        this.store = profileStore;
    }

    @Override
    public final Object invoke() {
        List list = ((ServiceDetailViewModel) this.store).categories;
        // Only null counts as missing, so an empty list still comes back as a SuccessResult.
        if (list != null) {
            return new SuccessResult(list);
        }
        return new ErrorResult(new IllegalStateException("Booking history is not available"), null, null, null, 62);
    }
}
