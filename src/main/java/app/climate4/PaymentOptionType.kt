package app.climate4

/**
 * Whether the air conditioning may run on the car's battery without external power ([On], [Off]),
 * a change of it is being sent ([Sending]), or the car doesn't tell ([Invalid]).
 */
enum class PaymentOptionType {
    On,
    Off,
    Sending,
    Invalid,
}
