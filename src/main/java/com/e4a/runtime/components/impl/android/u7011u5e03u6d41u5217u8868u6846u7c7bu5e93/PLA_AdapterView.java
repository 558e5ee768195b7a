package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ScrollView;

/**
 * A scrolling view of an adapter's items that reports clicks and long clicks on them. A long click that
 * the listener does not consume opens the context menu, with the item's position in its menu info.
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ScrollView {

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	public interface OnItemLongClickListener {
		boolean onItemLongClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	private OnItemClickListener onItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;
	private ContextMenu.ContextMenuInfo contextMenuInfo;

	public PLA_AdapterView(Context context) {
		super(context);
	}

	public abstract void setAdapter(T adapter);

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	protected void performItemClick(View view, int position, long id) {
		// With no listener set, the click is ignored.
		if (onItemClickListener != null) {
			onItemClickListener.onItemClick(this, view, position, id);
		}
	}

	protected boolean performItemLongClick(View view, int position, long id) {
		// A listener returning true consumes the long click, and no context menu opens.
		if (onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, view, position, id)) {
			return true;
		}
		// Must be set before the menu is requested, because the menu reads it through
		// getContextMenuInfo.
		contextMenuInfo = new AdapterView.AdapterContextMenuInfo(view, position, id);
		// Returns whether a context menu was shown.
		return showContextMenuForChild(view);
	}

	@Override
	protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return contextMenuInfo;
	}
}
