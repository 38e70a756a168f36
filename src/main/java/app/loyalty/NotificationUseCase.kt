package app.loyalty

/**
 * Challenge notifications of the member.
 */
class NotificationUseCase(val repository: ArticleRepository)
