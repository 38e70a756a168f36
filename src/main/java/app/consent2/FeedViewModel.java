/*
 * Keeps a consent-link state that starts from false and an empty string. At construction it
 * launches the coroutine that loads the link in the view model's scope.
 */
package app.consent2;


import androidx.lifecycle.ViewModelKt;
import app.coroutines.CoroutineLauncher;
import app.genx.mapping.HistoryUseCase;
import app.genx.mapping.PersistSettingsEntry;
import consent2.TrackingPolicyUrlProvider;
import app.state5.BaseViewModel;

public final class FeedViewModel extends BaseViewModel<ConsentLinkState> {

  public final HistoryUseCase feedSource;
  public final PersistSettingsEntry pagingSource;
  public final TrackingPolicyUrlProvider clock;

  public FeedViewModel(
      HistoryUseCase feedSource,
      PersistSettingsEntry pagingSource,
      TrackingPolicyUrlProvider clock) {
    super(new ConsentLinkState(false, ""));
    this.feedSource = feedSource;
    this.pagingSource = pagingSource;
    this.clock = clock;
    // Launched after the three sources are set, so the loader can use them; viewModelScope cancels
    // it when the view model is cleared.
    CoroutineLauncher.launch(
        ViewModelKt.getViewModelScope(this), null, null,
        new LoadConsentLinkContinuation(this, null), 3);
  }
}
