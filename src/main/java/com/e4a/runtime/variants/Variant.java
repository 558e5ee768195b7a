package com.e4a.runtime.variants;

/**
 * A value of any of the runtime's kinds.
 */
public abstract class Variant {

	/**
	 * Each kind must supply its text form; settings reads are compared through it.
	 */
	public abstract String getString();
}
