/*
 * Registers the wallboxes flow's routes on a NavGraphBuilder by passing the caller's actions, link
 * handlers and three shared string states straight to NavGraphContent. The unchecked casts only
 * widen the states' type: anything that writes a non-String through them makes the caller's
 * String? reads fail.
 */
package app.wallboxes

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import app.compose.LambdaDispatcher
import app.compose3.UrlCallbackHandler
import app.compose3.UrlLauncherLambda
import app.navigation.graph.NavGraphContent
import coupons.presentation.ActionRouter
import tordelin.connection.ActionTask

/**
 * The wallboxes flow's routes (overview, detail, add, settings, name, authorization mode, location, firmware):
 * NavGraphContent (its fifteen arguments, in the same order) invoked on this builder.
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.wallboxesGraph(
    overviewAction: LambdaDispatcher,
    detailAction: LambdaDispatcher,
    selectedWallbox: MutableState<String?>,
    back: ActionTask,
    addAction: LambdaDispatcher,
    openLink: UrlCallbackHandler,
    goBack: ActionRouter,
    authModeAction: LambdaDispatcher,
    locationAction: ActionTask,
    firmwareAction: LambdaDispatcher,
    firmwareUpdateAction: LambdaDispatcher,
    copyText: UrlCallbackHandler,
    nameState: MutableState<String?>,
    authModeState: MutableState<String?>,
    openLinkInTab: UrlLauncherLambda,
) {
    // Keep this argument order in step with NavGraphContent's parameters. Several arguments share
    // a type (LambdaDispatcher, UrlCallbackHandler, ActionTask, MutableState), so a swap would
    // still compile. The built content is invoked at once on this builder, so the routes are added
    // during this call.
    NavGraphContent(
        overviewAction,
        detailAction,
        selectedWallbox as MutableState<Any?>,
        back,
        addAction,
        openLink,
        goBack,
        authModeAction,
        locationAction,
        firmwareAction,
        firmwareUpdateAction,
        copyText,
        nameState as MutableState<Any?>,
        authModeState as MutableState<Any?>,
        openLinkInTab,
    ).invoke(this)
}
