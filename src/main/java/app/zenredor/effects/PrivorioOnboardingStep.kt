package app.zenredor.effects

/**
 * A step of the charge point onboarding as [app.ui9.OnboardingComposables.PrivorioOnboardingContent] draws it: the
 * list of the user's wallboxes ([PrivorioListStep], the only step with the toolbar), or one input step.
 */
sealed interface PrivorioOnboardingStep

/** The wallbox list: header, description, the wallboxes and the actions below them. */
data object PrivorioListStep : PrivorioOnboardingStep

/**
 * One input of the onboarding: its [title], the field's [label] and [placeholder], the [value] typed so far;
 * Next takes taps only while [canContinue].
 */
data class PrivorioInputStep(
    val title: String,
    val label: String,
    val placeholder: String,
    val value: String,
    val canContinue: Boolean,
) : PrivorioOnboardingStep
