/*
 * Turns a ConsentRequest into a Flow. It pairs a new ConsentFetcher for the held ConfigHolder with
 * a new DtoMapper and passes both to the holder's client.callMapped. The no-argument invoke
 * forwards Unit.INSTANCE as the request.
 */
package app.provider;

import kotlinx.coroutines.flow.Flow;
import app.action3.Producer;
import app.consent.ConsentRequest;
import app.maps.ui.DtoMapper;
import config2.ConfigHolder;
import config2.ConsentFetcher;
import kotlin.Unit;

public final class ProviderAdapter implements Producer {
    public final ConfigHolder source;

    public ProviderAdapter(ConfigHolder source) {
        this.source = source;
    }

    public final Flow collectRequests(ConsentRequest request) {
        ConfigHolder source = this.source;
        ConsentFetcher fetcher = new ConsentFetcher(source, request);
        DtoMapper mapper = new DtoMapper(1);
        // The method reference binds this call's fetcher, so each collectRequests call has its own
        // fetcher and mapper.
        return source.client.callMapped(fetcher::invoke, mapper, null);
    }

    @Override
    public final Object invoke() {
        return collectRequests((ConsentRequest) (Object) Unit.INSTANCE);
    }
}
