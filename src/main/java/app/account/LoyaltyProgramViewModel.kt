package app.account

/** The loyalty programme's overview view model, as the settings' loyalty card names it (its state is the TabItems). */
typealias LoyaltyProgramViewModel = BadgeOverviewViewModel
