/*
 * Button handler that does nothing, while the AlertDialog still closes itself.
 */
package com.cyvirel.TOEICtest;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
