/*
 * Backs a license list that starts empty and is filled by a coroutine started at construction.
 * Opening a detail passes the id to the selector, and going back goes to the router.
 */
package app.consent2;


import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import app.action3.ListenerInvoker;
import app.licenses.OpenSourceLicenseSelector;
import app.licenses.SearchRepository;
import app.state5.BaseViewModel;

import kotlin.collections.EmptyList;

public final class SearchViewModel extends BaseViewModel<LicenseListState> {

  public final ListenerInvoker router;
  public final SearchRepository searchRepository;
  public final OpenSourceLicenseSelector historyStore;

  public SearchViewModel(
      ListenerInvoker router,
      SearchRepository searchRepository,
      OpenSourceLicenseSelector historyStore) {
    super(new LicenseListState(EmptyList.INSTANCE));
    this.router = router;
    this.searchRepository = searchRepository;
    this.historyStore = historyStore;
    // Uses the empty context and CoroutineStart.DEFAULT, so the load is scheduled at once in the
    // view model's scope and is cancelled with it. It starts only after the three fields are
    // assigned.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLicensesCoroutine(this, null));
  }

  /** Back to the previous screen. */
  public final void onGoBack() {
    router.invoke();
  }

  /** Opens the license with this id. */
  public final void onOpenDetail(String id) {
    historyStore.invoke(id);
  }
}
