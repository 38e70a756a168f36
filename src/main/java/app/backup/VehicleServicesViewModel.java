/*
 * View model for the vehicle services backup list. It starts from a BackupListState with active
 * view mode and license, the fourth flag true, no backups and no error. The constructor launches
 * CollectCapabilitiesCoroutine on this instance, and capability updates then reach
 * refreshBackupState. refreshBackupState fills the first two fields from the vehicle services
 * backup capability and sets the fourth flag false. The applied backup, error, backups and
 * data-availability flag are carried over unchanged.
 */
package app.backup;

import app.state5.BaseViewModel;
import app.action3.ListenerInvoker;
import app.account2.ProviderAction;
import app.license.SubscriptionLicenseState;
import app.settings8.ViewMode;
import app.vehicle.delivery.Capabilities;
import app.vehicle.delivery.CapabilityId;
import app.theme.ResourceUtils;
import app.ui10.PaymentFlowScreens;
import app.vehicle.backup.ObserveFlowAction;
import app.vehicle.backup.CreateVehicleServicesBackupAction;
import app.vehicle.backup.VehicleServicesBackupDetailAction;
import app.vehicle.backup.AssignStateAction;
import app.vehicle.backup.ServiceBackupListFetcher;
import app.vehicle.backup.DataValidityFlow;
import app.vehicle.backup.ReadStateAction;
import app.resources.StringResource;
import kotlin.collections.EmptyList;

public final class VehicleServicesViewModel extends BaseViewModel<BackupListState> {
    public final ObserveFlowAction serviceStateSource;
    public final ListenerInvoker settingsRepository;
    public final CreateVehicleServicesBackupAction backupSource;
    public final VehicleServicesBackupDetailAction eventSink;
    public final AssignStateAction stateFlowProvider;
    public final ServiceBackupListFetcher eventHandler;
    public final StringResource analytics;
    public final DataValidityFlow stringSource;
    public final ReadStateAction navigator;
    public final ProviderAction clock;

    public VehicleServicesViewModel(ObserveFlowAction serviceStateSource, ListenerInvoker listenerInvoker, CreateVehicleServicesBackupAction backupSource, VehicleServicesBackupDetailAction eventSink, AssignStateAction stateFlowProvider, ServiceBackupListFetcher eventHandler, StringResource analytics, DataValidityFlow stringSource, ReadStateAction readStateAction, ProviderAction clock) {
        // The fourth field starts true and becomes false on the first capability refresh.
        super(new BackupListState(ViewMode.Active, SubscriptionLicenseState.Active, null, true, null, EmptyList.INSTANCE, false));
        this.serviceStateSource = serviceStateSource;
        this.settingsRepository = listenerInvoker;
        this.backupSource = backupSource;
        this.eventSink = eventSink;
        this.stateFlowProvider = stateFlowProvider;
        this.eventHandler = eventHandler;
        this.analytics = analytics;
        this.stringSource = stringSource;
        this.navigator = readStateAction;
        this.clock = clock;
        // Started last, so every field is assigned before the coroutine can call back into this
        // instance.
        this.runAction(new CollectCapabilitiesCoroutine(this, null));
    }

    /** The capabilities collected for the car (CollectCapabilitiesCoroutine's callback): refreshes the backup state. */
    public final void onUpdateCapabilities(Capabilities capabilities) {
        refreshBackupState(this, capabilities);
    }

    /**
     * Rebuilds the state from the current one in a single setState. The first two fields come from
     * two different lookups of the same capability id, the fourth is set false and the rest are
     * copied.
     */
    public static final void refreshBackupState(VehicleServicesViewModel vehicleServicesViewModel, Capabilities capabilities) {
        BackupListState backupListState = (BackupListState)vehicleServicesViewModel.getState();
        CapabilityId capabilityId = CapabilityId.VehicleServicesBackup;
        vehicleServicesViewModel.setState(backupListState.copy(PaymentFlowScreens.getCapabilityStatus(capabilities, capabilityId), ResourceUtils.getCapabilityStatus(capabilities, capabilityId), backupListState.getAppliedBackup(), false, backupListState.getError(), backupListState.getBackups(), backupListState.getDataUnavailable()));
    }
}
