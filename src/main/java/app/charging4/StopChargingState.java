/*
 * Immutable stop-charging button state with the stop title. Equality, hash, toString and isEnabled
 * depend only on the enabled flag given at construction.
 */
package app.charging4;
import app.R;

public final class StopChargingState extends ChargingState {
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StopChargingState)) {
			return false;
		}
		return this.enabled == ((StopChargingState) obj).enabled;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.enabled);
	}

	@Override
	public final String toString() {
		return new StringBuilder("StopCharging(enabled=").append(this.enabled).append(")").toString();
	}

	public final boolean enabled;

	public StopChargingState(boolean enabled) {
		super(R.string.charging_button_stop);
		this.enabled = enabled;
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}
}
