package JaldeRel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Util {
	public static boolean isImage(String filePath){
		// 获取文件头信息
		// Only the first four bytes are read. An empty file returns false.
		byte[] b = new byte[4];
		try (InputStream is = new FileInputStream(filePath)) {
			if (is.read(b, 0, b.length) == -1) return false;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 按文件头判断图片类型
		String type = XEA.byteHexStr(b);
		// The first three cases must match all four bytes. The default case needs the shorter
		// pattern at the start of the hex text.
		switch (type) {
			case "89504E47":
				return true;
			case "47494638":
				return true;
			case "49492A00":
				return true;
			default:
				return type.startsWith("FFD8FF") || type.startsWith("424D");
		}
	}
}
