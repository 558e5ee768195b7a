/*
 * Static text helpers published through @SimpleFunction. They search for, split, trim,
 * case-convert, cut, replace, measure, compare and reverse strings. Many of them return "", an
 * empty array or -1 instead of throwing when an input is empty or a position is out of range. 分割文本
 * is built from the other helpers: it pads the text with the separator and hands it to 取指定文本,
 * which collects every stretch between two markers through u6b63u5219u8868u8fbeu5f0f.正则匹配.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;

/**
 * U6587U672Cu5BF9U8C61U7684u529Fu80FdU7C7B
 */
@SimpleObject
public final class u6587u672cu64cdu4f5c {
    // 不让创建对象
    private u6587u672cu64cdu4f5c() {
    }

    @SimpleFunction
    public static int 倒找文本(String 欲被寻找的文本,String 寻找内容,int 起始位置) {
        // A start equal to the length is allowed. lastIndexOf then takes the last match beginning
        // at or before it: in "abab", "ab" from 3 gives 2.
        if(起始位置<0||起始位置>欲被寻找的文本.length()||"".equals(欲被寻找的文本)||"".equals(寻找内容)){
            return -1;
        }
        return 欲被寻找的文本.lastIndexOf(寻找内容,起始位置);
    }

    @SimpleFunction
    public static String[] 分割文本(String 欲被分割的文本,String 样本){
        String[] 结果;
        String 待分割的文本 = 欲被分割的文本;
        if("".equals(样本)||"".equals(欲被分割的文本)){
            结果 = new String[0];
        }else{
            // Dropping "\r" stops CRLF lines from keeping a trailing "\r". Pieces may span a line
            // break when the separator is not "\n".
            if(样本.equals("\n")){
                待分割的文本 = 子文本替换(欲被分割的文本,"\r","");
            }

            // When the text already ends with the separator, only a leading one is added.
            // Otherwise one is added at both ends, so that every piece, including the last, sits
            // between two separators. For "a,b" and "," the searched text is ",a,b,".
            if(取文本右边(待分割的文本,取文本长度(样本)).equals(样本)){
                结果 = 取指定文本(样本+待分割的文本, 样本, 样本);
            }else{
                结果 = 取指定文本(样本+待分割的文本+样本, 样本, 样本);
            }
        }
        return 结果;
    }

    @SimpleFunction
    public static String 删尾空(String 欲删除空格的文本){
        String 要返回的数据 = 欲删除空格的文本;
        char[] chars = 欲删除空格的文本.toCharArray();   //把字符串转换成数组
        int 空格数 = 0;//统计有多少个空字符
        // Only ' ' counts, not tabs or other whitespace. Text made entirely of spaces gives a
        // count equal to its length, so the result is "".
        for (int i = chars.length - 1; i >= 0 ; i--) {
            if(chars[i] == ' '){
                空格数++;
            }else{
                break;
            }
        }
        if (空格数 > 0){
            // For "ab  ", the count is 2 and the copy keeps chars 0..1, giving "ab". When no
            // trailing spaces are found, the same string object is returned.
            要返回的数据 = new String(chars, 0, chars.length - 空格数);
        }
        return 要返回的数据;
    }
    @SimpleFunction
    public static String 删首尾空(String 欲删除空格的文本) {
        // trim drops every char up to U+0020 at both ends, which is more than the ' '-only loops
        // in the two neighbouring methods remove.
        return 欲删除空格的文本.trim();
    }
    @SimpleFunction
    public static String 删首空(String 欲删除空格的文本){
        String 要返回的数据 = 欲删除空格的文本;
        char[] chars = 欲删除空格的文本.toCharArray();   //把字符串转换成数组
        int 空格数 = 0;//统计有多少个空字符
        for (int i = 0; i < chars.length; i++) {
            if(chars[i] == ' '){
                空格数++;
            }else{
                break;
            }
        }
        if (空格数 > 0){
            // For "  ab", the count is 2 and the copy takes 2 chars from offset 2, giving "ab".
            要返回的数据 = new String(chars, 空格数, chars.length - 空格数);
        }
        return 要返回的数据;
    }
    @SimpleFunction
    public static String 到大写(String 准备转换的文本) {
        return 准备转换的文本.toUpperCase();
    }
    @SimpleFunction
    public static String 到小写(String 准备转换的文本) {
        return 准备转换的文本.toLowerCase();
    }
    @SimpleFunction
    public static String[] 取指定文本(String 欲取其中一段文本的文本, String 前标记, String 后标记) {
        String[] 结果;
        if("".equals(欲取其中一段文本的文本)||"".equals(前标记)||"".equals(后标记)){
            结果 = new String[0];
        }else{
            // \Q..\E makes the markers literal text. The lookarounds keep the markers out of each
            // match. The lazy ".*?" stops at the first end marker after the start, and (?s) lets it
            // cross line breaks.
            结果 = u6b63u5219u8868u8fbeu5f0f.正则匹配(欲取其中一段文本的文本,"(?s)(?<=\\Q"+前标记+"\\E).*?(?=\\Q"+后标记+"\\E)");
        }
        return 结果;
    }
    @SimpleFunction
    // 这个这个方法是取满足正则表达式的结果的第一项
    public static String 取指定文本2(String 欲取其中一段文本的文本, String 前标记, String 后标记) {
        String[] 结果 = 取指定文本(欲取其中一段文本的文本,前标记,后标记);
        if(结果.length>0){
            return 结果[0];
        }
        // Also reached when any input is empty, because 取指定文本 then returns an empty array.
        return "";
    }
    @SimpleFunction
    public static String 取文本中间(String 被取文本, int 起始位置, int 欲取出字符数) {
        String 结果;
        if("".equals(被取文本)||起始位置<0||欲取出字符数 <=0||起始位置 > 被取文本.length()){
            结果 = "";
        }else{
            int 截止位置 = 起始位置+欲取出字符数;
            // The end is clipped to the length. For "abcdef", start 4 and count 5, the end 9
            // becomes 6, giving "ef". A start equal to the length yields "".
            if(截止位置 > 被取文本.length()){
                截止位置= 被取文本.length();
            }
            结果 = 被取文本.substring(起始位置,截止位置);
        }
        return 结果;
    }
    @SimpleFunction
    public static String 取文本右边(String 被取文本, int 欲取出字符数) {
        String 结果;
        if("".equals(被取文本)||欲取出字符数<=0){
            结果 = "";
        }else{
            if(欲取出字符数==被取文本.length()){
                结果 = 被取文本;
            }else if(欲取出字符数> 被取文本.length()){
                结果 = 被取文本;
            }else{
                // For "abcdef" and 2, this is substring(4, 6), giving "ef". A count of the length
                // or more returns the whole text.
                结果 = 被取文本.substring(被取文本.length()-欲取出字符数 ,被取文本.length());
            }
        }
        return 结果;
    }

    @SimpleFunction
    public static String 取文本左边(String 被取文本, int 欲取出字符数) {
        String 结果;
        if("".equals(被取文本)||欲取出字符数<=0){
            结果 = "";
        }else{
            if(欲取出字符数==被取文本.length()){
                结果 = 被取文本;
            }else if(欲取出字符数> 被取文本.length()){
                结果 = 被取文本;
            }else{
                结果 = 被取文本.substring(0,欲取出字符数);
            }
        }
        return 结果;
    }
    @SimpleFunction
    public static int 取文本长度(String 文本) {
        return 文本.length();
    }
    @SimpleFunction
    public static int 取文本长度2(String 文本) {
        // getBytes uses the platform default charset, so a non-ASCII char can count as several
        // bytes.
        return 文本.getBytes().length;
    }
    @SimpleFunction
    public static String 子文本替换(String 欲被替换的文本, String 被替换的子文本, String 用作替换的子文本) {
        String 结果;
        if("".equals(被替换的子文本)||"".equals(欲被替换的文本)){
            结果 = "";
        }else{
            // The search and replacement texts are quoted so that they are used literally. An empty search text or
            // source text returns "", not the source.
            结果 = 欲被替换的文本.replaceAll("\\Q"+被替换的子文本+"\\E",java.util.regex.Matcher.quoteReplacement(用作替换的子文本));
        }
        return 结果;
    }
    @SimpleFunction
    public static String 子文本替换2(String 欲被替换的文本, int 起始位置, int 结束位置, String 用作替换的子文本) {
        String 结果;
        // The end position is inclusive and must be below the length.
        if("".equals(欲被替换的文本)||起始位置<0||起始位置>欲被替换的文本.length()||结束位置< 起始位置||结束位置>= 欲被替换的文本.length()){
            结果 = "";
        }else{
            // For "abcdef", 1, 3 and "X", this gives "a" + "X" + "ef" = "aXef".
            结果 = 欲被替换的文本.substring(0 ,起始位置) + 用作替换的子文本 + 欲被替换的文本.substring(结束位置+1);
        }
        return 结果;
    }

    // 在一段文本中找文本内容
    @SimpleFunction
    public static int 寻找文本(String 欲被寻找的文本,String 寻找内容,int 起始位置) {
        if(起始位置<0||起始位置>欲被寻找的文本.length()||"".equals(欲被寻找的文本)||"".equals(寻找内容)){
            return -1;
        }
        return 欲被寻找的文本.indexOf(寻找内容,起始位置);
    }
    @SimpleFunction
    public static int 文本比较(String 文本1,String 文本2) {
        // The result is the difference between the first unequal chars or between the lengths, not
        // just -1, 0 or 1.
        return 文本1.compareTo(文本2);
    }
    @SimpleFunction
    public static String 翻转文本(String 被翻转的文本) {
        // StringBuffer.reverse keeps each surrogate pair in its original order.
        return new StringBuffer(被翻转的文本).reverse().toString();
    }
}
