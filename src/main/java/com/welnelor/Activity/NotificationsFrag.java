/*
 * Shows the user's notifications and, through them, opens the invoice of a completed delivery.
 * Building the view starts a background fetch when online and calls updateIsRead on the
 * notification store; the fetch's callback, onGettingNotifiaction, fills the list from the local
 * store. The adapter gets this fragment as its coupon, delivery and server-response callback.
 * onGetDeliveryCompleted keeps the order id and requests that order, and onReceived parses the
 * reply and hands it to SetData, which saves the id and opens the invoice screen.
 */
package com.welnelor.Activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welnelor.Dao.NotificationDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Notification;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.ScheduledDeliveries;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.GetCoupon;
import com.welnelor.callback.GetDeliveryCompleted;
import com.welnelor.callback.GetNotificationBack;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.NotificationAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.server.GetNotificationFromAyncServer;
import com.welnelor.server.GetOrderCompleted;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class NotificationsFrag extends Fragment implements GetNotificationBack, GetCoupon, GetDeliveryCompleted, IServerRequest {
    private LinearLayout llMain;
    private TextView llView;
    private TextView tvTitle;
    private ListView lvNotif;
    private TextView tvDataNotFound;
    private OrderDeliveryDao orderDao;
    private OrderDelivery orderDeliveries;
    private InternetConnection iConnect;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    private String theme;
    private FragmentManager fragmentManager;
    private NotificationAdapter notificationAdapter;
    /**
     * Overwritten in onReceived with the reply's page.totalElements when that key is present.
     */
    private int pageNumber = 1;
    private IServerRequest iServerRequest;
    private GetDeliveryCompleted getDeliveryCompleted;
    /**
     * Id last passed to onGetDeliveryCompleted, 0 until then; SetData reads it because onReceived
     * gets only the reply text, not the id.
     */
    private int orderId = 0;
    /**
     * Read from the arguments as cuponType and data in onCreateView; both stay null when no
     * arguments are given.
     */
    String typeCupon, data;
    private ProgressDialog dialog;
    NotificationDao notifDao;
    /**
     * Replaced by the parsed schedule whenever a reply mentions scheduled_deliveries.
     */
    ScheduledDeliveries scheduledDeliveries;

    public NotificationsFrag() {

    }
    /**
     * The manager is only passed on to NotificationAdapter; the no-argument constructor leaves it
     * null.
     */
    public NotificationsFrag(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume, not once, makes this fragment HomeActivity's
        // setOnItemSelected target again after returning from another screen.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.notifications_screens, container, false);
        // The action-bar title is cleared; the heading is written into the layout's tv_title
        // instead.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        ((TextView) root.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.notifications));
        // initView runs before the arguments are read, so the fetch it starts is already under way
        // when getDeliveryCompleted gets set.
        initView(root);
        if (getArguments() != null) {
            typeCupon = getArguments().getString("cuponType");
            data = getArguments().getString("data");
            // The delivery callback is set only when arguments exist; without them
            // NotificationAdapter receives null for it.
            getDeliveryCompleted = this;
        }
        return root;
    }

    private void initView(View root) {
        llMain = (LinearLayout) root.findViewById(R.id.ll_main);
        llView = (TextView) root.findViewById(R.id.ll_view);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        lvNotif = (ListView) root.findViewById(R.id.lv_notif);
        tvDataNotFound = (TextView) root.findViewById(R.id.tv_noDataFound);

        notifDao = new NotificationDao(getActivity());
        iConnect = new InternetConnection(getActivity());
        dialog = new ProgressDialog(getActivity());
        scheduledDeliveries = new ScheduledDeliveries();
        orderDao = new OrderDeliveryDao(getActivity());
        // Kept as a field so the adapter receives this fragment as its server-response callback.
        iServerRequest = NotificationsFrag.this;
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sEdit = sPerfs.edit();
        // A missing theme reads as empty, which falls to the else branch below.
        theme = sPerfs.getString("theme", "");
        // When offline no fetch starts, so this view's list is never filled.
        if (iConnect.isConnectingToInternet()) {
            new GetNotificationFromAyncServer(getContext(), this, dialog).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        // Theme second or third, in any case: white background, divider shown, black title. Any
        // other value, empty included: the flash background, divider gone, white title.
        if (Utils.getValidText(theme) && (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second"))) {
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().setLogoBackground(new Fragment());
            }
            llMain.setBackgroundColor(getResources().getColor(R.color.white));
            llView.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        } else {
            llMain.setBackgroundColor(getResources().getColor(R.color.bg_color_crystal_flash));
            llView.setVisibility(View.GONE);
            tvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        // Runs each time the view is built, whether or not a fetch was started.
        notifDao.updateIsRead();
    }

    public void onNotifiaction() {
        Utils.print("This is called in notification Fragment");
    }

    /**
     * The argument list is not read; rows come from notifDao, so they reflect what the store holds
     * when this callback runs.
     */
    @Override
    public void onGettingNotifiaction(ArrayList<Notification> noti) {
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setBackButton();
        }
        ArrayList<Notification> orders = notifDao.getAllNOTIFICATION();
        // Sorts ascending by updated-at, then reverses for newest first. For example, values A < B
        // < C end up as C, B, A. A null updated-at on the left side throws.
        Collections.sort(orders, new Comparator<Notification>() {
            @Override
            public int compare(Notification x, Notification y) {
                return x.getUpdatedAt().compareTo(y.getUpdatedAt());
            }
        });
        Collections.reverse(orders);
        // An empty store hides the list and shows the no-data text; otherwise the reverse.
        if (orders.isEmpty()) {
            lvNotif.setVisibility(View.GONE);
            tvDataNotFound.setVisibility(View.VISIBLE);
        } else {
            lvNotif.setVisibility(View.VISIBLE);
            tvDataNotFound.setVisibility(View.GONE);
        }
        // A new adapter is built on each callback and replaces the old one.
        notificationAdapter = new NotificationAdapter(getActivity(), orders, this, getDeliveryCompleted, iServerRequest, fragmentManager, getActivity(), dialog);
        lvNotif.setAdapter(notificationAdapter);
    }

    @Override
    public void onGettingCoupon() {
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setNavigationButton();
        }
        // Resets the shared coupon flag before opening the coupon screen with a null argument.
        Utility.USED_COUPON = false;
        Fragment frag = new CouponFrag(null);
        Utils.navigateFrag(getActivity(), frag);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void sortListByTime() {
    }

    /**
     * The id is stored before the request starts, so SetData can read it when the reply comes back
     * through the given callback.
     */
    @Override
    public void onGetDeliveryCompleted(Context context, int id, IServerRequest iServerReques) {
        this.orderId = id;
        GetOrderCompleted getOrderCompleted = new GetOrderCompleted(context, id, iServerReques);
        getOrderCompleted.getOrderApi();
    }


    @Override
    public void onReceived(String result) {
        OrderDelivery od = null;
        try {
            // A null result throws here inside the try; the catch then lets SetData run with od
            // still null.
            if (result.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                // An unprocessable-entity reply shows the same-login logout dialog and returns
                // without opening the invoice.
                Utils.showLogoutSameLoginDialog(getActivity());
                return;
            } else if (!TextUtils.isEmpty(result)) {
                // Parsed before the not-found check, so od is already set when the alert below
                // returns early.
                od = Parsing.getOrder(result, getContext());
                // A not-found reply shows a non-cancellable alert with only an OK button and
                // returns without navigating.
                if (result.contains("Order Not Found")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("Order Not Found.")
                            .setCancelable(false)
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                    return;
                }
                if (result.contains("scheduled_deliveries")) {
                    scheduledDeliveries = Parsing.getScheduledDelivery(result);
                }
                // -----   get pagination data   -----
                JSONObject jObj = new JSONObject(result);
                // A reply with no page object throws here; the catch keeps od as already parsed,
                // so navigation still happens.
                if (jObj.optJSONObject("page").has("totalElements")) {
                    pageNumber = jObj.optJSONObject("page").optInt("totalElements");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a normal parse and after any caught exception, with od null if parsing
        // never finished.
        SetData(od);
    }

    private void SetData(OrderDelivery od) {
        // Stores the id as text in MySharedPref (orderId 42 becomes "42"). It then opens
        // InvioceOrderFrag with the id and the order as JSON; a null order serializes to the text
        // null.
        SharedPreferences spPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEdit = spPreferences.edit();
        spEdit.putString("delivered_order_id", Utils.checkEmptyValue(String.valueOf(orderId)));
        spEdit.apply();
        Fragment frag = new InvioceOrderFrag();
        Bundle args = new Bundle();
        args.putInt("ID", orderId);
        args.putString(Utils.DELIVERY_DATA, new Gson().toJson(od));
        frag.setArguments(args);
        Utils.navigateFrag(getActivity(), frag);
    }
}
