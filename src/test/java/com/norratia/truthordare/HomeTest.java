/*
 * Exercises the home screen through Robolectric: each button must start its screen and play the
 * click sound, sharing must wrap a plain-text send in a chooser, and the sound flag must drive
 * both the icon and whether SoundUtils plays anything. The settings checkbox and the home toggle
 * must read and write one and the same preference key.
 */
package com.norratia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import com.norratia.truthordare.activities.AddDaresActivity;
import com.norratia.truthordare.activities.AddTruthActivity;
import com.norratia.truthordare.activities.GameModeActivity;
import com.norratia.truthordare.activities.SettingActivity;
import com.norratia.truthordare.activities.TruthOrDareActivity;
import com.norratia.truthordare.utils.SoundUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The home screen's buttons, sharing, the sound toggle and the settings screen.
 */
public class HomeTest extends AppTest {

    private static int soundIcon(Activity home) {
        // Reads the resource id the sound icon's background drawable was created from, so tests
        // can compare ids such as R.mipmap.sound_on.
        return shadowOf(home.findViewById(R.id.imgSound).getBackground()).getCreatedFromResId();
    }

    @Test
    public void buttonsOpenTheirScreensWithClickSound() {
        TruthOrDareActivity home = start(TruthOrDareActivity.class);
        int[] buttons = {R.id.btnPlay, R.id.btnAddDares, R.id.btnAddTruth, R.id.imgSetting};
        Class<?>[] screens = {GameModeActivity.class, AddDaresActivity.class,
                AddTruthActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Clearing before each click ties the one expected click sound to that button alone.
            sounds.clear();
            click(home.findViewById(buttons[i]));
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(Arrays.asList(R.raw.click), played());
        }
    }

    @Test
    public void shareOffersStoreLinkInChooser() {
        TruthOrDareActivity home = start(TruthOrDareActivity.class);
        click(home.findViewById(R.id.imgShare));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Truth Or Dare", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only checks that the text contains the store-style id query, not the whole link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=com.norratia.truthordare"));
    }

    @Test
    public void soundButtonTogglesFlagIconAndSounds() {
        ActivityController<TruthOrDareActivity> controller =
                Robolectric.buildActivity(TruthOrDareActivity.class).setup();
        TruthOrDareActivity home = controller.get();
        String key = home.getString(R.string.KEY_SOUND);
        // The flag is unset here, which getPrefBoolean reads as true, and the icon must agree.
        assertEquals(R.mipmap.sound_on, soundIcon(home));

        click(home.findViewById(R.id.imgSound));
        assertFalse(SoundUtils.getPrefBoolean(home, key));
        assertEquals(R.mipmap.sound_off, soundIcon(home));
        sounds.clear();
        click(home.findViewById(R.id.btnPlay));
        // A direct play call is made too, so the check covers SoundUtils itself and not only the
        // button's sound.
        SoundUtils.play(home, R.raw.bottlesound, 100);
        assertTrue(sounds.isEmpty());

        click(home.findViewById(R.id.imgSound));
        assertTrue(SoundUtils.getPrefBoolean(home, key));
        assertEquals(R.mipmap.sound_on, soundIcon(home));

        // Writing the flag behind home's back, then pausing and resuming, checks that the icon is
        // refreshed from the preference on resume and not only on click.
        SoundUtils.setPrefBoolean(home, key, false);
        controller.pause().resume();
        assertEquals(R.mipmap.sound_off, soundIcon(home));
    }

    @Test
    public void settingsSoundPreferenceIsWhatHomeReads() {
        ActivityController<TruthOrDareActivity> home =
                Robolectric.buildActivity(TruthOrDareActivity.class).setup();
        click(home.get().findViewById(R.id.imgSetting));
        // Pausing home mirrors Android leaving it paused beneath settings; its later resume is
        // where the icon must pick up the change.
        home.pause();
        PreferenceActivity settings = next(home.get(), SettingActivity.class);
        String key = settings.getString(R.string.KEY_SOUND);
        CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference(key);
        assertTrue(sound.isChecked());

        ListView list = settings.getListView();
        // Clicking the first list row toggles the checkbox as a tap would; the adapter's view is
        // built here only to satisfy performItemClick.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertFalse(sound.isChecked());
        assertFalse(SoundUtils.getPrefBoolean(settings, key));
        home.resume();
        assertEquals(R.mipmap.sound_off, soundIcon(home.get()));
    }
}
