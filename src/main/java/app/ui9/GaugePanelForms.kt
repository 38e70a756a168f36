package app.ui9

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dashboard2.RangeGaugeData

/** [coerceIn] with the bounds given in dp as plain numbers (GaugeSizes' gauge bounds). */
fun Dp.coerceIn(minimumValue: Float, maximumValue: Float): Dp = coerceIn(minimumValue.dp, maximumValue.dp)

/** The gauge's status colour ([RangeGaugeData.getStatusColor]) in the plain form the charging panel calls. */
@Composable
fun getStatusColor(data: RangeGaugeData): Color = data.getStatusColor()
