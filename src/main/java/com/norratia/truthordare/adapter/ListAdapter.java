/*
 * RecyclerView adapter that lists TruthOrDare questions. Each row inflates cell_question, shows
 * the item's _question text and has a remove icon. Tapping the icon plays the click sound and
 * passes the row position, with type true, to the registered OnCartChangeListener. The list is
 * kept by reference, and setTruthOrDareArrayList only swaps that reference; the RecyclerView
 * redraws only after one of its notify methods is called.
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
import com.norratia.truthordare.model.TruthOrDare;
import com.norratia.truthordare.utils.SoundUtils;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {

    private static final String TAG = "ListAdapter";

    private List<TruthOrDare> truthOrDareArrayList;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnCartChangeListener onCartChangeListener;
    private Context context;

    public ListAdapter(Context context, List<TruthOrDare> truthOrDareArrayList) {
        this.context = context;
        this.truthOrDareArrayList = truthOrDareArrayList;
    }

    @Override

    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return truthOrDareArrayList == null ? 0 : truthOrDareArrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final LayoutInflater v = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = v.inflate(R.layout.cell_question, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtPlayerName.setText(truthOrDareArrayList.get(position)._question);

        // The listener captures the position from this bind, so a tap reports the index the row
        // had when it was last bound.
        holder.imgPlayerRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundUtils.buttonOnClick(context);
                // With no listener registered, a tap only plays the sound.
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

    /**
     * Holder fields are filled by ButterKnife from the row view when the holder is constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgPlayerRemove)
        ImageView imgPlayerRemove;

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

    public List<TruthOrDare> getTruthOrDareArrayList() {
        return truthOrDareArrayList;
    }

    public void setTruthOrDareArrayList(List<TruthOrDare> truthOrDareArrayList) {
        this.truthOrDareArrayList = truthOrDareArrayList;
    }
}
