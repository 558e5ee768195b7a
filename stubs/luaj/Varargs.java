package luaj;

/**
 * Stand-in for the host's Lua VM (a luaj build with short member names): a list of Lua values, the
 * arguments or results of a call, counted from 1.
 */
public abstract class Varargs {

	/** The value at i, nil past the end. */
	public abstract LuaValue arg(int i);

	/** The number of values (narg). */
	public abstract int j_();

	/** The string at i; a number is turned into its text (checkjstring). */
	public String r(int i) {
		return arg(i).checkjstring(i);
	}

	/** The boolean at i, or the default when it is nil (optboolean). */
	public boolean a(int i, boolean defaultValue) {
		LuaValue value = arg(i);
		return value.F() ? defaultValue : value.checkboolean(i);
	}

	/** The integer at i (checkint). */
	public int o(int i) {
		// A numeric string throws here; luaj converts it.
		return arg(i).checkint(i);
	}

	/** Whether the value at i is neither nil nor false (toboolean). */
	public boolean k(int i) {
		return arg(i).toboolean();
	}
}
