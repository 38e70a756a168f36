package drive

/**
 * The enum that the user-action switch tables of app.di.modules5 (*ActionMappings, *Mappings) are sized from; they
 * name only [NONE] (their slots, 0 to 24, are user-action ordinals). No user names another constant.
 */
enum class DriveStatus {
    NONE
}
