/*
 * Starts the model-selection step from a LoadingState that is not loading and holds nulls and an
 * empty list. It fills in the step position and then launches OverlayParams with this view model.
 * Openers for the intro and dealer steps, string resources and a menu updater are kept as fields.
 */
package app.contact;

import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.booking3.MenuUpdater;
import app.booking3.PositionCalculator;
import app.booking3.ValidationCollector;
import app.booking3.ValidityCollector;
import app.locale.LanguageSwitcher;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import app.testdrive.ChargingItem;
import testdrive.OpenTestDriveDealerSelection;
import testdrive.OpenTestDriveIntro;
import kotlin.collections.EmptyList;

public final class ModelSelectionViewModel extends BaseViewModel {
    public final ListenerInvoker preferences;
    public final ValidityCollector locationSource;
    public final ValidationCollector filter;
    public final StringResource analytics;
    public final OpenTestDriveDealerSelection favorites;
    public final MenuUpdater mapSource;
    public final LanguageSwitcher resources;
    public final OpenTestDriveIntro eventSource;

    public ModelSelectionViewModel(PositionCalculator positionCalculator, ListenerInvoker listenerInvoker, ValidityCollector validityCollector, ValidationCollector validationCollector, StringResource stringResource, OpenTestDriveDealerSelection openTestDriveDealerSelection, MenuUpdater menuUpdater, LanguageSwitcher languageSwitcher, OpenTestDriveIntro openTestDriveIntro) {
        // Four slots: a false flag, a null, an empty list and a null fourth slot, where the
        // position lands next.
        super(new LoadingState(false, null, EmptyList.INSTANCE, null));
        this.preferences = listenerInvoker;
        this.locationSource = validityCollector;
        this.filter = validationCollector;
        this.analytics = stringResource;
        this.favorites = openTestDriveDealerSelection;
        this.mapSource = menuUpdater;
        this.resources = languageSwitcher;
        this.eventSource = openTestDriveIntro;
        LoadingState loadingState = (LoadingState)this.getState();
        // Mask 7 is 0111 in binary, so the first three fields keep their values and only the
        // fourth takes positionOf(ChargingItem.ModelSelection).
        LoadingState newState = LoadingState.copy(
                loadingState,
                false,
                null,
                null,
                positionCalculator.positionOf(ChargingItem.ModelSelection),
                7
        );
        // Stored before the action below is launched, so OverlayParams starts with the position
        // already recorded.
        this.setState(newState);

        runAction(new OverlayParams(this, null));
    }
}
