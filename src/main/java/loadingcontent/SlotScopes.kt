package loadingcontent

/** The error slot's receiver of a loading-content screen ([ui.loadingcontent.LoadingContentErrorScope]). */
typealias ErrorScope = ui.loadingcontent.LoadingContentErrorScope

/** The loading slot's receiver of a loading-content screen ([ui.loadingcontent.LoadingScope]). */
typealias LoadingScope = ui.loadingcontent.LoadingScope
