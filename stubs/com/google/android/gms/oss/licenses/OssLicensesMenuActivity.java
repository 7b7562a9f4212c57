// Stand-in for Play Services' OssLicensesMenuActivity (com.google.android.gms.oss.licenses), not
// served by a registry: a plain activity with the title set by the app, showing the licence text
// the build bundles as res/raw/third_party_licenses (nothing when there is none).
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Scanner;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        TextView text = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        int licences = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (licences != 0) {
            try (Scanner in = new Scanner(getResources().openRawResource(licences), "UTF-8")) {
                text.setText(in.useDelimiter("\\A").hasNext() ? in.next() : "");
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
