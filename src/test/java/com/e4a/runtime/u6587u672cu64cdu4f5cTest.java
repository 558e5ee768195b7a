/*
 * Calls the static text helpers directly, without an activity, and checks finding, extracting,
 * splitting, comparing, reversing, replacing and trimming text, including edge cases.
 */
package com.e4a.runtime;

import static org.junit.Assert.*;

import org.junit.Test;

public class u6587u672cu64cdu4f5cTest {

	@Test
	public void 寻找取出和分割文本() {
		// Searching from 1 skips the match at 0 and returns 3, so positions are 0-based. The
		// reverse search from 3 finds the match that starts at 3.
		assertEquals(3, u6587u672cu64cdu4f5c.寻找文本("abcabc", "abc", 1));
		assertEquals(3, u6587u672cu64cdu4f5c.倒找文本("abcabc", "abc", 3));
		assertEquals("x", u6587u672cu64cdu4f5c.取指定文本2("<a>x</a><a>y</a>", "<a>", "</a>"));
		assertArrayEquals(new String[] {"x", "y"}, u6587u672cu64cdu4f5c.取指定文本("<a>x</a><a>y</a>", "<a>", "</a>"));
		// When the delimiters are absent the single-result form returns an empty string.
		assertEquals("", u6587u672cu64cdu4f5c.取指定文本2("abc", "<", ">"));
		// Start 4 with length 5 runs past the end and is cut off, giving "ef".
		assertEquals("ef", u6587u672cu64cdu4f5c.取文本中间("abcdef", 4, 5));
		assertEquals("ab", u6587u672cu64cdu4f5c.取文本左边("abcdef", 2));
		assertEquals("ef", u6587u672cu64cdu4f5c.取文本右边("abcdef", 2));
		// A trailing empty piece is dropped but an inner one is kept. Splitting "\r\n" text on
		// "\n" also removes the leftover "\r".
		assertArrayEquals(new String[] {"a", "b"}, u6587u672cu64cdu4f5c.分割文本("a,b,", ","));
		assertArrayEquals(new String[] {"a", "", "b"}, u6587u672cu64cdu4f5c.分割文本("a,,b", ","));
		assertArrayEquals(new String[] {"l1", "l2"}, u6587u672cu64cdu4f5c.分割文本("l1\r\nl2\r\n", "\n"));
		assertArrayEquals(new String[] {"a\nb", "c"}, u6587u672cu64cdu4f5c.分割文本("a\nb,c", ","));
		assertTrue(u6587u672cu64cdu4f5c.文本比较("a", "b") < 0);
		assertEquals("cba", u6587u672cu64cdu4f5c.翻转文本("abc"));
	}

	@Test
	public void 替换和删空() {
		assertEquals("a-b", u6587u672cu64cdu4f5c.子文本替换("a.b", ".", "-"));
		// The replacement is taken literally, so "$5" and backslashes are not read as regex
		// replacement syntax.
		assertEquals("a$5b", u6587u672cu64cdu4f5c.子文本替换("a.b", ".", "$5"));
		assertEquals("C:\\dir", u6587u672cu64cdu4f5c.子文本替换("X", "X", "C:\\dir"));
		// Two characters from index 1 are replaced: "abcdef" → "a" + "X" + "def".
		assertEquals("aXdef", u6587u672cu64cdu4f5c.子文本替换2("abcdef", 1, 2, "X"));
		// A length running past the end of the text gives an empty result rather than a partial
		// replacement.
		assertEquals("", u6587u672cu64cdu4f5c.子文本替换2("abcdef", 1, 6, "X"));
		// A string made only of spaces trims to empty, and only the side named by each call is
		// trimmed.
		assertEquals("", u6587u672cu64cdu4f5c.删尾空("   "));
		assertEquals(" a", u6587u672cu64cdu4f5c.删尾空(" a  "));
		assertEquals("a ", u6587u672cu64cdu4f5c.删首空("  a "));
		assertEquals("a", u6587u672cu64cdu4f5c.删首尾空(" a "));
	}
}
