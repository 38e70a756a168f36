package tariff.confirmation

import app.ui.loadingcontent.LoadingAction

public class OnErrorCtaClick(
    public val action: LoadingAction
) : UiEvent() {
    /**
     * Equality follows LoadingAction's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnErrorCtaClick) return false

        return action == other.action
    }

    /**
     * This uses the same single field as equals.
     */
    override fun hashCode(): Int = action.hashCode()

    override fun toString(): String = "OnErrorCtaClick(action=$action)"
}
