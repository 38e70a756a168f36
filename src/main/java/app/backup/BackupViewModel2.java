/*
 * View model for one loaded vehicle services backup, with ApplyDeleteState as its screen state.
 * The constructor stores its collaborators, reads the backup once from the given ReadCounterAction
 * and, if there is one, turns it into a BackupState. That state holds a title made of the vehicle
 * title and the formatted timestamp, plus one BackupServiceState per backed-up item.
 * ActionCollector and StringResourceSupplier read the public fields directly to change state,
 * record the applied backup, show errors and fetch strings.
 */
package app.backup;

import java.util.ArrayList;

import app.state5.BaseViewModel;
import app.power.BatterySupportCheck;
import app.vehicle.backup.ChargingStateChecker;
import app.power.StatusCheckAction;
import app.power.ChargingDialogFlow;
import app.vehicle.backup.BackupFlowProvider;
import app.vehicle.backup.FetchTokenAction;
import app.vehicle.backup.BackupDetailSelector;
import app.action3.ListenerInvoker;
import app.resources.StringResource;
import app.action5.ActionExecutor;
import app.vehicle.backup.StartSyncAction;
import app.vehicle.backup.NotifyResultAction;
import app.power.ChargingUpdateAction;
import app.vehicle.backup.ReadCounterAction;
import app.vehicle.backup2.VehicleServicesBackup;
import app.vehicle.backup2.NamedItem;
import app.vehicle.backup2.ChargingBackup;
import app.vehicle.backup2.AirConditioningBackup;
import app.vehicle.backup2.BackupContentType;
import app.ui10.InvoiceScreenKt;
import strings.QueryParamBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

/**
 * View model holding the state of a loaded vehicle services backup.
 */
public final class BackupViewModel2 extends BaseViewModel<ApplyDeleteState> {

    public final BatterySupportCheck backupRepository;
    public final ChargingStateChecker settingsRepository;
    public final StatusCheckAction backupServiceFlowSource;
    /**
     * ActionCollector calls its checkAndShow to show failures of applying a backup or of an
     * operation request.
     */
    public final ChargingDialogFlow backupStateFlowSource;
    public final BackupFlowProvider backupFlowSource;
    public final FetchTokenAction backupEventHandler;
    public final BackupDetailSelector analyticsClient;
    public final ListenerInvoker clock;
    /**
     * StringResourceSupplier reads it through AndroidResources to build button click events.
     */
    public final StringResource stringResource;
    public final ActionExecutor navigator;
    public final StartSyncAction navActionSource;
    /**
     * ActionCollector sets the applied backup here on success and clears it to null on failure.
     */
    public final NotifyResultAction backupServiceStateSource;
    /**
     * Source of the operation requests that ActionCollector collects once a backup has been
     * applied.
     */
    public final ChargingUpdateAction backupEventFlow;

    /**
     * backupSource is used only during construction and is not kept in a field.
     */
    public BackupViewModel2(ReadCounterAction backupSource, BatterySupportCheck backupRepository,
                            ChargingStateChecker settingsRepository, StatusCheckAction backupServiceFlowSource,
                            ChargingDialogFlow backupStateFlowSource, BackupFlowProvider backupFlowSource,
                            FetchTokenAction backupEventHandler, BackupDetailSelector analyticsClient,
                            ListenerInvoker clock, StringResource stringResource,
                            ActionExecutor navigator, StartSyncAction navActionSource,
                            NotifyResultAction backupServiceStateSource,
                            ChargingUpdateAction backupEventFlow) {
        // Starts with no backup, no error and every dialog and progress flag false; the
        // constructor then replaces only the first field.
        super(new ApplyDeleteState(null, null, false, false, false, false, false));
        this.backupRepository = backupRepository;
        this.settingsRepository = settingsRepository;
        this.backupServiceFlowSource = backupServiceFlowSource;
        this.backupStateFlowSource = backupStateFlowSource;
        this.backupFlowSource = backupFlowSource;
        this.backupEventHandler = backupEventHandler;
        this.analyticsClient = analyticsClient;
        this.clock = clock;
        this.stringResource = stringResource;
        this.navigator = navigator;
        this.navActionSource = navActionSource;
        this.backupServiceStateSource = backupServiceStateSource;
        this.backupEventFlow = backupEventFlow;
        /**
         * Builds the initial state from the loaded backup, if there is one.
         */
        ApplyDeleteState state = (ApplyDeleteState) getState();
        // Read only here; nothing in this class reads it again, so the state reflects the backup
        // present at construction.
        VehicleServicesBackup backup = (VehicleServicesBackup) backupSource.invoke();
        BackupState backupState;

        if (backup != null) {
            String formattedDate = InvoiceScreenKt.formatDate(backup.getTimestamp());
            // Title is the vehicle title, " | ", then the formatted date; a vehicle titled "Car A"
            // gives "Car A | " followed by the date text.
            String title = QueryParamBuilder.concat(new StringBuilder(), backup.getVehicleTitle(), " | ", formattedDate);
            Iterable backups = (Iterable) backup.getBackups();
            // collectionSizeOrDefault returns the real size for a collection and 10 for any other
            // iterable; it only presizes the list.
            int size = CollectionsKt.collectionSizeOrDefault(backups, 10);
            ArrayList list = new ArrayList<>(size);
            for (NamedItem item : (Iterable<NamedItem>) backups) {
                BackupServiceState serviceState;
                // Each item maps to a fixed pair of ints and its content type. Charging and air
                // conditioning are the only kinds accepted; any other item throws
                // NoWhenBranchMatchedException and aborts construction.
                if (item instanceof ChargingBackup) {
                    BackupContentType backupContent = BackupContentType.Charging;
                    serviceState = new BackupServiceState(2131890240, 2131231345, backupContent);
                } else {
                    if (!(item instanceof AirConditioningBackup)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    BackupContentType backupContent = BackupContentType.AirConditioning;
                    serviceState = new BackupServiceState(2131890242, 2131231576, backupContent);
                }
                list.add(serviceState);
            }
            String vehicleName = backup.vehicleName;
            String vehicleId = backup.vehicleId;
            // Argument order is id, name, title, service list.
            backupState = new BackupState(vehicleId, vehicleName, title, list);
        } else {
            backupState = null;
        }
        // Only the backup state changes; every other field is passed back from the current state.
        setState(state.copy(backupState, state.getError(), state.getShowApplyDialog(),
                state.getShowDeleteDialog(), state.getShowBatteryLimitExceededDialog(), state.getApplyInProgress(), state.getDeleteInProgress()));
    }

}
