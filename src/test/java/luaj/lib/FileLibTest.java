/*
 * Exercises the Lua file library on the real file system and a local HTTP server. Each test gets a
 * fresh library table in an empty environment and a new temporary folder. Functions are called by
 * name through one helper that turns Java values into Lua arguments, and their results are
 * compared with the library's fixed texts.
 */
package luaj.lib;

import static org.junit.Assert.*;

import com.e4a.runtime.RuntimeTest;
import com.sun.net.httpserver.HttpServer;

import luaj.LuaTable;
import luaj.LuaValue;
import luaj.Varargs;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FileLibTest extends RuntimeTest {

	private LuaTable env;
	private LuaTable file;
	private File dir;

	@Before
	public void load() throws Exception {
		env = new LuaTable();
		file = (LuaTable) new FileLib().call(LuaValue.m("file"), env);
		dir = Files.createTempDirectory("lua").toFile();
	}

	private Varargs call(String name, Object... args) {
		LuaValue[] values = new LuaValue[args.length];
		for (int i = 0; i < args.length; i++) {
			// Integer and Boolean arguments get their own conversions. Anything else, a File
			// included, goes in as its String.valueOf text, so a File is passed as its path.
			values[i] = args[i] instanceof Integer ? LuaValue.d((Integer) args[i])
					: args[i] instanceof Boolean ? LuaValue.b((Boolean) args[i]) : LuaValue.m(String.valueOf(args[i]));
		}
		return ((VarArgFunction) file.j(name)).a_(LuaValue.c(values));
	}

	@Test
	public void 文件查询和目录() throws Exception {
		// Besides returning its table, the library must install that same table into the
		// environment under the name it was given.
		assertSame(file, env.j("file"));
		File text = new File(dir, "a.txt");
		Files.write(text.toPath(), "hello".getBytes());
		assertEquals("5.0B", call("size", text).r(1));
		assertEquals("5.0", call("size", text, false).r(1));
		Files.write(text.toPath(), new byte[3 * 1024]);
		// The file now holds 3 * 1024 = 3072 zero bytes and is the folder's only content, so the
		// folder's size is expected to read as 3.0K.
		assertEquals("3.0K", call("size", dir).r(1));
		assertTrue(call("lastTime", text).r(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		Files.write(text.toPath(), "hello".getBytes());
		assertEquals("hello", call("readFile", text).r(1));
		assertFalse(call("readFile", new File(dir, "none")).k(1));

		File created = new File(dir, "made.txt");
		call("execFile", "touch", created, true);
		assertTrue(created.exists());
		assertTrue(call("exists", created).k(1));
		File sub = new File(dir, "x/y");
		// One call creates both missing levels, x and y; a second call on the now existing folder
		// is expected to fail.
		assertTrue(call("mkdir", sub).k(1));
		assertFalse(call("mkdir", sub).k(1));
		assertEquals(2, call("check", sub).o(1));
		assertEquals(1, call("check", text).o(1));
		assertEquals(0, call("check", new File(dir, "none")).o(1));
		LuaTable listed = (LuaTable) call("list", new File(dir, "x")).arg(1);
		assertEquals(1, listed.L());
		assertEquals(sub.getPath(), listed.d(1).r(1));
		assertEquals("error", call("list", text).r(1));
		// activity comes from RuntimeTest, and getAppPath is checked against whether that activity
		// reports a package code path.
		String code = activity.getPackageCodePath();
		assertEquals(code == null, call("getAppPath").arg(1).F());

		Varargs parts = call("path", "/sdcard//a/b.txt");
		assertEquals("/sdcard/a/b.txt", parts.r(1));
		assertEquals(4, parts.o(2));
		// A second argument picks a piece of the path: -1 gives the parent folder, 0 the file name
		// and 2 the path up to /sdcard.
		assertEquals("/sdcard/a", call("path", "/sdcard/a/b.txt", -1).r(1));
		assertEquals("b.txt", call("path", "/sdcard/a/b.txt", 0).r(1));
		assertEquals("/sdcard", call("path", "/sdcard/a/b.txt", 2).r(1));
		assertEquals("参数存在问题", call("path", "/a", 1, 2).r(1));
	}

	@Test
	public void 压缩解压() throws Exception {
		File text = new File(dir, "a.txt");
		Files.write(text.toPath(), "packed".getBytes());
		File zip = new File(dir, "out.zip");
		assertEquals("压缩成功", call("zip", text, zip, "pw").r(1));
		File unpacked = new File(dir, "unpacked");
		assertEquals("解压失败", call("zip", zip, unpacked, "wrong", "unzip").r(1));
		assertEquals("解压成功", call("zip", zip, unpacked, "pw", "unzip").r(1));
		assertEquals("packed", new String(Files.readAllBytes(new File(unpacked, "a.txt").toPath())));
		// With three arguments zip packs. Two arguments are too few, and a fourth argument other
		// than "unzip" is rejected.
		assertEquals("参数数目不匹配！", call("zip", text, zip).r(1));
		assertEquals("操作码不正确！", call("zip", text, zip, "pw", "rar").r(1));
	}

	@Test
	public void 下载() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/f.bin", exchange -> {
			exchange.sendResponseHeaders(200, 7);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write("payload".getBytes());
			}
		});
		server.start();
		try {
			File target = new File(dir, "f.bin");
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f.bin";
			assertEquals("下载成功", call("downloadFile", url, target).r(1));
			assertEquals("payload", new String(Files.readAllBytes(target.toPath())));
			// This Linux-only check fails if any open descriptor of this process still points at
			// the target, so downloadFile must have closed its output.
			for (File fd : new File("/proc/self/fd").listFiles()) {
				assertNotEquals(target.getCanonicalPath(), fd.getCanonicalPath());
			}
			// HttpServer answers a path that has no context with 404, and the library is expected
			// to report that as this error text.
			assertEquals("error *1", call("downloadFile", url.replace("f.bin", "missing"), target).r(1));
		} finally {
			server.stop(0);
		}
	}
}
