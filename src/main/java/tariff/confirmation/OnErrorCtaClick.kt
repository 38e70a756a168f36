/*
 * UI event carrying a CarStatus as its action. Two events are equal, and hash alike, exactly when
 * their actions are equal.
 */
package tariff.confirmation

import ui.loadingcontent.CarStatus

public class OnErrorCtaClick(
    public val action: CarStatus
) : UiEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnErrorCtaClick) return false

        return action == other.action
    }

    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String = "OnErrorCtaClick(action=$action)"
}
