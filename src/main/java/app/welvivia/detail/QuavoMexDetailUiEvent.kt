package app.welvivia.detail

/** What the charging session detail screen sends its view model (reload, copy a text): the history detail's events. */
typealias QuavoMexDetailUiEvent = app.historydetail.QuavoMexDetailEvent
