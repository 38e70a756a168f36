/*
 * Builds the texts for the S-PIN suggest dialog from an S-PIN mode and holds the biometric S-PIN
 * screen state. The title and skip-button text depend only on the mode. The description comes from
 * buildSpinMessage, which for a reset also asks the settings store whether biometric was reset.
 * The collaborators are exposed internally, and ActivationSignalCollector uses the activation
 * trigger and event channel directly.
 */
package app.biometric

import app.R
import app.biometric.spin.BiometricSettingsRepository
import app.biometric.spin.BiometricTriggerProvider
import app.biometric.spin.RawValueSupplier as ModeSource
import app.dispatch9.InputForwarder as FilterEventChannel
import app.spin2.SpinMode
import app.state5.BaseViewModel
import app.resources.StringResource as StringProvider

internal class FilterViewModel(
    internal val eventChannel: FilterEventChannel,
    internal val modeSource: ModeSource,
    internal val settingsStore: BiometricSettingsRepository,
    internal val activationTrigger: BiometricTriggerProvider,
    private val stringProvider: StringProvider
) : BaseViewModel<BiometricSpinState>(initialState = BiometricSpinState()) {

    // No dialog is shown when biometric S-PIN is activated directly.
    internal suspend fun buildSuggestDialogState(mode: SpinMode?) =
        SpinSuggestDialogState(
            title = when (mode) {
                // Reset and change get their own titles; every other mode, null included, gets the
                // create title.
                SpinMode.ResetBiometricSpin -> stringProvider.getString(R.string.biometric_dialog_title_reset)
                SpinMode.ChangeSpin -> stringProvider.getString(R.string.biometric_dialog_title_change)
                else -> stringProvider.getString(R.string.biometric_dialog_title_create)
            },
            description = buildSpinMessage(mode = mode),
            skipButtonText = if (mode == SpinMode.ChangeSpin) {
                // Only ChangeSpin offers the skip-for-now text; every other mode shows the
                // don't-allow text.
                stringProvider.getString(R.string.biometric_dialog_btn_skip_for_now)
            } else {
                // The dialog state is fully built, with all its string lookups, before takeUnless
                // discards it for ActivateBiometricSpin.
                stringProvider.getString(R.string.biometric_dialog_btn_dont_allow)
            }
        ).takeUnless { mode == SpinMode.ActivateBiometricSpin }

    /**
     * Example: ResetBiometricSpin yields the reset text, a blank line, then a first or second
     * follow-up; ChangeSpin yields the changed line, and any other mode, null included, yields the
     * created line.
     */
    private suspend fun buildSpinMessage(mode: SpinMode?): String =
        when (mode) {
            // isBiometricReset decides only which follow-up is appended; both branches start with
            // the same reset text and double line break.
            SpinMode.ResetBiometricSpin ->
                if (settingsStore.isBiometricReset()) {
                    buildString {
                        append(stringProvider.getString(R.string.biometric_pins_dialog_message_reset))
                        append("\n\n")
                        append(stringProvider.getString(R.string.biometric_pins_dialog_message_reset_first))
                    }
                } else {
                    buildString {
                        append(stringProvider.getString(R.string.biometric_pins_dialog_message_reset))
                        append("\n\n")
                        append(stringProvider.getString(R.string.biometric_pins_dialog_message_reset_second))
                    }
                }

            SpinMode.ChangeSpin ->
                stringProvider.getString(R.string.spin_changed)
            else ->
                stringProvider.getString(R.string.spin_created)
        }

    /** The message for a mode, in the form its state-machine continuation resumes (buildSpinMessage's steps). */
    suspend fun processState(mode: SpinMode?): String = buildSpinMessage(mode)

    /**
     * updateMode calls the instance method on the owner passed in, so it can be called without an
     * instance.
     */
    companion object {
        /** The suggest dialog state for a mode, in the form its state-machine continuation resumes (buildSuggestDialogState's steps). */
        @JvmStatic
        suspend fun updateMode(owner: FilterViewModel, mode: SpinMode?): SpinSuggestDialogState? =
            owner.buildSuggestDialogState(mode)
    }
}
