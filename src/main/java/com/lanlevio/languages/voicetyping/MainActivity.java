/*
 * initView sets up the drawer, the banner and the input controls. Voice input then runs as a round
 * trip: startSpeechRecognizer launches the system recognizer with the stored locale, and
 * onActivityResult appends its best result to the text field. onResume refreshes the language
 * label from the same preferences, so a choice made on the language screen shows on return. Ads
 * are skipped entirely when the removeads preference is true.
 */
package com.lanlevio.languages.voicetyping;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.lanlevio.languages.helper.GoogleAds;
import com.lanlevio.languages.listener.BannerAdListener;
import com.lanlevio.languages.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * Main voice-typing screen: the speak button fills the text field from the speech recognizer in
 * the language chosen in LanguageActivity; the drawer opens the other screens.
 */
public class MainActivity extends BaseActivity implements BannerAdListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Tags the recognizer launch so onActivityResult can tell its result apart from others.
     */
    private static final int SPEECH_REQUEST_CODE = 100;

    @BindView(R.id.mToolbar)
    Toolbar mToolBar;
    @BindView(R.id.adLayoutFB)
    FrameLayout mAdlayout;
    @BindView(R.id.lladLayout)
    LinearLayout adsLayout;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmer;
    @BindView(R.id.inputeLinearLayout)
    RelativeLayout inputRelativeLayout;
    @BindView(R.id.selectLanguageLinear)
    LinearLayout selectLanguageLinear;
    @BindView(R.id.inputeView)
    EditText inputTextView;
    @BindView(R.id.speakBtn)
    ImageButton speakBtn;
    @BindView(R.id.clearBtn)
    ImageButton clearBtn;
    @BindView(R.id.languageTextView)
    TextView languageTextView;
    @BindView(R.id.content)
    DrawerLayout mDrawer;
    @BindView(R.id.navigation_view)
    NavigationView mNavigationView;
    @BindView(R.id.mVersionName_txtv)
    TextView mVersionName_txtv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView and the click handlers use mContext, so it has to be set before they run.
        mContext = MainActivity.this;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(mToolBar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolBar, R.string.drawer_open, R.string.drawer_close);
        mDrawer.addDrawerListener(toggle);
        // syncState draws the toolbar's drawer indicator to match whether the drawer is open or
        // closed right now.
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        // A failed version lookup is only logged, and the label keeps the text from its layout.
        try {
            mVersionName_txtv.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        speakBtn.setOnClickListener(v -> startSpeechRecognizer());
        clearBtn.setOnClickListener(v -> inputTextView.setText(""));
        selectLanguageLinear.setOnClickListener(v -> launchActivity(LanguageActivity.class));

        if (SharedPref.getInstance(mContext).getBoolean("removeads", false)) {
            // With ads removed, both the loading shimmer and the ad area are hidden and no
            // GoogleAds object is made.
            mShimmer.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        } else {
            mGoogleAds = new GoogleAds(mContext, this);
            mGoogleAds.setBannerContainer(mAdlayout);
            mGoogleAds.loadBannerAd(getString(R.string.adBanner_id));
            // The listener is set after the load starts; this works because GoogleAds reads it
            // only once the banner has loaded.
            mGoogleAds.setBannerAdListener(this);
        }
    }

    private void startSpeechRecognizer() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        String locale = SharedPref.getInstance(mContext).getString("selectedLocale", null);
        // Without a stored locale no language extra is sent, and the recognizer uses its own
        // default.
        if (locale != null) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale);
        }
        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // On a device with no speech recognizer the user gets a toast instead of a crash.
            Constants.showToast(mContext, e.getMessage());
        }
    }

    /**
     * The first recognized phrase is added after the text already typed; no result leaves the
     * field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results of this request are used; other request codes pass through after the
        // super call.
        if (requestCode != SPEECH_REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results == null || results.isEmpty()) {
            return;
        }
        String typed = inputTextView.getText().toString();
        // For example, typed "hello" and the result "world" give "hello world"; an empty field
        // takes the result with no leading space.
        inputTextView.setText(typed.isEmpty() ? results.get(0) : typed + " " + results.get(0));
        // Moves the cursor to the end so further typing continues after the new text.
        inputTextView.setSelection(inputTextView.length());
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            launchActivity(SettingsActivity.class);
        } else if (id == R.id.nav_about) {
            launchActivity(AboutActivity.class);
        } else if (id == R.id.nav_keyboard) {
            // The keyboard setup opens only after its purchase; before that the purchase screen does.
            if (SharedPref.getInstance(mContext).getBoolean("keyboard_purchased", false)) {
                launchActivity(ActivityEnableKeyboard.class);
            } else {
                launchActivity(EnableKeyboardActivity.class);
            }
        }
        // The drawer closes after every selection, whether the item is known or not, and returning
        // true marks the item handled.
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBannerAdEvent() {
        mAdlayout.setVisibility(View.VISIBLE);
        mShimmer.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = mAdlayout.getLayoutParams();
        // The container switches to wrap_content so it takes the banner's own height once the
        // shimmer placeholder is gone.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdlayout.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to the select-language prompt until a country has been stored.
        languageTextView.setText(SharedPref.getInstance(mContext).getString("selectedCountry", getString(R.string.select_language)));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is shut.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
