package com.mingle.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the ShapeLoadingDialog library, which no registry serves: a plain loading dialog;
 * TagActivity and DiQuActivity only dismiss it.
 */
public class ShapeLoadingDialog extends Dialog {
    public ShapeLoadingDialog(Context context) {
        super(context);
    }
}
