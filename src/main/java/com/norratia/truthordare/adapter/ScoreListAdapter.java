/*
 * RecyclerView adapter for the score table. Each cell_player_score row shows a player's name from
 * the adapter's own list. Its score is read as an integer preference through PreferenceUtils,
 * keyed by the pref name of the player at the same index in Utils.players. The score text is
 * trimmed and cut to Utils.MAX_TXT_LENGTH characters before it is displayed.
 */
package com.norratia.truthordare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.norratia.truthordare.model.Player;
import com.norratia.truthordare.utils.PreferenceUtils;
import com.norratia.truthordare.utils.Utils;

import java.util.List;

public class ScoreListAdapter extends RecyclerView.Adapter<ScoreListAdapter.MyViewHolder> {

    private static final String TAG = "ScoreListAdapter";
    private List<Player> playerList;
    private Context context;

    public ScoreListAdapter(Context context, List<Player> playerList) {
        this.context = context;
        this.playerList = playerList;
    }

    @Override

    public int getItemCount() {
        return playerList == null ? 0 : playerList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater v = LayoutInflater.from(viewGroup.getContext());
        View view = v.inflate(R.layout.cell_player_score, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtPlayerName.setText(playerList.get(position)._player_name);
        // Name and score come from different lists, playerList and Utils.players, matched only by
        // position, so both must have the same order and at least as many entries as getItemCount
        // reports.
        holder.txtPlayerScore.setText(getElipsedStr("" + PreferenceUtils.getInteger(context, Utils.players.get(position).getPrefName())));
    }

    public List<Player> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<Player> playerList) {
        this.playerList = playerList;
    }

    private static String getElipsedStr(String str) {
        return getElipsedStr(str, Utils.MAX_TXT_LENGTH);
    }

    /**
     * Trims first and then cuts the text only if it is longer than Utils.MAX_TXT_LENGTH, keeping
     * maxChars characters. With a limit of 5, " 123456 " becomes "123456" and then "12345". The
     * only caller passes MAX_TXT_LENGTH as maxChars, so the test and the cut use the same bound.
     */
    private static String getElipsedStr(String str, int maxChars) {
        str = str.trim();
        str = (str.length() > Utils.MAX_TXT_LENGTH) ? str.substring(0, maxChars) : str;
        return str;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtPlayerName)
        TextView txtPlayerName;

        @BindView(R.id.txtPlayerScore)
        TextView txtPlayerScore;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
