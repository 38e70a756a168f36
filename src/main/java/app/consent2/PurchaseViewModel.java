package app.consent2;


import androidx.lifecycle.ViewModelKt;
import app.action5.ActionResolver;
import app.coroutines.CoroutineLauncher;
import app.licenses.BillingGateway;
import app.licenses.ProductSource;
import app.resources.StringResource;
import app.state5.BaseViewModel;

/**
 * Third-party offers consent dialog; loading begins in the view-model scope once the fields are
 * set.
 */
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
    // Launched after assignment, since the coroutine reads billing and productSource.
    CoroutineLauncher.launch(
        ViewModelKt.getViewModelScope(this), null, null,
        new LicenseCollectCoroutine(this, null), 3);
  }
}
