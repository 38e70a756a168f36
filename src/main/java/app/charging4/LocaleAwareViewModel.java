/*
 * Backs a support contact screen with four actions. Back calls the preferences invoker. Email and
 * phone each launch a coroutine in viewModelScope that passes the string to its handler. The FAQ
 * action builds a URL from the device language and sends it as a WebRequest. The state starts as
 * ChargingActionHandler.LOCALE_STATE, and the actions need no particular call order.
 */
package app.charging4;

import app.action3.ListenerInvoker;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;
import kotlin.collections.SetsKt;
import java.util.Locale;
import java.util.Set;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import web.WebRequest;

public final class LocaleAwareViewModel extends BaseViewModel {

  public final ListenerInvoker preferences;

  public final LookupHandler languageRepository;

  public final UrlRequestInvoker analytics;

  public final StringUpdateHandler localeProvider;

  /**
   * Language codes used as they are in the FAQ URL; any other device language falls back to en_US.
   */
  public static final Set SUPPORTED_LANGUAGES = SetsKt.setOf(new String[] {
    "cs", "da", "de", "es",
    "fi", "fr", "it", "no",
    "sv"
  });

  public LocaleAwareViewModel(ListenerInvoker preferences, StringUpdateHandler localeProvider, LookupHandler languageRepository, UrlRequestInvoker analytics) {
    super(ChargingActionHandler.LOCALE_STATE);
    this.preferences = preferences;
    this.localeProvider = localeProvider;
    this.languageRepository = languageRepository;
    this.analytics = analytics;
  }

  /** Back to the previous screen. */
  public final void onBack() {
    preferences.invoke();
  }

  /** Writes an email to the help address. */
  public final void onEmail(String email) {
    // Each call launches its own coroutine, so repeated taps run independently, and all of them
    // are cancelled when viewModelScope ends; the lambda ignores its scope argument.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (Function2) (scope, continuation) -> localeProvider.handleStringUpdate(email, (Continuation) continuation));
  }

  /** Calls the hotline. */
  public final void onPhone(String phone) {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (Function2) (scope, continuation) -> languageRepository.handleLookup(phone, (Continuation) continuation));
  }

  /**
   * Opens the FAQ page in the device language when it is supported, otherwise in en_US.
   */
  public final void onFaq() {
    // Locale.getLanguage gives the device's language code. A "de" device gets language=de, while a
    // "pt" device is not in the set and gets language=en_US.
    String language = Locale.getDefault().getLanguage();
    String url = String.format("https://support.example/faq/s/?language=%s",
        SUPPORTED_LANGUAGES.contains(language) ? language : "en_US");
    analytics.requestWith(new WebRequest(url, true, true, false, false));
  }
}
