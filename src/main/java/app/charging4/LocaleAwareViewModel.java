package app.charging4;

import app.action3.ListenerInvoker;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;
import kotlin.collections.SetsKt;
import java.util.Set;

public final class LocaleAwareViewModel extends BaseViewModel {

  public final ListenerInvoker preferences;

  public final LookupHandler languageRepository;

  public final UrlRequestInvoker analytics;

  public final StringUpdateHandler localeProvider;

  /**
   * Language codes accepted as supported. Any code not in this set is treated as unsupported by
   * whatever reads it.
   */
  public static final Set SUPPORTED_LANGUAGES = SetsKt.setOf(new String[] {
    "cs", "da", "de", "es",
    "fi", "fr", "it", "no",
    "sv"
  });

  public LocaleAwareViewModel(ListenerInvoker preferences, StringUpdateHandler localeProvider, LookupHandler languageRepository, UrlRequestInvoker analytics) {
    // Initial state is a shared constant, so instances start out identical.
    super(ChargingActionHandler.LOCALE_STATE);
    this.preferences = preferences;
    this.localeProvider = localeProvider;
    this.languageRepository = languageRepository;
    this.analytics = analytics;
  }
}
