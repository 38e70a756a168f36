package app.dalmeto.presentation

/**
 * A pending navigation effect of the charging point's detail screen, such as
 * [RemoteAuthorizationFlow]; EffectHandler dispatches it once and clears it.
 */
internal sealed class Battery
