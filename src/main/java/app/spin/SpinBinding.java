package app.spin;

import app.data.remote.ApiRequester;
import app.loader.Loader;

/** Context holder combining a {@link ApiRequester} and a {@link Loader}. */
public final class SpinBinding {

    public final ApiRequester repository;
    public final Loader store;

    public SpinBinding(ApiRequester repository, Loader store) {
        this.repository = repository;
        this.store = store;
    }
}
