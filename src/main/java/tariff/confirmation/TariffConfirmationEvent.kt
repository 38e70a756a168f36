package tariff.confirmation

import app.tariff3.TariffActivationOption

/**
 * What the tariff confirmation screen's sections (app.zenredor.styles.TariffUpgradeItems) and its
 * callbacks (app.zendavo.ui2.SwitchCallback) report to the screen's view model through onAction.
 * The events without data are single instances (Java reads them as static fields), so they compare
 * by identity; choosing an activation option carries the option, a tapped link its address.
 */
sealed class TariffConfirmationEvent {

    /** An event without data; [name] is its name as the callers spell it. */
    class Plain internal constructor(val name: String) : TariffConfirmationEvent() {
        override fun toString(): String = name
    }

    /** A link tapped in the terms text. */
    data class OpenLink(val url: String) : TariffConfirmationEvent()

    companion object {
        @JvmField val Confirm: TariffConfirmationEvent = Plain("Confirm")
        @JvmField val Cancel: TariffConfirmationEvent = Plain("Cancel")
        @JvmField val Back: TariffConfirmationEvent = Plain("Back")
        @JvmField val Retry: TariffConfirmationEvent = Plain("Retry")
        @JvmField val Done: TariffConfirmationEvent = Plain("Done")
        @JvmField val Dismiss: TariffConfirmationEvent = Plain("Dismiss")
        @JvmField val Skip: TariffConfirmationEvent = Plain("Skip")
        @JvmField val Close: TariffConfirmationEvent = Plain("Close")
        /** The terms checkbox tapped: the view model flips its accepted flag. */
        @JvmField val ToggleTermsAccepted: TariffConfirmationEvent = Plain("ToggleTermsAccepted")

        /** The activation option chosen (the section's name for [TariffActivationEvent]). */
        fun SelectActivationOption(option: TariffActivationOption): TariffConfirmationEvent = TariffActivationEvent(option)
    }
}

/** The activation option chosen on the confirmation screen: at once (upgrade) or after the current tariff (follow-up). */
data class TariffActivationEvent(val option: TariffActivationOption) : TariffConfirmationEvent()
