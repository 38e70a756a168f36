/*
 * Keeps an Android context and a TripEventChannel, and prepares a value that is produced only when
 * it is first read.
 */
package app.context2;

import android.content.Context;

import app.battery.MessageSupplier;
import app.bridge.FirmwareUpdateScreenKt;
import app.trip.events.TripEventChannel;

import kotlin.Lazy;

public final class ContextHolder {
    public final Context context;
    public final TripEventChannel settings;
    public final Lazy cachedValue;

    public ContextHolder(Context context, TripEventChannel compositeSource) {
        this.context = context;
        this.settings = compositeSource;
        // The supplier is given this holder and the selector 6; nothing runs until cachedValue is
        // first accessed.
        this.cachedValue = FirmwareUpdateScreenKt.createUnsafeLazy(new MessageSupplier(this, 6));
    }
}
