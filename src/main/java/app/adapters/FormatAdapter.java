/*
 * Shows the clock format strings as single-choice rows and checks the row whose text matches the
 * saved time format. A tap passes that row to the listener and then redraws every row, so the
 * check moves to whichever format the preferences hold afterwards.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.MyApplication;

import java.util.ArrayList;

/**
 * The clock formats, with the saved one checked; a pick goes to the listener.
 */
public class FormatAdapter extends RecyclerView.Adapter<FormatAdapter.FormatViewHolder> {

    public interface FormatClickListener {
        void onFormatSelected(FormatViewHolder holder, int position);

        void onFormatToggled(FormatViewHolder holder, int position, boolean isChecked);
    }

    public Context context;
    public ArrayList<String> formats;
    public FormatClickListener listener;

    public FormatAdapter(Context context, ArrayList<String> formats, FormatClickListener listener) {
        this.context = context;
        this.formats = formats;
        this.listener = listener;
    }

    public static class FormatViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView textView;

        public FormatViewHolder(CheckedTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    @Override
    public FormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because the platform's single-choice row layout has a CheckedTextView as
        // its root; attaching the row is left to the RecyclerView.
        return new FormatViewHolder((CheckedTextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final FormatViewHolder holder, int position) {
        String format = formats.get(position);
        holder.textView.setText(format);
        // The row's text must equal the stored preference exactly; if no format matches, no row is
        // checked.
        holder.textView.setChecked(format.equals(MyApplication.getInstance().getPreferences().getTimeFormat()));
        holder.textView.setOnClickListener(v -> {
            // The position is read at click time rather than captured when bound, because the
            // holder may have been rebound to another row since.
            int pos = holder.getAdapterPosition();
            listener.onFormatSelected(holder, pos);
            // Rebinding every row moves the check only if the listener has already saved the new
            // format, since binding reads the preference.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return formats.size();
    }
}
