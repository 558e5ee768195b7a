/*
 * Adapts a list of maps to list rows, showing each map's "biaoti" value as two-line ellipsized
 * text. The row layout and text view are looked up by resource name at run time. Each row uses the
 * colour in its "colo" entry, or white when that entry is absent. Inflated rows keep their
 * TextView in the view tag so recycled rows skip the lookup.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

import java.util.List;
import java.util.Map;

public class caidan2 extends BaseAdapter {

	public final class Zujian {
		public TextView text1;

	}

	private LayoutInflater layoutInflater;
	private Context context;
	private List<Map<String, Object>> data;

	public caidan2(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;

		layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Object getItem(int position) {

		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the row id, so ids are stable only while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView already carries its holder in its tag, so inflation and
		// findViewById run only for new rows.
		Zujian holder = null;
		if (convertView == null) {

			holder = new Zujian();
			// 获取布局

			convertView = layoutInflater.inflate(
					u7cfbu7edfu76f8u5173u7c7b.取资源索引("canduanxiang", "layout"), null);

			// 通过ID找到控件
			holder.text1 = (TextView) convertView.findViewById(u7cfbu7edfu76f8u5173u7c7b
					.取资源索引("caidanxiang", "id"));

			holder.text1.setGravity(Gravity.CENTER_VERTICAL);

			holder.text1.setSingleLine(false);
			// Wrapping with setSingleLine(false) and capping at two lines makes longer titles end
			// with an ellipsis.
			holder.text1.setEllipsize(TextUtils.TruncateAt.END);
			holder.text1.setMaxLines(2);

			convertView.setTag(holder);

		} else {
			holder = (Zujian) convertView.getTag();

		}
		// 将数据设置控件上

		holder.text1.setText((String) data.get(position).get("biaoti"));
		// The try only covers reading "colo". The value is passed to Color.parseColor outside it,
		// so an unparseable string such as "red1" throws IllegalArgumentException from getView.
		String 字体颜色 = "#ffffff";
		try {
			Object 字色 = data.get(position).get("colo");
			if (null != 字色) {
				字体颜色 = data.get(position).get("colo").toString();
			}
		} catch (Exception e) {
			 
		}
		holder.text1.setTextColor(Color.parseColor(字体颜色));
		return convertView;
	}

}
