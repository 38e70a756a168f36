package app.consent2;

import androidx.lifecycle.d0_2;

import app.action3.ListenerInvoker;
import app.coroutines.CoroutineLauncher;
import app.licenses.OpenSourceLicenseSelector;
import app.licenses.SearchRepository;
import app.state5.BaseViewModel;

import kotlin.collections.EmptyList;

/**
 * License list starting empty; loading is launched in the view-model scope from the constructor.
 */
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
    // The trailing 3 marks the two null arguments as defaults, so the launch uses the default
    // context and start.
    CoroutineLauncher.launch(d0_2.l(this), null, null, new LoadLicensesCoroutine(this, null), 3);
  }
}
