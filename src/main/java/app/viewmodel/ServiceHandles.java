package app.viewmodel;

import app.data.remote.ApiRequester;
import app.loader.Loader;

/**
 * Holds the remote API client and the settings loader.
 */
public final class ServiceHandles {

    /** Remote HTTP API wrapper. */
    public final ApiRequester service;
    /** Settings loader. */
    public final Loader settings;

    /**
     * Both references are stored as given; neither is checked for null.
     */
    public ServiceHandles(ApiRequester service, Loader settings) {
        this.service = service;
        this.settings = settings;
    }
}
