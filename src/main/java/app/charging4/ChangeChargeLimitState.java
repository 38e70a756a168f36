/*
 * Immutable charging-button state titled with the onboard-key string; the enabled flag alone
 * drives equality, hashing, toString and isEnabled, so two instances with the same flag compare
 * equal.
 */
package app.charging4;
import app.R;

public final class ChangeChargeLimitState extends ChargingState {
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ChangeChargeLimitState)) {
			return false;
		}
		// The title is fixed by the constructor, so comparing the flag is enough.
		return this.enabled == ((ChangeChargeLimitState) obj).enabled;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.enabled);
	}

	@Override
	public final String toString() {
		return new StringBuilder("ChangeChargeLimit(enabled=").append(this.enabled).append(")").toString();
	}

	public final boolean enabled;

	public ChangeChargeLimitState(boolean enabled) {
		super(R.string.charging_button_onboard_key);
		this.enabled = enabled;
	}

	@Override
	public final boolean isEnabled() {
		return this.enabled;
	}
}
