/*
 * Lists the languages the user can pick for voice typing and saves the pick to shared preferences.
 * initView reads locale tags such as "en-US" from the lang.json asset and turns them into parallel
 * lists of flags, country names and language names held in Constants. It then zips those lists
 * into Constants.countryList, which the adapter shows and the search view filters. A tap stores
 * the chosen locale and label; when ads are on, an interstitial is shown first and the activity
 * finishes once it closes, otherwise it finishes at once. The nested receiver can rebuild the
 * shared lists from a speech recognizer's language details.
 */
package com.lanlevio.languages.voicetyping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.languages.adapter.LanguageAdapter;
import com.lanlevio.languages.helper.GoogleAds;
import com.lanlevio.languages.listener.BannerAdListener;
import com.lanlevio.languages.listener.InterstitialAdListener;
import com.lanlevio.languages.listener.ItemClickListner;
import com.lanlevio.languages.model.Country;
import com.lanlevio.languages.sharedPreference.SharedPref;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageActivity extends BaseActivity implements SearchView.OnQueryTextListener,InterstitialAdListener,ItemClickListner,BannerAdListener {

    LanguageAdapter adapter;

    @BindView(R.id.lladLayout)
    LinearLayout adsLayout;


    @BindView(R.id.adLayoutFB)
    FrameLayout mAdlayout;

    @BindView(R.id.languageSearchView)
    SearchView languageSearchView;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmer;

    @BindView(R.id.langaugeRecyclerView)
    RecyclerView langaugeRecyclerView;


    /**
     * Set when a selection is waiting on an interstitial; onInterstitialClosed finishes the
     * activity only while this is true.
     */
    private boolean returnFromAd = false;
    private boolean paused=false;



    @Override
    protected int getLayoutId() {
        return R.layout.my_holo_choose_language;
    }



    /**
     * Returns the localized country display name for each tag, in the same order. Every tag needs
     * a hyphen, because "fr" alone gives one token and tokens[1] throws. Example: "de-AT" becomes
     * Locale("de","AT"), which gives "Austria" when the default locale is English.
     */
    private ArrayList getCountryNames(ArrayList langlist) {
        ArrayList countries = new ArrayList<String>();
        for (String locale : (ArrayList<String>) langlist) {
            String[] tokens = locale.split("-");
            Locale loc = new Locale(tokens[0], tokens[1]);
            String country = loc.getDisplayCountry();
            countries.add(country);
        }

        return countries;
    }

    /**
     * Keeps only the part before the first hyphen, so "pt-BR" yields "pt"; a tag without a hyphen
     * is returned whole.
     */
    private ArrayList getLanguageCodes(ArrayList langlist) {
        ArrayList langCodes = new ArrayList<String>();
        for (String locale : (ArrayList<String>) langlist) {
            String[] tokens = locale.split("-");
            langCodes.add(tokens[0]);
        }

        return langCodes;
    }


    /**
     * Works like getCountryNames but returns the display language, so "de-AT" gives "German" when
     * the default locale is English; the same hyphen rule applies.
     */
    private ArrayList getLanguageNames(ArrayList langlist) {
        ArrayList langNames = new ArrayList<String>();
        for (String locale : (ArrayList<String>) langlist) {
            String[] tokens = locale.split("-");
            Locale loc = new Locale(tokens[0], tokens[1]);
            String languageName = loc.getDisplayLanguage();

            langNames.add(languageName);
        }

        return langNames;
    }


    // Maps the two country letters to regional indicator symbols, which render as a flag emoji
    public static ArrayList buildFlagEmojis(ArrayList langList) {
        ArrayList flag = new ArrayList<String>();
        // Each letter is mapped to a regional indicator symbol counted from U+1F1E6. For "en-US",
        // 'U' (0x55) gives 0x1F1E6 + 0x55 − 0x41 = 0x1F1FA and 'S' gives 0x1F1F8, and the pair
        // renders as the US flag. Letters must be uppercase A–Z for the result to stay in that
        // range.
        int flag_offset = 0x1F1E6;
        int ASCII_letter_A = 0x41;

        for (String language_country_code : (ArrayList<String>) langList) {
            String[] tokens = language_country_code.split("-");
            // With three parts, as in "zh-Hans-CN", the last part holds the region, so it is moved
            // into tokens[1]; a tag with only one part makes tokens[1] throw.
            if (tokens.length > 2) {
                tokens[1] = tokens[2];
            }
            int flag_letter1_unicode = flag_offset + (int) tokens[1].charAt(0) - ASCII_letter_A;
            int flag_letter2_unicode = flag_offset + (int) tokens[1].charAt(1) - ASCII_letter_A;
            // Character.toChars is needed because these code points lie above U+FFFF, so each one
            // becomes a surrogate pair of two chars.
            flag.add(new String(Character.toChars(flag_letter1_unicode)) + new String(Character.toChars(flag_letter2_unicode)));

        }
        Log.e("test",String.valueOf(flag));
        return flag;
    }

    @Override
    public void onInterstitialLoaded() {

    }

    @Override
    public void onInterstitialClosed() {
        // Cleared here after onItemClick set it, so app-open ads are held back only while the
        // interstitial is up.
        Constants.suppressAppOpenAd=false;
        // Closing an interstitial that was not started by a selection leaves the activity open.
        if(returnFromAd){
            returnFromAd=false;
            finish();
        }
    }

    @Override
    public void onInterstitialFailed() {

    }


    @Override
    public void onItemClick(View v, int pos, boolean isLongClick) {
        // pos indexes Constants.countryList, the same list the adapter was built from.
        Country country=(Country) Constants.countryList.get(pos);
        SharedPref.getInstance(mContext).putString("selectedLocale",country.locale);
        SharedPref.getInstance(mContext).putString("langCode",country.flag);
        // The name is changed on the shared Country object, so the list entry keeps "Mandarin"
        // afterwards. The new name goes into the label below, not into "selectedLocale".
        if(country.languageName.contains("cmn")){
            country.languageName="Mandarin";
        }
        // Example label: the flag, a space, "German", two spaces, then "(Austria)".
        SharedPref.getInstance(mContext).putString("selectedCountry",country.flag+" "+country.languageName+"  ("+country.countryName+")");

        // mGoogleAds is created in initView only when ads are not removed. In that case finishing
        // waits for onInterstitialClosed.
        if(!SharedPref.getInstance(mContext).getBoolean("removeads",false)&&mGoogleAds!=null){
            returnFromAd=true;
            Constants.suppressAppOpenAd = true;
            mGoogleAds.showInterstitial(false);
            return;
        }

        finish();

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // loadLanguages reads the asset through mContext, so mContext must be set before that call
        // runs.
        mContext=LanguageActivity.this;
        languageSearchView.setQueryHint("Choose Language ...");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                new LinearLayoutManager(mContext).getOrientation());


            // The four lists are parallel, so index i in each refers to the same locale tag; the
            // loop below depends on that.
            Constants.localeList = loadLanguages();
            Constants.flagList = buildFlagEmojis(Constants.localeList);
            Constants.countryNameList = getCountryNames(Constants.localeList);
            Constants.languageNameList = getLanguageNames(Constants.localeList);

        // Cleared first so that rebuilding the screen does not append a second copy of every
        // language.
        Constants.countryList.clear();
        for (int i = 0; i < Constants.localeList.size(); i++) {


            Country country = new Country((String) Constants.flagList.get(i), (String) Constants.countryNameList.get(i), (String) Constants.languageNameList.get(i), (String) Constants.localeList.get(i));
            Constants.countryList.add(country);
        }


        adapter = new LanguageAdapter(mContext, Constants.countryList);
        langaugeRecyclerView.addItemDecoration(dividerItemDecoration);
        langaugeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        langaugeRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        langaugeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        languageSearchView.setOnQueryTextListener(this);

        // With ads removed, the shimmer placeholder and ad area are hidden and mGoogleAds is left
        // unset. That also switches off the interstitial paths in onItemClick and onResume.
        if(SharedPref.getInstance(mContext).getBoolean("removeads",false)){
            mShimmer.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }
        else{
            mGoogleAds = new GoogleAds(mContext,this);
            mGoogleAds.setBannerContainer(mAdlayout);
            mGoogleAds.loadBannerAd(getString(R.string.adBanner_id));
            mGoogleAds.setInterstitialAdListener(this);
            mGoogleAds.setBannerAdListener(this);

        }



    }

    @Override
    public void onBannerAdEvent() {
        mAdlayout.setVisibility(View.VISIBLE);
        mShimmer.setVisibility(View.GONE);


        // The height is set to WRAP_CONTENT so the container sizes to the loaded banner rather
        // than keeping its layout height.
        ViewGroup.LayoutParams params = mAdlayout.getLayoutParams();

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mAdlayout.setLayoutParams(params);
    }

    /**
     * Handles the result of a language-details broadcast and taps on the list it installs. It
     * reaches the context, ads and views through its activity field.
     */
    public class LanguageDetailsChecker extends BroadcastReceiver implements ItemClickListner {

        private String languagePreference;
        LanguageActivity activity;

        @Override
        public void onItemClick(View v, int pos, boolean isLongClick) {
            Country country=(Country) Constants.countryList.get(pos);
            SharedPref.getInstance(activity.mContext).putString("selectedLocale",country.locale);
            // Unlike the activity's own handler, this one stores the language name under
            // "langCode".
            SharedPref.getInstance(activity.mContext).putString("langCode",country.languageName);
            if(country.languageName.contains("cmn")){
                country.languageName="Mandarin";
            }
            SharedPref.getInstance(activity.mContext).putString("selectedCountry",country.flag+" "+country.languageName+"  ("+country.countryName+")");

            if(!SharedPref.getInstance(activity.mContext).getBoolean("removeads",false)&&activity.mGoogleAds!=null){
                activity.returnFromAd=true;
                Constants.suppressAppOpenAd = true;
                activity.mGoogleAds.showInterstitial(false);
                return;
            }

            activity.finish();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultExtras(true) returns an empty Bundle instead of null, so the containsKey
            // checks below can run without a null check.
            Bundle results = getResultExtras(true);

            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                languagePreference = results.getString(
                        RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);

                Log.e("supportedLanguages", languagePreference);
            }
            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {

                // Fills the lists only when none are loaded yet, so lists already read from
                // lang.json are kept.
                if(Constants.localeList.size()==0){
                    Constants.localeList = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
                    // The bare "sw" entry has no hyphen, so leaving it in would make tokens[1]
                    // throw in the helpers that follow.
                    Constants.localeList.remove("sw");

                    Constants.flagList = buildFlagEmojis(Constants.localeList);
                    Constants.countryNameList = activity.getCountryNames(Constants.localeList);
                    Constants.languageNameList = activity.getLanguageNames(Constants.localeList);
                    Constants.languageCodes = activity.getLanguageCodes(Constants.localeList);
                    Log.e("langCode", String.valueOf(Constants.languageCodes));

                }

                // The shared list is emptied and a new adapter is attached with this receiver as
                // its click listener.
                Constants.countryList.clear();

                activity.adapter = new LanguageAdapter(activity.mContext, Constants.countryList);
                activity.langaugeRecyclerView.setAdapter(activity.adapter);
                activity.adapter.setItemClickListener(this);

            }



        }
    }

    /**
     * Reads the whole lang.json asset into one UTF-8 string, or returns null on an IOException.
     */
    public String readLanguageJson(){
        String json = null;
        try {
            InputStream is = mContext.getAssets().open("lang.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    /**
     * Expects {"data":[{"id":…,"locale":"xx-YY"},…]}. Constants.localeList is replaced by a new
     * list and filled in file order. A JSONException stops the loop and returns the entries read
     * so far.
     */
    public ArrayList loadLanguages(){
        Constants.localeList=new ArrayList<>();

        String jsonFileString = readLanguageJson();

        try {

            JSONObject obj = new JSONObject(jsonFileString);
            JSONArray jsonArray = obj.getJSONArray("data");

            for(int i=0;i<jsonArray.length();i++){
                JSONObject object=jsonArray.getJSONObject(i);

                // The value is not kept, but a missing or non-integer id still throws and ends the
                // parse at that entry.
                object.getInt("id");
                String locale=object.getString("locale");
                Constants.localeList.add(locale);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Constants.localeList;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused=true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters as the user types; onQueryTextSubmit returns false, so submitting adds no
        // handling of its own.
        adapter.filter(newText);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused=false;

        // Loads an interstitial only when ads are on and none is loaded yet, so returning to the
        // screen does not request a second one.
        if(!SharedPref.getInstance(mContext).getBoolean("removeads",false)&&mGoogleAds!=null){

            if(mGoogleAds.interstitialAd==null)
            mGoogleAds.loadInterstitial(false);
        }
    }
}
