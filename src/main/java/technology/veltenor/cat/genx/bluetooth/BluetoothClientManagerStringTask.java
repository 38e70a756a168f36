/*
 * Builds one of six text messages from a string and a BluetoothClient only when invoked. The
 * selector picks the BluetoothClient helper: 0 text, 1 state, 2 info, 3 details, 4 status, and any
 * other value result. Each helper takes the string first and the client second.
 */
package technology.veltenor.cat.genx.bluetooth;

public final class BluetoothClientManagerStringTask implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final String text;
    public final BluetoothClient client;

    public BluetoothClientManagerStringTask(String str, BluetoothClient bluetoothClient, int i) {
        this.selector = i;
        this.text = str;
        this.client = bluetoothClient;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A selector of 7 or -1 both reach textResultMessage, because the default branch does no
        // range check.
        switch (this.selector) {
            case 0:
                String str = this.text;
                return BluetoothClient.textMessage(str, this.client);
            case 1:
                String str2 = this.text;
                return BluetoothClient.textStateMessage(str2, this.client);
            case 2:
                String str3 = this.text;
                return BluetoothClient.textInfoMessage(str3, this.client);
            case 3:
                String str4 = this.text;
                return BluetoothClient.textDetailsMessage(str4, this.client);
            case 4:
                String str5 = this.text;
                return BluetoothClient.textStatusMessage(str5, this.client);
            default:
                String str6 = this.text;
                return BluetoothClient.textResultMessage(str6, this.client);
        }
    }
}
