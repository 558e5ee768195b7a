package cn.pedant.SweetAlert.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SweetAlert dialog library: a dialog with a mark for its type (0 plain, 1 error,
 * 2 success, 3 warning), a title, an optional content text and cancel and confirm buttons. A button closes
 * the dialog and tells the callback which one was pressed.
 */
public class SweetAlertDialog extends Dialog {

	private static final String[] MARKS = {"", "✖", "✔", "!"};
	private static final int[] COLORS = {Color.GRAY, 0xFFF27474, 0xFFA5DC86, 0xFFF8BB86};

	private final TextView title;
	private final TextView content;
	private final Button cancel;
	private final Button confirm;
	private Oku5f39u51fau8fd4u56de callback;

	public SweetAlertDialog(Context context) {
		this(context, 0);
	}

	public SweetAlertDialog(Context context, int type) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setBackgroundColor(Color.WHITE);
		TextView mark = new TextView(context);
		// Only types 0 to 3 have a mark and colour here, and a higher type indexes past MARKS and
		// throws, unlike the library, which also offers custom-image (4) and progress (5) types.
		mark.setText(MARKS[type]);
		mark.setTextSize(40);
		mark.setTextColor(COLORS[type]);
		mark.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
		layout.addView(mark);
		title = new TextView(context);
		title.setTextSize(20);
		title.setTextColor(Color.DKGRAY);
		layout.addView(title);
		content = new TextView(context);
		content.setTextColor(Color.GRAY);
		content.setVisibility(View.GONE);
		layout.addView(content);
		LinearLayout buttons = new LinearLayout(context);
		cancel = button(buttons, "取消", Color.GRAY);
		cancel.setVisibility(View.GONE);
		confirm = button(buttons, "确定", COLORS[type]);
		layout.addView(buttons);
		setContentView(layout);
	}

	private Button button(LinearLayout buttons, String text, int color) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setBackgroundColor(color == Color.GRAY ? 0xFF8C8C8C : color);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (callback != null) {
					if (v == confirm) {
						callback.On确定();
					} else {
						callback.On取消();
					}
				}
			}
		});
		buttons.addView(button);
		return button;
	}

	public SweetAlertDialog seton弹出返回(Oku5f39u51fau8fd4u56de callback) {
		this.callback = callback;
		return this;
	}

	public SweetAlertDialog setTitleText(String text) {
		title.setText(text);
		return this;
	}

	public SweetAlertDialog setContentText(String text) {
		content.setText(text);
		content.setVisibility(View.VISIBLE);
		return this;
	}

	public SweetAlertDialog setCancelText(String text) {
		cancel.setText(text);
		return this;
	}

	public SweetAlertDialog setConfirmText(String text) {
		confirm.setText(text);
		return this;
	}

	public SweetAlertDialog showCancelButton(boolean show) {
		cancel.setVisibility(show ? View.VISIBLE : View.GONE);
		return this;
	}
}
