package com.github.mzule.fantasyslide;

import android.view.View;

/**
 * Stand-in for the FantasySlide library: what a SideBar reports while a finger moves over its items.
 */
public interface FantasyListener {
	boolean onHover(View view);

	boolean onSelect(View view);

	void onCancel();
}
