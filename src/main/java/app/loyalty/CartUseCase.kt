package app.loyalty

/**
 * Reward cart of the member account.
 */
class CartUseCase(val repository: AccountRepository)
