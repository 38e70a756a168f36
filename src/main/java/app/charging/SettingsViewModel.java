/*
 * View model whose state starts with no error info and is replaced within the constructor by a
 * preset error. The constructor first starts a background action, then builds an ErrorInfo from
 * three localized strings, the current time as ISO text and a fixed version string, and sets it as
 * the new ErrorState. The collaborators passed in are kept as public fields.
 */
package app.charging;

import app.consent6.ConsentCheckerImpl;
import app.consent6.RefreshRunner;
import app.genx.mapping.EmitResolvedMode;
import app.polling.AndroidResources;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import app.state5.CustomId;
import app.state5.ErrorInfo;
import app.ui10.InvoiceScreenKt;
import app.ui10.TimeUtils;
import app.R;

public final class SettingsViewModel extends BaseViewModel<ErrorState> {
    public final ConsentCheckerImpl sessionSource;
    public final RefreshRunner preferences;
    public final EmitResolvedMode analytics;

    public SettingsViewModel(ConsentCheckerImpl sessionSource, RefreshRunner preferences, EmitResolvedMode analytics, StringResource stringResource) {
        super(new ErrorState(null));
        this.sessionSource = sessionSource;
        this.preferences = preferences;
        this.analytics = analytics;
        // Runs before setState below, so the action starts while the state still holds null error
        // info.
        runAction(new JobStartSuspendLambda(this, null));
        ErrorState state = (ErrorState) getState();
        CustomId action = new CustomId(null);
        String isoString = InvoiceScreenKt.toIsoString(TimeUtils.toOffsetDateTime(System.currentTimeMillis()));
        Object[] objArr = new Object[0];
        // Throws ClassCastException if another StringResource implementation is supplied.
        AndroidResources androidResources = (AndroidResources) stringResource;

        String title = androidResources.getString(R.string.failed_loading_data, objArr);
        String message = androidResources.getString(R.string.please_try_again);
        String buttonLabel = androidResources.getString(R.string.close_button_label);
        ErrorInfo value = new ErrorInfo(action, "", null, isoString, "7.8.2", title, message, buttonLabel, null);
        // Throws NullPointerException if getState() returned null.
        state.getClass();
        setState(new ErrorState(value));
    }
}
