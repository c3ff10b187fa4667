/*
 * RecyclerView adapter for the player list. Each cell_player row shows the player's name, a
 * numbered badge chosen by row position and a remove icon. Tapping the icon plays the click sound
 * and reports the position, with type true, to the OnCartChangeListener if one is set. The list is
 * held by reference as it was passed to the constructor.
 */
package com.norratia.truthordare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.norratia.truthordare.model.Player;
import com.norratia.truthordare.utils.SoundUtils;

import java.util.List;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.MyViewHolder> {

    private static final String TAG = "PlayerListAdapter";
    /**
     * Fifteen badge drawables indexed by row position: position 0 uses player_no_1 and position 14
     * uses player_no_15. A list longer than 15 makes the bind at position 15 throw
     * ArrayIndexOutOfBoundsException, so the player count has to stay at or below the array
     * length.
     */
    private static int[] IMG_NO_ARRAY = {R.drawable.player_no_1, R.drawable.player_no_2, R.drawable.player_no_3, R.drawable.player_no_4, R.drawable.player_no_5, R.drawable.player_no_6, R.drawable.player_no_7, R.drawable.player_no_8, R.drawable.player_no_9, R.drawable.player_no_10, R.drawable.player_no_11, R.drawable.player_no_12, R.drawable.player_no_13, R.drawable.player_no_14, R.drawable.player_no_15};
    private List<Player> playerArrayList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnCartChangeListener onCartChangeListener;
    private Context context;

    public PlayerListAdapter(Context context, List<Player> playerArrayList) {
        this.context = context;
        this.playerArrayList = playerArrayList;
    }

    @Override

    public int getItemCount() {
        // A null list is reported as zero rows.
        return playerArrayList == null ? 0 : playerArrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater v = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = v.inflate(R.layout.cell_player, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Player player = playerArrayList.get(position);
        holder.txtPlayerName.setText(player.get_player_name());

        // Badge follows the row's position, not any value stored in the player, so after a removal
        // the remaining players are renumbered once their rows are rebound.
        holder.imgNO.setBackgroundResource(IMG_NO_ARRAY[position]);
        holder.imgPlayerRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundUtils.buttonOnClick(context);

                // The position is the one captured at bind time; when no listener is set, the tap
                // only plays the sound.
                if (onCartChangeListener != null)
                    onCartChangeListener.onCartChange(v, position, true);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnCartChangeListener(OnCartChangeListener onCartChangeListener) {
        this.onCartChangeListener = onCartChangeListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgPlayerRemove)
        ImageView imgPlayerRemove;

        @BindView(R.id.imgNO)
        ImageView imgNO;

        @BindView(R.id.txtPlayerName)
        TextView txtPlayerName;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View v, int pos);
    }

    public interface OnCartChangeListener {
        void onCartChange(View v, int pos, boolean type);
    }
}
