package ui.loadingcontent

/**
 * The loading-content state's content mapping ([mapContent]) under the object name its callers use
 * (`PagingFactory.map(state, transform)` from Java, `PagingFactory.transform(state, transform)`):
 * only a state with content has its value replaced by what [transform] gives; loading, error and
 * empty states pass through.
 */
object PagingFactory {
    @JvmStatic
    fun map(state: LoadingContentState, transform: (Any) -> Any?): LoadingContentState =
        state.mapContent { value -> requireNotNull(transform(value)) { "a content state's new value is null" } }

    @JvmStatic
    fun transform(state: LoadingContentState, transform: (Any) -> Any?): LoadingContentState = map(state, transform)
}
