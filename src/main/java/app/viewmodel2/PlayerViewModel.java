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
}
