/*
 * Collects the flow that FlowHelper builds from the user profile fetcher, handing each value to a
 * SuspendActionLambda built with this producer and the number 12. The lambda can reach both the
 * MeldeNor repository and the fetcher through this producer.
 */
package app.parking.data;

import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.collect.FlowUtils;
import app.heating.SuspendActionLambda;
import app.parking.domain.MeldeNorRepository;

public final class CollectCardStatus implements Producer {
    public final MeldeNorRepository flow;
    public final UserProfileFetcher repository;

    public CollectCardStatus(MeldeNorRepository meldeNorRepository, UserProfileFetcher userProfileFetcher) {
        this.flow = meldeNorRepository;
        this.repository = userProfileFetcher;
    }

    @Override
    public final Object invoke() {
        return FlowUtils.collect(FlowHelper.toFlow(this.repository),
                new SuspendActionLambda(null, this, 12));
    }
}
