// Stand-in for the embedded multi-charge SDK's Privorio repository (the SDK's code is not available): the app
// takes it from the SDK and calls none of its members.
package privorio

class PrivorioRepository
