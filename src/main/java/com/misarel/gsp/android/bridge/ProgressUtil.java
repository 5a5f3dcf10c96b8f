/*
 * Shows cancelable progress dialogs and runs work behind one. showAsync builds an AsyncTask first,
 * since the dialog's cancel listener must reference it, then shows the dialog and starts the task
 * through ContextUtils.executeTask with the dialog as its only parameter; when the runnable
 * finishes the task cancels the dialog. Both show overloads return null instead of throwing when
 * the dialog cannot be shown, and dismiss accepts that null.
 */
package com.misarel.gsp.android.bridge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.misarel.gsp.android.utils.ContextUtils;

public class ProgressUtil {

    private static final String TAG = "ProgressUtil";

    public static void showAsync(Activity context, int titleRes, int messageRes, final Runnable runnable) {
        final AsyncTask<ProgressDialog, Void, Void> task = new AsyncTask<ProgressDialog, Void, Void>() {
            @Override
            protected Void doInBackground(ProgressDialog... dialogs) {
                runnable.run();
                // Using cancel() rather than dismiss() also fires the cancel listener, which calls
                // task.cancel(true). The dialog is null when it could not be shown.
                if (dialogs[0] != null) {
                    dialogs[0].cancel();
                }
                return null;
            }
        };
        final ProgressDialog loadingDialog =  show(context, titleRes, messageRes, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Backing out of the dialog cancels the task with interruption; the runnable keeps
                // running unless it reacts to the interrupt.
                task.cancel(true);
            }
        });
        // loadingDialog is null if show failed, which doInBackground checks before cancelling it.
        ContextUtils.executeTask(task, new ProgressDialog[]{loadingDialog});
    }

    /**
     * No cancel listener is set, so Back only closes this dialog.
     */
    public static ProgressDialog show(Context context, String title, String message) {
        ProgressDialog dialog = null;
        try {
            dialog = new ProgressDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "Unable to show process dialog", e);
            return null;
        }
        return dialog;
    }

    public static ProgressDialog show(Context context, int titleRes,
                                      int messageRes, final DialogInterface.OnCancelListener onCancel) {
        ProgressDialog dialog = null;
        try {
            dialog = new ProgressDialog(context);
            dialog.setTitle(titleRes);
            dialog.setMessage(context.getText(messageRes));
            dialog.setCancelable(true);
            dialog.setOnCancelListener(onCancel);
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "Unable to show process dialog", e);
            return null;
        }
        return dialog;
    }

    public static void dismiss(ProgressDialog dialog) {
        if (dialog == null) {
            return;
        }
        // Skipped when the dialog is hidden or has no window; a failing dismiss is logged, not
        // thrown.
        if (dialog.isShowing() && dialog.getWindow() != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "Unable to dismiss process dialog", e);
            }
        }
    }
}
