/*
 * Draws an adapter's items as a timeline in a single view, with no child views.
 * setNodeProgressAdapter asks for a new layout; onMeasure then turns each item into two
 * StaticLayouts at the measured width and adds up their heights, and onDraw paints from those
 * cached layouts. contentLayouts and timeLayouts are parallel lists rebuilt together, so index i
 * in both is item i. onDraw must step down the nodes by exactly the height onMeasure added for
 * each one.
 */
package com.nortatia.brillianceadshop.view.nodeprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical timeline: one node per item of the adapter, top to bottom, each a dot on a line with
 * the item's text and time beside it. The first node (the newest) is drawn highlighted.
 */
public class NodeProgressView extends View {

    private NodeProgressAdapter adapter;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<StaticLayout> contentLayouts = new ArrayList<>();
    private final List<StaticLayout> timeLayouts = new ArrayList<>();

    private final float leftWidth;
    private final float dotRadius;
    private final float gap;

    private static final int COLOR_LAST = Color.parseColor("#FF5722");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    public NodeProgressView(Context context) {
        this(context, null);
    }

    public NodeProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NodeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftWidth = dp(36);
        dotRadius = dp(5);
        gap = dp(16);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(dp(1));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        timePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        timePaint.setColor(COLOR_NORMAL);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setNodeProgressAdapter(NodeProgressAdapter adapter) {
        this.adapter = adapter;
        // requestLayout is needed because the text layouts are rebuilt only in onMeasure;
        // invalidate alone would redraw the old ones.
        requestLayout();
        invalidate();
    }

    private List<LogisticsData> items() {
        List<LogisticsData> list = new ArrayList<>();
        if (adapter == null || adapter.getData() == null) {
            return list;
        }
        List<LogisticsData> data = adapter.getData();
        // Shows at most getCount items even when the data holds more, and never reads past the end
        // of the data.
        int count = Math.min(adapter.getCount(), data.size());
        for (int i = 0; i < count; i++) {
            list.add(data.get(i));
        }
        return list;
    }

    @SuppressWarnings("deprecation")
    private void buildLayouts(int width) {
        contentLayouts.clear();
        timeLayouts.clear();
        // Text width is the view width minus the dot column and the padding, held at no less than
        // 1 so a very narrow or zero-width measure still builds layouts.
        int textWidth = Math.max(1, (int) (width - leftWidth - getPaddingLeft() - getPaddingRight()));
        for (LogisticsData d : items()) {
            String content = d.getContent() == null ? "" : d.getContent();
            String time = d.getTime() == null ? "" : d.getTime();
            // Each content layout gets its own copy of textPaint, which onDraw recolours for each
            // node; all time layouts share timePaint, which keeps COLOR_NORMAL.
            contentLayouts.add(new StaticLayout(content, new TextPaint(textPaint), textWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false));
            timeLayouts.add(new StaticLayout(time, timePaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        buildLayouts(width);
        float height = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < contentLayouts.size(); i++) {
            // Each node takes content height + 4dp + time height + gap. At density 2, with 40px of
            // content and 20px of time, that is 40 + 8 + 20 + 32 = 100px, so three such nodes need
            // 300px plus padding.
            height += contentLayouts.get(i).getHeight() + dp(4) + timeLayouts.get(i).getHeight() + gap;
        }
        // Width is taken from the spec's size as given; the summed height is then fitted to the
        // height spec by resolveSize.
        setMeasuredDimension(width, resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (contentLayouts.isEmpty()) {
            return;
        }
        float cx = getPaddingLeft() + leftWidth / 2;
        float top = getPaddingTop();
        List<Float> dotYs = new ArrayList<>();
        for (int i = 0; i < contentLayouts.size(); i++) {
            // Each dot sits dotRadius + 2dp below the top of its node, which is 14px at density 2.
            dotYs.add(top + dotRadius + dp(2));
            top += contentLayouts.get(i).getHeight() + dp(4) + timeLayouts.get(i).getHeight() + gap;
        }
        if (dotYs.size() > 1) {
            // One line runs from the first dot to the last and is drawn before the dots so they
            // cover it; a single node gets no line.
            canvas.drawLine(cx, dotYs.get(0), cx, dotYs.get(dotYs.size() - 1), linePaint);
        }
        top = getPaddingTop();
        for (int i = 0; i < contentLayouts.size(); i++) {
            boolean first = i == 0;
            dotPaint.setColor(first ? COLOR_LAST : COLOR_NORMAL);
            // The first node gets COLOR_LAST and a dot 1.3 times the radius (6.5dp instead of
            // 5dp); the other nodes get grey.
            canvas.drawCircle(cx, dotYs.get(i), first ? dotRadius * 1.3f : dotRadius, dotPaint);
            StaticLayout content = contentLayouts.get(i);
            content.getPaint().setColor(first ? COLOR_LAST : Color.parseColor("#666666"));
            canvas.save();
            canvas.translate(getPaddingLeft() + leftWidth, top);
            content.draw(canvas);
            canvas.translate(0, content.getHeight() + dp(4));
            timeLayouts.get(i).draw(canvas);
            // restore undoes both translations, so the next node is placed from the untranslated
            // canvas.
            canvas.restore();
            top += content.getHeight() + dp(4) + timeLayouts.get(i).getHeight() + gap;
        }
    }
}
