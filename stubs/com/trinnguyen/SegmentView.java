// Stand-in for the SegmentView widget (com.trinnguyen), which is not served: a row of tappable labels, one of them selected.
package com.trinnguyen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentView extends LinearLayout {
    public interface OnSegmentItemSelectedListener {
        // Called when the user taps segment index
        void a(int index);
    }

    private int selectedIndex;
    private OnSegmentItemSelectedListener listener;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    // Labels segment index, adding segments up to it where the row is shorter
    public void setText(int index, CharSequence text) {
        while (getChildCount() <= index) {
            final int position = getChildCount();
            TextView segment = new TextView(getContext());
            segment.setGravity(Gravity.CENTER);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            segment.setPadding(padding, padding, padding, padding);
            segment.setOnClickListener(view -> {
                setSelectedIndex(position);
                if (listener != null) {
                    listener.a(position);
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        ((TextView) getChildAt(index)).setText(text);
        showSelection();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // Selects without calling the listener, as when a stored value is shown
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        showSelection();
    }

    public void setOnSegmentItemSelectedListener(OnSegmentItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            segment.setSelected(selected);
            segment.setBackgroundColor(selected ? Color.rgb(69, 90, 100) : Color.TRANSPARENT);
            segment.setTextColor(selected ? Color.WHITE : Color.GRAY);
            segment.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
