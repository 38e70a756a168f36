// Stand-in for the embedded multi-charge SDK's brand type (the SDK's code is not available): the car brand whose
// look the SDK's screens take; MultiChargeSdkImpl registers it with the SDK's locator.
package app.compose3

interface Brand
