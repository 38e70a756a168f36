package app.loyalty

/**
 * Badges of the member for the badge screens.
 */
class BookmarkViewModel(val bookmarkRepository: BookmarkRepository, val bookmarks: BookmarkUseCase) {
    val host: BookmarkRepository get() = bookmarkRepository
}
