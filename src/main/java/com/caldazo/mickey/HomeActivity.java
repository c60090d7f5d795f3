/*
 * Home screen activity: setupContent, called from the base onCreate, puts HomeFragment into the
 * root content view, and each start also shows the rate dialog through NotificationHelper.
 */
package com.caldazo.mickey;

import com.caldazo.mouse.activity.MouseActivity;
import com.caldazo.mouse.helper.NotificationHelper;

public class HomeActivity extends MouseActivity {

    @Override
    protected void setupContent() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        NotificationHelper.showRateDialog(this);
    }
}
