/*
 * Starts its MapState hidden with zero zoom, radius and poiCount, and immediately launches a
 * StartOnboardingCoroutine with the three dependencies and itself.
 */
package app.map6;

import app.map.ReadValueGetter;
import app.map4.MapDebugFlagReader;
import app.places.FilterAction;
import app.state5.BaseViewModel;

public final class MapViewModel extends BaseViewModel<MapState> {
    public MapViewModel(final MapDebugFlagReader repository, final ReadValueGetter source, final FilterAction logger) {
        super(new MapState(false, 0.0f, 0, 0));
        this.runAction(new StartOnboardingCoroutine(repository, this, logger, source, null));
    }
}
