/*
 * Gives typed access to the quicktile_control_box layout: its root as a QuickTileControlBox and
 * one required LinearLayout row parent. Each inflate overload ends in bind. bind casts the root
 * and looks up the row parent by id. It builds the binding only when the row parent is found;
 * otherwise it throws, naming the id.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.notification.QuickTileControlBox;

import androidx.viewbinding.ViewBindings;

public final class QuicktileControlBoxBinding {
    @NonNull
    private final QuickTileControlBox rootView;

    @NonNull
    public final QuickTileControlBox quicktileControlBoxContainer;

    @NonNull
    public final LinearLayout quicktileControlBoxRowParent;

    private QuicktileControlBoxBinding(@NonNull QuickTileControlBox rootView, @NonNull QuickTileControlBox quicktileControlBoxContainer, @NonNull LinearLayout quicktileControlBoxRowParent) {
        this.rootView = rootView;
        this.quicktileControlBoxContainer = quicktileControlBoxContainer;
        this.quicktileControlBoxRowParent = quicktileControlBoxRowParent;
    }

    @NonNull
    public QuickTileControlBox getRoot() {
        return rootView;
    }

    @NonNull
    public static QuicktileControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params from, and the root
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuicktileControlBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quicktile_control_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuicktileControlBoxBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            // A root of another type fails here with ClassCastException before the row parent
            // lookup.
            QuickTileControlBox quicktileControlBoxContainer = (QuickTileControlBox) rootView;

            id = R.id.quicktile_control_box_row_parent;
            LinearLayout quicktileControlBoxRowParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (quicktileControlBoxRowParent == null) {
                break missingId;
            }

            return new QuicktileControlBoxBinding((QuickTileControlBox) rootView, quicktileControlBoxContainer, quicktileControlBoxRowParent);
        }
        // Reached only through the single break above, so id here is always the row parent's id.
        // getResourceName gives the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
