/*
 * Referral screen view model that only stores six collaborators and an initial ReferralState of
 * null, an empty string and two false flags. Of its fields, only profileRepository is used in this
 * file, by onGoBack; the rest are public.
 */
package app.account;

import app.action3.ListenerInvoker;
import app.loyalty.CartUseCase;
import app.loyalty.LoginViewModel;
import app.loyalty.ReportViewModel;
import app.loyalty.SettingsViewModel;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class ProfileViewModel extends BaseViewModel<ReferralState> {

    public ProfileViewModel(final ListenerInvoker account,
                            final ReportViewModel navigator,
                            final LoginViewModel authRepository,
                            final StringResource predicate,
                            final SettingsViewModel generator,
                            final CartUseCase preferences) {
        // No load starts from the constructor, so this state stays as it is until something else
        // sets it.
        super(new ReferralState(null, "", false, false));
        profileRepository = account;
        profileSource = navigator;
        profileMapper = authRepository;
        profileCache = predicate;
        profileAnalytics = generator;
        profileNavigator = preferences;
    }

    public final ListenerInvoker profileRepository;
    public final ReportViewModel profileSource;
    public final LoginViewModel profileMapper;
    public final StringResource profileCache;
    public final SettingsViewModel profileAnalytics;
    public final CartUseCase profileNavigator;

    /** Back to the previous screen. */
    public final void onGoBack() {
        profileRepository.invoke();
    }
}
