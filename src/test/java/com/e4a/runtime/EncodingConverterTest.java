package com.e4a.runtime;

import static org.junit.Assert.*;

import org.junit.Test;

public class EncodingConverterTest {

	@Test
	public void URL编码字符集和转义() {
		assertEquals("a+b%E4%B8%AD", EncodingConverter.URL编码("a b中", "UTF-8"));
		assertEquals("a b中", EncodingConverter.URL解码("a+b%E4%B8%AD", "UTF-8"));
		// An unknown charset yields empty text rather than an exception.
		assertEquals("", EncodingConverter.URL编码("a", "no-such-charset"));
		// é is two UTF-8 bytes, read back as two ISO-8859-1 characters.
		assertEquals(2, EncodingConverter.编码转换("é", "UTF-8", "ISO-8859-1").length());
		assertEquals("\\u4e2d\\u0041", EncodingConverter.UCS2编码("中A"));
		assertEquals("中A\n", EncodingConverter.UCS2解码("\\u4e2d\\u0041\\n"));
	}
}
