/*
 * View model that owns a FeedbackState and eleven injected collaborators. It starts from an
 * all-false state and then begins two jobs at once. The first is a coroutine in the view model
 * scope running ShakeSettingsCollector, which copies the shake-enabled value into
 * isOpenedFromShake. The second is a FeedbackStateUpdater passed to runAction.
 */
package app.bravelin;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.state5.BaseViewModel;

import app.loading.LoadingFlagSetter;

import androidx.lifecycle.ViewModelKt;

import app.account2.UserNameFetcher;

import app.contact.prefs.BugReportAction;
import app.contact.prefs.VehicleFeedbackAction;
import app.contact.prefs.ContactDetailsAction;
import app.contact.prefs.ContactUsConsentResetAction;
import app.contact.prefs.ContactUsEnabledGetter;
import app.contact.prefs.ContactUsEnabledSetter;
import app.contact.prefs.ContactUsShakePreference;

import app.action3.ListenerInvoker;

import app.coroutine2.CountryValidator;

public final class FeedbackViewModel extends BaseViewModel {

    /**
     * Fields are named independently of their types: shakeEnabledFlow holds the
     * ContactUsEnabledGetter and breakdownFlow holds the ContactUsConsentResetAction, the two that
     * ShakeSettingsCollector executes.
     */
    public final VehicleFeedbackAction settingsRepository;
    public final ContactDetailsAction shakeSensor;
    public final BugReportAction vehicleFeedback;
    public final UserNameFetcher breakdownCalls;
    public final ListenerInvoker analytics;
    public final LoadingFlagSetter tripHistory;
    public final CountryValidator clock;
    public final ContactUsEnabledSetter featureFlags;
    public final ContactUsShakePreference navigator;
    public final ContactUsEnabledGetter shakeEnabledFlow;
    public final ContactUsConsentResetAction breakdownFlow;

    public FeedbackViewModel(VehicleFeedbackAction vehicleFeedbackAction, ContactDetailsAction contactDetailsAction, BugReportAction bugReportAction, UserNameFetcher userNameFetcher, ListenerInvoker listenerInvoker, LoadingFlagSetter loadingFlagSetter, CountryValidator countryValidator, ContactUsEnabledSetter contactUsEnabledSetter, ContactUsShakePreference contactUsShakePreference, ContactUsEnabledGetter contactUsEnabledGetter, ContactUsConsentResetAction contactUsConsentResetAction) {
        // All four flags begin false; the launched collector later overwrites only
        // isOpenedFromShake.
        super(new FeedbackState(false, false, false, false));
        this.settingsRepository = vehicleFeedbackAction;
        this.shakeSensor = contactDetailsAction;
        this.vehicleFeedback = bugReportAction;
        this.breakdownCalls = userNameFetcher;
        this.analytics = listenerInvoker;
        this.tripHistory = loadingFlagSetter;
        this.clock = countryValidator;
        this.featureFlags = contactUsEnabledSetter;
        this.navigator = contactUsShakePreference;
        this.shakeEnabledFlow = contactUsEnabledGetter;
        this.breakdownFlow = contactUsConsentResetAction;
        // Every field is assigned before this launch, since ShakeSettingsCollector dereferences
        // shakeEnabledFlow and breakdownFlow on this instance. launch returns without waiting for
        // the collector to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShakeSettingsCollector(this, null));
        runAction(new FeedbackStateUpdater(this, null));
    }
}
