package app.charging4;

import app.activation.CancelSupplier;
import app.zensania.LegalDocumentsAction;
import app.state5.BaseViewModel;
import coroutines.CoroutineLauncher;

public final class PaymentViewModel extends BaseViewModel {

  public final CancelSupplier paymentRepository;

  public PaymentViewModel(LegalDocumentsAction action, CancelSupplier paymentRepository) {
    // Starts with an empty name and icon until the launched coroutine fills them in.
    super(new EvseIconState(null, null));
    this.paymentRepository = paymentRepository;
    // Launched in the view model's scope, so it is cancelled together with it.
    CoroutineLauncher.launch(androidx.lifecycle.d0_2.l(this), null, null, new LoadSessionStateContinuation(action, this, null), 3);
  }
}
