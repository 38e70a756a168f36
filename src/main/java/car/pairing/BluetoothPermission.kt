/*
 * Checks Android runtime permissions by name against a context, using AndroidX ContextCompat. Each
 * of the three companion singletons supplies only a manifest permission string and a short label
 * from toString, and inherits the shared grant check.
 */
package car.pairing

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

abstract class BluetoothPermission : Permission {
	/**
	 * Returns true only when the result equals PERMISSION_GRANTED; any denial code yields false.
	 */
	override fun isGranted(context: Context): Boolean =
		ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED

	companion object {
		val CONNECT = object : BluetoothPermission() {
			override fun getName(): String =
				"android.permission.BLUETOOTH_CONNECT"

			override fun toString(): String = "Bluetooth.Connect"
		}
		val SCAN = object : BluetoothPermission() {
			override fun getName(): String =
				"android.permission.BLUETOOTH_SCAN"

			override fun toString(): String = "Bluetooth.Scan"
		}
		val FINE_LOCATION = object : BluetoothPermission() {
			override fun getName(): String =
				"android.permission.ACCESS_FINE_LOCATION"

			override fun toString(): String = "Location.Fine"
		}
	}
}
