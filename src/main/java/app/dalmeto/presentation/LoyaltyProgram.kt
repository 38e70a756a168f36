/*
 * Display data for a loyalty program: icon request, texts and CTA link.
 */
package app.dalmeto.presentation

import app.image.NetworkImageRequest

data class LoyaltyProgram(
    val iconRequest: NetworkImageRequest,
    val title: String,
    val description: String,
    val ctaLabel: String,
    val ctaUrl: String,
)
