/*
 * Checks that Util.isImage judges a file by its leading bytes: each temp file has a .bin name and
 * holds only a few header bytes, and text or an empty file must be refused.
 */
package JaldeRel;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class UtilTest {

	/**
	 * Takes ints so values such as 0xFF need no cast at the call; each is cut to its low byte
	 * before writing.
	 */
	private static String file(int... bytes) throws Exception {
		byte[] content = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			content[i] = (byte) bytes[i];
		}
		File file = File.createTempFile("head", ".bin");
		Files.write(file.toPath(), content);
		return file.getPath();
	}

	@Test
	public void 按文件头识别图片() throws Exception {
		assertTrue(Util.isImage(file(0x89, 0x50, 0x4E, 0x47, 0x0D)));
		assertTrue(Util.isImage(file(0x47, 0x49, 0x46, 0x38)));
		assertTrue(Util.isImage(file(0x49, 0x49, 0x2A, 0x00)));
		assertTrue(Util.isImage(file(0xFF, 0xD8, 0xFF, 0xE0)));
		assertTrue(Util.isImage(file(0x42, 0x4D, 0x36, 0x10)));
		assertFalse(Util.isImage(file('t', 'e', 'x', 't')));
		// An empty file has no header to read and must give false rather than throw.
		assertFalse(Util.isImage(file()));
	}
}
