package luaj.lib;

import luaj.LuaValue;

/**
 * Stand-in for the host's Lua VM: a function of two values, such as a library's loader (call(modname, env)).
 */
public abstract class TwoArgFunction extends LuaValue {

	public abstract LuaValue call(LuaValue first, LuaValue second);

	@Override
	public String typename() {
		return "function";
	}
}
