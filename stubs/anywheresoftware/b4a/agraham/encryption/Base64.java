// Replacement for agraham's Base64 library: decoding hands on to java.util.Base64.
package anywheresoftware.b4a.agraham.encryption;

public class Base64 {
    public String DecodeStoS(String data, String charset) throws java.io.UnsupportedEncodingException {
        return new String(java.util.Base64.getDecoder().decode(data), charset);
    }
}
