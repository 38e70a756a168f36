package app.consent2;

import app.action3.ListenerInvoker;
import app.deeplink.DeepLinkHandler;
import app.state5.BaseViewModel;

/**
 * Dialog state built with mask 127, so every constructor field takes its default; nothing is
 * launched here.
 */
public final class CheckoutViewModel extends BaseViewModel<DialogState> {

  public final ListenerInvoker router;
  public final DeepLinkHandler paymentSource;

  public CheckoutViewModel(ListenerInvoker router, DeepLinkHandler paymentSource) {
    super(new DialogState());
    this.router = router;
    this.paymentSource = paymentSource;
  }

  /** Back to the previous screen. */
  public final void onGoBack() {
    router.invoke();
  }
}
