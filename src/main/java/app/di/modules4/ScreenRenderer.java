package app.di.modules4;

import billing.address.BillingAddressUiState;

import carddelivery.CardDeliveryAddressUiState;

import ui.loadingcontent.LoadingContentState;

import coupons.presentation.ActionRouter;

import app.tariff3.TariffCommonContentUiState;

import app.tariff.TariffUpgradeFollowUpSuccessState;

/**
 * Rendering entry points for the different screen parts; each takes the state for its part, an
 * action callback, the composer and change flags.
 */
public interface ScreenRenderer {
    void renderList(TariffCommonContentUiState state, mu.l_2 callback, u0.o_2 composer, int flags);

    void renderBanner(LoadingContentState state, mu.l_2 callback, u0.o_2 composer, int flags);

    void renderBody(LoadingContentState state, mu.l_2 callback, u0.o_2 composer, int flags);

    /**
     * The dialog takes an ActionRouter instead of a plain callback for its actions.
     */
    void renderDialog(TariffUpgradeFollowUpSuccessState state, ActionRouter actionRouter, u0.o_2 composer, int flags);

    void renderFooter(LoadingContentState state, mu.l_2 callback, u0.o_2 composer, int flags);

    void renderHeader(LoadingContentState state, mu.l_2 callback, u0.o_2 composer, int flags);

    void renderSheet(CardDeliveryAddressUiState state, mu.l_2 callback, u0.o_2 composer, int flags);

    void renderTopBar(BillingAddressUiState state, mu.l_2 callback, u0.o_2 composer, int flags);

    void renderOverlay(LoadingContentState state, mu.l_2 callback, u0.o_2 composer, int flags);
}
