package app.screens2

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.measure.ClimateStatus as Temperature
import app.measure.TemperatureUnit
import config.Environment
import java.text.DecimalFormat
import strings.StringResource
import app.R

public fun Temperature.decreased(): Temperature {
  val step =
      when (unit) {
        // Celsius moves in half-degree steps and Fahrenheit in whole degrees; no lower bound is
        // enforced here.
        TemperatureUnit.Celsius -> 0.5
        TemperatureUnit.Fahrenheit -> 1.0
      }
  return copy(value = value - step)
}

public fun Temperature.formatted(stringResource: StringResource): String {
  val resId =
      when (unit) {
        TemperatureUnit.Celsius -> R.string.temperature_unit_celsius
        TemperatureUnit.Fahrenheit -> R.string.temperature_unit_fahrenheit
      }
  // The pattern drops a trailing zero, so 21.0 shows as "21" and 21.5 as "21.5".
  return stringResource.getString(resId, DecimalFormat("0.#").format(value))
}

// The form the timer cards and the departure settings call it by.
public fun formatLabel(temperature: Temperature, stringResource: StringResource): String =
    temperature.formatted(stringResource)

// Position of the value on a scale that starts at 1.5 for the lowest temperature.
public fun Temperature.toSliderPosition(): Float {
  val position =
      when (unit) {
        // Celsius maps one degree to one step; 15.5 gives 1.5, and 30.0 gives 16.0.
        TemperatureUnit.Celsius -> value - 15.5
        // Fahrenheit is truncated to a whole degree and halved, so two degrees make one slider
        // step; 61.0 gives (61 - 59) / 2 + 1.5 = 2.5.
        TemperatureUnit.Fahrenheit -> (value.toInt() - 59.0) / 2
      }
  return (position + 1.5f).toFloat()
}

public fun Temperature.maxValue(): Double {
  return when (unit) {
    TemperatureUnit.Celsius -> 30.0
    TemperatureUnit.Fahrenheit -> 88.0
  }
}

public fun Temperature.minValue(): Double {
  return when (unit) {
    TemperatureUnit.Celsius -> 15.5
    TemperatureUnit.Fahrenheit -> 59.0
  }
}

// An offset that shares its line with a neighbouring offset uses the bidi run direction;
// otherwise (empty text or a line of its own) the paragraph direction is used.
public fun TextLayoutResult.textDirectionAt(offset: Int): ResolvedTextDirection {
  if (layoutInput.text.length != 0) {
    val line = getLineForOffset(offset)
    // Checks both neighbours so that the first and last offsets of the text are still compared
    // with the one adjacent character they have.
    if ((offset != 0 && line == getLineForOffset(offset - 1)) ||
        (offset != layoutInput.text.text.length && line == getLineForOffset(offset + 1))) {
      return getBidiRunDirection(offset)
    }
  }
  return getParagraphDirection(offset)
}

public fun Environment.getHostName(): String {
  return when (this) {
    Environment.Live,
    Environment.Local -> "document-consent.example"

    Environment.Staging, Environment.Dev -> "document-consent-sandbox.example"
    Environment.Mock -> "mocck.test-api.example"
  }
}
