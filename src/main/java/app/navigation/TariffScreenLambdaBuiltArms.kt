package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose3.ComposeNavHelper
import app.di.modules4.ViewModelState
import app.screens2.TariffSuccessContent
import app.tariff.TariffUpgradeFollowUpSuccessState
import app.tariff3.TariffActivationOption
import coupons.presentation.ActionRouter

/**
 * The variants of [TariffScreenLambda] that its callers build, from the original file (app/navigation/TariffScreenLambda.kt,
 * left out of the build: its other variants show tariff, benefit, document and overview screens under names that
 * exist nowhere): 2 (TariffUpgradeNavGraph's "/tariff_upgrade_follow_up_success": the success screen,
 * [TariffSuccessContent], for the activation option the confirmation stored in [first] and the follow-up start date
 * of the flow's form in [third]; its button runs the graph's back step in [second]). Any other variant throws.
 */
class TariffScreenLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(variant: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /** The action is stored in the second slot, which the branches read as a callback. */
    constructor(variant: Int, first: Any?, third: Any?, action: Function0<*>) {
        this.variant = variant
        this.second = action
        this.first = first
        this.third = third
    }

    constructor(first: Any?, third: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.third = third
        this.second = second
    }

    /** The legal disclaimer list item (variant 6), the tag prefix in the first slot. */
    constructor(texts: List<*>, onLinkClick: Function1<*, *>, tagPrefix: String) {
        this.variant = 6
        this.second = texts
        this.third = onLinkClick
        this.first = tagPrefix
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, argument: Any?, composerArg: Any?, flags: Any?): Any? {
        return when (variant) {
            2 -> {
                val scope = scopeArg as AnimatedContentScope
                val entry = argument as NavBackStackEntry
                val composer = composerArg as Composer
                ComposeNavHelper.checkComposableArgs(flags as Number, scope, "\$this\$composable", entry, "it")
                val option = (first as State<*>).value!! as TariffActivationOption
                // The start date is shown for a follow-up only; an upgrade (which the flow offers when it knows no
                // end of the current tariff) has none.
                val followUpStartDate = ((third as State<*>).value as ViewModelState).formattedFollowUpStartDate.orEmpty()
                val state = TariffUpgradeFollowUpSuccessState(option, followUpStartDate)
                val body: @Composable () -> Unit = { TariffSuccessContent(state, second as ActionRouter) }
                (body as (Composer, Int) -> Unit).invoke(composer, 0)
                Unit
            }
            else -> throw IllegalStateException("variant $variant left out")
        }
    }
}
