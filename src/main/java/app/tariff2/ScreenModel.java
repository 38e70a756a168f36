/*
 * View model for a tariff screen that starts from a new TariffState. Its constructor launches,
 * through runAction, a TariffStateCollector bound to this model. onOpenZensaniaDetail only
 * forwards to the presenter.
 */
package app.tariff2;

import app.zensania.SubscriptionFlowProvider;

import app.state5.BaseViewModel;

import app.subscriptions.flow.ResetAction;

import app.resources.StringResource;

public final class ScreenModel extends BaseViewModel<TariffState> {

    public final SubscriptionFlowProvider source;

    public final ResetAction presenter;

    public final StringResource router;

    public ScreenModel(SubscriptionFlowProvider source, ResetAction presenter, StringResource router) {
        super(new TariffState());
        this.source = source;
        this.presenter = presenter;
        this.router = router;
        // Started last, after every field is assigned, because the collector receives this and may
        // read source, presenter or router.
        runAction(new TariffStateCollector(this, null));
    }

    /** Opens the Zensania detail: the presenter's navigation. */
    public final void onOpenZensaniaDetail() {
        presenter.invoke();
    }
}
