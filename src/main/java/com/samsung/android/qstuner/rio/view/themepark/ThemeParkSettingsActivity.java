/*
 * Hosts two horizontal lists on one settings screen: the user's selected themes, shown through
 * ThemeParkAdapter or ThemeParkUtahAdapter when Rune.supportThemePark2 holds, and a list of
 * recommended themes. Tapping a recommended item hands its value to the selected-themes adapter
 * through checkRecommendTheme. A data observer on that adapter keeps the screen in step with its
 * selection mode, swapping the recommend container for the delete container and enabling the
 * remove control only while at least one item is selected. onResume uses adapters that are only
 * created in initViews, so initViews must run before the first resume.
 */
package com.samsung.android.qstuner.rio.view.themepark;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.ThemeParkAdapter;
import com.samsung.android.qstuner.ThemeParkRecommendAdapter;
import com.samsung.android.qstuner.ThemeParkUtahAdapter;
import com.samsung.android.qstuner.peace.view.common.QStarSettingsAbsActivity;
import com.samsung.android.qstuner.peace.view.common.QStarTitleStickBar;
import com.samsung.android.qstuner.utils.ActivityInsetsUtils;
import com.samsung.android.qstuner.utils.Rune;

	public class ThemeParkSettingsActivity extends QStarSettingsAbsActivity {
		public static final String TAG = "QuickStar_ThemeParkSettingsActivity";
	
		private ThemeParkAdapter mThemeParkAdapter;
		private ThemeParkRecommendAdapter mThemeParkRecommendAdapter;
	
		private LinearLayout mRecommendLayout;
		private LinearLayout mDeleteLayout;
	
		private LinearLayout mRemoveLayout;
		private Button mTrashButton;
	
		/**
		 * Copy of the adapter's selection mode, set from the observer via changeSelectionMode and
		 * re-read from the adapter in onBackPressed before it is tested.
		 */
		private boolean selectionMode = false;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.qstar_themepark_settings_activity);
			View v = findViewById(R.id.qstuner_activity_root);
			if (v != null) ActivityInsetsUtils.INSTANCE.applySystemBarWindowInsets(v);
		}

		@Override
		protected void onResume() {
			super.onResume();
			mThemeParkAdapter.loadContents();
			mThemeParkRecommendAdapter.loadRecommendContents();
	
			// Masking uiMode keeps only the night bits, so other mode flags cannot affect the
			// check; this runs on every resume, so the trash drawable follows the night setting in
			// force at that time.
			int currentTheme = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
			if(currentTheme == Configuration.UI_MODE_NIGHT_YES) {
				mTrashButton.setBackground(getDrawable(R.drawable.qstar_theme_park_item_trash_white));
			} else {
				mTrashButton.setBackground(getDrawable(R.drawable.qstar_theme_park_item_trash_black));
			}
		}

		@Override
		protected void initViews() {
			setSupportActionBar((Toolbar) findViewById(R.id.action_bar));
			if(getSupportActionBar() != null) {
				getSupportActionBar().setTitle(getString(R.string.qs_interface_with_theme_park_main_title));
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
			
			QStarTitleStickBar selectListBar = findViewById(R.id.theme_park_settings_select_list_title);
			if(selectListBar != null) {
				selectListBar.setStickTitle(getApplicationContext().getString(R.string.qs_interface_with_theme_park_select_list_title));
			}
			
			QStarTitleStickBar recommendListBar = findViewById(R.id.theme_park_settings_recommend_list_title);
			if(recommendListBar != null) {
				recommendListBar.setStickTitle(getApplicationContext().getString(R.string.qs_interface_with_theme_park_recommend_list_title));
			}
	
			mRecommendLayout = findViewById(R.id.theme_park_settings_recommend_container);
			mDeleteLayout = findViewById(R.id.theme_park_settings_delete_container);
	
			mRemoveLayout = findViewById(R.id.theme_park_settings_remove_container);
			// The lambda reads mThemeParkAdapter when tapped, not now, so it sees the adapter
			// assigned below; taps do nothing while changeRemoveLayout keeps the container
			// unclickable.
			mRemoveLayout.setOnClickListener(view -> mThemeParkAdapter.deleteSelectedItems());
			mTrashButton = findViewById(R.id.theme_park_settings_remove_button);
	
			if (Rune.supportThemePark2(this)) {
				mThemeParkAdapter = new ThemeParkUtahAdapter(this);
			} else {
				mThemeParkAdapter = new ThemeParkAdapter(this);
			}
			RecyclerView themeParkView = findViewById(R.id.theme_park_settings_select_recycler_view);
			themeParkView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
			themeParkView.setAdapter(mThemeParkAdapter);
			// mThemeParkObserver is a field initializer, so it already exists when initViews
			// registers it here.
			mThemeParkAdapter.registerAdapterDataObserver(mThemeParkObserver);
	
			mThemeParkRecommendAdapter = new ThemeParkRecommendAdapter(this);
			RecyclerView themeParkRecommendView = findViewById(R.id.theme_park_settings_recommend_recycler_view);
			themeParkRecommendView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
			themeParkRecommendView.setAdapter(mThemeParkRecommendAdapter);
	
			// A tap in the recommend list is passed to the selected-themes adapter, which decides
			// what to do with that theme.
			mThemeParkRecommendAdapter.setOnItemClickListener(s -> {
				mThemeParkAdapter.checkRecommendTheme(s);
			});
		}
	
		/**
		 * Each notification re-reads both the selection mode and the selected count from the
		 * adapter, so the delete and remove views follow it. Range changes with or without a
		 * payload reach the three-argument method. Insertions and removals are not observed.
		 */
		RecyclerView.AdapterDataObserver mThemeParkObserver = new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				changeSelectionMode(mThemeParkAdapter.getSelectionMode());
				changeRemoveLayout(mThemeParkAdapter.getSelectedItemCount());
			}
	
			@Override
			public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
				super.onItemRangeChanged(positionStart, itemCount, payload);
				changeSelectionMode(mThemeParkAdapter.getSelectionMode());
				changeRemoveLayout(mThemeParkAdapter.getSelectedItemCount());
			}
		};
	
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
				case android.R.id.home:
					finish();
					return true;
				default:
					return super.onOptionsItemSelected(item);
			}
		}
	
		@Override
		public void onBackPressed() {
			// The first back press inside selection mode only leaves that mode.
			// notifyDataSetChanged then fires onChanged, which restores the recommend container. A
			// back press outside selection mode closes the activity.
			selectionMode = mThemeParkAdapter.getSelectionMode();
			if (selectionMode) {
				mThemeParkAdapter.changeSelectionMode(false);
				mThemeParkAdapter.notifyDataSetChanged();
			} else {
				super.onBackPressed();
			}
		}
	
		/**
		 * Any count of one or more gives full opacity and a clickable, focusable remove container;
		 * for example, two selected gives alpha 1.0. Zero gives alpha 0.3 and a container that
		 * ignores taps.
		 */
		private void changeRemoveLayout(int selectItemCount) {
			if (selectItemCount >= 1) {
				mRemoveLayout.setAlpha(1.0f);
				mRemoveLayout.setClickable(true);
				mRemoveLayout.setFocusable(true);
			} else {
				mRemoveLayout.setAlpha(0.3f);
				mRemoveLayout.setClickable(false);
				mRemoveLayout.setFocusable(false);
			}
		}
	
		/**
		 * The delete and recommend containers are always in opposite states, so exactly one of
		 * them is visible at a time.
		 */
		private void changeSelectionMode(boolean onSelectionMode) {
			selectionMode = onSelectionMode;
	
			if (onSelectionMode) {
				mDeleteLayout.setVisibility(View.VISIBLE);
				mRecommendLayout.setVisibility(View.GONE);
			} else {
				mDeleteLayout.setVisibility(View.GONE);
				mRecommendLayout.setVisibility(View.VISIBLE);
			}
		}
}
