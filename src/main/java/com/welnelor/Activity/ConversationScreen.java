/*
 * Shows the notes stored for one service id in a chat list and keeps that list current while the
 * view exists. onCreateView reads serviceid from the arguments, registers a broadcast receiver on
 * the host activity, then loads notes from NotesDao and binds them through ChatMessageAdapter.
 * Later updates arrive in two ways: a notes broadcast replaces the list contents, and onReceived
 * passes a server JSON reply to Parsing.getSingleNotes before refreshing the adapter.
 * onDestroyView undoes the registration made for each view.
 */
package com.welnelor.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Dao.NotesDao;
import com.welnelor.Model.Notes;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.ChatMessageAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentConversationScreenBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class ConversationScreen extends Fragment implements IServerRequest {
    private FragmentConversationScreenBinding conversationScreenBinding;
    RecyclerView lvMsg;
    ImageView ivMsgSend;
    EditText etMsg;
    private ChatMessageAdapter chatMessageAdapter;
    /**
     * setadapter replaces this with the DAO result, and that instance is the one given to the
     * adapter; after that it is only cleared and refilled, never reassigned.
     */
    private ArrayList<Notes> notesArrayList = new ArrayList<>();
    /**
     * Stays 0 when the fragment has no arguments, and is then the id passed to getNotesFromId.
     */
    private int serviceid;
    String orderDry;
    private MyBroadcastReceiver receiver;

    public ConversationScreen() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversationScreenBinding = FragmentConversationScreenBinding.inflate(getLayoutInflater(), container, false);
        View view = conversationScreenBinding.getRoot();

        lvMsg = view.findViewById(R.id.lv_chat);
        ivMsgSend = view.findViewById(R.id.iv_message_send);
        etMsg = view.findViewById(R.id.et_message);

        // Register the BroadcastReceiver
        receiver = new MyBroadcastReceiver();
        // Android 13 (API level 33)
        int exported = Context.RECEIVER_NOT_EXPORTED;
        // The receiver is registered on the host activity and unregistered in onDestroyView, so it
        // stays registered only while this view exists. RECEIVER_NOT_EXPORTED limits delivery
        // to broadcasts sent from this app.
        requireActivity().registerReceiver(
                receiver,
                new IntentFilter(MyBroadcastReceiver.ACTION),
                exported
        );
        // Arguments must be read before setadapter, because the DAO query uses serviceid.
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceid = bundle.getInt("serviceid");
            orderDry = bundle.getString("orderDelivery");
        }
        setadapter();

        return view;

    }

    @Override
    public void onDestroyView() {
        // The null check and the reset turn a repeated call into a no-op, since unregistering a
        // receiver that is not registered throws.
        if (receiver != null) {
            requireActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    private void setadapter() {
        NotesDao notesDao = new NotesDao(getActivity());
        notesArrayList = notesDao.getNotesFromId(serviceid);
        chatMessageAdapter = new ChatMessageAdapter(notesArrayList, getActivity());
        lvMsg.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        lvMsg.setAdapter(chatMessageAdapter);
        // Nested scrolling is set only when the first load finds notes; notes added later by
        // broadcast do not set it.
        if (notesArrayList.size() > 0) {
            Utils.setNestedScrolling(lvMsg);
        }
    }

    @Override
    public void onReceived(String response) {
        try {
            // A null reply throws here and, like a JSON parse failure, is printed and swallowed by
            // the catch, which leaves the list unchanged.
            if (response.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(getContext());
            } else {
                JSONObject jsonObject = new JSONObject(response);
                Parsing.getSingleNotes(jsonObject, getActivity());
                chatMessageAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Senders must broadcast this exact action for the filter built in onCreateView to match.
         */
        public static final String ACTION = "com.example.ACTION_NOTES";
        @Override
        public void onReceive(Context context, Intent intent) {

            // An intent without a notes extra is ignored, so the current list stays as it is.
            ArrayList<Notes> tempList = intent.getParcelableArrayListExtra("notes");
            if (tempList == null) {
                return;
            }

            // Clearing and refilling keeps the list instance the adapter was built with; an empty
            // incoming list leaves the screen empty.
            if (notesArrayList != null && notesArrayList.size() > 0) {
                notesArrayList.clear();
            }
            notesArrayList.addAll(tempList);
            chatMessageAdapter.notifyDataSetChanged();
        }
    }
}
