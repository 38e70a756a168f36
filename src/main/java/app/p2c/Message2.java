package app.p2c;

// Message2 transmitted to or received from the device
public interface Message2 {

    /** @return serialized message bytes */
    byte[] toBytes();

    /** @return metadata descriptor */
    Metadata getMetadata();

}
