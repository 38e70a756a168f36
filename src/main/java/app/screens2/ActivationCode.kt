package app.screens2

/**
 * What a scanned activation code is (app.activation.fromInput reads it): a device code with the car's key
 * and VIN, the web sign-in's user code, or neither (app.steps holds the three kinds).
 */
interface StatusLabel
