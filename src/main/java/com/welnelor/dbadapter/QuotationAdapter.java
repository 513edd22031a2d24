/*
 * Shows saved quotations, one row each, with id, date, fuel type, tank details, a fee built from
 * stored delivery fee and tax, the quote, their total, the status and a chat of notes. Sending a
 * note adds it to the row's chat at once and POSTs it; the server reply arrives in onReceived, is
 * handed to Parsing.getSingleNotes and every row is redrawn. A broadcast receiver registered in
 * the constructor replaces the notes of the last-bound row with the notes from the intent until
 * the adapter is detached. Binding the last row of a list longer than ten asks the listener for
 * more items.
 */
package com.welnelor.dbadapter;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.Notes;
import com.welnelor.Model.Quotation;
import com.welnelor.Utils.OnLoadMoreListener;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.welnelor.server.ServerRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class QuotationAdapter extends RecyclerView.Adapter<QuotationAdapter.ViewHolder> implements IServerRequest {

    /**
     * Held by reference; the caller's later changes show after a notify call.
     */
    private final ArrayList<Quotation> quotations;
    private final Context context;
    private SharedPreferences pref;
    /**
     * Read once in the constructor; an empty value counts as 0 when the fee is built.
     */
    private String deliveryFee,
            deliveryTax;
    /**
     * Points at this adapter, so replies to note requests come back to onReceived.
     */
    private IServerRequest IserverRequest;
    private ProgressDialog dialog;
    private ChatMessageAdapter chatMessageAdapter;
    private String msg;
    private ArrayList<Notes> notesArrayList;
    private int pos;
    private Customer customer = null;
    private BroadcastReceiver receiver;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isHide = true;
    /**
     * Kept across binds: a row without its own title keeps the previous row's title, and only an
     * empty value falls back to the stored preference.
     */
    private String invoice_title;

    public QuotationAdapter(Context mContext, ArrayList<Quotation> quotations, OnLoadMoreListener onLoadMoreListener) {

        this.context = mContext;
        this.quotations = quotations;
        this.IserverRequest = this;
        this.receiver = new MyBroadcastNotesReceiver();
        this.onLoadMoreListener = onLoadMoreListener;

        // Both branches register the same way and are unexported, so only broadcasts from inside
        // the app arrive. It is unregistered when the adapter leaves its list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, new IntentFilter(MyBroadcastNotesReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, new IntentFilter(MyBroadcastNotesReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);
        }
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        deliveryFee = pref.getString("deliveryFee_", "");
        deliveryTax = pref.getString("deliveryTax_", "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (quotations.get(position) != null && quotations.get(position).getInvoice_title() != null)
            invoice_title = quotations.get(position).getInvoice_title();
        if (TextUtils.isEmpty(invoice_title)) {
            invoice_title = pref.getString("invoice_title_", "");
        }
        // The title "EstimateGallon" hides the fuel cost block; any other title shows it.
        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
            holder.llFuelcost.setVisibility(View.GONE);
        } else holder.llFuelcost.setVisibility(View.VISIBLE);

        // With more than ten items, binding the last position asks for more, e.g. eleven items
        // trigger it at position 10; it fires again each time that row is rebound.
        if (quotations != null && quotations.size() > 10) {
            if (position == getItemCount() - 1) {
                onLoadMoreListener.onLoadMore();
            }
        }

        // Reloaded each bind; its id goes into the note request body.
        customer = new CustomerDao(context).getCustomer();
        Quotation quotation = quotations.get(position);
        // notesArrayList, dialog and chatMessageAdapter are fields overwritten on every bind, so
        // the broadcast receiver acts on whichever row was bound last; note sends keep the row's
        // own list and adapter.
        notesArrayList = new NotesDao(context).getNotesFromId(quotation.getServerId());
        dialog = new ProgressDialog(context);
        chatMessageAdapter = new ChatMessageAdapter(notesArrayList, context);
        holder.lvMsg.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.lvMsg.setAdapter(chatMessageAdapter);
        // Scrolls to the newest note when there is one.
        if (notesArrayList.size() > 0) {
            holder.lvMsg.smoothScrollToPosition(notesArrayList.size() - 1);
        }

        Utils.setNestedScrolling(holder.lvMsg);

        // A negative server id is shown as "0".
        holder.tvOrderId.setText(quotation.getServerId() < 0 ? "0" : quotations.get(position).getServerId() + "");

        holder.tvCreatedAt.setText(Utils.setDateFormat(quotation.getCreatedAt()));


        FuelTypes fuelTypes = null;
        // Fuel type is an id held as text: empty maps to 0, null or "null" skips the lookup, and a
        // lookup that finds nothing falls back to the quotation's fuel name.
        if (quotation.getFuelType() != null && !quotation.getFuelType().equalsIgnoreCase("null")) {
            int id = Integer.parseInt(quotation.getFuelType().equalsIgnoreCase("") ? "0"
                    : quotation.getFuelType());
            fuelTypes = new FuelTypeDao(context).getFuelTypes(id);
        }

        holder.tvFuelType.setText(fuelTypes == null ? quotation.getFuelName() : fuelTypes.getName());

        holder.tvTankReading.setText(quotation.getTankGaugeReading());

        // The spinner's prompt text is shown as "NA".
        holder.tvTankSize.setText(quotation.getTankSize().equalsIgnoreCase("Select Tank Size")
                ? "NA" : quotation.getTankSize());

        // Fee shown is fee plus tax, e.g. 5.00 and 0.40 give 5.4 before Utils.convert2DecimalPlace
        // formats it.
        float deliFee = Float.parseFloat(TextUtils.isEmpty(deliveryFee) ? "0.0" : deliveryFee);
        float deliTax = Float.parseFloat(TextUtils.isEmpty(deliveryTax) ? "0.0" : deliveryTax);

        holder.tvFee.setText(Utils.convert2DecimalPlace(deliFee + deliTax));

        if (quotation != null && quotation.getQuote() != null && !quotation.getQuote().equalsIgnoreCase("null")) {
            String quote = quotation.getQuote();
            // Locale.US keeps "." as the decimal separator, which the total below parses back.
            holder.tvQuote.setText(quote.length() > 0 ? "$" + String.format(Locale.US, "%.2f",
                    Float.parseFloat(quote != null ? quote : "0")) : "$0.0");
        }

        // The total is rebuilt from the displayed texts: the "$" is stripped, and a quote without
        // one counts as 0.0, e.g. fee "5.40" plus "$120.00" gives 125.4.
        String strTxtQuote = holder.tvQuote.getText().toString().contains("$")
                ? holder.tvQuote.getText().toString().replace("$", "") : "0.0";

        String total = (Float.parseFloat(holder.tvFee.getText().toString()) +
                Float.parseFloat(strTxtQuote)) + "";

        holder.tvTotal.setText(Utils.convert2DecimalPlace(Float.parseFloat(total)));
        holder.tvStatus.setText(quotation.getStatus());

        if (!quotation.getStatus().equalsIgnoreCase("closed")) {
            // These locals pin this row's list and chat adapter, so a send updates its own row
            // whichever row was bound later.
            final ArrayList<Notes> rowNotes = notesArrayList;
            final ChatMessageAdapter rowChatAdapter = chatMessageAdapter;
            holder.etMsg.setEnabled(true);
            holder.etMsg.setFocusable(true);
            holder.etMsg.setFocusableInTouchMode(true);
            holder.ivMsgSend.setEnabled(true);
            holder.etMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_background));
            holder.ivMsgSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    msg = holder.etMsg.getText().toString();
                    Notes notes = new Notes();

                    notes.setMessage(msg);
                    notes.setEmployeeId(0);

                    // sdf writes the current UTC time followed by a zone name and year; sdf1
                    // parses only the leading part it matches, and reformatting gives the UTC
                    // clock reading with a literal Z. A parse failure falls back to the current
                    // time in the default zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String currentTime = sdf.format(new Date());
                    Date dt;
                    try {
                        dt = sdf1.parse(currentTime);
                        Log.i(getClass().getName(), "formatted Date -->>" + currentTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dt = new Date();
                    }
                    notes.setCreatedAt(sdf1.format(dt));

                    // The note is added to the row's shown list before the server replies, so it
                    // appears right away.
                    rowNotes.add(notes);
                    rowChatAdapter.notifyDataSetChanged();
                    holder.etMsg.getText().clear();
                    // getJsonRequestNotes returns null if building the body fails; the reply is
                    // delivered to onReceived.
                    new ServerRequest(context, "https://app.fuelorders.example/api/v2/notes", ServerType.ServerRequestType.POST, getJsonRequestNotes(quotation, msg),
                            IserverRequest, true, true).execute();
                }
            });
        } else {
            // Closed quotations get a greyed, disabled message box and send icon with no hint.
            holder.etMsg.setEnabled(false);
            holder.etMsg.setFocusable(false);
            holder.etMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_grey_background));
            holder.etMsg.setHint("");
            holder.ivMsgSend.setEnabled(false);
        }
    }

    public class MyBroadcastNotesReceiver extends BroadcastReceiver {

        public final static String ACTION = "com.example.ACTION_NOTES";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a parcelable list under the extra "notes".
            final ArrayList<Notes> notesArrayList = intent.getParcelableArrayListExtra("notes");

            // Replaces the contents of the last-bound list in place, so the chat adapter already
            // showing that list sees the new notes.
            if (QuotationAdapter.this.notesArrayList != null) {
                if (QuotationAdapter.this.notesArrayList.size() > 0) {
                    QuotationAdapter.this.notesArrayList.clear();
                }
                QuotationAdapter.this.notesArrayList.addAll(notesArrayList);
                chatMessageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The list replaced this adapter with another (or with none when its screen is destroyed), so
     * the receiver is unregistered.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public int getItemCount() {
        return quotations.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderId, tvCreatedAt, tvFee, tvQuote, tvTotal, tvStatus, tvFuelType, tvTankReading, tvTankSize;
        EditText etMsg;
        ImageView ivMsgSend, ivShowNotes;
        RecyclerView lvMsg;
        LinearLayout llNotes, llShowNotes, llFuelcost;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOrderId = (TextView) itemView.findViewById(R.id.tv_quote_id);
            tvCreatedAt = (TextView) itemView.findViewById(R.id.tv_created_at);
            tvFee = (TextView) itemView.findViewById(R.id.tv_fee);
            tvQuote = (TextView) itemView.findViewById(R.id.tv_quote);
            tvTotal = (TextView) itemView.findViewById(R.id.tv_total);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_quote_status);
            etMsg = (EditText) itemView.findViewById(R.id.et_message);
            ivMsgSend = (ImageView) itemView.findViewById(R.id.iv_message_send);
            lvMsg = itemView.findViewById(R.id.lv_chat);
            ivShowNotes = itemView.findViewById(R.id.iv_show_notes);
            llNotes = itemView.findViewById(R.id.ll_notes);
            llShowNotes = itemView.findViewById(R.id.ll_show_notes);
            tvFuelType = itemView.findViewById(R.id.tv_fuel_type);
            tvTankReading = itemView.findViewById(R.id.tv_tank_reading);
            tvTankSize = itemView.findViewById(R.id.tv_tank_size);
            llFuelcost = itemView.findViewById(R.id.ll_fuel_cost);
        }
    }

    /**
     * Builds a body with device_id, order_propane set to true and a note object naming the
     * customer, the quotation's server id, the message and the type "Quote"; customer_id is 0 when
     * no customer is stored, and any exception yields null.
     */
    private JSONObject getJsonRequestNotes(Quotation quotation, String message) {
        JSONObject jRequest = null;
        try {
            SharedPreferences sharedPrefs = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            jRequest = new JSONObject();
            JSONObject jNotes = new JSONObject();

            jNotes.put("customer_id", customer != null ? customer.getId() : 0);
            jNotes.put("commentable_id", quotation.getServerId());
            jNotes.put("message", message);
            jNotes.put("commentable_type", "Quote");

            // Device id comes from the GCM_PREF preferences, empty when none is stored.
            jRequest.put("device_id", sharedPrefs.getString(Utility.DEVICE_ID, ""));
            jRequest.put("order_propane", true);
            jRequest.put("note", jNotes);
        } catch (Exception e) {
            e.printStackTrace();
            jRequest = null;
        }
        return jRequest;
    }

    @Override
    public void onReceived(String data) {

        try {
            // A reply equal to the unprocess_entity string shows the logout dialog instead of
            // being parsed.
            if (data.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(context);
            } else {
                JSONObject jObj = new JSONObject(data);
                Parsing.getSingleNotes(jObj, context);
                // Redrawing every row reloads each row's notes from NotesDao, which picks up the
                // note just parsed.
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Parse errors are printed and dropped, leaving rows as they were.
            e.printStackTrace();
        }
    }
}
