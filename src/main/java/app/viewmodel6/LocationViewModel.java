package app.viewmodel6;

import app.resources.StringResource;

import Yt.v_2;

import app.dashboard2.ChartData;

import app.genx.mapping.GetUnitPreference;

import app.state5.BaseViewModel;

/**
 * Initial chart has an empty header and data built from v_2.d, zeros and null, with an empty text
 * field.
 */
public final class LocationViewModel extends BaseViewModel {
    public final GetUnitPreference locator;
    public final StringResource search;

    public LocationViewModel(StringResource stringResource, GetUnitPreference getUnitPreference) {
        // The 7 is a flag mask passed with the two nulls to ChartHeader.
        super(new ChartState(new ChartHeader(null, null, 7),
                new ChartData(v_2.d, v_2.d, 0, null,
                        v_2.d, 0.0f), null, "", true));
        this.locator = getUnitPreference;
        this.search = stringResource;
    }
}
