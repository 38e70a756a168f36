package app.p2c;

// Reply message
public interface Reply extends Message2 {

}
