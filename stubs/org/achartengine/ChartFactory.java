package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Stand-in for AChartEngine's chart factory: makes the view that draws a pie chart.
 */
public class ChartFactory {

	private ChartFactory() {
	}

	public static View getPieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
		return new PieChartView(context, dataset, renderer);
	}

	/**
	 * The title at the top, the legend at the bottom, and between them a pie with one slice per value in
	 * its renderer's colour, starting at three o'clock and going clockwise, each labelled with its category.
	 */
	private static class PieChartView extends View {
		private final CategorySeries dataset;
		private final DefaultRenderer renderer;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		PieChartView(Context context, CategorySeries dataset, DefaultRenderer renderer) {
			super(context);
			this.dataset = dataset;
			this.renderer = renderer;
		}

		private int colorOf(int index) {
			// Colours repeat when there are fewer renderers than values. AChartEngine's pie reads
			// renderer i directly and fails instead.
			return renderer.getSeriesRendererAt(index % renderer.getSeriesRendererCount()).getColor();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int[] margins = renderer.getMargins();
			float left = margins[1];
			float right = getWidth() - margins[3];
			float top = margins[0];
			float bottom = getHeight() - margins[2];

			paint.setColor(Color.GRAY);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(renderer.getChartTitleTextSize());
			canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, top + renderer.getChartTitleTextSize(), paint);
			top += renderer.getChartTitleTextSize() * 1.5f;

			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(renderer.getLegendTextSize());
			float line = renderer.getLegendTextSize() * 1.5f;
			for (int i = dataset.getItemCount() - 1; i >= 0; i--) {
				paint.setColor(colorOf(i));
				canvas.drawRect(left, bottom - renderer.getLegendTextSize(), left + renderer.getLegendTextSize(), bottom, paint);
				paint.setColor(Color.GRAY);
				canvas.drawText(dataset.getCategory(i), left + line, bottom, paint);
				bottom -= line;
			}

			double total = 0;
			for (int i = 0; i < dataset.getItemCount(); i++) {
				total += dataset.getValue(i);
			}
			float radius = Math.max(0, Math.min(right - left, bottom - top) / 2 - renderer.getLabelsTextSize() * 2);
			float cx = (left + right) / 2;
			float cy = (top + bottom) / 2;
			RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
			paint.setTextSize(renderer.getLabelsTextSize());
			paint.setTextAlign(Paint.Align.CENTER);
			float angle = 0;
			for (int i = 0; i < dataset.getItemCount() && total > 0; i++) {
				float sweep = (float) (360 * dataset.getValue(i) / total);
				paint.setColor(colorOf(i));
				canvas.drawArc(oval, angle, sweep, true, paint);
				double middle = Math.toRadians(angle + sweep / 2);
				float labelRadius = radius + renderer.getLabelsTextSize();
				paint.setColor(Color.GRAY);
				canvas.drawText(dataset.getCategory(i), cx + (float) Math.cos(middle) * labelRadius, cy + (float) Math.sin(middle) * labelRadius, paint);
				angle += sweep;
			}
		}
	}
}
