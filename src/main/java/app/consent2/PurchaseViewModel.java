/*
 * Backs a consent dialog whose state holds an error, body text, and loading, processing and
 * consent flags. Construction launches the collector in the view model's scope, and
 * onConsentToggle flips the flag and then launches the update.
 */
package app.consent2;


import androidx.lifecycle.ViewModelKt;
import app.action5.ActionResolver;
import app.coroutines.CoroutineLauncher;
import app.licenses.BillingGateway;
import app.licenses.ProductSource;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class PurchaseViewModel extends BaseViewModel<ConsentDialogState> {

  public final ProductSource productSource;
  public final BillingGateway billing;
  public final StringResource session;
  public final ActionResolver eventLog;

  public PurchaseViewModel(
      BillingGateway billing,
      ProductSource productSource,
      StringResource session,
      ActionResolver eventLog) {
    super(new ConsentDialogState(null, "", false, false, false));
    this.billing = billing;
    this.productSource = productSource;
    this.session = session;
    this.eventLog = eventLog;
    // Launched after billing, products, session and event log are assigned, so the coroutine can
    // use them.
    CoroutineLauncher.launch(
        ViewModelKt.getViewModelScope(this), null, null,
        new LicenseCollectCoroutine(this, null), 3);
  }

  /**
   * The consent switch: the flag is flipped first, so the update sends the user's new choice (an
   * update that fails flips it back).
   */
  public final void onConsentToggle() {
    // Read once so every copied field comes from the same snapshot; each toggle launches a
    // separate observeConsent run.
    ConsentDialogState current = getCurrentState();
    setState(current.copy(current.getError(), current.isLoading(), current.isProcessing(),
        !current.isConsented(), current.getConsentBody()));
    launch((scope, continuation) -> ConsentFlowCollectorKt.observeConsent(this, continuation));
  }
}
