/*
 * Manages the player roster: players are added and deleted through DBPlayerAdapter and listed in a
 * RecyclerView, and a play button moves on to PlayGroundActivity once enough players exist. The
 * roster lives in the static Utils.players list, which outlives this activity. onCreate loads that
 * list first, and getPlayerListUpdate replaces it from the database after every add or delete.
 * Both the play check and the maximum-size check read this list, so they see the count as of the
 * last reload.
 */
package com.norratia.truthordare.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.norratia.truthordare.adapter.PlayerListAdapter;
import com.norratia.truthordare.database.DBPlayerAdapter;
import com.norratia.truthordare.model.Player;
import com.norratia.truthordare.utils.SoundUtils;
import com.norratia.truthordare.utils.StringUtils;
import com.norratia.truthordare.utils.Utils;

public class AddPlayerActivity extends BaseActivity {

    private static String TAG = "AddPlayerActivity";
    DBPlayerAdapter dbPlayerAdapter;
    Intent intent;
    @BindView(R.id.txtPlay)
    TextView txtPlay;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.recylerViewList)
    RecyclerView recylerViewList;
    @BindView(R.id.etxPlayer)
    EditText etxPlayer;
    @BindView(R.id.txtTotalPlayer)
    TextView txtTotalPlayer;
    private PlayerListAdapter playerListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        ButterKnife.bind(this);
        intent = getIntent();
        dbPlayerAdapter = new DBPlayerAdapter();
        // Loaded before any handler or getPlayerListUpdate runs, since the play check reads its
        // size and the refresh calls clear() on it.
        Utils.players = dbPlayerAdapter.Get_players(AddPlayerActivity.this);

        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundUtils.buttonOnClick(AddPlayerActivity.this);
                // At least two players are required; with one player stored, a toast is shown and
                // the game does not start.
                if (Utils.players.size() >= 2) {
                    Intent intent = new Intent(AddPlayerActivity.this, PlayGroundActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing back in the
                    // game does not return here.
                    finish();
                } else {
                    showToast(AddPlayerActivity.this, "Se necesitan al menos 2 jugadores");
                }
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.buttonOnClick(AddPlayerActivity.this);
                // A null from StringUtils.subNulls means there is no usable name; otherwise the
                // trimmed name becomes a new Player.
                String name = StringUtils.subNulls(etxPlayer.getText().toString());
                if (name != null) {
                    // The equality check with Utils.MAX_NO_OF_PLAYERS refuses the add once the
                    // loaded list has reached that size; the input field is cleared either way.
                    if (Utils.players.size() == Utils.MAX_NO_OF_PLAYERS) {
                        showToast(AddPlayerActivity.this, "Maximo 15 jugadores");
                    } else {
                        dbPlayerAdapter.Add_Player(AddPlayerActivity.this, new Player(name.trim()));
                    }
                    etxPlayer.setText("");
                } else {
                    showToast(AddPlayerActivity.this, "El nombre debe estar lleno");
                }
                // The list is reloaded and the keyboard hidden on every click, including rejected
                // ones.
                getPlayerListUpdate();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        getPlayerListUpdate();
    }

    private void getPlayerListUpdate() {
        Utils.players.clear();
        // Replaces the shared list with a fresh database read; with four players the label reads
        // "4 Player".
        Utils.players = dbPlayerAdapter.Get_players(AddPlayerActivity.this);
        Log.e(TAG, "size >> " + Utils.players.size());
        txtTotalPlayer.setText(Utils.players.size() + " Player");
        playerListAdapter = new PlayerListAdapter(AddPlayerActivity.this, Utils.players);
        // Any row action from the adapter deletes the player at that position by its _id, whatever
        // isAddToCart says. It then reloads, so positions match the new list.
        playerListAdapter.setOnCartChangeListener(new PlayerListAdapter.OnCartChangeListener() {
            @Override
            public void onCartChange(final View view, final int position, boolean isAddToCart) {
                dbPlayerAdapter.Delete_Player(AddPlayerActivity.this, Utils.players.get(position)._id);
                getPlayerListUpdate();
            }
        });
        recylerViewList.setLayoutManager(new LinearLayoutManager(AddPlayerActivity.this));
        recylerViewList.setAdapter(playerListAdapter);
        playerListAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates toast_dialog, writes msg into its text view and shows it as a short toast built on
     * the application context.
     */
    public void showToast(Context context, String msg) {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_dialog, (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView text = (TextView) layout.findViewById(R.id.txtToastText);
        text.setText(msg);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
