/*
 * Shows a searchable list of Country entries as rows of "language (country)" plus the flag markup,
 * and forwards row taps to one listener. The constructor keeps the caller's list as the displayed
 * list and copies its elements into allItems. filter then rebuilds the displayed list in place
 * from that copy and refreshes every row. Binding reads only the displayed list, so positions
 * reported by clicks follow the current filtered order.
 */
package com.lanlevio.languages.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.listener.ItemClickListner;
import com.lanlevio.languages.model.Country;
import com.lanlevio.languages.voicetyping.keyboard.R;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder>   {

    /**
     * Full set of entries, filled once at construction; filter never changes it, so every search
     * starts from it.
     */
    private ArrayList<Country> allItems;
    /**
     * The very list object the caller passed in, not a copy, so filter clears and refills the
     * caller's list too.
     */
    private ArrayList<Country> displayedItems;
    private Context context;
    private ItemClickListner itemClickListener;

    public LanguageAdapter(Context context, ArrayList<Country> items) {
        this.context = context;
        this.allItems = new ArrayList<>();
        this.displayedItems = items;
        allItems.addAll(displayedItems);
    }

    /**
     * Case-insensitive substring match on country or language name; for example "ind" keeps a
     * country named "India" and a language named "Indonesian". An empty string restores every
     * entry, and charText must not be null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        displayedItems.clear();
        if (charText.length() == 0) {
            displayedItems.addAll(allItems);
        } else {
            for (Country country : allItems) {
                if (country.countryName.toLowerCase(Locale.getDefault()).contains(charText) ||
                        country.languageName.toLowerCase(Locale.getDefault()).contains(charText)) {
                    displayedItems.add(country);
                }
            }
        }
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        TextView titleText, detailText;
        LinearLayout itemLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            detailText = itemView.findViewById(R.id.tv_name);
            titleText = itemView.findViewById(R.id.tv_code);
            itemLayout= itemView.findViewById(R.id.language_item);
            itemLayout.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition gives the row's index in the current displayed list, or
                // RecyclerView.NO_POSITION while the row is being updated.
                itemClickListener.onItemClick(view, getAdapterPosition(), false);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This writes into the shared Country object, which allItems also holds, so once a row is
        // bound a search for "cmn" no longer finds it but "mandarin" does.
        if (displayedItems.get(position).languageName.contains("cmn")) {
            displayedItems.get(position).languageName = "Mandarin";
        }
        holder.titleText.setText(displayedItems.get(position).languageName+"  ("+displayedItems.get(position).countryName+")");
        // The flag is parsed as HTML markup rather than shown as plain text.
        holder.detailText.setText(Html.fromHtml(displayedItems.get(position).flag));
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_languages, parent, false);
        return new ViewHolder(v);
    }
    public void setItemClickListener(ItemClickListner itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getItemCount() {
        return displayedItems.size();
    }
}
