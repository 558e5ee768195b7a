/*
 * Builds a table with three headers and two rows, then checks the row and column counts, the view
 * tree the table creates, and how cells are read and written. Column 0 holds an image file name,
 * and setting it loads a drawable into that cell. Removing row 0 shifts later rows up, and
 * clearing empties the table.
 */
package com.e4a.runtime.components.impl.android.n95;

import static org.junit.Assert.*;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.e4a.runtime.RuntimeTest;

import org.junit.Test;

public class E4AtableViewTest extends RuntimeTest {

	@Test
	public void 表头行和单元格() {
		E4AtableView table = new E4AtableView(activity);
		table.setTableHeaders(new String[] {"图", "名", "价"});
		table.addNewRow(new String[] {"timecircle.png", "apple", "3"}, 0xffffffff);
		table.addNewRow(new String[] {"", "pear", "4"}, 0xffeeeeee);
		assertEquals(2, table.getTotalRows());
		assertEquals(3, table.getTotalColumns());

		// The table's first child is a FrameLayout that wraps the TableLayout holding every row.
		TableLayout layout = (TableLayout) ((FrameLayout) table.getChildAt(0)).getChildAt(0);
		// Seven children are expected for one header and two data rows. The header row sits at
		// index 1 and the second data row at index 5.
		assertEquals(1 + 2 + 2 * 2, layout.getChildCount());
		TableRow head = (TableRow) layout.getChildAt(1);
		// The header cells alternate with other views, so the second header "名" is child 3 of its
		// row.
		assertEquals("名", ((TextView) head.getChildAt(3)).getText().toString());

		assertEquals("apple", table.getCellContent(0, 1));
		assertEquals("4", table.getCellContent(1, 2));
		// Row 2 does not exist, and reading it returns an empty string rather than failing.
		assertEquals("", table.getCellContent(2, 0));
		table.setCellContent(1, 1, "peach");
		assertEquals("peach", table.getCellContent(1, 1));
		assertEquals("timecircle.png", table.getCellContent(0, 0));
		table.setCellContent(1, 0, "timeballon.png");
		assertEquals("timeballon.png", table.getCellContent(1, 0));
		// An image cell is a FrameLayout whose child 1 is the ImageView that receives the loaded
		// picture.
		FrameLayout picture = (FrameLayout) ((TableRow) layout.getChildAt(5)).getChildAt(1);
		assertNotNull(((ImageView) picture.getChildAt(1)).getDrawable());

		// After row 0 is removed, the former row 1 ("peach") is read back at row 0.
		table.removeRow(0);
		assertEquals(1, table.getTotalRows());
		assertEquals("peach", table.getCellContent(0, 1));
		table.clearTable();
		assertEquals(0, table.getTotalRows());
	}
}
