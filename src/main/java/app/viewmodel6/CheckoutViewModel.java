/*
 * Keeps the fuel cost screen state as an immutable FuelCostState and replaces it whole on each
 * user event. Every state handler reads the current state, copies all fifteen fields into a new
 * instance with one or two of them changed, and calls setState. The constructor starts from an
 * empty, metric, non-loading state. It then launches a RefreshOverviewAction built from the
 * account and charger suppliers, so loading begins as soon as the view model exists. Going back is
 * delegated to the ListenerInvoker.
 */
package app.viewmodel6;

import app.resources.StringResource;

import kotlin.collections.CollectionsKt;

import app.account2.ResolveAction;

import app.action3.ListenerInvoker;

import app.action5.ActionExecutor;

import app.action5.ActionResolver;

import app.flow15.AccountSupplier;

import app.flow15.ConfigSupplier;

import app.flow15.FuelDataCombiner;

import app.flow15.ScopeSupplier;

import app.flow15.TripSupplier;

import app.genx.mapping.GetUnitPreference;

import app.measure.UnitsType;

import app.state5.BaseViewModel;

public final class CheckoutViewModel extends BaseViewModel<FuelCostState> {
    public final ListenerInvoker preferences;
    public final TripSupplier calendar;
    public final FuelDataCombiner ratePolicy;
    public final ScopeSupplier clock;
    public final GetUnitPreference locator;
    public final ActionExecutor pricing;
    public final ActionResolver currency;
    public final StringResource formatter;

    public CheckoutViewModel(AccountSupplier accountSupplier, ConfigSupplier chargerSupplier, ListenerInvoker accountCombinerUserPreferences, TripSupplier statisticsSupplier, FuelDataCombiner fuelDataCombiner, ScopeSupplier chargingSupplier, GetUnitPreference getUnitPreference, ActionExecutor commandExecutorSuspendAdapter, ActionResolver commandResolverSuspendAdapter, StringResource stringResourceImpl) {
        // Positional values: no error, not fatal, not loading, Metric units, no selected date,
        // empty cost, no fuel type, no restricted dates, no fuel price, picker hidden, no
        // currency, empty title and descriptions, and no server format error.
        super(new FuelCostState(null, false, false,
                UnitsType.Metric, null,
                "", null, CollectionsKt.emptyList(),
                null, false, null,
                "", "", "", false));
        this.preferences = accountCombinerUserPreferences;
        this.calendar = statisticsSupplier;
        this.ratePolicy = fuelDataCombiner;
        this.clock = chargingSupplier;
        this.locator = getUnitPreference;
        this.pricing = commandExecutorSuspendAdapter;
        this.currency = commandResolverSuspendAdapter;
        this.formatter = stringResourceImpl;
        // Started last, after every field is assigned, because the action is handed this view
        // model.
        runAction(new RefreshOverviewAction(chargerSupplier, accountSupplier, this, null));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        // Calls the listener with no arguments and leaves the state untouched.
        preferences.invoke();
    }

    /** A picked date closes the picker. */
    public final void onSelectedDateChanged(java.time.LocalDate date) {
        FuelCostState s = getState();
        // The date goes in fifth position and showDatePicker, tenth, becomes false, so picking a
        // date while the picker is open closes it in the same update.
        setState(new FuelCostState(s.getError(), s.isFatalError(), s.isLoading(), s.getUnitsType(), date,
                s.getCostValue(), s.getFuelType(), s.getRestrictedDates(), s.getFuelPrice(), false,
                s.getCurrencyCode(), s.getDateTitle(), s.getDateDescription(), s.getPriceDescription(),
                s.isResponseErrorCostFormat()));
    }

    /** A newly typed cost is checked again, so an earlier rejection by the server no longer marks it. */
    public final void onCostValueChanged(String value) {
        FuelCostState s = getState();
        // Only isResponseErrorCostFormat is reset. Every other field is carried over, including an
        // existing error.
        setState(new FuelCostState(s.getError(), s.isFatalError(), s.isLoading(), s.getUnitsType(), s.getSelectedDate(),
                value, s.getFuelType(), s.getRestrictedDates(), s.getFuelPrice(), s.getShowDatePicker(),
                s.getCurrencyCode(), s.getDateTitle(), s.getDateDescription(), s.getPriceDescription(), false));
    }

    /**
     * Both picker handlers share setDatePickerShown, which changes only the tenth argument.
     */
    public final void onShowDatePicker() {
        setDatePickerShown(true);
    }

    public final void onDismissDatePicker() {
        setDatePickerShown(false);
    }

    private void setDatePickerShown(boolean shown) {
        FuelCostState s = getState();
        // The selected date is kept, so dismissing the picker does not clear a date already
        // chosen.
        setState(new FuelCostState(s.getError(), s.isFatalError(), s.isLoading(), s.getUnitsType(), s.getSelectedDate(),
                s.getCostValue(), s.getFuelType(), s.getRestrictedDates(), s.getFuelPrice(), shown,
                s.getCurrencyCode(), s.getDateTitle(), s.getDateDescription(), s.getPriceDescription(),
                s.isResponseErrorCostFormat()));
    }

    /** Clears the error that the screen shows. */
    public final void onErrorDismiss() {
        FuelCostState s = getState();
        // Only error is cleared; isFatalError keeps its value, so a fatal flag survives the
        // dismissal.
        setState(new FuelCostState(null, s.isFatalError(), s.isLoading(), s.getUnitsType(), s.getSelectedDate(),
                s.getCostValue(), s.getFuelType(), s.getRestrictedDates(), s.getFuelPrice(), s.getShowDatePicker(),
                s.getCurrencyCode(), s.getDateTitle(), s.getDateDescription(), s.getPriceDescription(),
                s.isResponseErrorCostFormat()));
    }

    // The RefreshOverviewAction is a plain suspend invoke(); this form runs it as the body of the action.
    private void runAction(RefreshOverviewAction action) {
        // The scope argument is ignored, and only the completion continuation is handed to invoke.
        runAction((scope, completion) -> action.invoke(completion));
    }
}
