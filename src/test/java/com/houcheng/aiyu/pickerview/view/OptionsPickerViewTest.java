/*
 * Drives the options picker inside a Robolectric activity and presses its buttons, found by their
 * labels. The picker is built with selection index 1 over a list of one rate. Cancel must leave
 * the listener uncalled, and confirm must then report index 0.
 */
package com.houcheng.aiyu.pickerview.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.houcheng.aiyu.pickerview.builder.OptionsPickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The rate pickers: the first selection is kept in the list, only confirming reports it. */
@RunWith(RobolectricTestRunner.class)
public class OptionsPickerViewTest {

    /**
     * Searches depth first, returning the first TextView whose text equals s exactly, or null; the
     * loop condition stops at views that are not groups.
     */
    static View withText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void confirmReportsTheSelectionCancelNothing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A one-slot array lets the lambda record option 1's index; -1 means the listener never
        // ran.
        int[] picked = {-1};
        OptionsPickerView picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> picked[0] = o1)
                .setSelectOptions(1).build();   // as the anchor's rate picker, on a one-rate list
        picker.setNPicker(Arrays.asList("20"), null, null);
        picker.show();
        // The second show is expected to reuse this dialog, since its confirm button is looked up
        // in it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "取消").performClick();
        assertEquals(-1, picked[0]);
        picker.show();
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals(0, picked[0]);
    }
}
