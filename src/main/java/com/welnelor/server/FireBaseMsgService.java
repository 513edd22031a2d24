/*
 * Receives Firebase Cloud Messaging data messages and token refreshes for the app. Each incoming
 * message is posted to the main looper, where OnMessageReceived reads its "msg_type" or "type" key
 * and then does one of three things: stores a Notification row and posts a system notification,
 * deletes a local record by id, or starts a server request that later reports back through
 * onReceived or settingsReceived. The field notificationDao is created for each message before any
 * helper that inserts rows runs. The field type records which kind of request was last started, so
 * the broadcast sent on completion can name it. New tokens are saved to shared preferences and
 * announced with a local broadcast.
 */
package com.welnelor.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.Activity.LoyaltyProgram.LoyaltyProgramFragment;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.PropotionalPriceDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Notification;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.OnCompanySettingsReceived;
import com.welnelor.orderpropane.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Serves as the messaging service and also as the callback object for the server requests it
 * starts, so request results come back into this same instance.
 */
@SuppressWarnings("ALL")
public class FireBaseMsgService extends FirebaseMessagingService implements IServerRequest, OnCompanySettingsReceived {

    /**
     * Log tag for the received-message logs; other logs here use ad hoc tags.
     */
    private static final String TAG = "GCM";
    /**
     * Fixed id for every general notification, so each new one replaces the previous one in the
     * shade. Coupon notifications use their own clock-based ids instead.
     */
    public static final int NOTIFICATION_ID = 2;

    /**
     * Shared by all insert helpers and by the image-download callback. It is reassigned at the
     * start of every message.
     */
    NotificationDao notificationDao;
    /**
     * Set by the request-starting branches ("1", "2", "4") and read only in onReceived when a
     * response arrives. It therefore holds whatever the most recent message assigned, not
     * necessarily the value from when the request started.
     */
    String type = "";
    /**
     * Both fields point at this same service and are filled on every message before any request is
     * created.
     */
    IServerRequest iServerRequest;
    OnCompanySettingsReceived onCompanySettingsReceived;

    /**
     * Only the data map is forwarded for handling. Any notification payload in the RemoteMessage
     * is not read here.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {


        Log.d("FCM", "From: " + remoteMessage.getFrom());
        iServerRequest = this;
        onCompanySettingsReceived = this;
        if (remoteMessage == null)
            return;

        // FirebaseMessagingService delivers messages on a background thread. Posting to the main
        // looper runs all handling, including DAO writes and screen callbacks, on the UI thread,
        // one message after another in arrival order.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnMessageReceived(remoteMessage.getData());
            }
        });

    }

    /**
     * Dispatches one data map by its msg_type or type value. Most branches either store and show a
     * notification or start a refetch whose result lands in onReceived. Any exception ends
     * handling of the message at that point without retry.
     */
    private void OnMessageReceived(Map<String, String> remoteMessage) {
        try {
            // Must exist before couponNotification, setAgreementFormNotification,
            // setDeliveryNotification or the posted updateLocalPath runs, since they all write
            // through this field.
            notificationDao = new NotificationDao(FireBaseMsgService.this);

            // -------*******************-----------
            // Coupon notifications are handled here, before the customer check, for this package only
            // -------*************************-----

            String packageName = getResources().getString(R.string.mariooilpackage);
            // As a result, a coupon message still shows for this package when no customer is
            // stored. The negated test near the end means each message reaches couponNotification
            // once, whichever package is configured.
            if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(packageName)) {
                couponNotification(remoteMessage);

            }


            // With no stored customer every branch below is skipped, so only the early coupon path
            // can act.
            Customer customer = new CustomerDao(FireBaseMsgService.this).getCustomer();
            if (customer != null) {
                Log.i(TAG, "Received: " + remoteMessage.toString());
                // Admin messages carry their payload as a JSON string under
                // notification_json_data, while the other branches read flat keys of the data map
                // directly.
                if (remoteMessage.get("msg_type") != null && remoteMessage.get("msg_type").equals("admin_message")) {

                    String notficationMessage = remoteMessage.get("notification_json_data");
                    // new JSONObject throws on null or malformed text. That exception lands in the
                    // outer catch and the message is dropped before anything is stored.
                    JSONObject jsonObject = new JSONObject(notficationMessage);

                    Log.i("image--->>", jsonObject.getString("image"));
                    Log.i("image after decode--->>", URLDecoder.decode(jsonObject.getString("image"), "UTF-8"));

                    // getString throws when "notes" is absent, which also aborts the message. The
                    // notes text becomes the system notification's body.
                    String message = jsonObject.getString("notes");
                    File file = null;
                    Notification notification = new Notification();
                    try {
                        // The server's id is kept as the row id, unlike the clock-derived ids used
                        // elsewhere. Any exception from here on jumps to the catch below, skipping
                        // the remaining setters.
                        notification.setId(Integer.parseInt(jsonObject.getString("id")));
                        notification.setNotes(jsonObject.optString("notes"));
                        notification.setType(jsonObject.optString("type"));
                        notification.setReferencType(jsonObject.optString("reference_type"));
                        notification.setCreatedAt(jsonObject.optString("created_at"));
                        notification.setUpdatedAt(jsonObject.optString("updated_at"));
                        notification.setOrderID(0);
                        // The "image" key is overloaded. A boolean false means no picture and
                        // clears both paths. A percent-encoded URL string makes getBoolean throw,
                        // sending control to the catch, which decodes it and treats it as the
                        // picture address.
                        boolean isImg = jsonObject.getBoolean("image");

                        if (!isImg) {
                            notification.setImageServerUrl("");
                            notification.setImageLocalPath("");
                        }


                    } catch (Exception ex) {
                        // "image" is not a boolean, so it holds the image URL
                        notification.setImageServerUrl(URLDecoder.decode(jsonObject.getString("image"), "UTF-8"));
                        // A download starts only for a non-empty decoded address.
                        if (notification.getImageServerUrl() != null && notification.getImageServerUrl().length() > 0) {
                            // Network access is not allowed on the main thread, so the image is
                            // fetched on a plain thread. The saved file's path is then handed back
                            // to the main looper for the database write.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bitmap bitmap = null;
                                        URL aURL = new URL(notification.getImageServerUrl());
                                        InputStream inputStream = aURL.openStream();
                                        bitmap = BitmapFactory.decodeStream(inputStream);
                                        if (bitmap != null) {
                                            // When saving yields no file, the row keeps no local
                                            // path.
                                            final File savedFile = Utils.SaveBitmapTOLocal(notification, bitmap);
                                            if (savedFile != null) {
                                                // OnMessageReceived itself runs on the main looper,
                                                // so this posted update cannot run until the current
                                                // message finishes. insertNotification below
                                                // therefore runs before updateLocalPath for the same
                                                // row.
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        notificationDao.updateLocalPath(notification, savedFile.getAbsolutePath());
                                                    }
                                                });
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failed download or decode is only logged. The
                                        // notification remains stored without a local image.
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }

                    }
                    // Stored as unread, then shown, and HomeActivity is asked to refresh its list
                    // if an instance exists.
                    notification.setIsRead(0);
                    notificationDao.insertNotification(notification);
                    sendNotification(message);

                    if (HomeActivity.getInstance() != null) {
                        HomeActivity.getInstance().onNotifiactionUpdate();
                    }
                    if (file != null) {
                        notificationDao.updateLocalPath(notification, file.getAbsolutePath());
                    }
                } else
                /**
                 * if company settings updated in company module
                 */
                if (remoteMessage.get("msg_type") != null && remoteMessage.get("msg_type").equals("Company settings updated")) {
                    // No row or system notification is made for this message; only the settings
                    // request is started.
                    GetCompanySettings mGetCompanySettings = new GetCompanySettings(getActContext(), true, null, null, false, false);
                    mGetCompanySettings.getCompanySettings();
                } else if (remoteMessage.get("type") != null && Objects.equals(remoteMessage.get("type"), "Agreement Form")) {
                    // Agreement and tank ownership forms share one path. The seven keys are passed
                    // positionally and must keep this order to match setAgreementFormNotification:
                    // name, customer id, form id, body, type, title, message.
                    setAgreementFormNotification(remoteMessage.get("customer_name"), remoteMessage.get("customer_id"),
                            remoteMessage.get("form_id"), remoteMessage.get("body"), remoteMessage.get("type"),
                            remoteMessage.get("title"), remoteMessage.get("message"));
                } else if (remoteMessage.get("type") != null && Objects.equals(remoteMessage.get("type"), "Tank Ownership Form")) {
                    setAgreementFormNotification(remoteMessage.get("customer_name"), remoteMessage.get("customer_id"),
                            remoteMessage.get("form_id"), remoteMessage.get("body"), remoteMessage.get("type"),
                            remoteMessage.get("title"), remoteMessage.get("message"));
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Order updated")) {
                    SimpleDateFormat formatter = Utils.sdfWebFormat;
                    // Read by onReceived when the order request below completes.
                    type = "1";

                    new OrderDeliveryDao(FireBaseMsgService.this);
                    String message = remoteMessage.get("message");
                    String msgType = remoteMessage.get("type");
                    String orderStatus = remoteMessage.get("status");
                    // The message text decides whether the user is alerted. The four phrases are
                    // checked first, and the status only when none matches. If nothing applies, no
                    // notification is stored, yet orders are still refetched. A null message or
                    // status throws into the outer catch, which also skips the refetch.
                    if (message.contains("Delivery is completed for order")) {
                        // The order id comes from the "id" key. parseInt throws on a missing or
                        // non-numeric value.
                        setDeliveryNotification(message, msgType, Integer.parseInt(remoteMessage.get("id")));
                    } else if (message.contains("Delivery is confirmed for order")) {
                        setDeliveryNotification(message, msgType, Integer.parseInt(remoteMessage.get("id")));
                    } else if (message.contains("Delivery is scheduled for order")) {
                        setDeliveryNotification(message, msgType, Integer.parseInt(remoteMessage.get("id")));
                    } else if (message.contains("has been updated")) {
                        setDeliveryNotification(message, msgType, Integer.parseInt(remoteMessage.get("id")));
                    } else if (orderStatus.equalsIgnoreCase("Cancelled")) {
                        setDeliveryNotification(message, msgType, Integer.parseInt(remoteMessage.get("id")));
                    }
                    // iServerRequest is this service, so completion arrives in onReceived, which
                    // broadcasts with type "1".
                    GetOrder mGetOrder = new GetOrder(getActContext(), customer.getId(), iServerRequest, 1, false);
                    mGetOrder.getOrderApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Customer updated")) {
                    type = "2";
                    // Refetches the customer; onReceived then broadcasts type "2".
                    GetCustomerInformation mGetCustomerInformation = new GetCustomerInformation(getActContext(), customer.getId(), iServerRequest, null);
                    mGetCustomerInformation.getCustomerInfoApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Quote updated")) {
                    type = "3";
                    SimpleDateFormat formatter = Utils.sdfWebFormat;
                    // The second assignment wins, so a quote refresh is broadcast as "1", the same
                    // as orders.
                    type = "1";
                    QuotationDao dao = new QuotationDao(FireBaseMsgService.this);
                    String date11 = remoteMessage.get("message");
                    // The message must be a timestamp in Utils.sdfWebFormat. Otherwise parse
                    // throws and the quote refetch below never starts.
                    Date FinalDate = formatter.parse(date11);


                    String date2 = "";
                    // When a newest stored quote exists, date11 becomes the earlier of the pushed
                    // time and that quote's createdAt. For example, pushed 10:00 against stored
                    // 09:30 gives 09:30, and pushed 09:00 gives 09:00.
                    if (dao.getMaxDateQuoteItem() != null) {
                        date2 = dao.getMaxDateQuoteItem() != null ? dao.getMaxDateQuoteItem().getCreatedAt() : "";
                        Date finalDate2 = formatter.parse(date2);
                        if (finalDate2 != null) {
                            if (FinalDate.getTime() > finalDate2.getTime()) {
                                date11 = formatter.format(finalDate2);
                            } else {
                                date11 = formatter.format(FinalDate);
                            }
                        }
                    }
                    // Refetches quotes for the stored customer, reporting through onReceived.
                    GetQuotes mGetQuotes = new GetQuotes(getActContext(), customer.getId(), iServerRequest, 1);
                    mGetQuotes.GetQuotesApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Note updated")) {

                    SimpleDateFormat formatter = Utils.sdfWebFormat;
                    type = "1";
                    OrderDeliveryDao dao = new OrderDeliveryDao(FireBaseMsgService.this);

                    String message = remoteMessage.get("message");
                    String orderID = remoteMessage.get("order_id");
                    Date FinalDate = null;
                    Date finalDate2 = null;

                    if (message.contains("[a-zA-Z]+")) {
                        FinalDate = formatter.parse(message);
                        if (dao.getMaxDateOrderItem() != null) {
                            String date1;
                            date1 = dao.getMaxDateOrderItem() != null ? dao.getMaxDateOrderItem().getCreatedAt() : "";
                            finalDate2 = formatter.parse(date1);
                            if (FinalDate.getTime() > finalDate2.getTime()) {
                                date1 = formatter.format(finalDate2);
                            } else {
                                date1 = formatter.format(FinalDate);
                            }
                        }
                    }
                    // A note update always stores a delivery-style notification tied to order_id,
                    // which must parse as an int. Orders are then refetched as in the order
                    // branch.
                    setDeliveryNotification(message, remoteMessage.get("type"), Integer.parseInt(orderID));
                    GetOrder mGetOrder = new GetOrder(getActContext(), customer.getId(), iServerRequest, 1, false);
                    mGetOrder.getOrderApi();
                }/**
                 * Refresh the delivery addresses
                 */
                else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Delivery Address updated")) {
                    SimpleDateFormat formatter = Utils.sdfWebFormat;
                    // onReceived broadcasts "4" once the address request completes.
                    type = "4";
                    AddressDao dao = new AddressDao(FireBaseMsgService.this);

                    String message = remoteMessage.get("message");
                    Log.e("message", "Message===" + message);
                    String agreeId = remoteMessage.get("id");
                    // The message must parse in Utils.sdfWebFormat. Otherwise a ParseException
                    // reaches the outer catch and the address request is skipped.
                    Date FinalDate = formatter.parse(message);
                    // The pushed id is handed to GetAddresses. The fuel tank branches below pass
                    // delivery_address_id the same way.
                    GetAddresses mGetAddresses = new GetAddresses(getActContext(), iServerRequest, null, Integer.parseInt(agreeId));
                    mGetAddresses.GetAddressApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Delivery Address deleted")) {
                    type = "4";
                    AddressDao addressDao = new AddressDao(FireBaseMsgService.this);
                    String message = remoteMessage.get("message");
                    Log.e("message", "Message===" + message);
                    String id = remoteMessage.get("id");
                    // Removes the local address row by the pushed id without a server call. A
                    // missing or non-numeric id throws into the outer catch.
                    addressDao.deleteAddressInfo(Integer.parseInt(id));
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("FuelType deleted")) {
                    // Deleted and updated fuel types are handled alike, by refetching the fuel
                    // list.
                    GetOrderFuel mGetOrderFuel = new GetOrderFuel(getActContext(), null, false, false, null);
                    mGetOrderFuel.getOrderFuelApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("FuelType updated")) {
                    GetOrderFuel mGetOrderFuel = new GetOrderFuel(getActContext(), null, false, false, null);
                    mGetOrderFuel.getOrderFuelApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("FuelTank updated")) {
                    // Tank changes are keyed by their delivery address, so that address is
                    // refetched rather than the tank itself.
                    String address_id = remoteMessage.get("delivery_address_id");
                    GetAddresses mGetAddresses = new GetAddresses(getActContext(), iServerRequest, null, Integer.parseInt(address_id));
                    mGetAddresses.GetAddressApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("FuelTank Deleted")) {
                    String address_id = remoteMessage.get("delivery_address_id");
                    GetAddresses mGetAddresses = new GetAddresses(getActContext(), iServerRequest, null, Integer.parseInt(address_id));
                    mGetAddresses.GetAddressApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Custom Offer Updated")) {
                    // Custom offers are handled by refetching company settings, the same as the
                    // msg_type settings message.
                    GetCompanySettings mGetCompanySettings = new GetCompanySettings(FireBaseMsgService.this, true, null, null, false, false);
                    mGetCompanySettings.getCompanySettings();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("RangePrice updated")) {
                    // For range prices, proportional prices and vehicles, updates start a refetch,
                    // while deletes remove just the local row whose id is pushed.
                    GetRangeFuelPrice mGetRangeFuelPrice = new GetRangeFuelPrice(getActContext(), true);
                    mGetRangeFuelPrice.getRangeFuelPrice();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("RangePrice deleted")) {
                    // Only the row with the pushed id is cleared. parseInt throws on a missing id,
                    // ending handling.
                    RangeFuelPriceDao rangeFuelPriceDao = new RangeFuelPriceDao(getActContext());
                    rangeFuelPriceDao.clearTableWithId(Integer.parseInt(remoteMessage.get("id")));
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("PropotionalPrice updated")) {
                    GetPropotionalPrice mGetPropotionalPrice = new GetPropotionalPrice(getActContext(), true);
                    mGetPropotionalPrice.getPropotionalPrice();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("PropotionalPrice deleted")) {
                    PropotionalPriceDao propotionalPriceDao = new PropotionalPriceDao(getActContext());
                    propotionalPriceDao.clearTableWithId(Integer.parseInt(remoteMessage.get("id")));
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Vehicle updated")) {
                    GetVehicleSize mGetVehicleSize = new GetVehicleSize(getActContext(), true);
                    mGetVehicleSize.GetVehicleApi();
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Vehicle Deleted")) {
                    VehicleSizeDao vehicleSizeDao = new VehicleSizeDao(getActContext());
                    // Vehicle deletes are applied locally by id, with no request and no
                    // notification.
                    vehicleSizeDao.deleteVehicleInfo(Integer.parseInt(remoteMessage.get("id")));
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Refill Reminder")) {
                    // Local-only notifications take their id from the clock in seconds; for
                    // example, 1,700,000,123,456 ms gives 1,700,000,123. Two such messages in the
                    // same second produce the same id.
                    long rand = new Date().getTime();
                    int notificationId = (int) (rand / 1000);
                    String msg = remoteMessage.get("message");
                    String type1 = remoteMessage.get("type");

                    Notification notification = new Notification();
                    notification.setId(notificationId);
                    notification.setNotes(msg);
                    notification.setType(type1);
                    notification.setReferencType("");
                    // createdAt and updatedAt hold the seconds count as text, such as
                    // "1700000123", rather than a formatted date.
                    notification.setCreatedAt(notificationId + "");
                    notification.setUpdatedAt(notificationId + "");
                    notification.setIsRead(0);
                    notification.setOrderID(0);

                    notificationDao.insertNotification(notification);
                    sendNotification(msg);
                    if (HomeActivity.getInstance() != null) {
                        HomeActivity.getInstance().onNotifiactionUpdate();
                    }
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Contact Us")) {
                    // Same handling as Refill Reminder; only the stored type string differs.
                    long rand = new Date().getTime();
                    int notificationId = (int) (rand / 1000);
                    String msg = remoteMessage.get("message");
                    String type1 = remoteMessage.get("type");

                    Notification notification = new Notification();
                    notification.setId(notificationId);
                    notification.setNotes(msg);
                    notification.setType(type1);
                    notification.setReferencType("");
                    notification.setCreatedAt(notificationId + "");
                    notification.setUpdatedAt(notificationId + "");
                    notification.setIsRead(0);
                    notification.setOrderID(0);

                    notificationDao.insertNotification(notification);
                    sendNotification(msg);
                    if (HomeActivity.getInstance() != null) {
                        HomeActivity.getInstance().onNotifiactionUpdate();
                    }
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Fuel Assistance")) {
                    // Same handling as Refill Reminder; only the stored type string differs.
                    long rand = new Date().getTime();
                    int notificationId = (int) (rand / 1000);
                    String msg = remoteMessage.get("message");
                    String type1 = remoteMessage.get("type");

                    Notification notification = new Notification();
                    notification.setId(notificationId);
                    notification.setNotes(msg);
                    notification.setType(type1);
                    notification.setReferencType("");
                    notification.setCreatedAt(notificationId + "");
                    notification.setUpdatedAt(notificationId + "");
                    notification.setIsRead(0);
                    notification.setOrderID(0);

                    notificationDao.insertNotification(notification);
                    sendNotification(msg);
                    if (HomeActivity.getInstance() != null) {
                        HomeActivity.getInstance().onNotifiactionUpdate();
                    }
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Customer Points")) {
                    long rand = new Date().getTime();
                    int notificationId = (int) (rand / 1000);
                    String msg = remoteMessage.get("message");
                    String type1 = remoteMessage.get("type");

                    Notification notification = new Notification();
                    notification.setId(notificationId);
                    notification.setNotes(msg);
                    notification.setType(type1);
                    notification.setReferencType("");
                    notification.setCreatedAt(notificationId + "");
                    notification.setUpdatedAt(notificationId + "");
                    notification.setIsRead(0);
                    notification.setOrderID(0);

                    notificationDao.insertNotification(notification);
                    sendNotification(msg);
                    // Points messages also refresh the loyalty screen when its fragment instance
                    // exists, before HomeActivity is told.
                    if (LoyaltyProgramFragment.getInstance() != null)
                        LoyaltyProgramFragment.getInstance().onNotificationUpdate();

                    if (HomeActivity.getInstance() != null) {
                        HomeActivity.getInstance().onNotifiactionUpdate();
                    }
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("PropaneCylinder updated")) {
                    String message = remoteMessage.get("message");
                    // Cylinder updates and deletes both refetch the cylinder list. The message
                    // text is only logged.
                    GetCylinder cylinder = new GetCylinder(FireBaseMsgService.this, true);
                    cylinder.getCylinderApi();
                    Log.e("message", "Message===" + message);
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("PropaneCylinder Deleted")) {
                    String message = remoteMessage.get("message");
                    GetCylinder cylinder = new GetCylinder(FireBaseMsgService.this, true);
                    cylinder.getCylinderApi();
                    Log.e("message", "Message===" + message);
                } else if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Company updated")) {
                    // A company update refreshes the home theme data instead of company settings.
                    GetHomeTheme getHomeTheme = new GetHomeTheme(getActContext(), null);
                    getHomeTheme.GetHomeThemeApi();
                }

                // -------*******************-----------
                // Coupon notifications for every other package
                // -------*************-----

                if (!"com.welnelor.yavapaibottlegas".equalsIgnoreCase(packageName)) {
                    couponNotification(remoteMessage);
                }

            }

        } catch (Exception ex) {
            // Any exception ends handling of this message. Steps already done, such as an inserted
            // row or a posted notification, are not undone.
            ex.printStackTrace();
        }
    }

    /**
     * Builds and stores an unread form notification with a clock-in-seconds id, then shows the
     * message text (the seventh argument) and refreshes HomeActivity. The parameters are, in
     * order: customer name, customer id, form id, form body, type, title and message.
     */
    private void setAgreementFormNotification(String strings1, String strings2, String strings3,
                                              String strings4, String strings5, String strings6, String strings7) {
        long rand = new Date().getTime();
        int notificationId = (int) (rand / 1000);
        Notification notification = new Notification();
        notification.setId(notificationId);
        notification.setCustmerName(strings1);
        notification.setCustmerId(strings2);
        notification.setAgrrementFormId(strings3);
        notification.setAgreementFormBody(strings4);
        notification.setType(strings5);
        notification.setTitle(strings6);
        notification.setNotes(strings7);
        notification.setReferencType("");
        String date2 = "";
        // createdAt stays empty: date2 is reassigned below, but the String already passed here is
        // not affected.
        notification.setCreatedAt(date2);
        notification.setIsRead(0);
        try {
            // Produces the current UTC time as "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'". Here S counts
            // milliseconds padded to six digits, so a UTC clock of 14:05:09.123 gives
            // "...T14:05:09.000123Z".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The first format adds a zone name and the year after the stamp. The parse below
            // reads only the leading part matching sdf2 and ignores the rest.
            date2 = sdf.format(new Date());

            // sdf2 uses the device zone, so the UTC digits are read as local time. Formatting with
            // sdf2 again restores the same digits, leaving a UTC wall-clock stamp without the
            // trailing zone text.
            Date tempDate = sdf2.parse(date2);

            Log.i(this.getClass().getName(), "formatted Date -->>" + date2);
            date2 = sdf2.format(tempDate != null ? tempDate : new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If formatting failed, updatedAt keeps whatever date2 held when the exception was thrown.
        notification.setUpdatedAt(date2);
        notificationDao.insertNotification(notification);
        sendNotification(strings7);
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().onNotifiactionUpdate();
        }
    }

    /**
     * Stores an unread notification tied to an order, then shows it and refreshes HomeActivity. It
     * is used by the order and note branches. The id is the clock in seconds, createdAt is empty,
     * and updatedAt gets the same UTC stamp built in setAgreementFormNotification.
     */
    private void setDeliveryNotification(String strings1, String strings2, int tempOrderID) {
        long rand = new Date().getTime();
        int notificationId = (int) (rand / 1000);
        Notification notification = new Notification();
        notification.setId(notificationId);
        notification.setNotes(strings1);
        notification.setReferencType("");
        notification.setType(strings2);
        notification.setCreatedAt("");
        notification.setOrderID(tempOrderID);
        notification.setIsRead(0);
        String date2= "";
        try {
            // Same stamp construction as in setAgreementFormNotification; for example,
            // 14:05:09.123 UTC gives "...T14:05:09.000123Z".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            date2 = sdf.format(new Date());

            Date tempDate = sdf2.parse(date2);

            Log.i(this.getClass().getName(), "formatted Date -->>" + date2);
            date2 = sdf2.format(tempDate != null ? tempDate : new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        notification.setUpdatedAt(date2);
        notificationDao.insertNotification(notification);
        sendNotification(strings1);
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().onNotifiactionUpdate();
        }
    }

    /**
     * Called by Firebase whenever the device token changes. The token is persisted first and then
     * announced.
     */
    @Override
    public void onNewToken(String token) {
        Log.d("Token", "Refreshed token: " + token);

        // Saving reg id to shared preferences
        storeRegistrationId(token);

        // Notify listeners about the new token
        Intent registrationComplete = new Intent("tokenReceiver");

        // LocalBroadcastManager delivers only within this process, to receivers registered for
        // "tokenReceiver". The token rides in the "token" extra.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete.putExtra("token", token));
    }


    /**
     * Stores the registration id in the shared preferences
     */
    private void storeRegistrationId(String regId) {
        final SharedPreferences prefs = getGCMPreferences();
        // The flag lives in the default preferences, while the token goes to the separate GCM_PREF
        // file. Readers must look in both places. apply() writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Utility.IS_DEVICE_TOKEN, false).apply();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Utility.GCM_DEVICE_TOKEN, regId);
        editor.apply();
    }

    /**
     * Returns the shared preferences for GCM
     */
    private SharedPreferences getGCMPreferences() {
        // Private mode keeps this preference file to the app.
        return getSharedPreferences(Utility.GCM_PREF,
                Context.MODE_PRIVATE);
    }

    /**
     * Posts a general notification that opens HomeActivity with "type"="notification" and the
     * message as "data". It always uses NOTIFICATION_ID, so only the newest general notification
     * is visible.
     */
    private void sendNotification(String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel with an existing id does not
        // reset the user's settings for it, so calling this on every notification is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent launchIntent = new Intent(FireBaseMsgService.this, HomeActivity.class);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchIntent.putExtra("type", "notification");
        launchIntent.putExtra("data", message);

        // All general notifications share request code 0. With FLAG_UPDATE_CURRENT, the stored
        // intent's extras are replaced by the latest message. FLAG_IMMUTABLE is required on newer
        // Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

        mBuilder.setSmallIcon(R.drawable.noti_icon);
        mBuilder.setColor(ContextCompat.getColor(this, R.color.app_theme_main));
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));

        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        // Must equal the channel id created above. Before Android O the channel id is ignored.
        mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message);

        mBuilder.setContentIntent(pendingIntent);

        // Tapping the notification dismisses it.
        mBuilder.setAutoCancel(true);

        // Issues the notification
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }

    /**
     * Posts a coupon notification that opens HomeActivity with "menuFragment"="favoritesMenuItem"
     * and the coupon type. Unlike sendNotification, each call gets its own id, so coupons stack in
     * one group instead of replacing each other.
     */
    private void sendNotificationForCoupon(String message, String type) {
        long rand = new Date().getTime();
        // The cast keeps the low 32 bits of the millisecond clock, so ids differ between calls
        // made in different milliseconds.
        int notificationId = (int) (rand);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "my_channel_01";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(notificationChannel);
        }


        Intent launchIntent = new Intent(getActContext(), HomeActivity.class);
        // Unlike sendNotification, the flags are combined with OR, so both apply.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launchIntent.putExtra("menuFragment", "favoritesMenuItem");
        launchIntent.putExtra("type", type);

        // Shares request code 0 with sendNotification's intent. The target component and action
        // match, so FLAG_UPDATE_CURRENT can replace the extras carried by earlier notifications.
        PendingIntent pendingIntent = PendingIntent.getActivity(FireBaseMsgService.this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notifiBuilder = new NotificationCompat.Builder(FireBaseMsgService.this);

        notifiBuilder.setSmallIcon(R.drawable.noti_icon);
        notifiBuilder.setColor(ContextCompat.getColor(FireBaseMsgService.this, R.color.app_theme_main));
        notifiBuilder.setAutoCancel(true);
        notifiBuilder.setContentTitle(getResources().getString(R.string.app_name));

        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        notifiBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        // The group key lets the system bundle multiple coupon notifications together.
        notifiBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message)).setContentText(message).setGroup("com.welnelor.orderpropane");

        notifiBuilder.setContentIntent(pendingIntent);

        notificationManager.notify(notificationId, notifiBuilder.build());
    }

    /**
     * Completion callback for the order, customer, quote and address requests started above. A
     * result equal to the unprocess_entity string shows the logout dialog. Any other result
     * broadcasts the current type value.
     */
    @Override
    public void onReceived(String result) {
        if (result.equalsIgnoreCase(getActContext().getString(R.string.unprocess_entity))) {
            Utils.showLogoutSameLoginDialog(getActContext());
        } else {
            Intent broardcastEventIntent = new Intent();
            broardcastEventIntent.setAction("com.example.ACTION_CUSTOFFER");
            broardcastEventIntent.putExtra("type", type);

            // This is a global broadcast via Context.sendBroadcast, not LocalBroadcastManager.
            // Receivers registered for that action tell refresh kinds apart by the "type" extra.
            this.sendBroadcast(broardcastEventIntent);
        }
    }

    /**
     * Company settings results use the same action as onReceived, but with the fixed type
     * "companySettings".
     */
    @Override
    public void settingsReceived(String settings) {
        Intent broardcastEventIntent = new Intent();
        broardcastEventIntent.setAction("com.example.ACTION_CUSTOFFER");
        broardcastEventIntent.putExtra("type", "companySettings");
        this.sendBroadcast(broardcastEventIntent);
    }

    /**
     * Handles only messages whose type is "Coupon Code" and ignores everything else. It stores a
     * placeholder row with a clock-in-seconds id and empty notes and type, so the coupon text
     * appears only in the system notification.
     */
    private void couponNotification(Map<String, String> remoteMessage) {
        if (remoteMessage.get("type") != null && remoteMessage.get("type").equals("Coupon Code")) {
            String msg = remoteMessage.get("message");
            Log.e("message", "Message===" + msg);
            long rand = new Date().getTime();
            int notificationId = (int) (rand / 1000);

            Notification notification = new Notification();
            try {
                notification.setId(notificationId);
                notification.setNotes("");
                notification.setType("");
                notification.setReferencType("");
                notification.setCreatedAt(notificationId + "");
                notification.setUpdatedAt(notificationId + "");
                notification.setIsRead(0);
                notification.setOrderID(0);


            } catch (Exception ee) {
                // Failures while filling the row are only logged. The row is still inserted below.
                Log.e("cuopon", "==>" + ee.getMessage());
            }
            notificationDao.insertNotification(notification);
            // The coupon type string is passed so HomeActivity receives it as the "type" extra
            // when the notification is tapped.
            sendNotificationForCoupon(msg, remoteMessage.get("type"));
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().onNotifiactionUpdate();

            }
        }
    }

    /**
     * Returns this service as the Context for server requests, DAOs and dialogs started from here.
     */
    Context getActContext() {
        return FireBaseMsgService.this;
    }
}
