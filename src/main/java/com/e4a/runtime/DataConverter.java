/*
 * Static conversion helpers between text, integers, floating-point values and byte arrays, plus a
 * formatter that writes an amount as Chinese uppercase money text. Most methods wrap the
 * conversion in try/catch and return a default (0, -1, empty text or an empty array) instead of
 * throwing. Byte layouts differ: 字节到整数 and 整数到字节 put the low byte first, while the long and double
 * pairs put the high byte first. 数值到金额 cuts the amount into four-digit groups, and 十六进制到字节集 reads
 * its digits through parse.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import java.io.UnsupportedEncodingException;

@SimpleObject
public final class DataConverter{
	private DataConverter(){
	}	
	@SimpleFunction	
	public static int 到整数(String 文本_i){ 
		int 结果 = 0;try{
			// Null, empty, non-numeric or out-of-range text all end at 0, for example "12a" gives
			// 0; a null argument makes parseInt throw, and the catch swallows it.
			结果 = !"".equals(文本_i) ? Integer.parseInt(文本_i): 0;
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static long 到长整数(String 文本_i){ 
		long 结果 = 0;try{
			结果 = !"".equals(文本_i) ? Long.parseLong(文本_i): 0;
		}catch (Exception e){	
		}
		return 结果;
	}
	@SimpleFunction	
	public static byte 整数到字节2(int 数值_i){ 
		byte 结果 = 0;try{
			// The narrowing cast keeps the low 8 bits, so 300 becomes 44 and 128 becomes -128.
			结果 = (byte) (数值_i);
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String 整数到文本(int 数值_i){ 
		String 结果 = "";try{
			结果 = Integer.toString(数值_i);
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static int 字符转代码(String 字符_i){ 
		int 结果 = -1;try{
			// Only IndexOutOfBoundsException is caught, so empty text gives -1 but null text
			// throws to the caller; only the first UTF-16 code unit is read.
			结果 =字符_i.charAt(0);
		}catch (IndexOutOfBoundsException exp){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String 代码转字符(int 字符码_i){ 
		String 结果 = "";try{
			// The cast keeps the low 16 bits, so both 65 and 65601 give "A".
			结果 = Character.toString((char)(字符码_i));
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String 到二进制(int 数值_i){ 
		String 结果 = "";try{
			// Negative numbers come out as their 32-bit two's complement, so -1 gives 32 ones.
			结果 = Integer.toBinaryString(数值_i);
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static int 字节到整数2(byte 字节_i){ 
		int 结果 = 0;try{
			// Widening sign-extends, so a byte holding 0xFF gives -1, not 255.
			结果 = 字节_i;
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static double 字节到小数(byte[] 字节_i){ 
		// Reads exactly the first 8 bytes, high byte first, as IEEE 754 bits, which makes it the
		// inverse of 小数到字节; fewer than 8 bytes throws inside the try and gives 0.
		double 结果 = 0;try{
			//大端序
			结果 = Double.longBitsToDouble(((long) 字节_i[0] << 56)+ ((long) (字节_i[1] & 0xff) << 48)+ ((long) (字节_i[2] & 0xff) << 40)+ ((long) (字节_i[3] & 0xff) << 32)+ ((long) (字节_i[4] & 0xff) << 24)+ ((字节_i[5] & 0xff) << 16)+ ((字节_i[6] & 0xff) << 8)+ ((字节_i[7] & 0xff) << 0));
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static int 字节到整数(byte[] 字节_i){ 
		int 结果 = 0;try{
			// Low byte first: {0x01,0x00,0x00,0x00} gives 1. Byte 2 is shifted up 24 then
			// unsigned-shifted down 8 so its sign bits do not spread; byte 3 supplies the sign.
			// Fewer than 4 bytes gives 0.
			结果 = (字节_i[0] & 0xff)| ((字节_i[1] << 8) & 0xff00)| ((字节_i[2] << 24) >>> 8)| (字节_i[3] << 24);
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static long 字节到长整数(byte[] 字节_i){ 
		// High byte first, so {0,0,0,0,0,0,0,1} gives 1; this is the inverse of 长整数到字节.
		long 结果 = 0;try{
			//大端序
			结果 = ((long) (字节_i[0] & 0xff) << 56)| ((long) (字节_i[1] & 0xff) << 48)| ((long) (字节_i[2] & 0xff) << 40)| ((long) (字节_i[3] & 0xff) << 32)| ((long) (字节_i[4] & 0xff) << 24)| ((long) (字节_i[5] & 0xff) << 16)| ((long) (字节_i[6] & 0xff) << 8)| ((long) (字节_i[7] & 0xff) << 0);
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String 字节集到十六进制(byte[] 字节_i){ 
		// Produces two uppercase hex digits per byte, e.g. {0x0A, (byte)0xFF} gives "0AFF"; null
		// or empty input gives "".
		String 结果 = "";try{
			byte[] abRet;	
			if(字节_i == null){
				结果 = "";
			}else{
				if(字节_i.length == 0){
					结果 = "";
				}else{
					abRet = new byte[2 * 字节_i.length];
				
				byte[] abDigits = "0123456789ABCDEF".getBytes();
				int v;
				for (int i = 0; i < 字节_i.length; i++) {
				    // 将字节变为无符号数值
				    v = 字节_i[i] & 0xFF;
				    // 获取第一个16进制字符
				    abRet[2 * i ] = abDigits[v >> 4];
				    // 获取第二个16进制字符
				    abRet[2 * i  + 1] = abDigits[v & 0x0F];
				}
				结果 = new String(abRet);
				}
			}
		}catch (Exception e){	
		}
		return 结果;
	}	
	/**
	 * Low byte first, the inverse of 字节到整数: 0x12345678 gives {0x78,0x56,0x34,0x12}.
	 */
	@SimpleFunction	
	public static byte[] 整数到字节(int 数值_i){ 
		byte[] 结果 = null;try{
			结果 = new byte[4];
			结果[0] = (byte)(数值_i & 0xFF);
			结果[1] = (byte)((数值_i >> 8) & 0xFF);
			结果[2] = (byte)((数值_i >> 16) & 0xFF);
			结果[3] = (byte)((数值_i >>> 24));
		}catch (Exception e){	
			结果 = new byte[0];
		}
		return 结果;
	}	
	@SimpleFunction	
	public static byte[] 小数到字节(double 数值_i){ 
		byte[] 结果 = null;try{
			// The raw IEEE 754 bits are written high byte first, so 1.0 gives 3F F0 followed by
			// six zero bytes.
			long i = Double.doubleToLongBits(数值_i);
			结果 = new byte[8];
			结果[0] = (byte)(i >>> 56);
			结果[1] = (byte)(i >>> 48);
			结果[2] = (byte)(i >>> 40);
			结果[3] = (byte)(i >>> 32);
			结果[4] = (byte)(i >>> 24);
			结果[5] = (byte)(i >>> 16);
			结果[6] = (byte)(i >>> 8);
			结果[7] = (byte)(i >>> 0);
		}catch (Exception e){	
			结果 = new byte[0];
		}
		return 结果;
	}	
	@SimpleFunction	
	public static byte[] 长整数到字节(long 数值_i){ 
		byte[] 结果 = null;try{
			// High byte first; >> versus >>> makes no difference here because each cast keeps only
			// the low 8 bits.
			结果 =  new byte[8];
			结果[0] = (byte)(数值_i >> 56);
			结果[1] = (byte)(数值_i >> 48);
			结果[2] = (byte)(数值_i >> 40);
			结果[3] = (byte)(数值_i >> 32);
			结果[4] = (byte)(数值_i >> 24);
			结果[5] = (byte)(数值_i >> 16);
			结果[6] = (byte)(数值_i >> 8);
			结果[7] = (byte)(数值_i >> 0);
		}catch (Exception e){	
			结果 = new byte[0];
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String 长整数到文本(long 数值_i){ 
		String 结果 = "";try{
			结果 = Long.toString(数值_i);
		}catch (Exception e){	
		}
		return 结果;
	}	
	@SimpleFunction	
	public static double 到数值(String 结果){ 
		double 数值 = 0;try{
			// Empty, null or unparsable text gives 0.
			数值 = !"".equals(结果) ? Double.parseDouble(结果): 0;
		}catch (Exception e){	
		}
		return 数值;
	}	
	@SimpleFunction	
	public static String 到文本(double 数值_i){ 
		String 结果 = "";try{ 
		结果= String.valueOf(数值_i);
		}catch (Exception e){	
		}
		return 结果; 
	}	
	/**
	 * @return 尝试转换成十进制数值
	 */
	@SimpleFunction	
	public static long 到十进制(String 数值_i){ 
		long 结果 = 0;try{
			// The text is parsed as base-16 digits, so "ff" gives 255 and "10" gives 16; a "0x"
			// prefix or a value beyond long range gives 0.
			结果 = !"".equals(数值_i) ? Long.valueOf(数值_i,16): 0;
		}catch (Exception e){	
		}
		return 结果;
	}	
	/**
	 * @return 成功就是有值
失败就是空
	 */
	@SimpleFunction	
	public static String 到十六进制(long 数值_i){ 
		String 结果 = "";try{
			// The value is printed as unsigned lowercase hex, so -1 gives sixteen f's; results
			// shorter than two digits get a leading zero (5 gives "05"), but odd longer lengths
			// such as "123" are left as they are.
			结果 = Long.toHexString(数值_i);
		if(结果.length()<2){
			结果 = "0".concat(结果);
		}
		}catch (Exception e){	
			结果 = "";
		}
		return 结果;
	}	
	/**
	 * @param 十六进制字符串_i 拿十六进制的文本数表示十六进制字节
	 * @return 表示成字节集     
失败就是个空字节集
	 */
	@SimpleFunction	
	public static byte[] 十六进制到字节集(String 十六进制字符串_i){ 
		byte[] 结果;try{
			if(十六进制字符串_i == null){
			结果 = new byte[0];
			}else{
				if(十六进制字符串_i.equals("")){
					结果 = new byte[0];
				}else{
					// Integer division drops a trailing odd character: "ABC" gives the single byte
					// 0xAB.
					结果 = new byte[十六进制字符串_i.length() / 2];
				
					//每两个十六进制字符组成一个字节
					int k = 0;
				for (int i = 0; i < 结果.length; i++) {//因为是16进制，最多只会占用4位，转换成字节需要两个16进制的字符，高位在先
				byte high = (byte) parse(十六进制字符串_i.charAt(k++));
				byte low = (byte) parse(十六进制字符串_i.charAt(k++));
				// The first character of each pair is the high nibble, so "7F" gives 0x7F; low is
				// never negative, so the OR cannot set stray bits.
				结果[i] = (byte) (high << 4|low);//自然排列，如果字节还原成整数，高位在前。
				}	
				}
			}
		}catch (Exception e){
			结果 = new byte[0];
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String 文本到二进制(String 字符串_i){ 
		String 结果 = "";try{
			char[] str=字符串_i.toCharArray();
			for(int i=0;i<str.length;i++)
			{ 
			// Each UTF-16 unit is written in binary without leading zeros and followed by a space,
			// so "AB" gives "1000001 1000010 " with a trailing space; null input gives "".
			结果 = 结果.concat(Integer.toBinaryString(str[i])).concat(" ");
			} 
		}catch (Exception e){	
			结果 = "";
		}
		return 结果;
	}	
	/**
	 * @param 数值_i 金额数值
	 * @return 中文大写金额，超出范围返回空文本
	 */
	@SimpleFunction	
	public static String 数值到金额(double 数值_i){ 
		String 结果 = "";try{
			//金额转换，阿拉伯数字转中文大写数字
			    String[] word = new String[10];
			    word[0] = "零"; word[1] = "壹"; word[2] = "贰";word[3] = "叁";word[4] = "肆";             
			    word[5] = "伍"; word[6] = "陆"; word[7] = "柒"; word[8] = "捌"; word[9] = "玖";
			    
			    String[] ciussand = new String[3]; //段单位
			    ciussand[0] = ""; 
			    ciussand[1] = "万";
			    ciussand[2] = "亿";
			// Magnitudes above 1e18 give empty text.
			if(数值_i > 1000000000000000000.0 || 数值_i < -1000000000000000000.0){
				结果= "";
			}else{
			//初级转换，得到要转换的数值数值，例如 255.00  转成25500 分
			boolean n取负 = false; //是否要取负
			if (数值_i < 0) {
			数值_i = -数值_i;
			n取负 = true;
			}	 
			// The amount is rounded to cents, then the two lowest digits become fen and jiao:
			// 1234.56 gives 123456, fen 6, jiao 5, and 1234 yuan remain.
			long 金额 = Math.round(数值_i*100); //变成分	 
			int fen = (int)(金额 % 10);
			金额 = 金额/10;
			int jiao = (int)(金额 % 10);
			金额 = 金额/10;
			// The yuan are split into four-digit groups, lowest first: 12345 gives [2345, 1].
			int[] ciussandNum = new int[20]; //存放段数，低位段在前
			int numIndex = 0;//段数目
			
			for(int i = 0; 金额 != 0; i++)
			{	
			ciussandNum[i] = (int)(金额 % 10000);
			numIndex++;
			金额 = 金额/10000;
			}
				
			boolean isFu = true; //亿级别段是否为空
			String chineseStr = ""; //中文字符串
			for(int i = 0; i<numIndex; i++)
			{	
			int num = ciussandNum[i];
			String tranResult = partTranslate(num); //分段转换
			
			// Even groups (units, 亿, ...) record in isFu whether they are empty, and the odd group
			// above uses that to decide between writing a lone 零 and writing nothing.
			if(i%2 == 0){//亿级别转换转换
					if("".equals(tranResult)){ //是否为空，为空零前不加零
					 isFu = true;
					}else{
					 isFu = false;
					}
			}
			if(i != 0){
				// Groups above index 0 get 亿 at even indexes and 万 at odd ones. For 100000005,
				// groups [5,0,1] give "伍", then "零伍" for the empty 万 group, then "壹亿零伍".
				if(i%2 == 0){
					chineseStr = ciussand[2] + chineseStr;
				}else if("".equals(tranResult) && !isFu){
					chineseStr = word[0] + chineseStr;//千万到十万，百十个还为零的时候，零不要
				}else if(!"".equals(tranResult)){  //上一段千位是否为零,为零，万前不加零，否则添零
					  // When the group below has a value between 1 and 999, a 零 marks the missing
					  // thousands: 10500 gives "壹万零伍佰".
					  if((ciussandNum[i-1] < 1000) && (ciussandNum[i-1] > 0)){
					      chineseStr = word[0] + chineseStr ;
					   }
					   chineseStr = ciussand[1] + chineseStr;				
				}			
			}	
			chineseStr = tranResult + chineseStr;
				 
			}	
			 // A zero yuan part still shows 零, so 0.5 gives "零元伍角".
			 if("".equals(chineseStr)){
			  chineseStr = word[0];
			 }
			 // The sign is written only when the rounded cents are non-zero, so -0.001 gives "零元整"
			 // with no 负.
			 if(n取负 && Math.round(数值_i*100) != 0){
			  chineseStr = "负" + chineseStr;
			 }
			
			 chineseStr = chineseStr + "元";
			// The ending depends on jiao and fen: both zero gives 整, 1.2 gives "壹元贰角", and 0.05
			// gives "零元零伍分".
			if((0 == jiao) && (0 == fen)){		
			 chineseStr = chineseStr + "整";
			}else if(0 == fen){
			 chineseStr = chineseStr + word[jiao] + "角";
			}else if(0 == jiao){
			 chineseStr = chineseStr + "零" + word[fen] + "分";
			}else{
			 chineseStr = chineseStr + word[jiao] + "角"+ word[fen] + "分" ;
			}
			结果= chineseStr;
			}
		}catch (Exception e){	
		}
		return 结果;
	}
	//-------------------------------------------------------- 
	//   转换作用：是将1-9999之间的阿拉伯数字转换成中文大写金额 
	//-------------------------------------------------------- 
	private static String partTranslate(int amountPart) {
	 // Turns one group, which callers keep between 0 and 9999 by taking the remainder of 10000,
	 // into digits with 拾/佰/仟, working from the lowest digit up; 0 gives "".
	 String[] ciussand = new String[4]; //节权
	 ciussand[0] = ""; 
	 ciussand[1] = "拾";
	 ciussand[2] = "佰";
	 ciussand[3] = "仟";
	 
	 String[] word = new String[10];
	 word[0] = "零"; word[1] = "壹"; word[2] = "贰";word[3] = "叁";word[4] = "肆";             
	 word[5] = "伍"; word[6] = "陆"; word[7] = "柒"; word[8] = "捌"; word[9] = "玖";
	    
	 if(amountPart < 0 || amountPart > 10000){ 
	  return ""; 
	 }
	 
	 String rstr = "";
	 int wordIndex = 0;
	 boolean zeroAsLast = true;//末尾是否是零 true 末尾是零，false 末尾不是零
	 
	 int numLen = Integer.toString(amountPart).length();
	 // For 1005, digits 5,0,0,1 give "伍", then "零伍", the second zero adds nothing, and the last
	 // gives "壹仟零伍". zeroAsLast starts true so trailing zeros, as in 1200 giving "壹仟贰佰", produce
	 // no 零.
	 for(int i = 0; i < numLen && amountPart != 0; i++) //拆分[传进以来的数]
	 {									   //从个、十、百...开始
	  wordIndex = amountPart % 10;	   
	  if(wordIndex == 0)
	  {
	   if(zeroAsLast == false){
	       rstr = word[0] + rstr; //下一个拼装内容为零;
	      }
	   zeroAsLast = true;
	  }
	  else{
	   //累加单个数值和级别
	   rstr = word[wordIndex] + ciussand[i] + rstr;
	   zeroAsLast = false;
	  }
	  amountPart = amountPart/10;
	 }
	 
	 
	 return rstr;
	}
	
	@SimpleFunction	
	public static byte[] 文本到字节(String 文本_i, String 编码_i){ 
		byte[] 结果;try{
			// Only an unknown charset name is caught and gives an empty array; other exceptions,
			// such as null text, reach the caller.
			结果 = 文本_i.getBytes(编码_i);
		}catch (UnsupportedEncodingException e){
			结果 = new byte[0];
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String 字节到文本(byte[] 字节_i, String 编码_i){ 

		String 结果="";try{
			// An unknown charset name leaves "", and other exceptions propagate.
			结果 = new String(字节_i, 编码_i);	
		}catch (UnsupportedEncodingException e){
		}
		return 结果;
	}
	/**
	 * Turns one hex digit into its value by checking 'a' before 'A' before '0', following their
	 * code order. Masking to 4 bits means any character yields some nibble rather than an error,
	 * e.g. 'g' gives 0.
	 */
	private static int parse(char c) {	
	if (c >= 'a') return (c - 'a' + 10) & 0x0f;	
	if (c >= 'A') return (c - 'A' + 10) & 0x0f;	
	return (c - '0') & 0x0f;	
	}
}
