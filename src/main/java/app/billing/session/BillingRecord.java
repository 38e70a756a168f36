/*
 * Immutable pair holding an ApiRequester and a Loader, both set once in the constructor and
 * exposed as final fields.
 */
package app.billing.session;

import app.data.remote.ApiRequester;
import app.loader.Loader;

public final class BillingRecord {
    public final ApiRequester amount;
    public final Loader currency;

    public BillingRecord(ApiRequester apiRequester, Loader loader) {
        this.amount = apiRequester;
        this.currency = loader;
    }
}
