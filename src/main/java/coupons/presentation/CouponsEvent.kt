package coupons.presentation

/** What the user does on the coupons screen. */
sealed class CouponsEvent
