package app.ui.format

import android.net.Uri
import app.account.CampaignKind
import app.account.ChallengeState
import app.account.ItemStatus
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import rewards.Challenge

/**
 * The challenges of the rewards API (the profile holds them untyped) as the challenge cards' states: the progress is
 * the completed share of the activities in percent (0 for a challenge without activities), the days left count to the
 * challenge's end (0 once it has ended or when it has none); status and kind keep their names.
 */
fun toChallengeItems(challenges: List<Any>): List<ChallengeState> =
    challenges.map { item ->
        val challenge = item as Challenge
        val percentage = if (challenge.totalActivities > 0) {
            challenge.completedActivities * 100 / challenge.totalActivities
        } else {
            0
        }
        val daysLeft = challenge.endsAt?.let { ChronoUnit.DAYS.between(OffsetDateTime.now(), it).coerceAtLeast(0L) } ?: 0L
        ChallengeState(
            challenge.id,
            challenge.name,
            challenge.description,
            challenge.detailedDescription,
            challenge.points,
            challenge.totalActivities,
            percentage,
            daysLeft,
            ItemStatus.valueOf(challenge.status.name),
            CampaignKind.valueOf(challenge.type.name),
            challenge.highlighted,
            challenge.displayImage,
            Uri.parse(challenge.imageUrl),
            challenge.enrollmentRequired,
            challenge.showEligibilityHint,
            challenge.vehicleName,
        )
    }
