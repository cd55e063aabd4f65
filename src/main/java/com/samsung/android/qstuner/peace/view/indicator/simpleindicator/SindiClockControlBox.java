/*
 * Builds the clock section of the simple indicator screen: initViews sets the dashboard title and
 * appends two switch rows, AMPM and Time. Each row is inflated from the shared row layout and
 * bound to a switch preference in SindiSettingsActivity.PREF_NAME, under a key that
 * QStarIndicatorManager returns for a model key. The constructors do no setup, and
 * SindiSettingsActivity calls initViews on this box. updateViews does nothing, and getRows returns
 * null.
 */
package com.samsung.android.qstuner.peace.view.indicator.simpleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorManager;
import com.samsung.android.qstuner.peace.manager.QStarIndicatorModel;
import com.samsung.android.qstuner.peace.view.common.QStarAbsControlBox;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsRow;

import java.util.ArrayList;

public class SindiClockControlBox extends LinearLayout
    implements QStarAbsControlBox {

    /**
     * SindiClockControlBox.
     *
     * @param context : Application context
     * @param attrs : attribute for XML View
     * @param defStyle : style
     */
    public SindiClockControlBox(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    }
    
    /**
     * SindiClockControlBox.
     *
     * @param context : Application context
     * @param attrs : attribute for XML View
     */
    public SindiClockControlBox(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
    
    /**
     * SindiClockControlBox.
     *
     * @param context : Application context
     */    
    public SindiClockControlBox(Context context) {
    	super(context);
    }

    private void addAMPMRow() {
    	LayoutInflater inflater = LayoutInflater.from(getContext());
    	QStarSettingsRow row = 
    			(QStarSettingsRow)inflater.inflate(R.layout.qstar_settings_row_layout, this, false);
    	row.setMainTitle("AMPM");
    	row.setSubText("Show Network Information on the idle.");
    	// Stored in the icon preference file under the item's own key, as SindiIconSettingsRow does.
    	row.setSwitchPreference(SindiSettingsActivity.PREF_NAME,
                QStarIndicatorManager.getInstance(getContext())
                        .getDBKey(QStarIndicatorModel.DB_KEY_SHOW_CLOCK_AMPM));
        addView(row);
    }
    
    private void addTimeRow() {
    	LayoutInflater inflater = LayoutInflater.from(getContext());
    	QStarSettingsRow row = 
    			(QStarSettingsRow)inflater.inflate(R.layout.qstar_settings_row_layout, this, false);
    	row.setMainTitle("Time");
    	row.setSubText("Show Network Information on the keyguard.");
    	// The Time row is bound to the key for DB_KEY_CLOCK, while the AMPM row uses
    	// DB_KEY_SHOW_CLOCK_AMPM.
    	row.setSwitchPreference(SindiSettingsActivity.PREF_NAME,
    			QStarIndicatorManager.getInstance(getContext())
    			        .getDBKey(QStarIndicatorModel.DB_KEY_CLOCK));
    	addView(row);    	
    }

    @Override
    public void initViews() {
    	// The dashboard child must be among this box's children, because the next line
    	// dereferences it without a check.
    	ViewGroup dashboard = this.findViewById(R.id.sindi_clock_dash_box);
    	TextView txt = dashboard.findViewById(R.id.dashboard_txt);
    	if(txt != null) {
    		txt.setText("Clock Time");
    	}
    	// Rows are appended after the existing children in order, AMPM and then Time, so a second
    	// call to initViews would add a second pair.
    	addAMPMRow();        
    	addTimeRow();
    }

    @Override
    public void updateViews() {
    	//do nothing.
    }

    @Override
    public ArrayList<QStarSettingsRow> getRows() {
        return null;
    }

}
