package app.backup;

import app.state5.BaseViewModel;
import app.pins.PinSearchFlow;
import app.action3.ListenerInvoker;
import app.vehicle.backup.SpecialCharacterCheck;
import app.account2.SessionFactoryAction;
import app.vehicle.backup.StartSyncAction;
import app.resources.StringResource;

/**
 * The form starts with no selection, two empty strings and every boolean flag off.
 */
public final class BackupSetupViewModel extends BaseViewModel {
    public final PinSearchFlow serviceSource;
    public final ListenerInvoker settingsRepository;
    public final SpecialCharacterCheck backupSource;
    public final SessionFactoryAction stateSource;
    public final StringResource analytics;
    public final StartSyncAction navigator;

    public BackupSetupViewModel(PinSearchFlow pinSearchFlow, ListenerInvoker listenerInvoker, SpecialCharacterCheck specialCharacterCheck, SessionFactoryAction sessionFactoryAction, StringResource stringResource, StartSyncAction startSyncAction) {
        super(new BackupFormState("", "", false, false, false, null));
        this.serviceSource = pinSearchFlow;
        this.settingsRepository = listenerInvoker;
        this.backupSource = specialCharacterCheck;
        this.stateSource = sessionFactoryAction;
        this.analytics = stringResource;
        this.navigator = startSyncAction;
        // The event job is started last so it sees all injected collaborators assigned.
        this.runAction(new EventCollectionJob(this, null));
    }
    /** Back to the previous screen. */
    public final void onBack() {
        settingsRepository.invoke();
    }
}
