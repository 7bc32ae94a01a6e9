package jp.ne.torletor.roller.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Speech balloon behind its children: a filled, outlined rounded rectangle with a triangular arrow
 * on the left or right side near the top. The padding given in the layout is kept and widened by
 * the stroke, half the corner radius and, on the arrow side, the arrow width, so the children
 * always sit inside the balloon. Sizes are in pixels.
 */
public class BalloonLayout extends FrameLayout {

	/**
	 * The side the arrow points out of.
	 */
	public enum ArrowDirection {
		LEFT,
		RIGHT
	}

	/**
	 * Converted to pixels once in the constructor; 8dp is 24px at density 3.0.
	 */
	private static final float CORNER_RADIUS_DP = 8f;

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final RectF arcRect = new RectF();

	/**
	 * Saved once, so updatePadding adds to the layout's padding rather than to its own last
	 * result; a later setPadding by other code is overwritten.
	 */
	private final int basePaddingLeft;
	private final int basePaddingTop;
	private final int basePaddingRight;
	private final int basePaddingBottom;
	private final float cornerRadius;

	private int balloonColor = Color.WHITE;
	private int strokeColor = Color.GRAY;
	/**
	 * Starts at 0, so no outline is drawn until setStrokeWidth is called.
	 */
	private float strokeWidth = 0f;
	/**
	 * In pixels, unlike the corner radius, which scales with density.
	 */
	private int arrowWidth = 20;
	private ArrowDirection arrowDirection = ArrowDirection.LEFT;

	public BalloonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A ViewGroup skips onDraw unless told otherwise.
		setWillNotDraw(false);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		// Must come before updatePadding, which reads the radius.
		cornerRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
		// Read before updatePadding replaces the padding; reading afterwards would count the extra
		// space twice.
		basePaddingLeft = getPaddingLeft();
		basePaddingTop = getPaddingTop();
		basePaddingRight = getPaddingRight();
		basePaddingBottom = getPaddingBottom();
		updatePadding();
	}

	public void setBalloonColor(int color) {
		this.balloonColor = color;
		// A colour change needs only a redraw; size changes also update the padding.
		invalidate();
	}

	public void setStrokeColor(int color) {
		this.strokeColor = color;
		invalidate();
	}

	/**
	 * 0 draws no outline.
	 */
	public void setStrokeWidth(float width) {
		this.strokeWidth = width;
		// setPadding requests a new layout, so the children move inside the new outline.
		updatePadding();
		invalidate();
	}

	/**
	 * Width of the arrow, which is also its height at the balloon's side.
	 */
	public void setArrowWidth(int width) {
		this.arrowWidth = width;
		updatePadding();
		invalidate();
	}

	public void setArrowDirection(ArrowDirection direction) {
		this.arrowDirection = direction;
		updatePadding();
		invalidate();
	}

	private void updatePadding() {
		// Example: stroke 2px and radius 24px give ceil(2 + 12) = 14px on every side.
		final int inner = (int) Math.ceil(strokeWidth + cornerRadius / 2f);
		// The arrow width is added only on the arrow side; with LEFT, a 20px arrow and inner 14,
		// left is the base padding plus 34.
		final int left = basePaddingLeft + inner + (arrowDirection == ArrowDirection.LEFT ? arrowWidth : 0);
		final int right = basePaddingRight + inner + (arrowDirection == ArrowDirection.RIGHT ? arrowWidth : 0);
		setPadding(left, basePaddingTop + inner, right, basePaddingBottom + inner);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int width = getWidth();
		final int height = getHeight();
		// Before the first layout the size is 0 and there is nothing to draw.
		if (width == 0 || height == 0) {
			return;
		}

		buildLeftArrowPath(width, height);

		// save and restore keep the mirroring to the balloon, so the children drawn afterwards are
		// not flipped.
		canvas.save();
		// The path is built for a left arrow; a right arrow is its mirror image.
		if (arrowDirection == ArrowDirection.RIGHT) {
			// Mirrors about the vertical line x = width / 2; with width 200, x 0 maps to 200.
			canvas.scale(-1f, 1f, width / 2f, 0f);
		}
		fillPaint.setColor(balloonColor);
		canvas.drawPath(path, fillPaint);
		// A 0 stroke width would still draw a one-pixel hairline, so the outline is skipped
		// instead.
		if (strokeWidth > 0f) {
			strokePaint.setColor(strokeColor);
			strokePaint.setStrokeWidth(strokeWidth);
			canvas.drawPath(path, strokePaint);
		}
		canvas.restore();

		// Children are drawn later by dispatchDraw, so they sit on top of the balloon.
		super.onDraw(canvas);
	}

	/**
	 * One closed outline: arrow tip, up the left side, around the four rounded corners and back
	 * down to the arrow. The stroke is centred on the outline, so it is inset by half its width.
	 */
	private void buildLeftArrowPath(int width, int height) {
		final float inset = strokeWidth / 2f;
		// The body starts after the arrow; the arrow tip sits at x = inset.
		final float left = arrowWidth + inset;
		final float top = inset;
		final float right = width - inset;
		final float bottom = height - inset;
		// Capped at half the shorter side so opposite arcs never overlap, for example 15 for a
		// 30px tall body; 0 when the view is narrower than the arrow.
		final float r = Math.max(0f, Math.min(cornerRadius, Math.min(right - left, bottom - top) / 2f));

		// The arrow starts just below the top-left arc, so it never cuts into the corner.
		final float arrowTop = top + r;
		// arrowWidth tall unless the body is too short; then it stops above the bottom-left arc.
		// Example: arc ends at 24 and a 20px arrow gives 24 to 44.
		final float arrowBottom = Math.min(arrowTop + arrowWidth, bottom - r);

		path.reset();
		// The tip is level with the middle of the arrow's base, for example (24 + 44) / 2 = 34.
		path.moveTo(inset, (arrowTop + arrowBottom) / 2f);
		path.lineTo(left, arrowTop);
		arcRect.set(left, top, left + 2 * r, top + 2 * r);
		// Angles run clockwise from the right because y grows downward: 180 is the left, 270 the
		// top, 0 the right, 90 the bottom. Each arcTo also draws a line from the current point to
		// the arc's start.
		path.arcTo(arcRect, 180f, 90f);
		path.lineTo(right - r, top);
		arcRect.set(right - 2 * r, top, right, top + 2 * r);
		path.arcTo(arcRect, 270f, 90f);
		path.lineTo(right, bottom - r);
		arcRect.set(right - 2 * r, bottom - 2 * r, right, bottom);
		path.arcTo(arcRect, 0f, 90f);
		path.lineTo(left + r, bottom);
		arcRect.set(left, bottom - 2 * r, left + 2 * r, bottom);
		path.arcTo(arcRect, 90f, 90f);
		path.lineTo(left, arrowBottom);
		// Draws the last edge back to the tip, so the stroke joins with no gap.
		path.close();
	}
}
