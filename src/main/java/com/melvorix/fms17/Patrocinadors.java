/*
 * Shows the sponsors screen by inflating its layout on top of BaseActivity.
 */
package com.melvorix.fms17;

import android.os.Bundle;

public class Patrocinadors extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrocinadors);
    }
}
