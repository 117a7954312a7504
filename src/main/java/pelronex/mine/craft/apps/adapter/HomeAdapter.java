/*
 * Shows a list of Mod records as item_mod rows, each with a thumbnail loaded by Picasso and a
 * title. The list is copied once from DataPreferences when the adapter is built. Every row's
 * clickable container carries its mod id as a tag and shares this adapter as its click listener,
 * which turns the click back into that id for the OnItemSelectedListener.
 */
package pelronex.mine.craft.apps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ItemModBinding;
import pelronex.mine.craft.apps.model.Mod;
import pelronex.mine.craft.apps.preferences.DataPreferences;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ModViewHolder> implements View.OnClickListener {

    private Activity mContext;
    private RecyclerView mRecyclerView;
    private OnItemSelectedListener mOnItemSelectedListener;

    protected List<Mod> mDatums;

    public HomeAdapter(Activity context, RecyclerView recyclerView, OnItemSelectedListener onItemSelectedListener) {
        mContext = context;
        mRecyclerView = recyclerView;
        mOnItemSelectedListener = onItemSelectedListener;
        // new ArrayList copies the stored items, so the size and order this adapter reports do not
        // change if the source list changes later.
        mDatums = new ArrayList<>(DataPreferences.getData(mContext).getData());

    }


    @NonNull
    @Override
    public ModViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_mod, parent, false);
        return new ModViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ModViewHolder holder, int position) {

        final int margin = mContext.getResources().getDimensionPixelSize(R.dimen.item_mod_margin);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.item.ll.getLayoutParams();
        // Recycled holders keep the margins from their last bind, so each branch sets every margin
        // it touches; with margin 8px, positions 0 and 1 get 16px on top and all others 0.
        if (position == 0 || position == 1){
            params.topMargin = margin * 2;
        }else {
            params.topMargin = 0;
        }

        // Even positions put the wide gap on the left and odd ones on the right: with margin 8px,
        // position 2 gets left 32 and right 8, position 3 gets left 8 and right 32.
        if (position % 2 == 0){
            params.leftMargin = margin * 4;
            params.rightMargin = margin;
        }else {
            params.rightMargin = margin * 4;
            params.leftMargin = margin;
        }

        final Mod mod = mDatums.get(position);
        Picasso.get()
                .load(mod.getThumbnail().getUrl())
                .into(holder.item.image);

        holder.item.name.setText(mod.getTitle());

        // The id rides in the tag so one shared listener can tell rows apart; onClick unboxes it
        // back to an int.
        holder.item.ll.setTag(mod.getId());
        holder.item.ll.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return mDatums.size();
    }

    @Override
    public void onClick(View v) {
        final int id = (int)v.getTag();
        // A click with no listener set is dropped.
        if (mOnItemSelectedListener != null){
            mOnItemSelectedListener.onItemSelected(id);
        }
    }

    public class ModViewHolder extends RecyclerView.ViewHolder {
        public ItemModBinding item;

        public ModViewHolder(@NonNull View itemView) {
            super(itemView);

            item = ItemModBinding.bind(itemView);
        }
    }


    public interface OnItemSelectedListener{
        void onItemSelected(int id);
    }

}
