package app.cost;

import app.data.remote.ApiRequester;
import app.loader.Loader;

/**
 * Pairs a price requester with a rates loader; both are fixed at construction.
 */
public final class CostPair {

    public final ApiRequester price;

    public final Loader rates;

    public CostPair(ApiRequester apiRequester, Loader loadable) {
        this.price = apiRequester;
        this.rates = loadable;
    }
}
