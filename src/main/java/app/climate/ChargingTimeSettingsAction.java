/*
 * Navigation action that opens the charging time settings screen and returns Unit.
 */
package app.climate;

import app.action3.Producer;
import app.analytics3.ActionKind;
import app.flags3.Navigator;
import kotlin.Unit;

public final class ChargingTimeSettingsAction implements Producer
{
	public final SettingsNavigator navigator;

	public ChargingTimeSettingsAction(SettingsNavigator navigator)
	{
		this.navigator = navigator;
	}

	@Override
	public final Object invoke()
	{
		Navigator navigator = (Navigator) this.navigator;
		// getClass() throws NullPointerException on a null navigator, before navigate is reached.
		navigator.getClass();
		navigator.navigate(ActionKind.ChargingTimeSettings);
		return Unit.INSTANCE;
	}
}
