/*
 * Gathers static helpers used across the app's screens: fragment navigation inside R.id.container,
 * keyboard hiding, phone and card text formatting, number and date formatting, address assembly,
 * image file handling, connectivity checks, HTTP header setup and several dialogs. Shared mutable
 * state lives in static fields: the default SharedPreferences handle and gallons/liters unit
 * refreshed by sharedPrefData, the phone-watcher reentry flag and the internet-dialog flag. An
 * instance is needed only as the FuelDialog and GetDeliverType callback, which routes the chosen
 * tank type into ChooseProductFragment, DeliveryFrag or CustomerProfileFrag. signOut wipes the
 * listed local tables and preference stores, stops the sync service and empties the back stack.
 */
package com.welnelor.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.icu.text.DecimalFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.ChooseProductFragment;
import com.welnelor.Activity.CustomerProfileFrag;
import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.FuelDialog;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Activity.HomeFrag;
import com.welnelor.Activity.LoginDialog;
import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.FuelTankDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.AssistanceRequest;
import com.welnelor.Model.CardDetail;
import com.welnelor.Model.Coupon;
import com.welnelor.Model.Notification;
import com.welnelor.Model.TankPrompt;
import com.welnelor.callback.GetDeliverType;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.services.SyncServices;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.HttpVersion;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.AbstractHttpMessage;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog callbacks so that checkFuelCylinderType and tankTypeCheck can hand this
 * instance to FuelDialog; those callback methods are instance methods, while most other members
 * are static.
 */
public class Utils implements FuelDialog.iFuelDialog, GetDeliverType {

    /**
     * Key strings exposed for other classes; nothing in this class reads them, and the ones below
     * are not final, so they can be reassigned.
     */
    public static final String TANK_TYPE = "tank_type";
    public static final String NOTI_PAGE="notification";
    public static final String ORDERID="ID";
    public static String DELIVERY_DATA = "delivery_data";
    public static String DIVISON_ID = "division_id";
    public static String FUEL_OPTION = "fuel_option";
    public static String IS_CREDIT_DRAWER = "is_credit_drawer";
    public static String IS_ORDER_CLICK_ITEM = "is_order_click_item";
    public static String ORDER_GALLONS = "order_gallons";
    /**
     * Set true by showAlertDialogForInternetHome once its dialog is shown and false when that
     * dialog's button closes it, so other code can see whether that dialog is up.
     */
    public static boolean IS_INTERNET_DIALOG_OPEN=false;
    public static int ID;

    /**
     * Overwritten on each call to sharedPrefData, and sPerfs also by checkFuelCylinderType;
     * gallonLiter holds the last unit preference read, empty when unset.
     */
    public static SharedPreferences sPerfs;
    public static SharedPreferences.Editor sEdit;
    public static String gallonLiter;
    /**
     * Reentry guard for setWatcher: setText inside onTextChanged fires the watcher again, and this
     * flag makes that nested call return at once. It is static, so every field that has the
     * watcher shares it.
     */
    public static boolean changeEdtPhoneAllowed=true;
    /**
     * Pattern for timestamps carrying a six-digit fraction and a literal Z; no method in this
     * class uses it.
     */
    public static SimpleDateFormat sdfWebFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
    /**
     * Parses only the part of a timestamp before the fractional seconds; setDateFormat sets its
     * zone to UTC before each use, and the instance is shared by all callers.
     */
    public static SimpleDateFormat sdfWebFormatSplit = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void print(String msg) {
        Log.i("Response", msg);
    }

    /**
     * Replaces whatever fragment occupies R.id.container and pushes the transaction onto the back
     * stack under the name "getQuotation", so Back restores the previous fragment. A null fragment
     * or activity makes it a no-op. commit runs asynchronously on a later main-loop pass and
     * throws if the activity has already saved its state.
     */
    public static void navigateFrag(FragmentActivity mActivity, Fragment fragment) {
        if (fragment != null && mActivity != null) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack("getQuotation")
                    .commit();
        }
    }

    /**
     * Replaces the container content and removes fragmentExit in one transaction without a
     * back-stack entry, so Back cannot return to either of them. Only fragment is checked for
     * null.
     */
    public static void navigateFragNullBackStack(FragmentActivity mActivity, Fragment fragment,Fragment fragmentExit) {
        if (fragment != null) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .remove(fragmentExit).commit();
        }
    }

    /**
     * Adds instead of replacing, so the previous fragment stays attached underneath the new one;
     * the back-stack entry lets Back remove the added fragment again.
     */
    public static void navigateFragAdd(FragmentActivity mActivity, Fragment fragment) {
        if (fragment != null) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .addToBackStack("getQuotation")
                    .commit();
        }
    }

    /**
     * Formats a phone field as groups 3-3-rest while the user types, keeping the cursor at the
     * same distance from the end of the text.
     */
    public static void setWatcher(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns early during the nested callback that setText below triggers.
                if(!changeEdtPhoneAllowed) return;
                String data = editText.getText().toString();
                int pos = editText.getSelectionEnd();
                // The distance from the cursor to the end is kept rather than the index, because
                // inserting or removing dashes shifts every index before the cursor. Example:
                // "123-45" with the cursor at the end gives offset 0.
                int offset = data.length() - pos;
                // All dashes are stripped first so regrouping starts from bare characters; any
                // other character is kept as typed.
                data = data.replace("-", "");
                int len = data.length();
                changeEdtPhoneAllowed = false;
                // Example: "1234567890" (length 10) becomes "123-456-7890" and "12345" becomes
                // "123-45"; three or fewer characters get no dash. Characters past the sixth all
                // stay in the last group, however many there are.
                if (len > 6) {
                    data = data.substring(0, 3) + "-" +
                            data.substring(3, 6) + "-" + data.substring(6, len);
                } else if (len > 3) {
                    data = data.substring(0, 3) + "-" + data.substring(3, len);
                }

                // setText replaces the text and moves the cursor to the start, and re-enters this
                // listener; the flag set just above makes that call return immediately.
                editText.setText(data);
                try {
                    // Restores the cursor at the saved offset from the end; if that index falls
                    // outside the new text, setSelection throws and the cursor goes to the end
                    // instead.
                    editText.setSelection(data.length() - offset);
                }catch (Exception e){
                e.printStackTrace();
                editText.setSelection(data.length());
                }
                changeEdtPhoneAllowed = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only fragments that were
     * never added to the back stack; the pop runs asynchronously.
     */
    public static void clearBackStackFragment(FragmentManager manager){
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    /**
     * Detaching and re-attaching in one transaction tears down and recreates the fragment's view,
     * rerunning onCreateView on the same instance with the same arguments.
     */
    public static void refreshFragment(FragmentActivity mActivity, Fragment fragment) {
        if (fragment != null) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .detach(fragment)
                    .attach(fragment)
                    .commit();
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        if (target == null)
            return true;
        else {
            if (target.length() == 10 && Character.isDigit(target.charAt(0))) {
                return false;
            } else
                return !Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    /**
     * Pops the top back-stack entry asynchronously; with an empty back stack nothing happens.
     */
    public static void onBackPressed(FragmentActivity mActivity) {
        mActivity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Builds an Apache HTTP client using HTTP/1.1, UTF-8 content, 60-second connect and read
     * timeouts and a 100 KB socket buffer. Stale-connection checking is off, which skips the probe
     * of pooled connections before each request, and redirects are not followed, so a 3xx response
     * reaches the caller unchanged.
     */
    public static DefaultHttpClient getHttpClient() {
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParameters, "UTF-8");
        HttpConnectionParams.setStaleCheckingEnabled(httpParameters, false);
        // Set the timeout in milliseconds until a connection is established.
        int timeoutConnection = 60000;
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        int timeoutSocket = 60000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        HttpConnectionParams.setSocketBufferSize(httpParameters, 100 * 1024);
        HttpClientParams.setRedirecting(httpParameters, false);
        return new DefaultHttpClient(httpParameters);
    }

    /**
     * Sets the fixed "Please wait..." message and the cancelable flag, then shows the dialog; a
     * null argument gets a dialog created inside this call. Any exception while building or
     * showing is printed and swallowed.
     */
    public static void showProgressDialog(Context mContext, ProgressDialog progressDialog, boolean cancel) {
        try {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(cancel);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the public Downloads directory under fileName,
     * overwriting a file of that name. An IOException returns null; the boolean result of compress
     * is not checked, so the file is returned even if encoding failed.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Dismisses the dialog only while it is showing; with a null argument a new, never-shown
     * dialog is created and the call has no visible effect. Exceptions are printed and swallowed.
     */
    public static void dismissProgressDialog(Context mContext, ProgressDialog progressDialog) {
        try {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(mContext);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Decodes the image, downsampled when either side exceeds Utility.IMAGE_SIZE, then rewrites
     * the same path with a quality-90 JPEG and returns the decoded bitmap. On any exception the
     * bitmap decoded so far, possibly null, is returned.
     */
    public static Bitmap decodeFile(File f) {
        Bitmap b = null;
        try {

            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels, so the
            // size check costs no bitmap memory.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            if (o.outHeight > Utility.IMAGE_SIZE || o.outWidth > Utility.IMAGE_SIZE) {
                // The sample size is the longer side divided by 512 with integer division.
                // Example: a 3000x2000 image gives 3000 / 512 = 5; the decoder rounds a
                // non-power-of-two sample size down to 4, so the result is 750x500.
                scale = Math.max(o.outHeight, o.outWidth) / 512;
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
            // A failed decode returns here before the file is touched, so the original stays
            // intact.
            if (b == null)
                return b;

            // Overwrite the original file with the recompressed image
            String filePath = f.getAbsolutePath();
            if (f.exists()) {
                // Deleting and reopening the same path replaces the contents with the recompressed
                // JPEG even when the source was another format; the name and extension stay as
                // they were.
                f.delete();
            }
            f = new File(filePath);
            FileOutputStream out = new FileOutputStream(f);
            if (b != null)
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Copies the content behind uri into a new temp file in the external cache directory and
     * returns it; the name uses prefix "temp" and the default ".tmp" suffix. If the external cache
     * is unavailable its null directory makes createTempFile use the system temp directory. The
     * caller owns the file; nothing here deletes it.
     */
    public static File uriToFile(Context context, Uri uri) throws IOException {
        // Open an {@link InputStream} based on the image URI
        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        // Check if InputStream is not null
        if (inputStream == null) {
            throw new IOException("Failed to open InputStream from Uri");
        }

        // Create a temporary file
        File tempFile = File.createTempFile("temp", null, context.getExternalCacheDir());
        FileOutputStream outputStream = new FileOutputStream(tempFile);

        // Copy the content from Uri's InputStream to the temporary file
        byte[] buffer = new byte[1024];
        int bytesRead;
        // read returns -1 only at end of stream, and each pass writes exactly bytesRead bytes, so
        // the last partial chunk is copied without padding.
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }

        // Close the streams
        outputStream.close();
        inputStream.close();

        return tempFile;
    }

    /**
     * Clears the customer, quotation, order, fuel type, fuel tank, cylinder, address and
     * notification tables, then the default preferences and the delivery preferences. Only
     * afterwards are HomeActivity and HomeFrag told to refresh their user display, so they read
     * the cleared state. mContext must be a FragmentActivity, because the final step casts it to
     * reach the back stack; any other Context throws ClassCastException after the data is already
     * wiped.
     */
    public static void signOut(Context mContext) {
        //delete data from customer table
        CustomerDao customerDao = new CustomerDao(mContext);
        customerDao.deleteCustomer();
        QuotationDao quotationDao = new QuotationDao(mContext);
        quotationDao.deleteQuotation();
        OrderDeliveryDao orderDeliveryDao = new OrderDeliveryDao(mContext);
        orderDeliveryDao.deleteOrders();
        FuelTypeDao fuelTypeDao = new FuelTypeDao(mContext);
        fuelTypeDao.clearTable();
        FuelTankDao fuelTankDao = new FuelTankDao(mContext);
        fuelTankDao.clearTable();
        PropaneCylinderDao propaneCylinderDao = new PropaneCylinderDao(mContext);
        propaneCylinderDao.clearTable();
        AddressDao addressDao = new AddressDao(mContext);
        addressDao.clearTable();
        NotificationDao notificationDao = new NotificationDao(mContext);
        notificationDao.clearTable();
        //clear shared preference
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        if (sharedPreferences != null) {
            // apply queues the write and the following commit writes synchronously, so the cleared
            // preferences are on disk before the method goes on.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.apply();
            editor.commit();
        }
        if (HomeActivity.getInstance() != null) {
            // The delivery preferences are opened through the running HomeActivity rather than
            // mContext; when no HomeActivity instance exists they are left untouched.
            SharedPrefDelivery sharedPrefDelivery = new SharedPrefDelivery(HomeActivity.getInstance());
            sharedPrefDelivery.clearSharePrefDelivery();
        }
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setUser();
        }
        if (HomeFrag.getInstance() != null) {
            HomeFrag.getInstance().setUser();
        }

        // Stops the background sync service; stopService does nothing when the service is not
        // running.
        mContext.stopService(new Intent(mContext, SyncServices.class));

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, including those shown for the signed-out
        // user.
        notificationManager.cancelAll();
        clearBackStackFragment(((FragmentActivity)mContext).getSupportFragmentManager());

    }
    /**
     * Shows a non-cancelable dialog saying the account was signed in on another device; its single
     * OK button dismisses it and then runs signOut. The heading and skip button of the shared
     * dialog layout are hidden.
     */
    public static void showLogoutSameLoginDialog(Context mContext) {

        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView txtDialogHeading = (TextView) dialog.findViewById(R.id.text_dialog_heading);
        TextView txtDialogMsg = (TextView) dialog.findViewById(R.id.text_dialog_message);
        txtDialogMsg.setText(mContext.getString(R.string.login_on_another_device));
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnDialogSkip = (Button) dialog.findViewById(R.id.btn_dialog_skip);
        txtDialogHeading.setVisibility(View.GONE);
        btnDialogSkip.setVisibility(View.GONE);
        dialogButton.setText("OK");

        dialogButton.setOnClickListener(v -> {
            dialog.dismiss();
            signOut(mContext);
        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.dismiss();
        }


    }


    /**
     * Joins street, city, state and zip with ", ", skipping any part that is null, empty or the
     * text "null" in any case. Example: ("1 Main St", null, "AZ", "12345") gives "1 Main St, AZ,
     * 12345"; when the zip is skipped the result ends with ", ".
     */
    public static String getAddressByStrings(String strStreet,String strCity,String strState, String strZip){
        StringBuilder stringBuilder = new StringBuilder();
        if(strStreet!=null && ! strStreet.equalsIgnoreCase("null") && !TextUtils.isEmpty(strStreet))
            stringBuilder.append(strStreet+", ");
        if(strCity!=null && ! strCity.equalsIgnoreCase("null") && !TextUtils.isEmpty(strCity))
            stringBuilder.append(strCity+", ");
        if(strState!=null && ! strState.equalsIgnoreCase("null") && !TextUtils.isEmpty(strState))
            stringBuilder.append(strState+", ");
        if(strZip!=null && ! strZip.equalsIgnoreCase("null") && !TextUtils.isEmpty(strZip))
            stringBuilder.append(""+strZip);
        return stringBuilder.toString();
    }

    /**
     * Same joining as getAddressByStrings on an Address, except that the county is included only
     * when the stored unit preference equals "Gallons" ignoring case. TextUtils.isEmpty treats
     * null as empty, so a null field stops each condition before equalsIgnoreCase runs. Example:
     * with "Liters" the county is left out.
     */
    public static String getAddress(Address mAddress,Context mContext) {
        String unit = sharedPrefData(mContext);
        String result = "";
        if(!TextUtils.isEmpty(mAddress.getStreet())&& !mAddress.getStreet().equalsIgnoreCase("null") && mAddress.getStreet()!=null)
            result+=mAddress.getStreet()+", ";
        if(!TextUtils.isEmpty(mAddress.getCity())&& !mAddress.getCity().equalsIgnoreCase("null") && mAddress.getCity()!=null)
            result+=mAddress.getCity()+", ";
        if(!TextUtils.isEmpty(mAddress.getCounty())&& !mAddress.getCounty().equalsIgnoreCase("null") && mAddress.getCounty()!=null && unit.equalsIgnoreCase("Gallons"))
            result+=mAddress.getCounty()+", ";
        if(!TextUtils.isEmpty(mAddress.getState())&& !mAddress.getState().equalsIgnoreCase("null") && mAddress.getState()!=null)
            result+=mAddress.getState()+", ";
        if(!TextUtils.isEmpty(mAddress.getZip())&& !mAddress.getZip().equalsIgnoreCase("null") && mAddress.getZip()!=null)
            result += mAddress.getZip();
        return result;
    }

    /**
     * True only when an active network exists and reports both available and connected. Any
     * exception, for example from a null ConnectivityManager, is logged and the result is false.
     */
    public static Boolean isConnected(final Context context) {
        Boolean isConnected = false;
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()
                    && activeNetwork.isConnected()) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            // The Wi-Fi state is checked but does not change the result
            boolean isWifi = false;
            if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                isWifi = true;
            return isConnected;
        } catch (Exception ex) {
            if (ex != null && ex.getMessage() != null) {
                Log.e("Connectivity Exception", ex.getMessage());
            }
        }
        return (isConnected);
    }

    //Remove Duplicates from arraylist
    public static ArrayList<String> removeDuplicateItem(ArrayList<String> arrayList){
        // Deduplicates in place: LinkedHashSet keeps first occurrences in their original order,
        // then the list is cleared and refilled, so the argument itself changes and is returned.
        // Example: [a, b, a, c] becomes [a, b, c]; comparison uses equals, so "A" and "a" both
        // stay.
        LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
        arrayList.clear();
        arrayList.addAll(linkedHashSet);
        return arrayList;
    }

    /**
     * Picks the next screen from the stored "fuelCylindeTank_" preference: "CylinderTank" in any
     * case builds a full-screen FuelDialog with this instance as its callback, whose result comes
     * back through onFuelSelect or addNewAddress. "both", an unset value or anything else opens a
     * new DeliveryFrag directly.
     */
    public void checkFuelCylinderType(FragmentActivity mContext){
        sPerfs = PreferenceManager.getDefaultSharedPreferences(mContext);
        String tankType=sPerfs.getString("fuelCylindeTank_","");
        if(tankType!=null && tankType.equalsIgnoreCase("both")) {
            navigateFrag(mContext, new DeliveryFrag());
            return;
        }else if(tankType!=null && tankType.equalsIgnoreCase("CylinderTank")) {
            FuelDialog fuelDialog=new FuelDialog(mContext, Utils.this ,"",tankType);
            Window window = fuelDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return;

        }else {
            navigateFrag(mContext,new DeliveryFrag());
            return;
        }
    }

    /**
     * Hides the soft keyboard using the window token of the focused view; with no focused view
     * nothing happens. Exceptions are swallowed silently.
     */
    public static void hideKeyBoard(Activity activity){
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Installs a touch listener that hides the keyboard on every touch of view. Returning false
     * leaves the event unconsumed, so the view's own click and scroll handling still runs; the
     * listener replaces any touch listener view had before.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        view.setOnTouchListener((v, event) -> {
            try {
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            }catch (Exception e)
            {

            }
            return false;
        });

    }

    /**
     * Dialog variant: focus is looked up in the dialog's window and the input service is taken
     * from the dialog's context, so no activity reference is needed.
     */
    public static void hideSoftKeyboardDialog(Dialog dialog, View view) {
        view.setOnTouchListener((v, event) -> {
            try {
                InputMethodManager inputManager = (InputMethodManager) dialog.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (dialog.getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception e) {

            }
            return false;
        });

    }

    /**
     * Same behaviour as hideSoftKeyboardDialog, reached through the hideSoftKeyboard overload when
     * the first argument is a Dialog.
     */
    public static void hideSoftKeyboard(Dialog dialog, View view) {
        view.setOnTouchListener((v, event) -> {
            try {
                InputMethodManager inputManager = (InputMethodManager) dialog.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (dialog.getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                }
            }catch (Exception e)
            {

            }
            return false;
        });

    }

    /**
     * Unlike hideKeyBoard, falls back to a new View when nothing has focus so getWindowToken is
     * never called on null; there is no exception handling here.
     */
    public static void onHideKeyboard(Activity mContext) {
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View v = mContext.getCurrentFocus();
        if (v == null)
            v = new View(mContext);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Scans the running services reported by ActivityManager, logging each, and matches on the
     * fully qualified class name. Since Android 8.0 getRunningServices returns only the caller's
     * own services, which still covers services of this app.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            Log.d("ContentValues", String.format("Service:%s", service.service.getClassName()));
            if (service.service.getClassName().equals(serviceClass.getName())) {

                return true;
            }


        }
        return false;
    }


    /**
     * Saves the bitmap as a lossless PNG under "Sample Fuel/notifications" on external storage,
     * creating the folders first, and returns the file; any exception returns null. The file name
     * is the current epoch milliseconds followed by "1.png".
     */
    public static File SaveBitmapTOLocal(Notification notification,Bitmap bitmap) {
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/Sample Fuel/notifications");
            if (!file.exists()) {
                file.mkdirs();
            }
            String imageName = ""+new Date().getTime()+"1.png";
            File myFile = new File(file + File.separator + imageName);

            // The PNG is encoded into memory first and then written to the file in a single call.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream .toByteArray();

            FileOutputStream stream = new FileOutputStream(myFile);
            stream.write(byteArray);
            return myFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Stores the current time in epoch milliseconds under "last_awake_sleep_time" in the private
     * "sharedpreference" file, committing synchronously.
     */
    public static void setLastAwakeTime(Context context, long sleep_seconds) {
        context.getSharedPreferences("sharedpreference", Context.MODE_PRIVATE).edit().putLong("last_awake_sleep_time", new Date().getTime()).commit();
    }
    /**
     * Converts a web timestamp to local display text in the form MM-dd-yyyy HH:mm a. Everything
     * from the first dot on is dropped, so fractional seconds of any length and the trailing Z are
     * ignored, and the rest is read as UTC and printed in the device zone. Returns "" when parsing
     * fails.
     */
    public static String setDateFormat(String date){
        String firstDate="";
        // split takes a regex, so the dot is escaped; input without a dot comes back whole as
        // dateAry[0].
        String dateAry[]=date.split("\\.");
        firstDate=dateAry[0];
        sdfWebFormatSplit.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat output = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        output.setTimeZone(TimeZone.getDefault());
        String str="";
        try
        {
            Date d = null;
            d = sdfWebFormatSplit.parse(firstDate);
            if(d!=null){
                str= output.format(d);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * On each move event the RecyclerView asks its parent not to intercept, so a scrolling parent
     * does not take the gesture away from the list. Returning false means the RecyclerView still
     * handles the event itself.
     */
    public static void setNestedScrolling(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * FuelDialog callback: "CylinderTank" in any case adds ChooseProductFragment on top, keeping
     * the current screen underneath; any other type replaces the screen with DeliveryFrag. Both
     * receive the chosen address and JSON data, and mContext must be a FragmentActivity for the
     * cast.
     */
    @Override
    public void onFuelSelect(Address mAddress, JSONObject data, String tankType, Context mContext) {
        if(tankType.equalsIgnoreCase("CylinderTank")) {
            navigateFragAdd((FragmentActivity) mContext, new ChooseProductFragment(mAddress,data));
        }else{
            navigateFrag((FragmentActivity) mContext, new DeliveryFrag(mAddress,data));
            }
    }

    /**
     * Opens CustomerProfileFrag with flags (true, false, false) when the dialog asks for a new
     * address, and logs the click.
     */
    @Override
    public void addNewAddress(Context mContext) {
        navigateFrag((FragmentActivity)mContext,new CustomerProfileFrag(true,false,false));
        Log.e("CLICKED","DATA SELECTED");
    }

    @Override
    public void finishServiceFragment(String data) {

    }

    /**
     * GetDeliverType callback: builds a full-screen FuelDialog for the given tank type with this
     * instance handling its result, as the CylinderTank branch of checkFuelCylinderType does.
     */
    @Override
    public void tankTypeCheck(Context mContext,String tankType) {
        FuelDialog fuelDialog=new FuelDialog(mContext, Utils.this ,"", tankType);
        Window window = fuelDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Replaces every character except the last four with X; position > length - 5 holds only for
     * the final four indices. Example: "1234567812345678" (16 characters) keeps indices 12 to 15
     * and gives "XXXXXXXXXXXX5678". Text of four characters or fewer comes back unmasked, and
     * spaces are masked like digits.
     */
    public static String maskCardNumber(String cardNumber){
        StringBuffer myStringBuffer = new StringBuffer();
       for(int position = 0; position < cardNumber.length(); position++){
           if(position > cardNumber.length() -5)       //...show only last 4 chars
            myStringBuffer.append(cardNumber.charAt(position));
           else
            myStringBuffer.append("X");
       }
        return myStringBuffer.toString();
    }

    /**
     * Groups card input into blocks of four separated by spaces, adjusting the text after each
     * edit.
     */
    public static class FourDigitCardFormatWatcher implements TextWatcher {

        // Change this to what you want... ' ', '-' etc..
        private static final char space = ' ';

        @Override
        public void afterTextChanged(Editable s) {
            // Remove spacing char
            if (s.length() > 0 && (s.length() % 5) == 0) {
                final char c = s.charAt(s.length() - 1);
                if (space == c) {
                    s.delete(s.length() - 1, s.length());
                }
            }
            // Insert char where needed.
            if (s.length() > 0 && (s.length() % 5) == 0) {
                char c = s.charAt(s.length() - 1);
                // Only if its a digit where there should be a space we insert a space
                if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                    s.insert(s.length() - 1, String.valueOf(space));
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * True only when the text has at least one non-whitespace character.
     */
    public static boolean checkText(EditText edittext){
        if(!edittext.getText().toString().trim().equals("") && !TextUtils.isEmpty(edittext.getText())){
            return true;
        }
        return false;
    }

    /**
     * Shows message as the field's error and returns false, so one expression can both flag the
     * field and yield a failed-validation result.
     */
    public static boolean setErrorFields(EditText edittext,String message){
        edittext.setError((message));
        return false;
    }

    /**
     * Rounds half up at the hundredths with Math.round, then formats two decimals in the default
     * locale, so the separator may be a comma. Example: 3.14159f gives round(314.159) = 314, so
     * "3.14".
     */
    public static String  convert2DecimalPlace(float val){
        float roundOffValue = Math.round(val * 100) / 100f;
        return String.format("%.2f",roundOffValue);
    }

    /**
     * Rounds at the hundredths and then prints three decimals. Example: 1.2345f gives
     * round(123.45) = 123, then 1.23, printed as "1.230".
     */
    public static String convert3DecimalPlace(float val){
        float roundOffValue = Math.round(val * 100) / 100f;
        return String.format("%.3f",roundOffValue);
    }

    /**
     * No separate rounding step: the formatter itself rounds half up to two decimals. Example:
     * 2.5f gives "2.50".
     */
    public static String  convertTenthDecimalPlace(float val){
        float roundOffValue = val;
        return String.format("%.2f",roundOffValue);
    }

    /**
     * Double overload of the same rounding. Example: 19.999 gives round(1999.9) = 2000, then 20.0,
     * printed as "20.00".
     */
    public static String  convert2DecimalPlace(double val){
        double roundOffValue = Math.round(val * 100) / 100.0;
        return String.format("%.2f",roundOffValue);
    }

    /**
     * Returns the rounded number rather than text. Example: 7.456 gives round(745.6) = 746, so
     * 7.46.
     */
    public static double roundOffTwoDecimalPlaces(double val){
        return Math.round(val * 100) / 100.0;
    }

    /**
     * Takes a boxed Float, so null throws NullPointerException on unboxing; Math.round(float)
     * returns an int, so magnitudes above about 2.1 million saturate. Example: 1.23456 gives
     * round(1234.56) = 1235, so 1.235.
     */
    public static float roundOffThreeDecimalPlaces(Float val){
        return Math.round(val * 1000) / 1000f;
    }

    /**
     * Message alert with one OK button, themed with R.style.AlertDialogTheme through a
     * ContextThemeWrapper; back or an outside touch also closes it, since the builder is
     * cancelable by default.
     */
    public static void showAlert(Context mContext, String msg) {
        new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.AlertDialogTheme))
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> { dialog.dismiss(); })
                .show();
    }

    /**
     * Non-cancelable alert whose OK asks the current DeliveryFrag to open its profile-edit dialog
     * for position, so a DeliveryFrag instance must exist when OK is tapped.
     */
    public static void showAlertDialogForUpdatingAddres(Context context, String msg,int position)
    {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        DeliveryFrag.getInstance().openDirectEditProfileDialog(position);
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    /**
     * Stores the token in the private "access_token_pref" file, which is separate from the default
     * preferences that signOut clears.
     */
    public static void putAcessToken(String ACCESS_TOKEN, Context mContext) {
        SharedPreferences sharedPreferences = getAccessTokenreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Utility.ACCESS_TOKEN, ACCESS_TOKEN);
        editor.apply();
    }

    /**
     * Returns "" when mContext is null, and null when the context is present but no token was
     * stored.
     */
    public static String getAccessToken(Context mContext) {
        SharedPreferences sharedPreferences = null;
        if (mContext != null)
            sharedPreferences = getAccessTokenreferences(mContext);
        return sharedPreferences != null
                ? sharedPreferences.getString(Utility.ACCESS_TOKEN, null)
                : "";
    }

    /**
     * A null context yields null instead of throwing; getAccessToken depends on that to pick its
     * fallback.
     */
    public static SharedPreferences getAccessTokenreferences(Context mContext)
    {
        return mContext != null
                ? mContext.getSharedPreferences("access_token_pref", Context.MODE_PRIVATE)
                : null;
    }



    /**
     * Rewrites payment labels for display: every occurrence of the R.string.cash text becomes
     * "Cash (COD)", and when the unit preference is "Liters" every R.string.check text becomes
     * "Cheque".
     */
    public static String cashToCod(Context mContext,String payment,String externalGallions,String uniqueCouPonName){
        String result=payment;
        String unit = sharedPrefData(mContext);
        if(payment.contains(mContext.getString(R.string.cash)))
            result=payment.replace(mContext.getString(R.string.cash),"Cash (COD)");
        if(unit.equalsIgnoreCase("Liters") && result.contains(mContext.getString(R.string.check)))
            result=result.replace(mContext.getString(R.string.check),"Cheque");
        return result;
    }

    /**
     * Reverse mapping of cashToCod: the R.string.cash_cod text goes back to R.string.cash and,
     * when isSaved is true and "Cheque" appears, R.string.cheque goes back to R.string.check.
     * isSaved is a boxed Boolean, so null throws on unboxing.
     */
    public static String codToCash(Context mContext,String payment,Boolean isSaved){
        String result=payment;
        if(payment.contains(mContext.getString(R.string.cash_cod)))
            result=payment.replace(mContext.getString(R.string.cash_cod),mContext.getString(R.string.cash));
        if(isSaved && result.contains("Cheque"))
            result=result.replace(mContext.getString(R.string.cheque),mContext.getString(R.string.check));
        return result;
    }

    /**
     * Shows a coupon's restrictions in a non-cancelable, full-width dialog. The minimum-quantity
     * row appears only for "amount_per_gallon" coupons that have a minimum, the fuel row only when
     * fuel type ids exist, and the payment row only when payment methods exist.
     */
    public static void showAlertDialogForPayment(Context context,Coupon mCoupon){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.payment_use_dialog);
        String unitPreference = sharedPrefData(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView txtDialogMsg = (TextView) dialog.findViewById(R.id.text_dialog_message);
        LinearLayout ll_details=dialog.findViewById(R.id.ll_details);
        LinearLayout ll_fuel=dialog.findViewById(R.id.ll_fuel);
        LinearLayout ll_payment=dialog.findViewById(R.id.ll_payment);
        TextView tvFuelType=dialog.findViewById(R.id.tv_fuel_type);
        TextView tvMinGallonTitle=dialog.findViewById(R.id.min_gallon);
        TextView tvMinGallon=dialog.findViewById(R.id.tv_min_gallon);
        TextView tvPayment=dialog.findViewById(R.id.tv_payment_type);
        AppCompatButton dialogButton = (AppCompatButton) dialog.findViewById(R.id.btn_dialog);

        String payment="";
        String fuelTypeIds="";
        String minGallon="";
        // Each field becomes "" when it is null or the text "null", so the length checks below
        // decide which rows are made visible.
        if(mCoupon.getPayment()!=null && !mCoupon.getPayment().equalsIgnoreCase("null")) payment=mCoupon.getPayment();
        if(mCoupon.getFuelTypeIds()!=null && !mCoupon.getFuelTypeIds().equalsIgnoreCase("null")) fuelTypeIds=mCoupon.getFuelTypeIds();
        if(mCoupon.getMinGallon()!=null && !mCoupon.getMinGallon().equalsIgnoreCase("null")) minGallon =mCoupon.getMinGallon();
        // getType is called without a null check, so a coupon without a type throws
        // NullPointerException here.
        if(mCoupon.getType().equalsIgnoreCase("amount_per_gallon") && minGallon.length()>0) {
            ll_details.setVisibility(View.VISIBLE);
            tvMinGallonTitle.setText(R.string.min_gallon);
            // Title and unit suffix follow the gallons/liters preference; anything other than
            // "Liters" shows gallons. Example: a minimum of 100 with "Liters" shows "100 liters".
            if(unitPreference.equalsIgnoreCase("Liters")){
                tvMinGallonTitle.setText(R.string.min_liter);
            }
            tvMinGallon.setText(mCoupon.getMinGallon() + " gallons");
            if(unitPreference.equalsIgnoreCase("Liters")) {
                tvMinGallon.setText(mCoupon.getMinGallon() + " liters");
            }
        }
        if(fuelTypeIds.length()>0){
            ll_fuel.setVisibility(View.VISIBLE);
            tvFuelType.setText(mCoupon.getFuelType());
        }
        if(payment.length()>0) {
            ll_payment.setVisibility(View.VISIBLE);
            // The payment text goes through cashToCod so cash appears as "Cash (COD)".
            tvPayment.setText(cashToCod(context,mCoupon.getPayment(),"",""));
        }
        txtDialogMsg.setText(context.getString(R.string.payment_req));
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Reads "gallon_liter" from the default preferences and, as a side effect, refreshes the
     * static sPerfs, sEdit and gallonLiter. Returns "" when unset, so later comparisons with
     * "Gallons" or "Liters" are then false.
     */
    private static String sharedPrefData(Context context) {
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
        gallonLiter = sPerfs.getString("gallon_liter", "");
        return gallonLiter;
    }

    /**
     * Groups thousands and always shows two decimals: the pattern caps the fraction at two digits
     * and setMinimumFractionDigits(2) pads it. Example: 1234.5 gives "1,234.50" and 1000000 gives
     * "1,000,000.00"; the grouping and decimal symbols follow the default locale.
     */
    public static String getPriceInfraction(Double amt){
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        formatter.setMinimumFractionDigits(2);
        return formatter.format(amt);
    }

    /**
     * Same formatting for a Float argument.
     */
    public static String getPriceInfractionFloat(Float amt){
        DecimalFormat formatter = new DecimalFormat("#,###.##");
        formatter.setMinimumFractionDigits(2);
        return formatter.format(amt);
    }

    /**
     * No-connection dialog whose button closes it and navigates to a new HomeFrag through
     * navigateFrag, so context must be a FragmentActivity.
     */
    public static void showAlertDialogForInternet(Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.navigateFrag((FragmentActivity) context, new HomeFrag());
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Variant that does not navigate: IS_INTERNET_DIALOG_OPEN becomes true once the dialog is
     * shown and false when its button closes it. The dialog is not cancelable, so the button is
     * the only way to dismiss it from the UI.
     */
    public static void showAlertDialogForInternetHome(Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(v -> {
            dialog.dismiss();
            Utils.IS_INTERNET_DIALOG_OPEN=false;
        });
        dialog.setCancelable(false);
        dialog.show();
        Utils.IS_INTERNET_DIALOG_OPEN=true;
    }

    /**
     * ACTION_CALL starts the call without a dialer confirmation and needs the CALL_PHONE
     * permission; without it startActivity throws SecurityException.
     */
    public static void callCompany(Activity mActivity,String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+phoneNumber));
        mActivity.startActivity(intent);
    }

    /**
     * Builds the JSON for a card charge: createTransactionRequest.transactionRequest carries
     * transactionType authCaptureTransaction, the amount and a final authorization indicator, and
     * the top level carries id, create_profile and, for opaque payments, the notes, payment type
     * "App" and the data string as payment_order_id. Returns null if any put throws.
     */
    public static JSONObject getJsonRequestAuthorizeNetPayment(int id, Context mContext, String amount,
                                                               String paymentCardNumber,String paymentCardExpiryDate,
                                                               String paymentCardCvvCode,int customerId,String customerEmail,String paymentNotes,
                                                               boolean isOpaquePayment,CardDetail card,String data)
    {

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject createTransactionRequest = new JSONObject();
            JSONObject transactionRequest = new JSONObject();
            JSONObject payment = new JSONObject();
            JSONObject creditCard = new JSONObject();
            JSONObject customer = new JSONObject();
            JSONObject authorizationIndicatorType = new JSONObject();
            JSONObject profile = new JSONObject();
            transactionRequest.put("transactionType", "authCaptureTransaction");
            transactionRequest.put("amount", amount);

            // A card with a stored token is charged through its customer profile and
            // payment-profile ids with create_profile "no"; otherwise the card number, expiry
            // date, CVV and the customer id and email go into the request with create_profile
            // "yes".
            if(card!=null && !TextUtils.isEmpty(card.getToken())) {
                JSONObject paymentProfile_capture = new JSONObject();
                paymentProfile_capture.put("paymentProfileId", card.getCustPaymentProfieId());
                profile.put("customerProfileId", card.getProfieId());
                profile.put("paymentProfile", paymentProfile_capture);
                transactionRequest.put("profile", profile);
                jsonObject.put("create_profile", "no");
            }else {
                creditCard.put("cardNumber", paymentCardNumber);
                creditCard.put("expirationDate", paymentCardExpiryDate);
                creditCard.put("cardCode", paymentCardCvvCode);
                customer.put("id", customerId);
                customer.put("email", customerEmail);
                transactionRequest.put("customer", customer);
                payment.put("creditCard", creditCard);
                transactionRequest.put("payment", payment);
                jsonObject.put("create_profile", "yes");
            }
            authorizationIndicatorType.put("authorizationIndicator", "final");
            transactionRequest.put("authorizationIndicatorType",authorizationIndicatorType);
            createTransactionRequest.put("transactionRequest", transactionRequest);
            jsonObject.put("createTransactionRequest", createTransactionRequest);
            // Non-positive ids are sent as 0.
            if (id > 0)
                jsonObject.put("id", id);
            else
                jsonObject.put("id", 0);

            // For opaque payments a null note becomes "", because JSONObject.put with a null value
            // removes the key instead of storing it, and payment_notes would then be missing.
            if (isOpaquePayment && paymentNotes == null)
                paymentNotes = "";
            if (isOpaquePayment) {
                jsonObject.put("payment_notes", paymentNotes);
                jsonObject.put("payment_type", "App");
                jsonObject.put("payment_order_id", data);
            }
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Prepares a camera intent: ensures the Utility.PARENT_FOLDER folder exists in app-private
     * files, points EXTRA_OUTPUT at a FileProvider URI built by getFileManager for a timestamped
     * .jpeg name, grants read access on that URI and returns the File for that same name.
     */
    public static File setImagetPath(Intent intent,Context mContext){
        String fileName = new Date().getTime() + ".jpeg";
        File file=new File(mContext.getFilesDir(), Utility.PARENT_FOLDER);
        if (!file.exists())
            file.mkdir();
        File image = new File(file, fileName);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileManager(mContext,fileName));
       return  image;
    }

    /**
     * Converts a UTC timestamp with milliseconds and a trailing Z to local text in the form
     * MM/dd/yyyy hh:mm a. When the input has a "+" suffix, everything after the "+" is dropped and
     * "Z" appended before parsing as UTC. Returns "" when parsing fails.
     */
    public static String utcToLocalDate(String utcDate) {
        String localDate = "";
        if (utcDate.contains("+")) {
            String[] utc = utcDate.split("[+]");
            Log.i("RawDate",""+utc[0]);
            utcDate = utc[0] + "Z";
        }
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String outputPattern = "MM/dd/yyyy hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = inputFormat.parse(utcDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            outputFormat.setTimeZone(TimeZone.getDefault());
            if (date != null)
                localDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return localDate;
    }

    /**
     * Installs an empty VM policy, which drops any VM-level StrictMode checks set earlier, then
     * returns a FileProvider content URI for fileName under the files directory joined with
     * Utility.PARENT_FOLDER. The path must lie inside a root configured for that authority, or
     * getUriForFile throws IllegalArgumentException.
     */
    public static Uri getFileManager(Context mContext,String fileName){
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        String fprovider=mContext.getFilesDir() + Utility.PARENT_FOLDER;
        return FileProvider.getUriForFile(mContext, "com.welnelor.yavapaibottlegas.provider", new File(fprovider+"/"+fileName));
    }
    /**
     * Delegates to addHeader and returns nothing.
     */
    public static void getVersionName(Object httpGet,Context mContext) throws PackageManager.NameNotFoundException {

        addHeader(httpGet,mContext);

    }

    /**
     * httpGet must be an Apache AbstractHttpMessage such as a GET or POST request, or the casts
     * throw ClassCastException. Adds a JSON accept header, a Bearer token from getAccessToken, and
     * app type, app version and OS release headers. The version lookup runs first, so a
     * NameNotFoundException leaves the request without any of these headers.
     */
    public static void addHeader(Object httpGet,Context mContext) throws PackageManager.NameNotFoundException {
        String versionName = mContext.getPackageManager()
                .getPackageInfo(mContext.getPackageName(), 0).versionName;
        ((AbstractHttpMessage) httpGet).addHeader("accept", "application/json");
        ((AbstractHttpMessage) httpGet).addHeader("Authorization", "Bearer " + Utils.getAccessToken(mContext));
        String appType = "Android";
        String deviceVersion = Build.VERSION.RELEASE;
        ((AbstractHttpMessage) httpGet).addHeader("app-type", appType);
        ((AbstractHttpMessage) httpGet).addHeader("app-version", versionName);
        ((AbstractHttpMessage) httpGet).addHeader("device-software-version", deviceVersion);
    }

    /**
     * Returns the package versionName, or "" when it is null, empty or "null"; a
     * NameNotFoundException is rethrown as a RuntimeException.
     */
    public static String getAppVersion(Context context){
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        String appType = info.versionName;
        return getValidText(appType) ? appType : "";
    }

    /**
     * Returns Build.VERSION.RELEASE, or "" when getValidText rejects it; a failing package lookup
     * throws a RuntimeException first.
     */
    public static String getOsVersion(Context context){

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        String deviceVersion = Build.VERSION.RELEASE;
        return getValidText(deviceVersion) ? deviceVersion : "";
    }

    public static void getVersionNameSignup(Object httpGet,Context mContext) throws PackageManager.NameNotFoundException {

        addSignUpHeader(httpGet,mContext);

    }


    public static void addSignUpHeader(Object httpGet,Context mContext) throws PackageManager.NameNotFoundException {
        String versionName = mContext.getPackageManager()
                .getPackageInfo(mContext.getPackageName(), 0).versionName;


    }


    /**
     * Unlike isConnected, scans every network reported by getAllNetworkInfo and returns true as
     * soon as any of them is CONNECTED, not only the default one. A null context, manager or list,
     * or any exception, gives false.
     */
    public static boolean isConnectedToInternet(Context context) {

        boolean isConnectedToInternet = false;
        try {
            if(context!=null){
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connectivityManager !=null){
                    NetworkInfo[] networkInfoList = connectivityManager.getAllNetworkInfo();
                    if (networkInfoList!=null) {
                        for (NetworkInfo networkInfo : networkInfoList) {
                            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                isConnectedToInternet = true;
                                break;
                            }
                        }
                    } else {
                        isConnectedToInternet = false;
                    }

                } else {
                    isConnectedToInternet = false;
                }
            } else {
                isConnectedToInternet = false;
            }

        } catch (Exception e) {
            isConnectedToInternet = false;
        }
        return isConnectedToInternet;
    }

    /**
     * False for null, "" and exactly "null"; the comparison is case-sensitive, unlike
     * checkEmptyValue, so "NULL" counts as valid text.
     */
    public static boolean getValidText(String message) {
        if (message != null && !TextUtils.isEmpty(message) && !message.equals("null"))
            return true;
        else return false;
    }
    public static String checkEmptyValue(String data)
    {
        // Maps null, "" and "null" in any case to "" and returns any other value unchanged,
        // including whitespace-only text.
        if(data!=null && !data.equalsIgnoreCase("null") && !TextUtils.isEmpty(data))
            return data;
        else return "";
    }

    public static String checkEmptyValueForCalculation(String data)
    {
        // Same test with "0.00" as the fallback, so a missing value parses as zero; non-numeric
        // text still passes through unchanged.
        if(data!=null && !data.equalsIgnoreCase("null") && !TextUtils.isEmpty(data))
            return data;
        else return "0.00";
    }

    /**
     * Returns a new list and leaves the input unchanged: entries that are null, fail getValidText
     * on their size, or read "Select Tank Size" are dropped, and the rest are sorted by the number
     * in their size text.
     */
    public static ArrayList<TankPrompt> sortTankList(ArrayList<TankPrompt> list){
        ArrayList<TankPrompt>freshList = new ArrayList<>();
        if (list != null && list.size() > 0) {

            for (int i=0;i<list.size();i++){
                if(list.get(i)!=null && Utils.getValidText(list.get(i).getTankSize()) &&
                        !(list.get(i).getTankSize().toString().equalsIgnoreCase("Select Tank Size")) )
                    freshList.add(list.get(i));
            }

            Collections.sort(freshList, (o1, o2) -> {
                float lhs=0, rhs=0;
                if(!TextUtils.isEmpty(o1.getTankSize()) && !TextUtils.isEmpty(o2.getTankSize())) {
                    // Only digits and dots are kept before parsing, so "500 gal" gives 500 and
                    // text with no digits gives 0. Text with two dots such as "1.2.3" still makes
                    // parseFloat throw NumberFormatException.
                    lhs = Float.parseFloat((!TextUtils.isEmpty(o1.getTankSize().replaceAll("[^\\d.]", ""))) ? o1.getTankSize().toString().replaceAll("[^\\d.]", "") : "0");
                    rhs = Float.parseFloat((!TextUtils.isEmpty(o2.getTankSize().replaceAll("[^\\d.]", ""))) ? o2.getTankSize().toString().replaceAll("[^\\d.]", "") : "0");
                }
                // The float difference is truncated to int, so sizes less than 1 apart compare
                // equal: 120.5 against 120.9 gives (int)(-0.4) = 0, and Collections.sort, being
                // stable, keeps their input order.
                return (int)(lhs - rhs);
            });
        }
        return freshList;
    }

    /**
     * Creates an empty file named "JPEG_" plus a yyyyMMdd_HHmmss stamp, a random part added by
     * createTempFile, and ".jpg", so two calls in the same second still get distinct files.
     */
    public static File createTempImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalCacheDir();
        // Fall back to the internal cache when external storage is unavailable
        if (storageDir == null) {
            storageDir = context.getCacheDir();
        }

        // Falls back to the internal cache when the external one is unavailable, so storageDir is
        // never null here.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Writes the bitmap into such a file as a quality-100 JPEG and returns a FileProvider URI with
     * authority "<package>.provider"; the cache directories must be covered by that provider's
     * paths. An IOException while writing returns null.
     */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) throws IOException {
        File file = createTempImageFile(context);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Resolves a URI to a file path: file URIs return their path directly; content URIs are copied
     * into app files on Android 10 and later, where scoped storage makes direct paths unusable,
     * and on older releases the MediaStore DATA column is queried. Other schemes return null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if ("content".equals(uri.getScheme())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                filePath = copyFileToInternalStorage(context, uri);
            } else {
                filePath = getDataColumn(context, uri, null, null);
            }
        } else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Reads the DATA column of the first row; no row, or an exception such as a missing column
     * from getColumnIndexOrThrow, returns null. try-with-resources closes the cursor in every
     * case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the content into the files directory under the provider's display name, overwriting a
     * file of that name, and returns its absolute path; an IOException returns null.
     */
    private static String copyFileToInternalStorage(Context context, Uri uri) {
        String fileName = getFileName(context, uri);
        // Keep only the last segment of the provider-supplied name so it stays inside the files dir
        File file = new File(context.getFilesDir(), new File(fileName).getName());
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int length;
            // Loops until read returns a non-positive count, which at end of stream is -1.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prefers the DISPLAY_NAME column for content URIs and falls back to the last path segment
     * when there is no row or the name is null. A provider without that column makes
     * getColumnIndexOrThrow throw IllegalArgumentException, which is not caught here.
     */
    private static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                    result = cursor.getString(nameIndex);
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * Decodes at full size with sample size 1 and leaves the file untouched, unlike decodeFile;
     * returns null when the file cannot be read or decoded.
     */
    public static Bitmap decodeImageFile(File f) {
        Bitmap b = null;
        try {

            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Parses the string and groups thousands with no decimals; the ICU formatter rounds half to
     * even, so "1234567.5" gives "1,234,568" and "2.5" gives "2". Non-numeric input throws
     * NumberFormatException and null throws NullPointerException.
     */
    public static String formatWithCommas(String value) {
        Double number = Double.parseDouble(value);
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        return decimalFormat.format(number);
    }

    /**
     * Always two decimals, but the pattern has no required integer digit: 0.5 gives ".50" and
     * 1234.5 gives "1,234.50".
     */
    public static String formatWithCommasForDecimal(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
        return decimalFormat.format(value);
    }
    public static String formatWithCommasForDecimal(float value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
        return decimalFormat.format(value);
    }

    /**
     * Explains that permissions are needed and, on OK, opens this app's system details page where
     * they can be granted; FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity
     * context.
     */
    public static void showSettingsDialog(Context context) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("Permission Needed")
                .setMessage("Go to settings and enable all permissions.");

        builder
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent =
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.fromParts("package",context.getPackageName(),
                            null));
                    context.startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                }).create().show();
    }

    /**
     * Asks whether the customer has fuel assistance. Company names from the comma-separated
     * "fuel_assistance_company" preference fill a spinner beside the Yes option; Yes is
     * preselected and tvFuelAssisCompany shows the first company. OK with Yes sends the spinner's
     * company through submitServiceRequest, OK with No stores fa_program true in the
     * "FuelAssistance" preferences, and Cancel does nothing.
     */
    public static void showFuelAssistanceDialog(Context context,TextView tvFuelAssisCompany,String customerId) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String companyNames= sharedPreferences.getString("fuel_assistance_company", "");
        // An empty preference still yields one entry, because splitting "" returns [""], so the
        // spinner then shows a single blank item.
        String[] stringArray=companyNames.split(",");
        for (int i = 0; i < stringArray.length; i++) {
            // Trims each name, so "A, B" gives "A" and "B".
            stringArray[i] = stringArray[i].trim().replace(","," ");
        }

        // Create a new radio group
        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.VERTICAL);

        LinearLayout linearLayout1=new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout linearLayout2=new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

        // Create Yes and No radio buttons
        MaterialRadioButton radioButtonYes = new MaterialRadioButton(context);
        MaterialRadioButton radioButtonNo = new MaterialRadioButton(context);
        radioButtonYes.setText("Yes");
        radioButtonYes.setChecked(true);
        radioGroup.setPadding(20, 10, 10, 10);

        Spinner spinner = new Spinner(context);
        spinner.setPadding(5,5,5,5);

        spinner.setBackground(ContextCompat.getDrawable(context, R.drawable.spinner_border));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMarginStart(50);
        spinner.setLayoutParams(layoutParams);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, stringArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if(stringArray!=null && stringArray.length>0)
        {
            tvFuelAssisCompany.setText(stringArray[0]);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the spinner choice into the caller's TextView; onItemSelected also fires
                // for the initial position 0 once the spinner is laid out.
                tvFuelAssisCompany.setText(stringArray[position]);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Add the radio buttons and the spinner to the radio group
        linearLayout1.addView(radioButtonYes);
        linearLayout2.addView(radioButtonNo);
        linearLayout1.addView(spinner);
        radioGroup.addView(linearLayout1);
        radioGroup.addView(linearLayout2);

        // Label the No radio button
        radioButtonNo.setText("No");

        // The radio buttons sit inside LinearLayouts instead of directly in the RadioGroup, so the
        // group does not keep them exclusive; these click listeners uncheck the other button by
        // hand.
        radioButtonYes.setOnClickListener(v -> {
            radioButtonYes.setChecked(true);
            radioButtonNo.setChecked(false);
            spinner.setEnabled(true);
        });

        radioButtonNo.setOnClickListener(v -> {
            // No sets the text to "No Selection" and disables the spinner; switching back to Yes
            // re-enables it but keeps that text until a spinner item is chosen again.
            tvFuelAssisCompany.setText("No Selection");

            radioButtonYes.setChecked(false);
            radioButtonNo.setChecked(true);
            spinner.setEnabled(false);
        });

        // Create a new alert dialog
        new AlertDialog.Builder(context)
                .setTitle("Do you have a fuel assistance?")
                .setView(radioGroup)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("TNB","Data is set fromm spinner");
                        if (radioButtonYes.isChecked()) {
                            String selectedItem = (String) spinner.getSelectedItem();
                            // Submit the selected company
                            try {
                                submitServiceRequest(tvFuelAssisCompany,selectedItem,customerId,context,dialog);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            SharedPreferences sharedPreferences2= context.getSharedPreferences("FuelAssistance", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                            // The No choice is stored only locally in the separate
                            // "FuelAssistance" file; no request goes to the server for it.
                            editor.putBoolean("fa_program",true);
                            editor.apply();
                            // Handle No selection
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .setCancelable(false).show();
    }

    /**
     * Sends the chosen company name and customer id with the company id and Bearer token while a
     * non-cancelable progress dialog is shown. Retrofit delivers both callbacks on the main thread
     * on Android, and each first closes the progress and choice dialogs. On success the response's
     * fa_program becomes the TextView text and is saved in SharedPrefDelivery, and the
     * no-assistance flag is cleared; an HTTP error or network failure shows a toast and resets the
     * text to "No Selection".
     */
    private static void submitServiceRequest(TextView tvFuelAssisCompany,String businessName,String customerId,Context context,DialogInterface dialog) throws JSONException {
        ProgressDialog progressDialog = new ProgressDialog(context);
        Utils.showProgressDialog(context, progressDialog, false);
        String accessToken = "Bearer " + Utils.getAccessToken(context);
        AssistanceRequest request=new AssistanceRequest(businessName,customerId);
        Call<Object> updateAssistanceCompanyName = RetrofitNetwork.getRetrofitInstance().
                updateAssistanceCompanyName(Constants.COMPANY_ID, accessToken,request);

        updateAssistanceCompanyName.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                Utils.dismissProgressDialog(context, progressDialog);
                dialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The untyped body is cast to Map and wrapped in a JSONObject so the
                        // nested "customer" object can be read; a missing "customer" key throws
                        // JSONException, which the catch below reports in a toast.
                        JSONObject json = new JSONObject((Map) response.body());
                        JSONObject jsonObject = json.getJSONObject("customer");
                        tvFuelAssisCompany.setText(Utils.checkEmptyValue(jsonObject.optString( "fa_program")));
                        new SharedPrefDelivery(context).setCURRENT_FUEL_ASSISTANCE_COMPANY(jsonObject.optString("fa_program"));
                        new SharedPrefDelivery(context).setDONT_HAVE_FUEL_ASSISTANCE_COMPANY(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context,"JSON Parsing error: "+e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context,"Something went wrong.",Toast.LENGTH_SHORT).show();
                    tvFuelAssisCompany.setText("No Selection");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Utils.dismissProgressDialog(context, progressDialog);
                dialog.dismiss();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                tvFuelAssisCompany.setText("No Selection");
            }
        });
    }

    /**
     * Alert whose OK opens LoginDialog; activity must be a HomeActivity, since it is cast to reach
     * the fragment manager. The builder is cancelable by default, so back closes the alert without
     * showing the login.
     */
    public static void showDialog(Activity activity, String msg){
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("OK", (dialog, which) -> {
                    LoginDialog loginDialog=new LoginDialog(activity);
                    loginDialog.show(((HomeActivity)activity).getFragmentManager(),"MyDP");
                    dialog.dismiss();
                })
                .show();
    }
    /**
     * Keeps digits and dots, then parses: "250 gal" gives 250.0, "$1,299.99" gives 1299.99 because
     * the comma is dropped, and text without digits gives 0. Two dots make parseFloat throw
     * NumberFormatException.
     */
    public static float getNumericPart(String numericString){
        String decimal=numericString.replaceAll("[^\\d.]", "");
        float result= !TextUtils.isEmpty(decimal)?Float.parseFloat(decimal):0.0f;
        return result;
    }

    /**
     * Colours the first "*" with a fixed color and enlarges it to 24 density-independent pixels,
     * since AbsoluteSizeSpan is built with dip true. Without a "*", indexOf returns -1, setSpan
     * throws, and the text comes back unstyled.
     */
    public static SpannableString spanAskRisk(String string) {
        SpannableString ss=  new SpannableString(string);
        try {
            int p = string.indexOf("*");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e83727")), p, p + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(24, true), p, p + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception e){
            e.printStackTrace();
        }
      return ss;
    }

}
