package app.climate4

import app.timer2.TimerId

/**
 * One climate timer plan as its card shows it: the title, the departure time ([schedule]), the
 * climate label ([vehicle]), the recurrence summary ([distance]) and an optional state label
 * ([planType]); the row reads them as time, temperature, frequency and state.
 */
data class PlanCard(
    val id: TimerId,
    val title: String,
    val schedule: String,
    val vehicle: String,
    val distance: String,
    val planType: String?,
    val isSelected: Boolean,
    val isChecked: Boolean,
    val isCheckEnabled: Boolean,
) {
    val time: String get() = schedule
    val temperature: String get() = vehicle
    val frequency: String? get() = distance
    val state: String? get() = planType

    companion object {
        /**
         * The copy that Java callers make with a mask: a set bit keeps that field of [card] (bit 1 title, bit 6
         * isSelected, bit 7 isChecked), a clear bit takes the argument; the other fields are always kept.
         */
        @JvmStatic
        fun copy(card: PlanCard, title: String?, isSelected: Boolean, isChecked: Boolean, mask: Int): PlanCard = card.copy(
            title = if (mask and 2 != 0 || title == null) card.title else title,
            isSelected = if (mask and 64 != 0) card.isSelected else isSelected,
            isChecked = if (mask and 128 != 0) card.isChecked else isChecked,
        )
    }
}
