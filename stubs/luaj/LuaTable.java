package luaj;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's Lua VM: a table.
 */
public class LuaTable extends LuaValue {

	private final Map<LuaValue, LuaValue> entries = new HashMap<LuaValue, LuaValue>();

	void set(LuaValue key, LuaValue value) {
		if (value.F()) {
			entries.remove(key);
		} else {
			entries.put(key, value);
		}
	}

	private LuaValue get(LuaValue key) {
		LuaValue value = entries.get(key);
		return value == null ? NIL : value;
	}

	@Override
	public void a(String key, LuaValue value) {
		set(LuaString.c(key), value);
	}

	@Override
	public LuaValue j(String key) {
		return get(LuaString.c(key));
	}

	/** t[index] = text. */
	public void b(int index, String value) {
		set(LuaValue.d(index), LuaValue.m(value));
	}

	/** t[index]. */
	public LuaValue d(int index) {
		return get(LuaValue.d(index));
	}

	/** The length #t: the last index of the run of values from 1. */
	public int L() {
		int length = 0;
		while (!d(length + 1).F()) {
			length++;
		}
		return length;
	}

	/** table.concat(t, separator, first, last): the strings and numbers from first to last joined by the separator. */
	public LuaValue a(LuaString separator, int first, int last) {
		StringBuilder joined = new StringBuilder();
		for (int index = first; index <= last; index++) {
			LuaValue value = d(index);
			if (!(value instanceof LuaString || value instanceof LNumber)) {
				// luaj raises LuaError here, not IllegalArgumentException.
				throw new IllegalArgumentException("invalid value (at index " + index + ") in table for 'concat'");
			}
			joined.append(index > first ? separator.toString() : "").append(value.toString());
		}
		return LuaString.c(joined.toString());
	}

	@Override
	public String typename() {
		return "table";
	}
}
