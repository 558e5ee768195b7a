/*
 * Shows a pie chart drawn with AChartEngine inside a vertical LinearLayout. 初始化图表 stores the
 * title, text size and background, and starts a fresh data list. 添加数据 appends slices to that list.
 * 构建图表 builds a renderer and a dataset from the list and swaps the new chart view into the layout.
 * 初始化图表 must run first, because the list is created there. Text sizes are converted when the app
 * is in adaptive mode.
 */
package com.e4a.runtime.components.impl.android.n48;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.Information;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 饼状图组件，使用 AChartEngine 绘制
 */
public class u997cu72b6u56feImpl extends ViewComponent implements u997cu72b6u56fe {

	//图表名称
	private String title;
	//字体大小
	private float textsize;
	//图表布局
	private LinearLayout layout;
	//视图
	private View view = null;
	//上下文
	private Context context;
	//图表数据
	private ArrayList<Information> list;
	private boolean visiable;
	

    public u997cu72b6u56feImpl(ComponentContainer container) {
        super(container);
    }

    /**
     * Builds a category series from the provided data.
     *
     * @param nameData the series title
     * @param information the chart data
     * @return the category series
     */
    protected CategorySeries buildCategoryDataset(String nameData, ArrayList<Information> information){
    	// Each slice label is name + " (" + data + unit + ")". For example, name "A", data "30"
    	// and unit "%" give "A (30%)" with value 30.0. Data that does not parse as a double throws
    	// NumberFormatException.
    	CategorySeries series = new CategorySeries(nameData);

        for (Information in : information) {
        	double value = Double.parseDouble(in.data);
            series.add(in.name+" ("+in.data+in.unit+")" ,value);
        }

        return series;
    }

    /**
     * Builds a category renderer using the colors of the provided data.
     *
     * @param information the chart data
     * @return the category renderer
     */
    protected DefaultRenderer buildCategoryRenderer(ArrayList<Information> information) {
        DefaultRenderer renderer = new DefaultRenderer();
        if(u5e94u7528u64cdu4f5c.是否自适应()){
        	renderer.setLabelsTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
            renderer.setLegendTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
        }else{
    		renderer.setLabelsTextSize(textsize);
            renderer.setLegendTextSize(textsize);
    	}
        //渲染图表边边
        renderer.setMargins(new int[] { 20, 30, 15, 0 });
        //添加图表标题
        renderer.setChartTitle(title);
        // One series renderer is added per entry, in list order, so the i-th colour paints the
        // i-th slice built by buildCategoryDataset.
        for (Information in : information) {
            SimpleSeriesRenderer r = new SimpleSeriesRenderer();
            r.setColor(in.color);
            renderer.addSeriesRenderer(r);
        }
        return renderer;
    }


    @Override
	protected View createView() {
		context = mainActivity.getContext();
        layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        
    	return layout;
	}


	@Override
	public void 初始化图表(String mainAtitle, float _textsize,int backgroundColor){
		title = mainAtitle;
		textsize = _textsize;
		layout.setBackgroundColor(backgroundColor);
		// A new list discards earlier slices. Before this call the list is null, so 添加数据 or 构建图表
		// would fail.
		list = new ArrayList<Information>();
	}

	@Override
	public void 添加数据(String nameData, String Data, String unit, int colour) {
		list.add(new Information(nameData, Data, unit , colour));
	}

	@Override
	public void 构建图表(){
		//先移除已有的视图
		if (view != null) {
			// Removing the previous chart lets repeated calls replace it instead of stacking
			// charts in the layout.
			layout.removeView(view);
		}
        DefaultRenderer renderer = buildCategoryRenderer(list);
        if(u5e94u7528u64cdu4f5c.是否自适应()){
        	renderer.setChartTitleTextSize(u5e94u7528u64cdu4f5c.转换字体大小(textsize));
        }else{
        	renderer.setChartTitleTextSize(textsize);
    	}
        // The dataset's own title is fixed. The heading shown on the chart comes from the
        // renderer's chart title, which is set from title.
        view = ChartFactory.getPieChartView(context, buildCategoryDataset("Project budget", list), renderer);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        layout.addView(view, params);
	}

}
