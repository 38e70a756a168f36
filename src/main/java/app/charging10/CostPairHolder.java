package app.charging10;

import app.data.remote.ApiRequester;
import app.loader.Loader;

/**
 * Pairs a price requester with a rates loader; it has the same shape as CostPair.
 */
public final class CostPairHolder {

    public final ApiRequester price;

    public final Loader rates;

    public CostPairHolder(ApiRequester apiRequester, Loader loadable) {
        this.price = apiRequester;
        this.rates = loadable;
    }
}
