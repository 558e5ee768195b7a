/*
 * Wraps a String array as a Variant whose getString joins the values with commas.
 */
package com.e4a.runtime.variants;

/**
 * A record: one row of text values.
 */
public final class ArrayVariant extends Variant {

	private final String[] array;

	private ArrayVariant(String[] array) {
		this.array = array;
	}

	public static ArrayVariant getArrayVariant(String[] array) {
		return new ArrayVariant(array);
	}

	public String[] getArray() {
		return array;
	}

	@Override
	public String getString() {
		// {"1","苹果"} reads as "1,苹果"; the stored array is the one passed in.
		return String.join(",", array);
	}
}
