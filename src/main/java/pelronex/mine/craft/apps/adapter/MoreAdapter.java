/*
 * Lists MoreApp entries taken from the stored config as item_more rows that show only an icon,
 * loaded by Picasso. Each row's container carries the entry's bundle string as its tag, and this
 * adapter, as the click listener for every row, hands that string to the OnItemSelectedListener.
 */
package pelronex.mine.craft.apps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pelronex.mine.craft.apps.R;
import pelronex.mine.craft.apps.databinding.ItemMoreBinding;
import pelronex.mine.craft.apps.model.MoreApp;
import pelronex.mine.craft.apps.preferences.DataPreferences;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreViewHolder> implements View.OnClickListener {

    private Activity mContext;
    private RecyclerView mRecyclerView;
    private OnItemSelectedListener mOnItemSelectedListener;

    private List<MoreApp>mMoreApps;

    public MoreAdapter(Activity context, RecyclerView recyclerView, OnItemSelectedListener onItemSelectedListener) {
        mContext = context;
        mRecyclerView = recyclerView;
        mOnItemSelectedListener = onItemSelectedListener;
        // The config's list is held by reference, not copied, so getItemCount and onBindViewHolder
        // follow whatever that list holds at the time they run.
        mMoreApps = DataPreferences.getData(context).getConfig().getMoreApps();
    }

    @NonNull
    @Override
    public MoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_more, parent, false);
        return new MoreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreViewHolder holder, int position) {
        final MoreApp moreApp = mMoreApps.get(position);
        Picasso.get()
                .load(moreApp.getIcon())
                .into(holder.item.iv);

        // The bundle string in the tag lets one shared listener know which row was tapped; onClick
        // casts it back to String.
        holder.item.ll.setTag(moreApp.getBundle());
        holder.item.ll.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return mMoreApps.size();
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public ItemMoreBinding item;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);

            item = ItemMoreBinding.bind(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        final String bundle = (String)v.getTag();

        // Clicks are ignored when no listener was given.
        if (mOnItemSelectedListener != null){
            mOnItemSelectedListener.onItemSelected(bundle);
        }
    }

    public interface OnItemSelectedListener{
        void onItemSelected(String bundle);
    }


}
