/*
 * Walks the user through enabling and selecting this app's keyboard. keyboardState is 1 when no
 * input method from this package is enabled, 2 when one is enabled but is not the default, and 3
 * when it is the default. checkKeyboardStatus recomputes it from system settings on every resume
 * and focus change, and then updateUi shows the matching step. The step buttons send the user to
 * the system input settings or to the input method picker, and each return to the activity
 * refreshes the state. The file also holds code that loads a native ad into a frame in the layout.
 */
package com.lanlevio.languages.voicetyping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.languages.voicetyping.keyboard.R;
import com.lanlevio.languages.voicetyping.keyboard.databinding.ActivityEnableKeyboardBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class ActivityEnableKeyboard extends AppCompatActivity {

    /**
     * Stays at 1 (not enabled) until the first check runs in onResume.
     */
    public int keyboardState = 1;

    private ActivityEnableKeyboardBinding binding;

    private InputMethodManager inputMethodManager;


    private Context context;

    private void onPickKeyboardClick(View view) {
        showInputMethodPicker();
    }

    private void onOpenThemesClick(View view) {
        openThemes();
    }

    private NativeAd nativeAd;
    /**
     * Sets state 3 as soon as the picker opens, even though the user may not choose this keyboard.
     * The next focus change or resume replaces the value with one read from the real settings.
     */
    void showInputMethodPicker() {
        this.inputMethodManager.showInputMethodPicker();
        this.keyboardState = 3;
    }

    private void openInputSettings(View view) {
        // Opens the system list of input methods, where the user switches this keyboard on. The
        // new-task flag starts it apart from this activity's task.
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Themes Activity Open
     */

    public void openThemes() {
        Intent intent = new Intent();
        intent.setClass(this, ThemesActivity.class);
        // NO_HISTORY keeps the themes screen out of the back stack once the user leaves it.
        // CLEAR_TOP reuses an existing themes screen by clearing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding is used instead of a layout id, so all later view access goes through
        // binding.
        this.binding = ActivityEnableKeyboardBinding.inflate(getLayoutInflater());

        View view = this.binding.getRoot();
        setContentView(view);

        // Setting the lifecycle owner lets data-bound expressions in the layout follow this
        // activity's lifecycle.
        this.binding.setLifecycleOwner(this);


        this.inputMethodManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);

        context = this;

        // Tapping the logo behaves like the back button.
        this.binding.activityEnableKeyboardLytMLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        // The picker button and the switch button both open the input method picker, the "please"
        // button opens themes, and the first step's button opens input settings.
        this.binding.activityEnableKeyboardLytBtn.setOnClickListener((View view2) -> onPickKeyboardClick(view2));
        this.binding.activityEnableKeyboardBtnPlease.setOnClickListener((View view2) -> onOpenThemesClick(view2));
        this.binding.activityEnableKeyboardLytFirst.setOnClickListener((View view2) -> openInputSettings(view2));
        this.binding.activityEnableKeyboardLytSecond.setOnClickListener((View view2) -> onSwitchKeyboardClick(view2));
    }

    /**
     * Any enabled input method whose package matches this app counts, whichever service in the
     * package it is. The service is queried fresh here rather than through the cached field.
     */
    private boolean isKeyboardEnabled() {
        InputMethodManager input_method = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        String packageName = getPackageName();
        for (InputMethodInfo methodInfo : input_method.getEnabledInputMethodList()) {
            if (methodInfo.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is refreshed on each resume because the user may come back from system
        // settings with the keyboard switched on or off.
        this.keyboardState = isKeyboardEnabled() ? 2 : 1;
        checkKeyboardStatus();
    }

    private void checkKeyboardStatus() {
        // The secure setting holds the component id of the current default keyboard and may be
        // null.
        String defaultInputMethodId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // Gives 3 only when the default input method id matches this package's LatinIME exactly,
        // ignoring case. Otherwise, an unset default (null) included, it falls back to the enabled
        // check.
        this.keyboardState = "com.lanlevio.languages.voicetyping.keyboard/com.lanlevio.languages.voicetyping.LatinIME".equalsIgnoreCase(defaultInputMethodId) ? 3 : isKeyboardEnabled() ? 2 : 1;
        Log.e("defaultInputMethodId", String.valueOf(defaultInputMethodId));
        // The view always follows the state computed just above.
        updateUi();

    }

    /**
     * The input method picker is a system dialog over this activity, so closing it returns focus
     * without a resume. Rechecking here picks up a keyboard chosen in the picker.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.keyboardState = isKeyboardEnabled() ? 2 : 1;
        checkKeyboardStatus();
    }

    private void onSwitchKeyboardClick(View view) {
        showInputMethodPicker();
    }

    public final void showKeyboardEnabledUi() {
        // This is the final step: the enabled message, the picker button and the content show,
        // while both setup steps are hidden.
        this.binding.activityEnableKeyboardLytOneInfo.setText(getString(R.string.enable_keyboard_message_enabled));
        this.binding.activityEnableKeyboardLytOne.setVisibility(View.VISIBLE);

        this.binding.activityEnableKeyboardLytFirst.setVisibility(View.GONE);
        this.binding.activityEnableKeyboardLytSecond.setVisibility(View.GONE);

        this.binding.activityEnableKeyboardLytBtn.setVisibility(View.VISIBLE);
        this.binding.activityEnableKeyboardLytContent.setVisibility(View.VISIBLE);
        this.binding.activityEnableKeyboardLytMTitle.setVisibility(View.VISIBLE);

    }

    public final void updateUi() {
        // State 1 shows only the first step, enabling the keyboard in settings. State 2 hides it
        // and shows the second step, choosing the keyboard in the picker. State 3 shows the
        // finished view. Any other value leaves the views as they are.
        if (this.keyboardState == 1) {
            this.binding.activityEnableKeyboardLytFirst.setVisibility(View.VISIBLE);
            this.binding.activityEnableKeyboardLytOneInfo.setText(getResources().getString(R.string.enable_keyboard_message_disabled));

            this.binding.activityEnableKeyboardLytContent.setVisibility(View.GONE);
            this.binding.activityEnableKeyboardLytMTitle.setVisibility(View.GONE);
            this.binding.activityEnableKeyboardLytSecond.setVisibility(View.GONE);
            this.binding.activityEnableKeyboardLytOne.setVisibility(View.VISIBLE);

        } else if (this.keyboardState == 2) {

            this.binding.activityEnableKeyboardLytOne.setVisibility(View.VISIBLE);
            this.binding.activityEnableKeyboardLytContent.setVisibility(View.GONE);

            this.binding.activityEnableKeyboardLytFirst.setVisibility(View.GONE);
            this.binding.activityEnableKeyboardLytSecond.setVisibility(View.VISIBLE);
            this.binding.activityEnableKeyboardLytMTitle.setVisibility(View.GONE);
            this.binding.activityEnableKeyboardLytOneInfo.setText(getString(R.string.choose_keyboard_message));
        } else if (this.keyboardState == 3) {
            showKeyboardEnabledUi();
        }
    }


    private void loadNativeAd() {


        // The ad unit id comes from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_key));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (ActivityEnableKeyboard.this.nativeAd != null && (ActivityEnableKeyboard.this.isDestroyed() || ActivityEnableKeyboard.this.isFinishing() || ActivityEnableKeyboard.this.isChangingConfigurations())) {
                    ActivityEnableKeyboard.this.nativeAd.destroy();
                    return;
                }
                // A previously held ad is destroyed before it is replaced, so only one ad is held
                // at a time.
                if (ActivityEnableKeyboard.this.nativeAd != null) {
                    ActivityEnableKeyboard.this.nativeAd.destroy();
                }
                ActivityEnableKeyboard.this.nativeAd = nativeAd;
                // The shimmer placeholder is hidden once an ad arrives. The frame is emptied
                // before the new ad view is added, so ad views never stack.
                ActivityEnableKeyboard.this.binding.shimmerViewContainer.setVisibility(View.GONE);
                ActivityEnableKeyboard.this.binding.shimmerViewContainer.stopShimmer();
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.googleadmob_native, null);
                populateNativeAdView(nativeAd, adView);
                binding.activityEnableKeyboardLytFrame.removeAllViews();
                binding.activityEnableKeyboardLytFrame.addView(adView);
            }
        });
        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
            }

            // After a click the loader runs again and fetches a fresh ad for the frame.
            public void onAdClicked() {
                super.onAdClicked();
                loadNativeAd();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }




    private void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {

        // Each asset view is registered with the ad view by id before it is filled, so the ad view
        // knows which child shows which asset.
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));

        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));

        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing call-to-action, price or store hides its view with INVISIBLE, which keeps its
        // layout space. A missing icon uses GONE instead, which collapses it.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(nativeAdView.getIconView());
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // The ad is attached last, after every asset view has been set and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

}
