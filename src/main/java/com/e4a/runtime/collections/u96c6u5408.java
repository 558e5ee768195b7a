/*
 * Keeps values in insertion order in an ArrayList. 取项目 takes a zero-based index and throws
 * IndexOutOfBoundsException for any index outside 0 to 取项目数() − 1.
 */
package com.e4a.runtime.collections;

import com.e4a.runtime.variants.Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合: an ordered list of values.
 */
public class u96c6u5408 {

	private final List<Variant> 项目 = new ArrayList<Variant>();

	public void 加入项目(Variant 值) {
		项目.add(值);
	}

	public int 取项目数() {
		return 项目.size();
	}

	public Variant 取项目(int 索引) {
		return 项目.get(索引);
	}
}
