/*
 * Shows saved payment cards as radio buttons in a RecyclerView and, for the "card_connect" and
 * "tiger_payment" payment types, lets the user delete one after a yes/no dialog. The adapter is
 * its own IServerRequest. A confirmed "card_connect" deletion sends a DELETE request, and its
 * reply comes back to onReceived, which removes the card at the index stored in dltId and tells
 * the hosting fragment which view to show. The fragment passed in must be a CreditCardFrag,
 * because binding and the delete reply both cast it.
 */
package com.welnelor.dbadapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.CreditCardFrag;
import com.welnelor.Constants;
import com.welnelor.Model.CardDetail;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.welnelor.server.ServerRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> implements IServerRequest {
    private final Context context;
    private final ArrayList<CardDetail> cardDetails;
    /**
     * Carries the position confirmed for deletion from the dialog to onReceived. Each confirmation
     * overwrites it, so a reply removes the position confirmed most recently.
     */
    private int dltId;
    private final boolean isDrawOpen;
    private final Fragment iFragment;
    private final IServerRequest iServerRequest;
    private final int custId;
    private final String paymentType;

    public CardAdapter(Context context, ArrayList<CardDetail> cardDetails, Fragment iFragment, int custId, boolean isDrawOpen, String paymentType) {
        this.context = context;
        this.cardDetails = cardDetails;
        this.iFragment = iFragment;
        this.custId = custId;
        // Registering the adapter as the request callback is what routes the delete reply into
        // onReceived.
        this.iServerRequest = this;
        this.isDrawOpen = isDrawOpen;
        this.paymentType = paymentType;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // With isDrawOpen the radio circle drawable is removed, leaving only the text.
        if (isDrawOpen) {
            holder.rbPaymentInformation.setButtonDrawable(null);
        }
        // SetTitleButtonInformation below replaces this text with the masked form that is finally
        // shown.
        holder.rbPaymentInformation.setText(cardDetails.get(position).getToken());
        SetTitleButtonInformation(position,holder);

        holder.rbPaymentInformation.setChecked(cardDetails.get(position).getIsSelect());
        ((CreditCardFrag) iFragment).setAccountid();

        // The delete click is wired for "card_connect" and "tiger_payment"; for other payment types
        // the delete icon does nothing when tapped.
        if (paymentType.equalsIgnoreCase("card_connect") || paymentType.equalsIgnoreCase("tiger_payment")) {
            holder.ivDelete.setOnClickListener(view -> {
                new AlertDialog.Builder(context)
                        .setMessage(context.getResources().getString(R.string.want_delete)).setCancelable(false)
                        .setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The bound position is saved so that onReceived can find the card
                                // once the asynchronous reply arrives.
                                dltId = position;
                                // For "tiger_payment" the card detail view is shown and the row is
                                // hidden; otherwise the removal request below runs.
                                if (paymentType.equalsIgnoreCase("tiger_payment")) {
                                    ((CreditCardFrag) iFragment).cardDetailView();
                                    holder.llPaymentCard.setVisibility(View.GONE);
                                } else {

                                    // The endpoint embeds Constants.COMPANY_ID, and the body from
                                    // getJsonRequestNotes identifies the card by its profile and
                                    // account ids.
                                    String url = "https://app.fueldelivery.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/remove_card";
                                    ServerRequest serverRequest = new ServerRequest(context, url, ServerType.ServerRequestType.DELETE,
                                            getJsonRequestNotes(cardDetails.get(position)), iServerRequest, true, true);
                                    serverRequest.execute();
                                }


                            }
                        }).setNegativeButton(R.string.btn_no, (dialogInterface, i) -> dialogInterface.dismiss()).show();

            });


        }


    }

    /**
     * Builds the removal body: device_id from the GCM_PREF preferences (an empty string if it was
     * never stored), customer_id, and a nested payment_history object holding profileid and
     * acctid. If building throws, the stack trace is printed and null is returned, and that null
     * becomes the request body.
     */
    private JSONObject getJsonRequestNotes(CardDetail cardDetail) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("profileid", cardDetail.getProfieId());
            jsonObject1.put("acctid", cardDetail.getAccountId());
            jsonObject.put("device_id", preferences.getString(Utility.DEVICE_ID, ""));
            jsonObject.put("customer_id", custId);
            jsonObject.put("payment_history", jsonObject1);
            return jsonObject;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return cardDetails.size();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbPaymentInformation;
        ImageView ivDelete;
        LinearLayout llPaymentCard;

        public CardViewHolder(View itemView) {
            super(itemView);
            rbPaymentInformation = itemView.findViewById(R.id.textPaymentInformation);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            llPaymentCard = itemView.findViewById(R.id.llPaymentCard);
        }
    }

    @Override
    public void onReceived(String result) {
        try {
            // A result equal to the unprocess_entity string opens the same-login logout dialog
            // instead of being parsed. A null or non-JSON result ends in the catch, which only
            // prints the stack trace.
            if (result.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(context);
            } else {
                JSONObject jsonObject = new JSONObject(result);
                // Every "ok" reply shows its message as a toast, but the list changes only when
                // that message is "Profile Deleted", ignoring case.
                if (jsonObject.optString("status").equalsIgnoreCase("ok")) {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    if (jsonObject.optString("message").equalsIgnoreCase("Profile Deleted")) {
                        // Removes the card at dltId. A list that still has cards then calls
                        // showViewAfterDltProfile, and an empty one calls cardDetailView. For
                        // example, deleting the only card leaves size 0 and switches to
                        // cardDetailView.
                        cardDetails.remove(cardDetails.get(dltId));
                        if (cardDetails.size() > 0)
                            ((CreditCardFrag) iFragment).showViewAfterDltProfile();
                        else
                            ((CreditCardFrag) iFragment).cardDetailView();
                        notifyDataSetChanged();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Masks the token. One of four or more characters shows as "XXXX XXXX XXXX " plus its last
     * four, so "abcd1234" becomes "XXXX XXXX XXXX 1234". A shorter token goes to
     * Utils.maskCardNumber instead.
     */
    public void SetTitleButtonInformation(int postion, CardViewHolder holder) {
        if (cardDetails.size() > 0) {
            String card_number_full= cardDetails.get(postion).getToken();
            String last4digitsstring ="";
            String last4digits;
            if (card_number_full.length() >= 4) {
                 last4digits = card_number_full.substring(card_number_full.length() - 4);
                last4digitsstring = last4digits;
            }
            if (!TextUtils.isEmpty(last4digitsstring )) {
                holder.rbPaymentInformation.setText("XXXX XXXX XXXX " + last4digitsstring);
            } else {
                String card = cardDetails.get(postion).getToken();
                String card1 = Utils.maskCardNumber(card);


                holder.rbPaymentInformation.setText(card1);
            }

        }
    }

}
