/*
 * Immutable start-charging button state with the start title. Equality, hash, toString and
 * isEnabled depend only on the enabled flag given at construction.
 */
package app.charging4;
import app.R;

public final class StartChargingState extends ChargingState {
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StartChargingState)) {
			return false;
		}
		return this.enabled == ((StartChargingState) obj).enabled;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.enabled);
	}

	@Override
	public final String toString() {
		return new StringBuilder("StartCharging(enabled=").append(this.enabled).append(")").toString();
	}

	public final boolean enabled;

	public StartChargingState(boolean enabled) {
		super(R.string.charging_button_start);
		this.enabled = enabled;
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}
}
