/*
 * Shows the customer's order history as a paged list that is rebuilt from the local order store
 * rather than bound from the response body. On creation it binds the layout, shows the stored
 * orders, then asks GetOrder for a page with this fragment as the callback. Pull-to-refresh, the
 * refresh button and the load-more button make the same request with different page and flag
 * values. Each response in onReceived updates paging and scroll state, reloads orders and their
 * notes from the local DAOs, merges each order's addresses by id and sets a new OrderAdapter. The
 * fields pageNumber, isRefresh, hasMore and isPullDown carry state from the action that starts a
 * request to the handler that receives it.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.Notes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.ScheduledDeliveries;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.OnLoadMoreListener;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.OrderAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.PreviousDeliveryBinding;
import com.welnelor.server.GetOrder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements IServerRequest to receive the GetOrder response, and View.OnClickListener for the
 * load-more button; the fragment is also passed to every OrderAdapter it creates.
 */
public class PreviousDeliveryFrag extends Fragment implements IServerRequest, View.OnClickListener, OnLoadMoreListener {

    /**
     * Set in onCreateView; every method here reaches views through it, so none of them may run
     * before onCreateView.
     */
    PreviousDeliveryBinding previousDeliveryBinding;
    View view;
    /**
     * Replaced by a fresh list from the order store on each reload, and null until the first
     * reload happens.
     */
    private ArrayList<OrderDelivery> orderDeliveries;
    private OrderDeliveryDao orderDao;
    private SharedPrefDelivery sharedPrefDelivery;
    private Dialog dialog;
    ScheduledDeliveries scheduledDeliveries;
    /**
     * True only from a load-more click until the next response, which resets it; addRemoveLoader
     * shows pbLoadMore from it.
     */
    private boolean hasMore;
    /**
     * Set to this fragment in onCreateView and handed to GetOrder as the object that gets
     * onReceived.
     */
    private IServerRequest iServerRequest;
    /**
     * orderId comes from the "ID" argument and stays 0 when there is none; pageNumber starts at 1
     * and is reset to 1 by both refresh paths.
     */
    private int orderId = 0, pageNumber = 1;
    /**
     * True for the first load and for refreshes, false after a load-more, so only refresh
     * responses scroll the list back to the top.
     */
    private boolean isRefresh = true;
    public Boolean isPullDown = false, fromStart = false;


    /**
     * Updates HomeActivity's navigation button as soon as the fragment is built, if an instance
     * exists.
     */
    public PreviousDeliveryFrag() {
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setNavigationButton();
        }
    }

    /**
     * Only records fromStart and does not touch the navigation button; onCreateView updates it
     * later in either case.
     */
    public PreviousDeliveryFrag(Boolean fromStart) {
        this.fromStart=fromStart;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with HomeActivity again on every resume, for item selection and
        // the logo background.
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setOnItemSelected(this);
            HomeActivity.getInstance().setLogoBackground(this);
        }
        // Stores this screen's index in the shared Utility.CURRENT_FRAGMENT on each resume.
        Utility.CURRENT_FRAGMENT = 2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        previousDeliveryBinding = PreviousDeliveryBinding.inflate(inflater, container, false);
        view = previousDeliveryBinding.getRoot();
        scheduledDeliveries = new ScheduledDeliveries();
        previousDeliveryBinding.tvTitle.setText(getString(R.string.order_history));
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setNavigationButton();
        }
        // With no arguments orderId keeps its value; Bundle.getInt also gives 0 when "ID" is
        // missing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getInt("ID");
        }
        if (getContext() != null) {
            sharedPrefDelivery = new SharedPrefDelivery(getContext());
        }
        previousDeliveryBinding.rlLoader.setVisibility(View.VISIBLE);
        // The dialog is made here once and reused by the alert popup and by onReceived, which
        // dismisses it when it is showing.
        dialog = new Dialog(getContext());
        iServerRequest = this;

        // Manual refresh: the progress bar is shown at once, and the first page is asked for as a
        // pull-down refresh.
        previousDeliveryBinding.btnRefresh.setOnClickListener(v -> {
            previousDeliveryBinding.pbDelivery.setVisibility(View.VISIBLE);
            isRefresh = true;
            // Utils.ID is reset to 0 before a manual refresh, and the first page is asked for again.
            Utils.ID = 0;
            isPullDown = true;
            pageNumber = 1;
            refresh(true);
        });

        // The refresh is posted after three seconds on the main thread, and the swipe spinner is
        // stopped before the request starts, so only the list reload shows progress. A screen
        // left in those three seconds has no context for the request, so it is skipped.
        previousDeliveryBinding.swipeDeliveryRefersh.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            previousDeliveryBinding.swipeDeliveryRefersh.setRefreshing(false);
            previousDeliveryBinding.pbDelivery.setVisibility(View.GONE);
            previousDeliveryBinding.overlayView.setVisibility(View.GONE);
            isRefresh = true;
            isPullDown = true;
            pageNumber = 1;
            refresh(true);
        }, 3000L));

        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        Utils.hideKeyBoard(getActivity());
        // Must be created before initVIew, because SetData reads all orders through it.
        orderDao = new OrderDeliveryDao(getActivity());
        initVIew();
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setLogoBackground(this);
        }
        // The alert is shown on each view creation until the user picks "don't show", which stores
        // false.
        if (sharedPrefDelivery.get_SHOW_ALERT()) {
            showAlertDialogInPreviousOrderFrag();
        }
        return view;
    }

    /**
     * Hooks up the load-more button, loads data when online, and colours the screen from the
     * stored theme.
     */
    private void initVIew() {
        previousDeliveryBinding.btLoadMore.setOnClickListener(this);
        InternetConnection internetConnection = new InternetConnection(getActivity());
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        final String theme = sharedPreferences.getString("theme", "");
        // Online, the stored orders are shown first and the server request follows; offline, only
        // a notice appears, the list stays unset and no request is sent.
        if (internetConnection.isConnectingToInternet()) {
            SetData();
            refresh(false);
        } else {
            Utils.showAlertDialogForInternet(getContext());
        }
        // The "second" and "third" themes get a white background with black text; any other value,
        // including none stored, gets the dark background and white text.
        if (Utils.getValidText(theme) && (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second"))) {
            previousDeliveryBinding.historyMain.setBackgroundColor(getResources().getColor(R.color.white));
            previousDeliveryBinding.tvTitle.setTextColor(getResources().getColor(R.color.black));
            previousDeliveryBinding.tvNoDataFound.setTextColor(getResources().getColor(R.color.black));
            previousDeliveryBinding.llView.setVisibility(View.VISIBLE);
        } else {
            previousDeliveryBinding.historyMain.setBackgroundColor(getResources().getColor(R.color.bg_color_crystal_flash));
            previousDeliveryBinding.tvTitle.setTextColor(getResources().getColor(R.color.white));
            previousDeliveryBinding.tvNoDataFound.setTextColor(getResources().getColor(R.color.white));
            previousDeliveryBinding.llView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list from local data only: reloads orders with notes, sets the layout manager,
     * merges addresses, sets the adapter and toggles the empty-state text.
     */
    public void SetData() {
        addRemoveLoader();
        if (orderDeliveries != null) {
            orderDeliveries.clear();
        }
        loadOrdersWithNotes();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        previousDeliveryBinding.lvOrders.setLayoutManager(mLayoutManager);
        previousDeliveryBinding.lvOrders.setHasFixedSize(true);

        setAddressUniqueList();
        setAdapter(orderDeliveries);
        checkSize();
    }

    /**
     * Needs orderDeliveries loaded first; an empty list shows the "no data" text, anything else
     * hides it.
     */
    public void checkSize() {
        if (orderDeliveries.size() == 0) {
            previousDeliveryBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        } else {
            previousDeliveryBinding.tvNoDataFound.setVisibility(View.GONE);
        }
    }

    /**
     * The load-more spinner follows hasMore, so it shows only while a load-more request is waiting
     * for its answer.
     */
    public void addRemoveLoader() {
        previousDeliveryBinding.pbLoadMore.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the loader row and load-more button, then asks GetOrder for the current pageNumber.
     */
    public void refresh(boolean isScheduleEnabled) {
        previousDeliveryBinding.rlLoader.setVisibility(View.GONE);
        previousDeliveryBinding.btLoadMore.setVisibility(View.GONE);
        addRemoveLoader();
        // isScheduleEnabled true (refreshes and load-more) hides the blocking progress and
        // overlay; false (first load) shows both until onReceived hides them.
        previousDeliveryBinding.pbDelivery.setVisibility(isScheduleEnabled ?  View.GONE :  View.VISIBLE );
        previousDeliveryBinding.overlayView.setVisibility(isScheduleEnabled ?  View.GONE :  View.VISIBLE );
        // Without a stored customer the request is sent with customer id 0.
        Customer customer = new CustomerDao(getContext()).getCustomer();
        GetOrder getOrder = new GetOrder(getActivity(), customer != null ? customer.getId() : 0, iServerRequest, pageNumber, false);
        getOrder.getOrderApi();
    }

    /**
     * Hides the same progress bar and overlay pair that onReceived hides.
     */
    public void closeDialog() {
        previousDeliveryBinding.pbDelivery.setVisibility(View.GONE);
        previousDeliveryBinding.overlayView.setVisibility(View.GONE);
    }

    /**
     * Server results are not bound directly: after parsing, the list is reloaded from the local
     * order store, which is assumed to have been updated by the request. When SetData was skipped
     * offline, the list is still unset and the layout manager is set up here.
     */
    @Override
    public void onReceived(String jsonString) {
        // Clears the blocking progress first, and resets hasMore so the next addRemoveLoader hides
        // the load-more spinner.
        previousDeliveryBinding.pbDelivery.setVisibility(View.GONE);
        previousDeliveryBinding.overlayView.setVisibility(View.GONE);
        hasMore = false;
        // After a refresh, but not after a load-more, the list is scrolled back to the first item.
        if (isRefresh) {
            if (orderDeliveries != null && orderDeliveries.size() > 0) {
                for (int i = 0; i < orderDeliveries.size(); i++) {
                    if (orderId == orderDeliveries.get(i).getServerId()) {
                        break;
                    }
                }
            }
            if (isPullDown || fromStart) {
                previousDeliveryBinding.lvOrders.smoothScrollToPosition(0);
            } else {
                previousDeliveryBinding.lvOrders.smoothScrollToPosition(0);
            }
        }
        // Offline start skipped SetData, so the list may still have no layout manager here.
        if (previousDeliveryBinding.lvOrders.getLayoutManager() == null) {
            previousDeliveryBinding.lvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        LinearLayoutManager layoutManager = ((LinearLayoutManager) previousDeliveryBinding.lvOrders.getLayoutManager());
        // The listener reads the orderDeliveries field when it fires, so it compares against the
        // list from the latest reload, not the one present when it was added.
        previousDeliveryBinding.lvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Show the "load more" button only once the last item is visible
                int itemPosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                if (itemPosition == (orderDeliveries.size() - 1)) {
                    previousDeliveryBinding.pbLoadMore.setVisibility(View.GONE);
                    previousDeliveryBinding.rlLoader.setVisibility(View.VISIBLE);
                    previousDeliveryBinding.btLoadMore.setVisibility(View.VISIBLE);
                } else {
                    previousDeliveryBinding.pbLoadMore.setVisibility(View.GONE);
                    previousDeliveryBinding.rlLoader.setVisibility(View.GONE);
                    previousDeliveryBinding.btLoadMore.setVisibility(View.GONE);
                }
            }
        });
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                // A body equal to the unprocess_entity string is not parsed: any open dialog is
                // closed and the same-login logout dialog is shown.
                if (getActivity() != null && jsonString.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                    if (dialog.isShowing()) dialog.dismiss();
                    Utils.showLogoutSameLoginDialog(getActivity());
                } else {
                    // Scheduled deliveries are parsed only when the body names them; otherwise the
                    // value from the last response or the empty default stays.
                    if (jsonString.contains("scheduled_deliveries")) {
                        scheduledDeliveries = Parsing.getScheduledDeliveries(jsonString);
                    }
                    // The body must be a JSON array; an object or other text throws here, is
                    // caught below, and the list is still reloaded from local data.
                    JSONArray jArray = new JSONArray(jsonString);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject json_data = jArray.getJSONObject(i);
                        // pageNumber is overwritten by totalElements of each element that has a
                        // page object, so the last such element decides the value.
                        if (json_data != null && json_data.optJSONObject("page") != null) {
                            pageNumber = json_data.optJSONObject("page").optInt("totalElements");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after parsing whether it succeeded, failed or was skipped, so the screen always
        // shows what the local store holds.
        loadOrdersWithNotes();
        setAddressUniqueList();
        setAdapter(orderDeliveries);
        checkSize();
    }

    /**
     * Reloads the orders from the local store, each with its notes attached.
     */
    private void loadOrdersWithNotes() {
        // Replaces the list with a new one from the DAO rather than filling the old one.
        orderDeliveries = orderDao.getAllOrders();

        for (int k = 0; k < orderDeliveries.size(); k++) {
            // A NotesDao is made for each order, and notes are looked up by the order's server id,
            // not its local index.
            NotesDao notesDao = new NotesDao(getContext());
            ArrayList<Notes> arrayList = notesDao.getNotesFromId(orderDeliveries.get(k).getServerId());
            orderDeliveries.get(k).setNotesArrayList(arrayList);
        }
    }

    /**
     * A new adapter is made on every reload and passed this fragment along with the list.
     */
    private void setAdapter(ArrayList<OrderDelivery> orderDelivery) {
        OrderAdapter customerInfoAdapter = new OrderAdapter(getActivity(), orderDelivery, this);
        previousDeliveryBinding.lvOrders.setAdapter(customerInfoAdapter);
    }

    // Sums each tax over an order's addresses and merges addresses sharing the same id
    private void setAddressUniqueList() {
        // Each order is rebuilt in two passes: first the six taxes are summed over all its
        // addresses, then addresses are grouped by id with their tanks and given those order-wide
        // totals.
        for (int a = 0; a < orderDeliveries.size(); a++) {
            OrderDelivery orderDeliveryList = orderDeliveries.get(a);
            HashMap<Integer, ArrayList<FuelTank>> fuelTankArrayList = new HashMap<>();
            HashMap<Integer, ArrayList<TankCylinder>> tankCylinderArrayList = new HashMap<>();
            ArrayList<Address> addressArrayList = new ArrayList<>();
            // A null address list skips both passes and ends as an empty list on the order.
            ArrayList<Address> addressArrayList1 = orderDeliveryList.getAddressArrayList();
            double subTotal = 0.00;
            double subTotal1 = 0.00;
            double subTotal2 = 0.00;
            double subTotal3 = 0.00;
            double subTotal4 = 0.00;
            double ezLinkTaxTotal = 0.00;

            if (addressArrayList1 != null) {
                for (int i = 0; i < orderDeliveryList.getAddressArrayList().size(); i++) {
                    Address addressObject = orderDeliveryList.getAddressArrayList().get(i);
                    // Empty, zero or negative tax strings add nothing; a non-numeric one makes
                    // parseDouble throw out of this method. Example: sales taxes "1.50", "" and
                    // "2.25" give subTotal 3.75.
                    if (!TextUtils.isEmpty(addressObject.getSalesTax()) && Double.parseDouble(addressObject.getSalesTax()) > 0) {
                        subTotal += Double.parseDouble(addressObject.getSalesTax());
                        Utils.roundOffTwoDecimalPlaces(subTotal);
                    }
                    if (!TextUtils.isEmpty(addressObject.getCountyTax()) && Double.parseDouble(addressObject.getCountyTax()) > 0) {
                        subTotal1 += Double.parseDouble(addressObject.getCountyTax());
                        Utils.roundOffTwoDecimalPlaces(subTotal1);
                    }
                    if (!TextUtils.isEmpty(addressObject.getStateTax()) && Double.parseDouble(addressObject.getStateTax()) > 0) {
                        subTotal2 += Double.parseDouble(addressObject.getStateTax());
                        Utils.roundOffTwoDecimalPlaces(subTotal2);
                    }
                    if (!TextUtils.isEmpty(addressObject.getCityTax()) && Double.parseDouble(addressObject.getCityTax()) > 0) {
                        subTotal3 += Double.parseDouble(addressObject.getCityTax());
                        Utils.roundOffTwoDecimalPlaces(subTotal2);
                    }
                    if (!TextUtils.isEmpty(addressObject.getAddressDeliveryTax()) && Double.parseDouble(addressObject.getAddressDeliveryTax()) > 0) {
                        subTotal4 += Double.parseDouble(addressObject.getAddressDeliveryTax());
                        Utils.roundOffTwoDecimalPlaces(subTotal4);
                    }
                    if (!TextUtils.isEmpty(addressObject.getEzLinkTax()) && Double.parseDouble(addressObject.getEzLinkTax()) > 0) {
                        ezLinkTaxTotal += Double.parseDouble(addressObject.getEzLinkTax());
                        Utils.roundOffTwoDecimalPlaces(ezLinkTaxTotal);
                    }
                }
            }

            // Second pass: the reference type picks fuel tanks or cylinders; for any other type no
            // address is kept and the order ends with an empty address list.
            if (orderDeliveryList.getAddressArrayList() != null) {
                for (int i = 0; i < orderDeliveryList.getAddressArrayList().size(); i++) {
                    Address addressObject = orderDeliveryList.getAddressArrayList().get(i);

                    // A null reference type would throw here, since equalsIgnoreCase is called on
                    // it.
                    if (orderDeliveryList.getReferenceType().equalsIgnoreCase("FuelTank") && addressObject != null && addressObject.getFuelTypesArrayList() != null) {
                        for (FuelTank array : addressObject.getFuelTypesArrayList()) {
                            ArrayList<FuelTank> fuelTankList = new ArrayList<>();
                            // An id not yet in the map gets a new list with this tank; an id
                            // already seen has the tank appended to its existing list.
                            if (fuelTankArrayList.size() == 0) {
                                fuelTankList.add(array);
                                fuelTankArrayList.put(addressObject.getId(), fuelTankList);
                            } else if (!fuelTankArrayList.containsKey(addressObject.getId())) {
                                fuelTankList.add(array);
                                fuelTankArrayList.put(addressObject.getId(), fuelTankList);
                            } else {
                                ArrayList<FuelTank> tankArrayList = fuelTankArrayList.get(addressObject.getId());
                                if (tankArrayList != null) {
                                    tankArrayList.add(array);
                                }
                                fuelTankArrayList.put(addressObject.getId(), tankArrayList);
                            }
                        }
                        // Every kept address gets the order-wide sums, not its own taxes; with
                        // sales taxes 1.5 and 2.25 on two addresses both read "3.75".
                        addressObject.setSalesTax("" + subTotal);
                        addressObject.setCountyTax("" + subTotal1);
                        addressObject.setStateTax("" + subTotal2);
                        addressObject.setCityTax("" + subTotal3);
                        addressObject.setEzLinkTax("" + ezLinkTaxTotal);
                        addressObject.setAddressDeliveryTax("" + subTotal4);
                        addressObject.setFuelTypesArrayList(new ArrayList<>());
                        // An address with no fuel tanks has no map entry, so its list is set to
                        // null here.
                        addressObject.setFuelTypesArrayList(fuelTankArrayList.get(addressObject.getId()));
                        // Only the first address with a given id is added; later ones with the
                        // same id just add their tanks to that id's list in the map.
                        Address address = getAddressId(addressArrayList, addressObject.getId());

                        if (address == null) {
                            addressArrayList.add(addressObject);
                        }
                    } else if (orderDeliveryList.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDeliveryList.getReferenceType().equalsIgnoreCase("PropaneCylinder")) {
                        // Cylinder orders follow the fuel tank path above, keyed by address id the
                        // same way.
                        if (addressObject != null) {
                            // Unlike the fuel path, a null cylinder list is not checked before
                            // looping over it.
                            for (TankCylinder array : addressObject.getTankCylinderArrayList()) {
                                ArrayList<TankCylinder> tankCylinders = new ArrayList<>();
                                if (tankCylinderArrayList.size() == 0) {
                                    tankCylinders.add(array);
                                    tankCylinderArrayList.put(addressObject.getId(), tankCylinders);
                                } else if (!tankCylinderArrayList.containsKey(addressObject.getId())) {
                                    tankCylinders.add(array);
                                    tankCylinderArrayList.put(addressObject.getId(), tankCylinders);
                                } else {
                                    ArrayList<TankCylinder> tankCylinderList = tankCylinderArrayList.get(addressObject.getId());
                                    if (tankCylinderList != null) {
                                        tankCylinderList.add(array);
                                    }
                                    tankCylinderArrayList.put(addressObject.getId(), tankCylinderList);
                                }
                            }
                        }
                        if (addressObject != null) {
                            addressObject.setSalesTax("" + subTotal);
                            addressObject.setCountyTax("" + subTotal1);
                            addressObject.setStateTax("" + subTotal2);
                            addressObject.setCityTax("" + subTotal3);
                            addressObject.setEzLinkTax("" + ezLinkTaxTotal);
                            addressObject.setAddressDeliveryTax("" + subTotal4);
                            addressObject.setTankCylinderArrayList(new ArrayList<>());
                            addressObject.setTankCylinderArrayList(tankCylinderArrayList.get(addressObject.getId()));

                            Address address = getAddressId(addressArrayList, addressObject.getId());
                            if (address == null) {
                                addressArrayList.add(addressObject);
                            }
                        }
                    }
                }
            }
            // The merged list replaces the order's original addresses, so running this again would
            // start from merged data.
            orderDeliveryList.setAddressArrayList(addressArrayList);
        }
    }

    /**
     * Linear search returning the first address whose id matches, or null; a null id would throw
     * when unboxed.
     */
    private Address getAddressId(ArrayList<Address> ListArrayList, Integer id) {
        for (Address object : ListArrayList) {
            if (object.getId() == id.intValue()) {
                return object;
            }
        }
        return null;
    }

    /**
     * Builds and shows the one-time history notice in the shared dialog.
     */
    private void showAlertDialogInPreviousOrderFrag() {
        // The title feature must be requested before setContentView, or the window raises an
        // error.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user must close it with one of its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_previous_order);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        LinearLayoutCompat announcement = dialog.findViewById(R.id.ll_announcement);
        TextView text_dialog_heading = dialog.findViewById(R.id.text_previous_dialog_heading);
        text_dialog_heading.setText(getString(R.string.previous_order_alert_message));

        TextView dontShow = dialog.findViewById(R.id.txt_dont_show);
        TextView ok = dialog.findViewById(R.id.txt_previous_dialog_ok);
        announcement.setVisibility(View.GONE);
        dontShow.setOnClickListener(v -> {
            // Storing false stops the dialog from showing on later visits; OK only closes it for
            // now.
            sharedPrefDelivery.set_SHOW_ALERT(false);
            dialog.dismiss();
        });
        ok.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Load more: the next page is requested without blocking the list, and isRefresh false
        // keeps the scroll position when it arrives.
        if (v.getId() == previousDeliveryBinding.btLoadMore.getId()) {
            pageNumber++;
            previousDeliveryBinding.btLoadMore.setVisibility(View.GONE);
            previousDeliveryBinding.rlLoader.setVisibility(View.GONE);
            // Set before refresh so its addRemoveLoader call shows the load-more spinner.
            hasMore = true;
            isRefresh = false;
            refresh(true);
        }
    }

    @Override
    public void onLoadMore() {
        // Only hides the loader row and button; no request is started from here.
        previousDeliveryBinding.rlLoader.setVisibility(View.GONE);
        previousDeliveryBinding.btLoadMore.setVisibility(View.GONE);
    }

}
