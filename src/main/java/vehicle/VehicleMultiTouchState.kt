package vehicle

/** The MLB machines' multi-touch guard, under the name the drive presenters import. */
typealias VehicleMultiTouchState = resume.ResumableStateHolder
