/*
 * A row with a title, a seek bar and an amount label that keeps one slider level, named by a
 * preference key, in sync with the coloring info in the settings preview manager. initRow stores
 * the key and loads the saved level; every seek bar change stores the progress and calls
 * updateRow. updateRow sets the bar, rewrites the label and writes the level back through
 * updateSliderLevel, so the manager always holds the last shown value. A stored amount of -1 means
 * no level has been loaded yet. The label format depends on the bar's maximum, so setMaxSeekBar
 * should run before values are shown.
 */
package com.samsung.android.qstuner.peace.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringInfo;
import com.samsung.android.qstuner.peace.manager.QStarColoringSettingsPreviewManager;
import com.samsung.android.qstuner.peace.view.common.QStarRow;

public class PanelSeekBarAmountRow extends RelativeLayout implements QStarRow {

    private String mPrefKey;
    private TextView mAmountView;
    private SeekBar mSeekBarView;
    private TextView mTitleView;
    /**
     * -1 marks a level not yet loaded; updateRow then tries to read it from the manager's coloring
     * info.
     */
    private int mSeekBarAmount = -1;

    public PanelSeekBarAmountRow(Context context) {
        super(context);
    }

    public PanelSeekBarAmountRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelSeekBarAmountRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitleView = findViewById(R.id.main_title);
        mAmountView = findViewById(R.id.amount_instrument_text);
        mSeekBarView = findViewById(R.id.amount_seekbar);
        // Both callbacks store the progress and call updateRow; the setProgress inside updateRow
        // re-enters onProgressChanged only when the value differs, so the loop settles after one
        // pass.
        mSeekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSeekBarAmount = progress;
                updateRow();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBarAmount = seekBar.getProgress();
                updateRow();
            }
        });

        // Runs before initRow, while mPrefKey is still null.
        updateRow();
    }

    public void setMainTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * Chooses the label format from the bar's maximum; the argument is the value being shown, not
     * read back from the bar.
     */
    private void updateTextAmountView(int progress) {
        if (mAmountView == null) {
            return ;
        }
        
        if (mSeekBarView == null) {
            return ;
        }
        // Example: max 4 and progress 2 gives the level string with 3; max 10 and progress 5 gives
        // 5*100/10 = "50%"; max 6 and progress 1 gives 100/6 = "16%" as integer division
        // truncates; max 100 and progress 37 gives "37%".
        if (mSeekBarView.getMax() <= 4) {
            mAmountView.setText(getResources().getString(R.string.qc_settings_blur_amount_level, progress + 1));
        } else if (mSeekBarView.getMax() <= 20) {
            mAmountView.setText(progress * 100 / mSeekBarView.getMax() + "%");
        } else {
            mAmountView.setText(progress + "%");
        }
    }

    /**
     * The key is stored first because updateRow reads and writes the slider level under it.
     */
    public void initRow(String prefKey) {
        mPrefKey = prefKey;
        QStarColoringInfo info = QStarColoringSettingsPreviewManager.getIns(getContext()).getColoringInfo();
        if (info != null) {
            mSeekBarAmount = info.getSliderLevel(mPrefKey);
        }

        updateRow();
    }

    @Override
    public void updateRow() {
        // Lazy load: if no level has been read yet and the info exists, the saved level for
        // mPrefKey is used; with no info the amount stays -1.
        if (mSeekBarAmount < 0) {
            QStarColoringInfo info = QStarColoringSettingsPreviewManager.getIns(getContext()).getColoringInfo();
            if (info != null) {
                mSeekBarAmount = info.getSliderLevel(mPrefKey);
            }
        }
        if (mSeekBarView != null) {
            mSeekBarView.setProgress(mSeekBarAmount);
        }
        updateTextAmountView(mSeekBarAmount);
        // Writes back on every call, including calls where nothing changed and calls made before
        // initRow has set the key.
        QStarColoringSettingsPreviewManager.getIns(getContext()).updateSliderLevel(mPrefKey, mSeekBarAmount);
    }

    /**
     * Returns 0 when the seek bar view was not found.
     */
    public int getSeekBarProgress() {
        if (mSeekBarView != null) {
            return mSeekBarView.getProgress();
        }
        return 0;
    }

    /**
     * Changing the maximum does not relabel the row; the label is rewritten on the next updateRow.
     */
    public void setMaxSeekBar(int max) {
        if (mSeekBarView != null) {
            mSeekBarView.setMax(max);
        }
    }

}
