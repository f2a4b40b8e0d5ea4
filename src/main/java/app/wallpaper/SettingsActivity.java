/*
 * Preference screen for the wallpaper's options, loaded from R.xml.settings.
 */
package app.wallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import org.example.demo.backgroundapp.R;

/**
 * The wallpaper's settings, stored in the SharedPreferences "settings" that it reads.
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before addPreferencesFromResource, which binds the preferences to the
        // current file name; run after it, the preferences would use the default file.
        getPreferenceManager().setSharedPreferencesName("settings");
        addPreferencesFromResource(R.xml.settings);
    }
}
