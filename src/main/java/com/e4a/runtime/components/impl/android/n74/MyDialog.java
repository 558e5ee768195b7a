/*
 * Shows a file-browser dialog built entirely in code: a path label, an up-one-level button, a list
 * of the current directory, and OK/Cancel buttons. 浏览目录 is the only place 现行目录 is set. It rebuilds
 * listItems and resets selectItem, and onItemClick, onBackPressed and onClick all read that state.
 * The inner adapter draws rows from the same listItems list and highlights selectItem. The result
 * leaves the dialog as a "FileDialog" broadcast carrying a "file" extra, sent to this app's
 * package, and the dialog then dismisses itself.
 */
package com.e4a.runtime.components.impl.android.n74;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 目录选择 一个文件浏览器对话框
public class MyDialog extends Dialog implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener{
	
	// 定义类的全局变量
	private Context context; // 保存上下文
	/**
	 * Theme resource id passed to Dialog; onCreate compares it with Theme_Holo_Light to pick the
	 * list background.
	 */
	private int 风格; // 保存风格(主题资源)
	/**
	 * Only 2 lists files and titles the dialog 选择文件. Only 1 makes OK return the current directory
	 * instead of the highlighted entry. The two shorter constructors leave it at 0.
	 */
	private int 类型; // 保存类型 1为目录编辑框 2为文件编辑框
	/**
	 * Browsed by onCreate, so it must be set before show(); only the four-argument constructor
	 * sets it.
	 */
	private String 初始目录; // 初始目录
	private String 现行目录;
	private TextView text;
	private ListView listview;
	/**
	 * The adapter uses this same list. Each map holds an asset icon name under "image" and a
	 * display name under "title".
	 */
	private List<Map<String, String>> listItems;// 存放文字、图片信息
	private ListViewAdapter listViewAdapter;// 适配器
	/**
	 * Index into listItems of the highlighted file, or -1. It is reset on every directory change
	 * because old indexes would point into the previous listing.
	 */
	private int selectItem = -1;// 记录选中项目

	// 构造函数
	public MyDialog(Context context) {
	    super(context);
	    this.context = context;
	}
	
	public MyDialog(Context context, int 风格) {
		super(context, 风格);
		this.context = context;
		this.风格 = 风格;
	}

	public MyDialog(Context context, int 风格, int 类型, String 初始目录) {
		super(context, 风格);
		this.context = context;
		this.风格 = 风格;
		this.类型 = 类型;
		this.初始目录 = 初始目录;
	}

    @Override
    public void onBackPressed() { // 按下后退按键
    	// 回到上级目录
    	int location = 倒找文本(现行目录, "/", 现行目录.length() - 1);
    	String file = 取文本左边(现行目录, location);
    	if (!file.equals("")){
    		浏览目录(file);
    	}
    }

	@Override
	public void onClick(View v) { // 按钮1按键事件
		// 得到触发事件的控件
		String UID = ((Button) v).getText().toString();
		if (UID.equals("回到上级目录")) {
			// 回到上级目录
	    	int location = 倒找文本(现行目录, "/", 现行目录.length() - 1);
	    	String file = 取文本左边(现行目录, location);
	    	if (!file.equals("")){
	    		浏览目录(file);
	    	}
		} else if (UID.equals("确定")) {
			// 发送广播
			Intent intent = new Intent();
			intent.setAction("FileDialog");
			intent.setPackage(context.getPackageName()); // 只发给本程序
			if (类型 == 1) { // 必须是文件夹
				intent.putExtra("file", 现行目录);
			} else { // 文件夹文件都可以
				if (selectItem > -1) { // 如果选中了文件
					// The name comes from the highlighted row's "title", so selectItem must index
					// the listing currently shown for 现行目录.
					intent.putExtra("file", 现行目录 + "/" + listItems.get(selectItem).get("title"));
				} else{ // 否则
					intent.putExtra("file", "");
				}
			}
			// Sent before dismiss. The component's receiver turns the "file" extra into its 选择完毕
			// event and unregisters itself.
			context.sendBroadcast(intent);
			dismiss(); // 注销对话框
		} else { // 取消
			// 发送广播
			Intent intent = new Intent();
			intent.setAction("FileDialog");
			intent.setPackage(context.getPackageName()); // 只发给本程序
			// An empty "file" means cancellation; OK sends the same value when no file is
			// highlighted.
			intent.putExtra("file", "");
			context.sendBroadcast(intent);
			dismiss(); // 注销对话框
		}
	}

	/**
	 * Builds the views once per dialog: label, up button, list, then a horizontal OK/Cancel row.
	 * The adapter and listItems are created here, so 浏览目录 cannot run before onCreate.
	 */
	@Override
	// 重载父类方法
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// 添加界面布局
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL); // 垂直

		LinearLayout layoutButton = new LinearLayout(context);// 按钮布局
		layoutButton.setOrientation(LinearLayout.HORIZONTAL); // 水平
		
		// 文件名
		text = new TextView(context);

		// 添加返回按钮1
		Button buttonReturn = new Button(context);
		buttonReturn.setText("回到上级目录");

		// 添加一个ListView
        listview = new ListView(context);// 实例化ListView
        listview.setFocusable(true);
        listItems = new ArrayList<Map<String, String>>();
		listViewAdapter = new ListViewAdapter(context, listItems); // 适配器
		listview.setAdapter(listViewAdapter);// 绑定适配器
		listview.setOnItemClickListener(this);
	    listview.setCacheColorHint(Color.TRANSPARENT);
	    // Compares the raw theme id, so the white background appears only for exactly
	    // Theme_Holo_Light.
	    if (风格 == android.R.style.Theme_Holo_Light){ // 白色风格
	    	listview.setBackgroundColor(Color.WHITE);
	    } else {
		    listview.setBackgroundColor(Color.BLACK);
	    }
	    
		// 添加按钮:确定
		Button buttonOK = new Button(context);
		buttonOK.setText("确定");
		// 添加按钮:取消
		Button buttonCancel = new Button(context);
		buttonCancel.setText("取消");
		

		// 设置编辑框布局
		LinearLayout.LayoutParams layoutTextParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);

		// 设置标签布局
		LinearLayout.LayoutParams layoutButtonParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		
		// 设置ListView布局
		LinearLayout.LayoutParams layoutListParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		// Weight 1 lets the list take whatever height is left after the label and the two button
		// rows.
		layoutListParams.weight = 1;

		// 设置按钮布局
		LinearLayout.LayoutParams layoutButtonSaveParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Both buttons share these params with weight 1, so OK and Cancel split the row evenly.
		layoutButtonSaveParams.weight = 1;

		// 添加对象到布局内
		mainLayout.addView(text, layoutTextParams);
		mainLayout.addView(buttonReturn, layoutButtonParams);
		mainLayout.addView(listview, layoutListParams);// 添加ListView
		layoutButton.addView(buttonOK, layoutButtonSaveParams);// 确定
		layoutButton.addView(buttonCancel, layoutButtonSaveParams);// 取消
		mainLayout.addView(layoutButton, layoutButtonParams);// 根据布局添加按钮
		

		setContentView(mainLayout); // 显示主布局

		if (类型 == 2) { // 选择文件
		    setTitle("选择文件");
		} else { // 选择目录
		    setTitle("选择目录");
		}
		
		// Back is still handled, but by onBackPressed, which moves up a directory instead of
		// cancelling.
		setCancelable(false); // 不可通过按返回键退出

		// 分别添加指定的对象按钮被单击事件的处理方法
		buttonReturn.setOnClickListener(this);
		buttonOK.setOnClickListener(this);
		buttonCancel.setOnClickListener(this);
		
		// First listing; it must come after the label, list and adapter exist.
		浏览目录(初始目录);
	}

	// 自定义继承BaseAdapter的类
	private class ListViewAdapter extends BaseAdapter {
		private Context context;
		/**
		 * This is the same list instance the dialog mutates, so every change made by 添加项目 and 浏览目录
		 * is seen after notifyDataSetChanged.
		 */
		private List<Map<String, String>> listItems;// 存放文字、图片信息
        public ListViewAdapter(Context context,List<Map<String, String>> listItems) {
               this.context = context;
               this.listItems = listItems;
        }
        @Override
        public int getCount() {
               return listItems.size();
        }
        @Override
        public Object getItem(int position) {
               // The dialog reads rows straight from listItems by position, so getItem and
               // getItemId play no part in lookup.
               return null;
        }
        @Override
        public long getItemId(int position) {
               return 0;
        }

        // 设置选中项目的颜色
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
               View view = null;// 定义显示View
               ListItemView listItemView = null;
               if (listItems.size() == 0){
                    return view;
               }             	               
               // A recycled row already carries its ListItemView holder in its tag, so only new
               // rows build the icon and label views.
               if (convertView == null) {
	               listItemView = new ListItemView();
	               // 布局
	               LinearLayout layout = new LinearLayout(context);
	               layout.setOrientation(LinearLayout.HORIZONTAL);// 水平
	               layout.setVerticalGravity(Gravity.CENTER_VERTICAL); // 垂直居中
	               // 图标
	               LinearLayout.LayoutParams layoutImageViewParams = new LinearLayout.LayoutParams(取相对像素(50),取相对像素(50));
	               layoutImageViewParams.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5),取相对像素(5));
                   listItemView.image = new ImageView(context);
                   layout.addView(listItemView.image, layoutImageViewParams);
	               // 文件夹名称
	               LinearLayout.LayoutParams layoutTextViewParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
	               layoutTextViewParams.weight = 1;	            
	               listItemView.title = new TextView(context);
	               listItemView.title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);// 设置左对齐，居中
	               listItemView.title.setPadding(0, 取相对像素(5), 0, 取相对像素(5)); // 内边距
	               layout.addView(listItemView.title, layoutTextViewParams);
	               view = layout;
	               // 绑定
	               view.setTag(listItemView);
               } else {
                   view = convertView;
                   listItemView = (ListItemView)view.getTag();
               }
               // Icon, title and highlight are reapplied on every call because a recycled row may
               // still show another position's values.
               listItemView.image.setBackgroundDrawable(getDrawable(listItems.get(position).get("image")));
               listItemView.title.setText(listItems.get(position).get("title"));// 设置标题
               // 选中
               if (position == selectItem){
            	   // selectItem is the outer dialog's field; onItemClick invalidates the adapter
            	   // so each visible row repaints with the new highlight.
            	   view.setBackgroundColor(0xFF99D9EA); // 浅蓝色
               } else{
                   view.setBackgroundColor(Color.TRANSPARENT);
               }

               return view;
        }
        private Drawable getDrawable(String image) {
			// 从assets目录中读取图片
        	Drawable drawable = null;
        	if (image.length() > 0){
				// Icons are read from the app's assets under FileDialog/. A failed open leaves
				// drawable null and the row has no icon.
				try (InputStream in = context.getResources().getAssets().open("FileDialog/" + image)) {
					drawable = Drawable.createFromStream(in, image);
				} catch (IOException e) {}
        	}
			return drawable;
		}
        private int 取相对像素(int number) {// 传入值 返回相对像素
            // Example: at density 1.5, 50 becomes 75.5 and truncates to 75; adding 0.5 rounds to
            // the nearest value instead of down.
            float scale = context.getResources().getDisplayMetrics().density;  
            return (int) (number * scale + 0.5f);
       	 }
        // 存储文件夹的内部类
        public final class ListItemView {
        	public ImageView image;// 图片
        	public TextView title;// 文字
        }
	}

	// 点击列表项目时触发的事件
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// 获取被单击的文件或文件夹的名称
		String item = listItems.get(position).get("title");
		// 判断是不是目录
		if (是否为目录(现行目录 + "/" + item)) { // 是
			// 进入下级目录
			浏览目录(现行目录 + "/" + item);
			selectItem = -1; // 设置选中当前项目不选中
		} else { // 不是
			// 选中被单击的项目
			selectItem = position;
		}
		// Redraws the visible rows so the highlight follows selectItem.
		listViewAdapter.notifyDataSetInvalidated(); // 刷新当前listview
	}

	/*
	 * 以下为工具函数
	 */
	public int 倒找文本(String 欲寻找文本, String 欲寻找的文本, int 起始寻找位置) { // 倒找文本，返回欲寻找文本在寻找文本的位置，-1表示未找到。注意起始寻找位置是用0表示开始的
	    // Returns -1 for an empty text, an empty search string, or a start outside 0..length.
	    // Otherwise it uses lastIndexOf searching backward from the start. Example: ("/a/b", "/",
	    // 3) gives 2.
	    if (起始寻找位置<0 || 起始寻找位置>欲寻找文本.length() || 欲寻找文本.equals("") || 欲寻找的文本.equals("")) { // 未欲寻找文本和寻找文本，或不明白起始寻找位置是什么意思，为-1，返回-1即可
	        return -1;
	    }
	    return 欲寻找文本.lastIndexOf(欲寻找的文本, 起始寻找位置); // 直接使用JAVA函数
	}	
	public String [] 分割文本(String 欲分割的文本, String 作为分割符的文本) { // 分割文本(文本)，等号右边指令为空白则无效
		String [] _分割文本_返回值;
		if (作为分割符的文本 != null && !"".equals(欲分割的文本)) {
			// \Q and \E quote the separator so split treats it literally rather than as a regex;
			// split drops trailing empty pieces.
			_分割文本_返回值=欲分割的文本.split("\\Q"+作为分割符的文本+"\\E"); // 直接使用JAVA自带的
		} else {
			_分割文本_返回值=null;
		}
		return _分割文本_返回值;
	}
	public String 取名称(String 取名称全名) { // 返回路径中最后一个/之后的文件名或文件夹名
		String _取名称_返回值="";
		// Example: "/sdcard/a.txt" has length 13 and its last '/' at 7, so 13-7-1 = 5 characters
		// from the right give "a.txt".
		int 路径中最后一个右斜杠位置 = 倒找文本(取名称全名, "/", 取名称全名.length()-1);
		_取名称_返回值 = 取文本右边(取名称全名, 取名称全名.length() - 路径中最后一个右斜杠位置-1);
		return _取名称_返回值;
	}
	public String 取存储卡路径() { // 不带结尾的/，例如是：/sdcard，如果SDCARD不存在返回则回空
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().canWrite()){
			return Environment.getExternalStorageDirectory().getPath();
		} else {
		    return "";
		}	
	}
	public String 取文本右边(String 被取文本, int 欲取出字符数) { // 返回被取文本右边指定的字符数数量的文本
		String _取文本右边_返回值;
		if ("".equals(被取文本) || (欲取出字符数<=0)) { // 无中生有
			_取文本右边_返回值="";
		} else {
			if (欲取出字符数>被取文本.length()) { // 欲取出字符数如果超出文本长短，返回原文
				_取文本右边_返回值=被取文本;
			} else {
				_取文本右边_返回值=被取文本.substring(被取文本.length() - 欲取出字符数, 被取文本.length());
			}
		}
		return _取文本右边_返回值;
	}
	public String 取文本左边(String 被取文本, int 欲取出字符数) { // 返回被取文本左边指定的字符数数量的文本
		String _取文本左边_返回值;
		if ("".equals(被取文本) || (欲取出字符数<=0)) { // 无中生有
			_取文本左边_返回值="";
		} else {
			if (欲取出字符数>被取文本.length()) { // 欲取出字符数如果超出文本长短，返回原文
				_取文本左边_返回值=被取文本;
			} else {
				_取文本左边_返回值=被取文本.substring(0, 欲取出字符数);
			}
		}
		return _取文本左边_返回值;
	}
	public String 寻找文件关键词(String 欲寻找的目录, String 含有的关键词) { // 返回返回在此目录内存寻找的含有关键词的文件名或文件夹名，每个文件名占一行。
		String _寻找文件关键词_返回值="";
		File[] 关寻_文件列表 = new File(欲寻找的目录).listFiles();
		if (关寻_文件列表 == null) { // 目录不存在或无法读取
			return _寻找文件关键词_返回值;
		}
		for (File 关寻_遍历文件 : 关寻_文件列表) {
			if (关寻_遍历文件.getName().indexOf(含有的关键词)>=0) {  // >=0说明空白关键词也可以搜索出所有结果
				// Each match is prepended, so entries come out in reverse listFiles order, one
				// full path per line with a trailing newline.
				_寻找文件关键词_返回值 = 关寻_遍历文件.getPath() + "\n" + _寻找文件关键词_返回值;
			}
		}
		return _寻找文件关键词_返回值;
	}
	public boolean 是否为目录(String 欲判断的路径) { // 判断一个文件名是不是文件夹。注意，文件夹也可以是形如"/SDCARD/幻影.mp3"
		File file = new File(欲判断的路径);
		// 判断因素：地址是否存在，判断是否为文件夹。文件路径不存在则返回假
		if(!file.exists()) return false;
		return file.isDirectory();
	}
	public boolean 是否为隐藏文件(String 欲判断的路径) { // 路径不存在则返回假
		boolean _是否为隐藏文件_返回值=false;
		File file = new File(欲判断的路径);
		if (file.exists()) { // 只判断存不存在，不判断是文件或文件夹
			_是否为隐藏文件_返回值 = file.isHidden();
		}
		return _是否为隐藏文件_返回值;
	}

	public void 浏览目录(String 欲指定的路径){
		List<String> listArray = new ArrayList<String>(); // 存放文件路径信息
		// The old listing and selection are cleared and the adapter notified before reading, so a
		// missing or empty directory shows an empty list with the new path in the label.
		text.setText(欲指定的路径);
		listItems.clear();
		selectItem = -1;
		listViewAdapter.notifyDataSetChanged();
		现行目录 = 欲指定的路径; // 记住路径
		// An empty keyword matches every entry.
		String result = 寻找文件关键词(欲指定的路径, "");
		if (!result.equals("")){
			String[] strArray = 分割文本(result, "\n");
			if (strArray.length > 0){
				for (int i = 0; i < strArray.length; i++){
					String file = strArray[i]; // 取路径信息。分为文件夹路径信息和文件路径信息
					// Hidden entries are skipped. Directories are added at once with 1.png, while
					// files wait in listArray so they follow all directories.
					if(!是否为隐藏文件(file)){ // 非隐藏文件
						// 判断个是目录还是文件
						if(是否为目录(file)){
							添加项目("1.png", 取名称(file));					
						}else{ // 文件
							listArray.add(取名称(file));
						}	
					}
				}				
			}
			// 开始转换图标
			if (listArray.size() > 0 && 类型 == 2){
				for (int i = 0; i < listArray.size(); i++){
					String file = listArray.get(i);
					// Takes the last four characters: "song.mp3" gives ".mp3", and names of four
					// or fewer characters come back whole. Only all-lowercase or all-uppercase
					// matches are recognised, so ".Mp3" falls through to 2.png.
					String file2 = 取文本右边(file, 4); // 取文件后缀名
					if (file2.equals(".apk") || file2.equals(".APK")){ // 安装文件
						添加项目("3.png", file);
					} else if (file2.equals(".mp3") || file2.equals(".MP3")){ // 音频文件
						添加项目("4.png", file);
					} else if (file2.equals(".txt") || file2.equals(".TXT")){ // 文档文件
						添加项目("5.png", file);
					} else if (file2.equals(".jpg") || file2.equals(".JPG")){ // 图像文件
						添加项目("6.png", file);
					} else if (file2.equals(".png") || file2.equals(".PNG")){ // 图像文件
						添加项目("7.png", file);
					} else if (file2.equals(".e4a") || file2.equals(".E4A")){ // 易工程
						添加项目("8.png", file);
					} else if (file2.equals(".avi") || file2.equals(".AVI")){ // 视频文件
						添加项目("9.png", file);
					} else if (file2.equals(".mp4") || file2.equals(".MP4")){ // 视频文件
						添加项目("9.png", file);
					} else if (file2.equals("rmvb") || file2.equals("RMVB")){ // 视频文件
						添加项目("9.png", file);
					} else if (file2.equals(".wmv") || file2.equals(".WMV")){ // 视频文件
						添加项目("9.png", file);
					} else { // 其它文件
						添加项目("2.png", file);
					}
				}
			}
		}
	}
	
	/**
	 * Appends one row and notifies the adapter each time; rows appear in call order.
	 */
	public void 添加项目(String image,String title){
		Map<String, String> map = new HashMap<String, String>();
		map.put("image", image);
		map.put("title", title);
		listItems.add(map);
		listViewAdapter.notifyDataSetChanged();
	}
	
}
