/*
 * Bundles the account store, notification controller and seven other collaborators into one object
 * whose fields handlers such as DisallowEventHandler read.
 */
package app.push;

import app.auth.TokenRefresher;
import app.certificate.update.ApiService;
import consent3.ConsentHandler;
import consent3.LocalDataSource;
import app.permission.PermissionRequester;
import app.settings.actions.AccountStore;
import app.userprofile.LoadProfileAction;
import app.notification2.MeldeNorLoader;

public final class NotificationDependencies {
    /**
     * DisallowEventHandler dispatches its preference through this store's actions.
     */
    public final AccountStore stateStore;
    public final NotificationController controller;
    public final ApiService sdkBridge;
    public final ConsentHandler configReader;
    public final PermissionRequester deviceInfo;
    public final TokenRefresher permissions;
    public final LoadProfileAction timeProvider;
    public final LocalDataSource configWriter;
    /** The push-token worker, started by the registration sync. */
    public final MeldeNorLoader registrationSync;

    /**
     * Each argument is stored unchanged, with no null checks, under a field name that often
     * differs from its parameter name; for example, analyticsTracker is kept as sdkBridge. Wire
     * the arguments by position and type, not by name.
     */
    public NotificationDependencies(
        AccountStore accountStore,
        NotificationController notificationController,
        ApiService analyticsTracker,
        ConsentHandler consentHandler,
        PermissionRequester permissionRequester,
        TokenRefresher tokenRefresher,
        LoadProfileAction loadProfileAction,
        LocalDataSource localDataSource,
        MeldeNorLoader registrationSync) {
        this.stateStore = accountStore;
        this.controller = notificationController;
        this.sdkBridge = analyticsTracker;
        this.configReader = consentHandler;
        this.deviceInfo = permissionRequester;
        this.permissions = tokenRefresher;
        this.timeProvider = loadProfileAction;
        this.configWriter = localDataSource;
        this.registrationSync = registrationSync;
    }
}
