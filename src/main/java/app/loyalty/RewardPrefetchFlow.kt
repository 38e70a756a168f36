/*
 * Runs the pickup source and then the label source, each collected to completion.
 */
package app.loyalty

import app.action3.toFlow
import app.collect.collectAll

class RewardPrefetchFlow(private val owner: RewardRepositoryImpl) {
   suspend operator fun invoke(value: Unit) {
        collectAll(toFlow(owner.pickupSource))
        collectAll(toFlow(owner.labelSource))
   }
}
