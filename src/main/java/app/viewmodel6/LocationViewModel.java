package app.viewmodel6;

import app.resources.StringResource;

import kotlin.collections.CollectionsKt;

import app.dashboard2.ChartData;

import app.genx.mapping.GetUnitPreference;

import app.state5.BaseViewModel;

/**
 * Initial chart has an empty header and data built from CollectionsKt.emptyList(), zeros and null, with an empty text
 * field.
 */
public final class LocationViewModel extends BaseViewModel<ChartState> {
    public final GetUnitPreference locator;
    public final StringResource search;

    public LocationViewModel(StringResource stringResource, GetUnitPreference getUnitPreference) {
        // ChartHeader starts with all of its lists empty.
        super(new ChartState(new ChartHeader(),
                new ChartData(CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0, null,
                        CollectionsKt.emptyList(), 0.0f), null, "", true));
        this.locator = getUnitPreference;
        this.search = stringResource;
    }
}
