package app.uistate

/** A loading-content screen's state: loading, empty, its content or an error (see [ScreenContents]). */
typealias ScreenState = ui.loadingcontent.LoadingContentState

/** The marker contents of a [ScreenState]: `loading` while the request runs, `empty` for no content. */
typealias ScreenContents = ui.loadingcontent.ErrorUiStateContent

/** The error content of a failure (`fromError`). */
typealias ScreenContent = ui.loadingcontent.PaymentResult
