package app.p2c;

// Status response message
public interface StatusMessage extends Message2 {
}
