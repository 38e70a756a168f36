package app.quadaria

import app.vehicle.ui.ForwardingCollector
import app.vehicle.ui.StateReader
import compose.saver.E_2
import u0.e_2

// Forwards every value read from [source] to [onChange]
suspend fun observeStore(source: E_2, onChange: (Any?) -> Unit) = e_2.a0(StateReader(source, 5)).collect(ForwardingCollector(6, onChange))
