/*
 * Binds the theme park dashboard box layout and exposes its single row container as a typed field.
 * inflate builds the layout and passes the root to bind, which looks the container up by ID. If
 * the container is absent, bind throws a NullPointerException carrying its resource name. The root
 * is cast to ThemeParkSettingsDashboardBox, so that type is required as well.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.themepark.ThemeParkSettingsDashboardBox;

public final class QstarThemeparkSettingsDashboardBoxBinding implements ViewBinding {
    @NonNull
    private final ThemeParkSettingsDashboardBox rootView;
    @NonNull
    public final LinearLayout qstarThemeparkSettingsDashboardRowContainer;

    private QstarThemeparkSettingsDashboardBoxBinding(@NonNull ThemeParkSettingsDashboardBox rootView,
                                                      @NonNull LinearLayout qstarThemeparkSettingsDashboardRowContainer) {
        this.rootView = rootView;
        this.qstarThemeparkSettingsDashboardRowContainer = qstarThemeparkSettingsDashboardRowContainer;
    }

    @Override
    @NonNull
    public ThemeParkSettingsDashboardBox getRoot() {
        return rootView;
    }

    @NonNull
    public static QstarThemeparkSettingsDashboardBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QstarThemeparkSettingsDashboardBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and the view is added manually after inflating, so the
        // layout's root and not the parent is what gets bound. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.qstar_themepark_settings_dashboard_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QstarThemeparkSettingsDashboardBoxBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the error path, and success returns
        // from inside it.
        missingId:
        {
            id = R.id.qstar_themepark_settings_dashboard_row_container;
            LinearLayout qstarThemeparkSettingsDashboardRowContainer = ViewBindings.findChildViewById(rootView, id);
            if (qstarThemeparkSettingsDashboardRowContainer == null) {
                break missingId;
            }

            // The cast requires the root to be a ThemeParkSettingsDashboardBox, even when the
            // container was found.
            return new QstarThemeparkSettingsDashboardBoxBinding((ThemeParkSettingsDashboardBox) rootView,
                    qstarThemeparkSettingsDashboardRowContainer);
        }
        // Converts the numeric ID into a readable package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
