/*
 * Lets the user choose a keyboard theme from a list and saves the choice to the default shared
 * preferences. onCreate sets up KeyboardTheme from those preferences, reads the current theme and
 * marks its row as selected. onThemeSelected saves the chosen position, moves the highlight and
 * tells the keyboard settings that the theme changed. The adapter positions it receives are
 * treated as theme ids, offset by one from the selected index.
 */
package com.lanlevio.languages.voicetyping;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.languages.adapter.ThemeAdapter;
import com.lanlevio.languages.inputmethod.compat.PreferenceManagerCompat;
import com.lanlevio.languages.inputmethod.keyboard.KeyboardTheme;
import com.lanlevio.languages.inputmethod.latin.settings.Settings;
import com.lanlevio.languages.voicetyping.keyboard.databinding.ActivityThemesBinding;

public class ThemesActivity extends AppCompatActivity {
    private ActivityThemesBinding binding;
    private SharedPreferences preferences;
    private ThemeAdapter themeAdapter;

    private void onBackClicked(View view) {
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.setLifecycleOwner(this);
        // Tapping the no-data logo acts as back.
        binding.activityThemesMLytNoDataLogo.setOnClickListener(this::onBackClicked);
        preferences = PreferenceManagerCompat.getDefaultPrefs(this);
        // KeyboardTheme is set up with the preferences before the current theme is read from it.
        KeyboardTheme.init(preferences);
        KeyboardTheme keyboardTheme = KeyboardTheme.getKeyboardTheme(ThemesActivity.this);
        Log.e("theme_id",keyboardTheme.themeId + "");

        themeAdapter = new ThemeAdapter(this,this::onThemeSelected);
        binding.activityThemesRv.setAdapter(themeAdapter);
        // Theme ids are one higher than the selected index; theme 3, for example, highlights index
        // 2.
        themeAdapter.setSelectedPosition(keyboardTheme.themeId - 1);
    }

    /**
     * pos is saved as the theme and also drives the highlight at pos minus 1, matching the offset
     * used in onCreate.
     */
    private void onThemeSelected(int pos, String themeName, String type) {
        KeyboardTheme.saveKeyboardTheme(pos, preferences);
        themeAdapter.setSelectedPosition(pos-1);
        themeAdapter.notifyDataSetChanged();
        // Runs after the preference is saved, so the settings read the new theme.
        Settings.onThemeChanged(preferences);
    }

}
