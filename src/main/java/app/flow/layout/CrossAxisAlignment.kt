package app.flow.layout

/**
 * Where an item sits on the cross axis of its flow line when it is smaller than the line.
 */
enum class CrossAxisAlignment {
    Center,
    Start,
    End,
}
