/*
 * Dialog button handler that only dismisses the dialog and sends no cancel event.
 */
package com.cyvirel.TOEICtest;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
