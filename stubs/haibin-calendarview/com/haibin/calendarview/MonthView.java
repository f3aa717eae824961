// Stand-in for haibin CalendarView's MonthView: only what this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** A 6-week grid of one month; subclasses draw each day through u, v and w. */
public class MonthView extends View {
    /** Text of this month's days, of other months' days, the selected day's fill, its text, today's text. */
    protected Paint b = text(0xFF333333), c = text(0xFFBBBBBB), i = text(0xFF3F51B5), k = text(0xFFFFFFFF), l = text(0xFF3F51B5);
    /** Cell height, cell width, text baseline from the cell top. */
    protected int p, q, r;
    final Calendar[] cells = new Calendar[42];
    CalendarView host;

    public MonthView(Context context) {
        super(context);
    }

    private static Paint text(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    void build(int year, int month, int weekStart) {
        java.util.Calendar t = java.util.Calendar.getInstance();
        Calendar today = new Calendar(t);
        t.clear();
        t.set(year, month - 1, 1);
        t.add(java.util.Calendar.DAY_OF_MONTH, -((t.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        for (int n = 0; n < cells.length; n++, t.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            Calendar day = cells[n] = new Calendar(t);
            day.currentMonth = day.month == month;
            day.currentDay = day.equals(today);
        }
        invalidate();
    }

    Calendar cell(int year, int month, int day) {
        for (Calendar cell : cells) if (cell.year == year && cell.month == month && cell.day == day) return cell;
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), p * 6);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        q = w / 7;
        Paint.FontMetrics m = b.getFontMetrics();
        r = (int) (p / 2f - (m.ascent + m.descent) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 0; n < cells.length; n++) {
            Calendar day = cells[n];
            int x = n % 7 * q, y = n / 7 * p;
            boolean scheme = host.schemes.containsKey(day.toString()), selected = day.equals(host.selected);
            if ((!selected || v(canvas, day, x, y, scheme)) && scheme) u(canvas, day, x, y);
            w(canvas, day, x, y, scheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && p > 0 && q > 0) {
            int row = Math.min(5, (int) (event.getY() / p)), col = Math.min(6, (int) (event.getX() / q));
            host.click(cells[Math.max(0, row) * 7 + Math.max(0, col)]);
        }
        return true;
    }

    /** Draws the mark of a day in the scheme map. */
    protected void u(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + q / 2f, y + p - p / 8f, p / 16f, l);
    }

    /** Draws the selected day's background; true lets u draw its mark too. */
    protected boolean v(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(q, p) * 0.4f, i);
        return true;
    }

    /** Draws the day number. */
    protected void w(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.e()), x + q / 2f, y + r, isSelected ? k : calendar.q() ? l : calendar.r() ? b : c);
    }
}
