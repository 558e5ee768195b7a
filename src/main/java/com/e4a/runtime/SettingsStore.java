package com.e4a.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.variants.StringVariant;
import com.e4a.runtime.variants.Variant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

@SimpleObject
public final class SettingsStore{
	private SettingsStore(){
	}
	/**
	 * @param 关键字_i
	 * @return 是文本类型
	 */
	@SimpleFunction	
	public static Variant 读取设置(String 关键字_i){ 
		String 值= "";try{
			// getPreferences belongs to the activity getContext returns, so keys saved under
			// another activity are not seen. A missing key, an empty value or any failure all give
			// empty text.
			值 = mainActivity.getContext().getPreferences(Context.MODE_PRIVATE).getString(关键字_i,"");	
		if(值!=null && !值.equals("")){
			return StringVariant.getStringVariant(值);
		}else{
			return StringVariant.getStringVariant("");
		}
		}catch(Exception exp){
			return StringVariant.getStringVariant("");
		}
	}
	/**
	 * @param 关键字_i
	 * @param 值_i
	 */
	@SimpleFunction	
	public static void 保存设置(String 关键字_i, Variant 值_i){ 
		SharedPreferences.Editor editor=mainActivity.getContext().getPreferences(Context.MODE_PRIVATE).edit();
		editor.putString(关键字_i, 值_i.getString());
		// commit writes synchronously, and its result is ignored.
		editor.commit();
	}
	/**
	 * @param 文件名_i
	 * @param 值_i
	 * @return 是文本类型
	 */
	@SimpleFunction	
	public static String 读取设置文件(String 文件名_i, String 值_i){ 
		 Properties properties = new Properties();
		 try (FileInputStream in = new FileInputStream(文件名_i)) {
			// A missing or unreadable file gives "", the same as a missing key.
			properties.load(in);
		} catch (Exception e) {		
			e.printStackTrace();
			return "";
		}
		
		 String DEValue = properties.getProperty(值_i,"");
		 return DEValue!=null?DEValue:"";
		 
	}
	/**
	 * @param 文件名_i
	 * @param 关键字_i
	 * @param 值_i
	 * @return 成功返回真  失败返回假
	 */
	@SimpleFunction	
	public static boolean 保存设置文件(String 文件名_i, String 关键字_i, String 值_i){ 
		boolean 返回=true;Properties properties = new Properties();
		 try (FileInputStream in = new FileInputStream(文件名_i)) {
			// If loading fails, the key is still written and the file ends up holding only this key.
			// That counts as success only for a new file; an existing file that can't be read gives
			// false even when the write succeeds.
			properties.load(in);
		} catch (Exception e) {		
			e.printStackTrace();
			if (new File(文件名_i).exists()) 返回=false;
		}
		
		properties.setProperty(关键字_i,值_i);
		 try (FileOutputStream out = new FileOutputStream(文件名_i,false)) {
			// Rewrites the whole file; other keys survive only because they were loaded above.
			properties.store(out,"");
		} catch (Exception e) {
			e.printStackTrace();
			返回=false;
		}
		return 返回;
		
		
	}
	
}
