package app.vehicle.settings

import app.account2.HolderReadAction
import app.account2.HolderResetAction
import app.analytics3.ActionKind
import app.certificate2.EditLicensePlateHandler
import app.certificate2.LocalDatabase
import app.fuel.EnrollmentStatus
import app.vehicle.delivery.Vin
import app.vehicle7.NamedHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The licence plate edit screen (VehicleEditViewModel's use cases): opened for a car of the garage it edits that car
 * (EditLicensePlateHandler keeps its VIN, VehicleSettingsUseCase reads the edit mode), otherwise it is the plate step
 * of an enrollment; a plate is taken by the app's rule (ValidatePlateFormatUseCase): at most nine characters, no
 * symbols.
 */
class VehicleEditJobTest {

    @Test
    fun `the edit screen opened for a garage car edits that car`() {
        // As di32's DefinitionLambda joins them: one holder of the VIN shared by the handler and the use case
        val holder = NamedHolder()
        val opened = mutableListOf<ActionKind>()
        val mode = VehicleSettingsUseCase(HolderReadAction(holder))
        assertEquals(EnrollmentStatus.NotEnrolled, mode())

        EditLicensePlateHandler(object : LocalDatabase {
            override fun navigateTo(action: ActionKind) {
                opened += action
                assertEquals(EnrollmentStatus.Enrolled, mode())
            }
        }, HolderResetAction(holder))(Vin("TMBJJ7NE5L0123456"))

        assertEquals(listOf(ActionKind.VehicleEditLicensePlate), opened)
        assertEquals(Vin("TMBJJ7NE5L0123456"), HolderReadAction(holder)())
    }

    @Test
    fun `a plate of up to nine characters without symbols is taken`() {
        val rule = ValidatePlateFormatUseCase()
        assertTrue(rule.hasNoForbiddenSubstrings("1AB2345"))
        assertTrue(rule.hasNoForbiddenSubstrings("ABCDE1234"))
        assertFalse(rule.hasNoForbiddenSubstrings("ABCDE12345"))
        for (plate in listOf("1AB 2345", "AB-123", "AB.12", "AB/12", "AB@1")) assertFalse(plate, rule.hasNoForbiddenSubstrings(plate))
    }
}
