package app.status.ui;

import androidx.lifecycle.ViewModelKt;

import app.auth.SignOutFlow;
import app.launcher.CoroutineLauncher;
import app.state5.BaseViewModel;

public final class DashboardViewModel extends BaseViewModel {

   public final SignOutFlow repository;

   public DashboardViewModel(SignOutFlow repository) {
      super(EmptyState.INSTANCE);
      this.repository = repository;
      // Loading starts as soon as the view model exists, in viewModelScope, so it is cancelled
      // when the view model is cleared.
      CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(this), null, null, new DashboardLoadContinuation(this, null), 3);
   }
}
