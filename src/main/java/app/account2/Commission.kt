package app.account2

/**
 * The enrollment intro's vehicle information loader, as di23 definition 26 hands it to IntroFlowFactory: the
 * vehicle information flow of [VehicleDataFlowFactory2] (also named [IntroRepository]).
 */
typealias Commission = VehicleDataFlowFactory2
