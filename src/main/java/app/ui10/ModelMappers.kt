package app.ui10

import rewards.CampaignStatus
import rewards.CampaignType
import rewards.Challenge
import app.account.CampaignItem
import Tg.CampaignKind
import Tg.ItemStatus
import android.net.Uri
import kb.PlainWrapper
import kb.SerializableWrapper
import app.wrapper.Wrapper
import java.io.Serializable
import java.util.ArrayList
import kotlin.time.DurationUnit

/**
 * Wrappers are normalised so that an already wrapped value is never wrapped a second time.
 */
object ModelMappers {
    fun wrap(delegate: Wrapper): Wrapper {
        // Passing either wrapper type straight through keeps repeated calls from nesting wrappers.
        if (delegate is PlainWrapper || delegate is SerializableWrapper) return delegate
        // Serializable delegates go in the wrapper type that keeps them serializable; all others
        // are held by reference in a PlainWrapper.
        return if (delegate is Serializable) {
            SerializableWrapper(delegate)
        } else {
            PlainWrapper().apply { value = delegate }
        }
    }

    /**
     * Maps a Challenge onto the UI model, translating each status and type one-to-one by constant
     * name.
     */
    fun toModel(challenge: Challenge): CampaignItem {
        val completed = challenge.completedActivities
        val total = challenge.totalActivities
        // Percentage of completed activities; a challenge without any activities counts as done.
        val progress = if (total == 0 && completed == 0) 100 else (completed.toFloat() / total * 100).toInt()
        // An exhaustive when, so a new CampaignStatus constant stops compilation until it is
        // mapped here.
        val status =
            when (challenge.status) {
                CampaignStatus.Inactive -> ItemStatus.Inactive
                CampaignStatus.Active -> ItemStatus.Active
                CampaignStatus.InProgress -> ItemStatus.InProgress
                CampaignStatus.Accomplished -> ItemStatus.Accomplished
                CampaignStatus.Failed -> ItemStatus.Failed
                CampaignStatus.Unknown -> ItemStatus.Unknown
            }
        val type =
            when (challenge.type) {
                CampaignType.CarInGarage -> CampaignKind.CarInGarage
                CampaignType.PreferredDealerSelection -> CampaignKind.PreferredDealerSelection
                CampaignType.ServiceAppointment -> CampaignKind.ServiceAppointment
                CampaignType.Telemetric -> CampaignKind.Telemetric
                CampaignType.Unknown -> CampaignKind.Unknown
            }
        val imageUri = Uri.parse(challenge.imageUrl)
        val end = challenge.endsAt
        // A challenge without an end date reports 0 due days, and whole days are truncated by
        // toLong(DAYS).
        val dueInDays = end?.run { timeSince(this).toLong(DurationUnit.DAYS) } ?: 0L

        return CampaignItem(
            id = challenge.id,
            title = challenge.name,
            headline = challenge.description,
            body = challenge.detailedDescription,
            points = challenge.points,
            activities = total,
            progress = progress,
            dueInDays = dueInDays,
            status = status,
            type = type,
            highlighted = challenge.highlighted,
            displayed = challenge.displayImage,
            imageUrl = imageUri,
            enrollmentNeeded = challenge.enrollmentRequired,
            showEligibilityHint = challenge.showEligibilityHint,
            vehicleName = challenge.vehicleName
        )
    }

    /**
     * Returns a java.util.ArrayList in the same order as the input; an empty list gives an empty
     * ArrayList.
     */
    fun toModels(list: List<Challenge>): ArrayList<CampaignItem> {
        val collection = mutableListOf<CampaignItem>()
        collection += list.map { toModel(it) }
        return ArrayList(collection)
    }
}
