/*
 * Shows the about screen: it sets up a HeaderBar with a title and the default back icon, then a
 * line of the app name followed by " V" and the installed version name.
 */
package com.torrivio.yzuser.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torrivio.yzuser.R;
import com.torrivio.yzuser.view.widget.HeaderBar;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("关于我们");
        headerBar.setDefaultBackIcon();
        String version = "";
        try {
            // The version is read from the package manager at run time; for example, versionName
            // 1.2 gives the app name followed by " V1.2". If the package is not found, the text
            // ends at " V".
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.txt_version)).setText(getString(R.string.app_name) + " V" + version);
    }
}
