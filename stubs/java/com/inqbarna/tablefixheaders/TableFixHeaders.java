/*
 * Stand-in for the fixed-header table widget library, which no registry here serves. A plain
 * ViewGroup: it lays out a corner cell, a header row that scrolls sideways, a fixed first column
 * that scrolls up and down, and the body cells, all taken from a BaseTableAdapter (see its
 * comment for the index convention), and it scrolls by drag, fling and scrollTo. Only the cells
 * in view are children; cells leaving the view are kept per view type and handed back to the
 * adapter as convertView.
 */
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableFixHeaders extends ViewGroup {

    private static final int REGION_BODY = 0;
    private static final int REGION_COLUMN = 1;
    private static final int REGION_HEADER = 2;
    private static final int REGION_CORNER = 3;

    private BaseTableAdapter adapter;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            recycleAll();
            readSizes();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    /** widths[0] is the fixed column, widths[c + 1] body column c; heights likewise. */
    private int[] widths = new int[0];
    private int[] heights = new int[0];

    private int actualScrollX;
    private int actualScrollY;

    private final SparseArray<ArrayDeque<View>> recycled = new SparseArray<>();
    private final Map<View, Integer> viewTypes = new HashMap<>();
    private final Map<View, Integer> regions = new HashMap<>();
    private final Rect clip = new Rect();

    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
    }

    public BaseTableAdapter getAdapter() {
        return adapter;
    }

    /** Shows the adapter's table from its top-left corner. */
    public void setAdapter(BaseTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        recycleAll();
        recycled.clear();
        viewTypes.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        scroller.forceFinished(true);
        actualScrollX = 0;
        actualScrollY = 0;
        requestLayout();
        invalidate();
    }

    public int getActualScrollX() {
        return actualScrollX;
    }

    public int getActualScrollY() {
        return actualScrollY;
    }

    /** Scrolls the body to the given offset, kept within the table's size once laid out. */
    @Override
    public void scrollTo(int x, int y) {
        actualScrollX = Math.max(0, x);
        actualScrollY = Math.max(0, y);
        if (getWidth() > 0 && getHeight() > 0 && adapter != null) {
            clampScroll();
            layoutCells();
        }
        awakenScrollBars();
        invalidate();
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(actualScrollX + x, actualScrollY + y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        readSizes();
        int wanted = sum(widths, widths.length);
        int wantedHeight = sum(heights, heights.length);
        setMeasuredDimension(resolve(wanted, widthMeasureSpec), resolve(wantedHeight, heightMeasureSpec));
    }

    private static int resolve(int wanted, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        } else if (mode == MeasureSpec.AT_MOST) {
            return Math.min(wanted, size);
        }
        return wanted;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        readSizes();
        clampScroll();
        layoutCells();
    }

    private void readSizes() {
        if (adapter == null) {
            widths = new int[0];
            heights = new int[0];
            return;
        }
        int columns = Math.max(0, adapter.getColumnCount());
        int rows = Math.max(0, adapter.getRowCount());
        widths = new int[columns + 1];
        for (int c = -1; c < columns; c++) {
            widths[c + 1] = Math.max(0, adapter.getWidth(c));
        }
        heights = new int[rows + 1];
        for (int row = -1; row < rows; row++) {
            heights[row + 1] = Math.max(0, adapter.getHeight(row));
        }
    }

    private void clampScroll() {
        int maxX = Math.max(0, sum(widths, widths.length) - getWidth());
        int maxY = Math.max(0, sum(heights, heights.length) - getHeight());
        actualScrollX = Math.min(Math.max(0, actualScrollX), maxX);
        actualScrollY = Math.min(Math.max(0, actualScrollY), maxY);
    }

    private static int sum(int[] values, int count) {
        int total = 0;
        for (int i = 0; i < count && i < values.length; i++) {
            total += values[i];
        }
        return total;
    }

    /** Puts exactly the cells in view on screen, reusing the views of cells that left it. */
    private void layoutCells() {
        recycleAll();
        if (adapter == null || widths.length == 0 || heights.length == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int fixedWidth = widths[0];
        int headerHeight = heights[0];

        // Visible body columns and rows, with the left / top offset of the first one.
        List<int[]> columns = new ArrayList<>();
        int x = fixedWidth - actualScrollX;
        for (int c = 1; c < widths.length; c++) {
            int right = x + widths[c];
            if (right > fixedWidth && x < width) {
                columns.add(new int[]{c - 1, x});
            }
            x = right;
            if (x >= width) {
                break;
            }
        }
        List<int[]> rows = new ArrayList<>();
        int y = headerHeight - actualScrollY;
        for (int r = 1; r < heights.length; r++) {
            int bottom = y + heights[r];
            if (bottom > headerHeight && y < height) {
                rows.add(new int[]{r - 1, y});
            }
            y = bottom;
            if (y >= height) {
                break;
            }
        }

        // Added in drawing order: the body first, the fixed parts over it.
        for (int[] row : rows) {
            for (int[] column : columns) {
                addCell(row[0], column[0], column[1], row[1], REGION_BODY);
            }
        }
        for (int[] row : rows) {
            addCell(row[0], -1, 0, row[1], REGION_COLUMN);
        }
        for (int[] column : columns) {
            addCell(-1, column[0], column[1], 0, REGION_HEADER);
        }
        addCell(-1, -1, 0, 0, REGION_CORNER);
    }

    private void addCell(int row, int column, int left, int top, int region) {
        int w = widths[column + 1];
        int h = heights[row + 1];
        if (w <= 0 || h <= 0) {
            return;
        }
        int type = adapter.getItemViewType(row + 1, column + 1);
        ArrayDeque<View> pool = recycled.get(type);
        View convertView = pool == null ? null : pool.poll();
        View view = adapter.getView(row, column, convertView, this);
        if (view == null) {
            return;
        }
        if (view != convertView && convertView != null) {
            viewTypes.remove(convertView);
        }
        viewTypes.put(view, type);
        regions.put(view, region);
        // As the library does, every cell carries its row and column (-1: header row / fixed
        // column) under the tag ids the adapters' listeners read.
        view.setTag(com.mivenia.android.R.id.tag_row, row);
        view.setTag(com.mivenia.android.R.id.tag_column, column);
        LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(w, h);
        } else {
            params.width = w;
            params.height = h;
        }
        addViewInLayout(view, -1, params, true);
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        view.layout(left, top, left + w, top + h);
    }

    private void recycleAll() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Integer type = viewTypes.get(child);
            if (type != null) {
                ArrayDeque<View> pool = recycled.get(type);
                if (pool == null) {
                    pool = new ArrayDeque<>();
                    recycled.put(type, pool);
                }
                pool.add(child);
            }
        }
        regions.clear();
        removeAllViewsInLayout();
    }

    /** Keeps body cells out of the fixed parts and the header row out of the corner. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        Integer region = regions.get(child);
        if (region == null || widths.length == 0 || heights.length == 0) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int fixedWidth = widths[0];
        int headerHeight = heights[0];
        switch (region) {
            case REGION_BODY:
                clip.set(fixedWidth, headerHeight, getWidth(), getHeight());
                break;
            case REGION_COLUMN:
                clip.set(0, headerHeight, fixedWidth, getHeight());
                break;
            case REGION_HEADER:
                clip.set(fixedWidth, 0, getWidth(), headerHeight);
                break;
            default:
                clip.set(0, 0, fixedWidth, headerHeight);
                break;
        }
        canvas.save();
        canvas.clipRect(clip);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = downX = event.getX();
                lastY = downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = lastX - event.getX();
                float dy = lastY - event.getY();
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                scrollBy(Math.round(dx), Math.round(dy));
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int vx = (int) velocityTracker.getXVelocity();
                int vy = (int) velocityTracker.getYVelocity();
                if (Math.abs(vx) > minimumVelocity || Math.abs(vy) > minimumVelocity) {
                    int maxX = Math.max(0, sum(widths, widths.length) - getWidth());
                    int maxY = Math.max(0, sum(heights, heights.length) - getHeight());
                    scroller.fling(actualScrollX, actualScrollY, -vx, -vy, 0, maxX, 0, maxY);
                    postInvalidateOnAnimation();
                }
                releaseTracker();
                dragging = false;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return sum(widths, widths.length);
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return actualScrollX;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return sum(heights, heights.length);
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return actualScrollY;
    }
}
