/*
 * Plain AppCompat activity that only inflates activity_test, with no base-class setup or logic.
 */
package com.quavozo.verbaltrick.app.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavozo.verbaltrick.web.R;

public class TestActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }


}
