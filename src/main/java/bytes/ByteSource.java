/*
 * Exposes a header and a payload as two separate byte arrays.
 */
package bytes;

public interface ByteSource {
    byte[] getHeader();

    byte[] getPayload();
}
