/*
 * Backs a reminder screen whose state starts from null, false and two empty strings. Construction
 * launches the collector that fills it, and onGoBack hands navigation to the router.
 */
package app.consent2;

import app.action3.ListenerInvoker;
import app.deeplink.DeepLinkHandler;
import app.licenses.ReminderRepository;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class ReminderViewModel extends BaseViewModel<PrivacyUiState> {

  public final ReminderRepository reminderRepository;
  public final StringResource session;
  public final ListenerInvoker router;
  public final DeepLinkHandler scheduler;

  public ReminderViewModel(
      ReminderRepository reminderRepository,
      StringResource session,
      ListenerInvoker router,
      DeepLinkHandler scheduler) {
    super(new PrivacyUiState(null, false, "", ""));
    this.reminderRepository = reminderRepository;
    this.session = session;
    this.router = router;
    this.scheduler = scheduler;
    // Launched after every dependency is assigned, so the collector can use the repository and the
    // session.
    launch(new LicenseLoadCollector(this, null));
  }
    /** Back to the previous screen. */
    public final void onGoBack() {
        router.invoke();
    }
}
