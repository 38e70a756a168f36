package app.di.modules4;

import billing.address.BillingAddressUiState;

import carddelivery.CardDeliveryAddressUiState;

import ui.loadingcontent.LoadingContentState;

import coupons.presentation.ActionRouter;

import app.tariff3.TariffCommonContentUiState;

import app.tariff.TariffUpgradeFollowUpSuccessState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/**
 * Declares nine composable render methods, each taking a UI state, a callback, the current
 * Composer and an int of flags. Five of them share LoadingContentState, so one implementation can
 * draw the banner, body, footer, header and overlay from the same loading state.
 */
public interface ScreenRenderer {
    void renderList(TariffCommonContentUiState state, Function1 callback, Composer composer, int flags);

    void renderBanner(LoadingContentState state, Function1 callback, Composer composer, int flags);

    void renderBody(LoadingContentState state, Function1 callback, Composer composer, int flags);

    /**
     * renderDialog is the only method that takes an ActionRouter instead of a Function1 callback.
     */
    void renderDialog(TariffUpgradeFollowUpSuccessState state, ActionRouter actionRouter, Composer composer, int flags);

    void renderFooter(LoadingContentState state, Function1 callback, Composer composer, int flags);

    void renderHeader(LoadingContentState state, Function1 callback, Composer composer, int flags);

    void renderSheet(CardDeliveryAddressUiState state, Function1 callback, Composer composer, int flags);

    void renderTopBar(BillingAddressUiState state, Function1 callback, Composer composer, int flags);

    void renderOverlay(LoadingContentState state, Function1 callback, Composer composer, int flags);
}
