/*
 * Suspend handler that takes a Vin, unwraps its string value and delegates to the repository's
 * observeNotice, returning that call's result unchanged, including a suspension marker if it
 * suspends; non-Vin input fails the cast.
 */
package app.pins;

import app.flow12.VehicleBackupRepository;

import app.vehicle.delivery.Vin;

import app.action3.SuspendHandler;

import kotlin.coroutines.Continuation;

public final class ItemKeyMapper implements SuspendHandler {
    public final VehicleBackupRepository repository;

    public ItemKeyMapper(VehicleBackupRepository vehicleBackupRepository) {
        this.repository = vehicleBackupRepository;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        String str = ((Vin) obj).getValue();
        return this.repository.observeNotice(str, continuation);
    }
}
