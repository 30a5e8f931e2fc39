/*
 * Activity that only shows the activity_login_v1 layout, with no listeners or data of its own.
 */
package com.other.main.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.britenia.aiyu.R;

public class TestAct extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v1);
    }
}
