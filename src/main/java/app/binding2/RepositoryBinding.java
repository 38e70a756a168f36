package app.binding2;

import app.data.remote.ApiRequester;
import app.loader.Loader;

/**
 * Holds an {@link ApiRequester} together with a {@link Loader}.
 */
public final class RepositoryBinding {

    public final ApiRequester repository;
    public final Loader store;

    public RepositoryBinding(ApiRequester repository, Loader store) {
        this.repository = repository;
        this.store = store;
    }
}
