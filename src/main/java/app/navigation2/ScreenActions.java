/*
 * Contract for nine composable render calls, each taking the current Composer and an int changed
 * mask next to its inputs. Eight of them report input through a Function1 onEvent, and three also
 * take a screen-specific UI state.
 */
package app.navigation2;

import app.wizard.currency.CurrencyContentState;
import kola.overview.KolaOverviewUiState;
import kola.pricing.ui.KolaWizardEnterPriceUiState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ScreenActions {
    void navigateWithResult(KolaWizardEnterPriceUiState state, Function1 onEvent, Composer composer, int changed);

    void showBanner(Function1 onEvent, Composer composer, int changed);

    void showCards(KolaOverviewUiState state, Function1 onEvent, Composer composer, int changed);

    void showFooter(CurrencyContentState state, Function1 onEvent, Composer composer, int changed);

    /**
     * Unlike the other methods, changed comes first here and the callback is a no-argument
     * onClick.
     */
    void showHeader(int changed, Function0 onClick, Composer composer);

    void showSnackbar(Function1 onEvent, Composer composer, int changed);

    void showSpinner(Function1 onEvent, Composer composer, int changed);

    void showTimeline(Function1 onEvent, Composer composer, int changed);

    void showToolbar(Function1 onEvent, Composer composer, int changed);
}
