/*
 * Starts in EmptyState and, during construction, launches DashboardLoadContinuation in the view
 * model's scope with default start. The work therefore begins at once and is cancelled when the
 * view model is cleared.
 */
package app.status.ui;

import androidx.lifecycle.ViewModelKt;

import app.auth.SignOutFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.state5.BaseViewModel;

public final class DashboardViewModel extends BaseViewModel {

   public final SignOutFlow repository;

   public DashboardViewModel(SignOutFlow repository) {
      super(EmptyState.INSTANCE);
      this.repository = repository;
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardLoadContinuation(this, null));
   }
}
