package com.ywl5320.pickaddress.wheel.widget.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for the address picker demo's adapter: one centred TextView per item, the current item in the
 * larger size.
 */
public class AddressTextAdapter {

	private final ArrayList<String> list;
	private final ArrayList<View> views = new ArrayList<View>();

	public AddressTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
		this.list = list;
		for (int i = 0; i < list.size(); i++) {
			TextView view = new TextView(context);
			view.setText(list.get(i));
			view.setGravity(Gravity.CENTER);
			view.setTextSize(i == currentItem ? maxsize : minsize);
			views.add(view);
		}
	}

	public int getItemsCount() {
		return list.size();
	}

	public CharSequence getItemText(int index) {
		return list.get(index);
	}

	View getItem(int index) {
		return views.get(index);
	}

	public ArrayList<View> getTestViews() {
		return views;
	}
}
