/*
 * Lists chat notes in a RecyclerView, putting each note on a left or right layout according to its
 * employee id. getItemViewType picks the side, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills in the formatted time and the message text. Both layouts share one
 * ViewHolder type.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Model.Notes;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {
    private final ArrayList<Notes> notesArrayList;
    final int VIEW_TYPE_LEFT = 0, VIEW_TYPE_RIGHT = 1, VIEW_TYPE_HEADER = 2;

    public ChatMessageAdapter(ArrayList<Notes> notesArrayList, Context context) {
        this.notesArrayList = notesArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Here we use the LayoutInflater to inflate our layout file.
        View view = null;
        {
            // Any view type other than VIEW_TYPE_RIGHT inflates the left layout. Both layouts must
            // define tv_time and tv_query, because the shared ViewHolder looks up those ids.
            if (viewType == VIEW_TYPE_RIGHT) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_right, parent, false);
                return new ChatMessageAdapter.ViewHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_left, parent, false);
                return new ChatMessageAdapter.ViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(ChatMessageAdapter.ViewHolder holder, int position) {
        if (holder instanceof ChatMessageAdapter.ViewHolder) {
            Notes notes = notesArrayList.get(position);
            // The creation time goes through Utils.setDateFormat before it is shown.
            holder.tvTime.setText(Utils.setDateFormat(notes.getCreatedAt()));
            holder.tvMessage.setText(notes.getMessage());
            Log.e("chat_list", " : " + holder.tvMessage.getText().toString());
        }

    }

    @Override
    public int getItemCount() {
        return notesArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == notesArrayList.size()) {
            return VIEW_TYPE_HEADER;
        } else {
            // A positive employee id selects the left layout, and zero or a negative id selects
            // the right one. For example, id 7 gives VIEW_TYPE_LEFT and id 0 gives
            // VIEW_TYPE_RIGHT.
            if (notesArrayList.get(position).getEmployeeId() > 0) {
                return VIEW_TYPE_LEFT;
            } else {
                return VIEW_TYPE_RIGHT;
            }
        }
    }

    /**
     * Static, so holders keep no reference to the adapter. Both views are found once per inflated
     * row and reused on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime, tvMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMessage = itemView.findViewById(R.id.tv_query);
        }
    }
}
