/*
 * A title bar whose main text view can be filled by setStickTitle.
 */
package com.samsung.android.qstuner.peace.view.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;

public class QStarTitleStickBar extends RelativeLayout {
    public QStarTitleStickBar(Context context) {
        super(context);
    }

    public QStarTitleStickBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QStarTitleStickBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStickTitle(String sticky) {
        TextView mainTextView = findViewById(R.id.title_stick_bar_main_text);
        // A null or empty title, or a layout without the text view, leaves the current text
        // unchanged.
        if (mainTextView != null && !TextUtils.isEmpty(sticky)) {
            mainTextView.setText(sticky);
        }
    }
}
