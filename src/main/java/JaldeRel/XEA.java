package JaldeRel;

/**
 * Byte helpers.
 */
public class XEA {

	/** The bytes as upper-case hex, two digits a byte: {0x89, 0x50} gives "8950". */
	public static String byteHexStr(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF keeps a negative byte to two digits: -1 gives FF, not FFFFFFFF.
			hex.append(String.format("%02X", b & 0xFF));
		}
		return hex.toString();
	}
}
