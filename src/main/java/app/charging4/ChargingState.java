/*
 * Base for charging button states: a title resource id plus an enabled check.
 */
package app.charging4;

public abstract class ChargingState {
	public final int titleRes;

	public ChargingState(int titleRes) {
		this.titleRes = titleRes;
	}

	public abstract boolean isEnabled();
}
