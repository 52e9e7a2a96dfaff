/*
 * Shows a list of PopFuncBean entries as RecyclerView cells, each an icon and a text set through a
 * view binding. A tap goes to the single OnItemClickListener, if one is set, with the entry and
 * its current adapter position.
 */
package com.calvilia.chrome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilia.chrome.bean.PopFuncBean;
import com.calvilia.chrome.databinding.ChromeItemRecyclerFuncLayoutBinding;

import java.util.List;

/**
 * The icon-and-label cells of a row of the "more" sheet; a tap passes the entry on.
 */
public class PopFuncAdapter extends RecyclerView.Adapter<PopFuncAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, PopFuncBean bean, int position);
    }

    private final Context context;
    private final List<PopFuncBean> items;
    private OnItemClickListener listener;

    public PopFuncAdapter(Context context, List<PopFuncBean> items) {
        this.context = context;
        // The caller's list is kept, not copied, so changes to it must be followed by a notify
        // call on this adapter.
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; RecyclerView adds the cell itself.
        return new Holder(ChromeItemRecyclerFuncLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PopFuncBean bean = items.get(position);
        holder.binding.ivItemRecyclerIcon.setImageResource(bean.getIcon());
        holder.binding.tvItemRecyclerText.setText(bean.getText());
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still hears taps; the
            // position is also read then and can be RecyclerView.NO_POSITION (-1) while the cell
            // is being removed.
            if (listener != null) listener.onItemClick(v, bean, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ChromeItemRecyclerFuncLayoutBinding binding;

        Holder(ChromeItemRecyclerFuncLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
