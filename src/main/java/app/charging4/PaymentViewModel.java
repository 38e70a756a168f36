/*
 * Starts from an empty EvseIconState(null, null) and, at construction, launches
 * LoadSessionStateContinuation, which may replace that state with the EVSE id and icon from the
 * given action; the payment repository is stored for other code.
 */
package app.charging4;

import app.activation.CancelSupplier;
import app.zensania.LegalDocumentsAction;
import app.state5.BaseViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PaymentViewModel extends BaseViewModel {

  public final CancelSupplier paymentRepository;

  public PaymentViewModel(LegalDocumentsAction action, CancelSupplier paymentRepository) {
    super(new EvseIconState(null, null));
    this.paymentRepository = paymentRepository;
    // Launched after paymentRepository is assigned, so the coroutine never sees it unset.
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSessionStateContinuation(action, this, null));
  }
}
