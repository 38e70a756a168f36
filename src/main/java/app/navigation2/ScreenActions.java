package app.navigation2;

import commission.CommissionSpec;
import mu.l_2;
import overview.OverviewUiState;
import pricing.EnterPriceUiState;
import u0.o_2;

/**
 * Composable slots a screen host supplies; changed is the composer's change bitmask.
 */
public interface ScreenActions {
    void navigateWithResult(EnterPriceUiState state, l_2 onEvent, o_2 composer, int changed);

    void showBanner(l_2 onEvent, o_2 composer, int changed);

    void showCards(OverviewUiState state, l_2 onEvent, o_2 composer, int changed);

    void showFooter(CommissionSpec state, l_2 onEvent, o_2 composer, int changed);

    /**
     * Parameter order differs from the others: changed comes first here.
     */
    void showHeader(int changed, mu.a_2 onClick, o_2 composer);

    void showSnackbar(l_2 onEvent, o_2 composer, int changed);

    void showSpinner(l_2 onEvent, o_2 composer, int changed);

    void showTimeline(l_2 onEvent, o_2 composer, int changed);

    void showToolbar(l_2 onEvent, o_2 composer, int changed);
}
