/*
 * Paints rounded-corner masks, in a fill color taken from the theme, over chosen corners of a
 * rectangle, with optional solid border bars around it. The constructor resolves the color and
 * builds four CornerDrawable instances that share one white Paint and one color filter, each with
 * a fixed rotation. A caller sets the corner bitmask with setCornerFlags. Then draw2 copies the
 * canvas clip bounds into clipBounds, and drawCornersAndBorder gives each enabled drawable a
 * cornerSize square at its corner and draws it. CornerDrawable builds its shape once as path
 * nodes, then scales, rotates and translates a reused Path into its bounds.
 */
package app.corners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.graphics.Insets;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.PathParser.PathDataNode;

import resources.AttrIds;
import resources.ColorIds;
import resources.DimenIds;

import java.util.Locale;

public class RoundedCorners {
	/**
	 * Side length in pixels of every corner square, read once from the corner radius dimension.
	 */
	final int cornerSize;
	protected final CornerDrawable topLeft, topRight, bottomLeft, bottomRight;
	private int initialColor;
	private int fillColor;
	private int previousColor;
	private int currentColor;

	/**
	 * Rectangle being decorated, overwritten before each draw; subclasses read it directly.
	 */
	final Rect clipBounds = new Rect();

	/**
	 * Optional inset on each side; when null, corners sit on the clip bounds and no bars are
	 * drawn.
	 */
	private Insets borderInsets = null;

	/**
	 * Bitmask of enabled corners: 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right.
	 */
	int cornerFlags;

	public RoundedCorners(final Context context) {
		this(context, false);
	}

	public RoundedCorners(final Context context, final boolean relaxedBounds) {

		// Specify the corner size.
		final Resources resources = context.getResources();
		cornerSize = resources.getDimensionPixelSize(DimenIds.cornerRadius);

		// Resolve the fill color from the theme.
		final int windowBg;
		final boolean isLightMode = !ThemeUtils.isDarkTheme(context);
		final TypedValue attribute = new TypedValue();
		context.getTheme().resolveAttribute(AttrIds.fillColorAttr, attribute, true);
		// Prefers a color resource reference, then an inline color value, then a light or dark
		// fallback chosen by the current theme mode.
		if (attribute.resourceId > 0 && isColorType(attribute.type)) {
			windowBg = resources.getColor(attribute.resourceId);
		} else if (attribute.data != 0 && isColorType(attribute.type)) {
			windowBg = attribute.data;
		} else {
			windowBg = resources.getColor(isLightMode ? ColorIds.lightColor : ColorIds.darkColor);
		}
		fillColor = windowBg;
		initialColor = windowBg;
		currentColor = windowBg;
		previousColor = currentColor;

		// Create default paint.
		final Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		// The paint is plain white because the SRC_IN color filter replaces its color with
		// currentColor while keeping the path's coverage.
		paint.setColor(0xFFFFFFFF);

		final ColorFilter colorFilter = new PorterDuffColorFilter(currentColor, PorterDuff.Mode.SRC_IN);

		// Create drawables for corners.
		topLeft = new CornerDrawable(cornerSize, paint, 0.0f);
		topLeft.setColorFilter(colorFilter);
		topRight = new CornerDrawable(cornerSize, paint, 90.0f);
		topRight.setColorFilter(colorFilter);
		bottomLeft = new CornerDrawable(cornerSize, paint, 270.0f);
		bottomLeft.setColorFilter(colorFilter);
		bottomRight = new CornerDrawable(cornerSize, paint, 180.0f);
		bottomRight.setColorFilter(colorFilter);

	}

	private void drawCornersAndBorder(final Canvas canvas) {

		// Specify visual dimensions.
		final Rect bounds = clipBounds;
		// Insets shrink the rectangle so corners sit inside the border; with left inset 8 and clip
		// left 0, corners start at x = 8.
		final int left = bounds.left + (borderInsets != null ? borderInsets.left : 0);
		final int right = bounds.right - (borderInsets != null ? borderInsets.right : 0);
		final int top = bounds.top + (borderInsets != null ? borderInsets.top : 0);
		final int bottom = bounds.bottom - (borderInsets != null ? borderInsets.bottom : 0);

		// Paint enabled corners.
		if ((cornerFlags & 1) != 0) {
			topLeft.setBounds(left, top, left + cornerSize, top + cornerSize);
			topLeft.draw(canvas);
		}
		if ((cornerFlags & 2) != 0) {
			topRight.setBounds(right - cornerSize, top, right, top + cornerSize);
			topRight.draw(canvas);
		}
		if ((cornerFlags & 4) != 0) {
			bottomLeft.setBounds(left, bottom - cornerSize, left + cornerSize, bottom);
			bottomLeft.draw(canvas);
		}
		if ((cornerFlags & 8) != 0) {
			bottomRight.setBounds(right - cornerSize, bottom - cornerSize, right, bottom);
			bottomRight.draw(canvas);
		}

		// Paint border bars only while all colors are still equal.
		if (currentColor == previousColor
					&& currentColor == initialColor
					&& currentColor == fillColor) {
			final Paint p = new Paint();
			p.setColor(currentColor);
			if (borderInsets != null && borderInsets.top > 0) { // Top border bar which spans the full width.
				// Each bar extends back by the insets, so the top bar covers the full outer width,
				// including the corner areas of the left and right bars.
				canvas.drawRect(new Rect(left - borderInsets.left, top - borderInsets.top, right + borderInsets.right, top), p);
			}
			if (borderInsets != null && borderInsets.bottom > 0) { // Bottom border bar which spans the full width.
				canvas.drawRect(new Rect(left - borderInsets.left, bottom, right + borderInsets.right, bottom + borderInsets.bottom), p);
			}
			if (borderInsets != null && borderInsets.left > 0) { // Left border bar which spans the full height.
				canvas.drawRect(new Rect(left - borderInsets.left, top - borderInsets.top, left, bottom + borderInsets.bottom), p);
			}
			if (borderInsets != null && borderInsets.right > 0) { // Right border bar which spans the full height.
				canvas.drawRect(new Rect(right, top - borderInsets.top, right + borderInsets.right, bottom + borderInsets.bottom), p);
			}
		}

	}


	/**
	 * TypedValue stores every color kind (ARGB8, RGB8, ARGB4, RGB4) in one contiguous type range,
	 * so one range check covers them.
	 */
	private boolean isColorType(final int type) {
		return type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT;
	}

	/**
	 * Draws into whatever region the canvas is currently clipped to.
	 */
	public void draw2(final Canvas canvas) {
		canvas.getClipBounds(clipBounds);
		drawCornersAndBorder(canvas);
	}

	public void setCornerFlags(final int corners) {
		// The mask ~15 rejects any bit above the four corner bits, so 16 throws while 15 enables
		// every corner.
		if ((corners & (~15)) != 0) {
			throw new IllegalArgumentException("Use wrong rounded corners to the param, corners = " + corners);
		} else {
			this.cornerFlags = corners;
		}
	}

	/**
	 * Draws one rounded-corner shape, sized from the canvas dimensions and placed, rotated, into
	 * its bounds.
	 */
	public static class CornerDrawable extends Drawable {

		private ColorFilter colorFilter;

		private final int radius;
		private final Paint paint;
		private final float rotation;

		private int width = 0, height = 0;
		/**
		 * Parsed outline in 100-unit coordinates, kept between draws and rebuilt only when the
		 * canvas size changes.
		 */
		private PathDataNode[] cornerPaths = null;

		private final Path path = new Path();

		public CornerDrawable(final int radius, final Paint paint, final float rotation) {
			this.radius = radius;
			this.paint = paint;
			this.rotation = rotation;
		}

		/**
		 * Clamps the radius to half the smaller side and stretches the curve as it nears that
		 * limit. For width = height = 200 and cornerSize 80: maxRadius 100, fraction 0.8, scaleY ≈
		 * 1 − 0.75 × 0.1388 ≈ 0.896, and scaleX ≈ 1 + 0.667 × 0.0425 ≈ 1.028.
		 */
		private Path buildCornerPath(final float cornerSize, final int width, final int height, final boolean sizeChanged) {
			if (width > 0 && height > 0) {

				final float maxRadius = Math.min(width / 2.0f , height / 2.0f);
				final float radius = Math.min(Math.max(cornerSize, 0.0f), maxRadius);
				final float fraction = radius/maxRadius;

				final float scaleY;
				if (fraction > 0.5f) {
					scaleY = 1.0f - Math.min(1.0f, (fraction - 0.5f) / 0.4f) * 0.13877845f;
				} else {
					scaleY = 1.0f;
				}

				final float scaleX;
				if (fraction > 0.6) {
					scaleX = 1.0f + Math.min(1.0f, (fraction - 0.6f) / 0.3f) * 0.042454004f;
				} else {
					scaleX = 1.0f;
				}

				return transformPath(radius, width, height, scaleY, scaleX, sizeChanged);

			} else {
				return new Path();
			}
		}

		private Path buildShapePath(final float cornerRadius, final float width, final float height, final float scaleY, final float scaleX, final boolean sizeChanged) {
			if (sizeChanged || cornerPaths == null) {
				final float cornerWidth = width / 2.0f;
				final float cornerHeight = height / 2.0f;

				// Edge lengths are in units where the radius equals 100, capped by both half the
				// size and 128.19 × scaleY.
				final float cornerSize = Math.min(cornerHeight / cornerRadius * 100.0f, 128.19f * scaleY);
				final float v = Math.min(cornerWidth / cornerRadius * 100.0f, 128.19f * scaleY);

				final PathDataNode[] nodes = PathParser.createNodesFromPathData(
							"M 0 0 " +
										String.format(Locale.ENGLISH, "L %f %f ", 0f, cornerSize) +
										String.format(Locale.ENGLISH, "C %f %f %f %f %f %f ", 0.0f, 83.62f * scaleX, 4.64f, 67.45f, 13.36f, 51.16f) +
										String.format(Locale.ENGLISH, "C %f %f %f %f %f %f ", 22.07f, 34.86f, 34.86f, 22.07f, 51.16f, 13.36f) +
										String.format(Locale.ENGLISH, "C %f %f %f %f %f %f ", 67.45f, 4.64f, 83.62f * scaleX, 0.0f, v, 0.0f) +
										String.format(Locale.ENGLISH, "L %f %f ", v, 0f) +
										"Z"
				);

				this.cornerPaths = nodes;

			}

			// The Path field is shared across draws, so it is cleared before the cached nodes are
			// written back into it.
			this.path.reset();
			PathDataNode.nodesToPath(this.cornerPaths, this.path);

			return this.path;

		}

		// Scales, rotates and moves the corner path into the drawable's bounds.
		protected Path transformPath(final float cornerSize, final float width, final float height, final float scaleY, final float scaleX, final boolean sizeChanged) {
			final Path path = buildShapePath(cornerSize, width, height, scaleY, scaleX, sizeChanged);

			final Matrix scale = new Matrix();
			// Maps the 100-unit outline to pixels; a radius of 40 scales by 0.4.
			final float scaleBy = cornerSize/100;
			scale.setScale(scaleBy, scaleBy);
			path.transform(scale);

			final Rect rect = super.getBounds();
			final Matrix rotate = new Matrix();
			// Rotation is about the bounds' own centre at the origin; on a square of cornerSize
			// this keeps the turned shape in the same square before the translation.
			rotate.setRotate(rotation, rect.width() / 2.0f, rect.height() / 2.0f);
			path.transform(rotate);

			final Matrix translate = new Matrix();
			translate.setTranslate(rect.left, rect.top);
			path.transform(translate);

			return path;
		}

		@Override
		public void draw(final Canvas canvas) {

			boolean sizeChanged = false;
			// Tracks canvas size rather than bounds, so cached nodes are rebuilt only when the
			// canvas dimensions change.
			if (width != canvas.getWidth() || height != canvas.getHeight()) {
				width = canvas.getWidth();
				height = canvas.getHeight();
				sizeChanged = true;
			}

			// The paint is shared by all four drawables, so the filter is reapplied on every draw.
			paint.setColorFilter(colorFilter);
			final Path path = buildCornerPath(this.radius, width, height, sizeChanged);
			canvas.drawPath(path, paint);

		}

		@Override
		public void setAlpha(final int alpha) {
			paint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(final ColorFilter colorFilter) {
			this.colorFilter = colorFilter;
		}

		@Override
		public int getOpacity() {
			// The shape covers only part of its bounds, so the drawable reports itself as
			// translucent.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public ColorFilter getColorFilter() {
			return colorFilter;
		}

	}
}
