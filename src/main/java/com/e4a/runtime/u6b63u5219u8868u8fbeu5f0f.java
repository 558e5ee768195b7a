package com.e4a.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式
 */
public final class u6b63u5219u8868u8fbeu5f0f {

	private u6b63u5219u8868u8fbeu5f0f() {
	}

	/**
	 * Every match of the expression in the text, in order.
	 */
	public static String[] 正则匹配(String 文本, String 表达式) {
		List<String> 结果 = new ArrayList<String>();
		// An invalid expression throws PatternSyntaxException instead of returning.
		Matcher matcher = Pattern.compile(表达式).matcher(文本);
		// Each search starts after the previous match, so matches never overlap. "aa" in "aaa" is
		// found once.
		while (matcher.find()) {
			结果.add(matcher.group());
		}
		// No match gives an empty array, never null.
		return 结果.toArray(new String[0]);
	}
}
