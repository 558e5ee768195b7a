/*
 * A chat-style message list built on a ListView, where each row comes from a map of strings stored
 * in listItems under the keys time, image, title, info, balloon, orient and tag. Add, insert,
 * delete, clear and style setters change that shared list or the style fields. Most of them then
 * call notifyDataSetChanged, so the adapter rebuilds the visible rows in getView. Avatars go
 * through ImageLoader once 初始化下载引擎 has run; otherwise they load from a file path or an asset name.
 * Row, avatar, bubble, long-press and scroll-stop actions are forwarded as named events through
 * EventDispatcher.
 */
package com.e4a.runtime.components.impl.android.n33;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.n33.QQTextView.MyTextView;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天组件
 */

public class ChatBoxImpl extends ViewComponent implements 
	ChatBox, OnItemClickListener, OnScrollListener, OnItemLongClickListener{

	/**
	 * Latest values from onScroll, held so onScrollStateChanged can report them once scrolling
	 * goes idle.
	 */
	private int FirstVisibleItem,VisibleItemCount,TotalItemCount;
	/**
	 * One map per message; orient holds "1" for avatar on the left and "2" for the right. The same
	 * list instance is handed to the adapter, so changes here are what the adapter shows.
	 */
	private List<Map<String, String>> listItems;// 存放文字、图片信息
	private ListViewAdapter listViewAdapter; // 适配器
	private String backgroundImage="";
	/**
	 * Stays -1 until 背景图片2 stores a resource ID; only the getter reads it.
	 */
	private int backgroundImage2=-1;
	/**
	 * Sizes are applied in px through 转换字体大小 when 是否自适应 is on, and otherwise through the default
	 * setTextSize unit.
	 */
	private float TimetextSize=6,TitletextSize=6,InfotextSize=9;
	/**
	 * Colours are ARGB ints; -1 is opaque white.
	 */
	private int TimetextColor=-1,TimeBackColor=0x64BEBEBE,TitletextColor=0xFF8C8A8C;
	private int InfotextColor = 0xFF000000;
	/**
	 * 超文本 makes getView render info through Html.fromHtml instead of emoticon spans; 最大化 makes the
	 * bubble fill the row width instead of wrapping its text.
	 */
	private boolean 超文本=false,最大化=false;
	/**
	 * Returned from onItemLongClick: true consumes the long press so no context menu opens, and
	 * 绑定弹出菜单 sets it to false.
	 */
	private boolean 不弹出菜单=true;

	/**
	 * imageLoader and options stay null until 初始化下载引擎; getView and 清空下载缓存 use the loader only when
	 * both are set.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private HashMap<String, String> gifFaceInfo;//添加动态表情组件存入这里的动态表情数据(表情ID，Gif路径)
	private HashMap<String, String> staticFaceInfo;//添加静态表情组件存入这里的静态表情数据(表情ID，图片路径)
    
	public ChatBoxImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		// Builds the list plus its data list, face maps and adapter, so the methods below depend
		// on this having run.
		ListView view = new ListView(mainActivity.getContext());
		view.setFocusable(true); 

		gifFaceInfo = new HashMap<String,String>();
		staticFaceInfo = new HashMap<String,String>();//添加静态表情组件存入这里的静态表情数据(表情ID，图片路径)

		listItems = new ArrayList<Map<String, String>>();

		listViewAdapter = new ListViewAdapter(mainActivity.getContext(), listItems);

		view.setAdapter(listViewAdapter);

		view.setOnItemClickListener(this);
		view.setOnItemLongClickListener(this);
		view.setOnScrollListener(this);
		// Transparent cache hint and selector plus no divider, so only the row contents and
		// bubbles are visible.
		view.setCacheColorHint(Color.TRANSPARENT);
		view.setDivider(null);
		view.setSelector(new ColorDrawable(Color.TRANSPARENT));
		view.setItemsCanFocus(false);
		// ALWAYS_SCROLL makes the list jump to its end whenever the adapter reports a data change.
		view.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		
		return view;
	}


	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int item, long id)
	{
		表项被单击(item);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		表项被长按(position);
		// true when no popup menu is bound, so the long press stops here; false lets the
		// registered context menu open.
		return 不弹出菜单;
	}

	@Override
	public void onScroll(AbsListView view, int first, int visibleCount,
			int totalCount) 
	{
		FirstVisibleItem=first;
		VisibleItemCount=visibleCount;
		TotalItemCount=totalCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) 
	{
		switch (state) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			表项被滚动(FirstVisibleItem,VisibleItemCount,TotalItemCount);
			// The top check comes first, so a list that fits on screen (first 0) reports the top
			// event, never the bottom one.
			if(FirstVisibleItem==0){//滚动到顶部   
				滚动到顶部();
			}else if(FirstVisibleItem==TotalItemCount-VisibleItemCount){//滚动到底部   
				滚动到底部();
			}
			break;

		default:
			break;
		}
	}



	/*
	 * 每个ListView中对应的内容
	 */
	private class ListViewAdapter extends BaseAdapter {

		private List<Map<String, String>> listItems;	

		private Context context;

		/**
		 * Keeps a reference to the outer list rather than a copy, so items added outside appear
		 * after notifyDataSetChanged.
		 */
		public ListViewAdapter(Context context,
				List<Map<String, String>> listItems) {
			this.context = context;
			this.listItems = listItems;

		}
		
		/**
		 * An empty path gives null. A path starting with "/" is read from the file system, and
		 * only if that file exists. Any other path is opened as an asset, and an IOException
		 * leaves the result null.
		 */
		private Drawable getDrawable(String path)//获取Drawable
		{
			Drawable drawable=null;
			if(path.length()>0)
			{
				if(path.startsWith("/"))
				{
					if((new File(path)).exists())
						drawable=Drawable.createFromPath(path);
				}
				else
				{
					try (InputStream in = context.getResources().getAssets().open(path))
					{
						drawable=Drawable.createFromStream(in, path);
					} catch (IOException e)
					{
					}
					
				}
			}
			return drawable;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * convertView is ignored, so every call builds a new row from scratch; the holder is only
		 * stored as the row's tag.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			if(listItems.size()==0)
				return null;
			
			ListItemView listItemView = new ListItemView();

			LinearLayout llw=new LinearLayout(context);
			llw.setOrientation(LinearLayout.VERTICAL);
			llw.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
			LinearLayout.LayoutParams lp;
			RelativeLayout rl;
			RelativeLayout.LayoutParams rp;

			lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 取相对像素(20), 0, 0);

			listItemView.time = new TextView(context);//时间文本框
			listItemView.time.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			listItemView.time.setLayoutParams(lp);
			llw.addView(listItemView.time,lp);

			rl=new RelativeLayout(context);
			// 40dp square avatar pinned left for orient "1" and right for "2"; any other value
			// adds no alignment rule.
			rp=new RelativeLayout.LayoutParams(取相对像素(40),取相对像素(40));
			if("1".equals(listItems.get(position).get("orient")))
			{
				rp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			}else if("2".equals(listItems.get(position).get("orient"))){
				rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			rp.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(5));
			listItemView.image = new ImageView(context);//头像控件
			// ID 1 is the anchor that the title and bubble rules below refer to.
			listItemView.image.setId(1);
			listItemView.image.setLayoutParams(rp);
			rl.addView(listItemView.image,rp);

			// The title sits on the side of the avatar that faces the row centre.
			rp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			if("1".equals(listItems.get(position).get("orient"))){
				rp.addRule(RelativeLayout.RIGHT_OF, 1);}
			else if("2".equals(listItems.get(position).get("orient")))
			{
				rp.addRule(RelativeLayout.LEFT_OF, 1);
			}
			listItemView.title = new TextView(context);//昵称控件
			listItemView.title.setId(2);
			listItemView.title.setLayoutParams(rp);
			rl.addView(listItemView.title,rp);

			// The bubble keeps a 60dp gap on the side away from the avatar and goes below the
			// title (ID 2).
			if(最大化) rp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			else rp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			if("1".equals(listItems.get(position).get("orient")))
			{
				rp.setMargins(0, 0, 取相对像素(60), 0);
				rp.addRule(RelativeLayout.RIGHT_OF, 1);
			}
			else if("2".equals(listItems.get(position).get("orient")))
			{
				rp.setMargins(取相对像素(60), 0, 0, 0);
				rp.addRule(RelativeLayout.LEFT_OF, 1);
			}
			rp.addRule(RelativeLayout.BELOW, 2);
			listItemView.info = new MyTextView(context);//消息控件
			listItemView.info.setId(3);
			listItemView.info.setLayoutParams(rp);
			rl.addView(listItemView.info,rp);

			lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			llw.addView(rl,lp);


			listItemView.time.setText(listItems.get(position).get("time"));
			if(u5e94u7528u64cdu4f5c.是否自适应())
				listItemView.time.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TimetextSize));
			else
				listItemView.time.setTextSize(TimetextSize);
			listItemView.time.setTextColor(TimetextColor);
			listItemView.time.setBackgroundColor(TimeBackColor);
			// An empty time string hides the time label entirely, so no blank grey strip is shown.
			if(listItems.get(position).get("time").equals(""))
				listItemView.time.setVisibility(View.GONE);

			String imagePath = listItems.get(position).get("image");
			// With the engine ready, ImageLoader fetches into the ImageView; otherwise getDrawable
			// sets the image as the view background.
			if(options!=null&&imageLoader!=null)//加载显示头像ImageLoader加载获取图片
			{
				imageLoader.displayImage(imagePath, listItemView.image, options);
			} else
				listItemView.image.setBackgroundDrawable(getDrawable(imagePath));
			// position is captured when the row is built; rows are rebuilt on each data change, so
			// the captured index matches the current list.
			listItemView.image.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v)
				{
					头像被单击(position);
				}
			});
			listItemView.image.setOnLongClickListener(new OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					头像被长按(position);
					// Returning true consumes the long press so no click event follows it.
					return true;
				}
			});


			listItemView.title.setText(listItems.get(position).get("title"));
			if(u5e94u7528u64cdu4f5c.是否自适应())
				listItemView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
			else
				listItemView.title.setTextSize(TitletextSize);
			listItemView.title.setTextColor(TitletextColor);
			
			if(u5e94u7528u64cdu4f5c.是否自适应())
				listItemView.info.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
			else
				listItemView.info.setTextSize(InfotextSize);
			listItemView.info.setTextColor(InfotextColor);
			listItemView.info.setBackgroundDrawable(getDrawable(listItems.get(position).get("balloon")));
			listItemView.info.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			// Padding is in raw pixels, not dp, so it looks smaller on denser screens.
			listItemView.info.setPadding(30, 30, 30, 30);
			// The plain-text path hands mHandler and both face maps to MyTextView so emoticon IDs
			// in info can be turned into images.
			if(超文本)	listItemView.info.setText(Html.fromHtml(listItems.get(position).get("info")));
			else  listItemView.info.setSpanText(mHandler, gifFaceInfo, staticFaceInfo, listItems.get(position).get("info"));

			listItemView.info.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) 
				{
					气泡被单击(position);
				}
			});
			listItemView.info.setOnLongClickListener(new OnLongClickListener()
			{
				@Override
				public boolean onLongClick(View view)
				{
					气泡被长按(position);
					return true;
				}
			});

			llw.setTag(listItemView);

			return llw;
		}
		
		/**
		 * Rounds dp to px, e.g. density 1.5 and 40dp give 40*1.5+0.5 = 60.5, which casts to 60.
		 */
		private int 取相对像素(int dip)//dp转像素
		{
			float scale = context.getResources().getDisplayMetrics().density;
			return  (int)(dip * scale + 0.5f);
		}

		/**
		 * Holds the four views of one row; getView attaches it as the row tag.
		 */
		public final class ListItemView { // 自定义控件集合
			public TextView time;
			public ImageView image;
			public MyTextView info;
			public TextView title;
		}
	}

	@Override
	public void 使用超文本(boolean 是否超文本)
	{
		超文本 = 是否超文本;
	}
	@Override
	public boolean 使用超文本()
	{
		return 超文本;
	}

	/**
	 * Placeholders are drawable resource IDs. 圆角体积 above 0 rounds corners by that amount, and 0 or
	 * below shows images unchanged.
	 */
	@Override
	public void 初始化下载引擎(int 加载占位图, int URI为空占位图,
			int 加载失败占位图, int 圆角体积)
	{
		//ImageLoader初始化
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(u4e0au4e0bu6587u64cdu4f5c.取全局上下文())
		.threadPriority(Thread.MAX_PRIORITY)
		.denyCacheImageMultipleSizesInMemory()//禁止多大小的缓存
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())//缓存文件名生成方法，用MD5
		.tasksProcessingOrder(QueueProcessingType.LIFO)//图片处理顺序，后进先出
		.writeDebugLogs()//输出调试信息
		.build();
		// Configures the shared ImageLoader singleton for the whole app, not just this component.
		ImageLoader.getInstance().init(config);
		imageLoader=ImageLoader.getInstance();
		
		if(圆角体积>0)
			options = new DisplayImageOptions.Builder()
			.showImageOnLoading(加载占位图)
			.showImageForEmptyUri(URI为空占位图)
			.showImageOnFail(加载失败占位图)
			.cacheInMemory(true)//启用内存缓存
			.cacheOnDisk(true)//启用外存缓存
			.considerExifParams(true)//考虑图片的EXIF参数
			.bitmapConfig(Bitmap.Config.RGB_565)//使用的图像解码类型
			.displayer(new RoundedBitmapDisplayer(圆角体积))//圆角显示
			.build();
		else
			options = new DisplayImageOptions.Builder()
			.showImageOnLoading(加载占位图)
			.showImageForEmptyUri(URI为空占位图)
			.showImageOnFail(加载失败占位图)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new SimpleBitmapDisplayer())
			.build();
	}



	@Override
	public void 删除项目(int 索引号)
	{
		// Later items shift down one index, so stored indices after it become stale.
		listItems.remove(索引号);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 取项目头像(int 索引号)
	{
		return listItems.get(索引号).get("image");
	}

	@Override
	public int 取项目数()
	{
		return listItems.size();
	}

	@Override
	public int 取项目方向(int 索引号)
	{
		// Any value other than "1", including a missing orient key, is reported as 2.
		return "1".equals(listItems.get(索引号).get("orient"))?1:2;
	}

	@Override
	public String 取项目时间(int 索引号)
	{
		return listItems.get(索引号).get("time");
	}

	@Override
	public String 取项目昵称(int 索引号)
	{
		return listItems.get(索引号).get("title");
	}

	@Override
	public String 取项目标记(int 索引号)
	{
		return listItems.get(索引号).get("tag");
	}

	@Override
	public String 取项目气泡(int 索引号)
	{
		return listItems.get(索引号).get("balloon");
	}

	@Override
	public String 取项目消息(int 索引号)
	{
		return listItems.get(索引号).get("info");
	}

	@Override
	public void 头像被单击(int 索引号)
	{
		EventDispatcher.dispatchEvent(this, "头像被单击",索引号);
	}

	@Override
	public void 头像被长按(int 索引号)
	{
		EventDispatcher.dispatchEvent(this, "头像被长按",索引号);
	}

	@Override
	public void 插入项目(int 索引号, String 发送时间, String 头像图片, String 发送人, String 显示内容, String 气泡图片, int 方向) 
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("time", 发送时间);
		map.put("image", 头像图片);
		map.put("title", 发送人);
		map.put("info", 显示内容);
		map.put("balloon", 气泡图片);
		// A direction other than 1 or 2 stores no orient key, so the row gets no side alignment.
		if(方向==1) map.put("orient", "1");
		else if(方向==2) map.put("orient", "2");
		// tag starts empty and is only changed by 置项目标记.
		map.put("tag", "");
		// Index may range from 0 to the current size; inserting does not scroll to the end as 添加项目
		// does.
		listItems.add(索引号, map);
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 时间字体大小()
	{
		return TimetextSize;
	}

	@Override
	public void 时间字体大小(float 尺寸)
	{
		TimetextSize = 尺寸;
		// Notifying rebuilds visible rows so the new size shows at once; the other style setters
		// follow the same pattern.
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 时间字体颜色()
	{
		return TimetextColor;
	}

	@Override
	public void 时间字体颜色(int 颜色)
	{
		TimetextColor = 颜色; 
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 时间背景颜色()
	{
		return TimeBackColor;
	}

	@Override
	public void 时间背景颜色(int 颜色)
	{
		TimeBackColor = 颜色;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 昵称字体大小()
	{
		return TitletextSize;
	}

	@Override
	public void 昵称字体大小(float 尺寸)
	{
		TitletextSize = 尺寸;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 昵称字体颜色()
	{
		return TitletextColor;
	}

	@Override
	public void 昵称字体颜色(int 颜色)
	{
		TitletextColor = 颜色;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 气泡宽度最大化(boolean 是否最大化)
	{
		// Unlike the font setters this does not notify, so existing rows change only when they are
		// next rebuilt.
		最大化=是否最大化;
	}

	@Override
	public boolean 气泡宽度最大化()
	{
		return 最大化;
	}

	@Override
	public void 气泡被单击(int 索引号)
	{
		EventDispatcher.dispatchEvent(this, "气泡被单击",索引号);
	}

	@Override
	public void 气泡被长按(int 索引号)
	{
		EventDispatcher.dispatchEvent(this, "气泡被长按",索引号);
	}

	@Override
	public float 消息字体大小()
	{
		return InfotextSize;
	}

	@Override
	public void 消息字体大小(float 尺寸)
	{
		InfotextSize = 尺寸;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 消息字体颜色()
	{
		return InfotextColor;
	}

	@Override
	public void 消息字体颜色(int 颜色)
	{
		InfotextColor = 颜色;
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 添加动态表情(String 表情ID, String Gif图路径) 
	{
		// A repeated ID replaces the earlier path; only rows built afterwards use the new map
		// contents.
		gifFaceInfo.put(表情ID, Gif图路径);
	}

	@Override
	public void 添加静态表情(String 表情ID, String 图片路径) 
	{
		staticFaceInfo.put(表情ID, 图片路径);
	}

	@Override
	public void 添加项目(String 发送时间, String 头像图片, String 发送人, String 显示内容, String 气泡图片, int 方向)
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("time", 发送时间);
		map.put("image", 头像图片);
		map.put("title", 发送人);
		map.put("info", 显示内容);
		map.put("balloon", 气泡图片);
		if(方向==1) map.put("orient", "1");
		else if(方向==2) map.put("orient", "2");
		map.put("tag", "");
		listItems.add(map);
		listViewAdapter.notifyDataSetChanged();
		// Scrolls explicitly besides the transcript mode so the new last item is selected.
		滚到底部();
	}

	@Override
	public void 清空下载缓存()
	{
		if(options!=null&&imageLoader!=null)
		{
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}

	@Override
	public void 清空项目()
	{
		listItems.clear();
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 滚到底部()
	{
		// post delays setSelection until the list has handled the data change; on an empty list it
		// selects -1.
		final ListView view=(ListView) getView();
		view.post(new Runnable(){
			@Override
			public void run()
			{
				view.setSelection(listItems.size()-1);
			} 
		});
	}

	@Override
	public void 滚动到底部()
	{
		EventDispatcher.dispatchEvent(this, "滚动到底部");
	}

	@Override
	public void 滚动到顶部()
	{
		EventDispatcher.dispatchEvent(this, "滚动到顶部");
	}


	@Override
	public void 绑定弹出菜单(){
		// Registers the list for a context menu, then clears the flag so onItemLongClick returns
		// false and the menu can open.
		u5e94u7528u64cdu4f5c.注册弹出菜单((ListView)getView());
		不弹出菜单=false;
	}
	@Override
	public void 置现行选中项(int 索引号)
	{
		ListView view=(ListView) getView();
		view.setSelection(索引号);
	}

	@Override
	public void 置项目头像(int 索引号, String 头像图片)
	{
		// The 置项目 setters change the map without notifying, so rows refresh only after a later
		// notifyDataSetChanged, e.g. from a style setter.
		listItems.get(索引号).put("image",头像图片);
	}

	@Override
	public void 置项目方向(int 索引号, int 方向)
	{
		// Stores any int as text, but only "1" and "2" produce a side alignment in getView.
		listItems.get(索引号).put("orient",""+方向);
	}

	@Override
	public void 置项目时间(int 索引号, String 发送时间)
	{
		listItems.get(索引号).put("time",发送时间);
	}

	@Override
	public void 置项目昵称(int 索引号, String 发送人)
	{
		listItems.get(索引号).put("title",发送人);
	}

	@Override
	public void 置项目标记(int 索引号, String 标记内容)
	{
		listItems.get(索引号).put("tag",标记内容);
	}

	@Override
	public void 置项目气泡(int 索引号, String 气泡图片)
	{
		listItems.get(索引号).put("balloon",气泡图片);
	}

	@Override
	public void 置项目消息(int 索引号, String 显示内容)
	{
		listItems.get(索引号).put("info",显示内容);
	}

	@Override
	public String 背景图片()
	{
		return backgroundImage;
	}

	@Override
	public void 背景图片(String 图片)
	{
		backgroundImage=图片; 
		Drawable drawable=null;
		// An empty string leaves the current background unchanged; a non-empty path that fails to
		// load clears it to null.
		if(backgroundImage.length()>0)
		{
			if(backgroundImage.startsWith("/"))
			{
				if((new File(backgroundImage)).exists())
					drawable=Drawable.createFromPath(backgroundImage);
			}
			else
			{
				try (InputStream in = mainActivity.getContext().getResources().getAssets().open(backgroundImage))
				{
					drawable=Drawable.createFromStream(in, backgroundImage);
				} catch (IOException e)
				{
				}
				
			}
			ListView view=(ListView) getView();
			view.setBackgroundDrawable(drawable);
			view.invalidate();
		}
	}

	@Override
	public int 背景图片2()
	{
		return backgroundImage2;
	}

	@Override
	public void 背景图片2(int 资源ID)
	{
		backgroundImage2 = 资源ID;
		// Resource IDs go straight to the view; 背景图片 keeps its own string separately.
		getView().setBackgroundResource(资源ID);
	}

	@Override
	public void 表项被单击(int 索引号)
	{
		EventDispatcher.dispatchEvent(this, "表项被单击",索引号);
	}

	@Override
	public void 表项被滚动(int 首项, int 可见项数, int 项目总数)
	{
		EventDispatcher.dispatchEvent(this, "表项被滚动",首项,可见项数,项目总数);
	}

	@Override
	public void 表项被长按(int 索引号)
	{
		EventDispatcher.dispatchEvent(this, "表项被长按",索引号);
	}

	/**
	 * Created on the thread that constructs the component and passed to MyTextView.setSpanText; it
	 * only forwards to Handler's default handling.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
}
