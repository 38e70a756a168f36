package app.loyalty

import app.action3.Producer
import app.analytics3.ActionKind
import app.flags3.Navigator

/**
 * The badges' congratulations (the member's collected badges): where the badges' introduction leaves for once the
 * member started collecting and holds some (BadgeSummaryViewModel's summaryAnalytics), opened with the navigator.
 */
class CategoryUseCase(val categoryRepository: ContentRepository) : Producer<Unit> {
    override fun invoke() = (categoryRepository as Navigator).navigate(ActionKind.LoyaltyProgramBadgesCongratulations)
}
