/*
 * Drives the settings menu. It starts from a state with every entry hidden, no scroll request and
 * an empty version label, then fills in the label and starts two collectors. The menu handlers
 * only invoke the action held for each entry, and onScrolledUp clears the scroll request while
 * keeping the rest of the state. Every state change here goes through getCurrentState and
 * updateState, copying the current state with one part replaced.
 */
package app.main.viewmodel;

import app.account2.ProviderAction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.flow6.DealerStatusChecker;

import app.polling.AndroidResources;

import app.resources.StringResource;

import app.settings.actions2.ContactUsAction;
import app.settings.actions2.LegalDocumentsAction;
import app.settings.actions2.NotificationSettingsAction;
import app.settings.actions2.VehicleServicesBackupAction;
import app.settings.actions2.WakeUpSettingsAction;

import app.state5.BaseViewModel;

import app.ui.state.NavigationState;
import app.ui.state.UiStateStore;

import androidx.lifecycle.ViewModelKt;

import cz.beldavik.prinenix.R;

public final class MainViewModel extends BaseViewModel<SettingsViewState> {
    public final NotificationSettingsAction firstSource;
    public final VehicleServicesBackupAction secondSource;
    public final LegalDocumentsAction thirdSource;
    public final ProviderAction analytics;
    public final ContactUsAction navigation;
    public final StringResource stringProvider;
    public final DealerStatusChecker settings;
    public final NavigationState dialogs;
    public final UiStateStore preferences;
    public final WakeUpSettingsAction controller;

    public MainViewModel(NotificationSettingsAction notificationSettingsAction,
            VehicleServicesBackupAction vehicleServicesBackupAction,
            LegalDocumentsAction legalDocumentsAction, ProviderAction providerAction,
            ContactUsAction contactUsAction, StringResource stringResource,
            DealerStatusChecker dealerStatusChecker, NavigationState navigationState,
            UiStateStore uiStateStore, WakeUpSettingsAction wakeUpSettingsAction) {

        // In copy order, the seven values are: backup, subscriptions, notification settings,
        // loyalty program and wake-up visibility; the version label; and the scroll request.
        super(new SettingsViewState(false, false, false, false, false, "", false));
        this.firstSource = notificationSettingsAction;
        this.secondSource = vehicleServicesBackupAction;
        this.thirdSource = legalDocumentsAction;
        this.analytics = providerAction;
        this.navigation = contactUsAction;
        this.stringProvider = stringResource;
        this.settings = dealerStatusChecker;
        this.dialogs = navigationState;
        this.preferences = uiStateStore;
        this.controller = wakeUpSettingsAction;

        // Put the version label with the app version into the state
        SettingsViewState currentState = (SettingsViewState) getCurrentState();
        // Only the version label changes, becoming the localized settings_version text followed by
        // a fixed version suffix. stringResource must be an AndroidResources, or the cast throws.
        updateState(currentState.copy(currentState.isVehicleServicesBackupVisible(),
                currentState.isSubscriptionsVisible(), currentState.isNotificationSettingsVisible(),
                currentState.isLoyaltyProgramVisible(), currentState.isAutomaticWakeUpVisible(),
                ((AndroidResources) stringResource).getString(R.string.settings_version,
                        new Object[0]).concat(" 7.8.2"), currentState.getShouldScrollUp()));

        // All fields are set before this point, because StartCollection and NotificationsCollector
        // both receive this view model. StartCollection runs through runAction.
        // NotificationsCollector is launched directly into the view model scope with the default
        // start, so it is scheduled at once and is cancelled with that scope.
        this.runAction(new StartCollection(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new NotificationsCollector(this, null));
    }

    // The settings menu's handlers (QuadaRiaScreens.showHomeMenu): each entry opens its screen
    // through the action held for it.

    public final void onOpenNotifications() {
        // The value returned by invoke is discarded, as it is in the four handlers below.
        this.firstSource.invoke();
    }

    public final void onOpenVehicleServicesBackup() {
        this.secondSource.invoke();
    }

    public final void onOpenLegalDocuments() {
        this.thirdSource.invoke();
    }

    public final void onReachOut() {
        this.navigation.invoke();
    }

    public final void onOpenWakeUp() {
        this.controller.invoke();
    }

    /** The menu has scrolled back to its top: the request is consumed. */
    public final void onScrolledUp() {
        SettingsViewState state = (SettingsViewState) getCurrentState();
        // Every other part is carried over, so visibility flags and the version label survive the
        // reset.
        updateState(state.copy(state.isVehicleServicesBackupVisible(), state.isSubscriptionsVisible(),
                state.isNotificationSettingsVisible(), state.isLoyaltyProgramVisible(),
                state.isAutomaticWakeUpVisible(), state.getAppVersion(), false));
    }
}
