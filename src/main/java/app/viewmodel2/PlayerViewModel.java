package app.viewmodel2;

import app.account2.UserProfileFetcher;
import app.action3.ListenerInvoker;
import app.actions2.AssignEmptyAction;
import app.actions2.ConfigInteractor;
import app.actions2.ConfigUseCase;
import app.actions2.ShowHowToVideoAction;
import app.modules4.CoroutineDispatchers;
import app.demo.VehicleRefreshAction;
import app.flows.LoadVehicleDetailsAction;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import app.vehicle8.SessionStore;

import kotlin.collections.EmptyList;

/**
 * Screen state is VehicleState; the work starts from the constructor.
 */
public final class PlayerViewModel extends BaseViewModel<VehicleState> {
    public final ConfigUseCase playbackSource;
    public final ConfigInteractor playerRepository;
    public final UserProfileFetcher mediaLoader;
    public final LoadVehicleDetailsAction urlRepository;
    public final ShowHowToVideoAction preferences;
    public final SessionStore analytics;
    public final AssignEmptyAction networkState;
    public final ListenerInvoker settings;
    public final CoroutineDispatchers resources;
    public final VehicleRefreshAction sessionManager;
    public final StringResource configuration;

    public PlayerViewModel(ConfigUseCase configUseCase, ConfigInteractor configInteractor, UserProfileFetcher userProfileFetcher, LoadVehicleDetailsAction loadVehicleDetailsAction, ShowHowToVideoAction showHowToVideoAction, SessionStore sessionStore, AssignEmptyAction assignEmptyAction, ListenerInvoker listenerInvoker, CoroutineDispatchers coroutineDispatchers, VehicleRefreshAction vehicleRefreshAction, StringResource stringResource) {
        // Starts with no error, all flags off, empty text and an empty list.
        super(new VehicleState(null, false, false, false, "", EmptyList.INSTANCE, false));
        this.playbackSource = configUseCase;
        this.playerRepository = configInteractor;
        this.mediaLoader = userProfileFetcher;
        this.urlRepository = loadVehicleDetailsAction;
        this.preferences = showHowToVideoAction;
        this.analytics = sessionStore;
        this.networkState = assignEmptyAction;
        this.settings = listenerInvoker;
        this.resources = coroutineDispatchers;
        this.sessionManager = vehicleRefreshAction;
        this.configuration = stringResource;
        // Started last so every field it reads is already assigned.
        runAction(new ObserveEquipmentListFlow(this, null));
        // Started after the list observer; both run as separate actions of this view model.
        runAction(new UpdateManualButtonState(this, null));
    }

    /** The back arrow: the close step (ListenerInvoker). */
    public final void onGoBack() {
        settings.invoke();
    }

    /** The error dialog dismissed: the error is cleared, the rest of the state stays. */
    public final void onCloseError() {
        VehicleState s = getState();
        setState(new VehicleState(null, s.isLoading(), s.isRefreshing(), s.isDataUnavailable(), s.getVehicleName(), s.getVehicleEquipmentList(), s.isManualButtonEnabled()));
    }

    /** Pull to refresh: the vehicle is read again and its equipment reloaded (ActionCollector's refresh branch). */
    public final void onRefresh() {
        launch(new ObserveEquipmentCountFlow(this));
    }

    /**
     * A video's play button: its link is stored for the how-to video screen, which is then opened.
     * The flag (the thumbnail failed to load) changes nothing here.
     */
    public final void onOpenVideoLink(String url, boolean thumbnailFailed) {
        networkState.invoke(url);
        preferences.invoke();
    }

    /** The manuals button: the manuals are loaded and opened (SessionStore); a failure shows as the error. */
    public final void onOpenManuals() {
        launch(new ObserveVehicleFlow(this));
    }
}
