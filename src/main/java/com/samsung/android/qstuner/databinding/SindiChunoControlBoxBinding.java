/*
 * Binds the sindi_chuno_control_box layout, whose root is a SindiChunoControlBox holding a
 * LinearLayout row parent and an included title stick. inflate inflates the layout and defers to
 * bind. bind casts the root, finds the row parent and the title stick by id, and wraps the title
 * stick view in its own QstarTitleStickBarBinding. It has the same shape as the quick settings
 * compose box binding; only the root type and the ids differ.
 */
package com.samsung.android.qstuner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.qstuner.R;
import com.samsung.android.qstuner.peace.view.indicator.simpleindicator.SindiChunoControlBox;

import androidx.viewbinding.ViewBindings;

public final class SindiChunoControlBoxBinding {
    @NonNull
    private final SindiChunoControlBox rootView;

    @NonNull
    public final SindiChunoControlBox chunoControlBoxContainer;

    @NonNull
    public final LinearLayout chunoControlBoxRowParent;

    @NonNull
    public final QstarTitleStickBarBinding chunoControlBoxTitleStick;

    private SindiChunoControlBoxBinding(@NonNull SindiChunoControlBox rootView,
            @NonNull SindiChunoControlBox chunoControlBoxContainer,
            @NonNull LinearLayout chunoControlBoxRowParent,
            @NonNull QstarTitleStickBarBinding chunoControlBoxTitleStick) {
        this.rootView = rootView;
        this.chunoControlBoxContainer = chunoControlBoxContainer;
        this.chunoControlBoxRowParent = chunoControlBoxRowParent;
        this.chunoControlBoxTitleStick = chunoControlBoxTitleStick;
    }

    @NonNull
    public SindiChunoControlBox getRoot() {
        return rootView;
    }

    @NonNull
    public static SindiChunoControlBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SindiChunoControlBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is a separate addView, so bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.sindi_chuno_control_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SindiChunoControlBoxBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error below.
        int id;
        missingId: {
            // A root of another type throws ClassCastException here, before any child is looked
            // up.
            SindiChunoControlBox chunoControlBoxContainer = (SindiChunoControlBox) rootView;

            id = R.id.chuno_control_box_row_parent;
            LinearLayout chunoControlBoxRowParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chunoControlBoxRowParent == null) {
                break missingId;
            }

            id = R.id.chuno_control_box_title_stick;
            View chunoControlBoxTitleStick = ViewBindings.findChildViewById(rootView, id);
            if (chunoControlBoxTitleStick == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind is never given null.
            QstarTitleStickBarBinding binding_chunoControlBoxTitleStick = QstarTitleStickBarBinding.bind(chunoControlBoxTitleStick);

            return new SindiChunoControlBoxBinding((SindiChunoControlBox) rootView,
                    chunoControlBoxContainer, chunoControlBoxRowParent, binding_chunoControlBoxTitleStick);
        }
        // id holds the first child found missing, and the row parent is checked before the title
        // stick. With both absent, the message names chuno_control_box_row_parent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
