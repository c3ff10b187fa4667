/*
 * Main menu screen: it inflates its layout, binds the button fields through ButterKnife and calls
 * Utils.setVariableDefault before wiring any listener. Each navigation button plays the click
 * sound and then starts its target activity: game mode, add dares, add truth or settings. The
 * share button opens a plain-text share chooser. The sound button flips the boolean preference
 * stored under KEY_SOUND, and soundHandler repaints that button from the same preference on
 * creation, after each toggle and in onResume.
 */
package com.norratia.truthordare.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.norratia.truthordare.utils.SoundUtils;
import com.norratia.truthordare.utils.Utils;

public class TruthOrDareActivity extends BaseActivity {

    private static String TAG = TruthOrDareActivity.class.getSimpleName();

    @BindView(R.id.btnPlay)
    TextView btnPlay;

    @BindView(R.id.btnAddDares)
    TextView btnAddDares;

    @BindView(R.id.btnAddTruth)
    TextView btnAddTruth;

    @BindView(R.id.imgSetting)
    Button btnSetting;

    @BindView(R.id.imgShare)
    Button btnShare;


    @BindView(R.id.imgSound)
    Button btnSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truthordare);
        // Binding has to follow setContentView, because the fields are looked up in the inflated
        // layout; until then every button field is null and the listener setup below would fail.
        ButterKnife.bind(this);
        Utils.setVariableDefault(this);

        // Needs btnSound, so it has to run after ButterKnife.bind.
        soundHandler();

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.buttonOnClick(TruthOrDareActivity.this);
                Intent i = new Intent(TruthOrDareActivity.this,GameModeActivity.class);
                startActivity(i);
            }
        });

        btnAddDares.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundUtils.buttonOnClick(TruthOrDareActivity.this);
                 Intent i = new Intent(TruthOrDareActivity.this, AddDaresActivity.class);
                startActivity(i);
            }
        });

        btnAddTruth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.buttonOnClick(TruthOrDareActivity.this);

                Intent i = new Intent(TruthOrDareActivity.this, AddTruthActivity.class);
                startActivity(i);
            }
        });

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.buttonOnClick(TruthOrDareActivity.this);

                Intent i = new Intent(TruthOrDareActivity.this, SettingActivity.class);
                startActivity(i);
            }
        });


        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.buttonOnClick(TruthOrDareActivity.this);

                // The message text is a store link built from this app's package name, and
                // createChooser lets the user pick the target app; any exception is caught and
                // dropped, so a failed share leaves the screen unchanged.
                try { Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Truth Or Dare");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "Choose one"));
                }catch (Exception e){ }
            }
        });

        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When sound is on, the preference is cleared first and buttonOnClick is called
                // after that; when sound is off, the preference is set to true and no click call
                // is made.
                if( SoundUtils.getPrefBoolean(TruthOrDareActivity.this,getResources().getString(R.string.KEY_SOUND))){
                    SoundUtils.setPrefBoolean(TruthOrDareActivity.this,getResources().getString(R.string.KEY_SOUND),false);
                    SoundUtils.buttonOnClick(TruthOrDareActivity.this);
                }else{
                    SoundUtils.setPrefBoolean(TruthOrDareActivity.this,getResources().getString(R.string.KEY_SOUND),true);
                }

                // Repaints the icon so it matches the value just written.
                TruthOrDareActivity.this.soundHandler();
            }
        });
    }


    @Override
    public void onResume()
    {  // After a pause OR at startup
        // Calling soundHandler here makes the icon follow the stored preference each time the
        // screen returns to the foreground, not only when it is created.
        super.onResume();
        soundHandler();
    }


    /**
     * Shows sound_on when the KEY_SOUND preference is true and sound_off otherwise.
     */
    private void soundHandler(){
        if(SoundUtils.getPrefBoolean(this,getResources().getString(R.string.KEY_SOUND))){
            btnSound.setBackgroundResource(R.mipmap.sound_on);
        }else{
            btnSound.setBackgroundResource(R.mipmap.sound_off);
        }
    }
}
