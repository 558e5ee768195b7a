/*
 * Shows a bottom popup holding a wheel picker over a list of strings and reports the chosen string
 * to an okdundongfanhui listener on cancel, on confirm, or on a tap above the panel. The
 * constructor copies the items into arrProvinces, finds the starting row with getProvinceItem,
 * builds the adapter from that row, and wires wheel listeners. Those listeners keep strProvince in
 * step with the wheel and give the centered row maxsize text and every other row minsize.
 * arrProvinces must be filled before getProvinceItem and the adapter are used, since both read it.
 */
package com.e4a.runtime.components.impl.android.oku6edau52a8u9009u62e9u7c7bu5e93;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.ywl5320.pickaddress.wheel.widget.views.AddressTextAdapter;
import com.ywl5320.pickaddress.wheel.widget.views.OnWheelChangedListener;
import com.ywl5320.pickaddress.wheel.widget.views.OnWheelScrollListener;
import com.ywl5320.pickaddress.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPicPopupWindow extends PopupWindow {
	String cckk="";
    private Button btn_cancel;
    private WheelView listView;
    private View mMenuView;
    /**
     * The current selection, passed to every listener callback; replaced in the constructor by
     * panduan and later by each wheel change.
     */
    String strProvince="中国3";
    private Button queding;
    private ArrayList<String> arrProvinces = new ArrayList<String>();
    Activity context;
    okdundongfanhui pickerListener;
    /**
     * Passed to TextView.setTextSize(float), so the units are sp.
     */
    private int maxsize=26,minsize=16;//最大最小字体
    
    /**
	* @param context 上下文
	* @param pickerListener 监听器
	* @param items 选项数组
	* @param panduan 显示内容
	* @param 模糊背景颜色 如 "#30000000"
	*/
	public SelectPicPopupWindow(Activity context, final okdundongfanhui pickerListener, String[] items,String panduan,String 模糊背景颜色) {
		super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.pickerListener=pickerListener;
        mMenuView = inflater.inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("tanchucandanxml_gun", "layout"), null);
        biaoti=items;
        // items must be non-null and non-empty: an empty array leaves arrProvinces empty and
        // getProvinceItem then throws IndexOutOfBoundsException.
        for(int i = 0;i<items.length;i++){
           arrProvinces.add(items[i]);
        }
        // Set before the adapter is built so getProvinceItem can locate this text as the starting
        // row.
        this.strProvince=panduan;
        btn_cancel = (Button)mMenuView. findViewById (u7cfbu7edfu76f8u5173u7c7b. 取资源索引("button1", "id"));
        queding = (Button)mMenuView. findViewById (u7cfbu7edfu76f8u5173u7c7b. 取资源索引("button2", "id"));
         listView=(WheelView)mMenuView. findViewById (u7cfbu7edfu76f8u5173u7c7b. 取资源索引("gun", "id"));
          //取消按钮
        btn_cancel .setOnClickListener( new View.OnClickListener() {
             public void onClick (View v) {
                  // Both buttons only report strProvince; the popup stays open until the listener
                  // dismisses it.
                  pickerListener.on取消(strProvince);
            }
            });
        // 设置按钮监听
        queding .setOnClickListener( new View.OnClickListener() {
             public void onClick (View v) {
                  pickerListener.on确定(strProvince);
            }
            });
        // The first getProvinceItem call may also rewrite strProvince. With items {"a","b","c"}:
        // panduan "b" gives row 1, but panduan "z" gives row 0, and strProvince becomes "a".
        provinceAdapter = new AddressTextAdapter(context, arrProvinces, getProvinceItem(strProvince), maxsize, minsize);
         listView .setVisibleItems(5);
         listView .setViewAdapter(provinceAdapter );
         listView .setCurrentItem(getProvinceItem(strProvince));
         // 条目选择监听
         
         listView .addChangingListener( new OnWheelChangedListener() {

			public void onChanged (WheelView wheel, int oldValue, int newValue ) {
				// Reads the row now under the wheel from the adapter, so strProvince follows every
				// step of a scroll, not only its end.
				String currentText = (String) provinceAdapter .getItemText(wheel .getCurrentItem());
				strProvince = currentText;
				setTextviewSize(currentText, provinceAdapter );

			}
		});
         
		listView.addScrollingListener(new OnWheelScrollListener() {
			
			public void onScrollingStarted(WheelView wheel) {
				
			}
			
			// Applies the size highlight again once scrolling stops, matching on the row under the
			// wheel at that moment.
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) provinceAdapter .getItemText(wheel .getCurrentItem());
				setTextviewSize(currentText, provinceAdapter );
			}
		});
        
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可获得焦点
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(u7cfbu7edfu76f8u5173u7c7b. 取资源索引("AnimBottomdanru", "style"));
        //以模糊背景颜色实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.parseColor(模糊背景颜色));
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener( new View.OnTouchListener() {
	         	@Override
	             public boolean onTouch (View v, MotionEvent event) {
	
	                  // The top of the pop_layout view within mMenuView marks where the panel
	                  // starts. A release above it counts as outside: with a top of 400 px,
	                  // releasing at y=150 closes the popup, and releasing at y=500 does nothing.
	                  // Returning true consumes every touch on mMenuView.
	                  int height = mMenuView .findViewById (u7cfbu7edfu76f8u5173u7c7b. 取资源索引("pop_layout", "id")).getTop();
	                  int y =( int ) event.getY();
	                  if (event.getAction()==MotionEvent. ACTION_UP) {
	                        if (y<height) {
	                        	pickerListener. on关闭(strProvince);
	                              dismiss();
	                        }
	                  }
	                  return  true ;
	            }
	      });
      
 }
     /**
      * Pairs each item text with a background name chosen by position, with cckk appended. A
      * single item gets its own name. Otherwise index 0 gets the first-item name, the last index
      * the last-item name, and the rest the middle name. With 3 items that gives first, middle,
      * last.
      */
     private  List<Map<String, Object>> getData(String[] items) {
        List<Map<String, Object>> data =  new ArrayList<Map<String, Object>>();
        for(int i= 0;i< items.length;i++){
             Map<String, Object> map =  new HashMap<String, Object>();
             map.put("biaoti", items[i]);
                   
             if(i== 0&&items. length==1){
                   map.put("beijing", "btn_style_alert_dialog_special"+cckk);
             }else  if( i== 0){
                   map.put("beijing", "btn_style_alert_dialog_button"+cckk);
              }  else if(i==(items. length-1)){
                   map.put("beijing", "btn_style_alert_dialog_cancel"+cckk);
             } else {
                   map.put("beijing", "btn_style_alert_dialog_zhong"+cckk);
            }
             data.add(map);
      }
        return data;
 }
    private AddressTextAdapter provinceAdapter;
    String[] biaoti;
	/**
	 * Returns the index of the first item equal to province. province must be non-null, since
	 * equals is called on it. A province that is not among the items starts on the first item.
	 */
	public int getProvinceItem(String province) {
		int i =0;
		for (String item : arrProvinces) {
			if (province.equals(item)) {
				return i;
			} else
				i++;
		}
		if (1!=0) {
			// Besides returning 0, this makes strProvince the first item so the callbacks report
			// the row the wheel shows.
			strProvince = arrProvinces.get(0);
			i = 0;
		}
		return i;
	}
	public String gettext(){
		return strProvince;
	}
	// 页面中文本显示尺寸更改
	public void setTextviewSize(String curriteItemText, AddressTextAdapter adapter) {
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		strProvince = curriteItemText;
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			if (curriteItemText.equals(textvew.getText().toString())) {
				textvew.setTextSize(maxsize);
			} else {
				textvew.setTextSize(minsize);
			}
		}
	}
}
