/*
 * Continuation object for NotificationSettingsViewModel.updateConsent, holding its resume result,
 * state marker and the locals that must survive a suspension.
 */
package app.notifications.settings;

import app.notification3.NotificationSetting;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final NotificationSettingsViewModel owner;
    public Object result;
    public int resumeMarker;
    public NotificationSettingsViewModel job;
    public NotificationSetting sessionState;

    public ResumeContinuation(NotificationSettingsViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells updateConsent that it is being resumed with this object, so it
        // continues from the saved marker instead of starting fresh.
        this.resumeMarker |= Integer.MIN_VALUE;
        // null is passed in place of the original argument, which is read back from this object's
        // saved fields.
        return NotificationSettingsViewModel.updateConsent(this.owner, null, this);
    }
}
