/*
 * Shows a vertical timeline as a list: each entry is a string map in listItems, and
 * ListViewAdapter turns each map into a row with a date column, an axis line with a point image,
 * and a balloon holding an optional picture, a title and an info text. Setters change an entry's
 * map or a shared style field, then call notifyDataSetChanged so that getView reads the new values
 * when rows are rebound. Pictures come from local files or assets until 初始化下载引擎 sets options and
 * imageLoader. After that, getView hands the picture address to the Universal Image Loader.
 * Clicks, long clicks and finished picture loads go out as events through EventDispatcher.
 */
package com.e4a.runtime.components.impl.android.n85;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支持图片异步加载、标题和正文能独立设置样式,可设置气泡的背景图片、第三方的ImageLoader
 */

public final class u65f6u95f4u8f74Impl extends ViewComponent implements u65f6u95f4u8f74 ,
		android.widget.AdapterView.OnItemClickListener,
		android.widget.AdapterView.OnItemLongClickListener
{
    /**
     * Built in createView over the same listItems list, so changes to listItems show up as soon as
     * notifyDataSetChanged is called.
     */
    private ListViewAdapter listViewAdapter;
	/**
	 * One map per timeline entry, keyed title1 (year and month), title2 (day), image, title4
	 * (title), title5 (info), tag, timecircle and timeballon; the list index is the item number
	 * used by every getter and setter.
	 */
	private List<Map<String, String>> listItems;

    private boolean haveImage = true; //是否显示图片
    /**
     * Returned from onItemLongClick: while true, the long click counts as consumed and no context
     * menu opens; 绑定弹出菜单 sets it to false so the registered menu can appear.
     */
    private boolean 不弹出菜单 = true;
    private boolean haveTime = true; //是否显示年月日
    /**
     * Text sizes are passed through 转换字体大小 in getView, and the result is applied in pixel units.
     */
    private float YearMonthtextSize = 9.0f;//年字大小
    private int YearMonthtextColor= Color.BLACK;//年字颜色
    private float DaytextSize = 14.0f;//日字大小
    private int DaytextColor = 0xFF07C15E;//日字颜色
    private int LineWidth = 3;//轴线宽度
    private int LineColor = 0xFF07C15E;//轴线颜色
    private float TitletextSize = 9.0f;//标题文字大小
    private int TitletextColor = Color.BLACK;//标题文字颜色
    private float InfotextSize = 9.0f;//信息文字的大小
    private int InfotextColor = 0xFF8C8A8C;//信息文字的颜色
    /**
     * Picture, point and line sizes are in dp and are converted to pixels by 取相对像素, but only when
     * getView builds a new row layout.
     */
    private int ImageWitdh = 90;//气泡内图片宽度
    private int ImageHeight = 70;//气泡内图片高度
    private int CircleWitdh = 30;//轴点图片宽度
    private int CircleHeight = 30;//轴点图片高度

    /**
     * Positions that have already had the load listener attached, so the 图片加载完毕 event is requested
     * only on the first bind of each position; 清空项目 empties it.
     */
    private Set<Integer> items;
    /**
     * Set by 初始化下载引擎; when false, getView never attaches the listener and no load events are sent.
     */
    private boolean 监听加载完毕 = false;
    /**
     * Stays null until 初始化下载引擎 runs; getView and 清空下载缓存 test it to decide whether the image loader
     * is in use.
     */
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Read by NoScrollListView.onMeasure; when true, the list is measured at its full content
     * height.
     */
    private boolean 自动拉伸 = false;

	public u65f6u95f4u8f74Impl( ComponentContainer container )
	{
		super( container );
	}

	@Override
    protected View createView()
    {
        // The list must be created before listItems and the adapter, because createView is the
        // only place where these are set up; any setter called before the view exists would fail.
        NoScrollListView listView = new NoScrollListView(mainActivity.getContext());
        listView.setFocusable(true);

        //创建一个List对象
		listItems = new ArrayList<Map<String, String>>();
		items = new HashSet<Integer>();
        listViewAdapter = new ListViewAdapter(mainActivity.getContext(), listItems);
        listView.setAdapter(listViewAdapter);

        // Both listeners are this component, and they forward the row position unchanged as the
        // item number in the events.
        listView.setOnItemClickListener( this );
	    listView.setOnItemLongClickListener( this );
        // A zero cache color hint and no divider leave row backgrounds and the drawn axis line as
        // the only separators between entries.
        listView.setCacheColorHint( 0 );
        listView.setDivider( null );
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        表项被单击(pos);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        表项被长按(pos);
        // Android opens a context menu after a long click only when this returns false.
        return 不弹出菜单;
    }

    @Override
    public float 信息字体大小() {
        return InfotextSize;
    }

    @Override
    public void 信息字体大小(float newValue) {
        InfotextSize = newValue;
        // Rebinding the visible rows makes getView apply the new size to title5.
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int 信息字体颜色() {
        return InfotextColor;
    }

    @Override
    public void 信息字体颜色(int newValue) {
        InfotextColor = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    /**
     * Encodes the loaded bitmap as PNG for the 图片加载完毕 event; PNG is lossless, so the quality value
     * of 100 has no effect on the output.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * A ListView whose height measurement can be switched between normal scrolling and full
     * content height.
     */
    public class NoScrollListView extends ListView {
        public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public NoScrollListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public NoScrollListView(Context context) {
            super(context);
        }

        /*
         * 自动拉伸时按全部内容的高度测量，不再滚动
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits the size bits of a MeasureSpec,
            // so AT_MOST with it lets ListView measure every row and report their summed height
            // instead of the parent's limit.
            int expandSpec = 自动拉伸 ? MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec;
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }

    /**
     * Sets up the shared ImageLoader instance and display options; the three int arguments are
     * image resources for loading, empty address and failure, and a corner radius above zero
     * selects rounded display.
     */
    @Override
    public void 初始化下载引擎(int 加载动画图片, int 链接地址为空, int 加载个数为空, int 图片圆角,
           boolean 是否监听加载完毕) {
        // 加载框架的配置
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(u4e0au4e0bu6587u64cdu4f5c.取全局上下文())
                .threadPriority(10)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        // ImageLoader is a process-wide singleton, so this configuration is shared with any other
        // user of ImageLoader.getInstance().
        ImageLoader.getInstance().init(config);
        imageLoader = ImageLoader.getInstance();

        // For example, a radius of 8 gives RoundedBitmapDisplayer(8), while 0 or a negative value
        // falls through to SimpleBitmapDisplayer with the same cache and placeholder settings.
        if (图片圆角 > 0){
            options = new DisplayImageOptions.Builder()
                    // 图片显示的配置
                    .showImageOnLoading(加载动画图片) // 加载中显示的图片
                    .showImageForEmptyUri(链接地址为空) // 地址为空时显示的图片
                    .showImageOnFail(加载个数为空) // 下载失败时显示的图片
                    .cacheInMemory(true) // 是否在内存中缓存
                    .cacheOnDisk(true) // 是否在文件中缓存
                    .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .bitmapConfig(Bitmap.Config.RGB_565)//设置为RGB565比起默认的ARGB_8888要节省内存
                    .displayer(new RoundedBitmapDisplayer(图片圆角)) // 设置圆角
                    .build(); // 创建配置
        }else{
            options = new DisplayImageOptions.Builder()
                    // 图片显示的配置
                    .showImageOnLoading(加载动画图片) // 加载中显示的图片
                    .showImageForEmptyUri(链接地址为空) // 地址为空时显示的图片
                    .showImageOnFail(加载个数为空) // 下载失败时显示的图片
                    .cacheInMemory(true) // 是否在内存中缓存
                    .cacheOnDisk(true) // 是否在文件中缓存
                    .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .bitmapConfig(Bitmap.Config.RGB_565)//设置为RGB565比起默认的ARGB_8888要节省内存
                    .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()) // 设置普通
                    .build(); // 创建配置
        }

        // Stored last, so getView attaches the listener only once options and imageLoader are both
        // set.
        监听加载完毕 = 是否监听加载完毕;
    }

    @Override
    public void 删除项目(int 项目序号) {
        // List.remove shifts later entries down by one, so item numbers held by callers for those
        // entries change.
        listItems.remove(项目序号);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public String 取气泡图片(int 项目序号) {
        // Like the other getters, this throws IndexOutOfBoundsException for a number outside 0 to
        // 取项目数() - 1.
        return listItems.get(项目序号).get("timeballon");
    }

    @Override
    public String 取轴点图片(int 项目序号) {
        return listItems.get(项目序号).get("timecircle");
    }

    @Override
    public String 取项目信息(int 项目序号) {
        return listItems.get(项目序号).get("title5");
    }

    @Override
    public String 取项目图片(int 项目序号) {
        return listItems.get(项目序号).get("image");
    }

    @Override
    public String 取项目年月(int 项目序号) {
        return listItems.get(项目序号).get("title1");
    }

    @Override
    public int 取项目数() {
        return listItems.size();
    }

    @Override
    public String 取项目日期(int 项目序号) {
        return listItems.get(项目序号).get("title2");
    }

    @Override
    public String 取项目标记(int 项目序号) {
        return listItems.get(项目序号).get("tag");
    }

    @Override
    public String 取项目标题(int 项目序号) {
        return listItems.get(项目序号).get("title4");
    }

    @Override
    public void 图片加载完毕(boolean success, String uri, byte[] bitImg) {
        // success is false and bitImg is null for cancelled or failed loads; on success bitImg
        // holds the PNG bytes.
        EventDispatcher.dispatchEvent(this, "图片加载完毕", new Object[]{success, uri, bitImg});
    }

    /**
     * Attached by getView only for the first bind of each position while 监听加载完毕 is true.
     */
    ImageLoadingListener listener = new ImageLoadingListener() {

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            图片加载完毕(false, imageUri, null);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitImg) {
            // The bitmap is compressed on each completed load before the event is sent, which
            // costs time in proportion to its size.
            图片加载完毕(true, imageUri, Bitmap2Bytes(bitImg));
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            图片加载完毕(false, imageUri, null);
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }
    };

    @Override
    public int 图片宽度() {
        return ImageWitdh;
    }

    @Override
    public void 图片宽度(int newValue) {
        // Invalidate only redraws the list; the new size takes effect for row layouts that getView
        // builds afterwards.
        ImageWitdh = newValue;
        ((NoScrollListView) getView()).invalidate();
    }

    @Override
    public int 图片高度() {
        return ImageHeight;
    }

    @Override
    public void 图片高度(int newValue) {
        ImageHeight = newValue;
        ((NoScrollListView) getView()).invalidate();
    }

    @Override
    public float 年月字体大小() {
        return YearMonthtextSize;
    }

    @Override
    public void 年月字体大小(float newValue) {
        YearMonthtextSize = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int 年月字体颜色() {
        return YearMonthtextColor;
    }

    @Override
    public void 年月字体颜色(int newValue) {
        YearMonthtextColor = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 插入项目(int 项目序号, String 年月, String 日期, String 图片地址, String 标题, String 信息, String 标记) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("title1", 年月);
        map.put("title2", 日期);
        map.put("image", 图片地址);
        map.put("title4", 标题);
        map.put("title5", 信息);
        map.put("tag", 标记);
        map.put("timecircle", "timecircle.png"); //轴点图片
        map.put("timeballon", "timeballon.png"); //气泡背景图片
        // Entries at 项目序号 and after move up by one.
        listItems.add(项目序号, map);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public float 日期字体大小() {
        return DaytextSize;
    }

    @Override
    public void 日期字体大小(float newValue) {
        DaytextSize = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int 日期字体颜色() {
        return DaytextColor;
    }

    @Override
    public void 日期字体颜色(int newValue) {
        DaytextColor = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    /**
     * getView reads this through 显示图片() and switches between showing the picture and hiding it
     * with wider text padding.
     */
    @Override
    public void 显示图片(boolean newValue){
        haveImage = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean 显示图片(){
        return haveImage;
    }

    @Override
    public void 显示年月日(boolean newValue){
        // When false, getView hides both date texts with GONE, which also frees their space in the
        // date column.
        haveTime = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean 显示年月日(){
        return haveTime;
    }

    @Override
    public float 标题字体大小() {
        return TitletextSize;
    }

    @Override
    public void 标题字体大小(float newValue) {
        TitletextSize = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int 标题字体颜色() {
        return TitletextColor;
    }

    @Override
    public void 标题字体颜色(int newValue) {
        TitletextColor = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 添加项目(String 年月, String 日期, String 图片地址, String 标题, String 信息, String 标记) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("title1", 年月);
        map.put("title2", 日期);
        map.put("image", 图片地址);
        map.put("title4", 标题);
        map.put("title5", 信息);
        map.put("tag", 标记);
        map.put("timecircle", "timecircle.png"); //轴点图片
        map.put("timeballon", "timeballon.png"); //气泡背景图片
        listItems.add(map);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 清空下载缓存() {
        // Both checks pass only after 初始化下载引擎; before that there is no loader cache to clear.
        if(options != null && imageLoader != null) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
        }
    }

    @Override
    public void 清空项目() {
        listItems.clear();
        // The listener record is cleared with the entries, so new items at the same positions get
        // load events again.
        items.clear();
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 绑定弹出菜单() {
        // Registers the list for the activity's context menu; the flag change below lets long
        // clicks reach that menu.
        u5e94u7528u64cdu4f5c.注册弹出菜单(((NoScrollListView)getView()));
        不弹出菜单 = false;
    }

    @Override
    public void 置气泡图片(int 项目序号, String 图片地址) {
        // The value is resolved by getDrawable: a path starting with / is read from the file
        // system, and anything else is opened as an asset.
        listItems.get(项目序号).put("timeballon", 图片地址);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置轴点图片(int 项目序号, String 图片地址) {
        listItems.get(项目序号).put("timecircle", 图片地址);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置项目信息(int 项目序号, String 信息) {
        listItems.get(项目序号).put("title5",信息);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置项目图片(int 项目序号, String 图片地址) {
        listItems.get(项目序号).put("image", 图片地址);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置项目年月(int 项目序号, String 年月) {
        listItems.get(项目序号).put("title1", 年月);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置项目日期(int 项目序号, String 日期) {
        listItems.get(项目序号).put("title2", 日期);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置项目标记(int 项目序号, String 标记) {
        listItems.get(项目序号).put("tag", 标记);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 置项目标题(int 项目序号, String 标题) {
        listItems.get(项目序号).put("title4", 标题);
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 自动拉伸高度(boolean newValue) {
        自动拉伸 = newValue;
        // The list is remeasured with the new setting when the notification leads to a new layout
        // pass.
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void 表项被单击( int 项目号 )
{
	// Sends the row position as the only event argument.
	EventDispatcher.dispatchEvent(this,"表项被单击",new Object[]{项目号});
}

    @Override
public void 表项被长按( int 项目号 )
{
	EventDispatcher.dispatchEvent(this,"表项被长按",new Object[]{项目号});
}

    @Override
    public int 轴点宽度() {
        return CircleWitdh;
    }

    @Override
    public void 轴点宽度(int newValue) {
        // Like the picture size, the point size is read only when getView creates a new row.
        CircleWitdh = newValue;
        ((NoScrollListView)getView()).invalidate();
    }

    @Override
    public int 轴点高度() {
        return CircleHeight;
    }

    @Override
    public void 轴点高度(int newValue) {
        CircleHeight = newValue;
        ((NoScrollListView)getView()).invalidate();
    }

    @Override
    public int 轴线宽度() {
        return LineWidth;
    }

    @Override
    public void 轴线宽度(int newValue) {
        // The rebind sets the line color again, but the width goes into the layout params of newly
        // built rows only.
        LineWidth = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

    @Override
    public int 轴线颜色() {
        return LineColor;
    }

    @Override
    public void 轴线颜色(int newValue) {
        LineColor = newValue;
        listViewAdapter.notifyDataSetChanged();
    }

	/**
	 * Holds the same list object as the outer class, so outer edits to listItems show up here
	 * without copying.
	 */
	private class ListViewAdapter extends BaseAdapter {
		private Context context;					 //运行上下文
		private List<Map<String, String>> listItems;	 //信息集合
		
		public ListViewAdapter(Context context,
							   List<Map<String, String>> listItems){
			this.context = context;
			this.listItems = listItems;
		}

		public int getCount() {
			return listItems.size();
		}

		/**
		 * Rows are found by position in listItems, not through getItem or getItemId.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		//dp转换为像素
		private int 取相对像素( int dp )
		{
			// Rounds to the nearest pixel; for example, at density 1.5 a line width of 3 dp gives
			// 3 × 1.5 + 0.5 = 5.0, which is 5 pixels, and at density 2.0, 60 dp gives 120.5, which
			// is 120 pixels.
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int) (dp * scale + 0.5f);
		}
		
		/**
		 * Returns null when the path is empty, when an absolute file does not exist, or when the
		 * asset cannot be opened, so the caller's background is cleared in those cases.
		 */
		private Drawable getDrawable(String filePath) {		
			Drawable d = null;
			if (filePath.length() > 0)
			{
				if (filePath.startsWith("/")) {//如果是以/打头的绝对地址
					if (new File(filePath).exists()) {//文件存在
						d = Drawable.createFromPath(filePath);
					}
				}else{//是相对地址
					// try-with-resources closes the asset stream once the drawable has been
					// decoded; an IOException is ignored and leaves d as null.
					try (InputStream is = context.getResources().getAssets().open(filePath)) {
						d=Drawable.createFromStream(is, filePath);
					} catch (IOException e) {
					}
				}

			}
			return d;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
            // A null return is tied to the empty-list case.
            if (listItems.size() == 0) return null;

            View view = convertView;
			ListItemView listItemView;
			// A new row is built only when there is no view to recycle; the ListItemView holder is
			// stored as the tag so recycled rows skip the layout work below.
			if(convertView == null){
				listItemView = new ListItemView();
				
				//新建一个水平线性布局
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.HORIZONTAL);

				//日期
				LinearLayout.LayoutParams lpDate = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				//年月
				LinearLayout llYearMonth = new LinearLayout(context);
				llYearMonth.setOrientation(LinearLayout.VERTICAL);
				// The date column is 60 dp wide, with 20 dp for the year-month text above 50 dp
				// for the day text.
				llYearMonth.setHorizontalGravity(Gravity.CENTER_VERTICAL);
				
				//标题（年）
				LinearLayout.LayoutParams lpTitle1 = new LinearLayout.LayoutParams(
						取相对像素(60),
						取相对像素(20));
				listItemView.title1 = new TextView(context); 
				listItemView.title1.setGravity(Gravity.CENTER);
				listItemView.title1.setLayoutParams(lpTitle1);
				llYearMonth.addView(listItemView.title1, lpTitle1);
				
				//标题（月、日）
				LinearLayout.LayoutParams lpTitle2 = new LinearLayout.LayoutParams(
						取相对像素(60),
						取相对像素(50));
				listItemView.title2 = new TextView(context); 
				listItemView.title2.setGravity(Gravity.CENTER);
				listItemView.title2.setLayoutParams(lpTitle2);
				llYearMonth.addView(listItemView.title2, lpTitle2);
				
				layout.addView(llYearMonth, lpDate);	//添加到布局中
				
				//轴点
				FrameLayout fl=new FrameLayout(context);
				// The frame fills the row height so that the axis line inside it runs from the top
				// to the bottom of each row and joins with the next row's line.
				FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				
				//轴的线
				FrameLayout.LayoutParams lpSplit = new FrameLayout.LayoutParams(
						取相对像素(LineWidth),
						LinearLayout.LayoutParams.FILL_PARENT,
						Gravity.TOP | Gravity.CENTER_HORIZONTAL);	//顶部水平居中
				listItemView.line = new View(context);
				listItemView.line.setBackgroundColor(LineColor);
				listItemView.line.setLayoutParams(lpSplit);
				fl.addView(listItemView.line, lpSplit);;
				//添加到布局中
				
				//时间点
				//时间轴点的属性是个宽*高的矩形（可以为圆或椭圆）
				FrameLayout.LayoutParams lpPoint = new FrameLayout.LayoutParams(取相对像素(CircleWitdh),
						取相对像素(CircleHeight),
						Gravity.TOP | Gravity.CENTER_HORIZONTAL);	//顶部水平居中  
				listItemView.circle = new ImageView(context);
				listItemView.circle.setLayoutParams(lpPoint);;
				fl.addView(listItemView.circle, lpPoint);
				
				layout.addView(fl, flParams);	//添加到布局中
				
				//气泡
				listItemView.layout3 = new LinearLayout(context);
				LinearLayout.LayoutParams lpBalloon = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// The 10 dp top margin sets the balloon lower than the date text and the point.
				lpBalloon.setMargins(取相对像素(0), 取相对像素(10), 0, 0);
				listItemView.layout3.setOrientation(LinearLayout.HORIZONTAL);
				//气泡内容
				//图片
				LinearLayout.LayoutParams lpImage = new LinearLayout.LayoutParams(
						取相对像素(ImageWitdh),
						取相对像素(ImageHeight));
				// A 15 dp left margin leaves a gap between the axis and the picture.
				lpImage.setMargins(取相对像素(15), 取相对像素(5), 0, 取相对像素(7));
				listItemView.image = new ImageView(context);
				listItemView.image.setLayoutParams(lpImage);;
				listItemView.layout3.addView(listItemView.image, lpImage);
				
				//标题和内容
				LinearLayout titleLayout = new LinearLayout(context);
				LinearLayout.LayoutParams lpTitleLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
						);
				titleLayout.setOrientation(LinearLayout.VERTICAL);
				
				LinearLayout.LayoutParams lpTitle4 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				listItemView.title4 = new TextView(context); 
				listItemView.title4.setGravity(Gravity.TOP|Gravity.LEFT);
				// This padding is replaced at every bind by the 显示图片 branch below.
				listItemView.title4.setPadding(取相对像素(5),
						取相对像素(5),
						0,
						取相对像素(2));	//指定TextView的边距,左、上、右、下
				listItemView.title4.setLayoutParams(lpTitle4);
				titleLayout.addView(listItemView.title4, lpTitle4);
				
				LinearLayout.LayoutParams lpTitle5 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				listItemView.title5 = new TextView(context); 
				listItemView.title5.setGravity(Gravity.TOP|Gravity.LEFT);
				listItemView.title5.setPadding(取相对像素(5),
						取相对像素(2),
						0,
						取相对像素(7));	//指定TextView的边距,左、上、右、下
				listItemView.title5.setLayoutParams(lpTitle5);
				titleLayout.addView(listItemView.title5, lpTitle5);
				
				listItemView.layout3.addView(titleLayout,lpTitleLayout);
				layout.addView(listItemView.layout3, lpBalloon);	//添加到布局中
				
				view = layout;	//指定创建的布局
				// From here on, the same rows are refreshed on every bind, so changes made through
				// the setters take effect after notifyDataSetChanged.
				view.setTag(listItemView);
			}else{
                listItemView = (ListItemView) view.getTag();
            }

            listItemView.title1.setText(listItems.get(position).get("title1"));
            listItemView.title1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    u5e94u7528u64cdu4f5c.转换字体大小(YearMonthtextSize));
            listItemView.title1.setTextColor(YearMonthtextColor);
            listItemView.title2.setText(listItems.get(position).get("title2"));
            listItemView.title2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    u5e94u7528u64cdu4f5c.转换字体大小(DaytextSize));
            listItemView.title2.setTextColor(DaytextColor);
            // Runs on every bind because a recycled view may keep the visibility from its previous
            // position.
            if (haveTime){
                listItemView.title1.setVisibility(LinearLayout.VISIBLE);
                listItemView.title2.setVisibility(LinearLayout.VISIBLE);
            }else{
                listItemView.title1.setVisibility(LinearLayout.GONE);
                listItemView.title2.setVisibility(LinearLayout.GONE);
            }

            listItemView.line.setBackgroundColor(LineColor);
            // Point and balloon images are decoded from file or assets again on each bind, with no
            // caching here.
            listItemView.circle.setBackgroundDrawable(getDrawable(listItems.get(position).get("timecircle")));
            listItemView.layout3.setBackgroundDrawable(getDrawable(listItems.get(position).get("timeballon")));

            String image = listItems.get(position).get("image");
            // The image loader, when set up, loads the address into the picture view
            // asynchronously with the placeholders from options; otherwise the address is decoded
            // at once as a background drawable.
            if (options != null && imageLoader != null){
                if (监听加载完毕){
                    Integer it = Integer.valueOf(position);
                    // For example, a position first seen gets the listener and is added to items,
                    // and later scrolls back to that row call displayImage without it, so each
                    // position reports at most one load per clear.
                    if (items.contains(it)){
                        imageLoader.displayImage(image, listItemView.image, options);
                    }else{
                        items.add(it);
                        imageLoader.displayImage(image, listItemView.image, options, listener);
                    }
                }else{
                    imageLoader.displayImage(image, listItemView.image, options);
                }
            }else{
                listItemView.image.setBackgroundDrawable(getDrawable(image));
            }
            // Hiding the picture widens the left padding from 5 dp to 15 dp so that the text keeps
            // a gap from the axis; both paddings are reset because recycled rows carry the
            // previous state.
            if (显示图片()){
                listItemView.image.setVisibility(LinearLayout.VISIBLE);
                //指定TextView的边距,左、上、右、下
                listItemView.title4.setPadding(取相对像素(5),
                        取相对像素(5),
                        0,
                        取相对像素(2));
                listItemView.title5.setPadding(取相对像素(5),
                        取相对像素(2),
                        0,
                        取相对像素(7));
            }else{
                listItemView.image.setVisibility(LinearLayout.GONE);
                //指定TextView的边距,左、上、右、下
                listItemView.title4.setPadding(取相对像素(15),
                        取相对像素(5),
                        0,
                        取相对像素(2));
                listItemView.title5.setPadding(取相对像素(15),
                        取相对像素(2),
                        0,
                        取相对像素(7));
            }

            listItemView.title4.setText(listItems.get(position).get("title4"));
            listItemView.title4.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
            listItemView.title4.setTextColor(TitletextColor);

            listItemView.title5.setText(listItems.get(position).get("title5"));
            listItemView.title5.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
            listItemView.title5.setTextColor(InfotextColor);

			//当前位置所显示的控件
			return view;
		}

		//自定义控件集合  
		public final class ListItemView{
            /**
             * Holds the views of one row so that getView can refill them without searching the
             * layout.
             */
            public ImageView circle; //轴点图片
            public LinearLayout layout3; //气泡
            public ImageView image;	//显示的气泡内的图片
			public TextView title1;	//显示的时间点的年
			public TextView title2;	//显示的时间点的月、日
			public TextView title4;	//气泡内的标题
			public TextView title5;	//气泡内的内容
			public View line;	//显示的时间轴线
		}
	}

}
