package charging

import app.action3.Producer
import app.analytics3.ActionKind

/**
 * The charging session screen's success step (app.charging4.CommandProcessor, DefinitionFactory2 kind 11, holds it;
 * app.di18.DefinitionFactory's kind 19 builds it over the app navigator, handed out as HttpClientHolder): once the
 * multi-charge SDK has taken the session's start, the session being started opens (route initializeChargingSession).
 * Assumption: it is the original LoadPriceCoroutine's `successFlow` (declared nowhere), the one dependency of the view
 * model that nothing else reads, and it navigates as the other navigator steps (ChargingProfilesDetailAction) do.
 */
class ReminderScheduler(val navigator: HttpClientHolder) : Producer<Unit> {
    override fun invoke() = navigator.navigateTo(ActionKind.InitializeChargingSession)
}
