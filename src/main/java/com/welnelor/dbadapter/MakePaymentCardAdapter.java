/*
 * Lists saved payment cards as masked radio rows and lets the user delete one. Each bind sets a
 * row's text and checked state from the CardDetail list and asks the host fragment, when it is a
 * MakePaymentFragment or CreditCardFrag, to refresh its account id. Deletion takes one of two
 * paths by gateway name: "tiger_payment" goes through a Retrofit call that hides the row on
 * success, while other gateways send a DELETE through ServerRequest whose reply arrives in
 * onReceived. dltId carries the confirmed position from the dialog to onReceived, which removes
 * that card and tells the host which view to show.
 */
package com.welnelor.dbadapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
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
import com.welnelor.Activity.MakePaymentFragment;
import com.welnelor.Constants;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Model.CardDetail;
import com.welnelor.Model.Company;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.ServerRequest;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakePaymentCardAdapter extends RecyclerView.Adapter<MakePaymentCardAdapter.CardViewHolder> implements IServerRequest {
    private final Context context;
    private final ArrayList<CardDetail> cardDetails;
    /**
     * Host screen; only MakePaymentFragment and CreditCardFrag are called back, and any other type
     * is left untouched.
     */
    private final Fragment makePaymentFragment;
    private final int custId;
    /**
     * Points at this adapter, so replies to ServerRequest deletions come back to onReceived.
     */
    private final IServerRequest iServerRequest;
    /**
     * When true, each bound row loses its radio indicator.
     */
    private final boolean isDrawOpen;
    /**
     * Gateway name, compared ignoring case to pick the delete endpoint and request body.
     */
    private final String paymentType;
    /**
     * Position of the most recently confirmed delete; onReceived removes the card at this index.
     */
    private int dltId;

    public MakePaymentCardAdapter(Context context, ArrayList<CardDetail> cardDetails, Fragment makePaymentFragment, int custid, boolean isDrawOpen, String paymentGateway) {
        this.context = context;
        this.cardDetails = cardDetails;
        this.makePaymentFragment = makePaymentFragment;
        this.custId = custid;
        iServerRequest =  this;
        this.isDrawOpen = isDrawOpen;
        this.paymentType = paymentGateway;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false);
        return new MakePaymentCardAdapter.CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder cardViewHolder, int position) {

        if(isDrawOpen){
            cardViewHolder.rbPaymentInformation.setButtonDrawable(null);
        }
        cardViewHolder.rbPaymentInformation.setText(cardDetails.get(position).getToken());
        // Overwrites the raw token set just above with its masked form.
        SetTitleButtonInformation(position, cardViewHolder);
        // Checked state comes from the model on every bind, so a recycled row never keeps another
        // card's check.
        cardViewHolder.rbPaymentInformation.setChecked(cardDetails.get(position).getIsSelect());

        // The host is asked to refresh its account id once per bound row.
        if (makePaymentFragment instanceof MakePaymentFragment)
        {
            ((MakePaymentFragment) makePaymentFragment).setAccountid();
        } else if (makePaymentFragment instanceof CreditCardFrag) {
            ((CreditCardFrag) makePaymentFragment).setAccountid();
        }

        cardViewHolder.ivDelete.setOnClickListener(v -> {
            new AlertDialog.Builder(context).
                    setMessage(context.getResources().getString(R.string.want_delete)).
                    setCancelable(false).
                    setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                                // Stores the position captured when this row was bound, for
                                // onReceived to act on.
                                dltId =  position;
                                // Company details are read through CompanyDao; only the tiger path
                                // uses the id.
                                Company dbCompanyDetails = new CompanyDao(context).getCompanyDetails();
                                if(paymentType.equalsIgnoreCase("tiger_payment")){
                                    deleteTigerCard("Bearer "+ Utils.getAccessToken(context), dbCompanyDetails.getId(), cardViewHolder, context);
                                } else {
                                    // Other gateways share this endpoint; authorize_net is
                                    // switched to remove_card_detail below, and the body built for
                                    // it differs too.
                                    String url = "https://app.fueldelivery.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/remove_card";
                                    if (paymentType.equalsIgnoreCase("authorize_net")) {
                                        url = "https://app.fueldelivery.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/remove_card_detail";
                                    }
                                    // The reply is delivered to onReceived through iServerRequest.
                                    new ServerRequest(context, url, ServerType.ServerRequestType.DELETE, getJsonRequestCardDelete(cardDetails.get(position)), iServerRequest, true, true).execute();
                                }

                            }
                    ).setNegativeButton(R.string.btn_no, (dialog, which) -> {
                                dialog.dismiss();
                            }
                    ).show();
        });
    }


    class CardViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbPaymentInformation;
        ImageView ivDelete;
        LinearLayout llPaymentCard;

        public CardViewHolder(View view) {
            super(view);
            rbPaymentInformation = view.findViewById(R.id.textPaymentInformation);
            ivDelete = view.findViewById(R.id.iv_delete);
            llPaymentCard = view.findViewById(R.id.llPaymentCard);
        }
    }

    /**
     * Builds the DELETE body. For authorize_net it is a flat object with profile_id and
     * payment_profile_id; for any other gateway it holds device_id from preferences (an empty
     * string when none is stored), customer_id and a nested payment_history object with profileid
     * and acctid. If building throws, null is returned.
     */
    private JSONObject getJsonRequestCardDelete(CardDetail cardDetail) {
        JSONObject jDevObject = null;
        try {
            SharedPreferences settings = context.getSharedPreferences(Utility.GCM_PREF, 0);
            jDevObject = new JSONObject();
            JSONObject json1 = new JSONObject();
            if(paymentType.equalsIgnoreCase("authorize_net")) {
                jDevObject.put("profile_id", cardDetail.getProfieId());
                jDevObject.put("payment_profile_id", cardDetail.getCustPaymentProfieId());
            }else {
                json1.put("profileid", cardDetail.getProfieId());
                json1.put("acctid", cardDetail.getAccountId());

                jDevObject.put("device_id", settings.getString(Utility.DEVICE_ID, ""));
                jDevObject.put("customer_id", custId);
                jDevObject.put("payment_history", json1);
            }
            Log.i("TAG2==>", jDevObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jDevObject;
    }

    @Override
    public int getItemCount() {
        return cardDetails.size();
    }

    /**
     * Shows the card as the last four token characters behind a fixed mask, e.g. token
     * 4111222233334444 gives XXXX XXXX XXXX 4444. Tokens under four characters go to
     * Utils.maskCardNumber instead, and an empty list leaves the row as it is.
     */
    public void SetTitleButtonInformation(int position, CardViewHolder holder) {
        String cardnum = "";
        if (cardDetails.size() > 0) {
            String token = cardDetails.get(position).getToken();
            if (token.length() >= 4) {
                cardnum = token.substring(token.length() - 4);
            }
            if (!TextUtils.isEmpty(cardnum)) {
                holder.rbPaymentInformation.setText("XXXX XXXX XXXX " + cardnum);
            } else {
                holder.rbPaymentInformation.setText(Utils.maskCardNumber(token));
            }
        }
    }

    /**
     * Deletes a card through the Retrofit service with a bearer token and the company id, showing
     * a progress dialog until the reply arrives. The call runs asynchronously and every outcome
     * dismisses the dialog. On success the host reloads its card view and the row is hidden,
     * though the card stays in cardDetails; a non-success code or a network failure only shows a
     * toast.
     */
    public void deleteTigerCard(String token, int company_id, CardViewHolder cardViewHolder, Context context) {
        ProgressDialog mProgress = new ProgressDialog(context);
        Utils.showProgressDialog(context, mProgress, false);
        Call<ResponseBody> cardDeXecuteCall = RetrofitNetwork.getRetrofitInstance().deleteTigerCard(token, company_id);
        cardDeXecuteCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.i("deleteResponse====>", "deleteResponse====>"+new Gson().toJson(response.body()));
                    Utils.dismissProgressDialog(context, mProgress);

                    if (makePaymentFragment instanceof MakePaymentFragment)
                    {
                        ((MakePaymentFragment) makePaymentFragment).cardDetailView();
                    } else if (makePaymentFragment instanceof CreditCardFrag) {
                        ((CreditCardFrag) makePaymentFragment).cardDetailView();
                    }
                    cardViewHolder.llPaymentCard.setVisibility(View.GONE);
                    Toast.makeText(context, "Card Deleted Successfully", Toast.LENGTH_SHORT).show();

                } else {
                    Utils.dismissProgressDialog(context, mProgress);
                    Toast.makeText(context, "Error in deleting card", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dismissProgressDialog(context, mProgress);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the reply to a ServerRequest delete. A reply equal to the unprocess_entity string
     * opens the logout dialog; otherwise it is parsed as JSON, and an ok status shows its message.
     * Only the two deletion messages below remove the card at dltId and redraw the list. A reply
     * that is not JSON throws inside the try and is only printed.
     */
    @Override
    public void onReceived(String response) {
        try {
            if(response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(context);

            } else {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status").equalsIgnoreCase("ok")) {
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    if (jsonObject.optString("message").equalsIgnoreCase("Profile Deleted") || jsonObject.optString("message").equalsIgnoreCase("Successfully deleted card")) {
                        // remove(Object) drops the first element equal to the card at dltId.
                        cardDetails.remove(cardDetails.get(dltId));
                        // With cards left the host shows its post-delete view; with none it falls
                        // back to the card detail view.
                        if (cardDetails.size() > 0) {
                            if (makePaymentFragment instanceof MakePaymentFragment) {
                                ((MakePaymentFragment) makePaymentFragment).showViewAfterDltProfile();
                            } else if (makePaymentFragment instanceof CreditCardFrag) {
                                ((CreditCardFrag) makePaymentFragment).showViewAfterDltProfile();
                            }
                        } else {
                            if (makePaymentFragment instanceof MakePaymentFragment) {
                                ((MakePaymentFragment) makePaymentFragment).cardDetailView();
                            } else if (makePaymentFragment instanceof CreditCardFrag) {
                                ((CreditCardFrag) makePaymentFragment).cardDetailView();
                            }
                        }
                        // Redraws all rows so positions line up with the shortened list.
                        notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
