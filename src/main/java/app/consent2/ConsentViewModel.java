/*
 * Backs a consent overview whose state records which of four consent rows are visible, starting
 * with all of them hidden. Construction stores the navigation sources and then launches the
 * coroutine that fills the state. Each onOpen method and onGoBack only invokes one stored source
 * or the router, without touching the state.
 */
package app.consent2;

import app.action3.ListenerInvoker;
import app.licenses.AnalyticsSource;
import app.licenses.ConsentSource;
import app.licenses.EventSource;
import app.licenses.PartnerSource;
import app.licenses.PolicySource;
import app.licenses.RegionSource;
import app.licenses.SyncSource;
import app.account2.ProviderAction;
import app.state5.BaseViewModel;

public final class ConsentViewModel extends BaseViewModel<ConsentState2> {

  public final ConsentSource consentSource;
  public final EventSource eventSource;
  public final SyncSource syncSource;
  public final AnalyticsSource analyticsSource;
  public final PolicySource policySource;
  public final PartnerSource partnerSource;
  public final RegionSource regionSource;
  public final ProviderAction session;
  public final ListenerInvoker router;

  public ConsentViewModel(
      ListenerInvoker router,
      ConsentSource consentSource,
      EventSource eventSource,
      SyncSource syncSource,
      AnalyticsSource analyticsSource,
      PolicySource policySource,
      PartnerSource partnerSource,
      RegionSource regionSource,
      ProviderAction session) {
    super(new ConsentState2(false, false, false, false));
    this.router = router;
    this.consentSource = consentSource;
    this.eventSource = eventSource;
    this.syncSource = syncSource;
    this.analyticsSource = analyticsSource;
    this.policySource = policySource;
    this.partnerSource = partnerSource;
    this.regionSource = regionSource;
    this.session = session;
    // Launched last, so the coroutine finds every source and the session already assigned when it
    // starts.
    launch(new CollectRequestFlowContinuation(this, null));
  }
    /** Back to the previous screen. */
    public final void onGoBack() {
        router.invoke();
    }

    /** The overview's rows, each opening its consent screen through its source. */
    public final void onOpenLocationAccess() {
        // Location access goes through analyticsSource. The pairing of each row with its source is
        // fixed in these methods and is the one place to change when a row must open a different
        // screen.
        analyticsSource.invoke();
    }

    public final void onOpenEprivacyConsent() {
        policySource.invoke();
    }

    public final void onOpenDataTracking() {
        consentSource.invoke();
    }

    public final void onOpenTermsAndConditions() {
        eventSource.invoke();
    }

    public final void onOpenThirdPartyOffersConsent() {
        regionSource.invoke();
    }

    public final void onOpenMarketingConsent() {
        partnerSource.invoke();
    }

    public final void onOpenOpenSourceLicenses() {
        syncSource.invoke();
    }
}
