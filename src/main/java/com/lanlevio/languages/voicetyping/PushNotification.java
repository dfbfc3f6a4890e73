/*
 * Passes the "LINK" extra of its launching intent to Constants.openPlayStore when it is non-empty.
 * It finishes itself on pause, so it does not remain behind the screen it opened.
 */
package com.lanlevio.languages.voicetyping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

public class PushNotification extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Called before any content is set, as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        Intent intent = getIntent();
        String link = intent.getStringExtra("LINK");

        if (!TextUtils.isEmpty(link)) {
            Constants.openPlayStore(this, link);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishes as soon as another screen takes focus.
        finish();
    }
}
