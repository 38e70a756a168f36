package app.poi2;

import app.data.remote.ApiRequester;
import app.loader.Loader;

/**
 * Holds the API client and two settings loaders; a third loader passed to the
 * constructor is not kept.
 */
public final class PoiDependencies {

    /** Upstream API client. */
    public final ApiRequester service;

    /** First settings loader. */
    public final Loader settings;

    /** Second settings loader. */
    public final Loader poiSettings;

    /** The place last loaded by id (PlaceByIdLoader stores it). */
    public final PoiData data = new PoiData();

    /**
     * loader3 is accepted but never stored; the other three arguments are kept as given.
     */
    public PoiDependencies(ApiRequester service,
                           Loader settings,
                           Loader loader3,
                           Loader poiSettings) {
        this.service = service;
        this.settings = settings;
        this.poiSettings = poiSettings;
    }
}
