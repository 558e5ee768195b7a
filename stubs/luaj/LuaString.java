package luaj;

/**
 * Stand-in for the host's Lua VM: a string value.
 */
public class LuaString extends LuaValue {

	/** The metatable that all strings share. */
	public static LuaValue a;

	private final String value;

	private LuaString(String value) {
		this.value = value;
	}

	/** The string value of the text (valueOf). */
	public static LuaString c(String value) {
		return new LuaString(value);
	}

	@Override
	String checkjstring(int i) {
		return value;
	}

	@Override
	public String typename() {
		return "string";
	}

	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof LuaString && ((LuaString) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}
}
