package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

@SimpleObject
public final class EncodingConverter{
	private EncodingConverter(){
	}
	/**
	 * @return 如果成功 就有值  否则返回空文本
	 */
	@SimpleFunction	
	public static String URL编码(String URL_i, String 编码_i){ 
		String 结果 = "";try{
			// Form-style encoding, so a space becomes "+".
			结果 = URLEncoder.encode(URL_i,编码_i);
		}catch(UnsupportedEncodingException exp){
		}
		return 结果;
	}	
	/**
	 * @return 有值就是成功了  为空就是解码失败
	 */
	@SimpleFunction	
	public static String URL解码(String URL_i, String 编码_i){ 
		String 结果 = "";try{
			// Only UnsupportedEncodingException is caught; a malformed %-sequence throws
			// IllegalArgumentException to the caller.
			结果 = URLDecoder.decode(URL_i,编码_i);
		}catch(UnsupportedEncodingException exp){
		}
		return 结果;
	}	
	/**
	 * @return 有就是成功 没啥就是失败
	 */
	@SimpleFunction	
	public static String 编码转换(String 原文本_i, String 原编码_i, String 新编码_i){ 
		String 结果 = "";if(原文本_i!=null){
		try{
			// Encodes the text with the first charset, then decodes those bytes as the second.
			结果 = new String(原文本_i.getBytes(原编码_i),新编码_i);
		}catch(UnsupportedEncodingException exp){
		}
		}
		return 结果;
	}	
	@SimpleFunction	
	public static String UCS2解码(String UCS2字符串_i){ 
		int limit = UCS2字符串_i.length();
    int i = 0;
    StringBuffer outBuffer = new StringBuffer(limit);
 
    while (i < limit) {
    	char aChar = UCS2字符串_i.charAt(i++);
       if (aChar == '\\') {
       	aChar = UCS2字符串_i.charAt(i++);
          if (aChar == 'u') {
              // Read the xxxx
              int value=0;
 
              for (int j=0; j<4; j++) {
              	aChar = UCS2字符串_i.charAt(i++);
                 switch (aChar) {
                 case '0': case '1': case '2': case '3': case '4':
                 case '5': case '6': case '7': case '8': case '9':
                    value = (value << 4) + aChar - '0';
                   break;
                case 'a': case 'b': case 'c':
                 case 'd': case 'e': case 'f':
                   value = (value << 4) + 10 + aChar - 'a';
                   break;
                 case 'A': case 'B': case 'C':
                 case 'D': case 'E': case 'F':
                   value = (value << 4) + 10 + aChar - 'A';
                   break;
                 default:
                    throw new IllegalArgumentException(
                                     "Malformed   \\uxxxx   encoding.");
                 }
              }
            
              outBuffer.append((char) value);
           } else {
              if (aChar == 't') aChar = '\t';
              else if (aChar == 'r') aChar = '\r';
              else if (aChar == 'n') aChar = '\n';
              else if (aChar == 'f') aChar = '\f';
              outBuffer.append(aChar);
           }
        } else
           outBuffer.append(aChar);
     }
   return outBuffer.toString();
	}	
	@SimpleFunction	
	public static String UCS2编码(String 字符串_i){ 
		String 结果 = "";for(int i=0;i<字符串_i.length();i++) { 
        String hexStr = Integer.toHexString(字符串_i.charAt(i));
        // 补足四位十六进制
        while (hexStr.length() < 4) { 
            hexStr = "0" + hexStr; 
        }
        结果 = 结果 + "\\u" + hexStr; 
    } 		
		return 结果;
	}
	
}
