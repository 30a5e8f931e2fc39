// Stand-in for NetEase's IM UI kit (not served): simple alert dialogs.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * These dialogs are platform AlertDialogs with the system look, while the kit's helper builds them
 * from its own EasyAlertDialog class with the kit's layout.
 */
public class EasyAlertDialogHelper {

    public interface OnDialogActionListener {
        void doCancelAction();

        void doOkAction();
    }

    /** Shows a dialog with one button; listener (may be null) gets the click, with a null view. */
    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                   CharSequence buttonText, boolean cancelable, final View.OnClickListener listener) {
        AlertDialog dialog = builder(context, title, message, cancelable)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClick(null);
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /** Builds (does not show) an OK/Cancel dialog reporting the choice to listener. */
    public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
                                                   boolean cancelable, final OnDialogActionListener listener) {
        return builder(context, title, message, cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.doOkAction();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.doCancelAction();
                    }
                }).create();
    }

    private static AlertDialog.Builder builder(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        return TextUtils.isEmpty(title) ? b : b.setTitle(title);
    }
}
