package app.services

import app.action3.FlowHelper

/** Back from the screen: the held ListenerInvoker pops the back stack. */
fun DetailViewModel.onGoBack() {
    FlowHelper.trigger(repository)
}

/** The shown error was consumed (its screen closed): the state holds no error any more. */
fun DetailViewModel.onErrorConsumed() {
    updateState { copy(error = null) }
}

/** The web shop link was tapped: [url] opens in the browser ([UrlOpener]), in the view model's scope. */
fun DetailViewModel.onWebShopLink(url: String) {
    runAction { UrlOpener(this, this@onWebShopLink, url).open() }
}
