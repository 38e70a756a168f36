package app.enrollment2;

import app.action3.Producer;
import app.banner.BannerEmitter;
import enrollment.EnrollmentBannerType;
import kotlin.Unit;
import app.session.SessionHolder;

/**
 * Stores a banner event in the session slot unless one is already waiting.
 */
public final class EventEmitter implements Producer {
    public final SessionRef owner;

    public EventEmitter(SessionRef owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Used as a no-argument action: an event without a banner type (the banner keeps the type it shows).
        emitEvent(null);
        return Unit.INSTANCE;
    }

    public final void emitEvent(EnrollmentBannerType payload) {
        // Only stores the event when the slot is currently empty.
        ((SessionHolder)owner).eventSlot.compareAndSet(null, new BannerEmitter(payload, null));
    }
}
