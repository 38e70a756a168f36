/*
 * Loads the partner service's data for a VIN by unwrapping its string and fetching by it.
 */
package app.account2;

import app.action3.SuspendHandler;
import app.vehicle.delivery.Vin;
import app.vehicle7.PartnerService;
import kotlin.coroutines.Continuation;

public final class SessionLoadAction implements SuspendHandler {
    public final PartnerService session;

    public SessionLoadAction(PartnerService partnerService) {
        this.session = partnerService;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        // The continuation is passed straight through, so whatever fetch returns, including a
        // suspension, becomes this call's result.
        return loadByKey(((Vin) obj).value, continuation);
    }

    public final Object loadByKey(String str, Continuation continuation) {
        return this.session.fetch(str, continuation);
    }
}
