/*
 * Opens MyRechargeRecordActivity as a signed-in user and picks a date in the dialog opened from
 * the year label. It checks that the labels show that year and a two-digit month, and that exactly
 * one more UserRechargeList request was made.
 */
package com.britenia.aiyu.act;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A record screen's month picker: the picked month is shown and its records are asked for. */
@RunWith(RobolectricTestRunner.class)
public class MonthPickerTest {

    @Test
    public void pickedMonthIsShownAndLoaded() {
        SignedInApp.signIn();
        MyRechargeRecordActivity records = SignedInApp.launch(MyRechargeRecordActivity.class);
        // The baseline is taken after the screen has opened, so requests from its first load are
        // not counted.
        int asked = Backend.count(ServiceInterface.UserRechargeList.getInterfaceName());
        records.findViewById(R.id.year).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the month label reads "03".
        picker.updateDate(2025, 2, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInApp.idle();
        assertEquals("2025", ((TextView) records.findViewById(R.id.year)).getText().toString());
        assertEquals("03", ((TextView) records.findViewById(R.id.month)).getText().toString());
        assertEquals(asked + 1, Backend.count(ServiceInterface.UserRechargeList.getInterfaceName()));
    }
}
