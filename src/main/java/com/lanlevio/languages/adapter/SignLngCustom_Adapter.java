/*
 * Like the GIF adapter but with still .webp images: each character becomes a row with an optional
 * letter label, an asset image loaded by Glide, and a tap handler. mode decides whether the label
 * shows, and language picks the asset folder. The context used by Glide, the fallback drawable and
 * the toast is set in onCreateViewHolder, before any bind. Taps on whitespace show a toast instead
 * of reaching the listener.
 */
package com.lanlevio.languages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.listener.onSignItemListener;
import com.lanlevio.languages.voicetyping.keyboard.R;
import com.bumptech.glide.Glide;

public class SignLngCustom_Adapter extends RecyclerView.Adapter<SignLngCustom_Adapter.ViewHolder> {
    Context context;
    onSignItemListener listener;
    /**
     * 1 shows the letter label under each image; any other value hides it.
     */
    int mode;
    String language;
    private char[] characters;

    public SignLngCustom_Adapter(char[] characters, String language, int mode, onSignItemListener listener) {
        this.characters = characters;
        this.language = language;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (characters[position] > 0) {
            try {
                holder.letterText.setVisibility(View.VISIBLE);
                // This overrides the VISIBLE set just above, so only mode decides the final
                // visibility of the label.
                if (mode == 1) {
                    holder.letterText.setVisibility(View.VISIBLE);
                } else {
                    holder.letterText.setVisibility(View.GONE);
                }
                holder.letterText.setText(characters[position] + "");
                String path;
                if (language.equals("asl")) {
                    path = "file:///android_asset/asl/" + characters[position] + ".webp";
                } else {
                    path = "file:///android_asset/bsl/" + characters[position] + ".webp";
                }
                Glide.with(context).load(path).into(holder.imageView);
            } catch (Exception ignored) {
            }
        } else {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.mr_dlg_airplay_icon_activate));
        }

        holder.container.setOnClickListener(
            new View.OnClickListener() {
                public void onClick(View v) {
                    // A space passes the greater-than-zero check above, so an image load is still
                    // attempted for it, but its tap stops here.
                    if (Character.isWhitespace(characters[position])) {
                        Toast.makeText(context, "Sorry this sign language alphabet chart not supported ", Toast.LENGTH_LONG).show();
                    } else {
                        listener.onSignItemSelected(holder.getAdapterPosition(), characters[position] + "");
                    }
                }
            });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sign_language, parent, false);
        context = parent.getContext();
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return characters != null ? characters.length : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView letterText;
        LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            letterText = itemView.findViewById(R.id.tv_letter);
            container = itemView.findViewById(R.id.container);
        }
    }
}
