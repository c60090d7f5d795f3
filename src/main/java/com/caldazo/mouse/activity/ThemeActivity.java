/*
 * Generic host activity. It applies the theme and creates the fragment named by the fragment_name
 * extra. It passes all intent extras to that fragment as arguments and places it in the root
 * content view.
 */
package com.caldazo.mouse.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.caldazo.mouse.helper.ThemeHelper;

public class ThemeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        String name = getIntent().getStringExtra("fragment_name");
        Bundle bundle = getIntent().getExtras();
        try {
            Fragment fragment = (Fragment) Class.forName(name).newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
