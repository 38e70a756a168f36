package app.account2;

import app.action3.Producer;
import app.vehicle.delivery.Vin;
import app.vehicle7.NamedHolder;
import kotlin.Unit;

/**
 * Writes into the holder's value.
 */
public final class HolderResetAction implements Producer {
    public final NamedHolder holder;

    public HolderResetAction(NamedHolder namedHolder) {
        this.holder = namedHolder;
    }

    @Override
    public final Object invoke() {
        // Clears the held VIN: a plate step opened next adds a car (VehicleSettingsUseCase: NotEnrolled).
        this.holder.value = null;
        return Unit.INSTANCE;
    }
}
