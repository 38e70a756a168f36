package app.di.modules4

/**
 * The tariff upgrade flow's navigation steps under the name its graph gives them: the same R8-merged one-argument
 * lambdas as [ModuleLambda] (kind 14 opens "/payment/edit", kind 19 the follow-up confirmation), which the
 * subscription flow builds by that name.
 */
typealias NavigatorCommand = ModuleLambda
