/*
 * Shows delivery orders as cards with order-id copying, address previews, payment details, a
 * status progress bar, a per-order notes chat, and buttons that open invoice, reorder and payment
 * screens. onBindViewHolder rebuilds a card from the OrderDelivery at its position and several
 * default shared preferences, calling setByDefaultView before applying the order's status so a
 * recycled card carries no old colouring over. Sending a note adds it locally and posts it through
 * ServerRequest, whose reply returns to onReceived because the adapter passes itself as the
 * callback. A local broadcast receiver registered in the constructor swaps in newly arrived notes
 * and rebinds every card.
 */
package com.welnelor.dbadapter;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.InvioceOrderFrag;
import com.welnelor.Activity.MakePaymentFragment;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Notes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.OnLoadMoreListener;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.welnelor.server.ServerRequest;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * notesArrayList and chatMessageAdapter are reassigned on each bind that passes the id check, and
 * customer on every bind, so these fields describe the card bound most recently, not any
 * particular card.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> implements IServerRequest {

    private final Context context;
    /**
     * The caller's list, kept by reference; item count and every bind read it directly, so
     * RecyclerView must be notified after the caller changes it.
     */
    private final ArrayList<OrderDelivery> orderDeliveries;
    /**
     * Null until the first bind that passes the id check; the receiver tests for null before
     * touching it.
     */
    private ArrayList<Notes> notesArrayList;
    private Customer customer = null;
    /**
     * Set to this adapter in the constructor and handed to ServerRequest so the note POST reply
     * reaches onReceived.
     */
    private final IServerRequest IserverRequest;
    private ChatMessageAdapter chatMessageAdapter;
    /**
     * msg holds the note text read in the send click handler; afterDelivery holds the
     * "collect_payment" preference, reread on each bind and passed to Utils.cashToCod.
     */
    private String msg, afterDelivery = "";
    /**
     * Only "true", ignoring case, shows the payment status row.
     */
    private String paymentStatus = "";
    /**
     * Called whenever the last position is bound, including rebinds caused by notifyItemChanged or
     * notifyDataSetChanged.
     */
    private final OnLoadMoreListener onLoadMoreListener;
    /**
     * Static, so it holds the receiver of the most recently constructed adapter.
     */
    public static BroadcastReceiver receiver;

    /**
     * Inner and non-static so it can reach this adapter's notes list, chat adapter and order list.
     */
    public class MyBroadcastNotesReceiver extends BroadcastReceiver {
        public static final String ACTION = "com.example.ACTION_NOTES";

        @Override
        public void onReceive(Context context, Intent intent) {

            // Null when the intent carries no "notes" extra; the list is then cleared and left
            // empty.
            ArrayList<Notes> notes = intent.getParcelableArrayListExtra("notes");

            /*
             *update notes with new received notes
             * */
            if (notesArrayList != null) {
                // The list is changed in place rather than replaced, keeping the same object
                // passed to ChatMessageAdapter at the last bind.
                if (!notesArrayList.isEmpty())
                    notesArrayList.clear();

                if (notes != null)
                    notesArrayList.addAll(notes);

                // Both fields are assigned in the same bind, the chat adapter right after the
                // notes list.
                chatMessageAdapter.notifyDataSetChanged();
            }


            /*
             * refresh every order item
             * */

            for (int i = 0; i < orderDeliveries.size(); i++) {
                // Each rebind reloads that card's notes from NotesDao and builds a new chat
                // adapter; for three orders this calls notifyItemChanged with 0, 1 and 2.
                notifyItemChanged(i);
            }


        }
    }

    /**
     * The receiver is registered here, so an adapter listens for ACTION broadcasts as soon as it
     * is constructed.
     */
    public OrderAdapter(Context context, ArrayList<OrderDelivery> orderDeliveryList, OnLoadMoreListener onLoadMoreListener) {
        this.context = context;
        this.orderDeliveries = orderDeliveryList;
        this.IserverRequest = this;
        receiver = new MyBroadcastNotesReceiver();
        this.onLoadMoreListener = onLoadMoreListener;


        // LocalBroadcastManager delivers only intents sent inside this app process whose action
        // matches.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(MyBroadcastNotesReceiver.ACTION));

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Preferences, load-more and the customer lookup run before the id check, so they happen even
     * for a null entry or one whose server id is zero or negative; such entries return early with
     * only the button text set by this bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Stores this holder's adapter position in the static Utils.ID on every bind.
        Utils.ID = holder.getAdapterPosition();
        setTitleInvoice(holder);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reread on every bind, so a changed preference shows on the next rebind without a new
        // adapter.
        afterDelivery = preferences.getString("collect_payment", "");
        paymentStatus = preferences.getString(Utility.PAYMENT_STATUS_ENABLE, "");

        // With 10 orders, binding position 9 calls onLoadMore, and each later rebind of position 9
        // calls it again.
        if (position == getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
        // getJsonRequestNotes reads this field later for customer_id.
        customer = new CustomerDao(context).getCustomer();

        OrderDelivery orderDelivery = orderDeliveries.get(position);

        if (orderDeliveries.get(position) == null || orderDeliveries.get(position).getServerId() <= 0)
            return;

        // Loads this order's notes by server id into the shared field.
        notesArrayList = new NotesDao(context).getNotesFromId(orderDelivery.getServerId());

        // Read from the application context's preferences; a value that passes Utils.getValidText
        // and equals "false", ignoring case, hides both the notes block and the message input, and
        // anything else shows them.
        String messageEnable = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("enable_message_us", "");
        if(Utils.getValidText(messageEnable) && messageEnable.equalsIgnoreCase("false")){
            holder.llNotes.setVisibility(View.GONE);
            holder.messageLayout.setVisibility(View.GONE);
        }else{
            holder.llNotes.setVisibility(View.VISIBLE);
            holder.messageLayout.setVisibility(View.VISIBLE);
        }

        if (Utils.getValidText(paymentStatus) && paymentStatus.equalsIgnoreCase("true")) {
            holder.llPayemntStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llPayemntStatus.setVisibility(View.GONE);
        }

        // A new chat adapter per bind over this order's notes; the field keeps only the latest
        // one, which the send handler and the receiver refresh.
        chatMessageAdapter = new ChatMessageAdapter(notesArrayList, context);
        holder.lvMsg.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.lvMsg.setAdapter(chatMessageAdapter);
        // Scrolls to the newest note, the list's last entry; skipped for an empty list so position
        // -1 is never requested.
        if (!notesArrayList.isEmpty())
            holder.lvMsg.smoothScrollToPosition(notesArrayList.size() - 1);
        Utils.setNestedScrolling(holder.lvMsg);

        holder.tvOrderId.setText(orderDeliveries.get(position).getServerId() < 0 ? "0" : orderDeliveries.get(position).getServerId() + "");

        // The id text and the copy icon copy the same id as plain text and confirm with a toast;
        // if the clipboard service is null the copy is skipped but the toast still shows.
        holder.tvOrderId.setOnClickListener(v -> {
            String ordId = orderDeliveries.get(position).getServerId() < 0 ? "0" : orderDeliveries.get(position).getServerId() + "";
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", ordId);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(context, "Order ID Copied!", Toast.LENGTH_SHORT).show();
        });

        holder.ivCopyOrderId.setOnClickListener(v -> {
            String ordId = orderDeliveries.get(position).getServerId() < 0 ? "0" : orderDeliveries.get(position).getServerId() + "";
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", ordId);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(context, "Order ID Copied!", Toast.LENGTH_SHORT).show();
        });

        // Recycled holders keep the previews added by an earlier bind, so they are removed before
        // rebuilding.
        if (holder.llAddress.getChildCount() > 0)
            holder.llAddress.removeAllViews();

        // One preview per non-null address, in list order; null entries are skipped.
        for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
            if (orderDelivery.getAddressArrayList().get(i) != null) {
                // Each element is cast, so every non-null entry must be an Address.
                Address obj = (Address) orderDelivery.getAddressArrayList().get(i);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = null;
                if (inflater != null) {
                    // Inflated with no parent; addView below attaches it to llAddress.
                    convertView = inflater.inflate(R.layout.preview_fuel_tank_from_address, null, false);
                }
                if (convertView != null) {
                    holder.llAddress.addView(convertView);
                }
                // Hides the fuel header in each address preview, looking up the child just added.
                View previewHeader = (holder.llAddress.getChildAt(holder.llAddress.getChildCount() - 1)).findViewById(R.id.ll_main_fuel_header);
                previewHeader.setVisibility(View.GONE);

                // Logs street, city, state and zip of each address at error level under tag
                // "data".
                if (obj != null)
                    Log.e("data", "data====" + obj.getStreet() + ", " + obj.getCity() + ", " + obj.getState() + ", " + obj.getZip());
            }
        }

        // Payment status and the collect_payment preference each pass through
        // Utils.checkEmptyValue before Utils.cashToCod builds the label.
        holder.tvPaymentType.setText(Utils.cashToCod(context, orderDelivery.getPaymentType(), Utils.checkEmptyValue(orderDelivery.getPaymentStatus()), Utils.checkEmptyValue(afterDelivery)));
        holder.tvPaymentStatus.setText(orderDelivery.getPaymentStatus());
        // A note stored as the literal text "null" is shown as empty.
        holder.tvNote.setText(orderDelivery.getOrderNote().equals("null") ? "" : orderDeliveries.get(position).getOrderNote());
        holder.tvCreatedAt.setText(Utils.setDateFormat(orderDelivery.getCreatedAt()));

        // Greys every step and resets visibility first, so only the steps this status reaches end
        // up coloured.
        setByDefaultView(holder);
        Resources resources = context.getResources();
        // A grey colour drawable tinted with bulk_color through SRC_IN, so connectors between
        // reached steps appear in bulk_color.
        final Drawable drawable = resources.getDrawable(R.color.grey);
        int color = resources.getColor(R.color.bulk_color);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Restores the normal input state and background. Delivered and cancelled orders disable
        // it and replace the background with the grey one further down.
        holder.etMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_background));
        holder.etMsg.setEnabled(true);
        holder.etMsg.setFocusableInTouchMode(true);
        holder.etMsg.setHint(holder.msgHint);
        holder.ivMsgSend.setEnabled(true);

        // Status is compared ignoring case. Open lights step one; Confirmed and Scheduled light
        // steps one and two with the connector between; Delivered lights steps one, two and four
        // with two connectors; Cancelled hides the progress rows. Any other status leaves every
        // step grey, and step three is never lit here.
        if (orderDelivery.getStatus().equalsIgnoreCase("Open")) {
            holder.ivProcessingOne.setColorFilter(holder.ivProcessingOne.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.tvProcessingOne.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvProcessingDateOne.setVisibility(View.VISIBLE);
            holder.tvProcessingDateOne.setText(Utils.setDateFormat(orderDelivery.getUpdatedAt()));

        } else if (orderDelivery.getStatus().equalsIgnoreCase("Confirmed")) {
            holder.ivProcessingOne.setColorFilter(holder.ivProcessingOne.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.vwProcessingOne.setBackgroundDrawable(drawable);
            holder.tvProcessingOne.setTextColor(context.getResources().getColor(R.color.black));

            holder.ivProcessingTwo.setColorFilter(holder.ivProcessingTwo.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.tvProcessingTwo.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvProcessingDateTwo.setVisibility(View.VISIBLE);
            holder.tvProcessingDateTwo.setText(Utils.setDateFormat(orderDelivery.getUpdatedAt()));

        } else if (orderDelivery.getStatus().equalsIgnoreCase("Scheduled")) {
            holder.ivProcessingOne.setColorFilter(holder.ivProcessingOne.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.vwProcessingOne.setBackgroundDrawable(drawable);
            holder.tvProcessingOne.setTextColor(context.getResources().getColor(R.color.black));

            holder.ivProcessingTwo.setColorFilter(holder.ivProcessingTwo.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.tvProcessingTwo.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvProcessingDateTwo.setVisibility(View.VISIBLE);
            holder.tvProcessingDateTwo.setText(Utils.setDateFormat(orderDelivery.getUpdatedAt()));

        } else if (orderDelivery.getStatus().equalsIgnoreCase("Delivered")) {
            holder.ivProcessingOne.setColorFilter(holder.ivProcessingOne.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.vwProcessingOne.setBackgroundDrawable(drawable);
            holder.tvProcessingOne.setTextColor(context.getResources().getColor(R.color.black));

            holder.ivProcessingTwo.setColorFilter(holder.ivProcessingTwo.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.vwProcessingTwo.setBackgroundDrawable(drawable);
            holder.tvProcessingTwo.setTextColor(context.getResources().getColor(R.color.black));

            holder.ivProcessingFour.setColorFilter(holder.ivProcessingFour.getContext().getResources().getColor(R.color.bulk_color), PorterDuff.Mode.SRC_ATOP);
            holder.tvProcessingFour.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvProcessingDateFour.setVisibility(View.VISIBLE);
            holder.tvProcessingDateFour.setText(Utils.setDateFormat(orderDelivery.getUpdatedAt()));


            //disable message input for delivered order
            holder.etMsg.setEnabled(false);
            holder.etMsg.setFocusable(false);
            holder.etMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_grey_background));
            holder.etMsg.setHint("");
            holder.ivMsgSend.setEnabled(false);

        } else if (orderDelivery.getStatus().equalsIgnoreCase("Cancelled")) {
            holder.tvOrderCancelled.setVisibility(View.VISIBLE);
            holder.llTvProcess.setVisibility(View.GONE);
            holder.llIvProcess.setVisibility(View.GONE);
            holder.tvStatusDate.setVisibility(View.VISIBLE);
            holder.tvStatusDate.setText(Utils.setDateFormat(orderDelivery.getUpdatedAt()));

            //disable message input for cancelled order
            holder.etMsg.setEnabled(false);
            holder.etMsg.setFocusable(false);
            holder.etMsg.setBackground(context.getResources().getDrawable(R.drawable.msg_grey_background));
            holder.etMsg.setHint("");
            holder.ivMsgSend.setEnabled(false);

        }


        // The reorder button shows only when the reference type is "FuelTank", ignoring case.
        if (orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank"))
            holder.btnAgainOrder.setVisibility(View.VISIBLE);
        else
            holder.btnAgainOrder.setVisibility(View.GONE);

        // Rebuilt on every bind, capturing this bind's holder and orderDelivery.
        holder.ivMsgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg = holder.etMsg.getText().toString();
                // Empty input does nothing; whitespace-only text is still sent because
                // TextUtils.isEmpty only checks length.
                if (!TextUtils.isEmpty(msg)) {
                    Notes notes = new Notes();
                    notes.setMessage(msg);
                    // Notes created on this screen carry employee id 0.
                    notes.setEmployeeId(0);


                    // df1 formats now in UTC with extra zone and year text after the 'Z';
                    // df2.parse reads the leading timestamp and ignores the rest, so the UTC
                    // wall-clock time is read as local time and df2.format writes back the same
                    // digits.
                    SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US);
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
                    df1.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String formattedDate = df1.format(new Date());
                    Date date = null;
                    try {
                        date = df2.parse(formattedDate);
                        Log.i(getClass().getName(), "formatted Date -->>" + formattedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Pattern letter S is milliseconds, so six S letters zero-pad them, e.g. 123
                    // ms becomes "000123"; if parsing failed, the current time is formatted in the
                    // local zone instead.
                    notes.setCreatedAt(df2.format(date != null ? date : new Date()));

                    // The note joins the order's own notes list and the input is cleared before
                    // the request is sent, not when the server replies.
                    orderDelivery.getNotesArrayList().add(notes);
                    chatMessageAdapter.notifyDataSetChanged();
                    holder.etMsg.getText().clear();
                    Log.e("orderDelivery44", "orderDelivery=========" + orderDelivery);
                    // getJsonRequestNotes returns null when building the JSON fails, and that null
                    // is what gets passed here.
                    new ServerRequest(context, "https://app.fuelorders.example/api/v2/notes", ServerType.ServerRequestType.POST, getJsonRequestNotes(orderDelivery, msg), IserverRequest, true, true).execute();
                }

            }
        });

        // Each navigation handler serialises this bind's orderDelivery with Gson under
        // Utils.DELIVERY_DATA and adds the fragment through Utils.navigateFragAdd; context must be
        // a FragmentActivity or the cast throws ClassCastException.
        holder.btnSeeInvoice.setOnClickListener(view -> {
            InvioceOrderFrag invioceOrderFrag = new InvioceOrderFrag();
            String orderId = orderDeliveries.get(position).getServerId() < 0 ? "0" : orderDeliveries.get(position).getServerId() + "";
            Bundle bundle = new Bundle();
            bundle.putString(Utils.DELIVERY_DATA, new Gson().toJson(orderDelivery));
            bundle.putString("delivered_order_id", Utils.checkEmptyValue(orderId));
            bundle.putBoolean(Utils.IS_ORDER_CLICK_ITEM, true);
            invioceOrderFrag.setArguments(bundle);
            Utils.navigateFragAdd((FragmentActivity) context, invioceOrderFrag);
        });

        holder.btnAgainOrder.setOnClickListener(view -> {
            DeliveryFrag deliveryFrag = new DeliveryFrag();
            Bundle bundle = new Bundle();
            bundle.putString(Utils.DELIVERY_DATA, new Gson().toJson(orderDelivery));
            bundle.putBoolean(Utils.IS_ORDER_CLICK_ITEM, true);
            deliveryFrag.setArguments(bundle);
            Utils.navigateFragAdd((FragmentActivity) context, deliveryFrag);
        });


        // Sets both static Utility flags before navigating; "amount" carries the remaining balance
        // string exactly as stored, sign and "$" included.
        holder.btnPay.setOnClickListener(view -> {
            Utility.ORDER_ID_VISIBLE = true;
            Utility.IS_DELIVERED_ORDER_ID = true;
            String orderId = orderDeliveries.get(position).getServerId() < 0 ? "0" : orderDeliveries.get(position).getServerId() + "";
            Bundle bundle = new Bundle();
            bundle.putString(Utils.DELIVERY_DATA, new Gson().toJson(orderDelivery));
            bundle.putString("amount", orderDeliveries.get(position).getRemainingAssistanceBalance());
            bundle.putString("activity", "preview");
            bundle.putString("delivered_order_id", Utils.checkEmptyValue(orderId));
            bundle.putBoolean("isHistory", true);
            bundle.putBoolean(Utils.IS_CREDIT_DRAWER, false);

            Fragment fragment = new MakePaymentFragment();
            fragment.setArguments(bundle);
            Utils.navigateFragAdd((FragmentActivity) context, fragment);
        });


        // The check strips "-" and "$" before parsing, so "-$12.50" counts as 12.5 and shows the
        // row, while the display below strips only "$" and keeps the sign. Text Float.parseFloat
        // still cannot read, such as "1,200", throws NumberFormatException out of this bind.
        if ((orderDeliveries.get(position).getPaymentStatus().equalsIgnoreCase("Pending"))
                && (Utils.getValidText(orderDeliveries.get(position).getRemainingAssistanceBalance()))
                && Float.parseFloat(orderDeliveries.get(position).getRemainingAssistanceBalance().replace("-", "").replace("$", "")) > 0) {
            holder.llRemainingBalance.setVisibility(View.VISIBLE);
            // The display value is parsed from the string without its "$", rounded to two decimals
            // and formatted with thousands separators.
            holder.tvRemainingBalance.setText("$" + Utils.formatWithCommasForDecimal(Float.parseFloat(Utils.convert2DecimalPlace(Float.parseFloat(orderDeliveries.get(position).getRemainingAssistanceBalance().replace("$", ""))))));
        } else {
            holder.llRemainingBalance.setVisibility(View.GONE);
            holder.tvFuelAssistance.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts null entries and those with non-positive ids too; they bind as nearly empty
        // cards.
        return orderDeliveries.size();
    }

    /**
     * Runs at the top of every bind, before the id check, so skipped entries still get this label.
     */
    private void setTitleInvoice(ViewHolder holder) {
        holder.btnSeeInvoice.setText(context.getString(R.string.order_details));
    }

    /**
     * Finds each child view once per inflated card; the fields are assigned only here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderId, tvCreatedAt, tv_message, tvPaymentType, tvPaymentStatus, tvNote, tvProcessingOne, tvProcessingTwo, tvProcessingThree, tvProcessingFour;
        TextView tvProcessingDateOne, tvProcessingDateTwo, tvProcessingDateThree, tvFuelAssistance, tvRemainingBalance;
        TextView tvProcessingDateFour, tvStatusDate, tvOrderCancelled;
        ImageView ivCopyOrderId, ivProcessingOne, ivProcessingTwo, ivProcessingThree, ivProcessingFour, ivMsgSend;
        View vwProcessingOne, vwProcessingTwo, vwProcessingThree;
        LinearLayout llAddress, messageLayout, llShowNotes, llNotes, llJobStatus, llHistoryMain, llIvProcess, llTvProcess;
        AppCompatButton btnSeeInvoice, btnAgainOrder, btnPay;
        LinearLayout llRemainingBalance, llPayemntStatus;
        RecyclerView lvMsg;
        EditText etMsg;
        /**
         * Taken from the layout when the card is created, so a bind can put it back after a
         * delivered or cancelled order blanked it.
         */
        CharSequence msgHint;
        ImageView ivShowNotes;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
            ivCopyOrderId = itemView.findViewById(R.id.iv_copy_orderId);
            tv_message = itemView.findViewById(R.id.tv_message);
            messageLayout = itemView.findViewById(R.id.message_layout);
            tvCreatedAt = itemView.findViewById(R.id.tv_created_at);
            tvPaymentType = itemView.findViewById(R.id.tv_payment_type);
            llAddress = itemView.findViewById(R.id.ll_fuel_from_address_list_order);
            tvNote = itemView.findViewById(R.id.tv_order_note);

            ivProcessingOne = itemView.findViewById(R.id.iv_processing_one);
            ivProcessingTwo = itemView.findViewById(R.id.iv_processing_two);
            ivProcessingThree = itemView.findViewById(R.id.iv_processing_three);
            ivProcessingFour = itemView.findViewById(R.id.iv_processing_four);

            vwProcessingOne = itemView.findViewById(R.id.vw_processing_one);
            vwProcessingTwo = itemView.findViewById(R.id.vw_processing_two);
            vwProcessingThree = itemView.findViewById(R.id.vw_processing_three);

            tvProcessingOne = itemView.findViewById(R.id.tv_processing_one);
            tvProcessingTwo = itemView.findViewById(R.id.tv_processing_two);
            tvProcessingThree = itemView.findViewById(R.id.tv_processing_three);
            tvProcessingFour = itemView.findViewById(R.id.tv_processing_four);

            tvProcessingDateOne = itemView.findViewById(R.id.tv_processing_date_one);
            tvProcessingDateTwo = itemView.findViewById(R.id.tv_processing_date_two);
            tvProcessingDateThree = itemView.findViewById(R.id.tv_processing_date_three);
            tvProcessingDateFour = itemView.findViewById(R.id.tv_processing_date_four);
            tvStatusDate = itemView.findViewById(R.id.tv_status_date);

            btnSeeInvoice = itemView.findViewById(R.id.btn_see_invoice);
            btnAgainOrder = itemView.findViewById(R.id.btn_again_order);

            etMsg = itemView.findViewById(R.id.et_message);
            msgHint = etMsg.getHint();
            ivMsgSend = itemView.findViewById(R.id.iv_message_send);
            lvMsg = itemView.findViewById(R.id.lv_chat);
            ivShowNotes = itemView.findViewById(R.id.iv_show_notes);
            llNotes = itemView.findViewById(R.id.ll_notes);
            llShowNotes = itemView.findViewById(R.id.ll_show_notes);
            tvPaymentStatus = itemView.findViewById(R.id.tv_payment_status);
            llJobStatus = itemView.findViewById(R.id.ll_job_status);
            llHistoryMain = itemView.findViewById(R.id.ll_history_main);
            tvOrderCancelled = itemView.findViewById(R.id.tv_order_cancelled);
            llIvProcess = itemView.findViewById(R.id.ll_iv_process);
            llTvProcess = itemView.findViewById(R.id.ll_tv_process);
            tvFuelAssistance = itemView.findViewById(R.id.tv_fuel_assistance);
            tvRemainingBalance = itemView.findViewById(R.id.tv_remaining_balance);
            btnPay = itemView.findViewById(R.id.btn_pay);
            llRemainingBalance = itemView.findViewById(R.id.ll_remaining_balance);
            llPayemntStatus = itemView.findViewById(R.id.ll_payemnt_status);


        }
    }

    /**
     * Builds the note POST body: device_id from the Utility.GCM_PREF preferences ("" if unset),
     * order_propane true, and a nested note linking the message to the order's server id with
     * commentable_type "OrderDelivery". Returns null if any put throws.
     */
    private JSONObject getJsonRequestNotes(OrderDelivery orderDelivery, String msg) {

        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF, 0);
            // create parent data
            JSONObject jsonObj = new JSONObject();
            JSONObject notes = new JSONObject();

            // Uses the customer loaded at the latest bind; 0 when there is none.
            notes.put("customer_id", customer != null ? customer.getId() : 0);
            notes.put("commentable_id", orderDelivery.getServerId());
            notes.put("message", msg);
            notes.put("commentable_type", "OrderDelivery");

            jsonObj.put("device_id", prefs.getString(Utility.DEVICE_ID, ""));
            jsonObj.put("order_propane", true);

            jsonObj.put("note", notes);
            return jsonObj;
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return null;
    }

    /**
     * Resets a card to its base look: step dates invisible but keeping their space, cancelled
     * label and status date gone, progress rows shown, and every step and connector grey.
     * Connector three is set only here, since no status branch touches it.
     */
    private void setByDefaultView(ViewHolder holder) {
        holder.tvProcessingDateOne.setVisibility(View.INVISIBLE);
        holder.tvProcessingDateTwo.setVisibility(View.INVISIBLE);
        holder.tvProcessingDateThree.setVisibility(View.INVISIBLE);
        holder.tvProcessingDateFour.setVisibility(View.INVISIBLE);
        holder.tvOrderCancelled.setVisibility(View.GONE);
        holder.tvStatusDate.setVisibility(View.GONE);
        holder.llTvProcess.setVisibility(View.VISIBLE);
        holder.llIvProcess.setVisibility(View.VISIBLE);

        Resources res = context.getResources();
        // Grey drawable tinted grey, unlike the bulk_color tint onBindViewHolder uses for reached
        // connectors.
        final Drawable drawable = res.getDrawable(R.color.grey);
        int color = res.getColor(R.color.grey);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Only "true", ignoring case, shows the job status row; empty or missing hides it.
        String jobStatus = preferences.getString("job_status", "");

        if (!TextUtils.isEmpty(jobStatus) && jobStatus.equalsIgnoreCase("true")) {
            holder.llJobStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llJobStatus.setVisibility(View.GONE);
        }

        holder.ivProcessingOne.setColorFilter(holder.ivProcessingOne.getContext().getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
        holder.vwProcessingOne.setBackgroundDrawable(drawable);
        holder.tvProcessingOne.setTextColor(context.getResources().getColor(R.color.grey));

        holder.ivProcessingTwo.setColorFilter(holder.ivProcessingTwo.getContext().getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
        holder.vwProcessingTwo.setBackgroundDrawable(drawable);
        holder.tvProcessingTwo.setTextColor(context.getResources().getColor(R.color.grey));


        holder.ivProcessingThree.setColorFilter(holder.ivProcessingThree.getContext().getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
        holder.vwProcessingThree.setBackgroundDrawable(drawable);
        holder.tvProcessingThree.setTextColor(context.getResources().getColor(R.color.grey));


        holder.ivProcessingFour.setColorFilter(holder.ivProcessingFour.getContext().getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
        holder.tvProcessingFour.setTextColor(context.getResources().getColor(R.color.grey));
    }

    /**
     * Reply for the note POST. A reply equal to the unprocess_entity string shows the logout
     * dialog; anything else is parsed as JSON for Parsing.getSingleNotes and then every card
     * rebinds. A null or non-JSON reply throws inside the try and is only printed.
     */
    @Override
    public void onReceived(String result) {

        try {
            if (result.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(context);
            } else {
                Parsing.getSingleNotes(new JSONObject(result), context);
                notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
