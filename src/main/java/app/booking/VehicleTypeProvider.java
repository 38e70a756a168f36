/*
 * Returns a list of four booking extras, always in the order VehicleTest, Battery, TireChange,
 * Other. The list is built again on each invoke.
 */
package app.booking;

import app.action3.Producer;
import kotlin.collections.CollectionsKt;
import app.booking.model.BookingExtra;

public final class VehicleTypeProvider implements Producer {
    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(new BookingExtra[]{BookingExtra.VehicleTest, BookingExtra.Battery, BookingExtra.TireChange, BookingExtra.Other});
    }
}
