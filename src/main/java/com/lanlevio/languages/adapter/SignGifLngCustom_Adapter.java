/*
 * Binds one row per character of an array: the character as text, an animated image loaded by
 * Glide from app assets, and a tap handler that reports the character to the listener. The context
 * field is filled only in onCreateViewHolder from the parent view. onBindViewHolder relies on it,
 * which works because RecyclerView creates a holder before binding it. A null array gives zero
 * rows.
 */
package com.lanlevio.languages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.listener.onSignItemListener;
import com.lanlevio.languages.voicetyping.keyboard.R;
import com.bumptech.glide.Glide;

/**
 * Shows one animated sign image per character. characters, language and listener come from the
 * constructor.
 */
public class SignGifLngCustom_Adapter extends RecyclerView.Adapter<SignGifLngCustom_Adapter.DataViewHolder> {
    /**
     * Taken from the parent view in onCreateViewHolder rather than the constructor; used for Glide
     * and for the fallback drawable.
     */
    Context context;
    onSignItemListener listener;
    String language;
    private char[] characters;

    public SignGifLngCustom_Adapter(char[] characters, String language, onSignItemListener listener) {
        this.characters = characters;
        this.language = language;
        this.listener = listener;
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        ImageView gifView;
        TextView letterText;
        LinearLayout container;

        DataViewHolder(View itemView) {
            super(itemView);

            gifView = itemView.findViewById(R.id.imageView);
            letterText = itemView.findViewById(R.id.tv_letter);
            container = itemView.findViewById(R.id.container);
        }
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position) {

        // char is unsigned, so this is false only for the zero character, which gets a fixed
        // drawable instead of an asset image.
        if (characters[position] > 0) {
            try {
                holder.letterText.setVisibility(View.VISIBLE);
                holder.letterText.setText(characters[position] + "");

                String path;
                // Any language other than "asl" falls through to the bsl_gif folder; a null
                // language throws here, and the catch leaves the row without an image.
                if (language.equals("asl")) {
                    // The asset name is the character itself, case kept, e.g. 'a' gives
                    // asl_gif/a.gif.
                    path = "file:///android_asset/asl_gif/" + characters[position] + ".gif";
                } else {
                    path = "file:///android_asset/bsl_gif/" + characters[position] + ".gif";
                }
                Glide.with(context).load(path).into(holder.gifView);
            } catch (Exception ignored) {
            }
        } else {
            holder.gifView.setImageDrawable(context.getResources().getDrawable(R.drawable.mr_dlg_airplay_icon_activate));
        }

        holder.container.setOnClickListener(
            new View.OnClickListener() {
                public void onClick(View v) {
                    // The reported position is read at tap time, while the character comes from
                    // the position captured when the row was bound.
                    listener.onSignItemSelected(holder.getAdapterPosition(), characters[position] + "");
                }
            });
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_language, parent, false);
        context = parent.getContext();
        return new DataViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return characters != null ? characters.length : 0;
    }
}
