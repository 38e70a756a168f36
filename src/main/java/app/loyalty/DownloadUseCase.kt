package app.loyalty

import app.action3.FlowHelper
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
 * Loads the member's badges for the signed-in user.
 */
class DownloadUseCase(val notificationController: GetUserStateAction, val articleRepository: SessionConfig) {
    val userIdStore: GetUserStateAction get() = notificationController
    val sessionConfig: SessionConfig get() = articleRepository

    /**
     * The member's badges by category: [Loading], then the backend's answer for the signed-in
     * user (an error when no user ID is known, and no request is made then).
     */
    fun getBadges(request: DownloadRequest): Flow<UiEvent<List<CategoryBadges>>> = flow {
        emit(Loading)
        @Suppress("UNCHECKED_CAST")
        val userId = (FlowHelper.asFlow(userIdStore) as Flow<String?>).first()
        if (userId == null) {
            emit(ErrorResult(Exception("Missing user ID.")))
            return@flow
        }
        val config = sessionConfig
        val result = config.endpoint.fetch(
            { GetMemberBadgesCall(config, userId)() },
            { body -> (body as BadgesResponseDto).categoryBadges.map { it.toCategoryBadges() } },
            null,
        )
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
