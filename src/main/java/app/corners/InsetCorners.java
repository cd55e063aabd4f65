/*
 * Draws the enabled corners for a rectangle given by explicit coordinates. It reuses the
 * drawables, color filter and flags set up by RoundedCorners, but applies no border insets and
 * draws no border bars.
 */
package app.corners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

public class InsetCorners extends RoundedCorners {

	public InsetCorners(final Context context) {
		super(context);
	}

	private void drawCornersAndBorder(final Canvas canvas) {

		// Specify visual dimensions.
		final Rect bounds = clipBounds;
		final int left = bounds.left;
		final int right = bounds.right;
		final int top = bounds.top;
		final int bottom = bounds.bottom;

		// Paint enabled corners.
		if ((cornerFlags & 1) != 0) {
			// Each corner is placed just outside the rectangle. With bounds (0,0,100,50) and
			// cornerSize 10, the top-left drawable gets (0,50,10,60), below the bottom edge.
			topLeft.setBounds(left, bottom, left + cornerSize, bottom + cornerSize);
			topLeft.draw(canvas);
		}
		if ((cornerFlags & 2) != 0) {
			topRight.setBounds(right - cornerSize, bottom, right, bottom + cornerSize);
			topRight.draw(canvas);
		}
		if ((cornerFlags & 4) != 0) {
			bottomLeft.setBounds(left, top - cornerSize, left + cornerSize, top);
			bottomLeft.draw(canvas);
		}
		if ((cornerFlags & 8) != 0) {
			bottomRight.setBounds(right - cornerSize, top - cornerSize, right, top);
			bottomRight.draw(canvas);
		}

	}

	public void setBoundsAndDraw(final int left, final int top, final int right, final int bottom, final Canvas canvas) {
		clipBounds.set(left, top, right, bottom);
		drawCornersAndBorder(canvas);
	}

}
