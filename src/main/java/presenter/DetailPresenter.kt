package presenter

/** The enrollment result's presenter (it caches the mapped result on its annotation repository). */
typealias DetailPresenter = app.mapping2.DetailPresenter
