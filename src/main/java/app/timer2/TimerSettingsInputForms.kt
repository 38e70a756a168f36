package app.timer2

/** The settings input for a timer of the climate plan list (its id wrapped as the settings' timer id). */
fun TimerSettingsInput(
    timer: Timer2,
    title: String,
    isTimerVariable: Boolean,
    showFrequency: Boolean,
    showSaveButton: Boolean,
): TimerSettingsInput =
    TimerSettingsInput(
        Timer(TimerId(timer.id), timer.enabled, timer.time, timer.repeatMode, timer.days),
        title,
        isTimerVariable,
        showFrequency,
        showSaveButton,
    )
