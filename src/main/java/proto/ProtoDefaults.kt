/*
 * Singleton provider holding ProtoMessage's default instance, read when the object is initialized.
 */
package proto

import app.flow11.ProtoDefaultsProvider

public object ProtoDefaults: ProtoDefaultsProvider {
   val defaultInstance: ProtoMessage = ProtoMessage.getDefaultInstance()
}
