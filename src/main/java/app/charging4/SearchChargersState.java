/*
 * Charging-button state that is always enabled. All instances compare equal and share one hash
 * even when their caller-supplied titles differ.
 */
package app.charging4;

public final class SearchChargersState extends ChargingState {
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SearchChargersState)) {
			return false;
		}
		((SearchChargersState) obj).getClass();
		return true;
	}

	@Override
	public final int hashCode() {
		// Matches equals, which ignores titleRes, so every instance hashes alike.
		return Boolean.hashCode(true);
	}

	@Override
	public final String toString() {
		return "SearchChargers(enabled=true)";
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	public SearchChargersState(int titleRes) {
		super(titleRes);
	}
}
