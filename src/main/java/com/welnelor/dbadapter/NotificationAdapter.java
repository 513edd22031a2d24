/*
 * Binds a list of Notification records to list rows, choosing for each row the message text, the
 * tap-through link under it, a timestamp and an optional image. getView reuses or inflates a row,
 * hides both link views, then runs a first if/else chain keyed on reference type, notes text and
 * title. A second chain can then replace the message for note messages or add an order link the
 * first chain left out. Taps go out through the GetCoupon and GetDeliveryCompleted callbacks, or
 * open an agreement, tank-ownership or previous-delivery screen. Last, the updated-at time is
 * reformatted and the image is loaded from a local file or a server URL.
 */
package com.welnelor.dbadapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welnelor.Activity.AgreementFormFragment;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Activity.PreviousDeliveryFrag;
import com.welnelor.Activity.TankOwnershipAgreementFragment;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Notification;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.GetCoupon;
import com.welnelor.callback.GetDeliveryCompleted;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * This adapter is to display the notification screen.
 */
public class NotificationAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read preferences and resources, and launch screens; the click handlers
     * cast it to FragmentActivity, so taps that navigate need it to be one.
     */
    private final Context context;
    /**
     * Held by reference, not copied; row positions index straight into it, and click handlers read
     * it again at tap time.
     */
    private final ArrayList<Notification> notifications;
    private final GetCoupon getCoupon;
    /**
     * Each order-related link calls this with the context, an order id and iServerRequest.
     */
    GetDeliveryCompleted getDeliveryCompleted;
    private final IServerRequest iServerRequest;
    /**
     * Reread from the "theme" preference on every getView call.
     */
    private String theme;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    /**
     * Refreshed from the "collect_payment" preference on every bind.
     */
    private String afterDelivery = "";
    /**
     * Only used to show the tank-ownership dialog; when null, tapping that link does nothing.
     */
    private FragmentManager fragmentManager;
    private Activity activity;
    private ProgressDialog progressDialog;

    /**
     * Stores the given references as they are; nothing is copied or checked.
     */
    public NotificationAdapter(Context context, ArrayList<Notification> notifications, GetCoupon getCoupon,
                               GetDeliveryCompleted getDeliveryCompleted, IServerRequest iServerRequest, FragmentManager fragmentManager, Activity activity, ProgressDialog progressDialog) {
        this.context = context;
        this.notifications = notifications;
        this.getCoupon = getCoupon;
        this.getDeliveryCompleted = getDeliveryCompleted;
        this.iServerRequest = iServerRequest;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Notification getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    /**
     * Caches the row's child views in the row's tag, so a reused row skips the findViewById
     * lookups.
     */
    static class ViewHolder {
        private TextView tvMessage, tvCreatedAt, tvMessage_click_text, tvMessage_coupon_click_text;
        private ImageView ivNotification;
        private LinearLayout mainItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater vi = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Preferences are read on each bind, so a theme change shows on the next redraw without
        // rebuilding the adapter.
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
        theme = sPerfs.getString("theme", "");
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = vi.inflate(R.layout.notification_item, null);
            holder.tvMessage = (TextView) convertView.findViewById(R.id.tv_message);
            holder.tvMessage_click_text = (TextView) convertView
                    .findViewById(R.id.click_text);
            holder.tvMessage_coupon_click_text = (TextView) convertView.findViewById(R.id.click_coupon_text);
            holder.tvCreatedAt = (TextView) convertView.findViewById(R.id.tv_created_at);
            holder.ivNotification = (ImageView) convertView.findViewById(R.id.iv_notification);
            holder.mainItem = (LinearLayout) convertView.findViewById(R.id.noti_item_back);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused row may still show links from the row it last held, so both start hidden and
        // each branch shows only what it needs; the fallback block further down relies on this
        // reset when it checks the link's visibility.
        holder.tvMessage_click_text.setVisibility(View.GONE);
        holder.tvMessage_coupon_click_text.setVisibility(View.GONE);
        // A theme of "second" or "third", in any case, gets the notification background; any other
        // value, including an empty or invalid one, gets the order-quote background.
        if (Utils.getValidText(theme)) {
            if (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second")) {
                holder.mainItem.setBackground(context.getResources().getDrawable(R.drawable.notification_item_background));
            } else {
                holder.mainItem.setBackground(context.getResources().getDrawable(R.drawable.order_quote_item_backgroud));
            }
        } else {
            holder.mainItem.setBackground(context.getResources().getDrawable(R.drawable.order_quote_item_backgroud));
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        afterDelivery = preferences.getString("collect_payment", "");
        // This is the format object shared through Utils, switched to UTC here, so updatedAt
        // strings are read as UTC times.
        SimpleDateFormat sDate = (Utils.sdfWebFormat);
        sDate.setTimeZone(TimeZone.getTimeZone("UTC"));

        // In this first chain the first match wins: the reference-type tests (Coupon, Customer
        // Agreement, Tank Ownership Form) come before the notes tests, which come before the title
        // tests.
        if (notifications.get(position).getReferencType() != null && notifications.get(position).getReferencType().equals("Coupon")) {

            // A coupon row shows a "coupon :" label and puts the notes in the coupon link, whose
            // tap goes to the GetCoupon callback.
            String text = context.getString(R.string.coupon) + " : ";
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(text);
            holder.tvMessage_coupon_click_text.setText(notifications.get(position).getNotes());
            holder.tvMessage_coupon_click_text.setVisibility(View.VISIBLE);
            holder.tvMessage_click_text.setVisibility(View.GONE);
            holder.tvMessage_coupon_click_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("push_message", " Yes it is clicked ");
                    getCoupon.onGettingCoupon();
                }
            });
        } else if (notifications.get(position).getReferencType() != null && notifications.get(position).getReferencType().contains("Customer Agreement")) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());
            holder.tvMessage_click_text.setVisibility(View.VISIBLE);
            holder.tvMessage_click_text.setText("Please click here");

            // The lambda captures position and reads the list again when tapped, so it uses
            // whatever item sits at that index at tap time.
            holder.tvMessage_click_text.setOnClickListener(v -> {
                AgreementFormFragment fragment;
                fragment = new AgreementFormFragment(context, true); // from Notification Adapter
                Bundle bundle = new Bundle();
                if (notifications.get(position) != null) {
                    bundle.putString("custName", Utils.checkEmptyValue(notifications.get(position).getCustmerName()));
                    bundle.putString("custId", Utils.checkEmptyValue(notifications.get(position).getCustmerId()));
                    bundle.putString("title", Utils.checkEmptyValue(notifications.get(position).getTitle()));
                    bundle.putString("discription", Utils.checkEmptyValue(notifications.get(position).getAgreementFormBody()));
                    bundle.putString("formId", Utils.checkEmptyValue(notifications.get(position).getAgrrementFormId()));
                }
                bundle.putString("notification", "NotificationAdapter");

                fragment.setArguments(bundle);

                if (HomeActivity.getInstance() != null)
                    HomeActivity.getInstance().setNavigationButton();
                // Navigation casts the context to FragmentActivity; the home activity's navigation
                // button is updated first when an instance exists.
                Utils.navigateFrag((FragmentActivity) context, fragment);
            });
        } else if (notifications.get(position).getReferencType() != null
                && notifications.get(position).getReferencType().contains("Tank Ownership Form")) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());
            holder.tvMessage_click_text.setVisibility(View.VISIBLE);
            holder.tvMessage_click_text.setText("Please click here");

            holder.tvMessage_click_text.setOnClickListener(v -> {

                // Same bundle keys as the customer agreement screen, but this one is shown as a
                // full-screen dialog through fragmentManager rather than navigated to.
                TankOwnershipAgreementFragment agreementFragment = new TankOwnershipAgreementFragment(fragmentManager, context, null,
                        true, activity); //from NotificationAdapter
                Bundle bundle = new Bundle();
                if (notifications.get(position) != null) {
                    bundle.putString("custName", Utils.checkEmptyValue(notifications.get(position).getCustmerName()));
                    bundle.putString("custId", Utils.checkEmptyValue(notifications.get(position).getCustmerId()));
                    bundle.putString("title", Utils.checkEmptyValue(notifications.get(position).getTitle()));
                    bundle.putString("discription", Utils.checkEmptyValue(notifications.get(position).getAgreementFormBody()));
                    bundle.putString("formId", Utils.checkEmptyValue(notifications.get(position).getAgrrementFormId()));
                }
                bundle.putString("notification", "NotificationAdapter");
                agreementFragment.setArguments(bundle);
                agreementFragment.setStyle(TankOwnershipAgreementFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                if (fragmentManager != null) {
                    agreementFragment.show(fragmentManager, "TankOwnershipAgreementFragment");
                }
            });
        } else if (notifications.get(position).getNotes() != null && notifications.get(position).getNotes().contains("Delivery is completed for order")) {
            // Looks up the locally stored delivery by the notification's order id; a null result
            // falls through to the plain details text.
            OrderDelivery orderDeliveryDao = new OrderDeliveryDao(context).getOrdersByServerId(notifications.get(position).getOrderID());
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());

            // The order id is the text after the first '#', e.g. "Delivery is completed for order
            // #1234" gives 1234; with no '#' or any non-digit after it, split or parseInt throws
            // out of getView.
            String orderIdStr = notifications.get(position).getNotes().split("#")[1];
            int orderId = Integer.parseInt(orderIdStr);

            holder.tvMessage_click_text.setVisibility(View.VISIBLE);
            // Only a pending payment with a payment type containing "Credit Card" gets the payment
            // prompt; every other case gets the details text, and the tap target is the same
            // either way.
            if (orderDeliveryDao != null && orderDeliveryDao.getPaymentStatus().equalsIgnoreCase("Pending") && notifications.get(position).getNotes().contains("Delivery is completed for order")) {
                if (orderDeliveryDao.getPaymentType().contains("Credit Card")) {
                    holder.tvMessage_click_text.setText("Click here to make a payment.");
                } else {
                    holder.tvMessage_click_text.setText("Click here to see more details.");
                }
            } else {
                holder.tvMessage_click_text.setText("Click here to see more details.");
            }
            holder.tvMessage_click_text.setOnClickListener(view -> getDeliveryCompleted.onGetDeliveryCompleted(context, orderId, iServerRequest));
        } else if (notifications.get(position).getNotes() != null && notifications.get(position).getNotes().contains("Delivery is confirmed for order")) {
            // Same lookup, id parsing and tap target as the completed-delivery branch above.
            OrderDelivery orderDeliveryDao = new OrderDeliveryDao(context).getOrdersByServerId(notifications.get(position).getOrderID());
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());

            String orderIdStr = notifications.get(position).getNotes().split("#")[1];
            int orderId = Integer.parseInt(orderIdStr);

            holder.tvMessage_click_text.setVisibility(View.VISIBLE);
            if (orderDeliveryDao != null && orderDeliveryDao.getPaymentStatus().equalsIgnoreCase("Pending") && notifications.get(position).getNotes().contains("Delivery is completed for order")) {
                if (orderDeliveryDao.getPaymentType().contains("Credit Card")) {
                    holder.tvMessage_click_text.setText("Click here to make a payment.");
                } else {
                    holder.tvMessage_click_text.setText("Click here to see more details.");
                }
            } else {
                holder.tvMessage_click_text.setText("Click here to see more details.");
            }
            holder.tvMessage_click_text.setOnClickListener(view -> getDeliveryCompleted.onGetDeliveryCompleted(context, orderId, iServerRequest));
        } else if (notifications.get(position).getNotes() != null && notifications.get(position).getNotes().contains("Delivery is scheduled")) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());

            // Scheduled deliveries always get the details link; the id comes from the notes after
            // '#', as above.
            String orderIdStr = notifications.get(position).getNotes().split("#")[1];
            int orderId = Integer.parseInt(orderIdStr);

            holder.tvMessage_click_text.setVisibility(View.VISIBLE);
            holder.tvMessage_click_text.setText("Click here to see more details.");
            holder.tvMessage_click_text.setOnClickListener(view -> getDeliveryCompleted.onGetDeliveryCompleted(context, orderId, iServerRequest));
        } else if (Utils.getValidText(notifications.get(position).getTitle()) && notifications.get(position).getTitle().contains("Order Cancelled")) {

            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());

            // Unlike the delivery branches, the cancelled-order id comes from the model's order
            // id, not from the notes.
            int orderId = notifications.get(position).getOrderID();

            holder.tvMessage_click_text.setVisibility(View.VISIBLE);
            holder.tvMessage_click_text.setText("Click here to see more details.");
            holder.tvMessage_click_text.setOnClickListener(view -> getDeliveryCompleted.onGetDeliveryCompleted(context, orderId, iServerRequest));
        } else if (Utils.getValidText(notifications.get(position).getTitle()) && notifications.get(position).getTitle().contains("Contact Us")) {
            // Contact-us rows show only their notes, with no link.
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());
            holder.tvMessage_click_text.setVisibility(View.GONE);
        } else if (Utils.getValidText(notifications.get(position).getNotes())) {
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());
            holder.tvMessage_click_text.setVisibility(View.GONE);
        } else {
            // With no usable notes the text is cleared; visibility is left as it was.
            holder.tvMessage.setText("");
        }

        // This second chain runs after the first and can overwrite what it set. Because && binds
        // tighter than ||, the test reads as either a type containing "Note updated", or a
        // reference type that is non-null, not the literal "null" and contains "Note".
        if (notifications.get(position).getType() != null && !notifications.get(position).getType().isEmpty() && notifications.get(position).getType().contains("Note updated") ||
                (notifications.get(position).getReferencType() != null && !notifications.get(position).getReferencType().equals("null") && notifications.get(position).getReferencType().contains("Note"))) {
            int orderId = notifications.get(position).getOrderID();
            holder.tvMessage.setVisibility(View.VISIBLE);
            String orderText;
            // A positive id is shown in the text, e.g. "You received a new message for Order
            // ID:42"; zero or less gives the generic text, though the reply link still passes that
            // id on.
            if (orderId > 0)
                orderText = "You received a new message for Order ID:" + orderId;
            else
                orderText = "You received a new message";

            holder.tvMessage.setText(orderText);
            holder.tvMessage_click_text.setVisibility(View.VISIBLE);

            holder.tvMessage_click_text.setText("Click here to reply");
            // The coupon link is hidden because this message replaces whatever the first chain put
            // in the row.
            holder.tvMessage_coupon_click_text.setVisibility(View.GONE);
            holder.tvMessage_click_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PreviousDeliveryFrag deliveryFrag = new PreviousDeliveryFrag();
                    Bundle bundle = new Bundle();
                    // The previous-delivery screen receives the order id under "ID" and is told it
                    // was opened from this adapter.
                    bundle.putInt("ID", orderId);
                    bundle.putString("notification", "NotificationAdapter");
                    deliveryFrag.setArguments(bundle);
                    if (HomeActivity.getInstance() != null)
                        HomeActivity.getInstance().setNavigationButton();
                    Utils.navigateFrag((FragmentActivity) context, deliveryFrag);
                }
            });
        } else if (notifications.get(position).getNotes() != null && notifications.get(position).getNotes().contains("has been updated.")) {

            // Notes ending like "Order #1234 has been updated." get a "View here" link to that
            // order.
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());

            String orderIdStr = notifications.get(position).getNotes().split("#")[1];
            // Keeps only the digits after the '#', so "#1234." becomes "1234".
            orderIdStr = orderIdStr.replaceAll("[^0-9]", "");
            // Digits anywhere after the first '#' are joined, so "#12 on day 3" gives 123; with no
            // digits the string is empty and parseInt throws.
            int orderId = Integer.parseInt(orderIdStr);

            holder.tvMessage_click_text.setVisibility(View.VISIBLE);
            holder.tvMessage_click_text.setText("View here");
            holder.tvMessage_click_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDeliveryCompleted.onGetDeliveryCompleted(context, orderId, iServerRequest);

                }
            });

        } else if (notifications.get(position).getNotes() != null && !notifications.get(position).getNotes().isEmpty()
                && Utils.getValidText(notifications.get(position).getReferencType()) && !notifications.get(position).getReferencType().equals("Coupon")) {
            // Fallback for rows with non-empty notes and a valid reference type other than
            // "Coupon".
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(notifications.get(position).getNotes());
            // Only notes with a '#' followed by digits, on a row the first chain left without a
            // link, enter this block; those digits are the order id.
            if (notifications.get(position).getNotes().matches("[^#]*#\\d+.*") && !notifications.get(position).getNotes().isEmpty()
                    && holder.tvMessage_click_text.getVisibility() != View.VISIBLE) {
                // Takes the text after the first '#' and cuts it at its first non-digit, e.g.
                // "Invoice #567 is ready" gives "567 is ready" and then "567".
                String referenceStr = notifications.get(position).getNotes().split("#")[1].replaceAll("\\D.*", "");
                int orderId = Integer.parseInt(referenceStr);
                holder.tvMessage_click_text.setVisibility(View.VISIBLE);

                holder.tvMessage_click_text.setText("Click here to see more details.");

                holder.tvMessage_coupon_click_text.setVisibility(View.GONE);
                holder.tvMessage_click_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDeliveryCompleted.onGetDeliveryCompleted(context, orderId, iServerRequest);
                    }
                });
            }
        }
        // Runs after both chains so web URLs are found in the final message text; a later setText
        // would drop the links.
        Linkify.addLinks(holder.tvMessage, Linkify.WEB_URLS);

        // Times are shown in the device's time zone, e.g. a UTC time of 18:30 reads 13:30 on a
        // device at UTC-5.
        SimpleDateFormat sdfOutputFormat = (new SimpleDateFormat(
                "MM-dd-yyyy HH:mm"));
        sdfOutputFormat.setTimeZone(Calendar.getInstance().getTimeZone());
        if (notifications.size() > position) {
            try {
                Date date = sDate.parse(notifications.get(position)
                        .getUpdatedAt());
                holder.tvCreatedAt.setText(sdfOutputFormat.format(date));
                holder.tvCreatedAt.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvCreatedAt.setVisibility(View.GONE);
            }

            // A local image path wins over a server URL when both are present.
            if (notifications.get(position) != null
                    && Utils.getValidText(notifications.get(position).getImageLocalPath())) {
                holder.ivNotification.setVisibility(View.VISIBLE);
                File file = new File(notifications.get(position).getImageLocalPath());
                // The file is decoded on the calling thread on every bind; there is no caching
                // here.
                Bitmap bmpCompressed = Utils.decodeImageFile(file);
                holder.ivNotification.setImageBitmap(bmpCompressed);
            } else if (notifications.get(position) != null && Utils.getValidText(notifications.get(position).getImageServerUrl())) {
                holder.ivNotification.setVisibility(View.VISIBLE);
                String url = notifications.get(position).getImageServerUrl();


                // A null or empty URL shows only the loading drawable.
                if (url == null || url.isEmpty()) {
                    Picasso.get()
                            .load(R.drawable.loading)
                            .resize(120, 80)
                            .into(holder.ivNotification);
                } else {
                    // Picasso loads the image asynchronously at 120x80, showing the loading
                    // drawable until it arrives.
                    Picasso.get()
                            .load(url)
                            .resize(120, 80)
                            .placeholder(R.drawable.loading)
                            .into(holder.ivNotification);

                }
            } else {
                // Rows with neither a local path nor a server URL hide the image view so a reused
                // row doesn't keep an old picture.
                holder.ivNotification.setVisibility(View.GONE);
            }
        } else {
            holder.ivNotification.setVisibility(View.GONE);
        }

        return convertView;
    }
}
