package app.action2

import app.net.request.AuthTokenSource
import app.net.request.UrlRequestInvoker
import loyalty.model.LoyaltyProduct

/** The handler that opens the invoker's links (the deeplink handler). */
internal val UrlRequestInvoker.opener: AuthTokenSource get() = owner

/** A loyalty product is known by its code. */
internal val LoyaltyProduct.id: String get() = code
