/*
 * Shows one switch row that turns the custom tile matrix on or off. The row starts from the
 * manager's stored preference value. Each toggle writes the new state through the manager both as
 * a preference and as a setting. The manager is a shared instance fetched in onCreate with the
 * application context, so initViews must run after onCreate to see it.
 */
package com.samsung.android.qstuner.rio.view.tiles;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.common.FuseBoxSwitchRow;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManager;
import com.samsung.android.qstuner.rio.controller.tiles.QsTileLayoutCustomMatrixManagerImpl;

/** Settings Activity for QS Tile Layout Custom Matrix feature */
public class QsTileLayoutCustomMatrixSettingsActivity extends QStarSettingsAbsActivity {
  public static final String TAG = "QuickStar_QsTileLayoutCustomMatrixSettingsActivity";
  private QsTileLayoutCustomMatrixManager mManager;
  private FuseBoxSwitchRow mFuseBox;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qs_tile_layout_custom_matrix_settings_activity);
    mManager = QsTileLayoutCustomMatrixManagerImpl.getInstance(getApplicationContext());
  }

  @Override
  protected void initViews() {
    Context context = getApplicationContext();
    if (context == null) return;

    if (getSupportActionBar() != null) {
      getSupportActionBar()
          .setTitle(context.getString(R.string.qs_tile_layout_custom_matrix_main_title));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    mFuseBox = findViewById(R.id.qs_tile_layout_custom_matrix_fusebox);
    // Names the preference file and key the row is bound to; these strings must match what the
    // manager reads.
    mFuseBox.setPrefDB(
        "quickstar_qs_tile_layout_custom_matrix_pref_name",
        "quickstar_qs_tile_layout_custom_matrix_pref_key");
    // When no manager was obtained the row starts unchecked.
    mFuseBox.setChecked(mManager != null && mManager.isOnPrefValue());
    mFuseBox.setParentContainer(
        (ViewGroup) findViewById(R.id.qs_tile_layout_custom_matrix_fusebox_container));
    // The preference is written before the setting on every toggle. Without a manager, toggling
    // changes only the row and stores nothing.
    mFuseBox.setOnCheckedChangeListener(
        (compoundButton, isChecked) -> {
          if (mManager != null) {
            mManager.writePrefValue(isChecked);
            mManager.writeSettingValue(isChecked);
          }
        });
  }
}
