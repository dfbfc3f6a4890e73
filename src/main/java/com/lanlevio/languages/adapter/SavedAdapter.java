/*
 * Lists the titles of SavedRecord items and reports taps through one ItemClickListner. Each row
 * has two tap targets that call the same onItemClick with the row position. The boolean argument
 * tells them apart: false for the title and true for the button held as deleteButton. The listener
 * may be set after construction, and taps before that are ignored.
 */
package com.lanlevio.languages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.listener.ItemClickListner;
import com.lanlevio.languages.model.SavedRecord;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.util.ArrayList;

public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.ViewHolder> {
    /**
     * The caller's list, held without copying; changes made to it appear in rows only after the
     * adapter is notified.
     */
    private ArrayList<SavedRecord> savedRecords;
    private Context context;
    private ItemClickListner itemClickListener;

    public SavedAdapter(ArrayList<SavedRecord> items, Context context) {
        this.savedRecords = items;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageButton deleteButton;

        public ViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.saved);
            deleteButton = view.findViewById(R.id.mic_credit);
            titleText.setOnClickListener(view2 -> onItemClicked(view2));
            deleteButton.setOnClickListener(view2 -> onDeleteClicked(view2));
        }

        private void onItemClicked(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition(), false);
            }
        }

        /**
         * Same listener method as a title tap, with true as the flag so the receiver can tell the
         * button from the title.
         */
        private void onDeleteClicked(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition(), true);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, which is the size of
        // savedRecords.
        SavedRecord savedRecord = savedRecords.get(position);
        holder.titleText.setText(savedRecord.getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_save_mstrick, parent, false);
        return new ViewHolder(v);
    }

    public void setItemClickListener(ItemClickListner itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return savedRecords.size();
    }
}
