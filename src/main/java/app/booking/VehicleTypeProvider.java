package app.booking;

import app.action3.Producer;
import app.collections.CollectionUtils2;
import app.booking.model.BookingExtra;

/**
 * Lists the booking extras in a fixed display order.
 */
public final class VehicleTypeProvider implements Producer {
    @Override
    public final Object invoke() {
        return CollectionUtils2.listOf(new BookingExtra[]{BookingExtra.VehicleTest, BookingExtra.Battery, BookingExtra.TireChange, BookingExtra.Other});
    }
}
