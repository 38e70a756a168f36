package app.meldenor.flow

import app.action3.Producer

/**
 * The pay-to-fuel session's start parameters (app.fuel.LocalStartSessionParameters) as PaymentViewModel2 reads them
 * once its session is started: bound to [StateGetter] (the parameters the station screen kept for the terms) in
 * StartModuleScreensPayToFuel.
 */
interface StartParametersGetter : Producer<Any?>
