/*
 * Binds the fragment_conversation_screen layout to six typed, non-null view fields held under a
 * RelativeLayout root. The inflate overloads inflate the layout and pass it to bind. bind looks up
 * each required ID in turn and throws on the first one missing, so a constructed instance always
 * holds all six views.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentConversationScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivMessageSend;

  @NonNull
  public final LinearLayout llMessageBox;

  @NonNull
  public final RecyclerView lvChat;

  @NonNull
  public final TextView txt;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying view_2 and never fails on its
   * class.
   */
  @NonNull
  public final View view2;

  private FragmentConversationScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMessage, @NonNull ImageView ivMessageSend,
      @NonNull LinearLayout llMessageBox, @NonNull RecyclerView lvChat, @NonNull TextView txt,
      @NonNull View view2) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ivMessageSend = ivMessageSend;
    this.llMessageBox = llMessageBox;
    this.lvChat = lvChat;
    this.txt = txt;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout parameters to the inflated root. Attaching is done
    // separately below, and asking for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_conversation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and lands on the exception code. At that point id
    // still holds the ID being searched, for example R.id.lv_chat if that RecyclerView is absent,
    // after the three earlier lookups succeeded.
    missingId: {
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_send;
      ImageView ivMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSend == null) {
        break missingId;
      }

      id = R.id.ll_message_box;
      LinearLayout llMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBox == null) {
        break missingId;
      }

      id = R.id.lv_chat;
      RecyclerView lvChat = ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; the cast throws ClassCastException for
      // any other root type.
      return new FragmentConversationScreenBinding((RelativeLayout) rootView, etMessage,
          ivMessageSend, llMessageBox, lvChat, txt, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
