/*
 * Builds one TableRow of table cells from a string array, styled by the colour, width and size
 * fields set before addTableRow is called. Each cell is followed by a division from addDivision,
 * and one division also leads the row, so cell i sits at child index 2i+1. Every cell's tag holds
 * a type prefix ("1|" for text, "2|" for image) followed by its source string, and E4AtableView
 * reads that back later. When showImage is set, the first string is treated as an image path and
 * loaded through getDrawable.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AddContentsRow extends AddRow{
	private int backcolor = Color.WHITE;//行背景颜色
	private	boolean  isBackground = false;//是否图像作背景
	private int  textMaxlength = 10;//最大宽度，按字符显示
	private int  textColor = Color.BLACK;//文字颜色
	private int textSize = 9;//字号
	private int resId;
	private boolean showImage = true;
	/**
	 * Cell strings in column order; with showImage set, the first one is an image path rather than
	 * display text.
	 */
	private String[] objects;
	public AddContentsRow(Context context,String[] objs) {
		super(context);
		objects = objs;
	}
	@Override
	public TableRow addTableRow(){
		TableRow tableRow = new TableRow(context);//添加1行
		tableRow.addView(addDivision());//添加分隔行
		//设置行参数
		tableRow.setLayoutParams(params);
		//设置列显示尺寸
		TableRow.LayoutParams textParam = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.FILL_PARENT);
		for (int i = 0; i < objects.length; i++) {
			if (i==0) {//第一列是否显示图像
				if (showImage) {
					// The TextView is added first so it paints the background colour behind the
					// image. The ImageView must stay child 1, because E4AtableView.setCellContent
					// fetches it by that index.
					FrameLayout image = new FrameLayout(context);
					TextView v = new TextView(context);
					v.setBackgroundColor(backcolor);
					image.addView(v);
					ImageView iv = new ImageView(context);
					iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
					Drawable mdrawable = getDrawable(objects[i]);
					iv.setImageDrawable(mdrawable);
					image.setTag("2|"+objects[i]);
					image.addView(iv);
					tableRow.addView(image,textParam);
					tableRow.addView(addDivision());
				}else{
					TextView view = new TextView(context);
					view.setClickable(true);//可点击标志true
					view.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);//居中
					view.setBackgroundColor(backcolor);   //设置底色
							view.setSingleLine(false);			//多行
							view.setMaxEms(textMaxlength);
							view.setTextColor(textColor);			//设置文字颜色
							// When 是否自适应() is true, the size is given in pixels as converted by
							// 转换字体大小; otherwise setTextSize takes textSize in scaled pixels.
							if (u5e94u7528u64cdu4f5c.是否自适应()) {
								view.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(textSize));
							}else{
								view.setTextSize(textSize);			//设置文字大小
							}
					view.setText(objects[i]); //设置内容
					view.setTag("1|"+objects[i]);
					tableRow.addView(view,textParam);
					tableRow.addView(addDivision());
				}
			}
			else{
			TextView view = new TextView(context);
			view.setClickable(true);//可点击标志true
			view.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);//居中
			view.setBackgroundColor(backcolor);   //设置底色
					view.setSingleLine(false);			//多行
					view.setMaxEms(textMaxlength);
					view.setTextColor(textColor);			//设置文字颜色
					if (u5e94u7528u64cdu4f5c.是否自适应()) {
						view.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(textSize));
					}else{
						view.setTextSize(textSize);			//设置文字大小
					}
			view.setText(objects[i]); //设置内容
			view.setTag("1|"+objects[i]);
			tableRow.addView(view,textParam);
			tableRow.addView(addDivision());
			}
		}
		return tableRow;
	}
	/**
	 * Paths beginning with "/" are read from the file system and anything else from the app's
	 * assets. An empty path, a missing file or a failed asset open all give null, which leaves the
	 * ImageView with no image. The asset stream is closed by try-with-resources.
	 */
	public Drawable getDrawable(String pathName) {
    	Drawable mdrawable = null;
		if (	pathName.length() >0) {
			if (pathName.startsWith("/")) {//不在Assets里
				File file = new File(pathName);
				if (file.exists()) {
					mdrawable = Drawable.createFromPath(pathName);
				}
			}else{//在Assets里
				try (InputStream in = context.getResources().getAssets().open(pathName)) {
			    	mdrawable = Drawable.createFromStream(in, pathName);
				} catch (IOException e) {
					mdrawable = null;
				}
			}

		}
        	return mdrawable;
    }
	/**
	 * Also clears isBackground.
	 */
	public void setBackColor(int color){
		backcolor = color;
		isBackground = false;
	}
	public void setTextColor(int mColor){
		textColor = mColor;
	}
	/**
	 * The value goes to setMaxEms, so it counts ems rather than pixels.
	 */
	public void setTextMaxEms(int pixel){
		textMaxlength = pixel;
	}
	public void setTextSize(int mSize){
		textSize = mSize;
	}
	/**
	 * 第一列单元格是否显示图像
	 * @param visible 是否可见
	 */
	public void showTableCellImage(boolean visible){
		showImage = visible;
	}
}
