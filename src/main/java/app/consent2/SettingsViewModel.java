package app.consent2;

import app.action5.ActionResolver;
import app.action3.ListenerInvoker;
import app.licenses.NotificationSource;
import app.licenses.ProfileSource;
import app.resources.StringResource;
import app.state5.BaseViewModel;

/**
 * E-privacy consent settings; collection starts in the constructor after every field has been
 * assigned.
 */
public final class SettingsViewModel extends BaseViewModel<ConsentState> {

  public final StringResource session;
  public final ListenerInvoker router;
  public final ProfileSource profileSource;
  public final NotificationSource notificationSource;
  public final ActionResolver eventLog;

  public SettingsViewModel(
      StringResource session,
      ListenerInvoker router,
      ProfileSource profileSource,
      NotificationSource notificationSource,
      ActionResolver eventLog) {
    super(new ConsentState(false, false, false, false, "", null));
    this.session = session;
    this.router = router;
    this.profileSource = profileSource;
    this.notificationSource = notificationSource;
    this.eventLog = eventLog;
    // Must stay last, because the collector uses session and the sources.
    launch(new CollectStateFlowContinuation(this, null));
  }

  /** Back to the previous screen. */
  public final void onGoBack() {
    router.invoke();
  }
}
