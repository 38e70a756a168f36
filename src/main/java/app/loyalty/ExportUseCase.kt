package app.loyalty

import app.action3.Producer
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.flags3.Navigator

/**
 * The programme opened from its welcome (the welcome's "Collect points": BadgeGroupViewModel's groupSource), with the
 * navigator: as after the consent, the back stack is cleared up to the settings, so the welcome and the intro behind
 * it are left.
 */
class ExportUseCase(val exportRepository: ContentRepository) : Producer<Unit> {
    override fun invoke() = (exportRepository as Navigator).navigate(ForwardEvent(ActionKind.LoyaltyProgram, true, ActionKind.Settings))
}
