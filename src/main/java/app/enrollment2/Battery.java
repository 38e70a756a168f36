package app.enrollment2;

import app.action3.Producer;
import app.banner.BannerEmitter;
import app.session.SessionHolder;

/**
 * The enrollment status as the session's event slot holds it: the banner type of the waiting event, null when
 * no event waits (or it carries none). The car state view model runs it when an event without an error arrives.
 */
public final class Battery implements Producer {
    public final SessionRef owner;

    public Battery(SessionRef owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        BannerEmitter event = ((SessionHolder) owner).eventSlot.getValue();
        return event == null ? null : event.bannerType;
    }
}
