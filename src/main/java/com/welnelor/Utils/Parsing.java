/*
 * Turns JSON text and objects returned by the server into the app's model objects: quotes,
 * customers with their delivery addresses, fuel tanks and cylinders, orders with their line items,
 * company and division settings, notifications, notes, saved cards, price tables and lookup lists.
 * Most methods build their result inside a try block that catches and prints the exception, so
 * malformed input gives a partly filled, empty or, for a few single-object parsers, null result
 * instead of an error. Several parsers also write while they read. Notes go into NotesDao, zip
 * codes into DeliveryZipDao, and county rows and vehicle sizes into their tables, while the
 * settings parsers send broadcasts and update default shared preferences. Order parsers hand each
 * line item to getParseAddress, and the address parsers look up cylinder sizes and fuel type names
 * in local tables, so those tables must already be filled for names and sizes to appear.
 */
package com.welnelor.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CountyStateDataDao;
import com.welnelor.Dao.DeliveryZipDao;
import com.welnelor.Dao.FuelTankDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.CardDetail;
import com.welnelor.Model.Company;
import com.welnelor.Model.CompanySettings;
import com.welnelor.Model.CountyStateData;
import com.welnelor.Model.Customer;
import com.welnelor.Model.DeliveryZip;
import com.welnelor.Model.Division;
import com.welnelor.Model.DivisionSettings;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.Notes;
import com.welnelor.Model.Notification;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.PropotionalPrice;
import com.welnelor.Model.Quotation;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Model.ScheduledDeliveries;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Model.VehicleSize;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parsing {
    /**
     * Parses a JSON array string of quotes into Quotation objects, one for each element, in array
     * order. One catch wraps the whole loop, so a failure on any quote keeps the quotes already
     * added and drops that quote and every later one. Text that is not a JSON array gives an empty
     * list.
     */
    public static ArrayList<Quotation> getQuotations(String strArray, Context context) {

        ArrayList<Quotation> quotationsList = new ArrayList<>();
        try {
            // A string that is not a JSON array throws here, before any quote is built, and the
            // method returns the empty list.
            JSONArray jsonArray = new JSONArray(strArray);

            for (int i = 0; i < jsonArray.length(); i++) {
                // Every element must be a JSON object. getJSONObject throws on anything else,
                // which ends the parse with only the earlier quotes kept.
                JSONObject jsonObjectMain = jsonArray.getJSONObject(i);

                Quotation quotationObj = new Quotation();
                // optInt and optString never throw for a missing key. A missing id becomes 0 and
                // missing text becomes an empty string, and a JSON null reads as the four-letter
                // text null, because these values do not pass through Utils.checkEmptyValue.
                quotationObj.setServerId(jsonObjectMain.optInt("id"));
                quotationObj.setCreatedAt(jsonObjectMain.optString("created_at"));
                quotationObj.setUpdatedAt(jsonObjectMain.optString("updated_at"));
                quotationObj.setUserNotes(jsonObjectMain.optString("query"));
                quotationObj.setPhone(jsonObjectMain.optString("phone_number"));
                quotationObj.setAddress(jsonObjectMain.optString("street"));
                quotationObj.setCity(jsonObjectMain.optString("city"));
                quotationObj.setState(jsonObjectMain.optString("state"));
                quotationObj.setZip(jsonObjectMain.optString("zip"));
                quotationObj.setFuelType(jsonObjectMain.optString("fuel_type_id"));
                quotationObj.setTankGaugeReading(jsonObjectMain.optString("remaining_fuel"));
                quotationObj.setName(jsonObjectMain.optString("user_name"));
                quotationObj.setQuote(jsonObjectMain.optString("total_estimated_cost"));
                quotationObj.setEmailAddress(jsonObjectMain.optString("email"));
                quotationObj.setTankSize(jsonObjectMain.optString("tank_size"));
                quotationObj.setStatus(jsonObjectMain.optString("quote_status"));
                // The account number is never read from the JSON; every quote parsed here gets an
                // empty string for it.
                quotationObj.setAccountNumber("");
                quotationObj.setCustomerId(jsonObjectMain.optInt("customer_id"));

                // additional_info is required in practice. optJSONObject returns null when the key
                // is absent, the next line then throws, and the catch ends the whole parse with
                // only the quotes before this one kept.
                JSONObject jsonObject = jsonObjectMain.optJSONObject("additional_info");

                FuelTank fuelTankObj = new FuelTank();
                fuelTankObj.setTankSize(jsonObject.optString("tank_size"));
                fuelTankObj.setFuelTypeId(jsonObject.optInt("fuel_type_id"));
                // Fuel price, fuel name and invoice title are read from additional_info, not from
                // the top-level quote object that supplies the other fields.
                quotationObj.setFuelPrice(jsonObject.optString("fuel_type_price"));

                quotationObj.setFuelName(jsonObject.optString("fuel_name"));
                quotationObj.setInvoice_title(jsonObject.optString("invoice_title"));

                // getNotesFromQuoatation also inserts every note into the local notes table, so
                // parsing quotes has a database side effect. A quote without a notes array gets an
                // empty list, because that method's own catch absorbs the null array.
                quotationObj.setNotesArrayList(getNotesFromQuoatation(jsonObjectMain.optJSONArray("notes"), context));

                // Every quote built here gets sync state 2. getQuotation and the order parsers
                // below assign the same value to what they build.
                quotationObj.setIsSync(2);
                quotationsList.add(quotationObj);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return quotationsList;
    }

    /**
     * Reads the delivery_addresses array inside an already extracted customer object and builds
     * one Address for each entry, with its fuel tanks and cylinder tanks. getCustomer and
     * getSignUpCustomer call it with the inner customer object. Fuel tanks keep the fuel name sent
     * in the JSON. Cylinder tanks get their size from the local propane cylinder table, matched by
     * catalogue id.
     */
    public static ArrayList<Address> getAddress(JSONObject jsonObjectMain, Context context) {

        ArrayList<Address> addressesList = new ArrayList<>();
        FuelTankDao fuelTankDaoObj = new FuelTankDao(context);
        try {
            // When delivery_addresses is missing, optJSONArray returns null and the loop's
            // length() call throws. The catch then returns an empty list, which getCustomer relies
            // on for its login_through check.
            JSONArray jsonArrayAdress=jsonObjectMain.optJSONArray("delivery_addresses");

            for (int i = 0; i < jsonArrayAdress.length(); i++) {
                // New lists are made for each address, so the tanks of one address never end up in
                // the next one's lists.
                ArrayList<FuelTank> fuelTankList = new ArrayList<>();
                ArrayList<TankCylinder> cylinderList = new ArrayList<>();
                JSONObject jsonObject=jsonArrayAdress.getJSONObject(i);

                // Both arrays are needed for every address. If either is missing, its loop throws
                // before the Address is added, and the catch ends the parse, so this address and
                // all later ones are lost while earlier ones are kept.
                JSONArray jsonArrayFuelTanks = jsonObject.optJSONArray("fuel_tanks");
                JSONArray jsonArrayCyliderTanks = jsonObject.optJSONArray("cylinder_tanks");


                Address address = new Address();
                address.setId(jsonObject.optInt("id"));
                // Text fields here pass through Utils.checkEmptyValue, unlike the plain optString
                // values in getQuotations.
                address.setCreatedAt(Utils.checkEmptyValue(jsonObject.optString("created_at")));
                address.setSubAccountNo(Utils.checkEmptyValue(jsonObject.optString("sub_account_number")));
                address.setUpdatedAt(Utils.checkEmptyValue(jsonObject.optString("updated_at")));
                address.setCity(Utils.checkEmptyValue(jsonObject.optString("city")));
                address.setState(Utils.checkEmptyValue(jsonObject.optString("state")));
                address.setStreet(Utils.checkEmptyValue(jsonObject.optString("street")));
                address.setZip(Utils.checkEmptyValue(jsonObject.optString("zip_code")));
                address.setCounty(Utils.checkEmptyValue(jsonObject.optString("county")));
                address.setAddressType(Utils.checkEmptyValue(jsonObject.optString("address_type")));
                // optBoolean and optInt fall back to false and 0 when the key is missing or its
                // value cannot be converted.
                address.setServiceAddress(jsonObject.optBoolean("service_address"));
                address.setDivisionId(jsonObject.optInt("division_id"));
                for (int j = 0; j < jsonArrayFuelTanks.length(); j++) {
                    JSONObject jsonObjectFuel = jsonArrayFuelTanks.optJSONObject(j);

                    FuelTank fuelTank = new FuelTank();
                    fuelTank.setId(Utils.checkEmptyValue(jsonObjectFuel.optString("id")));
                    fuelTank.setTankSize(Utils.checkEmptyValue(jsonObjectFuel.optString("tank_size")));
                    // The tank's address id is taken from the enclosing address object. This ties
                    // each tank to the address it is listed under, whatever ids the tank entry
                    // itself carries.
                    fuelTank.setAddressId(jsonObject.optInt("id"));
                    fuelTank.setFuelTypeId(jsonObjectFuel.optInt("fuel_type_id"));
                    fuelTank.setCreatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("created_at")));

                    fuelTank.setUpdatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("updated_at")));
                    fuelTank.setTankOwnedBy(Utils.checkEmptyValue(jsonObjectFuel.optString("tank_owned_by")));

                    // The fuel name comes straight from the tank JSON here. getAllAddress and
                    // getNewAddress look it up in the local fuel type table instead.
                    fuelTank.setFuelTypeName(Utils.checkEmptyValue(jsonObjectFuel.optString("fuel_name")));

                    fuelTankList.add(fuelTank);
                }

                address.setFuelTypesArrayList(fuelTankList);


                // The cylinder catalogue is read from the local database once for each address,
                // not once per call. It is the only source of each cylinder's tank size in this
                // method.
                PropaneCylinderDao propaneCylinderDao = new PropaneCylinderDao(context);
                ArrayList<PropaneCylinder> propaneCylindersList = propaneCylinderDao.getPropaneCylinder();

                for (int k = 0; k < jsonArrayCyliderTanks.length(); k++) {
                    JSONObject jsonObjectCylinder = jsonArrayCyliderTanks.optJSONObject(k);
                    TankCylinder tankCylinderObj = new TankCylinder();

                    tankCylinderObj.setId(jsonObjectCylinder.optInt("id"));
                    tankCylinderObj.setPropaneCylinderId(jsonObjectCylinder.optInt("propane_cylinder_id"));
                    tankCylinderObj.setQuantity(Utils.checkEmptyValue(jsonObjectCylinder.optString("quantity")));
                    tankCylinderObj.setAddressId(jsonObject.optInt("id"));
                    tankCylinderObj.setCreatedAt(Utils.checkEmptyValue(jsonObjectCylinder.optString("created_at")));
                    tankCylinderObj.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCylinder.optString("updated_at")));

                    // Linear search for the catalogue entry whose id equals the entry's
                    // propane_cylinder_id. The first match copies its size and breaks out, and
                    // with no match no size is set. Example: an entry with propane_cylinder_id 7,
                    // checked against a catalogue holding ids 3 and 7, gets the size of the second
                    // catalogue row.
                    for (int l = 0; l < propaneCylindersList.size(); l++) {
                        PropaneCylinder propaneCylinderObj = propaneCylindersList.get(l);
                        if (propaneCylinderObj.getId() == tankCylinderObj.getPropaneCylinderId()) {
                            tankCylinderObj.setTankSize(propaneCylinderObj.getTankSize());
                            break;
                        }

                    }
                    cylinderList.add(tankCylinderObj);
                }

                // The cylinder list is attached only after all cylinder entries are read, so a
                // failure inside that loop leaves this Address out of the result entirely.
                address.setTankCylinderArrayList(cylinderList);

                addressesList.add(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return addressesList;
    }

    /**
     * Parses a JSON array string of addresses. getAddress instead reads the array from inside a
     * customer object. Besides the fields getAddress reads, each fuel tank gets latitude,
     * longitude and location image when those keys exist. Its fuel name and price come from the
     * local fuel type table, not from the JSON. Cylinders are matched against the local catalogue
     * exactly as in getAddress.
     */
    public static ArrayList<Address> getAllAddress(String strAddress, Context context) {

        ArrayList<Address> addressesList = new ArrayList<>();
        FuelTankDao fuelTankDaoObj = new FuelTankDao(context);
        try {
            // Text that is not a JSON array throws before anything is built, and an empty list is
            // returned.
            JSONArray jsonArrayAdress = new JSONArray(strAddress);

            for (int i = 0; i < jsonArrayAdress.length(); i++) {
                ArrayList<FuelTank> fuelTankList = new ArrayList<>();
                ArrayList<TankCylinder> cylinderList = new ArrayList<>();
                JSONObject jsonObject = jsonArrayAdress.getJSONObject(i);

                JSONArray jsonArrayFuelTanks = jsonObject.optJSONArray("fuel_tanks");
                JSONArray jsonArrayCyliderTanks = jsonObject.optJSONArray("cylinder_tanks");


                Address address = new Address();
                address.setId(jsonObject.optInt("id"));
                address.setCreatedAt(Utils.checkEmptyValue(jsonObject.optString("created_at")));
                address.setSubAccountNo(Utils.checkEmptyValue(jsonObject.optString("sub_account_number")));
                address.setUpdatedAt(Utils.checkEmptyValue(jsonObject.optString("updated_at")));
                address.setCity(Utils.checkEmptyValue(jsonObject.optString("city")));
                address.setState(Utils.checkEmptyValue(jsonObject.optString("state")));
                address.setStreet(Utils.checkEmptyValue(jsonObject.optString("street")));
                address.setZip(Utils.checkEmptyValue(jsonObject.optString("zip_code")));
                address.setCounty(Utils.checkEmptyValue(jsonObject.optString("county")));
                address.setAddressType(Utils.checkEmptyValue(jsonObject.optString("address_type")));
                address.setServiceAddress(jsonObject.optBoolean("service_address"));
                address.setDivisionId(jsonObject.optInt("division_id"));

                // One FuelTypeDao is made for each address and reused for all of that address's
                // tanks.
                FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                for (int j = 0; j < jsonArrayFuelTanks.length(); j++) {
                    JSONObject jsonObjectFuel = jsonArrayFuelTanks.optJSONObject(j);

                    FuelTank fuelTank = new FuelTank();
                    fuelTank.setId(Utils.checkEmptyValue(jsonObjectFuel.optString("id")));
                    fuelTank.setTankSize(Utils.checkEmptyValue(jsonObjectFuel.optString("tank_size")));
                    fuelTank.setAddressId(jsonObject.optInt("id"));
                    fuelTank.setFuelTypeId(jsonObjectFuel.optInt("fuel_type_id"));
                    // tank_owned_by is stored as optString gives it, without
                    // Utils.checkEmptyValue, unlike the other tank text fields.
                    fuelTank.setTankOwnedBy(jsonObjectFuel.optString("tank_owned_by"));

                    // Latitude is set only when the key exists. Empty text, or the text null in
                    // any case, is replaced with 0.0 before parsing. Any other non-numeric text
                    // makes Double.parseDouble throw, and the catch then ends the whole parse.
                    // Example: "42.1" gives 42.1, "NULL" gives 0.0, and a missing key leaves
                    // latitude unset.
                    if (jsonObjectFuel.has("latitude"))
                        fuelTank.setLatitude(Double.parseDouble(!TextUtils.isEmpty(jsonObjectFuel.optString("latitude")) &&
                                !jsonObjectFuel.optString("latitude").equalsIgnoreCase("null") ?
                                jsonObjectFuel.optString("latitude") : "0.0"));

                    // Longitude follows the same rule as latitude: set only when the key exists,
                    // with empty or null text becoming 0.0.
                    if (jsonObjectFuel.has("longitude"))
                        fuelTank.setLongitude(Double.parseDouble(!TextUtils.isEmpty(jsonObjectFuel.optString("longitude")) &&
                                !jsonObjectFuel.optString("longitude").equalsIgnoreCase("null") ?
                                jsonObjectFuel.optString("longitude") : "0.0"));
                    // The location image is copied only when avatar exists, so tanks without that
                    // key get no image value.
                    if (jsonObjectFuel.has("avatar"))
                        fuelTank.setTankLocationImage(Utils.checkEmptyValue(jsonObjectFuel.optString("avatar")));
                    // The fuel type is looked up by the id just stored on the tank. When the
                    // lookup returns null, name and price stay unset and the tank is still added
                    // to the list.
                    FuelTypes fuelTypes = fuelTypeDao.getFuelTypes(fuelTank.getFuelTypeId());
                    if (fuelTypes != null) {
                        fuelTank.setFuelTypeName(Utils.checkEmptyValue(fuelTypes.getName()));
                        fuelTank.setFuelTypePrice(Utils.checkEmptyValue(fuelTypes.getPrice()));
                    }
                    fuelTank.setCreatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("created_at")));

                    fuelTank.setUpdatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("updated_at")));

                    fuelTankList.add(fuelTank);
                }

                address.setFuelTypesArrayList(fuelTankList);


                PropaneCylinderDao propaneCylinderDao = new PropaneCylinderDao(context);
                ArrayList<PropaneCylinder> propaneCylindersList = propaneCylinderDao.getPropaneCylinder();

                // Cylinder entries are handled exactly as in getAddress. Each one takes its size
                // from the first catalogue row with a matching id, and a missing cylinder_tanks
                // array ends the parse at this address.
                for (int k = 0; k < jsonArrayCyliderTanks.length(); k++) {
                    JSONObject jsonObjectCylinder = jsonArrayCyliderTanks.optJSONObject(k);
                    TankCylinder tankCylinderObj = new TankCylinder();

                    tankCylinderObj.setId(jsonObjectCylinder.optInt("id"));
                    tankCylinderObj.setPropaneCylinderId(jsonObjectCylinder.optInt("propane_cylinder_id"));
                    tankCylinderObj.setQuantity(Utils.checkEmptyValue(jsonObjectCylinder.optString("quantity")));
                    tankCylinderObj.setAddressId(jsonObject.optInt("id"));
                    tankCylinderObj.setCreatedAt(Utils.checkEmptyValue(jsonObjectCylinder.optString("created_at")));
                    tankCylinderObj.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCylinder.optString("updated_at")));

                    for (int l = 0; l < propaneCylindersList.size(); l++) {
                        PropaneCylinder propaneCylinderObj = propaneCylindersList.get(l);
                        if (propaneCylinderObj.getId() == tankCylinderObj.getPropaneCylinderId()) {
                            tankCylinderObj.setTankSize(propaneCylinderObj.getTankSize());
                            break;
                        }

                    }
                    cylinderList.add(tankCylinderObj);
                }

                address.setTankCylinderArrayList(cylinderList);

                addressesList.add(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return addressesList;
    }

    /**
     * Parses one server reply holding a delivery_address object into a single Address. With isEdit
     * false, the fuel tanks are parsed and attached, with names and prices from the local fuel
     * type table. With isEdit true, no fuel tank list is attached. Cylinder tanks are attached in
     * both cases and take tank_size and fuel_type_price straight from the JSON, not from the local
     * catalogue. On any failure the partly filled Address is returned, never null.
     */
    public static Address getNewAddress(String strAdress, Context context, boolean isEdit) {

        Address address = new Address();
        ArrayList<FuelTank> fuelTankList = new ArrayList<>();
        ArrayList<TankCylinder> cylinderList = new ArrayList<>();

        FuelTankDao fuelTankDaoObj = new FuelTankDao(context);
        JSONObject jsonObjectAdress = null;
        JSONArray jsonArrayFuelTanks = null;
        JSONArray jsonArrayCyliderTanks = null;
        ArrayList<FuelTank> fuelTankList2 = new ArrayList<>();
        ArrayList<TankCylinder> cylinderList2 = new ArrayList<>();
        try {
            // Text that is not a JSON object throws here, and the still empty Address is returned.
            jsonObjectAdress = new JSONObject(strAdress);

            // A missing delivery_address makes jsonObject null. The next line then throws, and
            // again an empty Address is returned.
            JSONObject jsonObject = jsonObjectAdress.optJSONObject("delivery_address");

            address.setId(jsonObject.optInt("id"));
            address.setSubAccountNo(Utils.checkEmptyValue(jsonObject.optString("sub_account_number")));
            address.setStreet(Utils.checkEmptyValue(jsonObject.optString("street")));
            address.setCity(Utils.checkEmptyValue(jsonObject.optString("city")));
            address.setState(Utils.checkEmptyValue(jsonObject.optString("state")));
            address.setZip(Utils.checkEmptyValue(jsonObject.optString("zip_code")));
            address.setCounty(Utils.checkEmptyValue(jsonObject.optString("county")));
            address.setAddressType(Utils.checkEmptyValue(jsonObject.optString("address_type")));
            address.setCreatedAt(Utils.checkEmptyValue(jsonObject.optString("created_at")));
            address.setUpdatedAt(Utils.checkEmptyValue(jsonObject.optString("updated_at")));
            address.setServiceAddress(jsonObject.optBoolean("service_address"));
            address.setDivisionId(jsonObject.optInt("division_id"));
            jsonArrayFuelTanks = jsonObject.optJSONArray("fuel_tanks");
            jsonArrayCyliderTanks = jsonObject.optJSONArray("cylinder_tanks");

            fuelTankList2 = new ArrayList<>();
            cylinderList2 = new ArrayList<>();
            if (jsonArrayFuelTanks != null) {
                if (!isEdit) {
                    for (int j = 0; j < jsonArrayFuelTanks.length(); j++) {
                        JSONObject jsonObjectFuel = jsonArrayFuelTanks.optJSONObject(j);

                        FuelTank fuelTank = new FuelTank();
                        fuelTank.setId(Utils.checkEmptyValue(jsonObjectFuel.optString("id")));
                        fuelTank.setTankSize(Utils.checkEmptyValue(jsonObjectFuel.optString("tank_size")));
                        fuelTank.setAddressId(address.getId());
                        fuelTank.setFuelTypeId(jsonObjectFuel.optInt("fuel_type_id"));
                        fuelTank.setTankOwnedBy(Utils.checkEmptyValue(jsonObjectFuel.optString("tank_owned_by")));

                        if (jsonObjectFuel.has("latitude")) {

                            String latitude  = "0.0";
                            if(!TextUtils.isEmpty(jsonObjectFuel.optString("latitude")) && !jsonObjectFuel.optString("latitude").equalsIgnoreCase("null"))
                                latitude = jsonObjectFuel.optString("latitude");


                            fuelTank.setLatitude(Double.parseDouble(latitude));

                        }

                        if (jsonObjectFuel.has("longitude")) {
                            String longitude  = "0.0";
                            if(!TextUtils.isEmpty(jsonObjectFuel.optString("longitude")) && !jsonObjectFuel.optString("longitude").equalsIgnoreCase("null"))

                                longitude = jsonObjectFuel.optString("longitude");

                            fuelTank.setLongitude(Double.parseDouble(longitude));

                        }
                        if (jsonObjectFuel.has("avatar"))

                            fuelTank.setTankLocationImage(jsonObjectFuel.optString("avatar"));


                        fuelTank.setCreatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("created_at")));

                        fuelTank.setUpdatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("updated_at")));

                        fuelTankList2.add(fuelTank);
                    }

                }


            }

            // When not editing, the fuel tank array must exist. A null array throws on length(),
            // and the catch skips the cylinder loops and the final assignments, so the Address
            // keeps only its top-level fields.
            if (!isEdit) {
                for (int j = 0; j < jsonArrayFuelTanks.length(); j++) {
                    JSONObject jsonObjectFuel = jsonArrayFuelTanks.optJSONObject(j);

                    FuelTank fuelTank = new FuelTank();
                    fuelTank.setId(Utils.checkEmptyValue(jsonObjectFuel.optString("id")));
                    fuelTank.setTankSize(Utils.checkEmptyValue(jsonObjectFuel.optString("tank_size")));
                    // The address id is read from the JSON again; it is the same value already
                    // stored on the address above.
                    fuelTank.setAddressId(jsonObject.optInt("id"));
                    fuelTank.setFuelTypeId(jsonObjectFuel.optInt("fuel_type_id"));
                    fuelTank.setTankOwnedBy(Utils.checkEmptyValue(jsonObjectFuel.optString("tank_owned_by")));

                    // Same coordinate rule as getAllAddress: empty text or null text becomes 0.0,
                    // other non-numeric text throws, and an absent key leaves the value unset.
                    if (jsonObjectFuel.has("latitude"))
                        fuelTank.setLatitude(Double.parseDouble(!TextUtils.isEmpty(jsonObjectFuel.optString("latitude")) &&
                                !jsonObjectFuel.optString("latitude").equalsIgnoreCase("null") ?
                                jsonObjectFuel.optString("latitude") : "0.0"));

                    if (jsonObjectFuel.has("longitude"))
                        fuelTank.setLongitude(Double.parseDouble(!TextUtils.isEmpty(jsonObjectFuel.optString("longitude")) &&
                                !jsonObjectFuel.optString("longitude").equalsIgnoreCase("null") ?
                                jsonObjectFuel.optString("longitude") : "0.0"));
                    if (jsonObjectFuel.has("avatar"))
                        fuelTank.setTankLocationImage(Utils.checkEmptyValue(jsonObjectFuel.optString("avatar")));

                    fuelTank.setCreatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("created_at")));
                    fuelTank.setUpdatedAt(Utils.checkEmptyValue(jsonObjectFuel.optString("updated_at")));

                    // The tank is added to the list before its fuel type fields are filled. The
                    // list holds a reference to the same object, so the name and price set just
                    // below still appear through it.
                    fuelTankList.add(fuelTank);

                    // As in getAllAddress, a fuel type that is not stored locally leaves the tank
                    // in the list with no name or price.
                    FuelTypes fuelTypes = new FuelTypeDao(context).getFuelTypes(fuelTank.getFuelTypeId());
                    if (fuelTypes != null) {
                        fuelTank.setFuelTypeName(Utils.checkEmptyValue(fuelTypes.getName()));
                        fuelTank.setFuelTypePrice(Utils.checkEmptyValue(fuelTypes.getPrice()));
                    }


                }
            }

            // The cylinder array must exist in both edit modes. If it is missing, length() throws
            // here. The Address then comes back without cylinders and, when not editing, without
            // fuel tanks, because the assignments at the end are skipped.
            for (int k = 0; k < jsonArrayCyliderTanks.length(); k++) {
                JSONObject jsonObjectCylinder = jsonArrayCyliderTanks.optJSONObject(k);
                TankCylinder tankCylinderObj = new TankCylinder();

                tankCylinderObj.setId(jsonObjectCylinder.optInt("id"));
                tankCylinderObj.setPropaneCylinderId(jsonObjectCylinder.optInt("propane_cylinder_id"));
                tankCylinderObj.setAddressId(jsonObject.optInt("id"));
                tankCylinderObj.setQuantity(Utils.checkEmptyValue(jsonObjectCylinder.optString("quantity")));
                tankCylinderObj.setCreatedAt(Utils.checkEmptyValue(jsonObjectCylinder.optString("created_at")));
                tankCylinderObj.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCylinder.optString("updated_at")));
                tankCylinderObj.setTankSize(Utils.checkEmptyValue(jsonObjectCylinder.optString("tank_size")));
                tankCylinderObj.setFuelTypePrice(Utils.checkEmptyValue(jsonObjectCylinder.optString("fuel_type_price")));

                cylinderList2.add(tankCylinderObj);


            }

            // The cylinders attached to the Address come from this pass. It copies each field as
            // optString gives it, without Utils.checkEmptyValue, and takes tank_size and
            // fuel_type_price from the entry itself.
            for (int k = 0; k < jsonArrayCyliderTanks.length(); k++) {
                JSONObject jsonObjectCylinder = jsonArrayCyliderTanks.optJSONObject(k);
                TankCylinder tankCylinderObj = new TankCylinder();

                tankCylinderObj.setId(jsonObjectCylinder.optInt("id"));
                tankCylinderObj.setPropaneCylinderId(jsonObjectCylinder.optInt("propane_cylinder_id"));
                tankCylinderObj.setAddressId(jsonObject.optInt("id"));
                tankCylinderObj.setQuantity(jsonObjectCylinder.optString("quantity"));
                tankCylinderObj.setCreatedAt(jsonObjectCylinder.optString("created_at"));
                tankCylinderObj.setUpdatedAt(jsonObjectCylinder.optString("updated_at"));
                tankCylinderObj.setTankSize(jsonObjectCylinder.optString("tank_size"));
                tankCylinderObj.setFuelTypePrice(jsonObjectCylinder.optString("fuel_type_price"));
                cylinderList.add(tankCylinderObj);
            }


            address.setTankCylinderArrayList(cylinderList);

            // Only the non-edit path attaches fuel tanks; an edit leaves the Address without a
            // fuel tank list set by this method.
            if (!isEdit) {
                address.setFuelTypesArrayList(fuelTankList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return address;
    }

    /**
     * Parses a JSON array string of orders into OrderDelivery objects. Each order gets its
     * customer, payment, coupon and fuel assistance fields, a billing address, optional fee and
     * tax objects, one Address per line item built by getParseAddress, its notes and its scheduled
     * deliveries. One catch covers the whole loop, so a failing order stops the parse and only the
     * orders before it are returned.
     */
    public static ArrayList<OrderDelivery> getOrders(String strOrders, Context context) {

        ArrayList<OrderDelivery> ordersArrayList = new ArrayList<>();
        try {
            // Text that is not a JSON array throws before any order is created, giving an empty
            // list.
            JSONArray jsonArrayOrdersMain = new JSONArray(strOrders);

            for (int i = 0; i < jsonArrayOrdersMain.length(); i++) {
                OrderDelivery orderDelivery = new OrderDelivery();
                JSONObject jsonObjectMain = jsonArrayOrdersMain.getJSONObject(i);

                // getJSONObject throws when billing_address is missing or is not an object, which
                // ends the parse at this order. The billing state and zip read from it below are
                // stored without Utils.checkEmptyValue.
                JSONObject jsonobjectBillingAddres = jsonObjectMain.getJSONObject("billing_address");
                orderDelivery.setSpecialDiscount(Utils.checkEmptyValue(jsonObjectMain.optString("special_discount")));
                orderDelivery.setDeliveryDay(Utils.checkEmptyValue(jsonObjectMain.optString("delivery_date")));
                orderDelivery.setTankFillLocation(Utils.checkEmptyValue(jsonObjectMain.optString("tank_fill_location")));
                orderDelivery.setServerId(jsonObjectMain.optInt("id"));
                orderDelivery.setCreatedAt(Utils.checkEmptyValue(jsonObjectMain.optString("created_at")));
                orderDelivery.setUpdatedAt(Utils.checkEmptyValue(jsonObjectMain.optString("updated_at")));
                orderDelivery.setOrderNote(Utils.checkEmptyValue(jsonObjectMain.optString("order_notes")));
                orderDelivery.setUserName(Utils.checkEmptyValue(jsonObjectMain.optString("user_name")));
                orderDelivery.setUserEmail(Utils.checkEmptyValue(jsonObjectMain.optString("email")));
                orderDelivery.setUserCompanyName(Utils.checkEmptyValue(jsonObjectMain.optString("company_name")));
                orderDelivery.setPhone(Utils.checkEmptyValue(jsonObjectMain.optString("phone_number")));
                orderDelivery.setPaymentType(Utils.checkEmptyValue(jsonObjectMain.optString("payment_type")));
                orderDelivery.setCheckNote(Utils.checkEmptyValue(jsonObjectMain.optString("echeck_number")));
                orderDelivery.setCrossNote(Utils.checkEmptyValue(jsonObjectMain.optString("cross_road")));
                orderDelivery.setSideNote(Utils.checkEmptyValue(jsonObjectMain.optString("side_road")));
                orderDelivery.setColorNote(Utils.checkEmptyValue(jsonObjectMain.optString("color_structure")));
                orderDelivery.setFillLocationNote(Utils.checkEmptyValue(jsonObjectMain.optString("fill_location_road")));
                orderDelivery.setLeftAssistanceBalance(Utils.checkEmptyValue(jsonObjectMain.optString("left_assistance_balance")));
                orderDelivery.setRemainingAssistanceBalance(Utils.checkEmptyValue(jsonObjectMain.optString("remaining_assistance_balance")));
                orderDelivery.setSpendAssistanceBalance(Utils.checkEmptyValue(jsonObjectMain.optString("spend_assistance_balance")));
                orderDelivery.setFinalOrderTotal(Utils.checkEmptyValue(jsonObjectMain.optString("final_order_amount")));
                orderDelivery.setRemainingPaymentType(Utils.checkEmptyValue(jsonObjectMain.optString("remaining_payment_type")));
                orderDelivery.setTankLocation(Utils.checkEmptyValue((jsonObjectMain.optString("tank_location"))));
                orderDelivery.setCustomerId(jsonObjectMain.optInt("customer_id"));
                orderDelivery.setStatus(Utils.checkEmptyValue(jsonObjectMain.optString("status")));
                orderDelivery.setDiscount(Utils.checkEmptyValue(jsonObjectMain.optString("discount")));
                orderDelivery.setCouponCode(Utils.checkEmptyValue(jsonObjectMain.optString("coupon_code")));
                // coupon_type is stored with setAmount and coupon_amount with setPercentageValue.
                // getOrderDelivery, getOrderDeliveryFromServer and getOrder use the same pairing,
                // so code reading these fields back has to follow it.
                orderDelivery.setAmount(Utils.checkEmptyValue(jsonObjectMain.optString("coupon_type")));
                orderDelivery.setPercentageValue(Utils.checkEmptyValue(jsonObjectMain.optString("coupon_amount")));
                orderDelivery.setPaymentStatus(Utils.checkEmptyValue(jsonObjectMain.optString("payment_status")));
                // division_id is kept as text on the order, while addresses store their division
                // id as an int.
                orderDelivery.setDivisionId(Utils.checkEmptyValue(jsonObjectMain.optString("division_id")));
                orderDelivery.setBillingStreetAddress(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("street_address")));
                orderDelivery.setBillingCity(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("city")));
                orderDelivery.setBillingState(jsonobjectBillingAddres.optString("state"));
                orderDelivery.setBillingZip(jsonobjectBillingAddres.optString("zip_code"));
                orderDelivery.setInsideOutsideLocation(Utils.checkEmptyValue(jsonObjectMain.optString("inside_outside_tank_location")));
                orderDelivery.setNewCustomer(Utils.checkEmptyValue(jsonObjectMain.optString("new_customer")));
                // line_items is read with optJSONArray, so a missing array does not fail here but
                // only when its length is taken in the loop below.
                final JSONArray jsonArray = jsonObjectMain.optJSONArray("line_items");

                // additional_info must exist. If it is missing, the next line throws on null and
                // this order is lost together with every later order.
                JSONObject jsonObjectAdditionalInfo = jsonObjectMain.optJSONObject("additional_info");

                orderDelivery.setPriceDifferential(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("price_differential")));
                orderDelivery.setIsTaxBeforeDiscount(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("is_tax_before_discount")));
                orderDelivery.setDeliveryDateLabel(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("delivery_date_label")));
                orderDelivery.setOrderInvoice(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("order_invoice_title")));
                orderDelivery.setOrderInvoiceEnabled(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("invoice_note_enabled")));


                // Fee and tax details are optional. When present they are stored on the order as
                // whole JSONObjects, and when absent the setters are not called at all.
                JSONObject jsonObjectOtherFee = jsonObjectAdditionalInfo.optJSONObject("fee_details");
                JSONObject jsonObjectTaxes = jsonObjectAdditionalInfo.optJSONObject("tax_details");

                String creditCardTotalFee = "";
                // The card fee total is kept only when the key exists and Utils.getValidText
                // accepts its text. In every other case the order gets an empty string.
                if(jsonObjectAdditionalInfo.has("credit_card_fee_total") && Utils.getValidText(jsonObjectAdditionalInfo.optString("credit_card_fee_total")))
                {
                    creditCardTotalFee = jsonObjectAdditionalInfo.optString("credit_card_fee_total");

                }
                orderDelivery.setCreditCardFee(creditCardTotalFee);


                if (jsonObjectOtherFee != null) {
                    orderDelivery.setOtherFee(jsonObjectOtherFee);
                }
                if (jsonObjectTaxes != null) {
                    orderDelivery.setAllTaxes(jsonObjectTaxes);
                }
                ArrayList<Address> addressesList = new ArrayList<>();
                // One Address per line item, in line item order. getParseAddress also writes
                // order-level fields from each item onto orderDelivery, such as invoice title,
                // reference type, out_of_fuel and fuel_additive. With several line items, the last
                // item's values are the ones left on the order.
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    /*--parse address and details of adress---*/
                    Address address = getParseAddress(jsonObject, context, orderDelivery);

                    // Only the first line item's Address gets the tax breakdown, and only when
                    // tax_details was present. Example: with three line items and tax_details
                    // present, the sales, state, county, city and tax_rate values go onto the
                    // address at index 0 only.
                    if (j == 0 && jsonObjectTaxes != null)

                    {
                        address.setSalesTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("sales_tax")));
                        address.setStateTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("state_tax")));
                        address.setCountyTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("county_tax")));
                        address.setCityTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("city_tax")));
                        address.setEzLinkTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("tax_rate")));

                    }

                    addressesList.add(address);
                }

                orderDelivery.setAddressArrayList(addressesList);
                // getNotesFromQuoatation also inserts each note into the local notes table. A
                // missing notes array gives an empty list because its own catch absorbs the null.
                orderDelivery.setNotesArrayList(getNotesFromQuoatation(jsonObjectMain.optJSONArray("notes"), context));
                orderDelivery.setIsSync(2);

                /*---scheduled------*/

                orderDelivery.setScheduledDeliveries(getScheduledDeliveriesList(jsonObjectMain.optJSONArray("scheduled_deliveries")));
                // getScheduledDeliveriesList has its own catch and returns an empty list for a
                // missing array, so orders without a schedule still reach this add.
                ordersArrayList.add(orderDelivery);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return ordersArrayList;
    }

    /**
     * Reads the company object from a reply into a Company. Text that is not JSON, or has no
     * company object, returns the empty Company rather than null. Fields set before a failure stay
     * set.
     */
    public static Company getCompany(String strCompany) {
        Company company = new Company();
        try {
            // getJSONObject throws when company is missing, which leaves every field of the
            // returned Company unset.
            JSONObject jsonObjectCompanyDetail = new JSONObject(strCompany).getJSONObject("company");
            company.setId(jsonObjectCompanyDetail.optInt("id"));
            company.setName(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("name")));
            company.setPhoneNumber(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("phone_number")));
            company.setStreetAddress(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("address")));
            company.setEmail(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("email")));
            company.setCity(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("city")));
            company.setState(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("state")));
            // The server's android_propane_version value is stored on the company as text, through
            // Utils.checkEmptyValue like the other fields.
            company.setAndroidLatestVersion(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("android_propane_version")));
            // Latitude and longitude are kept as text here. Nothing is parsed as a number, so
            // malformed coordinates cannot stop this method.
            company.setLatititue(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("latitude")));
            company.setLongitude(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("longitude")));
            company.setLogo_url(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("avatar")));
            company.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("created_at")));
            company.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("updated_at")));
            company.setVisitUsLink(Utils.checkEmptyValue(jsonObjectCompanyDetail.optString("website_url")));

        } catch (Exception e) {
            e.printStackTrace();

        }
        return company;
    }

    /**
     * Reads the sub_companies array from the same kind of reply that getCompany reads, and tags
     * every child with the id of the top-level company object. A missing company object throws
     * before any child is read, and a missing sub_companies array throws on length(). Both cases
     * return an empty list.
     */
    public static ArrayList<Company> getSubCompanies(String strSubCompanies) {
        ArrayList<Company> companiesArrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(strSubCompanies);

            // The parent id is 0 when the company object has no usable id, because optInt falls
            // back to 0.
            int parentCompanyId = jsonObject.getJSONObject("company").optInt("id");
            JSONArray jsonArray = jsonObject.optJSONArray("sub_companies");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjectCompany = jsonArray.getJSONObject(i);
                Company company = new Company();

                company.setId(jsonObjectCompany.optInt("id"));
                company.setParentCompanyId(parentCompanyId);
                company.setName(Utils.checkEmptyValue(jsonObjectCompany.optString("name")));
                company.setPhoneNumber(Utils.checkEmptyValue(jsonObjectCompany.optString("phone_number")));
                company.setStreetAddress(Utils.checkEmptyValue(jsonObjectCompany.optString("address")));
                company.setEmail(Utils.checkEmptyValue(jsonObjectCompany.optString("email")));
                company.setCity(Utils.checkEmptyValue(jsonObjectCompany.optString("city")));
                company.setState(Utils.checkEmptyValue(jsonObjectCompany.optString("state")));
                company.setLatititue(Utils.checkEmptyValue(jsonObjectCompany.optString("latitude")));
                company.setLongitude(Utils.checkEmptyValue(jsonObjectCompany.optString("longitude")));
                company.setLogo_url(Utils.checkEmptyValue(jsonObjectCompany.optString("avatar")));
                company.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("created_at")));
                company.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("updated_at")));

                companiesArrayList.add(company);

            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        return companiesArrayList;
    }

    /**
     * Flattens the company_setting object into name and value rows. Each CompanySettings row holds
     * the setting key as its drop-down name and one string value. Arrays are joined into a single
     * string with a comma after every element, and single values pass through getJsonStringValid
     * so that a JSON null becomes an empty string. Along the way it stores company-wide delivery
     * zip codes in DeliveryZipDao, sends broadcasts, and writes offer and fuel assistance values
     * to default shared preferences. Only JSONException is caught, so any other exception reaches
     * the caller.
     */
    public static ArrayList<CompanySettings> getCompanySettings(String strCompanySettings, Context context) {
        ArrayList<CompanySettings> companySettingsArrayList = new ArrayList<>();
        CompanySettings companySettings = null;
        try {
            // Both company and company_setting are required. getJSONObject throws when either is
            // missing, and the method returns an empty list without sending broadcasts or touching
            // preferences.
            JSONObject jsonObjectCompany = new JSONObject(strCompanySettings).getJSONObject("company");
            JSONObject jsonObjectCompanySettings = jsonObjectCompany.getJSONObject("company_setting");
            // There is one builder for each list-valued setting. Each is filled once and turned
            // into a single comma-terminated string.
            StringBuilder str = new StringBuilder();
            StringBuilder fuelTypeNames = new StringBuilder();
            StringBuilder tankGaugeNames = new StringBuilder();
            StringBuilder paymentTypes = new StringBuilder();
            StringBuilder radioBtnOptions = new StringBuilder();
            StringBuilder existing_customer_question = new StringBuilder();
            StringBuilder new_customer_question = new StringBuilder();
            StringBuilder tankTypes = new StringBuilder();
            StringBuilder customerInfoOptions = new StringBuilder();
            StringBuilder propaneTankOwnedBy = new StringBuilder();

            /*----List of Tank Size-----*/

            final JSONArray tankSizeJsonArray = jsonObjectCompanySettings.optJSONArray(Utility.TANK_SIZE);

            // A missing list (here and below) leaves its value empty: the JSONException catch
            // would not stop a NullPointerException, and every setting would be lost.
            for (int i = 0; tankSizeJsonArray != null && i < tankSizeJsonArray.length(); i++) {

                // A comma follows every element, including the last. Example: [100, 150, 250]
                // becomes "100,150,250," and an empty or missing array gives an empty string.
                str.append(tankSizeJsonArray.optString(i) + ",");
            }

            companySettings = new CompanySettings();
            /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
            companySettings.setDropDownName(Utility.TANK_SIZE);
            companySettings.setGetDropDownValue(str.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
            // Rows built from arrays take their timestamps from the company object, while most
            // single-value rows below take them from company_setting.
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("updated_at")));

            // The list order follows the order of these blocks. Every call yields rows in the same
            // sequence, apart from the optional rows added only when their data exists.
            companySettingsArrayList.add(companySettings);

            /*----List of Fuel Type List-----*/

            final JSONArray fuelTypeJsonArray = jsonObjectCompanySettings.optJSONArray(Utility.FUEL_TYPE);

            for (int i = 0; fuelTypeJsonArray != null && i < fuelTypeJsonArray.length(); i++) {

                fuelTypeNames.append(fuelTypeJsonArray.optString(i) + ",");
            }

            companySettings = new CompanySettings();
            /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
            companySettings.setDropDownName(Utility.FUEL_TYPE);
            companySettings.setGetDropDownValue(fuelTypeNames.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("updated_at")));

            companySettingsArrayList.add(companySettings);


            /*----List of tank Gauge List-----*/
            JSONArray tankGaugeJsonArray = jsonObjectCompanySettings.optJSONArray(Utility.TANK_GAUGE);

            for (int i = 0; tankGaugeJsonArray != null && i < tankGaugeJsonArray.length(); i++) {

                tankGaugeNames.append(tankGaugeJsonArray.optString(i) + ",");
            }

            companySettings = new CompanySettings();
            /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
            companySettings.setDropDownName(Utility.TANK_GAUGE);
            companySettings.setGetDropDownValue(tankGaugeNames.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("updated_at")));

            companySettingsArrayList.add(companySettings);


            /*----List of payment Type-----*/
            final JSONArray paymentTypeJsonArray = jsonObjectCompanySettings.optJSONArray(Utility.PAYMENT_TYPE);

            for (int i = 0; paymentTypeJsonArray != null && i < paymentTypeJsonArray.length(); i++) {

                paymentTypes.append(paymentTypeJsonArray.optString(i) + ",");
            }

            companySettings = new CompanySettings();
            /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
            companySettings.setDropDownName(Utility.PAYMENT_TYPE);
            companySettings.setGetDropDownValue(paymentTypes.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("updated_at")));

            companySettingsArrayList.add(companySettings);

            /*----List of payment-----*/

            companySettings = new CompanySettings();
            /*dropDownName is name of Setting*/
            companySettings.setDropDownName(Utility.PAYMENT);
            // getJsonStringValid turns a JSON null, which optString reads as the text null, into
            // an empty string; a missing key already reads as empty. Example: "payment": null
            // stores "", and "payment": "card" stores "card".
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.PAYMENT)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));

            companySettingsArrayList.add(companySettings);

            /*----Estimated_gallon_payments-----*/

            companySettings = new CompanySettings();
            /*dropDownName is name of Setting*/
            companySettings.setDropDownName(Utility.ESTIMATED_GALLONS_PAYMENTS);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.ESTIMATED_GALLONS_PAYMENTS)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));

            companySettingsArrayList.add(companySettings);

            /*----signup_message-----*/

            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.SIGN_UP_MESSAGE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.SIGN_UP_MESSAGE)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));

            companySettingsArrayList.add(companySettings);

            /*----signup_instructions-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.SIGN_UP_INSTRUCTION);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.SIGN_UP_INSTRUCTION)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);


            /*----new_customer_message-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.NEW_CUSTOMER_MESSAGE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.NEW_CUSTOMER_MESSAGE)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);


            /*----tank_show_locaion-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.TANK_SHOW_LOCATION);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.TANK_SHOW_LOCATION)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----signup_instructions_enable-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.SIGN_UP_INSTRUCTION_ENABLE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.SIGN_UP_INSTRUCTION_ENABLE)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----create_new_customer-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.NEW_CUSTOMER);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.NEW_CUSTOMER)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----showlocation_options-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.TANK_LOCATION_OPTIONS);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.TANK_LOCATION_OPTIONS)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----service_request_message-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.SERVICE_REQUEST_MESSAGE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.SERVICE_REQUEST_MESSAGE)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----contact_us_message-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.CONTACT_US_MESSAGE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.CONTACT_US_MESSAGE)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----tank_serial_required-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.TANK_SERIAL_MANDATORY);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.TANK_SERIAL_MANDATORY)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----per_amount_check-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.PER_AMOUNT_CHECK);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.PER_AMOUNT_CHECK)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);
            /*----percentage_or_amount-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.PERCENTAGE_OR_AMOUNT);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.PERCENTAGE_OR_AMOUNT)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            /*----fuel_delivery_notes_level-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.FUEL_DELIVERY_NOTES_LEVEL);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.FUEL_DELIVERY_NOTES_LEVEL)));
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompanySettings.optString("updated_at")));
            companySettingsArrayList.add(companySettings);

            // The radio button list has its own try. If the array is missing, length() throws, the
            // catch logs the builder contents, and parsing goes on without a radio button row.
            // This inner catch takes any Exception, so it also absorbs errors that the outer
            // JSONException catch would let through.
            try {
                /*----list of radio button-----*/
                final JSONArray radioBtnJsonArray = jsonObjectCompanySettings.optJSONArray(Utility.RADIO_BUTTON_OPTIONS);

                // The loop has no null check of its own; a missing array is handled only by the
                // inner catch above.
                for (int i = 0; i < radioBtnJsonArray.length(); i++) {

                    radioBtnOptions.append(radioBtnJsonArray.optString(i) + ",");
                }

                companySettings = new CompanySettings();
                /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
                companySettings.setDropDownName(Utility.RADIO_BUTTON_OPTIONS);
                companySettings.setGetDropDownValue(radioBtnOptions.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
                companySettings.setCreatedAt(jsonObjectCompany.optString("created_at"));
                companySettings.setUpdatedAt(jsonObjectCompany.optString("updated_at"));

                companySettingsArrayList.add(companySettings);

            } catch (Exception e) {
                Log.e("radiobuttonslist", "==>" + radioBtnOptions);
            }

            /* existing customer question list*/
            JSONArray existingCustomerArray = jsonObjectCompanySettings.optJSONArray(Utility.EXISTING_CUSTOMER_QUESTION);
            // Unlike the radio button list, the question lists are null-checked, so their rows are
            // always added, with an empty value when the array is missing.
            if (existingCustomerArray != null)
                for (int i = 0; i < existingCustomerArray.length(); i++) {
                    existing_customer_question.append(existingCustomerArray.optString(i)).append(",");
                }

            // Existing and new customer question rows take their timestamps from the company
            // object, without Utils.checkEmptyValue.
            final CompanySettings companySettingsExistingCustomer = new CompanySettings();
            companySettingsExistingCustomer.setDropDownName(Utility.EXISTING_CUSTOMER_QUESTION);
            companySettingsExistingCustomer.setGetDropDownValue(existing_customer_question.toString());
            companySettingsExistingCustomer.setCreatedAt(jsonObjectCompany.optString("created_at"));
            companySettingsExistingCustomer.setUpdatedAt(jsonObjectCompany.optString("updated_at"));

            companySettingsArrayList.add(companySettingsExistingCustomer);

            /* new customer question list*/
            JSONArray newCustomerArray = jsonObjectCompanySettings.optJSONArray(Utility.NEW_CUSTOMER_QUESTION);

            if (newCustomerArray != null)
                for (int i = 0; i < newCustomerArray.length(); i++) {
                    new_customer_question.append(newCustomerArray.optString(i)).append(",");
                }

            final CompanySettings companySettingsNewCustomer = new CompanySettings();
            companySettingsNewCustomer.setDropDownName(Utility.NEW_CUSTOMER_QUESTION);
            companySettingsNewCustomer.setGetDropDownValue(new_customer_question.toString());
            companySettingsNewCustomer.setCreatedAt(jsonObjectCompany.optString("created_at"));
            companySettingsNewCustomer.setUpdatedAt(jsonObjectCompany.optString("updated_at"));

            companySettingsArrayList.add(companySettingsNewCustomer);

            /*----delivery_small_cylinder_fee-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.DELIVERY_SMALL_CYLINDER_FEE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.DELIVERY_SMALL_CYLINDER_FEE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----delivery_large_cylinder_fee-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.DELIVERY_LARGE_CYLINDER_FEE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.DELIVERY_LARGE_CYLINDER_FEE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----delivery_fee-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.DELIVERY_FEE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.DELIVERY_FEE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----minimum_gallons-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.MINIMUM_GALLONS);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.MINIMUM_GALLONS)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----minimum_gallons_for_fuel_assistance-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----make_payment_enable-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.MAKE_PAYMENT_ENABLE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.MAKE_PAYMENT_ENABLE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----delivery_tax-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.DELIVERY_TAX);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.DELIVERY_TAX)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----delivery_location whole company for signup zip code--*/
            final JSONArray jsonArrayDeliveryLocation = jsonObjectCompanySettings.optJSONArray("delivery_location");
            // Company-wide delivery zip codes are written to DeliveryZipDao as they are read, with
            // a new DAO for each code. They are not added to the returned list.
            if (jsonArrayDeliveryLocation != null && jsonArrayDeliveryLocation.length() > 0) {
                for (int m = 0; m < jsonArrayDeliveryLocation.length(); m++) {
                    DeliveryZip deliveryZipObj = new DeliveryZip();
                    // get(m).toString() turns a numeric element into its text form as well, so
                    // number and string elements are both stored as text.
                    deliveryZipObj.setZipCode(jsonArrayDeliveryLocation.get(m).toString());
                    new DeliveryZipDao(context).insertZipCode(deliveryZipObj);
                }

            }

            /*--*division wise delivery location--*/
            final JSONArray jsonArrayDivisions = jsonObjectCompanySettings.optJSONArray("divisions");

            // Each division adds one row named delivery_location, holding that division's codes
            // with a comma after each. The rows carry no division id, so they can be told apart
            // only by their position in the list.
            for (int k = 0; jsonArrayDivisions != null && k < jsonArrayDivisions.length(); k++) {
                JSONObject jsonObjectDivision = jsonArrayDivisions.optJSONObject(k);
                CompanySettings companySetting1 = new CompanySettings();
                StringBuilder deliveryLocation = new StringBuilder();
                final JSONArray jsonArray1 = jsonObjectDivision.optJSONArray("delivery_location");
                if (jsonArray1 != null) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        deliveryLocation.append(jsonArray1.optString(i)).append(",");

                    }
                }

                // The row is added even when the division has no delivery_location array, with an
                // empty value.
                final CompanySettings companySettingsDeliveryLocation = new CompanySettings();
                companySettingsDeliveryLocation.setDropDownName("delivery_location");
                companySettingsDeliveryLocation.setGetDropDownValue(deliveryLocation.toString());
                companySettingsDeliveryLocation.setCreatedAt(jsonObjectCompany.optString("created_at"));
                companySettingsDeliveryLocation.setUpdatedAt(jsonObjectCompany.optString("updated_at"));

                companySettingsArrayList.add(companySettingsDeliveryLocation);

            }

            /*----fuel_cylinder_tank-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.FUEL_CYLINDER_TANK);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.FUEL_CYLINDER_TANK)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----invoice_title-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("invoice_title");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("invoice_title")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----zip code Enabled-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("zip_enabled");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("zip_enabled")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----delivery_scheduled-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("delivery_scheduled");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("delivery_scheduled")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);


            /*----strip key-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.STRIP_KEY);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.STRIP_KEY)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----is customer approved-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("customer_approved");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("customer_approved")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            // Three broadcasts are sent here. The first and third use the same action and the same
            // type extra key, carrying the payment type text first and then the zip_enabled text.
            final Intent intentOffer = new Intent();
            intentOffer.setAction("com.example.ACTION_CUSTOFFER");
            // Utility.PAYMENT_TYPE was read as an array above. optString here returns that array's
            // JSON text, such as ["a","b"], not the comma-joined form stored in the row.
            intentOffer.putExtra("type", getJsonStringValid(jsonObjectCompanySettings.optString(Utility.PAYMENT_TYPE)));
            context.sendBroadcast(intentOffer);

            final Intent intentEstimate = new Intent();
            intentEstimate.setAction("com.example.ACTION_ESTIMATE");
            intentEstimate.putExtra("type", getJsonStringValid(jsonObjectCompanySettings.optString("invoice_title")));
            context.sendBroadcast(intentEstimate);


            // The zip_enabled value goes out after the invoice title broadcast, under the same
            // action and extra key as the payment type broadcast.
            Intent intent1 = new Intent();
            intent1.setAction("com.example.ACTION_CUSTOFFER");
            intent1.putExtra("type", getJsonStringValid(jsonObjectCompanySettings.optString("zip_enabled")));
            context.sendBroadcast(intent1);

            // One editor is used for the rest of the method. The offer values are committed below,
            // and the fuel assistance list is put and committed again near the end.
            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            final SharedPreferences.Editor editor = sharedPref.edit();
            String title = "";
            String description = "";
            String offerEnabled = "";
            String both_offer_enabled = "";
            // When custom_offer is absent, all four values stay empty strings and are still
            // written. This clears any offer saved by an earlier call.
            if (jsonObjectCompanySettings.has("custom_offer")) {

                JSONObject jsonObject = jsonObjectCompanySettings.optJSONObject("custom_offer");
                title = jsonObject.optString("title");
                description = jsonObject.optString("description");
                if (jsonObject.has("offer_enabled")) {

                    offerEnabled = jsonObject.optString("offer_enabled");
                }
                if (jsonObject.has("both_offer_enabled")) {

                    both_offer_enabled = jsonObject.optString("both_offer_enabled");
                }
            }
            // The four offer keys are always written, whether or not custom_offer or its
            // offer_enabled and both_offer_enabled keys exist.
            editor.putString("cust_offer_title_", title);
            editor.putString("cust_offer_description_", description);
            editor.putString("offer_enabled", offerEnabled);
            editor.putString("both_offer_enabled", both_offer_enabled);

            // commit writes synchronously, so the values are already saved when the cust_offer
            // broadcast below is sent.
            editor.commit();

            // This broadcast carries cust_offer with the value yes, under the same action as the
            // earlier type broadcasts.
            Intent intentCustomerOffer = new Intent();
            intentCustomerOffer.setAction("com.example.ACTION_CUSTOFFER");
            intentCustomerOffer.putExtra("cust_offer", "yes");
            context.sendBroadcast(intentCustomerOffer);


            /*----fuel_price_selection-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.FUEL_PRICE_SELECTION);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.FUEL_PRICE_SELECTION)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----tank_type-----*/
            final JSONArray tankTypesJsonArray = jsonObjectCompanySettings.optJSONArray("tank_type");
            // tank_type, propane_tank_owned_by and customer info rows are added only when their
            // arrays exist. The tank size and fuel type rows are always added, even when empty.
            if (tankTypesJsonArray != null) {
                for (int i = 0; i < tankTypesJsonArray.length(); i++) {

                    tankTypes.append(tankTypesJsonArray.optString(i) + ",");
                }

                companySettings = new CompanySettings();
                /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
                companySettings.setDropDownName("tank_type");
                companySettings.setGetDropDownValue(tankTypes.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
                companySettings.setCreatedAt(jsonObjectCompany.optString("created_at"));
                companySettings.setUpdatedAt(jsonObjectCompany.optString("updated_at"));

                companySettingsArrayList.add(companySettings);
            }

            /*----propane_tank_owned_by-----*/
            final JSONArray propaneTankOwnedByJsonArray = jsonObjectCompanySettings.optJSONArray("propane_tank_owned_by");
            if (propaneTankOwnedByJsonArray != null) {
                for (int i = 0; i < propaneTankOwnedByJsonArray.length(); i++) {

                    propaneTankOwnedBy.append(propaneTankOwnedByJsonArray.optString(i) + ",");
                }

                companySettings = new CompanySettings();
                /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
                companySettings.setDropDownName("propane_tank_owned_by");
                companySettings.setGetDropDownValue(propaneTankOwnedBy.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
                companySettings.setCreatedAt(jsonObjectCompany.optString("created_at"));
                companySettings.setUpdatedAt(jsonObjectCompany.optString("updated_at"));

                companySettingsArrayList.add(companySettings);
            }

            /*----tank_location_options-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.TANK_LOCATION);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.TANK_LOCATION)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*----fuel_delivery-----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.FUEL_DELIVERY);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.FUEL_DELIVERY)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            // Customer info options use the same trailing-comma join as the other lists, and the
            // row takes its timestamps from the company object.
            final JSONArray customerInfo = jsonObjectCompanySettings.optJSONArray(Utility.CUSTOMER_INFO);
            if (customerInfo != null) {

                for (int i = 0; i < customerInfo.length(); i++) {
                    customerInfoOptions.append(customerInfo.optString(i) + ",");
                }

                companySettings = new CompanySettings();
                companySettings.setDropDownName(Utility.CUSTOMER_INFO);
                companySettings.setGetDropDownValue(customerInfoOptions.toString());
                companySettings.setCreatedAt(jsonObjectCompany.optString("created_at"));
                companySettings.setUpdatedAt(jsonObjectCompany.optString("updated_at"));

                companySettingsArrayList.add(companySettings);
            }

            /*---delivery label text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("delivery_date_label");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("delivery_date_label")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---visit us text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("visit_us_label");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("visit_us_label")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---payment label text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("payment_label");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("payment_label")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---collect payment text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("collect_payment");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("collect_payment")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---job_status text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("job_status");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("job_status")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---ownership_status text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("ownership_status");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("ownership_status")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---tax_before_discount text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("tax_before_discount");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("tax_before_discount")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---service_request_enabled text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("service_request_enabled");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("service_request_enabled")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---service_request_notes text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("service_request_notes");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("service_request_notes")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---forgot_password_enable text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("forgot_password_enable");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("forgot_password_enable")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---loyalty_program text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("loyalty_program");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("loyalty_program")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---customer_agreement_enable text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("customer_agreement_enable");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("customer_agreement_enable")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---gallon_tank_size_reduction text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("gallon_tank_size_reduction");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("gallon_tank_size_reduction")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---tank_ownership_form_enable text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("tank_ownership_form_enable");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("tank_ownership_form_enable")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---billing_address_enable text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.BILLING_ADDRESS_ENABLE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.BILLING_ADDRESS_ENABLE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---service_request_type_enable text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("service_request_type_enable");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("service_request_type_enable")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---payment_status_enable text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.PAYMENT_STATUS_ENABLE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.PAYMENT_STATUS_ENABLE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---apply_discount_for_fuel_assistance text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("apply_discount_for_fuel_assistance");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("apply_discount_for_fuel_assistance")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---enable_message_us text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("enable_message_us");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("enable_message_us")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---cheque_label text----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("cheque_label");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("cheque_label")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);


            /*---zip_code_message----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("zip_code_message");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("zip_code_message")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            // The announcement row is added only when the server text differs, ignoring case, from
            // the order_announcement_message stored in default preferences. In that case the
            // is_announc_dialog flag is first set to false and committed. This method never writes
            // order_announcement_message itself. The stored value defaults to an empty string, so
            // an empty server text adds no row.
            final SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(context);
            // Both sides are compared after null handling: a missing stored value reads as an
            // empty string, and a JSON null from the server becomes an empty string through
            // getJsonStringValid.
            if(!(sharedPreferences.getString("order_announcement_message","").equalsIgnoreCase(getJsonStringValid(jsonObjectCompanySettings.optString("order_announcement_message"))))){
                sharedPreferences.edit().putBoolean(context.getString(R.string.is_announc_dialog),false).commit();
                /*---order_announcement_message----*/
                companySettings = new CompanySettings();
                companySettings.setDropDownName("order_announcement_message");
                companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("order_announcement_message")));
                companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
                companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
                companySettingsArrayList.add(companySettings);
            }

            /*---order_invoice_title----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("order_invoice_title");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("order_invoice_title")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---invoice_note_enabled----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName("invoice_note_enabled");
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString("invoice_note_enabled")));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---gallon_liter----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.GALLON_LITER);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.GALLON_LITER)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---cross_road----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.CROSS_ROAD);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.CROSS_ROAD)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---side_road----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.SIDE_ROAD);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.SIDE_ROAD)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---color_structure----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.COLOR_STRUCTURE);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.COLOR_STRUCTURE)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---fill_location_road----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.FILL_LOCATION_ROAD);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.FILL_LOCATION_ROAD)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---payment_msg----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.PAYMENT_MSG);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.PAYMENT_MSG)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---show_payment_msg----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.SHOW_PAYMENT_MSG);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.SHOW_PAYMENT_MSG)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);

            /*---out_of_fuel_msg----*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.OUT_OF_FUEL_MSG);
            companySettings.setGetDropDownValue(getJsonStringValid(jsonObjectCompanySettings.optString(Utility.OUT_OF_FUEL_MSG)));
            companySettings.setCreatedAt(jsonObjectCompanySettings.optString("created_at"));
            companySettings.setUpdatedAt(jsonObjectCompanySettings.optString("updated_at"));
            companySettingsArrayList.add(companySettings);


            // fa_program is joined with a comma after each entry and saved to preferences, not to
            // the returned list.
            final StringBuilder faProgramLIst = new StringBuilder();

            final JSONArray fuelAssistanceCompanies = jsonObjectCompanySettings.optJSONArray("fa_program");

            // The ternary bound makes a missing fa_program array loop zero times instead of
            // throwing.
            for (int p = 0; p < (fuelAssistanceCompanies != null ? fuelAssistanceCompanies.length() : 0); p++) {

                faProgramLIst.append(fuelAssistanceCompanies.optString(p)).append(",");
            }
            // Saved under fuel_assistance_company and committed at once, so an empty string
            // replaces any earlier list when the array is missing.
            editor.putString("fuel_assistance_company", String.valueOf(faProgramLIst));
            editor.commit();


 /*---LIST OF FUEL ASSISTANCE COMPANY FROM COMPANY SETTINGS---*/
            companySettings = new CompanySettings();
            companySettings.setDropDownName(Utility.FUEL_ASSISTANCE_COMPANY);
            companySettings.setGetDropDownValue(str.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
            companySettings.setCreatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("created_at")));
            companySettings.setUpdatedAt(Utils.checkEmptyValue(jsonObjectCompany.optString("updated_at")));

            companySettingsArrayList.add(companySettings);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When a JSONException stops the parse part way, the rows added before the failure are
        // returned. Broadcasts and preference writes done before that point are not undone.
        return companySettingsArrayList;

    }

    /**
     * Returns str unchanged unless it is null or exactly the lower-case text null, in which case
     * it returns an empty string. The check is case sensitive, so "NULL" passes through, unlike
     * the equalsIgnoreCase checks on coordinates above. Example: null gives "", "null" gives "",
     * "5" gives "5".
     */
    public static String getJsonStringValid(String str) {
        String jsonSt = "";
        if (str != null && (!str.equals("null"))) {
            jsonSt = str;
        }
        return jsonSt;
    }

    /**
     * Reads the customer object from a reply into a Customer. This includes billing fields, a
     * second phone number, a comma-joined payment type list and the delivery addresses parsed by
     * getAddress. A missing customer object throws at getJSONObject and gives an empty Customer. A
     * later failure keeps the fields set up to that point.
     */
    public static Customer getCustomer(JSONObject jsonObjectCustomer, Context context) {
        Customer customer = new Customer();

        try {

            // getJSONObject throws when customer is missing, so the empty Customer is returned
            // without an address list.
            JSONObject jsonObjectCustomerMain = jsonObjectCustomer.getJSONObject("customer");
            customer.setId(jsonObjectCustomerMain.optInt("id"));
            customer.setDiscount(jsonObjectCustomerMain.optString("discount"));
            customer.setCompanyId(jsonObjectCustomerMain.optString("company_id"));
            customer.setHandlerId(jsonObjectCustomerMain.optString("handler_id"));
            // Each of these text fields becomes an empty string when optString gives the text
            // null, which is how a JSON null reads. A missing key already gives an empty string.
            customer.setName(jsonObjectCustomerMain.optString("name") != null &&
                    !jsonObjectCustomerMain.optString("name").equals("null") ?
                    jsonObjectCustomerMain.optString("name") : "");

            customer.setStreet(jsonObjectCustomerMain.optString("street") != null &&
                    !jsonObjectCustomerMain.optString("street").equals("null") ?
                    jsonObjectCustomerMain.optString("street") : "");

            customer.setCity(jsonObjectCustomerMain.optString("city") != null &&
                    !jsonObjectCustomerMain.optString("city").equals("null") ?
                    jsonObjectCustomerMain.optString("city") : "");

            customer.setState(jsonObjectCustomerMain.optString("state") != null &&
                    !jsonObjectCustomerMain.optString("state").equals("null") ?
                    jsonObjectCustomerMain.optString("state") : "");

            customer.setZip(jsonObjectCustomerMain.optString("zip") != null &&
                    !jsonObjectCustomerMain.optString("zip").equals("null") ?
                    jsonObjectCustomerMain.optString("zip") : "");

            customer.setLocation(jsonObjectCustomerMain.optString("location") != null &&
                    !jsonObjectCustomerMain.optString("location").equals("null") ?
                    jsonObjectCustomerMain.optString("location") : "");
            customer.setAccountNumber(jsonObjectCustomerMain.optString("account_number") != null &&
                    !jsonObjectCustomerMain.optString("account_number").equals("null") ?
                    jsonObjectCustomerMain.optString("account_number") : "");

            customer.setPhoneNumber(jsonObjectCustomerMain.optString("phone_number") != null &&
                    !jsonObjectCustomerMain.optString("phone_number").equals("null") ?
                    jsonObjectCustomerMain.optString("phone_number") : "");


            customer.setCreatedAt(jsonObjectCustomerMain.optString("created_at") != null &&
                    !jsonObjectCustomerMain.optString("created_at").equals("null") ?
                    jsonObjectCustomerMain.optString("created_at") : "");


            customer.setUpdatedAt(jsonObjectCustomerMain.optString("updated_at") != null &&
                    !jsonObjectCustomerMain.optString("updated_at").equals("null") ?
                    jsonObjectCustomerMain.optString("updated_at") : "");

            customer.setSubAccount(jsonObjectCustomerMain.optString("sub_account_number") != null &&
                    !jsonObjectCustomerMain.optString("sub_account_number").equals("null") ?
                    jsonObjectCustomerMain.optString("sub_account_number") : "");


            customer.setEmail(jsonObjectCustomerMain.optString("email") != null &&
                    !jsonObjectCustomerMain.optString("email").equals("null") ?
                    jsonObjectCustomerMain.optString("email") : "");

            // These four fields skip the null check, so a JSON null arrives in them as the text
            // null.
            customer.setPriceDifferential(jsonObjectCustomerMain.optString("price_differential"));
            customer.setUserType(jsonObjectCustomerMain.optString("customer_type"));
            customer.setCompanyName(jsonObjectCustomerMain.optString("company_name"));
            customer.setDivisionId(jsonObjectCustomerMain.optString("division_id"));
            // Billing fields and phone2 are kept only when Utils.getValidText accepts their text;
            // otherwise they are set to an empty string.
            customer.setBillingStreet(Utils.getValidText(jsonObjectCustomerMain.optString("billing_street"))?jsonObjectCustomerMain.optString("billing_street"):"");
            customer.setBillingCity(Utils.getValidText(jsonObjectCustomerMain.optString("billing_city"))?jsonObjectCustomerMain.optString("billing_city"):"");
            customer.setBillingState(Utils.getValidText(jsonObjectCustomerMain.optString("billing_state"))?jsonObjectCustomerMain.optString("billing_state"):"");
            customer.setBillingZip(Utils.getValidText(jsonObjectCustomerMain.optString("billing_zip"))?jsonObjectCustomerMain.optString("billing_zip"):"");
            customer.setPhoneTwo(Utils.getValidText(jsonObjectCustomerMain.optString("phone2"))?jsonObjectCustomerMain.optString("phone2"):"");

            // payment_type is an array joined with a comma after each entry, and a missing array
            // leaves an empty string. Example: ["cash","check"] becomes "cash,check,".
            final JSONArray jsonArray = jsonObjectCustomerMain.optJSONArray("payment_type");
            StringBuilder strPaymentTypes = new StringBuilder();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    strPaymentTypes.append(jsonArray.optString(i)).append(",");
                }
            }
            customer.setPaymentType(strPaymentTypes.toString());

            /*---parse address and details of adress---*/

            customer.setAddressArrayList(getAddress(jsonObjectCustomerMain, context));


            // login_through is stored only when the key exists and getAddress produced no
            // addresses. That includes the case where delivery_addresses was missing and
            // getAddress returned an empty list.
            if (jsonObjectCustomerMain.has("login_through")) {
                if (customer.getAddressArrayList().isEmpty())
                    customer.setLoginThrough(jsonObjectCustomerMain.optString("login_through"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return customer;
    }

    /**
     * Same field mapping as getCustomer, for the sign-up reply. It does not read phone2,
     * payment_type or login_through, and its delivery addresses come from getAddress in the same
     * way.
     */
    public static Customer getSignUpCustomer(JSONObject jsonObjectCustomer, Context context) {
        Customer customer = new Customer();

        try {

            // optJSONObject returns null for a missing customer. The next line then throws a
            // NullPointerException that the catch absorbs, and an empty Customer is returned.
            JSONObject jsonObjectCustomerMain = jsonObjectCustomer.optJSONObject("customer");
            customer.setId(jsonObjectCustomerMain.optInt("id"));
            customer.setDiscount(jsonObjectCustomerMain.optString("discount"));
            customer.setCompanyId(jsonObjectCustomerMain.optString("company_id"));
            customer.setHandlerId(jsonObjectCustomerMain.optString("handler_id"));
            customer.setName(jsonObjectCustomerMain.optString("name") != null &&
                    !jsonObjectCustomerMain.optString("name").equals("null") ?
                    jsonObjectCustomerMain.optString("name") : "");

            customer.setStreet(jsonObjectCustomerMain.optString("street") != null &&
                    !jsonObjectCustomerMain.optString("street").equals("null") ?
                    jsonObjectCustomerMain.optString("street") : "");

            customer.setCity(jsonObjectCustomerMain.optString("city") != null &&
                    !jsonObjectCustomerMain.optString("city").equals("null") ?
                    jsonObjectCustomerMain.optString("city") : "");

            customer.setState(jsonObjectCustomerMain.optString("state") != null &&
                    !jsonObjectCustomerMain.optString("state").equals("null") ?
                    jsonObjectCustomerMain.optString("state") : "");

            customer.setZip(jsonObjectCustomerMain.optString("zip") != null &&
                    !jsonObjectCustomerMain.optString("zip").equals("null") ?
                    jsonObjectCustomerMain.optString("zip") : "");

            customer.setLocation(jsonObjectCustomerMain.optString("location") != null &&
                    !jsonObjectCustomerMain.optString("location").equals("null") ?
                    jsonObjectCustomerMain.optString("location") : "");
            customer.setAccountNumber(jsonObjectCustomerMain.optString("account_number") != null &&
                    !jsonObjectCustomerMain.optString("account_number").equals("null") ?
                    jsonObjectCustomerMain.optString("account_number") : "");

            customer.setPhoneNumber(jsonObjectCustomerMain.optString("phone_number") != null &&
                    !jsonObjectCustomerMain.optString("phone_number").equals("null") ?
                    jsonObjectCustomerMain.optString("phone_number") : "");


            customer.setCreatedAt(jsonObjectCustomerMain.optString("created_at") != null &&
                    !jsonObjectCustomerMain.optString("created_at").equals("null") ?
                    jsonObjectCustomerMain.optString("created_at") : "");


            customer.setUpdatedAt(jsonObjectCustomerMain.optString("updated_at") != null &&
                    !jsonObjectCustomerMain.optString("updated_at").equals("null") ?
                    jsonObjectCustomerMain.optString("updated_at") : "");

            customer.setSubAccount(jsonObjectCustomerMain.optString("sub_account_number") != null &&
                    !jsonObjectCustomerMain.optString("sub_account_number").equals("null") ?
                    jsonObjectCustomerMain.optString("sub_account_number") : "");


            customer.setEmail(jsonObjectCustomerMain.optString("email") != null &&
                    !jsonObjectCustomerMain.optString("email").equals("null") ?
                    jsonObjectCustomerMain.optString("email") : "");

            // As in getCustomer, these four fields are stored as optString gives them, so a JSON
            // null arrives as the text null.
            customer.setPriceDifferential(jsonObjectCustomerMain.optString("price_differential"));
            customer.setUserType(jsonObjectCustomerMain.optString("customer_type"));
            customer.setCompanyName(jsonObjectCustomerMain.optString("company_name"));
            customer.setDivisionId(jsonObjectCustomerMain.optString("division_id"));
            customer.setBillingStreet(Utils.getValidText(jsonObjectCustomerMain.optString("billing_street"))?jsonObjectCustomerMain.optString("billing_street"):"");
            customer.setBillingCity(Utils.getValidText(jsonObjectCustomerMain.optString("billing_city"))?jsonObjectCustomerMain.optString("billing_city"):"");
            customer.setBillingState(Utils.getValidText(jsonObjectCustomerMain.optString("billing_state"))?jsonObjectCustomerMain.optString("billing_state"):"");
            customer.setBillingZip(Utils.getValidText(jsonObjectCustomerMain.optString("billing_zip"))?jsonObjectCustomerMain.optString("billing_zip"):"");




            /*---parse address and details of adress---*/

            customer.setAddressArrayList(getAddress(jsonObjectCustomerMain, context));



        } catch (Exception e) {
            e.printStackTrace();
        }


        return customer;
    }

    /**
     * Parses one quote reply. The quote may be the top-level object or nested under a quote key,
     * and the same field names are read either way. null is returned only when the text is not a
     * JSON object; any later failure returns the partly filled Quotation.
     */
    public static Quotation getQuotation(String strQuotation, Context context) {
        Quotation quotation = null;
        try {
            JSONObject jsonObject = new JSONObject(strQuotation);

            // If a quote key exists but does not hold an object, optJSONObject gives null. The new
            // Quotation is then returned with no fields set.
            if (jsonObject.has("quote")) {
                // The text is parsed a second time to pull out the nested quote; the first parse
                // only decided whether the key exists.
                jsonObject = new JSONObject(strQuotation).optJSONObject("quote");
            }

            quotation = new Quotation();
            quotation.setServerId(jsonObject.optInt("id"));
            quotation.setCreatedAt(jsonObject.optString("created_at"));
            quotation.setUpdatedAt(jsonObject.optString("updated_at"));
            quotation.setUserNotes(jsonObject.optString("query"));
            quotation.setPhone(jsonObject.optString("phone_number"));
            // The address field is read from address here, whereas getQuotations fills the same
            // field from street.
            quotation.setAddress(jsonObject.optString("address"));
            quotation.setCity(jsonObject.optString("city"));
            quotation.setState(jsonObject.optString("state"));
            quotation.setZip(jsonObject.optString("zip"));
            quotation.setName(jsonObject.optString("user_name"));
            quotation.setFuelType(jsonObject.optString("fuel_type_id"));
            quotation.setTankGaugeReading(jsonObject.optString("remaining_fuel"));
            quotation.setQuote(jsonObject.optString("total_estimated_cost"));
            quotation.setEmailAddress(jsonObject.optString("email"));
            quotation.setTankSize(jsonObject.optString("tank_size"));
            quotation.setStatus(jsonObject.optString("quote_status"));
            quotation.setAccountNumber("");
            quotation.setCustomerId(jsonObject.optInt("customer_id"));

            // additional_info must exist. Without it the next line throws, and the quote is
            // returned with its notes unparsed and no sync state set.
            final JSONObject jsonObjectAdditionalInfo = jsonObject.optJSONObject("additional_info");
            quotation.setInvoice_title(jsonObjectAdditionalInfo.optString("invoice_title"));


            // Notes are parsed and inserted into the local notes table, as in getQuotations.
            quotation.setNotesArrayList(getNotesFromQuoatation(jsonObject.optJSONArray("notes"), context));
            quotation.setIsSync(2);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return quotation;
    }

    /**
     * Parses a single order object given at the top level of the reply. It reads no billing
     * address. It stores the reply's message both on the order and in the static Utility.MESSAGE,
     * so the most recently parsed message is visible app-wide.
     */
    public static OrderDelivery getOrderDelivery(String strOrderData, Context context) {
        OrderDelivery orderDelivery = null;
        try {
            // The OrderDelivery is created before the text is parsed, so this method never returns
            // null; bad text gives an empty order.
            orderDelivery = new OrderDelivery();
            JSONObject jsonObjectOrder = new JSONObject(strOrderData);
            orderDelivery.setServerId(jsonObjectOrder.optInt("id"));
            orderDelivery.setCreatedAt(Utils.checkEmptyValue(jsonObjectOrder.optString("created_at")));
            orderDelivery.setUpdatedAt(Utils.checkEmptyValue(jsonObjectOrder.optString("updated_at")));
            orderDelivery.setOrderNote(Utils.checkEmptyValue(jsonObjectOrder.optString("order_notes")));
            orderDelivery.setCrossNote(Utils.checkEmptyValue(jsonObjectOrder.optString("cross_road")));
            orderDelivery.setSideNote(Utils.checkEmptyValue(jsonObjectOrder.optString("side_road")));
            orderDelivery.setColorNote(Utils.checkEmptyValue(jsonObjectOrder.optString("color_structure")));
            orderDelivery.setFillLocationNote(Utils.checkEmptyValue(jsonObjectOrder.optString("fill_location_road")));
            orderDelivery.setLeftAssistanceBalance(Utils.checkEmptyValue(jsonObjectOrder.optString("left_assistance_balance")));
            orderDelivery.setRemainingAssistanceBalance(Utils.checkEmptyValue(jsonObjectOrder.optString("remaining_assistance_balance")));
            orderDelivery.setSpendAssistanceBalance(Utils.checkEmptyValue(jsonObjectOrder.optString("spend_assistance_balance")));
            orderDelivery.setFinalOrderTotal(Utils.checkEmptyValue(jsonObjectOrder.optString("final_order_amount")));
            orderDelivery.setRemainingPaymentType(Utils.checkEmptyValue(jsonObjectOrder.optString("remaining_payment_type")));
            orderDelivery.setUserName(Utils.checkEmptyValue(jsonObjectOrder.optString("user_name")));
            orderDelivery.setUserEmail(Utils.checkEmptyValue(jsonObjectOrder.optString("email")));
            orderDelivery.setUserCompanyName(Utils.checkEmptyValue(jsonObjectOrder.optString("company_name")));
            orderDelivery.setPhone(Utils.checkEmptyValue(jsonObjectOrder.optString("phone_number")));
            orderDelivery.setDeliveryDay(Utils.checkEmptyValue(jsonObjectOrder.optString("delivery_date")));
            orderDelivery.setTankFillLocation(Utils.checkEmptyValue(jsonObjectOrder.optString("tank_fill_location")));
            orderDelivery.setDivisionId(Utils.checkEmptyValue(jsonObjectOrder.optString("division_id")));
            orderDelivery.setTankLocation(Utils.checkEmptyValue(jsonObjectOrder.optString("tank_location")));
            orderDelivery.setPaymentType(Utils.checkEmptyValue(jsonObjectOrder.optString("payment_type")));
            orderDelivery.setDiscount(Utils.checkEmptyValue(jsonObjectOrder.optString("discount")));
            orderDelivery.setCouponCode(Utils.checkEmptyValue(jsonObjectOrder.optString("coupon_code")));
            orderDelivery.setAmount(Utils.checkEmptyValue(jsonObjectOrder.optString("coupon_type")));
            orderDelivery.setPercentageValue(Utils.checkEmptyValue(jsonObjectOrder.optString("coupon_amount")));
            orderDelivery.setPaymentStatus(Utils.checkEmptyValue(jsonObjectOrder.optString("payment_status")));
            orderDelivery.setCustomerId(jsonObjectOrder.optInt("customer_id"));
            orderDelivery.setStatus(Utils.checkEmptyValue(jsonObjectOrder.optString("status")));
            orderDelivery.setUserAccountNumber(Utils.checkEmptyValue(jsonObjectOrder.optString("account_number")));
            orderDelivery.setMessage(Utils.checkEmptyValue(jsonObjectOrder.optString("message")));
            // Utility.MESSAGE is a shared static, so every call overwrites the value left by the
            // previous order parse.
            Utility.MESSAGE = Utils.checkEmptyValue(jsonObjectOrder.optString("message"));

            // additional_info is required. A missing object throws on the next line, and the order
            // comes back without fees, taxes, line items, notes or sync state.
            JSONObject jsonObjectAdditionalInfo = jsonObjectOrder.optJSONObject("additional_info");
            JSONObject jsonObjectOtherFee = jsonObjectAdditionalInfo.optJSONObject("fee_details");
            JSONObject jsonObjectTaxes = jsonObjectAdditionalInfo.optJSONObject("tax_details");


            orderDelivery.setOrderInvoice(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("order_invoice_title")));
            orderDelivery.setDeliveryDateLabel(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("delivery_date_label")));
            orderDelivery.setOrderInvoiceEnabled(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("invoice_note_enabled")));

            if (jsonObjectOtherFee != null) {
                orderDelivery.setOtherFee(jsonObjectOtherFee);
            }
            if (jsonObjectTaxes != null) {
                orderDelivery.setAllTaxes(jsonObjectTaxes);
            }
            final JSONArray jsonArray = jsonObjectOrder.optJSONArray("line_items");
            ArrayList<Address> addresses = new ArrayList<>();

            // A missing line_items array throws here. The order then keeps its header and fee
            // fields but gets no addresses, notes or sync state.
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                /*---parse address and details of adress---*/
                Address address = getParseAddress(jsonObject, context, orderDelivery);

                // As in getOrders, only the first address receives the tax breakdown.
                if (j == 0 && jsonObjectTaxes != null) {
                    address.setSalesTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("sales_tax")));
                    address.setStateTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("state_tax")));
                    address.setCountyTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("county_tax")));
                    address.setCityTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("city_tax")));
                    address.setEzLinkTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("tax_rate")));
                }

                addresses.add(address);
            }
            orderDelivery.setAddressArrayList(addresses);
            orderDelivery.setNotesArrayList(getNotesFromQuoatation(jsonObjectOrder.optJSONArray("notes"), context));
            orderDelivery.setIsSync(2);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return orderDelivery;
    }

    /**
     * Parses a reply with the order nested under order and the message at the top level beside it.
     * It reads the billing address but, unlike getOrders, parses no notes and no scheduled
     * deliveries. The OrderDelivery is created only after order and billing_address are read, so
     * text that is not JSON or has no order object gives null.
     */
    public static OrderDelivery getOrderDeliveryFromServer(String strOrderData, Context context) {
        OrderDelivery orderDelivery = null;
        try {
            JSONObject jsonObject = new JSONObject(strOrderData);
            // A missing order object makes the next line throw before any OrderDelivery exists,
            // which is why the result can be null.
            JSONObject jsonObjectOrder = jsonObject.optJSONObject("order");
            JSONObject jsonobjectBillingAddres = jsonObjectOrder.optJSONObject("billing_address");
            orderDelivery = new OrderDelivery();
            orderDelivery.setServerId(jsonObjectOrder.optInt("id"));
            orderDelivery.setCreatedAt(Utils.checkEmptyValue(jsonObjectOrder.optString("created_at")));
            orderDelivery.setUpdatedAt(Utils.checkEmptyValue(jsonObjectOrder.optString("updated_at")));
            orderDelivery.setOrderNote(Utils.checkEmptyValue(jsonObjectOrder.optString("order_notes")));
            orderDelivery.setCrossNote(Utils.checkEmptyValue(jsonObjectOrder.optString("cross_road")));
            orderDelivery.setSideNote(Utils.checkEmptyValue(jsonObjectOrder.optString("side_road")));
            orderDelivery.setColorNote(Utils.checkEmptyValue(jsonObjectOrder.optString("color_structure")));
            orderDelivery.setFillLocationNote(Utils.checkEmptyValue(jsonObjectOrder.optString("fill_location_road")));
            orderDelivery.setLeftAssistanceBalance(Utils.checkEmptyValue(jsonObjectOrder.optString("left_assistance_balance")));
            orderDelivery.setRemainingAssistanceBalance(Utils.checkEmptyValue(jsonObjectOrder.optString("remaining_assistance_balance")));
            orderDelivery.setSpendAssistanceBalance(Utils.checkEmptyValue(jsonObjectOrder.optString("spend_assistance_balance")));
            orderDelivery.setFinalOrderTotal(Utils.checkEmptyValue(jsonObjectOrder.optString("final_order_amount")));
            orderDelivery.setRemainingPaymentType(Utils.checkEmptyValue(jsonObjectOrder.optString("remaining_payment_type")));
            orderDelivery.setUserName(Utils.checkEmptyValue(jsonObjectOrder.optString("user_name")));
            orderDelivery.setUserEmail(Utils.checkEmptyValue(jsonObjectOrder.optString("email")));
            orderDelivery.setUserCompanyName(Utils.checkEmptyValue(jsonObjectOrder.optString("company_name")));
            orderDelivery.setPhone(Utils.checkEmptyValue(jsonObjectOrder.optString("phone_number")));
            orderDelivery.setPaymentType(Utils.checkEmptyValue(jsonObjectOrder.optString("payment_type")));
            orderDelivery.setDiscount(Utils.checkEmptyValue(jsonObjectOrder.optString("discount")));
            orderDelivery.setCouponCode(Utils.checkEmptyValue(jsonObjectOrder.optString("coupon_code")));
            orderDelivery.setAmount(Utils.checkEmptyValue(jsonObjectOrder.optString("coupon_type")));
            orderDelivery.setPercentageValue(Utils.checkEmptyValue(jsonObjectOrder.optString("coupon_amount")));
            orderDelivery.setPaymentStatus(Utils.checkEmptyValue(jsonObjectOrder.optString("payment_status")));
            orderDelivery.setCustomerId(jsonObjectOrder.optInt("customer_id"));
            orderDelivery.setStatus(Utils.checkEmptyValue(jsonObjectOrder.optString("status")));
            orderDelivery.setUserAccountNumber(Utils.checkEmptyValue(jsonObjectOrder.optString("account_number")));
            orderDelivery.setBillingStreetAddress(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("street_address")));
            orderDelivery.setBillingCity(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("city")));
            orderDelivery.setBillingState(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("state")));
            orderDelivery.setBillingZip(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("zip_code")));
            // message is read from the outer reply object, not from order, and is also copied into
            // the shared Utility.MESSAGE.
            orderDelivery.setMessage(Utils.checkEmptyValue(jsonObject.optString("message")));
            Utility.MESSAGE = Utils.checkEmptyValue(jsonObject.optString("message"));
            JSONObject jsonObjectAdditionalInfo = jsonObjectOrder.optJSONObject("additional_info");

            orderDelivery.setPriceDifferential(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("price_differential")));
            orderDelivery.setDeliveryDateLabel(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("delivery_date_label")));
            orderDelivery.setOrderInvoice(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("order_invoice_title")));
            orderDelivery.setOrderInvoiceEnabled(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("invoice_note_enabled")));
            JSONObject jsonObjectOtherFee = jsonObjectAdditionalInfo.optJSONObject("fee_details");
            JSONObject jsonObjectTaxes = jsonObjectAdditionalInfo.optJSONObject("tax_details");

            if (jsonObjectOtherFee != null) {
                orderDelivery.setOtherFee(jsonObjectOtherFee);
            }
            if (jsonObjectTaxes != null) {
                orderDelivery.setAllTaxes(jsonObjectTaxes);
            }
            final JSONArray jsonArray = jsonObjectOrder.optJSONArray("line_items");

            ArrayList<Address> addresses = new ArrayList<>();

            // Line items are handled as in getOrders, including the tax breakdown on the first
            // address only. A missing line_items array leaves the order without addresses or sync
            // state.
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                /*--parse address and details of adress---*/
                Address address = getParseAddress(jsonObject1, context, orderDelivery);

                if (j == 0 && jsonObjectTaxes != null) {
                    address.setSalesTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("sales_tax")));
                    address.setStateTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("state_tax")));
                    address.setCountyTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("county_tax")));
                    address.setCityTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("city_tax")));
                    address.setEzLinkTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("tax_rate")));
                }

                addresses.add(address);
            }
            orderDelivery.setAddressArrayList(addresses);

            orderDelivery.setIsSync(2);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return orderDelivery;
    }


    /**
     * Turns one order line item into an Address that holds exactly one FuelTank and one
     * TankCylinder, both built from the same item. It also writes order-level fields from the item
     * onto orderDelivery. The item's additional_info supplies address, tank, price band and
     * cylinder data. The item itself supplies ids, the gallon reading type, quantities and costs.
     * Only JSONException is caught here; a NullPointerException or NumberFormatException escapes
     * to the calling order parser, whose catch ends that parse.
     */
    private static Address getParseAddress(JSONObject jsonObjectMain, Context context, OrderDelivery orderDelivery) {
        Address address = new Address();
        try {
            ArrayList<FuelTank> fuelTankArrayList = new ArrayList<>();
            ArrayList<TankCylinder> tankCylinderArrayList = new ArrayList<>();
            // getInt throws when delivery_address_id is missing or not numeric. The local catch
            // then returns an Address with no fields set, and the caller still adds it to its
            // list.
            address.setId(jsonObjectMain.getInt("delivery_address_id"));
            // A line item without additional_info makes the next line throw a
            // NullPointerException, which is not caught here but in the calling order parser.
            JSONObject jsonObjectDetailedDeliveryAddress = jsonObjectMain.optJSONObject("additional_info");

            address.setCity(jsonObjectDetailedDeliveryAddress.optString("city"));
            address.setState(jsonObjectDetailedDeliveryAddress.optString("state"));
            address.setStreet(jsonObjectDetailedDeliveryAddress.optString("street"));
            address.setZip(jsonObjectDetailedDeliveryAddress.optString("zip_code"));
            address.setCounty(jsonObjectDetailedDeliveryAddress.optString("county"));
            address.setDivisionId(jsonObjectDetailedDeliveryAddress.optInt("division_id"));
            address.setAddressType(jsonObjectDetailedDeliveryAddress.optString("address_type"));
            address.setAddressDeliveryTax(jsonObjectDetailedDeliveryAddress.optString("address_delivery_tax"));

            FuelTank fuelTankObj = new FuelTank();
            // The tank's id is the item's reference_id as text; the cylinder below reads the same
            // key as an int.
            fuelTankObj.setId(jsonObjectMain.optString("reference_id"));
            fuelTankObj.setTankSize(jsonObjectDetailedDeliveryAddress.optString("tank_size"));
            fuelTankObj.setFuelTypeId(jsonObjectDetailedDeliveryAddress.optInt("fuel_type_id"));
            fuelTankObj.setTankOwnedBy(jsonObjectDetailedDeliveryAddress.optString("tank_owned_by"));
            // Same coordinate handling as the address parsers: empty text or null text becomes
            // 0.0, and a missing key leaves the value unset.
            if (jsonObjectDetailedDeliveryAddress.has("latitude"))

                fuelTankObj.setLatitude(Double.parseDouble(!TextUtils.isEmpty(jsonObjectDetailedDeliveryAddress.optString("latitude")) &&
                        !jsonObjectDetailedDeliveryAddress.optString("latitude").equalsIgnoreCase("null") ? jsonObjectDetailedDeliveryAddress.optString("latitude") : "0.0"));

            if (jsonObjectDetailedDeliveryAddress.has("longitude"))
                fuelTankObj.setLongitude(Double.parseDouble(!TextUtils.isEmpty(jsonObjectDetailedDeliveryAddress.optString("longitude")) &&
                        !jsonObjectDetailedDeliveryAddress.optString("longitude").equalsIgnoreCase("null") ? jsonObjectDetailedDeliveryAddress.optString("longitude") : "0.0"));

            if (jsonObjectDetailedDeliveryAddress.has("avatar"))
                fuelTankObj.setTankLocationImage(jsonObjectDetailedDeliveryAddress.optString("avatar"));

            // Price and fuel name come from the line item itself, not from the local fuel type
            // table that getAllAddress uses.
            fuelTankObj.setFuelTypePrice(jsonObjectDetailedDeliveryAddress.optString("fuel_type_price"));
            fuelTankObj.setAddressId(Integer.parseInt(jsonObjectMain.optString("delivery_address_id")));

            fuelTankObj.setFuelTypeName(jsonObjectDetailedDeliveryAddress.optString("fuel_name"));

            /*propotion_fuel_price*/
            PropotionalPrice propotionalPrice = new PropotionalPrice();
            // The price band, with minimum and maximum surcharge and minimum, maximum and steady
            // price, travels with the tank as a PropotionalPrice built from the same
            // additional_info.
            propotionalPrice.setMaximumSurcharge(jsonObjectDetailedDeliveryAddress.optString("maximum_surcharge"));
            propotionalPrice.setMinimumSurcharge(jsonObjectDetailedDeliveryAddress.optString("minimum_surcharge"));

            propotionalPrice.setMaxPrice(jsonObjectDetailedDeliveryAddress.optString("maximum_price"));
            propotionalPrice.setMinPrice(jsonObjectDetailedDeliveryAddress.optString("minimum_price"));
            propotionalPrice.setSteadyPrice(jsonObjectDetailedDeliveryAddress.optString("steady_price"));

            fuelTankObj.setPropotionalPrice(propotionalPrice);


            if (orderDelivery != null)

            {

                orderDelivery.setInvoice_title(jsonObjectDetailedDeliveryAddress.optString("invoice_title"));
                orderDelivery.setReferenceType(jsonObjectMain.optString("reference_type"));
                orderDelivery.setCommercialOrder(jsonObjectDetailedDeliveryAddress.optString("commercial_order"));
                orderDelivery.setFillTank(jsonObjectDetailedDeliveryAddress.optString("fill_tank"));
                // fill_location replaces the order's tank fill location only when the app's
                // compass_package string resource equals this package name. The result therefore
                // depends on that resource value.
                if ("com.example.fueldealer".equalsIgnoreCase(context.getString(R.string.compass_package)))
                    orderDelivery.setTankFillLocation(jsonObjectDetailedDeliveryAddress.optString("fill_location"));
                orderDelivery.setTankPipeInfo(jsonObjectDetailedDeliveryAddress.optString("fill_pipe_info"));
                orderDelivery.setTankType(jsonObjectDetailedDeliveryAddress.optString("tank_type"));

            }
            orderDelivery.setInvoice_title(jsonObjectDetailedDeliveryAddress.optString("invoice_title"));

            orderDelivery.setOutOfFuel(jsonObjectMain.optString("out_of_fuel"));
            orderDelivery.setFuelAdditive(jsonObjectMain.optString("fuel_additive"));

            // A gallon_reading_type of fill_up, in any case, is stored as gallon; any other value
            // is stored as sent. Example: "FILL_UP" gives "gallon", and "amount" stays "amount".
            fuelTankObj.setReadingValue(jsonObjectMain.optString("gallon_reading_type").equalsIgnoreCase("fill_up")?"gallon":jsonObjectMain.optString("gallon_reading_type"));

            fuelTankObj.setQuantity(jsonObjectMain.optString("gallon_required"));
            fuelTankObj.setGallonDelivered(jsonObjectMain.optString("gallons_delivered"));

            if (jsonObjectMain.has("line_item_cost"))
                fuelTankObj.setLineItemAmountCost(jsonObjectMain.optString("line_item_cost"));

            // remaining_fuel is stored as the estimate cost when the reading type is amount, and
            // as the tank gauge otherwise; it never goes into both.
            if (jsonObjectMain.optString("gallon_reading_type").equalsIgnoreCase("amount"))
                fuelTankObj.setEstimateCost(jsonObjectMain.optString("remaining_fuel"));
            else
                fuelTankObj.setTankGauge(jsonObjectMain.optString("remaining_fuel"));

            /*---cylinder info---*/
            PropaneCylinder propaneCylinderObj = new PropaneCylinder();
            // The cylinder's catalogue id, size and price come from the same additional_info as
            // the tank's, so both objects describe the same line item.
            propaneCylinderObj.setId(jsonObjectDetailedDeliveryAddress.optInt("propane_cylinder_id"));
            propaneCylinderObj.setTankSize(jsonObjectDetailedDeliveryAddress.optString("tank_size"));

            propaneCylinderObj.setPrice(jsonObjectDetailedDeliveryAddress.optString("fuel_type_price"));
            propaneCylinderObj.setQuantity(jsonObjectMain.optString("remaining_fuel"));
            // getString throws when gallons_delivered is missing. The JSONException is caught
            // locally, so the Address is returned without tank or cylinder lists, but the fields
            // set above remain.
            propaneCylinderObj.setActualQuantity(jsonObjectMain.getString("gallons_delivered"));


            // The cylinder copies quantity, delivered amount and catalogue id from the
            // PropaneCylinder just built, which exists only to carry these values over.
            TankCylinder tankCylinderObj = new TankCylinder();
            tankCylinderObj.setId(jsonObjectMain.optInt("reference_id"));
            tankCylinderObj.setQuantity(propaneCylinderObj.getQuantity());
            tankCylinderObj.setActualQuantity(propaneCylinderObj.getActualQuantity());
            tankCylinderObj.setPropaneCylinderId(propaneCylinderObj.getId());
            tankCylinderObj.setTankSize(jsonObjectDetailedDeliveryAddress.optString("tank_size"));
            tankCylinderObj.setName(jsonObjectDetailedDeliveryAddress.optString("fuel_name"));
            tankCylinderObj.setInvoice_title(jsonObjectDetailedDeliveryAddress.optString("invoice_title"));
            tankCylinderObj.setFuelTypePrice(jsonObjectDetailedDeliveryAddress.optString("fuel_type_price"));

            if(orderDelivery!=null)
                orderDelivery.setReferenceType(jsonObjectMain.optString("reference_type"));
            // Both lists hold one element, so every Address built from an order line item has
            // exactly one tank and one cylinder.
            tankCylinderArrayList.add(tankCylinderObj);
            address.setTankCylinderArrayList(tankCylinderArrayList);
            /*--fuel tank---*/
            fuelTankArrayList.add(fuelTankObj);
            address.setFuelTypesArrayList(fuelTankArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Wraps a single FuelTank in a list, with its gauge from remaining_fuel and its id from
     * fuel_tank_id. Only opt methods are called, so no exception handling is needed.
     */
    private static ArrayList<FuelTank> getParseFuelTank(JSONObject jsonObjectMain, Context context) {
        ArrayList<FuelTank> fuelTankArrayList = new ArrayList<>();
        FuelTank fuelTankObj = new FuelTank();
        fuelTankObj.setTankGauge(jsonObjectMain.optString("remaining_fuel"));
        fuelTankObj.setId(jsonObjectMain.optString("fuel_tank_id"));
        fuelTankObj.setFuelTypeId(fuelTankObj.getFuelTypeId());
        fuelTankObj.setTankSize(fuelTankObj.getTankSize());
        fuelTankArrayList.add(fuelTankObj);

        return fuelTankArrayList;
    }

    /**
     * Reads the fuel_types array of a reply into FuelTypes objects. Values are stored as optString
     * gives them, without the null handling that other parsers apply.
     */
    public static ArrayList<FuelTypes> parseFuelTypes(String strFuelTypes) {
        ArrayList<FuelTypes> fuelTypesArrayList = new ArrayList<>();
        try {
            JSONObject jsonObjectMain = new JSONObject(strFuelTypes);
            // A missing fuel_types array throws on length(), and the empty list is returned.
            JSONArray jsonArrayFuelTypes = jsonObjectMain.optJSONArray("fuel_types");

            for (int i = 0; i < jsonArrayFuelTypes.length(); i++) {
                JSONObject jsonObjectFuelType = jsonArrayFuelTypes.optJSONObject(i);
                FuelTypes fuelTypes = new FuelTypes();
                fuelTypes.setId(jsonObjectFuelType.optInt("id"));
                fuelTypes.setName(jsonObjectFuelType.optString("name"));
                fuelTypes.setItemCode(jsonObjectFuelType.optString("item_code"));
                fuelTypes.setPrice(jsonObjectFuelType.optString("price"));
                fuelTypes.setCompanyId(jsonObjectFuelType.optString("company_id"));
                fuelTypes.setCreatedAt(jsonObjectFuelType.optString("created_at"));
                fuelTypes.setUpdatedAt(jsonObjectFuelType.optString("updated_at"));
                fuelTypes.setCustomerVerified(jsonObjectFuelType.optString("customer_verified"));
                fuelTypes.setDivisionId(jsonObjectFuelType.optInt("division_id"));

                fuelTypesArrayList.add(fuelTypes);

            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        return fuelTypesArrayList;
    }

    /**
     * Parses the messages array into Notification objects, marking each one as read and leaving
     * some out. Coupon notifications are kept only while they still have redemptions left. Any
     * notification whose notes contain the fixed fuel assistance balance sentence is dropped. For
     * messages with an image URL, the local path is updated through NotificationDao as a side
     * effect. Any exception stops the loop and returns the messages kept so far.
     */
    public static ArrayList<Notification> getNotifications(String strNotifications, Context context) {
        ArrayList<Notification> notificationArrayList = new ArrayList<>();

        try {
            JSONObject jsonObjectMessages = new JSONObject(strNotifications);
            JSONArray jsonArrayMains = jsonObjectMessages.optJSONArray("messages");

            for (int i = 0; i < jsonArrayMains.length(); i++) {
                JSONObject jsonObjectNotification = jsonArrayMains.optJSONObject(i);

                Notification notificationObj = new Notification();
                // id is required. getString throws when it is missing and Integer.parseInt throws
                // on non-numeric text, and either one ends the parse.
                notificationObj.setId(Integer.parseInt(jsonObjectNotification.getString("id")));
                // order_id is used only when present and accepted by Utils.getValidText. The
                // reference object below may overwrite it.
                if (jsonObjectNotification.has("order_id")) {
                    if (Utils.getValidText(jsonObjectNotification.getString("order_id")))
                        notificationObj.setOrderID(Integer.parseInt(jsonObjectNotification.getString("order_id")));
                }
                // notes, reference_type, created_at, updated_at, title and form_id are read with
                // getString. Each must be present, or the parse stops at this message.
                notificationObj.setNotes(Utils.checkEmptyValue(jsonObjectNotification.getString("notes")));
                notificationObj.setReferencType(Utils.checkEmptyValue(jsonObjectNotification.getString("reference_type")));
                notificationObj.setCreatedAt(Utils.checkEmptyValue(jsonObjectNotification.getString("created_at")));
                notificationObj.setUpdatedAt(Utils.checkEmptyValue(jsonObjectNotification.getString("updated_at")));
                notificationObj.setTitle(Utils.checkEmptyValue(jsonObjectNotification.getString("title")));
                notificationObj.setAgrrementFormId(Utils.checkEmptyValue(jsonObjectNotification.getString("form_id")));
                notificationObj.setIsRead(1);
                JSONObject refrenceObject = jsonObjectNotification.optJSONObject("reference");
                // When a reference object exists, its order_id wins. Without that key, the
                // reference's own id becomes the order id. Missing counts read as 0.
                if (refrenceObject != null) {
                    notificationObj.setRedemptionLimit(refrenceObject.optInt("redemption_limit"));
                    notificationObj.setCouponRedemptionsCount(refrenceObject.optInt("coupon_redemptions_count"));
                    if (refrenceObject.has("order_id")) {
                        notificationObj.setOrderID(refrenceObject.optInt("order_id"));
                    } else {
                        notificationObj.setOrderID(refrenceObject.optInt("id"));
                    }
                }

                // The image is cleared only when image holds the text false, in any case, and
                // passes Utils.getValidText. Otherwise the image text becomes the server URL,
                // including an empty string when the key is missing.
                if (jsonObjectNotification.has("image") && Utils.getValidText(jsonObjectNotification.optString("image")) && jsonObjectNotification.optString("image").equalsIgnoreCase("false")) {
                    notificationObj.setImageServerUrl("");
                    notificationObj.setImageLocalPath("");
                } else {
                    final String serverMessageImagePath = jsonObjectNotification.optString("image");
                    notificationObj.setImageServerUrl(serverMessageImagePath);

                    // The local path is updated only for a non-empty URL, with a new
                    // NotificationDao for each such message.
                    if (!TextUtils.isEmpty(serverMessageImagePath)) {
                        new NotificationDao(context).updateLocalPath(notificationObj, serverMessageImagePath);
                    }
                }


                // Coupon messages need a non-zero redemption limit that is above the redemption
                // count. Example: limit 5 with 3 redemptions is kept, limit 5 with 5 is dropped,
                // and limit 0 is always dropped. The balance sentence check also applies.
                if (jsonObjectNotification.has("reference_type") && Utils.getValidText(jsonObjectNotification.optString("reference_type")) && jsonObjectNotification.optString("reference_type").equalsIgnoreCase("Coupon")) {

                    if (notificationObj.getRedemptionLimit() != 0 &&
                            notificationObj.getRedemptionLimit() > notificationObj.getCouponRedemptionsCount() &&
                            !notificationObj.getNotes().contains("has been added to your Fuel Assistance balance. Your current balance")) {

                        notificationArrayList.add(notificationObj);
                    }
                } else {

                    // Non-coupon messages are dropped only for the fuel assistance balance text.
                    // contains is case sensitive, so the sentence must match exactly.
                    if (!notificationObj.getNotes().contains("has been added to your Fuel Assistance balance. Your current balance"))
                        notificationArrayList.add(notificationObj);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return notificationArrayList;
    }

    /**
     * Turns a notes array into Notes objects and inserts each one into the local notes table with
     * NotesDao as it goes, so notes read before a failure are already stored. A null array throws
     * on length() inside the try and gives an empty list, which the quote and order parsers rely
     * on.
     */
    public static ArrayList<Notes> getNotesFromQuoatation(JSONArray jsonArrayNotes, Context context) {

        ArrayList<Notes> notesArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArrayNotes.length(); i++) {
                JSONObject jsonObjectMain = jsonArrayNotes.optJSONObject(i);
                Notes notesObj = new Notes();
                notesObj.setId(jsonObjectMain.optInt("id"));
                notesObj.setCreatedAt(jsonObjectMain.optString("created_at"));
                notesObj.setUpdatedAt(jsonObjectMain.optString("updated_at"));
                notesObj.setMessage(jsonObjectMain.optString("message"));
                // The parent id is quote_id when that is positive, otherwise commentable_id.
                // Example: quote_id 12 gives 12, while quote_id missing or 0 with commentable_id
                // 40 gives 40.
                notesObj.setQuotationId(jsonObjectMain.optInt("quote_id") > 0 ? jsonObjectMain.optInt("quote_id") : jsonObjectMain.optInt("commentable_id"));
                notesObj.setEmployeeId(jsonObjectMain.optInt("employee_id"));
                notesObj.setCustId(jsonObjectMain.optInt("customer_id"));
                // A new NotesDao is created for each note.
                new NotesDao(context).insertNotes(notesObj);

                notesArrayList.add(notesObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return notesArrayList;
    }

    /**
     * Parses one note object and inserts it locally. A null argument throws inside the try and
     * returns an empty Notes that was never inserted.
     */
    public static Notes getSingleNotes(JSONObject jsonObject, Context context) {
        Notes notesObj = new Notes();
        try {

            notesObj.setId(jsonObject.optInt("id"));
            notesObj.setCreatedAt(jsonObject.optString("created_at"));
            notesObj.setUpdatedAt(jsonObject.optString("updated_at"));
            notesObj.setMessage(jsonObject.optString("message"));
            // Unlike getNotesFromQuoatation, the parent id here comes only from commentable_id and
            // never from quote_id.
            notesObj.setQuotationId(jsonObject.optInt("commentable_id"));
            notesObj.setEmployeeId(jsonObject.optInt("employee_id"));
            notesObj.setCustId(jsonObject.optInt("customer_id"));
            new NotesDao(context).insertNotes(notesObj);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return notesObj;
    }

    /**
     * Builds saved card entries from a payment reply, choosing the JSON shape by paymentType. The
     * first named type reads a profile object with a paymentProfiles array. The second reads a
     * single customer object. Any other type reads a cards array. The first entry of each shape is
     * marked selected. A null paymentType throws inside the try and returns an empty list.
     */
    public static ArrayList<CardDetail> getCardDetail(JSONObject jsonObject, String paymentType) {
        ArrayList<CardDetail> cardDetails = new ArrayList<>();
        CardDetail cardDetail = null;
        try {
            // equalsIgnoreCase makes the match case insensitive. Any other value, including an
            // empty string, falls through to the cards array branch.
            if (paymentType.equalsIgnoreCase("authorize_net")) {
                JSONObject jsonObjectProfile = jsonObject.optJSONObject("profile");
                JSONArray jsonArrayPaymentDetail = jsonObjectProfile.optJSONArray("paymentProfiles");
                // Only the first payment profile gets the customer profile id and the selected
                // flag. Later entries carry only their payment profile id, card number and expiry.
                for (int i = 0; i < jsonArrayPaymentDetail.length(); i++) {
                    cardDetail = new CardDetail();
                    JSONObject jsonObjectCards = jsonArrayPaymentDetail.optJSONObject(i);
                    cardDetail.setCustPaymentProfieId(jsonObjectCards.optString("customerPaymentProfileId"));
                    JSONObject jsonObjectPayment = jsonObjectCards.optJSONObject("payment");
                    JSONObject jsonObjectCreditCard = jsonObjectPayment.optJSONObject("creditCard");
                    // The card number is stored in the token field as the JSON gives it.
                    cardDetail.setToken(jsonObjectCreditCard.optString("cardNumber"));
                    cardDetail.setExpiry(jsonObjectCreditCard.optString("expirationDate"));
                    if (i == 0) {
                        cardDetail.setIsSelect(true);
                        cardDetail.setProfieId(jsonObjectProfile.optString("customerProfileId"));
                    }

                    cardDetails.add(cardDetail);

                }
            } else if (paymentType.equalsIgnoreCase("tiger_payment")) {

                // This branch yields at most one entry, since the reply holds a single customer
                // object.
                JSONObject jsonObjectCards = jsonObject.optJSONObject("customer");

                // A missing customer object leaves the list empty without an exception.
                if (jsonObjectCards != null) {
                    cardDetail = new CardDetail();
                    cardDetail.setCustPaymentProfieId(jsonObjectCards.optString("id"));
                    cardDetail.setAddress(jsonObjectCards.optString("address_1"));
                    cardDetail.setCity(jsonObjectCards.optString("city"));
                    cardDetail.setPostal(jsonObjectCards.optString("postal_code"));
                    cardDetail.setEmail(jsonObjectCards.optString("email"));
                    cardDetail.setToken(jsonObjectCards.optString("cc_number"));
                    cardDetail.setExpiry(jsonObjectCards.optString("cc_exp"));
                    cardDetail.setType(jsonObjectCards.optString("cc_type"));
                    cardDetail.setCreated(jsonObjectCards.optString("created"));
                    cardDetail.setUpdated(jsonObjectCards.optString("updated"));
                    cardDetail.setIsSelect(true);
                    cardDetail.setProfieId(jsonObjectCards.optString("customer_vault_id"));

                    cardDetails.add(cardDetail);
                }
            } else {

                // A missing cards array throws on length() and gives an empty list.
                JSONArray jsonArrayCards = jsonObject.optJSONArray("cards");

                for (int i = 0; i < jsonArrayCards.length(); i++) {

                    JSONObject jsonObjectCards = jsonArrayCards.optJSONObject(i);
                    cardDetail = new CardDetail();
                    // Only the first card is marked selected here; the flag is not set for the
                    // others.
                    if (i == 0)

                        cardDetail.setIsSelect(true);


                    cardDetail.setConutry(jsonObjectCards.optString("country"));

                    cardDetail.setAccountId(jsonObjectCards.optString("acctid"));
                    cardDetail.setDefaultAccount(jsonObjectCards.optString("defaultacct"));
                    cardDetail.setAccountType(jsonObjectCards.optString("accttype"));
                    cardDetail.setToken(jsonObjectCards.optString("token"));
                    cardDetail.setProfieId(jsonObjectCards.optString("profileid"));
                    cardDetail.setName(jsonObjectCards.optString("name"));


                    cardDetail.setExpiry(jsonObjectCards.optString("expiry"));


                    cardDetail.setRegion(jsonObjectCards.optString("region"));


                    cardDetails.add(cardDetail);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return cardDetails;
    }

    /**
     * Same three shapes as getCardDetail. In the cards-array branch, however, it sets the selected
     * flag on every entry, and it reads a different field set: address, city, postal code,
     * gsacard, auoptout and cofpermission instead of country and region.
     */
    public static ArrayList<CardDetail> getCardDetails(JSONObject jsonObject, String paymentType) {
        ArrayList<CardDetail> cardDetails = new ArrayList<>();
        CardDetail cardDetail = null;
        try {
            if (paymentType.equalsIgnoreCase("authorize_net")) {
                JSONObject jsonObjectProfile = jsonObject.optJSONObject("profile");
                JSONArray jsonArrayPaymentDetail = jsonObjectProfile.optJSONArray("paymentProfiles");
                for (int i = 0; i < jsonArrayPaymentDetail.length(); i++) {
                    cardDetail = new CardDetail();
                    JSONObject jsonObjectCards = jsonArrayPaymentDetail.optJSONObject(i);
                    cardDetail.setCustPaymentProfieId(jsonObjectCards.optString("customerPaymentProfileId"));
                    JSONObject jsonObjectPayment = jsonObjectCards.optJSONObject("payment");
                    JSONObject jsonObjectCreditCard = jsonObjectPayment.optJSONObject("creditCard");
                    cardDetail.setToken(jsonObjectCreditCard.optString("cardNumber"));
                    cardDetail.setExpiry(jsonObjectCreditCard.optString("expirationDate"));
                    if (i == 0) {
                        cardDetail.setIsSelect(true);
                        cardDetail.setProfieId(jsonObjectProfile.optString("customerProfileId"));
                    }

                    cardDetails.add(cardDetail);

                }
            } else if (paymentType.equalsIgnoreCase("tiger_payment")) {

                JSONObject jsonObjectCards = jsonObject.optJSONObject("customer");

                if (jsonObjectCards != null) {
                    cardDetail = new CardDetail();
                    cardDetail.setCustPaymentProfieId(jsonObjectCards.optString("id"));
                    cardDetail.setAddress(jsonObjectCards.optString("address_1"));
                    cardDetail.setCity(jsonObjectCards.optString("city"));
                    cardDetail.setPostal(jsonObjectCards.optString("postal_code"));
                    cardDetail.setEmail(jsonObjectCards.optString("email"));
                    cardDetail.setToken(jsonObjectCards.optString("cc_number"));
                    cardDetail.setExpiry(jsonObjectCards.optString("cc_exp"));
                    cardDetail.setType(jsonObjectCards.optString("cc_type"));
                    cardDetail.setCreated(jsonObjectCards.optString("created"));
                    cardDetail.setUpdated(jsonObjectCards.optString("updated"));
                    cardDetail.setIsSelect(true);
                    cardDetail.setProfieId(jsonObjectCards.optString("customer_vault_id"));

                    cardDetails.add(cardDetail);
                }
            } else {

                JSONArray jsonArrayCards = jsonObject.optJSONArray("cards");

                for (int i = 0; i < jsonArrayCards.length(); i++) {

                    JSONObject jsonObjectCards = jsonArrayCards.optJSONObject(i);
                    cardDetail = new CardDetail();
                    // Every entry gets an explicit selected flag here: true for the first card and
                    // false for the rest.
                    if (i == 0)

                        cardDetail.setIsSelect(true);
                    else
                        cardDetail.setIsSelect(false);

                    // These fields differ from the cards branch of getCardDetail, which reads
                    // country and region instead of address, city, postal and the permission
                    // flags.
                    cardDetail.setGsacard(jsonObjectCards.optString("gsacard"));
                    cardDetail.setAddress(jsonObjectCards.optString("address"));
                    cardDetail.setCity(jsonObjectCards.optString("city"));
                    cardDetail.setAccountId(jsonObjectCards.optString("acctid"));
                    cardDetail.setDefaultAccount(jsonObjectCards.optString("defaultacct"));
                    cardDetail.setAccountType(jsonObjectCards.optString("accttype"));
                    cardDetail.setToken(jsonObjectCards.optString("token"));
                    cardDetail.setProfieId(jsonObjectCards.optString("profileid"));
                    cardDetail.setName(jsonObjectCards.optString("name"));
                    cardDetail.setAuoptout(jsonObjectCards.optString("auoptout"));
                    cardDetail.setPostal(jsonObjectCards.optString("postal"));


                    cardDetail.setExpiry(jsonObjectCards.optString("expiry"));
                    cardDetail.setCofpermission(jsonObjectCards.optString("cofpermission"));

                    cardDetails.add(cardDetail);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return cardDetails;
    }

    /**
     * Reads only the cards array, with the same fields as the last branch of
     * getCardDetail(JSONObject, String), and has no payment type choice. A missing array gives an
     * empty list.
     */
    public static ArrayList<CardDetail> getCardDetail(JSONObject jsonObject) {
        ArrayList<CardDetail> cardDetails = new ArrayList<>();
        CardDetail cardDetail = null;
        try {


            JSONArray jsonArrayCards = jsonObject.optJSONArray("cards");

            for (int i = 0; i < jsonArrayCards.length(); i++) {

                JSONObject jsonObjectCards = jsonArrayCards.optJSONObject(i);
                cardDetail = new CardDetail();
                if (i == 0)

                    cardDetail.setIsSelect(true);
                cardDetail.setConutry(jsonObjectCards.optString("country"));

                cardDetail.setAccountId(jsonObjectCards.optString("acctid"));
                cardDetail.setDefaultAccount(jsonObjectCards.optString("defaultacct"));
                cardDetail.setAccountType(jsonObjectCards.optString("accttype"));
                cardDetail.setToken(jsonObjectCards.optString("token"));
                cardDetail.setProfieId(jsonObjectCards.optString("profileid"));
                cardDetail.setName(jsonObjectCards.optString("name"));


                cardDetail.setExpiry(jsonObjectCards.optString("expiry"));

                cardDetail.setRegion(jsonObjectCards.optString("region"));
                cardDetails.add(cardDetail);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return cardDetails;
    }

    /**
     * Reads propotional_fuel_prices into price bands, one per entry, keyed by fuel type and
     * company id. Prices and surcharges are kept as text.
     */
    public static ArrayList<PropotionalPrice> getProptionalPrices(JSONObject jsonObject) {
        ArrayList<PropotionalPrice> propotionalPrices = new ArrayList<>();
        try {
            // A missing array throws on length() and gives an empty list; an earlier failure keeps
            // the bands already read.
            JSONArray jsonArrayProption = jsonObject.optJSONArray("propotional_fuel_prices");
            for (int i = 0; i < jsonArrayProption.length(); i++) {
                JSONObject jsonObjectPrice = jsonArrayProption.optJSONObject(i);
                PropotionalPrice propotionalPrice = new PropotionalPrice();
                propotionalPrice.setId(jsonObjectPrice.optInt("id"));
                propotionalPrice.setCompanyId(jsonObjectPrice.optInt("company_id"));
                propotionalPrice.setSteadyPrice(jsonObjectPrice.optString("steady_price"));
                propotionalPrice.setMaxPrice(jsonObjectPrice.optString("maximum_price"));
                propotionalPrice.setMinPrice(jsonObjectPrice.optString("minimum_price"));
                propotionalPrice.setFuelTypeId(jsonObjectPrice.optInt("fuel_type_id"));
                propotionalPrice.setCreatedAt(jsonObjectPrice.optString("created_at"));
                propotionalPrice.setUpdatedAt(jsonObjectPrice.optString("updated_at"));
                propotionalPrice.setMinimumSurcharge(jsonObjectPrice.optString("minimum_surcharge"));
                propotionalPrice.setMaximumSurcharge(jsonObjectPrice.optString("maximum_surcharge"));
                propotionalPrices.add(propotionalPrice);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        return propotionalPrices;
    }

    /**
     * Reads range_fuel_prices into RangeFuelPrice rows. Each row has ppg, customer ppg and status
     * values, a gallon start and end range, and a fuel type id, all text except the ids. A missing
     * array gives an empty list.
     */
    public static ArrayList<RangeFuelPrice> getRangeFuelPrices(JSONObject jsonObject) {
        ArrayList<RangeFuelPrice> rangeFuelPrices = new ArrayList<>();
        try {
            JSONArray jsonArrayRangePrice = jsonObject.optJSONArray("range_fuel_prices");
            for (int i = 0; i < jsonArrayRangePrice.length(); i++) {
                JSONObject jsonObjectPrice = jsonArrayRangePrice.optJSONObject(i);
                RangeFuelPrice rangeFuelPrice = new RangeFuelPrice();
                rangeFuelPrice.setId(jsonObjectPrice.optInt("id"));
                rangeFuelPrice.setPpg(jsonObjectPrice.optString("ppg"));
                rangeFuelPrice.setCustomerPpg(jsonObjectPrice.optString("customer_ppg"));
                rangeFuelPrice.setCustomerPpgStatus(jsonObjectPrice.optString("customer_ppg_status"));

                rangeFuelPrice.setGallonStartRange(jsonObjectPrice.optString("gallon_start_range"));
                rangeFuelPrice.setGallonEndRange(jsonObjectPrice.optString("gallon_end_range"));
                rangeFuelPrice.setFuelTypeId(jsonObjectPrice.optInt("fuel_type_id"));
                rangeFuelPrice.setCreatedAt(jsonObjectPrice.optString("created_at"));
                rangeFuelPrice.setUpdatedAt(jsonObjectPrice.optString("updated_at"));
                rangeFuelPrices.add(rangeFuelPrice);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        return rangeFuelPrices;
    }

    /**
     * Parses a JSON array string of cylinder catalogue entries. Each entry needs an avatar object
     * that holds another avatar object. If either is missing, the chained call throws and the
     * parse stops, keeping the entries before it.
     */
    public static ArrayList<PropaneCylinder> parsePropaneCylinder(Context context, String strCylinders) {
        ArrayList<PropaneCylinder> propaneCylinderArrayList = new ArrayList<>();
        try {

            JSONArray jsonArrayCyliders = new JSONArray(strCylinders);
            // The whole reply text is written to the error log on every call.
            Log.e("result", "==>" + strCylinders);
            for (int i = 0; i < jsonArrayCyliders.length(); i++) {
                JSONObject jsonObjectCylinder = jsonArrayCyliders.optJSONObject(i);

                PropaneCylinder propaneCylinderObj = new PropaneCylinder();
                propaneCylinderObj.setId(jsonObjectCylinder.optInt("id"));
                propaneCylinderObj.setTankSize(jsonObjectCylinder.optString("tank_size"));
                propaneCylinderObj.setPrice(jsonObjectCylinder.optString("price"));
                propaneCylinderObj.setColorCode(jsonObjectCylinder.optString("background_colour"));
                propaneCylinderObj.setCreatedAt(jsonObjectCylinder.optString("created_at"));
                propaneCylinderObj.setUpdatedAt(jsonObjectCylinder.optString("updated_at"));
                // The image URL sits two levels deep, as avatar.avatar.url.
                propaneCylinderObj.setAvatarUrl(jsonObjectCylinder.optJSONObject("avatar").optJSONObject("avatar").optString("url"));
                new AddressDao(context).getAddress();
                propaneCylinderArrayList.add(propaneCylinderObj);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        return propaneCylinderArrayList;
    }

    /**
     * Turns an array of county, state and city rows into CountyStateData objects. Each value is
     * trimmed, the state is upper-cased, and the text null in any case becomes an empty string.
     * The rows are inserted into the local table only when isUpdated is false; with true, they are
     * only returned. A null isUpdated makes the unboxing throw after parsing, which is caught, so
     * nothing is inserted but the parsed list is still returned.
     */
    public static ArrayList<CountyStateData> getCountyStateData(Context context, JSONArray jsonArrayCountyStateData, Boolean isUpdated) {

        ArrayList<CountyStateData> countyStateDatasArrayList = new ArrayList<>();
        try {

            CountyStateDataDao countyStateDataDaoObj = new CountyStateDataDao(context);

            for (int i = 0; i < jsonArrayCountyStateData.length(); i++) {
                JSONObject jsonObjectCountyStateData = jsonArrayCountyStateData.optJSONObject(i);

                CountyStateData countyStateDataObj = new CountyStateData();

                countyStateDataObj.setId(jsonObjectCountyStateData.optInt("id"));
                // optString never gives null, so only the null text check decides here. Example: "
                // Kings " becomes "Kings".
                countyStateDataObj.setCounty(jsonObjectCountyStateData.optString("county").trim() != null &&
                        !jsonObjectCountyStateData.optString("county").trim().equalsIgnoreCase("null") ?
                        jsonObjectCountyStateData.optString("county").trim() : "");

                // Example: " ny " becomes "NY", and "Null" becomes an empty string.
                countyStateDataObj.setState(jsonObjectCountyStateData.optString("state").trim() != null &&
                        !jsonObjectCountyStateData.optString("state").trim().equalsIgnoreCase("null") ?
                        jsonObjectCountyStateData.optString("state").trim().toUpperCase() : "");
                countyStateDataObj.setCity(jsonObjectCountyStateData.optString("city").trim() != null &&
                        !jsonObjectCountyStateData.optString("city").trim().equalsIgnoreCase("null") ?
                        jsonObjectCountyStateData.optString("city").trim() : "");
                countyStateDataObj.setCreatedAt(jsonObjectCountyStateData.optString("created_at"));
                countyStateDataObj.setUpdatedAt(jsonObjectCountyStateData.optString("updated_at"));

                countyStateDatasArrayList.add(countyStateDataObj);

            }


            // All rows are inserted in one call after the loop. A failure part way means nothing
            // from this call is stored, while the returned list still holds the rows read before
            // it.
            if (!isUpdated)
                /*--insert parsed data into table---*/
                countyStateDataDaoObj.insertCountyStateData(countyStateDatasArrayList);

        } catch (Exception e) {
            e.printStackTrace();

        }

        return countyStateDatasArrayList;
    }

    /**
     * Parses a JSON array string of vehicle sizes, replacing the stored sizes through
     * VehicleSizeDao, and returns the parsed list.
     */
    public static ArrayList<VehicleSize> getVehicleSizeData(Context context, String strVehicleSize) {

        ArrayList<VehicleSize> vehicleSizeArrayList = new ArrayList<>();
        try {

            VehicleSizeDao vehicleSizeDaoObj = new VehicleSizeDao(context);

            // Text that is not a JSON array throws here, before the table is cleared, so the
            // stored sizes stay as they were.
            JSONArray jsonArrayVehicleSize = new JSONArray(strVehicleSize);
            // The table is cleared only after the text has parsed as an array.
            vehicleSizeDaoObj.clearTable();
            for (int i = 0; i < jsonArrayVehicleSize.length(); i++) {
                JSONObject jsonObjectVehicle = jsonArrayVehicleSize.optJSONObject(i);

                VehicleSize vehicleSizeObj = new VehicleSize();

                vehicleSizeObj.setId(jsonObjectVehicle.optInt("id"));
                vehicleSizeObj.setName(jsonObjectVehicle.optString("name"));
                vehicleSizeObj.setTankSize(jsonObjectVehicle.optString("tank_size"));
                vehicleSizeObj.setCreatedAt(jsonObjectVehicle.optString("created_at"));
                vehicleSizeObj.setUpdatedAt(jsonObjectVehicle.optString("updated_at"));
                vehicleSizeArrayList.add(vehicleSizeObj);

                vehicleSizeDaoObj.insertVehicleData(vehicleSizeArrayList);

            }


        } catch (Exception e) {
            e.printStackTrace();

        }

        return vehicleSizeArrayList;
    }

    /**
     * Reads the divisions array into Division objects, each with contact fields and its delivery
     * locations joined into one comma-terminated string. A missing array throws on length() and
     * gives an empty list.
     */
    public static ArrayList<Division> getDivisions(String strDivisions) {

        ArrayList<Division> divisionArrayList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(strDivisions);

            JSONArray jsonArrayDivision = jsonObject.optJSONArray("divisions");

            for (int i = 0; i < jsonArrayDivision.length(); i++) {
                JSONObject jsonObjectDivision = jsonArrayDivision.getJSONObject(i);
                Division division = new Division();

                division.setId(jsonObjectDivision.optInt("id"));
                division.setName(Utils.checkEmptyValue(jsonObjectDivision.optString("name")));
                division.setPhoneNumber(Utils.checkEmptyValue(jsonObjectDivision.optString("phone_number")));
                division.setStreetAddress(Utils.checkEmptyValue(jsonObjectDivision.optString("address")));
                division.setEmail(Utils.checkEmptyValue(jsonObjectDivision.optString("email")));
                division.setCity(Utils.checkEmptyValue(jsonObjectDivision.optString("city")));
                division.setState(Utils.checkEmptyValue(jsonObjectDivision.optString("state")));
                StringBuilder deliveryLocation = new StringBuilder();

                // A missing delivery_location array leaves an empty string. Example: ["A","B"]
                // becomes "A,B,".
                final JSONArray jsonArray = jsonObjectDivision.optJSONArray("delivery_location");
                if (jsonArray != null) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        deliveryLocation.append(jsonArray.optString(j)).append(",");
                    }
                }
                division.setDeliveryLocations(deliveryLocation.toString());
                division.setCreatedAt(jsonObjectDivision.optString("created_at"));
                division.setUpdatedAt(jsonObjectDivision.optString("updated_at"));
                divisionArrayList.add(division);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return divisionArrayList;
    }

    /**
     * Produces name and value rows like getCompanySettings, but for every division in the
     * divisions array, with the division id stored on each row. Every division adds the same fixed
     * sequence of rows. It also reads the delivery_days map into a comma list of the days marked
     * true, and sends the same two broadcasts as the company parser. Only JSONException is caught.
     */
    public static ArrayList<DivisionSettings> getDivisionSettings(String strDivisionSettings, Context context) {

        ArrayList<DivisionSettings> divisionSettingsArrayList = new ArrayList<>();
        DivisionSettings divisionSettings = null;
        try {
            JSONObject jsonObjectDivision = new JSONObject(strDivisionSettings);

            // A reply without divisions makes jsonArray null, and the loop condition throws a
            // NullPointerException that this method does not catch. The same happens for a
            // division without division_setting.
            JSONArray jsonArray = jsonObjectDivision.optJSONArray("divisions");

            for (int divisionCount = 0; divisionCount < jsonArray.length(); divisionCount++) {

                JSONObject jsonObject = jsonArray.getJSONObject(divisionCount);
                JSONObject jsonObjectSetting = jsonObject.optJSONObject("division_setting");
                StringBuilder str = new StringBuilder();
                StringBuilder tankGaugeNames = new StringBuilder();
                StringBuilder paymentTypes = new StringBuilder();
                StringBuilder tankDaysNames = new StringBuilder();
                StringBuilder radioBtnOptions = new StringBuilder();

                /*----List of Tank Size-----*/

                final JSONArray jsonArrayTankSize = jsonObjectSetting.optJSONArray(Utility.PROPANE_TANK_SIZE);

                // This tank size list reads Utility.PROPANE_TANK_SIZE, not the company parser's
                // key, and is null-checked, so the row is added with an empty value when the array
                // is missing.
                if (jsonArrayTankSize != null) {
                    for (int i = 0; i < jsonArrayTankSize.length(); i++) {

                        str.append(jsonArrayTankSize.optString(i) + ",");
                    }
                }

                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
                divisionSettings.setDropDownName(Utility.PROPANE_TANK_SIZE);
                divisionSettings.setGetDropDownValue(str.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));

                divisionSettingsArrayList.add(divisionSettings);


                /*----List of tank Gauge List-----*/
                JSONArray tankGaugeJsonArray = jsonObjectSetting.optJSONArray(Utility.TANK_GAUGE);
                if (tankGaugeJsonArray != null) {
                    for (int i = 0; i < tankGaugeJsonArray.length(); i++) {

                        tankGaugeNames.append(tankGaugeJsonArray.optString(i) + ",");
                    }
                }
                // The joined gauge list is written to the info log for every division.
                Log.i("tankGauge===>",tankGaugeNames.toString());

                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
                divisionSettings.setDropDownName(Utility.TANK_GAUGE);
                divisionSettings.setGetDropDownValue(tankGaugeNames.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));

                divisionSettingsArrayList.add(divisionSettings);


                /*----List of payment Type-----*/
                JSONArray paymentTypeJsonArray = jsonObjectSetting.optJSONArray(Utility.PAYMENT_TYPE);

                if (paymentTypeJsonArray != null) {
                    for (int i = 0; i < paymentTypeJsonArray.length(); i++) {

                        paymentTypes.append(paymentTypeJsonArray.optString(i) + ",");
                    }
                }

                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                /*dropDownName is name of Setting like tank Size,Payment mode and other is type of Setting*/
                divisionSettings.setDropDownName(Utility.PAYMENT_TYPE);
                divisionSettings.setGetDropDownValue(paymentTypes.toString());    /*all Possible Values of perticular tank name the value will be like 100,150,250(total value as a single String)*/
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));

                divisionSettingsArrayList.add(divisionSettings);

        /*----payment-----*/

                divisionSettings = new DivisionSettings();
                /*dropDownName is name of Setting*/
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.PAYMENT);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.PAYMENT)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));

                divisionSettingsArrayList.add(divisionSettings);

            /*----Estimated_gallon_payments-----*/

                divisionSettings = new DivisionSettings();
                /*dropDownName is name of Setting*/
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.ESTIMATED_GALLONS_PAYMENTS);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.ESTIMATED_GALLONS_PAYMENTS)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));

                divisionSettingsArrayList.add(divisionSettings);

                /*----signup_message-----*/

                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.SIGN_UP_MESSAGE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.SIGN_UP_MESSAGE)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----signup_instructions-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.SIGN_UP_INSTRUCTION);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.SIGN_UP_INSTRUCTION)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----new_customer_message-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.NEW_CUSTOMER_MESSAGE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.NEW_CUSTOMER_MESSAGE)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----tank_show_locaion-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.TANK_SHOW_LOCATION);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.TANK_SHOW_LOCATION)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----signup_instructions_enable-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.SIGN_UP_INSTRUCTION_ENABLE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.SIGN_UP_INSTRUCTION_ENABLE)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----create_new_customer-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.NEW_CUSTOMER);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.NEW_CUSTOMER)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----showlocation_options-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.TANK_LOCATION_OPTIONS);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.TANK_LOCATION_OPTIONS)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----service_request_message-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.SERVICE_REQUEST_MESSAGE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.SERVICE_REQUEST_MESSAGE)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----contact_us_message-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.CONTACT_US_MESSAGE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.CONTACT_US_MESSAGE)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*----tank_serial_required-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.TANK_SERIAL_MANDATORY);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.TANK_SERIAL_MANDATORY)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

                // Unlike the company parser, the array is null-checked here, so the radio button
                // row is added with an empty value when the key is missing.
                try {
                    /*----list of radio button-----*/
                    final JSONArray radioBtnJsonArray = jsonObjectSetting.optJSONArray(Utility.RADIO_BUTTON_OPTIONS);

                    if (radioBtnJsonArray != null) {
                        for (int i = 0; i < radioBtnJsonArray.length(); i++) {

                            radioBtnOptions.append(radioBtnJsonArray.optString(i)).append(",");
                        }
                    }

                    divisionSettings = new DivisionSettings();
                    divisionSettings.setDivisonId(jsonObject.optInt("id"));
                    divisionSettings.setDropDownName(Utility.RADIO_BUTTON_OPTIONS);
                    divisionSettings.setGetDropDownValue(radioBtnOptions.toString());
                    divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                    divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                    divisionSettingsArrayList.add(divisionSettings);

                } catch (Exception e) {
                    Log.e("radiobuttonslist", "==>" + radioBtnOptions);
                }

        /*----delivery_small_cylinder_fee-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.DELIVERY_SMALL_CYLINDER_FEE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.DELIVERY_SMALL_CYLINDER_FEE)));
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

        /*----delivery_large_cylinder_fee-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.DELIVERY_LARGE_CYLINDER_FEE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.DELIVERY_LARGE_CYLINDER_FEE)));
                // From this row on, most timestamps come from division_setting rather than from
                // the division object.
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

        /*----minimum_gallons-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.MINIMUM_GALLONS);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.MINIMUM_GALLONS)));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

        /*----minimum_gallons_for_fuel_assistance-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE)));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

         /*----invoice_title-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName("invoice_title");
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString("invoice_title")));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

        /*----delivery_scheduled-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName("delivery_scheduled");
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString("delivery_scheduled")));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

                // These broadcasts are sent once for each division, so a reply with several
                // divisions sends each pair several times, with the last division's values sent
                // last.
                final Intent intentOffer = new Intent();
                intentOffer.setAction("com.example.ACTION_CUSTOFFER");
                intentOffer.putExtra("type", getJsonStringValid(jsonObjectSetting.optString(Utility.PAYMENT_TYPE)));
                context.sendBroadcast(intentOffer);

                final Intent intentEstimate = new Intent();
                intentEstimate.setAction("com.example.ACTION_ESTIMATE");
                intentEstimate.putExtra("type", getJsonStringValid(jsonObjectSetting.optString("invoice_title")));
                context.sendBroadcast(intentEstimate);

                PreferenceManager.getDefaultSharedPreferences(context).edit();

        /*----tank_location_options-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName(Utility.TANK_LOCATION);
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString(Utility.TANK_LOCATION)));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

                /*---- Delivery day-----*/
                JSONObject deliveryDaysJsonObject = jsonObjectSetting.optJSONObject("delivery_days");
                // Keys are walked with the iterator, bounded by the key count, and a day is kept
                // when its value reads as true ignoring case. The order of days is the order of
                // the object's key iterator.
                if (deliveryDaysJsonObject != null) {
                    Iterator<String> iterator = deliveryDaysJsonObject.keys();
                    for (int i = 0; i < deliveryDaysJsonObject.length(); i++) {
                        String day = iterator.next().toString();
                        // getString gives the text true for a JSON boolean true, so days sent as
                        // booleans or as strings are both matched.
                        final String isDayAvailable = deliveryDaysJsonObject.getString(day);
                        if (isDayAvailable.equalsIgnoreCase("true"))
                            tankDaysNames.append(day).append(",");
                    }
                }
                // The delivery_days row is added even when the object is missing, with an empty
                // value.
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName("delivery_days");
                divisionSettings.setGetDropDownValue(tankDaysNames.toString());
                divisionSettings.setCreatedAt(jsonObject.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObject.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*---same_day_delivery-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName("same_day_delivery");
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString("same_day_delivery")));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*---same_day_fee_amount-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName("same_day_fee_amount");
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString("same_day_fee_amount")));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            /*---same_day_delivery_fee-----*/
                divisionSettings = new DivisionSettings();
                divisionSettings.setDivisonId(jsonObject.optInt("id"));
                divisionSettings.setDropDownName("same_day_delivery_fee");
                divisionSettings.setGetDropDownValue(getJsonStringValid(jsonObjectSetting.optString("same_day_delivery_fee")));
                divisionSettings.setCreatedAt(jsonObjectSetting.optString("created_at"));
                divisionSettings.setUpdatedAt(jsonObjectSetting.optString("updated_at"));
                divisionSettingsArrayList.add(divisionSettings);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return divisionSettingsArrayList;
    }

    /**
     * Text that is not a JSON array is caught as a JSONException, and an empty ScheduledDeliveries
     * is returned.
     */
    public static ScheduledDeliveries getScheduledDeliveries(String strScheduledDeliveriesObject) {

        ScheduledDeliveries scheduledDeliveries = new ScheduledDeliveries();
        OrderDelivery orderDelivery = new OrderDelivery();

        try {
            JSONArray jsonObject = new JSONArray(strScheduledDeliveriesObject);

            JSONArray jsonArrayScheduledDeliveries;

            for (int i = 0; i < jsonObject.length(); i++) {

                JSONObject jsonObject1 = jsonObject.getJSONObject(i);
                jsonArrayScheduledDeliveries = jsonObject1.optJSONArray("scheduled_deliveries");
                for (int j = 0; j < jsonArrayScheduledDeliveries.length(); j++) {
                    JSONObject jsonObjectScheduled = jsonArrayScheduledDeliveries.getJSONObject(j);

                    scheduledDeliveries.setId(jsonObjectScheduled.optInt("id"));
                    scheduledDeliveries.setFuel_name(Utils.checkEmptyValue(jsonObjectScheduled.optString("fuel_name")));
                    scheduledDeliveries.setGallons_delivered(Utils.checkEmptyValue(jsonObjectScheduled.optString("gallons_delivered")));
                    scheduledDeliveries.setCreated_at(Utils.checkEmptyValue(jsonObjectScheduled.optString("created_at")));
                    scheduledDeliveries.setUpdated_at(Utils.checkEmptyValue(jsonObjectScheduled.optString("updated_at")));
                    scheduledDeliveries.setGallons_requested(Utils.checkEmptyValue(jsonObjectScheduled.optString("gallons_requested")));
                    scheduledDeliveries.setStatus(Utils.checkEmptyValue(jsonObjectScheduled.optString("status")));
                    orderDelivery.setScheduledDeliveries(getScheduledDeliveriesList(jsonArrayScheduledDeliveries));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return scheduledDeliveries;
    }

    public static ScheduledDeliveries getScheduledDelivery(String strScheduledDeliveriesObject) {

        ScheduledDeliveries scheduledDeliveries = new ScheduledDeliveries();
        OrderDelivery orderDelivery = new OrderDelivery();

        try {

            JSONObject jsonObject1 = new JSONObject(strScheduledDeliveriesObject);

            JSONArray jsonArrayScheduledDeliveries = jsonObject1.optJSONArray("scheduled_deliveries");
            for (int j = 0; j < jsonArrayScheduledDeliveries.length(); j++) {
                JSONObject jsonObjectScheduled = jsonArrayScheduledDeliveries.getJSONObject(j);

                scheduledDeliveries.setId(jsonObjectScheduled.optInt("id"));
                scheduledDeliveries.setFuel_name(Utils.checkEmptyValue(jsonObjectScheduled.optString("fuel_name")));
                scheduledDeliveries.setGallons_delivered(Utils.checkEmptyValue(jsonObjectScheduled.optString("gallons_delivered")));
                scheduledDeliveries.setCreated_at(Utils.checkEmptyValue(jsonObjectScheduled.optString("created_at")));
                scheduledDeliveries.setUpdated_at(Utils.checkEmptyValue(jsonObjectScheduled.optString("updated_at")));
                scheduledDeliveries.setGallons_requested(Utils.checkEmptyValue(jsonObjectScheduled.optString("gallons_requested")));
                scheduledDeliveries.setStatus(Utils.checkEmptyValue(jsonObjectScheduled.optString("status")));
                orderDelivery.setScheduledDeliveries(getScheduledDeliveriesList(jsonArrayScheduledDeliveries));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return scheduledDeliveries;
    }


    /**
     * Maps each entry of a scheduled_deliveries array to a ScheduledDeliveries, in array order.
     * The order parsers pass optJSONArray results straight in, so a null array is expected. It
     * throws on length() and the catch returns an empty list.
     */
    public static ArrayList<ScheduledDeliveries> getScheduledDeliveriesList(JSONArray jsonArrayScheduledDeliveries) {

        ArrayList<ScheduledDeliveries> scheduledDeliveriesList = new ArrayList<>();

        try {

            // Each entry goes into its own new object, and text fields pass through
            // Utils.checkEmptyValue. A non-object element makes the next read throw, keeping the
            // entries before it.
            for (int i = 0; i < jsonArrayScheduledDeliveries.length(); i++) {

                JSONObject jsonObject = jsonArrayScheduledDeliveries.optJSONObject(i);

                ScheduledDeliveries scheduledDeliveries = new ScheduledDeliveries();
                scheduledDeliveries.setId(jsonObject.optInt("id"));
                scheduledDeliveries.setFuel_name(Utils.checkEmptyValue(jsonObject.optString("fuel_name")));
                scheduledDeliveries.setGallons_delivered(Utils.checkEmptyValue(jsonObject.optString("gallons_delivered")));
                scheduledDeliveries.setCreated_at(Utils.checkEmptyValue(jsonObject.optString("created_at")));
                scheduledDeliveries.setUpdated_at(Utils.checkEmptyValue(jsonObject.optString("updated_at")));
                scheduledDeliveries.setGallons_requested(Utils.checkEmptyValue(jsonObject.optString("gallons_requested")));
                scheduledDeliveries.setStatus(Utils.checkEmptyValue(jsonObject.optString("status")));
                scheduledDeliveriesList.add(scheduledDeliveries);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scheduledDeliveriesList;
    }

    /**
     * Parses a single order object with a subset of the fields getOrders reads, plus the reply
     * message. Line items become Addresses through getParseAddress, and notes and scheduled
     * deliveries are attached as in getOrders.
     */
    public static OrderDelivery getOrder(String strOrders, Context context) {

        ArrayList<OrderDelivery> ordersArrayList = new ArrayList<>();
        // The OrderDelivery is created before parsing, so a failed parse returns an empty or
        // partly filled order rather than null.
        OrderDelivery orderDelivery = new OrderDelivery();
        try {

            JSONObject jsonObjectMain = new JSONObject(strOrders);

            JSONObject jsonObject = new JSONObject();
            // billing_address is required, as in getOrders. Without it getJSONObject throws, and
            // the returned order has no fields set.
            JSONObject jsonobjectBillingAddres = jsonObjectMain.getJSONObject("billing_address");
            orderDelivery.setSpecialDiscount(Utils.checkEmptyValue(jsonObjectMain.optString("special_discount")));
            orderDelivery.setDeliveryDay(Utils.checkEmptyValue(jsonObjectMain.optString("delivery_date")));
            orderDelivery.setTankFillLocation(Utils.checkEmptyValue(jsonObjectMain.optString("tank_fill_location")));

            Log.i("dlocation==>", Utils.checkEmptyValue(orderDelivery.getTankFillLocation()));

            orderDelivery.setServerId(jsonObjectMain.optInt("id"));
            orderDelivery.setCreatedAt(Utils.checkEmptyValue(jsonObjectMain.optString("created_at")));
            orderDelivery.setUpdatedAt(Utils.checkEmptyValue(jsonObjectMain.optString("updated_at")));
            orderDelivery.setOrderNote(Utils.checkEmptyValue(jsonObjectMain.optString("order_notes")));
            orderDelivery.setCrossNote(Utils.checkEmptyValue(jsonObjectMain.optString("cross_road")));
            orderDelivery.setSideNote(Utils.checkEmptyValue(jsonObjectMain.optString("side_road")));
            orderDelivery.setColorNote(Utils.checkEmptyValue(jsonObjectMain.optString("color_structure")));
            orderDelivery.setFillLocationNote(Utils.checkEmptyValue(jsonObjectMain.optString("fill_location_road")));
            orderDelivery.setLeftAssistanceBalance(Utils.checkEmptyValue(jsonObjectMain.optString("left_assistance_balance")));
            orderDelivery.setRemainingAssistanceBalance(Utils.checkEmptyValue(jsonObjectMain.optString("remaining_assistance_balance")));
            orderDelivery.setSpendAssistanceBalance(Utils.checkEmptyValue(jsonObjectMain.optString("spend_assistance_balance")));
            orderDelivery.setFinalOrderTotal(Utils.checkEmptyValue(jsonObjectMain.optString("final_order_amount")));
            orderDelivery.setRemainingPaymentType(Utils.checkEmptyValue(jsonObjectMain.optString("remaining_payment_type")));
            orderDelivery.setUserName(Utils.checkEmptyValue(jsonObjectMain.optString("user_name")));
            orderDelivery.setUserEmail(Utils.checkEmptyValue(jsonObjectMain.optString("email")));
            orderDelivery.setUserCompanyName(Utils.checkEmptyValue(jsonObjectMain.optString("company_name")));
            orderDelivery.setPhone(Utils.checkEmptyValue(jsonObjectMain.optString("phone_number")));
            orderDelivery.setPaymentType(Utils.checkEmptyValue(jsonObjectMain.optString("payment_type")));
            orderDelivery.setMessage(Utils.checkEmptyValue(jsonObjectMain.optString("message")));
            orderDelivery.setCustomerId(jsonObjectMain.optInt("customer_id"));
            orderDelivery.setStatus(Utils.checkEmptyValue(jsonObjectMain.optString("status")));
            orderDelivery.setDiscount(Utils.checkEmptyValue(jsonObjectMain.optString("discount")));
            orderDelivery.setCouponCode(Utils.checkEmptyValue(jsonObjectMain.optString("coupon_code")));
            orderDelivery.setAmount(Utils.checkEmptyValue(jsonObjectMain.optString("coupon_type")));
            orderDelivery.setPercentageValue(Utils.checkEmptyValue(jsonObjectMain.optString("coupon_amount")));
            orderDelivery.setPaymentStatus(Utils.checkEmptyValue(jsonObjectMain.optString("payment_status")));
            orderDelivery.setBillingStreetAddress(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("street_address")));
            orderDelivery.setBillingCity(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("city")));
            orderDelivery.setBillingState(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("state")));
            orderDelivery.setBillingZip(Utils.checkEmptyValue(jsonobjectBillingAddres.optString("zip_code")));
            final JSONArray jsonArray = jsonObjectMain.optJSONArray("line_items");

            JSONObject jsonObjectAdditionalInfo = jsonObjectMain.optJSONObject("additional_info");

            // additional_info is required. Without it the order keeps only its header and billing
            // fields.
            orderDelivery.setPriceDifferential(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("price_differential")));
            orderDelivery.setDeliveryDateLabel(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("delivery_date_label")));
            orderDelivery.setOrderInvoice(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("order_invoice_title")));
            orderDelivery.setOrderInvoiceEnabled(Utils.checkEmptyValue(jsonObjectAdditionalInfo.optString("invoice_note_enabled")));

            JSONObject jsonObjectOtherFee = jsonObjectAdditionalInfo.optJSONObject("fee_details");
            JSONObject jsonObjectTaxes = jsonObjectAdditionalInfo.optJSONObject("tax_details");

            if (jsonObjectOtherFee != null) {
                orderDelivery.setOtherFee(jsonObjectOtherFee);
            }
            if (jsonObjectTaxes != null) {
                orderDelivery.setAllTaxes(jsonObjectTaxes);
            }

            ArrayList<Address> addresses = new ArrayList<>();

            // A missing line_items array throws on length() here, so the order gets no addresses,
            // notes, sync state or scheduled deliveries.
            for (int j = 0; j < jsonArray.length(); j++) {
                jsonObject = jsonArray.getJSONObject(j);
                /*--parse address and details of adress---*/
                Address address = getParseAddress(jsonObject, context, orderDelivery);

                if (j == 0 && jsonObjectTaxes != null) {
                    address.setSalesTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("sales_tax")));
                    address.setStateTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("state_tax")));
                    address.setCountyTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("county_tax")));
                    address.setCityTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("city_tax")));
                    address.setEzLinkTax(Utils.checkEmptyValue(jsonObjectTaxes.optString("tax_rate")));
                }

                addresses.add(address);
            }
            orderDelivery.setAddressArrayList(addresses);
            orderDelivery.setNotesArrayList(getNotesFromQuoatation(jsonObjectMain.optJSONArray("notes"), context));
            orderDelivery.setIsSync(2);


            orderDelivery.setScheduledDeliveries(getScheduledDeliveriesList(jsonObjectMain.optJSONArray("scheduled_deliveries")));

            ordersArrayList.add(orderDelivery);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return orderDelivery;
    }

    /**
     * Collects zip_enabled and, for every division, its delivery locations and propane tank sizes,
     * each paired with the division id as "value,id" text. Both lists are then split back into one
     * map from value to division id, which the Company holds together with the two lists.
     */
    public static Company getCompanyDetail(String strCompanyDetail) {

        Company company = new Company();
        try {
            JSONObject jsonObject = new JSONObject(strCompanyDetail);
            JSONObject jsonObjectCompany = jsonObject.optJSONObject("company_setting");
            JSONArray jsonArrayDivisions = jsonObject.optJSONArray("divisions");
            HashMap<String, Integer> hashMap = new HashMap<>();
            HashMap<Integer, String> deliveryLocations = new HashMap<>();
            // zip_enabled is read only when company_setting exists; otherwise the company gets no
            // zip_enabled value.
            if (jsonObjectCompany != null) {
                if (jsonObjectCompany.optString("zip_enabled") != null)
                    company.setZip_enabled(jsonObjectCompany.optString("zip_enabled"));
            }

            ArrayList<String> strArrayLIstDeliveryLocation = new ArrayList<>();
            ArrayList<String> strArrayListTankSize = new ArrayList<>();
            if (jsonArrayDivisions != null) {
                for (int i = 0; i < jsonArrayDivisions.length(); i++) {
                    JSONObject jsonObjectDivision = jsonArrayDivisions.optJSONObject(i);
                    JSONArray jsonArrayLocation = jsonObjectDivision.optJSONArray("delivery_location");
                    if (jsonArrayLocation != null) {
                        for (int j = 0; j < jsonArrayLocation.length(); j++) {
                            // Integer.parseInt on the division id text throws when the id is
                            // missing, because optString then gives an empty string. That ends the
                            // parse, and the lists and map are never set on the Company.
                            strArrayLIstDeliveryLocation.add(jsonArrayLocation.optString(j) + "," + Integer.parseInt(jsonObjectDivision.optString("id")));
                        }

                    }
                    // division_setting is required for every division. getJSONObject throws when
                    // it is missing, after this division's locations were already collected.
                    JSONObject settingJsonObject = jsonObjectDivision.getJSONObject("division_setting");

                    JSONArray jsonArraytankSize = settingJsonObject.optJSONArray(Utility.PROPANE_TANK_SIZE);
                    if (jsonArraytankSize != null) {
                        for (int k = 0; k < jsonArraytankSize.length(); k++) {
                            strArrayListTankSize.add(jsonArraytankSize.optString(k) + "," + Integer.parseInt(jsonObjectDivision.optString("id")));
                        }
                    }
                }
            }

            if (strArrayLIstDeliveryLocation.size() > 0) {
                for (int i = 0; i < strArrayLIstDeliveryLocation.size(); i++) {
                    String location = strArrayLIstDeliveryLocation.get(i);
                    if (location.contains(",")) {
                        String[] sparts = location.split(",");
                        // Each entry is split at commas and only the first two parts are used.
                        // Example: "A1,4" maps A1 to division 4. A later entry with the same value
                        // replaces the earlier division id.
                        hashMap.put(sparts[0], Integer.parseInt(sparts[1]));
                    }

                }

            }
            // Tank sizes go into the same map after the locations, so a tank size text equal to a
            // location text replaces that key's division id. Example: "500,2" after "500,4" leaves
            // 500 mapped to 2.
            if (strArrayListTankSize.size() > 0) {
                for (int j = 0; j < strArrayListTankSize.size(); j++) {
                    String tankSize = strArrayListTankSize.get(j);
                    if (tankSize.contains(",")) {
                        String[] sparts = tankSize.split(",");
                        hashMap.put(sparts[0], Integer.parseInt(sparts[1]));
                    }

                }

            }

            // The Company gets both the raw "value,id" lists and the merged map.
            company.setDelivery_location(strArrayLIstDeliveryLocation);
            company.setHashMap(hashMap);
            company.setPropane_tank_size(strArrayListTankSize);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return company;
    }

    public static Company getAddressType(String strAddressType) {

        Company company = new Company();

        return company;
    }

    /**
     * Parses a vehicle size array already taken out of a reply, passing text through
     * Utils.checkEmptyValue. Unlike getVehicleSizeData, it stores nothing in the local table. A
     * null array throws inside the try and gives an empty list.
     */
    public static ArrayList<VehicleSize> getVehicleSizeSignUpData(Context context, JSONArray jsonArrayVehicleSize, Boolean isUpdated) {

        ArrayList<VehicleSize> vehicleSizeArrayList = new ArrayList<>();
        try {

            for (int i = 0; i < jsonArrayVehicleSize.length(); i++) {
                JSONObject jsonObjectVehicle = jsonArrayVehicleSize.optJSONObject(i);

                VehicleSize vehicleSizeObj = new VehicleSize();

                vehicleSizeObj.setId(jsonObjectVehicle.optInt("id"));
                vehicleSizeObj.setName(Utils.checkEmptyValue(jsonObjectVehicle.optString("name")));
                vehicleSizeObj.setTankSize(Utils.checkEmptyValue(jsonObjectVehicle.optString("tank_size")));
                vehicleSizeObj.setCreatedAt(Utils.checkEmptyValue(jsonObjectVehicle.optString("created_at")));
                vehicleSizeObj.setUpdatedAt(Utils.checkEmptyValue(jsonObjectVehicle.optString("updated_at")));


                vehicleSizeArrayList.add(vehicleSizeObj);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return vehicleSizeArrayList;
    }

    /**
     * Reads tank fuel price entries, joining each entry's tank_size array into one comma-separated
     * string with no trailing comma. Missing ids read as 0, and text fields pass through
     * Utils.checkEmptyValue.
     */
    public static ArrayList<TankFuelPrice> getTankFuelPrices(JSONArray tankPricesArray) {
        ArrayList<TankFuelPrice> tankFuelPrices = new ArrayList<>();
        try {

            for (int i = 0; i < tankPricesArray.length(); i++) {
                JSONObject jsonObjectPrice = tankPricesArray.optJSONObject(i);
                TankFuelPrice propotionalPrice = new TankFuelPrice();
                propotionalPrice.setId(jsonObjectPrice.optInt("id"));
                propotionalPrice.setPrice(Utils.checkEmptyValue(jsonObjectPrice.optString("price")));

                // tank_size must be a non-empty array for a size to be set. A scalar value reads
                // as null from optJSONArray and is ignored.
                final JSONArray jsonArrayTankSize = jsonObjectPrice.optJSONArray("tank_size");
                if (jsonArrayTankSize != null && jsonArrayTankSize.length() > 0) {

                    StringBuilder tanksizes = new StringBuilder();

                    // The comma goes only between elements, unlike the trailing-comma joins
                    // elsewhere in this class. Example: [100, 250, 500] becomes "100,250,500".
                    for (int k = 0; k < jsonArrayTankSize.length(); k++) {
                        if (k < jsonArrayTankSize.length() - 1)
                            tanksizes.append(jsonArrayTankSize.get(k)).append(",");
                        else
                            tanksizes.append(jsonArrayTankSize.get(k));
                    }
                    propotionalPrice.setTankSize(tanksizes.toString());
                    Log.i("tank_size_price==>", propotionalPrice.getTankSize());
                }
                // The division, fuel type and name fields are set whether or not a tank size was
                // found, so every entry is added to the list.
                propotionalPrice.setDivisionId(jsonObjectPrice.optInt("division_id"));
                propotionalPrice.setFuelTypeId(jsonObjectPrice.optInt("fuel_type_id"));
                propotionalPrice.setName(Utils.checkEmptyValue(jsonObjectPrice.optString("fuel_name")));
                propotionalPrice.setCreatedAt(Utils.checkEmptyValue(jsonObjectPrice.optString("created_at")));
                propotionalPrice.setUpdatedAt(Utils.checkEmptyValue(jsonObjectPrice.optString("updated_at")));
                tankFuelPrices.add(propotionalPrice);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        return tankFuelPrices;
    }

}
