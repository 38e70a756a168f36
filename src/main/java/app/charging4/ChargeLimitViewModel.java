/*
 * View model for the charge-limit screen. It starts from a default ChargeLimitState and hands flow
 * collection to ChargeProfileCollector. Stepping and saving go to ChargeLimitStepsKt, which
 * receives this view model. Closing the error rebuilds the state field by field.
 */
package app.charging4;

import app.charging9.ChargingSettings;
import app.demo.VehicleRefreshAction;
import app.flow10.CombinedFlowProvider;
import app.flow10.SettingsHandler;
import app.action3.ListenerInvoker;
import app.polling.AndroidResources;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import app.R;

public final class ChargeLimitViewModel extends BaseViewModel<ChargeLimitState> {
	public final StringResource strings;
	public final SettingsHandler settings;
	public final ListenerInvoker analytics;
	public final VehicleRefreshAction navigator;

	public ChargeLimitViewModel(CombinedFlowProvider combinedFlowCalculator, SettingsHandler settingsHandler, ListenerInvoker listenerInvoker, VehicleRefreshAction navigatorActionHandler, StringResource stringResource) {
		// Starts with limit 100, empty text, ChargingSettings.DEFAULT as range, every flag false
		// and both trailing fields null, until the collector started below sets a new state.
		super(new ChargeLimitState(
				false,
				false,
				false,
				100,
				"",
				ChargingSettings.DEFAULT,
				false,
				null,
				null
		));
		this.settings = settingsHandler;
		this.analytics = listenerInvoker;
		this.navigator = navigatorActionHandler;
		this.strings = stringResource;
		// Started after all fields are assigned, so work done through the passed view model finds
		// them set.
		runAction(new ChargeProfileCollector(combinedFlowCalculator, this, null));
	}

	/**
	 * Picks the label by threshold: 90 gives the full label, exactly 80 the default label, and 70
	 * or any value below 80 the plain limit label.
	 */
	public final String getLimitLabel(int percentage) {
		int labelRes = R.string.charging_label_limit;
		if (percentage > 80) {
			labelRes = R.string.charging_label_limit_full;
		} else if (percentage == 80) {
			labelRes = R.string.charging_label_limit_default;
		}
		// The injected StringResource must be an AndroidResources, or the cast throws
		// ClassCastException.
		return ((AndroidResources) this.strings).getString(labelRes, new Object[0]);
	}

	/** Back to the previous screen. */
	public final void onGoBack() {
	    analytics.invoke();
	}

	/** Hides the error that the screen shows. */
	public final void onCloseError() {
		ChargeLimitState state = getState();
		// Copies every field unchanged except the last one, which is passed as null.
		setState(new ChargeLimitState(state.isChargingLoading(), state.isChargingError(), state.isDemoMode(), state.getChargeLimit(), state.getChargeLimitText(), state.getLimitRange(), state.isCareModeTitleVisible(), state.getBatteryCareModeText(), null));
	}

	/** Raises the limit by 10 within the limit range. */
	public final void onIncreaseChargeLimit() {
		ChargeLimitStepsKt.stepChargeLimit(this, 10);
	}

	/** Lowers the limit by 10 within the limit range. */
	public final void onDecreaseChargeLimit() {
		ChargeLimitStepsKt.stepChargeLimit(this, -10);
	}

	/** Saves the limit shown. */
	public final void onSave() {
		ChargeLimitStepsKt.saveChargeLimit(this);
	}
}
