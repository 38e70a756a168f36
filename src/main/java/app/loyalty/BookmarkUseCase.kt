package app.loyalty

import app.action3.FlowHelper
import app.action3.Producer
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.UiEvent
import app.session3.GetMemberBadgesCall
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import cz.prinenix.api.bff_loyalty_program.v2.BadgeDto
import cz.prinenix.api.bff_loyalty_program.v2.BadgesResponseDto
import cz.prinenix.api.bff_loyalty_program.v2.CategoryBadgesDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import rewards.Badge
import rewards.CategoryBadges

/**
 * Loads the member's badges; the badge store keeps them.
 */
class BookmarkUseCase(val userState: GetUserStateAction, val textAppearance: SessionConfig, val feedControlPair: BookmarkRepository) :
    Producer<Flow<UiEvent<List<CategoryBadges>>>> {
    val resetController: BookmarkRepository get() = feedControlPair

    /**
     * The member's badges by category: [Loading], then the backend's answer for the signed-in user (an error when no
     * user ID is known, and no request is made then), each kept in the badge store ([RewardResultHandler]) as it passes.
     */
    override fun invoke(): Flow<UiEvent<List<CategoryBadges>>> = flow {
        val store = RewardResultHandler(this@BookmarkUseCase)
        store(Loading)
        emit(Loading)
        @Suppress("UNCHECKED_CAST")
        val userId = (FlowHelper.asFlow(userState) as Flow<String?>).first()
        val config = textAppearance
        val result = if (userId == null) ErrorResult(Exception("Missing user ID.")) else config.endpoint.fetch(
            { GetMemberBadgesCall(config, userId)() },
            { body -> (body as BadgesResponseDto).categoryBadges.map { it.toCategoryBadges() } },
            null,
        )
        store(result)
        @Suppress("UNCHECKED_CAST")
        emit(result as UiEvent<List<CategoryBadges>>)
    }
}

private fun CategoryBadgesDto.toCategoryBadges(): CategoryBadges =
    CategoryBadges(name = name, weight = weight, badges = badges.map { it.toBadge() })

private fun BadgeDto.toBadge(): Badge =
    Badge(
        id = id,
        name = name,
        description = description,
        imageUrl = image,
        isCollected = collected,
        weight = weight,
        collectedAt = collectedAt,
    )
