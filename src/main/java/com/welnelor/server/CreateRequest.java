/*
 * Builds the JSON request bodies sent to the server for quotes, orders and coupon checks, through
 * static methods only. Quote and order bodies wrap their payload under a key ("quote" or
 * "order_delivery"). Beside it they carry device_id and gcm_device_id, read from the GCM_PREF
 * shared preferences; the coupon body is flat and carries device_id alone. getRequestForOrder
 * calls one of the two getFuels overloads for each tank or cylinder to fill line_items_attributes.
 * The three request builders catch any exception, so a failure partway through returns the object
 * as filled so far rather than throwing.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.Quotation;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateRequest {

	/**
	 * Copies the quotation's fields one to one under the server's key names. existing_customer is
	 * true only when getIs_customer() is 1; any other value gives false.
	 */
	public static JSONObject getRequestForQuote(Context context,Quotation quotation){
		JSONObject mainObj = new JSONObject();
		JSONObject quoteObj = new JSONObject();
		SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF,0);

		try {
			quoteObj.put("query", quotation.getUserNotes());
			quoteObj.put("user_name", quotation.getName());
			quoteObj.put("email", quotation.getEmailAddress());
			quoteObj.put("phone_number", quotation.getPhone());
			quoteObj.put("street", quotation.getAddress());
			quoteObj.put("city", quotation.getCity());
			quoteObj.put("state", quotation.getState());
			quoteObj.put("zip", quotation.getZip());
			quoteObj.put("tank_size", quotation.getTankSize());
			quoteObj.put("existing_customer", quotation.getIs_customer() == 1 ? true : false);
			quoteObj.put("remaining_fuel", quotation.getCurrentFuel());
			quoteObj.put("return_date", quotation.getScheduleNext());
			quoteObj.put("account_number", quotation.getAccountNumber());
			quoteObj.put("fuel_type_id",quotation.getFuelType());
			quoteObj.put("customer_id",quotation.getCustomerId());
			quoteObj.put("gallon_reading_type",quotation.getReadingValue());

			mainObj.put("device_id",prefs.getString(Utility.DEVICE_ID,""));
			mainObj.put("gcm_device_id",prefs.getString(Utility.GCM_DEVICE_TOKEN,""));
			mainObj.put("quote",quoteObj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainObj;
	}

	/**
	 * Builds the order_delivery payload from contact and payment fields, a nested billing_address
	 * and line_items_attributes keyed "0", "1" and so on. The optional uri is added as deep_link
	 * only when it is non-null and its text is non-empty.
	 */
	public static JSONObject getRequestForOrder(Context context, OrderDelivery e6order, Uri uri){
		JSONObject json = new JSONObject();
		JSONObject cust = new JSONObject();
		JSONObject fuelJson = new JSONObject();
		JSONObject mainObj = new JSONObject();
		SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF,0);
		try {
			String reference_type = e6order.getReferenceType();
			cust.put("street_address", e6order.getBillingStreetAddress());
			cust.put("city", e6order.getBillingCity());
			cust.put("state", e6order.getBillingState());
			cust.put("zip_code", e6order.getBillingZip());
			json.put("fa_program", e6order.getFaCompanyName());
			json.put("user_name", e6order.getUserName());
			json.put("email", e6order.getUserEmail());
			json.put("company_name", e6order.getUserCompanyName());
			json.put("phone_number", e6order.getPhone());
			// Every character other than a digit or a dot is removed, so "$5.00" becomes "5.00"
			// and "10%" becomes "10".
			json.put("discount",e6order.getDiscount().replaceAll("[^\\d.]",""));
			json.put("special_discount", e6order.getSpecialDiscount());
			json.put("coupon_code", Utils.checkEmptyValue(e6order.getCouponCode()));
			json.put("tank_location",e6order.getTankLocation());
			if(uri != null && !TextUtils.isEmpty(uri.toString())){
				json.put("deep_link",uri.toString());
			}

            String tankLocation="",delivery_scheduled="";
            // Division settings come from the division of the first address only. When the list is
            // empty, no division is found or a setting is absent, the flag stays empty and its
            // field is left out below.
            if(!e6order.getAddressArrayList().isEmpty()){
                DivisionDao divisionDao = new DivisionDao(context);
                Division division = divisionDao.getDivisionDetailsByDivisionId(e6order.getAddressArrayList()
                        .get(0).getDivisionId());
                DivisionSettingDao divisionSettingDao = new DivisionSettingDao(context);
                if(null != division) {
                    if(divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_LOCATION)!=null){
                        tankLocation = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_LOCATION)
                                .getGetDropDownValue();
                    }
                    if(divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_scheduled")!=null){
                        delivery_scheduled = divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_scheduled")
                                .getGetDropDownValue();
                    }
                }
            }

            // Only the text "true", in any case, turns either setting on: "TRUE" adds the field,
            // "yes" does not.
            if(!TextUtils.isEmpty(delivery_scheduled) && delivery_scheduled.equalsIgnoreCase("true"))
                json.put("delivery_date", e6order.getDeliveryDay());

            if(!TextUtils.isEmpty(tankLocation) && tankLocation.equalsIgnoreCase("true"))
                json.put("tank_fill_location",e6order.getTankFillLocation());

            // j numbers line items across all addresses and advances for every cylinder, even a
            // skipped one, so keys can have gaps. For example, quantities "2", "0", "1" give keys
            // "0" and "2".
            int j =0;
			for(int i=0; i<e6order.getAddressArrayList().size(); i++){
				Address address = e6order.getAddressArrayList().get(i);
				// CylinderTank and PropaneCylinder orders, matched without regard to case, list
				// the cylinders of each address; any other reference type lists the address's fuel
				// tanks.
				if(reference_type.equalsIgnoreCase("CylinderTank") || reference_type.equalsIgnoreCase("PropaneCylinder")){
					if(address.getTankCylinderArrayList()!=null ){
						for(int k =0; k<address.getTankCylinderArrayList().size(); k++){
							TankCylinder cTank = address.getTankCylinderArrayList().get(k);
							String tempQty = cTank.getQuantity();
							// Integer.parseInt throws on a non-numeric quantity, which ends the
							// whole build in the outer catch with only the fields put so far.
							if(!TextUtils.isEmpty(tempQty) && Integer.parseInt(tempQty) >0){
								// Cylinders use the String-id overload, with the quantity sent as
								// remaining_fuel and an empty reading type.
								fuelJson.put("" + j, getFuels(context, tempQty, cTank.getId() + "", address.getId(), "",
										e6order.getReferenceType(), e6order, cTank.getTankSize()));
							}
							j++;
						}
					}
				} else if(address.getFuelTypesArrayList() != null){

					for (int k =0; k<address.getFuelTypesArrayList().size(); k++){
						FuelTank fuel = address.getFuelTypesArrayList().get(k);
						String reading = fuel.getTankGauge();
						String amount = fuel.getEstimateCost();
						String readingValue = fuel.getReadingValue();
						// This build sends tank readings as gallons
						if(context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")
								&& fuel.getReadingValue().equalsIgnoreCase("tank_reading")){
							readingValue = "gallon";
						}
						// Tanks use the FuelTank overload, passing the tank's gauge reading, its
						// estimated cost and the reading type after the package-specific
						// adjustment above.
						fuelJson.put(""+j, getFuels(context, reading, address.getId(),readingValue, e6order.getReferenceType(), amount, e6order,fuel));
						j++;
					}
				}
			}

			json.put("customer_id", e6order.getCustomerId());
			// The second payment type is used when Utils.getValidText accepts it, else the primary
			// one. The echeck number below is chosen the same way, from the second payment note or
			// else the check note.
			json.put("payment_type", Utils.codToCash(context,(Utils.getValidText(e6order.getSecondPaymentType()) ? e6order.getSecondPaymentType() : e6order.getPaymentType()),true));
			json.put("order_notes", e6order.getOrderNote());
            String eCheck="";
			eCheck = (Utils.getValidText(e6order.getSecondPaymentNote()) ? e6order.getSecondPaymentNote() : e6order.getCheckNote());
			json.put("echeck_number", eCheck);
			json.put("payment_status", e6order.getPaymentStatus());
			json.put("account_number",Utils.checkEmptyValue(e6order.getUserAccountNumber()));
			json.put("fee_applied",true);
			json.put("business_hour_fee_name", e6order.getBusinessHoursFeeName());
			json.put("business_hour_fee_value", e6order.getBusinessHoursFeeValue());
			json.put("delivery_date", e6order.getDeliveryDay());
			json.put("billing_address",cust);
			json.put("line_items_attributes",fuelJson);
			json.put("version2_fee",true);
			json.put("is_tax_before_discount",true);
			json.put("cross_road",e6order.getCrossNote());
			json.put("side_road",e6order.getSideNote());
			json.put("color_structure",e6order.getColorNote());
			json.put("fill_location_road",e6order.getFillLocationNote());
			json.put("left_assistance_balance",e6order.getLeftAssistanceBalance());
			json.put("spend_assistance_balance",e6order.getSpendAssistanceBalance());
			json.put("remaining_assistance_balance",e6order.getRemainingAssistanceBalance());
			json.put("final_order_amount",e6order.getFinalOrderTotal());
			json.put("inside_outside_tank_location", Utils.checkEmptyValue(e6order.getInsideOutsideLocation()));
			json.put("new_customer", Utils.checkEmptyValue(e6order.getNewCustomer()));
			
			JSONObject additional_info = new JSONObject();
			additional_info.put("credit_card_fee_total",e6order.getCreditCardFee());
			json.put("additional_info",additional_info);

			// The order body is nested under order_delivery, with the device ids and the coupon
			// and payment reference fields at the top level.
			mainObj.put("order_delivery",json);
			mainObj.put("gcm_device_id",prefs.getString(Utility.GCM_DEVICE_TOKEN,""));
			mainObj.put("device_id",prefs.getString(Utility.DEVICE_ID,""));
			mainObj.put("coupon_id",e6order.getCouponId());
			mainObj.put("orderid",e6order.getOrderId());
			mainObj.put("orderid",e6order.getOrderId());
			mainObj.put("retref",e6order.getRetRef());
			Utils.print("JMAIN OBJECT-->>"+mainObj);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return mainObj;
	}

	/**
	 * Builds one tank line item. When readingType is "amount" in any case, remaining_fuel is the
	 * estimated cost with dollar signs removed, so "$45.50" gives "45.50", or empty when the cost
	 * is null; otherwise it is remain, or empty when null. A reading type of exactly "fill_up" is
	 * sent as "fill up", and other values pass unchanged.
	 */
	public static JSONObject getFuels(Context context, String remain, int addressId, String readingType,
									   String reference_type, String estimatedCost, OrderDelivery e6order, FuelTank fuel){
		JSONObject json = new JSONObject();
		try {
			Log.e("reading_value==>",readingType);
			if(readingType.equalsIgnoreCase("amount"))
				json.put("remaining_fuel",estimatedCost!=null?estimatedCost.replace("$",""):"");
			else
				json.put("remaining_fuel", remain==null?"":remain);
			json.put("reference_id", fuel.getId());
			json.put("reference_type", reference_type);
			json.put("delivery_address_id", addressId+"");
			json.put("gallon_reading_type",readingType.equals("fill_up")?"fill up":readingType);
			json.put("gallon_required",fuel.getQuantity());
			json.put("tank_reading_percentage", Utils.checkEmptyValue(fuel.getTankReadingPercent()));
			Log.i("qty===>",fuel.getQuantity());
			json.put("tax_applied",true);
			json.put("version2_tax",true);
			json.put("fuel_additive", fuel.isFeeAdditive());
			json.put("out_of_fuel", fuel.isOutOfFuel());

			// The order-level fill and tank fields are copied into each line item only when
			// e6order is given and the build's compass_package string matches that package.
			if(e6order!=null && context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")){
				json.put("commercial_order",e6order.getCommercialOrder());
				json.put("fill_tank",e6order.getFillTank());
				json.put("fill_pipe_info",e6order.getTankPipeInfo());
				json.put("fill_location",e6order.getTankFillLocation());
				json.put("tank_type",e6order.getTankType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Builds one cylinder line item, where reference_id is the cylinder id as text and tank_size
	 * is the cylinder's size. Unlike the tank overload, it sends no gallon_required, reading
	 * percentage or fuel flags.
	 */
	public static JSONObject getFuels(Context context, String remain, String id, int addressId, String readingType,
									   String reference_type, OrderDelivery e6order, String tankSize){
		JSONObject json = new JSONObject();
		try {
			json.put("remaining_fuel", remain==null?"":remain);
			json.put("reference_id", id);
			json.put("reference_type", reference_type);
			json.put("delivery_address_id", addressId+"");
			json.put("gallon_reading_type",readingType);
			json.put("tax_applied",true);
            json.put("version2_tax", true);
			json.put("tank_size", tankSize);
			// Same package-specific fields as in the tank overload, under the same condition.
			if(e6order!=null && context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")){
				json.put("commercial_order",e6order.getCommercialOrder());
				json.put("fill_tank",e6order.getFillTank());
				json.put("fill_pipe_info",e6order.getTankPipeInfo());
				json.put("fill_location",e6order.getTankFillLocation());
				json.put("tank_type",e6order.getTankType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Builds a flat coupon request whose customer_id is the stored customer's id, or 0 when
	 * CustomerDao returns none. Unlike the other builders it sends device_id without gcm_device_id
	 * and takes company_id from Constants.
	 */
	public static JSONObject getRequestForCoupon(Context context, String amount, String code, int couponId,float totalGallons) {
		SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF,0);
		JSONObject json = new JSONObject();
    	try {
    		CustomerDao customerDao = new CustomerDao(context);
    		Customer customer = customerDao.getCustomer();
    		int id = 0;
    		if(customer != null) {
    			id =customer.getId();
    		}
    		json.put("amount", amount);
    		json.put("coupon_id", couponId);
    		json.put("code", code);
    		json.put("company_id", Constants.COMPANY_ID);
    		json.put("customer_id", id);
            json.put("total_gallons", totalGallons);
			json.put("device_id", prefs.getString(Utility.DEVICE_ID,""));
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return json;
	}
}
