/*
 * Converts rewards Challenge objects into CampaignItem UI models and offers a memoizing wrapper
 * for Guava suppliers. toModel derives a progress percentage and a day count and maps the status
 * and type enums one to one. toModels applies toModel to each element, keeping input order.
 */
package app.ui10

import rewards.CampaignStatus
import rewards.CampaignType
import rewards.Challenge
import app.account.CampaignItem
import app.account.CampaignKind
import app.account.ItemStatus
import android.net.Uri
import com.google.common.base.Supplier
import com.google.common.base.Suppliers
import java.io.Serializable
import java.util.ArrayList
import kotlin.time.DurationUnit

/**
 * Suppliers are memoized (Guava's Suppliers.memoize), so an already memoizing one is never wrapped a second time.
 */
object ModelMappers {
    /**
     * The first get() on the returned supplier runs the delegate, and later calls return that same
     * cached value.
     */
    fun <T> wrap(delegate: Supplier<T>): Supplier<T> = Suppliers.memoize(delegate)

    @JvmStatic
    fun toModel(challenge: Challenge): CampaignItem {
        // Example: 3 of 4 completed gives 75, and 2 of 3 gives 66 because toInt truncates the
        // fraction.
        val completed = challenge.completedActivities
        val total = challenge.totalActivities
        // Percentage of completed activities; a challenge without any activities counts as done.
        val progress = if (total == 0 && completed == 0) 100 else (completed.toFloat() / total * 100).toInt()
        // As an expression, this when must cover every CampaignStatus constant, so adding a
        // constant there fails to compile until a mapping is added here; the type mapping below
        // works the same way.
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
        // A missing end date gives 0; otherwise the duration from timeSince() is converted to
        // whole days, dropping any partial day.
        val dueInDays = end?.run { timeSince().toLong(DurationUnit.DAYS) } ?: 0L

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
            showEligibilityHint = challenge.showEligibilityHint == true,
            vehicleName = challenge.vehicleName
        )
    }

    /**
     * Returns a new java.util.ArrayList in input order; an empty input list gives an empty result.
     */
    fun toModels(list: List<Challenge>): ArrayList<CampaignItem> {
        val collection = mutableListOf<CampaignItem>()
        collection += list.map { toModel(it) }
        return ArrayList(collection)
    }
}
