/*
 * Shows the preference screen from R.xml.preferences full-screen, and PreferenceActivity saves the
 * changes itself.
 */
package com.norratia.truthordare.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

import com.norratia.truthordare.R;

public class SettingActivity extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        addPreferencesFromResource(R.xml.preferences);
    }
}
