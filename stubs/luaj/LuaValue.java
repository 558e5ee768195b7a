package luaj;

/**
 * Stand-in for the host's Lua VM: one Lua value (nil, boolean, number, string, table or function). A single
 * value is also a list of one value.
 */
public abstract class LuaValue extends Varargs {

	private static final class Nil extends LuaValue {
		private final int count;

		Nil(int count) {
			this.count = count;
		}

		@Override
		public int j_() {
			return count;
		}

		@Override
		public boolean F() {
			return true;
		}

		@Override
		public boolean toboolean() {
			return false;
		}

		@Override
		public String typename() {
			return "nil";
		}
	}

	private static final class LBoolean extends LuaValue {
		private final boolean value;

		LBoolean(boolean value) {
			this.value = value;
		}

		@Override
		public boolean toboolean() {
			return value;
		}

		@Override
		boolean checkboolean(int i) {
			return value;
		}

		@Override
		public String typename() {
			return "boolean";
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}
	}

	static final class LNumber extends LuaValue {
		final double value;
		private final boolean integer;

		LNumber(double value, boolean integer) {
			this.value = value;
			this.integer = integer;
		}

		@Override
		String checkjstring(int i) {
			return toString();
		}

		@Override
		int checkint(int i) {
			return (int) value;
		}

		@Override
		public String typename() {
			return "number";
		}

		@Override
		public String toString() {
			// c(3.0) gives "3.0" here, while luaj prints a whole double as "3".
			return integer ? String.valueOf((long) value) : String.valueOf(value);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof LNumber && ((LNumber) other).value == value;
		}

		@Override
		public int hashCode() {
			return Double.hashCode(value);
		}
	}

	private static final class Values extends Varargs {
		private final LuaValue[] values;

		Values(LuaValue[] values) {
			this.values = values;
		}

		@Override
		public LuaValue arg(int i) {
			return i >= 1 && i <= values.length ? values[i - 1] : NIL;
		}

		@Override
		public int j_() {
			return values.length;
		}
	}

	static final LuaValue NIL = new Nil(1);
	/** No values at all (NONE). */
	public static final LuaValue x = new Nil(0);
	/** The metatable key "__index". */
	public static final LuaString D = LuaString.c("__index");

	@Override
	public LuaValue arg(int i) {
		return i == 1 ? this : NIL;
	}

	@Override
	public int j_() {
		return 1;
	}

	public abstract String typename();

	/** Whether this is nil (isnil). */
	public boolean F() {
		return false;
	}

	public boolean toboolean() {
		return true;
	}

	private IllegalArgumentException badArgument(int i, String expected) {
		// Errors here are plain Java exceptions; luaj raises LuaError, which pcall can catch.
		return new IllegalArgumentException("bad argument #" + i + " (" + expected + " expected, got " + typename() + ")");
	}

	String checkjstring(int i) {
		throw badArgument(i, "string");
	}

	int checkint(int i) {
		throw badArgument(i, "number");
	}

	boolean checkboolean(int i) {
		throw badArgument(i, "boolean");
	}

	/** t[key] = value; only tables can be indexed. */
	public void a(String key, LuaValue value) {
		throw new IllegalStateException("attempt to index a " + typename() + " value");
	}

	/** t[key]; only tables can be indexed. */
	public LuaValue j(String key) {
		// Strings throw here too, whereas luaj indexes them through the string metatable.
		throw new IllegalStateException("attempt to index a " + typename() + " value");
	}

	/** A string value (valueOf); a Java null is nil. */
	public static LuaValue m(String value) {
		return value == null ? NIL : LuaString.c(value);
	}

	/** A number (valueOf). */
	public static LuaValue c(double value) {
		return new LNumber(value, false);
	}

	/** An integer (valueOf). */
	public static LuaValue d(long value) {
		return new LNumber(value, true);
	}

	/** A boolean (valueOf). */
	public static LuaValue b(boolean value) {
		return new LBoolean(value);
	}

	/** A table of the key and value pairs (tableOf). */
	public static LuaValue b(LuaValue[] namedValues) {
		LuaTable table = new LuaTable();
		for (int i = 0; i + 1 < namedValues.length; i += 2) {
			table.set(namedValues[i], namedValues[i + 1]);
		}
		return table;
	}

	/** The values as one list (varargsOf). */
	public static Varargs c(LuaValue[] values) {
		return new Values(values);
	}
}
