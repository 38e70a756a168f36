/*
 * Backs the account-link consent screen. Construction launches a collector for the screen state,
 * and onToggleConsent flips the consent flag before it starts the update.
 */
package app.consent2;

import app.licenses.AccountSource;
import app.licenses.LinkRepository;
import app.action5.ActionResolver;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class LinkAccountViewModel extends BaseViewModel<ConsentUiState> {

  public final LinkRepository linkRepository;
  public final AccountSource accountSource;
  public final StringResource session;
  public final ActionResolver eventLog;

  public LinkAccountViewModel(
      LinkRepository linkRepository,
      AccountSource accountSource,
      StringResource session,
      ActionResolver eventLog) {
    super(new ConsentUiState(null, "", "", false, false, false));
    this.linkRepository = linkRepository;
    this.accountSource = accountSource;
    this.session = session;
    this.eventLog = eventLog;
    // Started after the four dependencies are assigned, so the collector finds them set.
    launch(new LinkAccountCollector(this, null));
  }

  /**
   * The consent switch: the flag is flipped first, so the update sends the user's new choice (an
   * update that fails flips it back).
   */
  public final void onToggleConsent() {
    // One snapshot feeds every argument, so the error, loading, processing, body and title stay
    // exactly as they were and only the flag changes. Each call launches its own update, so two
    // quick taps start two.
    ConsentUiState current = getCurrentState();
    setState(current.copy(current.getError(), current.isLoading(), current.isProcessing(),
        !current.isConsented(), current.getConsentBody(), current.getConsentTitle()));
    launch((scope, continuation) -> ConsentStateCollectorKt.collectConsentState(this, continuation));
  }
}
