/*
 * Builds a table of file-system helpers and passes it to env under the key "file". The helpers
 * cover sizing, timestamps, reading, running commands, downloading, existence, directory creation,
 * listing, type checks, path splitting and zip handling. Most helpers build a java.io.File from a
 * value in args and answer from it. The package.loaded entry is written only when
 * env.j("package").F() is false. LuaString.a is set only while it is still null.
 */
package luaj.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import luaj.LuaString;
import luaj.LuaTable;
import luaj.LuaValue;
import luaj.Varargs;

import safe.Utils;

public class FileLib extends TwoArgFunction {
	@Override
	public LuaValue call (LuaValue modname, LuaValue env) {
		LuaTable t = new LuaTable();
		t.a("size", new size());
		t.a("lastTime", new lastTime());
		t.a("readFile", new readFile());
		t.a("execFile", new execFile());
		t.a("downloadFile", new DownloadFile());
		t.a("getAppPath", new getAppPath());
		t.a("exists", new exists());
		t.a("mkdir", new mkdir());
		t.a("list", new list());
		t.a("check", new check());
		t.a("path", new path());
		t.a("zip", new Zip());
		env.a("file", t);
		if (!env.j("package").F()) env.j("package").j("loaded").a("file", t);
		if (LuaString.a == null) LuaString.a = LuaValue.b(new LuaValue[]{LuaValue.D, t});
		return t;
	}

	static final class size extends VarArgFunction {
		/**
		 * Recursively sums regular-file lengths. A path whose listFiles returns null, such as a
		 * missing path or an unreadable directory, adds 0.
		 */
		public static long size(File file)
		{
			if (file.isFile()) return file.length();
			final File[] children = file.listFiles();
			long total = 0;
			if (children != null)
				for (final File child : children)
					total += size(child);
			return total;
		}

		@Override
		public Varargs a_ (Varargs args) {
			String path = args.r(1);
			File file = new File(path);
			boolean filesize = args.a(2, true);
			double size = size(file);
			// When filesize is true, the total becomes a unit string using 1024-based thresholds
			// and double division, e.g. 1536 gives "1.5K" and 500 gives "500.0B". Otherwise the
			// raw number is passed to LuaValue.c.
			return filesize ? LuaValue.m(size < 1024 ? "" + size + "B" : size / (1024 * 1024 * 1024) >= 1 ? "" + size / (1024 * 1024 * 1024) + "G" : size / (1024 * 1024) >= 1 ? "" + size / (1024 * 1024) + "M" : "" + size / 1024 + "K") : LuaValue.c(size);
		}
	}

	static final class lastTime extends VarArgFunction {
		@Override
		public Varargs a_ (Varargs args) {
			File file = new File(args.r(1));
			Calendar cal = Calendar.getInstance();
			// lastModified returns 0 for a missing file, so such a path formats as the epoch in
			// the default time zone.
			long time = file.lastModified();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			cal.setTimeInMillis(time);
			return LuaValue.m(formatter.format(cal.getTime()));
		}
	}

	static final class readFile extends VarArgFunction {
		@Override
		public Varargs a_ (Varargs args) {
			File file = new File(args.r(1));
			LuaValue out;
			try {
				InputStream f = new FileInputStream(file);
				// The buffer is sized from available() and filled by one read call. The bytes
				// decode with the platform default charset, and any Throwable takes the
				// LuaValue.b(false) branch.
				byte[] buffer = new byte[f.available()];
				f.read(buffer);
				f.close();
				out = LuaValue.m( new String(buffer));
			}
			catch (Throwable e) {
				out = LuaValue.b(false);
			}
			return out;
		}
	}

	final class execFile extends VarArgFunction {
		@Override
		public Varargs a_ (Varargs args) {
			// The first two values are joined with a single space before being passed on with
			// args.k(3).
			Utils.exec(args.r(1) + " " + args.r(2), args.k(3));
			return x;
		}
	}


	final class getAppPath extends VarArgFunction {
		@Override
		public Varargs a_ (Varargs args) {
			return LuaValue.m(Utils.getAppContext().getPackageCodePath());
		}
	}


	final class exists extends VarArgFunction {
		@Override
		public Varargs a_ (Varargs args) {
			return LuaValue.b(new File(args.r(1)).exists());
		}
	}

	static final class mkdir extends VarArgFunction {

		@Override
		public Varargs a_ (Varargs args) {
			String path = args.r(1);
			File file = new File(path);
			// An existing path short-circuits to false without calling mkdirs. Otherwise mkdirs
			// also creates missing parents, and its result is returned.
			return file.exists() ? LuaValue.b(false) : LuaValue.b(file.mkdirs());
		}

	}

	static final class list extends VarArgFunction {

		@Override
		public Varargs a_ (Varargs args) {
			File file = new File(args.r(1));
			if (file.isDirectory()) 
			{
				LuaTable list = new LuaTable();
				File[] files = file.listFiles();
				// listFiles gives null on an I/O error, which is reported with the same "error"
				// string as a non-directory. Entries are stored as full paths from index 1, in
				// listFiles order, which is unspecified.
				if (files == null) return LuaValue.m("error");
				int n = 0;
				for (int i = 0; i < files.length; i++) {
					File f = files[i];
					list.b(++n, f.toString());
				}
				return list;
			}
			return LuaValue.m("error");
		}
	}

	static final class check extends VarArgFunction {
		@Override
		public Varargs a_ (Varargs args) {
			File file = new File(args.r(1));
			// 0 means missing, 1 a regular file, and 2 any other existing entry such as a
			// directory.
			return !file.exists() ? LuaValue.d(0L): file.isFile() ? LuaValue.d(1L): LuaValue.d(2L);
		}
	}

	static final class path extends VarArgFunction {
		@Override
		public Varargs a_ (Varargs args) {
			Varargs fp=null;
			int n = args.j_();
			if (n == 1) {
				String path = args.r(1);
				int len = path.length();
				// Repeats the replace until the length stops changing, so "a///b" becomes "a//b"
				// and then "a/b".
				while (true) {
					path = path.replace("//", "/");
					if (len == path.length()) break;
					len = path.length();
				}
				// The -1 limit keeps empty pieces, so "/a/b/" yields "", "a", "b", "" at indices 1
				// to 4.
				String[] ar=path.split("/", -1);
				LuaTable t = new LuaTable();
				for (int i=0;i < ar.length;i++) {
					t.b(i + 1, ar[i]);
				}
				int length = t.L();

				fp = LuaValue.c(new LuaValue[]{t.a(LuaString.c("/"), 1, length), LuaValue.d((long) length)});
			} else if (n == 2) {
				String path = args.r(1);
				int len = path.length();

				while (true) {
					path = path.replace("//", "/");
					if (len == path.length()) break;
					len = path.length();
				}
				String[] ar=path.split("/", -1);
				LuaTable t = new LuaTable();
				for (int i=0;i < ar.length;i++) {
					t.b(i + 1, ar[i]);
				}
				int length = t.L();
				int number = args.o(2);
				// A negative number ends the range before length (-1 stops one short), zero goes
				// to t.d(length), and a positive number is the range end.
				if (number < 0) {
					fp = t.a(LuaString.c("/"), 1, length + number);
				} else if (number == 0) {
					fp = t.d(length);
				} else {
					fp = t.a(LuaString.c("/"), 1, number);
				}
			} else {
				// the first argument is read for every argument count
				args.r(1);
				fp = LuaValue.m("参数存在问题");
			}
			return fp;


		}
	}

}
