/*
 * Shows a single-choice dialog of font sizes from 16 to 44 in steps of 2. The currently saved
 * size, 22 if none is saved, is preselected, and a pick is handled by FontSizeClickListener.
 */
package com.cyvirel.TOEICtest.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.cyvirel.TOEICtest.AppSettings;
import com.cyvirel.TOEICtest.R;

public class FontSizeDialog {
    private static int findSelectedIndex(ArrayAdapter adapter, int currentSetting) {
        int selectedIndex = 0;

        for( int i=0; i < adapter.getCount();  ++i ) {
            // The cast unboxes, so values are compared. If nothing matches, index 0 (size 16)
            // stays selected.
            if( (Integer) adapter.getItem(i) == currentSetting ) {
                selectedIndex = i;
            }
        }
        return selectedIndex;
    }

    private static ArrayAdapter createFontSizeAdapter(Context context) {
        ArrayAdapter adapter = new ArrayAdapter<Integer>(context, android.R.layout.simple_list_item_single_choice);
        adapter.add(16);
        adapter.add(18);
        adapter.add(20);
        adapter.add(22);
        adapter.add(24);
        adapter.add(26);
        adapter.add(28);
        adapter.add(30);
        adapter.add(32);
        adapter.add(34);
        adapter.add(36);
        adapter.add(38);
        adapter.add(40);
        adapter.add(42);
        adapter.add(44);
        
        return adapter;
    }

    public static void show(final Activity activity) {
        final ArrayAdapter adapter = createFontSizeAdapter(activity);
        // The default 22 maps to index 3 in the list.
        int currentSize = AppSettings.readInt(activity, "i_font_size", 22);
        int selectedIndex = findSelectedIndex(adapter, currentSize);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(R.string.str_font_size);
        builder.setCancelable(true);
        builder.setSingleChoiceItems(adapter, selectedIndex, null);
        // setAdapter supplies the click listener that the single-choice call left null. The
        // checked position from the earlier call stays in place.
        builder.setAdapter(adapter, new FontSizeClickListener(adapter, activity));

        builder.show();
    }
}
