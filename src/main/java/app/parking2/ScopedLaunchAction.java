/*
 * Producer that turns its profile source into a flow and collects it with a ParkingStateFlow built
 * from this action. FlowCollectorRunner holds one of these, and ObserveContinuation collects its
 * flow.
 */
package app.parking2;

import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.parking.ParkingStateFlow;
import parking.api.ParkingSessionRepository;

public final class ScopedLaunchAction implements Producer {
    public final UserProfileFetcher source;
    public ScopedLaunchAction(ParkingSessionRepository state, SessionHolder session, UserProfileFetcher source) {
        this.state = state;
        this.session = session;
        this.source = source;
    }
    @Override public final Object invoke() {
        // ParkingStateFlow receives this action, which holds the repository and session fields
        // alongside the source.
        return FlowUtils.collectWith(FlowHelper.toFlow(source), new ParkingStateFlow(null, this, 12));
    }

    public final ParkingSessionRepository state;
    public final SessionHolder session;
}
