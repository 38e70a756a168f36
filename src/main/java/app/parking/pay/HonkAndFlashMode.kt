package app.parking.pay

/**
 * The honk-and-flash mode under the name this package's users name it: one enum, honk's (the
 * session loader and the request mapping take that one).
 */
typealias HonkAndFlashMode = honk.HonkAndFlashMode
