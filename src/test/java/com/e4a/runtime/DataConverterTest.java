/*
 * Checks DataConverter's number, byte, hex and text conversions by round trips and fixed values,
 * and its Chinese currency wording for fractions, zeros, negatives and large or out-of-range
 * amounts.
 */
package com.e4a.runtime;

import static org.junit.Assert.*;

import org.junit.Test;

public class DataConverterTest {

	@Test
	public void 数值文本字节和十六进制互转() {
		assertEquals(123, DataConverter.到整数("123"));
		// Text that is not a number gives 0 instead of throwing.
		assertEquals(0, DataConverter.到整数("x"));
		assertEquals(0x12345678, DataConverter.字节到整数(DataConverter.整数到字节(0x12345678)));
		assertEquals(1.5, DataConverter.字节到小数(DataConverter.小数到字节(1.5)), 0);
		assertEquals(-123456789012L, DataConverter.字节到长整数(DataConverter.长整数到字节(-123456789012L)));
		// Hex is uppercase with two digits per byte, so 0x0F keeps its leading zero.
		assertEquals("0FA0", DataConverter.字节集到十六进制(new byte[] {0x0F, (byte) 0xA0}));
		assertArrayEquals(new byte[] {0x1A, 0x2B}, DataConverter.十六进制到字节集("1A2B"));
		assertEquals(255, DataConverter.到十进制("ff"));
		// A single hex digit is padded to two.
		assertEquals("05", DataConverter.到十六进制(5));
		// Empty text has no character and gives -1.
		assertEquals(-1, DataConverter.字符转代码(""));
		assertEquals("中", DataConverter.字节到文本(DataConverter.文本到字节("中", "GBK"), "GBK"));
	}

	@Test
	public void 数值到金额() {
		assertEquals("壹拾贰元零伍分", DataConverter.数值到金额(12.05));
		assertEquals("壹万零伍元整", DataConverter.数值到金额(10005));
		assertEquals("负叁元整", DataConverter.数值到金额(-3));
		assertEquals("壹亿元整", DataConverter.数值到金额(100000000));
		assertEquals("壹万亿元整", DataConverter.数值到金额(1e12));
		assertEquals("壹亿零伍元整", DataConverter.数值到金额(100000005));
		assertEquals("负零元伍角", DataConverter.数值到金额(-0.5));
		// -0.001 rounds to nothing and loses its sign, while -0.5 keeps 负 with 零元.
		assertEquals("零元整", DataConverter.数值到金额(-0.001));
		// 2e18 is beyond the range handled and gives empty text.
		assertEquals("", DataConverter.数值到金额(2e18));
	}
}
