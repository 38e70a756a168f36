package app.subscription2

import app.subscription.DocumentItem

/**
 * The subscription overview's mapper in the form its view model ([SubscriptionOverviewViewModel]) calls: `toTariff`
 * and `emptyFollowUp`. The original (UiStateMapper.java, left out of the build, see README) maps the same fields over
 * R8 names of classes declared nowhere (FollowUpState, ConditionGroup, MonthlyFee, SubscriptionTimeInfo, RewardInfo);
 * this one maps them from the tariff ([DocumentItem]) as the original does: the id, the monthly fee's value and unit,
 * the name, the description (an absent one as "", shown only when not blank), the condition sections (by their
 * titles), the time block, the legal disclaimers and the PDF link label.
 */
object UiStateMapper {

    fun toTariff(tariff: DocumentItem, timeRemaining: SubscriptionOverviewTime): Tariff {
        val description = tariff.description
        return Tariff(
            tariffId = tariff.id,
            monthlyFeeValue = tariff.subscriptionMonthlyFee.value,
            monthlyFeeUnit = tariff.subscriptionMonthlyFee.unit,
            tariffName = tariff.name,
            tariffDescription = description ?: "",
            isTariffDescriptionVisible = !description.isNullOrBlank(),
            conditionGroups = tariff.conditionsDetails.mapNotNull { it.title },
            timeRemaining = timeRemaining,
            legalDisclaimers = tariff.legalDisclaimers,
            localizedPdfLinkLabel = tariff.localizedPdfLinkLabel,
        )
    }

    /** The follow-up block when there is none: every text empty, every list empty, nothing visible. */
    val emptyFollowUp: FollowUp = FollowUp(
        Tariff("", "", "", "", "", false, emptyList(), SubscriptionOverviewTime("", false, null, ""), emptyList(), ""),
        false, false, "", false, "",
    )
}
