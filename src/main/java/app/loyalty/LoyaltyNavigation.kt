package app.loyalty

import app.flags3.Navigator

/**
 * The app's navigator as the loyalty view models hold it for one destination (the welcome screen,
 * the programme, ...): they send it the navigation request for that destination.
 */
class LoyaltyNavigation(val navigator: Navigator)
