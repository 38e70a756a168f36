/*
 * Colors per button kind: close is a single Long, seven kinds pair per-state colors with spinner
 * colors, and stopParking has no spinner.
 */
package app.ui.theme2

data class Buttons(
    val close: Long,
    val simpleFilledOnPrimary: SpinnerButtonColors,
    val simpleFilledOnDrive: SpinnerButtonColors,
    val simpleOutlinedOnPrimary: SpinnerButtonColors,
    val simpleOutlinedDrive: SpinnerButtonColors,
    val driveFilled: SpinnerButtonColors,
    val driveOutlined: SpinnerButtonColors,
    val engineStart: SpinnerButtonColors,
    val stopParking: ButtonColors,
    val scenarioSelection: ScenarioSelectionIconButton
)
