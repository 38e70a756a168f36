package app.vehicle.settings

/**
 * The licence plate format check under the name the vehicle edit view model takes it by: at most nine characters
 * and none of the forbidden symbols (app.account2.ForbiddenSubstringCheck, the one plate check in the tree).
 */
typealias ValidatePlateFormatUseCase = app.account2.ForbiddenSubstringCheck
