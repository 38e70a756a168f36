package app.charging5

import app.ui.state.UiStateStore

/** Records that the feed has been seen ([UiStateStore.sync]; the argument is the use case's unused parameter). */
internal suspend fun UiStateStore.update(params: Any?) = sync(params)
