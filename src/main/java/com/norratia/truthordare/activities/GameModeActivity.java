/*
 * Shows the list of game modes and, when one is tapped, saves its name to preferences and opens
 * AddPlayerActivity. A SimplestAdapter fills a ListView from GameMode.getGameModes and creates a
 * ViewHolder for each row. The ViewHolder's setData picks the row background by position and
 * attaches the click handler.
 */
package com.norratia.truthordare.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.norratia.truthordare.adapter.SimplestAdapter;
import com.norratia.truthordare.types.GameMode;
import com.norratia.truthordare.utils.PreferenceUtils;
import com.norratia.truthordare.utils.SoundUtils;

import java.util.List;

public class GameModeActivity extends BaseActivity {

    public static String TAG = "GameModeActivity";
    static Typeface typeFace;
    @BindView(R.id.lv_game_modes)
    ListView listView;
    private List<GameMode> gameModes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_mode);
        ButterKnife.bind(this);
        gameModes = GameMode.getGameModes(getApplicationContext());
        Context context = getApplicationContext();
        @SuppressWarnings("unchecked") SimplestAdapter adapter = new SimplestAdapter<GameMode, ViewHolder>(getApplicationContext(), ViewHolder.class, R.layout.cell_game_mode, GameMode.getGameModes(context));
        listView.setAdapter(adapter);
        listView.setScrollContainer(false);
        // Returning true for ACTION_MOVE consumes drag events, so the list cannot be scrolled;
        // other touch actions return false and still reach the list.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    public static class ViewHolder extends SimplestAdapter.ViewHolder<GameMode> {

        private TextView txtGameType;

        public ViewHolder(View itemView) {
            super(itemView);
            txtGameType = (TextView) itemView.findViewById(R.id.btn_game_mode);

        }

        @Override
        public void setData(final Context context, final GameMode gameMode, int position) {

            // Backgrounds follow the row position, not the mode itself: row 0 gets kids, row 1
            // gets teen, and every later row gets adult.
            if (position == 0) {
                txtGameType.setBackgroundResource(R.drawable.kids);
            } else if (position == 1) {
                txtGameType.setBackgroundResource(R.drawable.teen);
            } else {
                txtGameType.setBackgroundResource(R.drawable.adult);
            }
            txtGameType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundUtils.buttonOnClick(context);
                    Intent intent = new Intent(context, AddPlayerActivity.class);
                    // The chosen mode's name is saved under the "GameMode" key before the next
                    // screen opens.
                    PreferenceUtils.setString(context, "GameMode", gameMode.getName());
                    // Starting an activity from a non-Activity context, such as the application
                    // context given to the adapter, requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
}
