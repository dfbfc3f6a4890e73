/*
 * Shows one card per entry of the our_theme_name string array with its name, an accent colour, a
 * preview image and a selection state, and reports taps through onItemClickListner. The item count
 * and each row's name both come from that array, while the preview is looked up by name as
 * drawable theme1, theme2 and so on. selectedPosition marks one row as chosen; it is read only
 * during binding, so a new value shows once rows are rebound.
 */
package com.lanlevio.languages.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.languages.voicetyping.keyboard.R;
import com.lanlevio.languages.voicetyping.keyboard.databinding.ItemThemeBinding;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.DataViewHolder> implements View.OnClickListener {
    public onItemClickListner clickListener;
    private Context context;
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    public int selectedPosition = -1;
    /**
     * Mode numbers sent to the listener, indexed by position; with four entries, only positions 0
     * to 3 map to a mode.
     */
    int[] themeNumbers = {1,2,3,4};
    public ThemeAdapter(Context ctx, onItemClickListner listner) {
        this.context = ctx;
        this.clickListener = listner;
    }

    class DataViewHolder extends RecyclerView.ViewHolder {
        ItemThemeBinding binding;

        public DataViewHolder(ItemThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ItemThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_theme, viewGroup, false);
        return new DataViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position) {
        String[] themeNames=context.getResources().getStringArray(R.array.our_theme_name);
        final String themeName=themeNames[position];
        try {

            holder.binding.itemThemeTvSelected.setText(themeName);
            String themecolor="#263238";
            int pos=position+1;
            // Colour by one-based position: 1 gives #5491f5, 2 gives #b14bde, 3 to 5 keep the
            // default #263238, 6 gives #ec5548, and 7 or more gives #5491f5.
            switch (pos){
                case 1:
                    themecolor="#5491f5";
                    break;
                case 2:
                    themecolor="#b14bde";
                    break;
                case 3:
                case 4:
                case 5:
                    break;
                case 6:
                    themecolor="#ec5548";
                    break;
                default:
                    themecolor="#5491f5";
                    break;
            }
            holder.binding.itemThemeTvHeading.setTextColor(Color.parseColor(themecolor));
            holder.binding.itemThemeTvSelected.setTextColor(Color.parseColor(themecolor));
            holder.binding.itemThemeIcon.setColorFilter(Color.parseColor(themecolor));

            String imageName = "drawable/theme"+pos;
            Log.e("imageurl",imageName);
            // getIdentifier returns 0 when no drawable with that name exists in the app package,
            // so the check below leaves the image as it was for themes without a preview.
            int imageResource = context.getResources().getIdentifier(imageName, null, context.getPackageName());

            if (imageResource > 0)

                holder.binding.itemThemeLytImg.setImageResource(imageResource);

        } catch (Exception e) {
            // Catches failures such as a colour string that cannot be parsed; the row keeps
            // whatever was not yet set, and the click and selection styling below still run.
            Log.e("excee",e.getMessage());

        }


        holder.binding.vDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends "speak" as the type; the mode comes from themeNumbers by position,
                // so position 2 sends mode 3.
                clickListener.onThemeAction(themeNumbers[position],themeName,"speak");
            }
        });
        // The chosen row is fully opaque with the tick background; every other row is dimmed to 9%
        // opacity.
        if (selectedPosition == position) {
            holder.binding.vDivider.setBackground(context.getResources().getDrawable(R.drawable.theme_sel_tick));
            holder.binding.itemThemeTvSelected.setAlpha(1.0F);
            holder.binding.itemThemeTvHeading.setAlpha(1.0F);
            holder.binding.itemThemeIcon.setAlpha(1.0F);
        } else {
            holder.binding.vDivider.setBackground(context.getResources().getDrawable(R.drawable.theme_sel));
            holder.binding.itemThemeTvSelected.setAlpha(0.09F);
            holder.binding.itemThemeTvHeading.setAlpha(0.09F);
            holder.binding.itemThemeIcon.setAlpha(0.09F);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the string array on each call, so the row count always matches that resource.
        return context.getResources().getStringArray(R.array.our_theme_name).length;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View view) {
    }

    public interface onItemClickListner {
        void onThemeAction(int mode,String theme_name,String type);
    }
}
