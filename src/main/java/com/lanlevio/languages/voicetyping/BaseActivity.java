/*
 * Base for screens that follow a fixed setup order. onCreate sets the layout from getLayoutId,
 * binds annotated views with ButterKnife, stores the application context, and then calls initData
 * before initView, so both run with views already bound. Subclasses may set mGoogleAds to have it
 * paused and resumed along with the activity.
 */
package com.lanlevio.languages.voicetyping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lanlevio.languages.helper.AppExceptionHandling;
import com.lanlevio.languages.helper.GoogleAds;

public abstract class BaseActivity extends AppCompatActivity{
    protected GoogleAds mGoogleAds;
    /**
     * Holds the application context, not the activity, so it is not tied to this screen's
     * lifetime.
     */
    protected Context mContext;
    protected AppExceptionHandling exceptionHandler;

    protected abstract int getLayoutId();
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract void initData(Bundle savedInstanceState);

    protected void launchActivity(Class cls) {
        this.launchActivityWithExtras(cls, null);
    }

    /**
     * Extras are copied only when a bundle is given. A null bundle starts the activity with no
     * extras.
     */
    protected void launchActivityWithExtras(Class cls, Bundle extras) {
        try {
            Intent intent = new Intent(this, cls);
            if(extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = getApplicationContext();
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mGoogleAds stays null unless a subclass sets it; pause and resume are skipped then.
        if (mGoogleAds != null) {
            mGoogleAds.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleAds != null) {
            mGoogleAds.resume();
        }
    }
}
