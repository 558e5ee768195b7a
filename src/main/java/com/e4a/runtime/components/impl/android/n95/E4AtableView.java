/*
 * Shows a table that scrolls on both axes: this ScrollView holds a HorizontalScrollView, which
 * holds one TableLayout. setTableHeaders must run first, because it creates divisionRow, which
 * addNewRow uses. It lays the children out as division, header row, division, and each addNewRow
 * call then appends a content row plus a division. Data row r therefore sits at child index
 * (r+1)*2+1, and inside a row column c sits at c*2+1; getCellContent, setCellContent and removeRow
 * rely on both. Style fields are copied into each row when it is built, so setters only affect
 * rows added afterwards.
 */
package com.e4a.runtime.components.impl.android.n95;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class E4AtableView extends ScrollView {

	private Context mContext;
	private TableLayout tableLayout;
	private AddDivisionRow  divisionRow;
	/**
	 * -1 means no column was chosen, so setTableHeaders stretches the last one.
	 */
	private int  StretchableColumn = -1;
	private int headColor = Color.WHITE;//标题背景颜色
	private int headHeight = LayoutParams.WRAP_CONTENT;//标题高度
	private int headtextColor = Color.BLACK;//标题文字颜色
	private int headMaxEms = 10;//标题文字最大宽度
	private int headTextSize = 9;//标题字号
	private int divisonColor = Color.RED;//分隔线颜色
	private int divisonWidth = 3;//分隔线宽度
	private int cellMaxEms = 10;//单元格最大宽度
	private int cellTextColor = Color.BLACK;//字体颜色
	private int cellTextSize = 9;//字号
	private int cellHeight = LayoutParams.WRAP_CONTENT;//单元格高度
	private boolean showImage = true; //是否显示单元格内容图像
	/**
	 * Counts only data rows, not the header or the division rows.
	 */
	private int totalRows = 0;//表格总行数
	private int totalColumns = 0;//表格总列数
    public E4AtableView(Context context) {
    	super(context);
    	mContext = context;
		initWidge();
	}
    public E4AtableView(Context context, AttributeSet attrs) {
    	super(context, attrs);
		mContext = context;
		initWidge();
	}
//表宽、高默认值
    private void initWidge(){
    	setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 
    			FrameLayout.LayoutParams.FILL_PARENT));
    	// The horizontal scroller sits inside this vertical ScrollView; setFillViewport lets the
    	// table fill the visible width when it is narrower.
    	HorizontalScrollView hsv = new HorizontalScrollView(getContext());
    	LayoutParams hParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 
    			FrameLayout.LayoutParams.FILL_PARENT);
    	hsv.setLayoutParams(hParams);
    	hsv.setFillViewport(true); //充满屏幕
    	tableLayout = new TableLayout(getContext());
    	LayoutParams tableParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, 
    			FrameLayout.LayoutParams.FILL_PARENT);
    	
    	tableLayout.setLayoutParams(tableParams);
    	hsv.addView(tableLayout);
    	addView(hsv);
    	
    	
    }
    //创建可见表格行 字背景色
    public void addNewRow(String[] objs,int colorBkg){
    	// Copies the current cell style into a fresh row builder, so later setter calls don't
    	// reach rows already added.
    	AddContentsRow addContentsRow = new AddContentsRow(getContext(), objs);
    	addContentsRow.showTableCellImage(showImage);
    	addContentsRow.setBackColor(colorBkg);
    	addContentsRow.setDivisonColor(divisonColor);
    	addContentsRow.setTextColor(cellTextColor);
    	addContentsRow.setTextMaxEms(cellMaxEms);
    	addContentsRow.setTextSize(cellTextSize);
    	addContentsRow.setTabRowHeight(cellHeight);
    	tableLayout.addView(addContentsRow.addTableRow());
    	// Each data row is followed by its own division row, which removeRow deletes along with
    	// it.
    	tableLayout.addView(divisionRow.addTableRow(divisonColor,divisonWidth));
    	totalRows++; //计算总行数
    }
    /**
     * 清空所有行
     */
    public void clearTable(){
    	// Removes the header and all division rows as well; totalColumns keeps its value.
    	tableLayout.removeAllViews();
    	totalRows = 0;
    }
    /**
     * 返回单元格字符串
     * @param row 第几行(0行开始)
     * @param column 第几列(0列开始)
     * @return 字符串
     */
    public String getCellContent(int row,int column){
    	// Indexes past the last row or column give ""; with 3 rows, for example, row 3 returns "".
    	if (row > totalRows-1) return "";
    	if (column > totalColumns-1) return "";
    	// Skips the leading division, the header and its division: row 0 is child 3 and row 2 is
    	// child 7.
    	TableRow tableRow = (TableRow) tableLayout.getChildAt((row+1)*2+1);//容器
    	View view = tableRow.getChildAt(column*2+1);
    	String strTag = (String) view.getTag();
    	int len = strTag.length();
    	// Drops the two-character type prefix: tag "1|abc" has length 5, so its right 3 characters
    	// give "abc"; a bare "1|" gives "".
    	return  取文本右边(strTag,len-2);
    }
    /**
	 * 获取Drawable
	 * @param pathName 文件路径 或 Assets中的文件名
	 * @return Drawable
	 */
    public Drawable getDrawable(String pathName){
    	Drawable mdrawable = null;
		if (	pathName.length() >0) {
			if (pathName.startsWith("/")) {//不在Assets里
				File file = new File(pathName);
				if (file.exists()) {
					mdrawable = Drawable.createFromPath(pathName);
				}
			}else{//在Assets里
				try (InputStream in = mContext.getResources().getAssets().open(pathName)) {
			    	mdrawable = Drawable.createFromStream(in, pathName);
				} catch (IOException e) {
					mdrawable = null;
				}
			}

		}
        	return mdrawable;
    }
    /**
     * 获取总列数
     */
    public int getTotalColumns(){
    	return totalColumns;
    }
    /**
     * 获取总行数
     */
    public int getTotalRows(){
    	return totalRows;
    }
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	/**
	 * 删除指定行（不包括表头）
	 * @param row (0行开始)
	 */
	public void removeRow(int row){
		if (row > totalRows-1) return ;
		// Row 1, for example, maps to child 5.
		int newRow = (row+1)*2+1;//加上头部位置
		tableLayout.removeViewAt(newRow);
		// After the first removal, the row's trailing division shifts into the same index, so the
		// second call deletes that division.
		tableLayout.removeViewAt(newRow);
		totalRows--;
	}
	/**
	 * 设置单元格字符串
	 * @param row 第几行(0行开始)
	 * @param column 第几列(0列开始)
	 * @param str 字符串
	 */
    public void setCellContent(int row,int column,String str){
    	if (row > totalRows-1) return ;
    	if (column > totalColumns-1) return ;
    	TableRow tableRow = (TableRow) tableLayout.getChildAt((row+1)*2+1);//容器
    	View view = tableRow.getChildAt(column*2+1);
    	String strName = (String)view.getTag();
    	// The first two characters of the tag tell text ("1|") from image ("2|").
    	String getType = 取文本左边(strName,2);
    	if (getType.equals("1|")) {//文字
    		TextView tview = (TextView) tableRow.getChildAt(column*2+1);
    		tview.setText(str);
    		tview.setTag("1|"+str);//保存字符串
    	}else {//控件必定为图片
    		ImageView image = (ImageView) ((FrameLayout) view).getChildAt(1);
    		Drawable drawable = getDrawable(str);
    		image.setImageDrawable(drawable);
    		view.setTag("2|"+str);//保存字符串
		}
    }
    //拉伸列
    public void setStretchableColumn(int colum){
    	StretchableColumn = colum;
    }
    //设置表格单元格高度
    public void setTableCellHeight(int mCellH){
    	cellHeight = mCellH;
    }
    //设置表格单元格最大宽度
    public void setTableCellMaxEms(int mCellE){
    	cellMaxEms = mCellE;
    }
    //设置表格单元格文字颜色
    public void setTableCellTextColor(int color){
    	cellTextColor = color;
    }
    //设置表格单元格文字大小
    public void setTableCellTextSize(int size){
    	cellTextSize = size;
    }
    //设置表格分隔线颜色
    public void setTableDivisonColor(int divisioncolor){
    	divisonColor = divisioncolor;
    }
    //设置表格分隔线宽度
    public void setTableDivisonWidth(int width){
    	divisonWidth = width;
    }
    //设置表格标题高度
    public void setTableHeadHeigt(int mHeadHeight){
    	headHeight = mHeadHeight;
    }
    //设置表格标题最大宽度
    public void setTableHeadMaxEms(int maxem){
    	headMaxEms = maxem;
    }
    //设置表格标题文字大小
    public void setTableHeadTextSize(int mSize){
    	headTextSize = mSize;
    }
    //设置表格标题文字颜色
    public void setTableHeadTextcolor(int textColor){
    	headtextColor = textColor;
    }
    public void setTableHeaders(String[] array){
    	// Cell columns sit at odd indexes between divisions: with 4 headers the default stretches
    	// column 7, and a StretchableColumn of 1 stretches column 3.
    	if (StretchableColumn==-1) {
    		tableLayout.setColumnStretchable((array.length-1)*2+1, true);//默认拉伸到右边
		}else {
			tableLayout.setColumnStretchable(StretchableColumn*2+1, true);//拉伸到指定列
		}
    	// This is the only place divisionRow is assigned, so addNewRow depends on this call having
    	// run.
    	divisionRow = new AddDivisionRow(getContext());
    	//显示分隔行 颜色 分隔线宽
    	tableLayout.addView(divisionRow.addTableRow(divisonColor,divisonWidth));
    	AddHeadRow headRow = new AddHeadRow(getContext(), array);
    	headRow.setDivisonColor(divisonColor);
    	headRow.setDivisonWidth(divisonWidth);
    	headRow.setBackgroundColor(headColor);//标题背景颜色
    	headRow.setTabRowHeight(headHeight);
    	headRow.setTextMaxEms(headMaxEms);
    	headRow.setTextClor(headtextColor);//标题文字颜色
    	headRow.setTextSize(headTextSize);
    	tableLayout.addView(headRow.addTableRow());
    	tableLayout.addView(divisionRow.addTableRow(divisonColor,divisonWidth));
    	// Bounds the column checks in getCellContent and setCellContent.
    	totalColumns = array.length;//计算总列数
    }
    //设置表格标题背景色
    public void setTableheadColor(int color){
    	headColor = color;
    }
    /**
     * 单元格是否显示图像
     * @param visible 是否可见
     */
    public void showTableCellImage(boolean visible){
    	showImage = visible;
    }
    /**
     * 返回文本右边几位文字
     * @param str 文字
     * @param num 位数
     * @return 文字
     */
    public  String 取文本右边(String str,int num){
		if (!"".equals(str) && num >0 ) {
			int len = str.length();
			if (num > len ) {
				return str;
			}
			return str.substring(len-num, len);
		}
		else {
			return "";
		}
	}

    /**
     * Returns the first pCount characters under the same rules: ("2|x.png", 2) gives "2|".
     */
    public String 取文本左边(String str, int pCount) {
		if (!"".equals(str) && pCount > 0) {
			int pReturnLen = str.length();
			//欲取长度大于源字符串长度时，返回原字符串
			if(pCount > pReturnLen) {
				return str;
			}else{
				return str.substring(0, pCount);
			}
		}else{
			return "";
		}

	}

}
