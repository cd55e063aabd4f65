package com.samsung.android.qstuner.peace.view.panel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.app.SemColorPickerDialog;
import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.coloringinfo.QStarColoringUserInput;
import com.samsung.android.qstuner.peace.manager.QStarColoringRowManager;
import com.samsung.android.qstuner.peace.manager.QStarColoringSettingsPreviewManager;
import com.samsung.android.qstuner.peace.view.common.QStarRow;

/**
 * The type Panel color picker row.
 */
public class PanelColorPickerRow extends RelativeLayout implements QStarRow {

    private static final String TAG = "[QuickStar]" + PanelColorPickerRow.class.getSimpleName();
    private ImageView mColorPickerButton;
    /**
     * Zero means no color is loaded yet, so updateRow reads the color from the preview manager. A
     * stored color of exactly 0 is therefore read again on every update.
     */
    private int mColorPickerButtonColor = 0;

    private String mMainTitleString;
    private String mPrefKey;
    private String mSubTextString;
    private TextView mMainTitle;
    private TextView mSubText;

    /**
     * Three states: null gives the default ripple background, true the first-row one and false the
     * last-row one.
     */
    private Boolean mIsFirstChild = null;
    private QStarColoringRowManager mManager;

    /**
     * Instantiates a new Panel color picker row.
     *
     * @param context the context
     */
    public PanelColorPickerRow(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Panel color picker row.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public PanelColorPickerRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Panel color picker row.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public PanelColorPickerRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An oval filled with the given color and outlined in the divider color.
     */
    private GradientDrawable getGradientDrawable(int color) {
        GradientDrawable circleShape = new GradientDrawable();
        circleShape.setShape(GradientDrawable.OVAL);
        circleShape.setStroke(getContext().getResources()
                        .getDimensionPixelSize(R.dimen.qs_coloring_background_color_stroke_width),
                getContext().getResources().getColor(R.color.qsc_divider_color, null));
        circleShape.setColor(color);
        return circleShape;
    }

    /**
     * Gets selected color.
     *
     * @return the selected color
     */
    public int getSelectedColor() {
        return mColorPickerButtonColor;
    }

    /**
     * init rows.
     *
     * @param prefKey the pref key
     */
    public void initRow(String prefKey) {
        // Expects the child views to be found already, because onFinishInflate has run by the time
        // inflate returns. The manager must map prefKey to title and subtext resources.
        mPrefKey = prefKey;
        mManager = QStarColoringRowManager.getInstance();
        mMainTitleString = getContext().getString(mManager.getColorPickerMainTitleRes(mPrefKey));
        mSubTextString = getContext().getString(mManager.getColorPickerSubTextRes(mPrefKey));
        updateRow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapply the stored position background. This also covers rows that never set one and
        // keep null.
        updateBackgroundDrawable(mIsFirstChild);
        updateRow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until these lookups run, updateRow and setEnabled skip the missing views.
        mColorPickerButton = findViewById(R.id.color_picker_preview_button);
        mMainTitle = findViewById(R.id.main_title);
        mSubText = findViewById(R.id.sub_text);
        // A tap opens the picker with the row's color; the color set becomes the row's color and
        // goes to the preview.
        setOnClickListener(v -> new SemColorPickerDialog(getContext(), color -> {
            mColorPickerButtonColor = color;
            updateRow();
            QStarColoringSettingsPreviewManager.getIns(getContext()).updateColor(mPrefKey, color);
        }, mColorPickerButtonColor).show());
    }

    /**
     * Set visibility of divider line for each settings row
     *
     * @param visible - true if divider line is visible, other wise false
     */
    public void setDividerVisibility(boolean visible) {
        View dividerView = findViewById(R.id.coloring_row_divider);
        if (dividerView != null) {
            dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mColorPickerButton != null) {
            mColorPickerButton.setEnabled(enabled);
        }
        if (mMainTitle != null) {
            mMainTitle.setEnabled(enabled);
        }
        if (mSubText != null) {
            mSubText.setEnabled(enabled);
        }
        // A disabled row also stops taking clicks and long clicks.
        setClickable(enabled);
        setLongClickable(enabled);
    }

    /**
     * update background according to position in a group.
     *
     * @param isFirstChild - is this view first child
     */
    public void updateBackgroundDrawable(Boolean isFirstChild) {
        mIsFirstChild = isFirstChild;
        if (isFirstChild == null) {
            setBackground(getResources().getDrawable(R.drawable.qstar_row_ripple_background));
        } else if (isFirstChild) {
            setBackground(getResources().getDrawable(R.drawable.qstar_row_ripple_background_first));
        } else {
            setBackground(getResources().getDrawable(R.drawable.qstar_row_ripple_background_last));
        }
    }

    @Override
    public void updateRow() {
        if (mMainTitle != null) {
            mMainTitle.setText(mMainTitleString);
        }
        if (mSubText != null) {
            mSubText.setText(mSubTextString);
        }
        if (mColorPickerButton != null) {
            if (mColorPickerButtonColor == 0) {
                // If no coloring info is available, the color stays 0 and the button is drawn with
                // it.
                QStarColoringUserInput coloringUserInput = QStarColoringSettingsPreviewManager.getIns(getContext()).getColoringInfo();
                if (coloringUserInput != null) {
                    mColorPickerButtonColor = coloringUserInput.getSettingsRowColorByPrefName(mPrefKey);
                }
            }
            mColorPickerButton.setBackground(getGradientDrawable(mColorPickerButtonColor));
        }
    }
}
