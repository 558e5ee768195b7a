/*
 * Runs under Robolectric, so DrawFun gets a real Application, and calls file-library functions the
 * way FileLibTest does; the results are printed for a reader, not asserted.
 */
package luaj.lib;

import android.app.Application;

import JaldeRel.DrawFun;

import luaj.LuaTable;
import luaj.LuaValue;
import luaj.Varargs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's second example: what a host program does with the Lua file library and the overlay drawing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() {
		LuaTable env = new LuaTable();
		LuaTable file = (LuaTable) new FileLib().call(LuaValue.m("file"), env);
		// The doubled slash in this path shows file.path's normalising, which FileLibTest checks
		// exactly.
		Varargs parts = ((VarArgFunction) file.j("path")).a_(LuaValue.c(new LuaValue[] {LuaValue.m("/sdcard//games/save.dat")}));
		System.out.println("file.path: " + parts.r(1) + ", " + parts.r(2) + " parts");
		Varargs kind = ((VarArgFunction) file.j("check")).a_(LuaValue.m(System.getProperty("java.io.tmpdir")));
		System.out.println("file.check(tmpdir): " + kind.o(1) + " (2 is a folder)");

		Application app = RuntimeEnvironment.getApplication();
		System.out.println("drawText id: " + DrawFun.drawText(app, "HP 100", 20, 60));
		DrawFun.setColor("#FF0000");
		System.out.println("drawRect id: " + DrawFun.drawRect(app, 20, 80, 220, 100));
	}
}
