/*
 * Holds the zoom and pan state of a view: a base matrix, the content rectangle inside the view,
 * and per-axis scale limits and margins. Matrices pass through applyMatrix or panTo, which copy
 * them into the base matrix and run constrainMatrix. constrainMatrix clamps scale and translation
 * and stores the clamped values in fields that the canZoom and isScaleDefault queries read. Until
 * setViewSize or updateContentRect sets the content rectangle, it is empty, so constrainMatrix
 * allows no translation beyond the margins.
 */
package ui.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ZoomState {

    /**
     * Kept in view coordinates: left and top are the content offsets, and right and bottom are the
     * view size minus the right and bottom gaps.
     */
    protected RectF contentRect = new RectF();
    protected final Matrix baseMatrix = new Matrix();

    protected float viewHeight = 0;
    protected float viewWidth = 0;

    private float minScaleY = 1;
    private float maxScaleY = Float.MAX_VALUE;
    private float minScaleX = 1;
    private float maxScaleX = Float.MAX_VALUE;
    private float scaleX = 1;
    private float scaleY = 1;
    private float translateX = 0;
    private float translateY = 0;

    private float marginX = 0;
    private float marginY = 0;

    /**
     * Scratch array reused by every constrainMatrix call to read and write the nine matrix values
     * without allocating.
     */
    protected final float[] matrixBuffer = new float[9];
    protected float[] matrixValues = new float[9];
    protected Matrix tempMatrix = new Matrix();

    public ZoomState() {

    }

    /**
     * Writes the base matrix followed by a scale about the pivot (offsetX, offsetY) into
     * matrixOut. Neither the base matrix nor the limits are touched, so the result is not clamped.
     */
    public void computeScaledMatrix(float scaleX, float scaleY, float offsetX, float offsetY, Matrix matrixOut) {
        matrixOut.reset();

        matrixOut.set(baseMatrix);
        matrixOut.postScale(scaleX, scaleY, offsetX, offsetY);
    }

    /**
     * Copies the given matrix into the base matrix, constrains it and writes the result back.
     *
     * @param animate whether the view is invalidated afterwards
     */
    public Matrix applyMatrix(Matrix newMatrix, View view, boolean animate) {
        // Copying into baseMatrix first makes the clamp act on the stored state. The caller's
        // matrix is then overwritten with the clamped values and returned, so the caller sees the
        // corrected transform.
        baseMatrix.set(newMatrix);
        constrainMatrix(baseMatrix, contentRect);
        if (animate) {
            view.invalidate();
        }
        newMatrix.set(baseMatrix);
        return newMatrix;
    }

    /**
     * Updates the view size, keeping the current offsets of the content area.
     */
    public void setViewSize(float viewWidth, float viewHeight) {
        // The four offsets are read before the size changes, so the gaps reflect the old size. For
        // a view 100 wide with its right edge at 90, the gap is 10; after a resize to 200, the
        // right edge becomes 190.
        float left = getLeftEdge();
        float top = getTopEdge();
        float right = getRightGap();
        float bottom = getBottomGap();
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        updateContentRect(left, top, right, bottom);
    }

    public void setMarginX(float value) {
        marginX = DensityUtils.dpToPx(value);
    }

    public void setMarginY(float value) {
        marginY = DensityUtils.dpToPx(value);
    }

    public void updateContentRect(float leftEdge, float topEdge, float rightGap, float bottomGap) {
        // Example: a 200 by 100 view with edges 10 and 5 and gaps 20 and 15 gives the rectangle
        // (10, 5, 180, 85).
        contentRect.set(leftEdge, topEdge, viewWidth - rightGap, viewHeight - bottomGap);
    }

    //Used to enforce limits on the zoom
    public void setMaxScaleX(float maxScale) {
        // Zero means no upper limit. The base matrix is clamped at once, so the new limit takes
        // effect immediately.
        this.maxScaleX = (maxScale == 0f) ? Float.MAX_VALUE : maxScale;
        constrainMatrix(baseMatrix, contentRect);
    }

    //Used to enforce limits on the zoom
    public void setMaxScaleY(float maxScale) {
        this.maxScaleY = (maxScale == 0f) ? Float.MAX_VALUE : maxScale;
        constrainMatrix(baseMatrix, contentRect);
    }

    //Used to enforce limits on the zoom
    public void setMinScaleX(float minScale) {
        // Values below 1 are raised to 1, so the scale can never go below the unscaled size.
        this.minScaleX = (minScale < 1) ? 1 : minScale;
        constrainMatrix(baseMatrix, contentRect);
    }

    //Used to enforce limits on the zoom
    public void setMinScaleY(float minScale) {
        this.minScaleY = (minScale < 1) ? 1 : minScale;
        constrainMatrix(baseMatrix, contentRect);
    }

    public float getTopEdge() {
        return contentRect.top;
    }

    public float getLeftEdge() {
        return contentRect.left;
    }


    public boolean isLeftEdgeReached(float tolerance) {
        return ((contentRect.left <= tolerance + 1));
    }

    public boolean isRightEdgeReached(float tolerance) {
        return (contentRect.right >= ((int) (100 * tolerance)) / 100f - 1);
    }

    public boolean isHorizontalEdgeReached(float tolerance) {
        return (isLeftEdgeReached(tolerance)) && (isRightEdgeReached(tolerance));
    }

    public boolean isTopEdgeReached(float tolerance) {
        return (contentRect.top <= tolerance);
    }

    public boolean isBottomEdgeReached(float tolerance) {
        return (contentRect.bottom >= ((int) (100 * tolerance)) / 100f);
    }

    public boolean isVerticalEdgeReached(float tolerance) {
        return (isTopEdgeReached(tolerance)) && (isBottomEdgeReached(tolerance));
    }

    public boolean isAtEdges(float leftTolerance, float topTolerance) {
        return (isHorizontalEdgeReached(leftTolerance)) && (isVerticalEdgeReached(topTolerance));
    }

    public void constrainMatrix(Matrix matrix, RectF contentRect) {
        matrix.getValues(matrixBuffer);

        float matrixTransX = matrixBuffer[Matrix.MTRANS_X];
        float matrixScaleX = matrixBuffer[Matrix.MSCALE_X];
        float matrixTransY = matrixBuffer[Matrix.MTRANS_Y];
        float matrixScaleY = matrixBuffer[Matrix.MSCALE_Y];

        scaleX = Math.min(Math.max(matrixScaleX, minScaleX), maxScaleX);
        scaleY = Math.min(Math.max(matrixScaleY, minScaleY), maxScaleY);

        float contentWidth = 0;
        float contentHeight = 0;
        if (contentRect != null) {
            contentWidth = contentRect.width();
            contentHeight = contentRect.height();
        }

        // On x, the translation stays between -contentWidth*(scaleX-1)-marginX and marginX. For
        // example, a width of 100, a scale of 2 and a margin of 0 allow -100 to 0, so the scaled
        // content can slide left by at most its extra width.
        translateX = Math.min(Math.max(matrixTransX,
                -contentWidth * (scaleX - 1) - marginX), marginX);
        // On y, the bounds are -marginY and contentHeight*(scaleY-1)+marginY. With a height of 50,
        // a scale of 3 and a margin of 0, the translation is kept between 0 and 100.
        translateY = Math.max(Math.min(matrixTransY,
                contentHeight * (scaleY - 1) + marginY), -marginY);

        matrixBuffer[Matrix.MTRANS_X] = translateX;
        matrixBuffer[Matrix.MSCALE_X] = scaleX;
        matrixBuffer[Matrix.MTRANS_Y] = translateY;
        matrixBuffer[Matrix.MSCALE_Y] = scaleY;

        matrix.setValues(matrixBuffer);
    }

    public float getContentLeft() {
        return contentRect.left;
    }

    public float getContentTop() {
        return contentRect.top;
    }

    public float getContentRight() {
        return contentRect.right;
    }

    public float getContentBottom() {
        return contentRect.bottom;
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public float getContentHeight() {
        return contentRect.height();
    }


    public float getBottomGap() {
        return viewHeight - contentRect.bottom;
    }

    public float getRightGap() {
        return viewWidth - contentRect.right;
    }


    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public ZoomPoint getCenter() {
        float x = contentRect.centerX();
        float y = contentRect.centerY();
        return ZoomPoint.obtain(x, y);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }


    /**
     * Reads the scale stored by the last constrainMatrix call, not the current values of the base
     * matrix.
     */
    public boolean canZoomInX() {
        return scaleX < maxScaleX;
    }

    public boolean canZoomOutX() {
        return scaleX > minScaleX;
    }


    public boolean canZoomInY() {
        return scaleY < maxScaleY;
    }

    public boolean canZoomOutY() {
        return scaleY > minScaleY;
    }

    public void panTo(float[] centerPoint, View contentView) {
        tempMatrix.reset();
        tempMatrix.set(baseMatrix);

        // The offset from the content's top-left corner to the given point is subtracted, so the
        // point moves to that corner before the result is constrained and the view is invalidated.
        float dx = centerPoint[0] - getLeftEdge();
        float dy = centerPoint[1] - getTopEdge();

        tempMatrix.postTranslate(-dx, -dy);
        applyMatrix(tempMatrix, contentView, true);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getMinDimension() {
        return Math.min(contentRect.width(), contentRect.height());
    }


    /**
     * Check if there are no margins
     */
    public boolean hasNoMargin() {
        return marginX <= 0 && marginY <= 0;
    }


    /**
     * Check if the scale is the default for both the x and the y axis
     */
    public boolean isDefaultScale() {
        return isScaleXDefault() && isScaleYDefault();
    }

    /**
     * Check if the scale is the default for x axis
     */
    public boolean isScaleXDefault() {
        // The setters keep minScaleX at 1 or more, so this is true only when minScaleX is 1 and
        // the last clamped scaleX is at most 1, which after clamping means exactly 1.
        return (!(scaleX > minScaleX) && !(minScaleX > 1));
    }

    /**
     * Check if the scale is the default for y axis
     */
    public boolean isScaleYDefault() {
        return (!(scaleY > minScaleY) && !(minScaleY > 1));
    }


}
