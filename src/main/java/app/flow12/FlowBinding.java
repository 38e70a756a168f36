package app.flow12;

import app.data.remote.ApiRequester;
import app.loader.Loader;

/** Context holder combining an {@link ApiRequester} and a {@link Loader}. */
public final class FlowBinding {

    public final ApiRequester repository;
    public final Loader store;

    public FlowBinding(ApiRequester repository, Loader store) {
        this.repository = repository;
        this.store = store;
    }
}
