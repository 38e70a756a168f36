/*
 * Holds the state of a screen built on ContactDetailsUiState. It starts from an empty instance and
 * stores eighteen injected collaborators, among them openers for the model, dealer, date and
 * contact steps plus an outro and an intro action. It then launches AppointmentSelectionType. The
 * PositionCalculator is only passed to that action and never kept.
 */
package app.contact;

import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.booking3.CountGetter;
import app.booking3.ItemsGetter;
import app.booking3.LabelGetter;
import app.booking3.MenuGetter;
import app.booking3.PositionCalculator;
import app.booking3.SelectedPageGetter;
import app.booking3.StateFlowLauncher;
import app.booking3.TitleGetter;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.locale.LanguageSwitcher;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import testdrive.OpenTestDriveContactDetails;
import testdrive.OpenTestDriveDateSelection;
import testdrive.OpenTestDriveDealerSelection;
import testdrive.OpenTestDriveIntro;
import testdrive.OpenTestDriveModelSelection;
import testdrive.ShowTestDriveOutro;
import kotlin.collections.EmptyList;

public final class MainScreenViewModel extends BaseViewModel {
    public final StringResource contextProvider;
    public final ListenerInvoker preferences;
    /**
     * These four hold, in order, the openers for the model, dealer, date-selection and
     * contact-details steps.
     */
    public final OpenTestDriveModelSelection dateFilter;
    public final OpenTestDriveDealerSelection priceFilter;
    public final OpenTestDriveDateSelection sortFilter;
    public final OpenTestDriveContactDetails distanceFilter;
    public final MenuGetter stationRepository;
    public final CountGetter chargerRepository;
    public final TitleGetter gasRepository;
    public final LabelGetter reviewRepository;
    public final SelectedPageGetter fuelRepository;
    public final LookupHandler regionPicker;
    public final StringUpdateHandler mapLayer;
    public final ShowTestDriveOutro searchFilter;
    public final StateFlowLauncher routeRepository;
    public final ItemsGetter userPreferences;
    public final LanguageSwitcher resources;
    public final OpenTestDriveIntro analytics;

    public MainScreenViewModel(PositionCalculator positionCalculator, StringResource stringResource, ListenerInvoker listenerInvoker, OpenTestDriveModelSelection openTestDriveModelSelection, OpenTestDriveDealerSelection openTestDriveDealerSelection, OpenTestDriveDateSelection openTestDriveDateSelection, OpenTestDriveContactDetails openTestDriveContactDetails, MenuGetter menuGetter, CountGetter countGetter, TitleGetter titleGetter, LabelGetter labelGetter, SelectedPageGetter selectedPageGetter, LookupHandler lookupHandler, StringUpdateHandler stringUpdateHandler, ShowTestDriveOutro showTestDriveOutro, StateFlowLauncher stateFlowLauncher, ItemsGetter itemsGetter, LanguageSwitcher languageSwitcher, OpenTestDriveIntro openTestDriveIntro) {
        // Eleven null slots, a false flag, one more null and EmptyList.INSTANCE give the screen a
        // complete, empty state before any data or position arrives. The list slot starts as a
        // real empty list rather than null.
        super(new ContactDetailsUiState(null, null, null, null, null, null, null, null, null, null, null, false, null, EmptyList.INSTANCE));
        // The order of these assignments has no effect, since nothing reads the fields until
        // runAction at the end.
        this.analytics = openTestDriveIntro;

        this.contextProvider = stringResource;
        this.preferences = listenerInvoker;
        this.dateFilter = openTestDriveModelSelection;
        this.priceFilter = openTestDriveDealerSelection;
        this.sortFilter = openTestDriveDateSelection;
        this.distanceFilter = openTestDriveContactDetails;
        this.stationRepository = menuGetter;
        this.chargerRepository = countGetter;
        this.gasRepository = titleGetter;
        this.reviewRepository = labelGetter;
        this.fuelRepository = selectedPageGetter;
        this.regionPicker = lookupHandler;
        this.mapLayer = stringUpdateHandler;
        this.searchFilter = showTestDriveOutro;
        this.routeRepository = stateFlowLauncher;
        this.userPreferences = itemsGetter;
        this.resources = languageSwitcher;

        // Started last, after every field is set, because the action receives this and could read
        // any of them. The PositionCalculator reaches the screen only through this action.
        runAction(new AppointmentSelectionType(this, positionCalculator, null));
    }
}
