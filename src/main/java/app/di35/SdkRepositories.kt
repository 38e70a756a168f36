package app.di35

import market.MarketConfigurationRepository
import subscription.SubscriptionRepository
import veltenor.charging.multicharge.sdk.internal.MultiChargeSdkImpl

/** The SDK's market configuration repository, under the property name that DataLoader reads. */
val MultiChargeSdkImpl.marketConfigurationRepository: MarketConfigurationRepository
    get() = getMarketConfigurationRepository()

/** The SDK's subscription repository, under the property name that DataLoader reads. */
val MultiChargeSdkImpl.subscriptionRepository: SubscriptionRepository
    get() = getSubscriptionRepository()
