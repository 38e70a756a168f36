package app.cards

/**
 * The navigator as the card routes and stores receive it from Koin; they cast it back to navigate.
 */
interface DatabaseHolder
