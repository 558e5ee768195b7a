/*
 * Shows a multi-column list of cards, each built from an item map of image, head, icon and title
 * paths plus an optional tag. createView builds the list view, the shared listItems and its
 * adapter. Methods that add, remove or change items or styles edit that list or a style field,
 * then call notifyDataSetChanged so getView rebinds the rows. Images load synchronously from a
 * file or asset until 初始化下载引擎 sets up the ImageLoader; after that they load through it. Clicks and
 * long clicks dispatch events carrying the item position.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.example.staggeredgridviewdemo.views.ScaleImageView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u7011u5e03u6d41u5217u8868u6846Impl extends ViewComponent implements
	u7011u5e03u6d41u5217u8868u6846,PLA_AdapterView.OnItemClickListener,
	PLA_AdapterView.OnItemLongClickListener
{
	private int 总列数=2;
	private int 屏幕宽=u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度();
	
	/**
	 * Each entry is one item with keys image, head, icon, title and an optional tag. The list is
	 * created in createView, so every item method needs the view built first.
	 */
	private List<Map<String, String>> listItems; 
	private ListViewAdapter adapter;
	/**
	 * Title text size and color are read by getView each time a row is bound.
	 */
	private float TitletextSize=9;
	private int TitletextColor=0xFF000000;
	private int TitleBackColor=0xFFDFF8F2;
	/**
	 * onItemLongClick returns this as its handled flag; it stays true until 绑定弹出菜单 clears it.
	 */
	private boolean 不弹出菜单=true;
	/**
	 * Both stay null until 初始化下载引擎 runs; while either is null, getView loads images through
	 * getDrawable instead.
	 */
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	public u7011u5e03u6d41u5217u8868u6846Impl(ComponentContainer container) {
		super(container);
	}


	
	/**
	 * Converts dp to pixels using the screen density, rounding half up. At density 1.5, 25 dp
	 * gives 25*1.5+0.5 = 38.0, so 38 px; at density 2.0 it gives 50.5, cut to 50.
	 */
	private int 取相对像素(int dpValue) {
		final float scale = mainActivity.getContext().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	/**
	 * Resolves a local image. An empty path yields null. A path starting with / is read from the
	 * file system, but only if the file exists. Anything else is opened as an asset name, and an
	 * IOException also yields null.
	 */
	private Drawable getDrawable(String path)
	{
		Drawable drawable=null;
		
		if(path.length()>0) {
			if (path.startsWith("/"))
			{
				File drawfile = new File(path);
				if (drawfile.exists())
				{
					drawable = Drawable.createFromPath(path);
				}
			}
			else
			{
				try (InputStream in = mainActivity.getContext().getResources().getAssets().open(path))
				{
					drawable = Drawable.createFromStream(in, path);
				}
				catch (IOException e)
				{
					drawable = null;
				}
			}
		}
		
		return drawable;
	}

	@Override
	protected View createView() {
		MultiColumnListView multiColumnListView = new MultiColumnListView(mainActivity.getContext());
		// Starts with 2 for both count arguments and 2 dp, converted to pixels, for the other two;
		// 置列数 calls init again the same way with a new count.
		multiColumnListView.init(2, 2, 取相对像素(2), 取相对像素(2));
		multiColumnListView.setFocusable(true);
		listItems = new ArrayList<Map<String, String>>(); 
		// The adapter holds the same list object, so later changes to listItems reach it once
		// notifyDataSetChanged is called.
		adapter = new ListViewAdapter(mainActivity.getContext(), listItems);
		multiColumnListView.setAdapter(adapter);
		multiColumnListView.setOnItemClickListener(this);
		multiColumnListView.setOnItemLongClickListener(this);
		return multiColumnListView;
	}
	
	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position,	long id) {
		表项被单击(position);
	}

	@Override
	public boolean onItemLongClick(PLA_AdapterView<?> parent, View view,
			int position, long id) {
		表项被长按(position);
		// True marks the long press as handled; after 绑定弹出菜单 this returns false, so the press is
		// no longer reported as handled.
		return 不弹出菜单;
	}

	private class ListViewAdapter extends BaseAdapter
	 {
	        private Context context;
	        private List<Map<String, String>> listItems;

	        public ListViewAdapter(Context context,
	                        List<Map<String, String>> listItems) {
	                this.context = context;
	                this.listItems = listItems;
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

	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	                ListItemView listItemView = null;
	                if (listItems.size() == 0)
	                        return null;
	                // Builds the view tree only for a new row; a recycled convertView reuses the
	                // ListItemView holder stored in its tag and skips this layout work.
	                if (convertView == null) {
	                        listItemView = new ListItemView();
	                        LinearLayout layout = new LinearLayout(context);
	                        layout.setOrientation(LinearLayout.VERTICAL);
	                        layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
	                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
	                        				(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	                        
	                        // Card column: the scaling image on top, then the horizontal title
	                        // bar, whose background color is applied only here when the row is
	                        // created.
	                        listItemView.图片 = new ScaleImageView(context);
	                		layout.addView(listItemView.图片, layoutParams);
	                		
	                		LinearLayout layout2 = new LinearLayout(context);
	                		layout2.setBackgroundColor(TitleBackColor);
	                		layout2.setOrientation(LinearLayout.HORIZONTAL);
	                		layout2.setVerticalGravity(Gravity.CENTER_VERTICAL);
	                		layout2.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
	                		layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
	                		layoutParams.weight=2;
	                        // Empty weighted spacer placed before the 25 dp icon and the title
	                        // inside the bar.
	                        listItemView.空白 = new TextView(context);
	                        listItemView.空白.setText("");
	                        layout2.addView(listItemView.空白, layoutParams);
	                        
                            layoutParams = new LinearLayout.LayoutParams(取相对像素(25),取相对像素(25));
                            listItemView.图标 = new ImageView(context);
                            listItemView.图标.setScaleType(ImageView.ScaleType.FIT_XY);
                            layout2.addView(listItemView.图标, layoutParams);
							
				            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				            listItemView.标题 = new TextView(context);
				            listItemView.标题.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				            listItemView.标题.setPadding(取相对像素(2), 取相对像素(10), 取相对像素(2), 取相对像素(10));
				            layout2.addView(listItemView.标题, layoutParams);
				            
							layout.addView(layout2, new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
							
							
	                		// The root is a RelativeLayout so the card and the head-image column
	                		// can overlap. The card fills it with 2 dp side margins and 5 dp top
	                		// and bottom margins.
	                		RelativeLayout layout3 = new RelativeLayout(context);
							RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
							params1.addRule(RelativeLayout.CENTER_IN_PARENT);
							params1.setMargins(取相对像素(2), 取相对像素(5), 取相对像素(2), 取相对像素(5));
							layout3.addView(layout, params1);
							
							// 40 x 60 dp overlay pinned to the bottom-left corner, with 10 dp left
							// and bottom margins.
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									取相对像素(40),取相对像素(60));
							params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
							params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
							params.setMargins(取相对像素(10),取相对像素(2), 取相对像素(2), 取相对像素(10));
							
							 LinearLayout layout4 = new LinearLayout(context);
							layout4.setOrientation(LinearLayout.VERTICAL);
							layout4.setVerticalGravity(Gravity.CENTER_VERTICAL);
							layout4.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
							
					        //头像
				            layoutParams = new LinearLayout.LayoutParams(取相对像素(40),取相对像素(40));
				            listItemView.头像 = new ImageView(context);
				            listItemView.头像.setScaleType(ImageView.ScaleType.FIT_XY);
				            listItemView.头像.setPadding(取相对像素(2), 取相对像素(2), 取相对像素(2), 取相对像素(2));
				            layout4.addView(listItemView.头像, layoutParams);
				            
	                		layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
	                		layoutParams.weight=1;
	                        listItemView.空白2 = new TextView(context);
	                        listItemView.空白2.setText("");
	                        layout4.addView(listItemView.空白2, layoutParams);
							layout3.addView(layout4, params);
							
							
	                        convertView = layout3;
	                        // The holder is stored in the tag so the else branch can fetch the
	                        // child views without looking them up again.
	                        convertView.setTag(listItemView);
	                } else {
	                        listItemView = (ListItemView) convertView.getTag();
	                }
	                		
	                		//图片
	                		String cachImagePath = listItems.get(position).get("image");
	                		// Each of the three images picks its loader the same way. It uses
	                		// synchronous getDrawable until 初始化下载引擎 has set imageLoader and
	                		// options, then asynchronous displayImage with the configured
	                		// placeholders and caches.
	                		if(options==null||imageLoader==null)
	                		{
	                			listItemView.图片.setImageDrawable(getDrawable(cachImagePath));
	                		}
	                		else
	                		{
	                			imageLoader.displayImage(cachImagePath, listItemView.图片,options);
	                		}

							//头像
	                		listItemView.头像.setBackgroundColor(Color.WHITE);
	                		String cachHeadPath = listItems.get(position).get("head");
	                		if(options==null||imageLoader==null)
	                		{
	                			listItemView.头像.setImageDrawable(getDrawable(cachHeadPath));
	                		}
	                		else
	                		{
	                			imageLoader.displayImage(cachHeadPath, listItemView.头像,options);
	                		}
	                		
	                        //图标
	                		String cachIconPath = listItems.get(position).get("icon");
	                		if(options==null||imageLoader==null)
	                		{
	                			listItemView.图标.setBackgroundDrawable(getDrawable(cachIconPath));
	                		}
	                		else
	                		{
	                			imageLoader.displayImage(cachIconPath, listItemView.图标,options);
	                		}
	                		listItemView.标题.setText(listItems.get(position).get("title"));
	                		// Size is converted with 转换字体大小 and applied in pixels on every bind,
	                		// so 置字体风格 also reaches rows created earlier.
	                		listItemView.标题.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
	                		listItemView.标题.setTextColor(TitletextColor);
	                return convertView;
	        }

	        /**
	         * Holder for one row's child views; every field is filled when the row is created and
	         * reused on each rebind.
	         */
	        public final class ListItemView {
	                public ScaleImageView 图片;
	                public TextView 空白;
	                public TextView 空白2;
	                public ImageView 图标;
	                public TextView 标题;
	                public ImageView 头像;
	        }
	 }


	@Override
	public void 删除项目(int index) {
		// An index outside 0..size-1 throws IndexOutOfBoundsException from the list before the
		// adapter is notified.
		listItems.remove(index);
		adapter.notifyDataSetChanged();
	}


	@Override
	public String 取项目图标(int index) {
		return listItems.get(index).get("icon");
	}


	@Override
	public String 取项目图片(int index) {
		return listItems.get(index).get("image");
	}


	@Override
	public String 取项目头像(int index) {
		return listItems.get(index).get("head");
	}


	@Override
	public int 取项目数() {
		return listItems.size();
	}


	@Override
	public String 取项目标记(int index) {
		// Returns null for items whose tag was never set, because 添加项目 does not store one.
		return listItems.get(index).get("tag");
	}


	@Override
	public String 取项目标题(int index) {
		return listItems.get(index).get("title");
	}


	@Override
	public void 添加项目(String 图片, String 头像,String 图标, String 标题) {
		 // Each item is a fresh map with four keys. Its position is its list index, so a removal
		 // shifts every later item down by one.
		 Map<String, String> map = new HashMap<String, String>(); 
         map.put("image", 图片); 
         map.put("head", 头像); 
         map.put("icon", 图标);
         map.put("title", 标题);
         listItems.add(map);
         adapter.notifyDataSetChanged();
	}


	@Override
	public void 清空项目() {
		 listItems.clear();
		 adapter.notifyDataSetChanged();
	}


	@Override
	public void 绑定弹出菜单() {
		MultiColumnListView multiColumnListView = (MultiColumnListView) getView();		
		// Registers the popup menu on the list view and clears 不弹出菜单, so long presses stop being
		// reported as handled.
		u5e94u7528u64cdu4f5c.注册弹出菜单(multiColumnListView);
		不弹出菜单=false;
	}


	@Override
	public void 置列数(int 列数量) {
		MultiColumnListView multiColumnListView = (MultiColumnListView) getView();
		// Passes the new count for both count arguments, keeps the 2 dp values, then rebinds every
		// row.
		multiColumnListView.init(列数量, 列数量, 取相对像素(2), 取相对像素(2));
		总列数=列数量;
		adapter.notifyDataSetChanged();
	}
	

	@Override
	public void 置字体风格(float 大小, int 颜色) {
		TitletextSize=大小;
		TitletextColor=颜色;
		adapter.notifyDataSetChanged();
	}


	@Override
	public void 置标题背景色(int 背景色) {
		TitleBackColor=背景色;
		adapter.notifyDataSetChanged();
	}


	@Override
	public void 置现行选中项(int 位置) {
		MultiColumnListView multiColumnListView = (MultiColumnListView) getView();		
		multiColumnListView.setSelection(位置);
	}


	@Override
	public void 置项目图标(int 项目号, String 图标) {
		// Setters edit the item's map in place and rebind, so the new path is loaded again through
		// getView's choice of loader.
		listItems.get(项目号).put("icon",图标);
        adapter.notifyDataSetChanged();
	}


	@Override
	public void 置项目图片(int 项目号,String 图片) {
		listItems.get(项目号).put("image",图片);
        adapter.notifyDataSetChanged();
	}


	@Override
	public void 置项目头像(int 项目号, String 头像) {
		listItems.get(项目号).put("head",头像);
        adapter.notifyDataSetChanged();
	}


	@Override
	public void 置项目标记(int 项目号, String 标记) {
		// Creates the tag key on first call; the tag is read back only by 取项目标记 and is never shown
		// in a row.
		listItems.get(项目号).put("tag",标记);
        adapter.notifyDataSetChanged();
	}


	@Override
	public void 置项目标题(int 项目号, String 标题) {
		listItems.get(项目号).put("title",标题);
        adapter.notifyDataSetChanged();
	}


	@Override
	public void 表项被单击(int 表项位置) {
		// Dispatches the position as the event's only argument; onItemClick calls this.
		EventDispatcher.dispatchEvent(this, "表项被单击",new Object[]{表项位置});
	}


	@Override
	public void 表项被长按(int 表项位置) {
		// Same as 表项被单击 but for long presses; it runs before onItemLongClick returns its flag.
		EventDispatcher.dispatchEvent(this, "表项被长按",new Object[]{表项位置});
	}


	@Override
	public void 初始化下载引擎(int 下载时显示的图片, int 网址为空时显示的图片,
			int 下载失败时显示的图片) {
		// Configures the process-wide ImageLoader singleton from the global context: LIFO task
		// order, MD5-named disk cache files, one memory-cached size per image, and debug logging.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(u4e0au4e0bu6587u64cdu4f5c.取全局上下文()) 
		.threadPriority(10)  
		.denyCacheImageMultipleSizesInMemory()  
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())    
		.tasksProcessingOrder(QueueProcessingType.LIFO)  
		.writeDebugLogs()  
		.build();
		ImageLoader.getInstance().init(config);  

		imageLoader = ImageLoader.getInstance();
		// The options use the three resource ids as the loading, empty-URI and failure
		// placeholders, and cache bitmaps in memory and on disk as RGB_565. Setting imageLoader
		// and options here switches getView from getDrawable to the loader.
		options = new DisplayImageOptions.Builder() 
		.showImageOnLoading(下载时显示的图片)  
		.showImageForEmptyUri(网址为空时显示的图片)  
		.showImageOnFail(下载失败时显示的图片)  
		.cacheInMemory(true)  
		.cacheOnDisk(true)  
		.considerExifParams(true)  
		.bitmapConfig(Bitmap.Config.RGB_565)  
		.displayer(new SimpleBitmapDisplayer())  
		.build(); 
	}


}
