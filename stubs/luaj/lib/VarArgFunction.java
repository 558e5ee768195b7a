package luaj.lib;

import luaj.LuaValue;
import luaj.Varargs;

/**
 * Stand-in for the host's Lua VM: a function that takes and returns any number of values.
 */
public abstract class VarArgFunction extends LuaValue {

	/** Calls the function (invoke). */
	public abstract Varargs a_(Varargs args);

	@Override
	public String typename() {
		return "function";
	}
}
