// Replacement for agraham's ByteConverter library: the app only creates one.
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
}
