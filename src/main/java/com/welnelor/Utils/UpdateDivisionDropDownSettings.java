/*
 * Copies company settings from the CompanySettingDao into the app's default SharedPreferences so
 * other code can read them without the DAO. All work happens in the constructor, which calls one
 * private updater per setting in a fixed sequence. Each updater looks a setting up by name, takes
 * its drop-down value, writes it under its own preference key and commits. Scalar settings go
 * through the shared sEdit editor, which updateTanksize creates, so that call must stay first.
 * List settings are split on commas and stored as numbered entries plus a count key, using their
 * own editors on the same default preferences. Every updater catches its own exceptions, so one
 * missing setting does not stop the rest.
 */
package com.welnelor.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Construct it with a Context whenever the DAO's settings should be mirrored; the object produces
 * nothing beyond the preferences it writes, so it can be dropped once the constructor returns.
 */
public class UpdateDivisionDropDownSettings {
	/**
	 * sPrefs is the default preference file and sEdit its editor; both stay null until
	 * updateTanksize runs, and the scalar updaters write through sEdit, committing after each
	 * single put.
	 */
	SharedPreferences sPrefs ;
	SharedPreferences.Editor sEdit ;
	/**
	 * Source of every setting; if getCompanySettings returns null, the chained getGetDropDownValue
	 * call throws a NullPointerException inside that updater's try block.
	 */
	private CompanySettingDao comDao;
	/**
	 * Used to reach the default SharedPreferences and, in updateTanksize, a string resource for
	 * the first tank size entry.
	 */
	private Context mContext;
	/**
	 * Runs the whole sync on the calling thread; commit writes to storage before it returns, so
	 * the cost grows with each updater called here.
	 */
	public UpdateDivisionDropDownSettings(Context context) {
		this.mContext = context;
		comDao = new CompanySettingDao(context);
		// also initializes sPrefs and sEdit, which the later updates rely on
		updateTanksize();
		// If any call that writes through sEdit were moved above updateTanksize, sEdit would be
		// null, the NullPointerException would be caught, and that setting would be skipped with
		// only a stack trace to show for it.
		updateFuelType();
		updateTankGaugeReading();
		updateSmallCylinderDeliveryFee();
		updateLargeCylinderDeliveryFee();
		updatePaymentType();
		updateRadioButtonOptions();
		updateinvoicetitle();
		updateDelieveryDateenabled();
		updatePayment();
		updateEstimatedPayment();
		updateMinimumGallons();
		updateMinimumGallonsForFuelAssistance();
		updateTankType();
		updateTankLocationenabled();
		updateFuelDeliveryEnabled();
		updateCustomerInfo();
		updateMakePaymentEnable();
		updateBillingAddressEnable();
		updateSignUpMessage();
		updateSignUpInstruction();
		updateNewCustomerMessage();
		updateTankShowLocation();
		updateSignupInstructionEnable();
		updateNewCustomer();
		updateTankLocationOptions();
		updateTankSerialMandatory();
		serviceRequestMessage();
		contactUsMessage();
	}
	/**
	 * Scalar updaters like this one store the raw drop-down string with no parsing; putting a null
	 * value is treated by SharedPreferences as removing the key.
	 */
	private void updateMinimumGallons() {
		try {
			String values = comDao.getCompanySettings(Utility.MINIMUM_GALLONS).getGetDropDownValue();
			sEdit.putString("minimum_gallons_", values);
			// Committing after a single put keeps each setting independent, so a later updater's
			// failure cannot undo this write.
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateMinimumGallonsForFuelAssistance() {
		try {
			String values = comDao.getCompanySettings(Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE).getGetDropDownValue();
			sEdit.putString("min_gallons_for_fuel_assistance_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateMakePaymentEnable() {
		try {
			String values = comDao.getCompanySettings(Utility.MAKE_PAYMENT_ENABLE).getGetDropDownValue();
			sEdit.putString("make_payment_enable_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateBillingAddressEnable() {
		try {
			String values = comDao.getCompanySettings(Utility.BILLING_ADDRESS_ENABLE).getGetDropDownValue();
			sEdit.putString("billing_address_enable", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updatezipenabled()
	{
		try {
			String values = comDao.getCompanySettings("zip_enabled").getGetDropDownValue();
			sEdit.putString("zip_enabled_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The setting is named delivery_scheduled but is stored under delivery_date_enabled, so
	 * readers must use the preference key, not the setting name.
	 */
	private void updateDelieveryDateenabled()
	{
		try {
			String values = comDao.getCompanySettings("delivery_scheduled").getGetDropDownValue();
			sEdit.putString("delivery_date_enabled", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateinvoicetitle()
	{
		try {
			String values = comDao.getCompanySettings("invoice_title").getGetDropDownValue();
			sEdit.putString("invoice_title_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateTanksize() {
		try{
			// This is where the shared sPrefs and sEdit fields are first assigned, before the
			// lookup, so a missing tank size setting leaves them set for every later update.
			sPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
			sEdit = sPrefs.edit();
			// Index 0 is reserved for the localized prompt, so setting values start at index 1.
			// Example: a value of 100,250,500 gives TankSize_0 as the prompt, TankSize_1 to
			// TankSize_3 as 100, 250 and 500, and size as 4.
			List<String> nList=new ArrayList<String>();
			nList.add(mContext.getString(R.string.select_tank_size));
			String values = comDao.getCompanySettings(Utility.TANK_SIZE).getGetDropDownValue();
			// String.split drops trailing empty pieces, so 100,250, yields two values, while an
			// empty string yields one empty entry; a null value throws here, before anything is
			// put on the editor.
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
			nList.add(val[x]);
			// Only puts are made, never removes, so entries left from an earlier, longer list stay
			// in the file; the count key is what marks how many entries are valid.
			for(int i=0;i<nList.size();i++)
		   	 {
				sEdit.putString("TankSize_" + i, nList.get(i));
		   	 }
			sEdit.putInt("size", nList.size());
			sEdit.commit();
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}
	private void updateFuelType(){
		try {
			List<String> fuelList=new ArrayList<String>();
			// Unlike the tank size prompt, this prompt is a fixed literal, not a resource. With
			// Propane,Diesel the stored list is FT_0 Select Fuel Type, FT_1 Propane, FT_2 Diesel,
			// FT_3 Other and sizeFT 4.
			fuelList.add("Select Fuel Type");
			String values = comDao.getCompanySettings(Utility.FUEL_TYPE).getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				fuelList.add(val[x]);
			
		     // Other is always appended after the configured values, so sizeFT is the value count
		     // plus two.
		     fuelList.add("Other");
			
		     // A separate editor on the same default preferences is used; its changes are
		     // committed independently of sEdit.
		     SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(mContext);
		     SharedPreferences.Editor editor=sp.edit();
		     for(int i=0;i<fuelList.size();i++)
		   	 {
		    	
		    	editor.putString("FT_" + i, fuelList.get(i));
		    	
		   	 }
		     editor.putInt("sizeFT", fuelList.size());
		     editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Stores the gauge choices with no prompt entry, so TG_0 is the first configured value and
	 * sizeTG equals the value count; the editor is created only after parsing, so a failed lookup
	 * leaves earlier TG_ keys untouched.
	 */
	private void updateTankGaugeReading(){
		try {
			List<String> tankGauge=new ArrayList<String>();
			String values = comDao.getCompanySettings(Utility.TANK_GAUGE).getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				tankGauge.add(val[x]);
		     
		     SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(mContext);
		     SharedPreferences.Editor editor=sp.edit();
		     for(int i=0;i<tankGauge.size();i++)
		   	 {
		    	
		    	editor.putString("TG_" + i, tankGauge.get(i));
		    	
		   	 }
		     editor.putInt("sizeTG", tankGauge.size());
		     editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateDeliveryFee(){
		try {
			String values = comDao.getCompanySettings(Utility.DELIVERY_FEE).getGetDropDownValue();
			sEdit.putString("deliveryFee_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateSmallCylinderDeliveryFee(){
		try {
			// Stored as the raw string; no numeric parsing happens here, so whatever reads
			// smallcylinderdeliveryFee_ receives the text exactly as the DAO returned it.
			String values = comDao.getCompanySettings(Utility.DELIVERY_SMALL_CYLINDER_FEE).getGetDropDownValue();
			sEdit.putString("smallcylinderdeliveryFee_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateLargeCylinderDeliveryFee(){
		try {
			String values = comDao.getCompanySettings(Utility.DELIVERY_LARGE_CYLINDER_FEE).getGetDropDownValue();
			sEdit.putString("largecylinderdeliveryFee_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateDeliveryTax(){
		try {
			String values = comDao.getCompanySettings(Utility.DELIVERY_TAX).getGetDropDownValue();
			sEdit.putString("deliveryTax_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
private void updatePayment(){
		
		try {
			String values = comDao.getCompanySettings(Utility.PAYMENT).getGetDropDownValue();
			sEdit.putString("payment_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * The ESTIMATED_GALLONS_PAYMENTS setting is stored under card_type_make_payment_, a key that
	 * does not follow from its setting name.
	 */
	private void updateEstimatedPayment(){
		try {
			String values = comDao.getCompanySettings(Utility.ESTIMATED_GALLONS_PAYMENTS).getGetDropDownValue();
			sEdit.putString("card_type_make_payment_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateSignUpMessage(){
		try{
			String values = comDao.getCompanySettings(Utility.SIGN_UP_MESSAGE).getGetDropDownValue();
			sEdit.putString("sign_up_message_", values);
			sEdit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void updateSignUpInstruction(){
		try{
			String values = comDao.getCompanySettings(Utility.SIGN_UP_INSTRUCTION).getGetDropDownValue();
			sEdit.putString("sign_up_instruction_", values);
			sEdit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void updateNewCustomerMessage(){
		try{
			String values = comDao.getCompanySettings(Utility.NEW_CUSTOMER_MESSAGE).getGetDropDownValue();
			sEdit.putString("new_customer_message_", values);
			sEdit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void updateTankShowLocation(){
		try{
			String values = comDao.getCompanySettings(Utility.TANK_SHOW_LOCATION).getGetDropDownValue();
			// Written as tank_location_, which is a separate key from tank_location_enabled,
			// tank_location_options_ and the tankType_ entries.
			sEdit.putString("tank_location_", values);
			sEdit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	private void updateSignupInstructionEnable(){
		try {
			String values = comDao.getCompanySettings(Utility.SIGN_UP_INSTRUCTION_ENABLE).getGetDropDownValue();
			sEdit.putString("sign_up_instruction_enable_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	private void updateNewCustomer(){
		try {
			String values = comDao.getCompanySettings(Utility.NEW_CUSTOMER).getGetDropDownValue();
			sEdit.putString("new_customer_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	private void updateTankLocationOptions(){
		try {
			String values = comDao.getCompanySettings(Utility.TANK_LOCATION_OPTIONS).getGetDropDownValue();
			sEdit.putString("tank_location_options_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	
	private void updateTankSerialMandatory(){
		try {
			String values = comDao.getCompanySettings(Utility.TANK_SERIAL_MANDATORY).getGetDropDownValue();
			sEdit.putString("tank_serial_mandatory_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	
	/**
	 * Here the preference key is the setting name itself, unlike most updaters, which use a
	 * separate suffixed key; contactUsMessage follows the same pattern.
	 */
	private void serviceRequestMessage(){
		try {
			String values = comDao.getCompanySettings(Utility.SERVICE_REQUEST_MESSAGE).getGetDropDownValue();
			sEdit.putString(Utility.SERVICE_REQUEST_MESSAGE, values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	private void contactUsMessage(){
		try {
			String values = comDao.getCompanySettings(Utility.CONTACT_US_MESSAGE).getGetDropDownValue();
			sEdit.putString(Utility.CONTACT_US_MESSAGE, values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	
	
	/**
	 * Stored with no prompt: paymentType_0 onward hold the values and the count goes under
	 * paymentType, the same stem without an index. Example: Cash,Card gives paymentType_0 Cash,
	 * paymentType_1 Card and paymentType 2.
	 */
	private void updatePaymentType(){
		try{
			List<String> payType=new ArrayList<String>();
			String values = comDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				payType.add(val[x]);
			
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit=prefs.edit();
			for (int i = 0; i < payType.size(); i++) {
                edit.putString("paymentType_" + i, payType.get(i));

            }
			edit.putInt("paymentType", payType.size());
			edit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	/**
	 * Same layout as the payment types: radioButtonOptions_i for each value and radioButtonOptions
	 * for the count, with no prompt or trailing entry added.
	 */
	private void updateRadioButtonOptions(){
		try{
			List<String> radioButtonOptions=new ArrayList<String>();
			String values = comDao.getCompanySettings(Utility.RADIO_BUTTON_OPTIONS).getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				radioButtonOptions.add(val[x]);
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit=prefs.edit();
			for (int i = 0; i < radioButtonOptions.size(); i++) {
                edit.putString("radioButtonOptions_" + i, radioButtonOptions.get(i));

            }
			edit.putInt("radioButtonOptions", radioButtonOptions.size());
			edit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void updateStripeKey(){
		try {
			String values = comDao.getCompanySettings(Utility.STRIP_KEY).getGetDropDownValue();
			sEdit.putString("stripKey_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private void updateFuelPrice(){
		try {
			String values = comDao.getCompanySettings(Utility.FUEL_PRICE_SELECTION).getGetDropDownValue();
			sEdit.putString("fuel_price_enabled_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateCustomerApproved(){
		try {
			String values = comDao.getCompanySettings("customer_approved").getGetDropDownValue();
			sEdit.putString("customerApproved_",values );
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateFuelCylinderType(){
		try {
			String values = comDao.getCompanySettings(Utility.FUEL_CYLINDER_TANK).getGetDropDownValue();
			sEdit.putString("fuelCylindeTank_", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void updateExistingCustQues(){
		try{
			List<String> existingCustQuestion=new ArrayList<String>();
			String values = comDao.getCompanySettings(Utility.EXISTING_CUSTOMER_QUESTION).getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				existingCustQuestion.add(val[x]);
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit=prefs.edit();
			for (int i = 0; i < existingCustQuestion.size(); i++) {
                edit.putString("existingCustQuestion_" + i, existingCustQuestion.get(i));

            }
			edit.putInt("existingCustQuestion", existingCustQuestion.size());
			edit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void updateNewCustQues(){
		try{
			List<String> newCustQuestion=new ArrayList<String>();
			String values = comDao.getCompanySettings(Utility.NEW_CUSTOMER_QUESTION).getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				newCustQuestion.add(val[x]);
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit=prefs.edit();
			for (int i = 0; i < newCustQuestion.size(); i++) {
                edit.putString("newCustQuestion_" + i, newCustQuestion.get(i));

            }
			edit.putInt("newCustQuestion", newCustQuestion.size());
			edit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Looks the setting up by the literal name tank_type rather than a Utility constant, then
	 * stores tankType_i entries with tankType as the count.
	 */
	private void updateTankType(){
		try{
			List<String> tanktype=new ArrayList<String>();
			String values = comDao.getCompanySettings("tank_type").getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				tanktype.add(val[x]);
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit=prefs.edit();
			for (int i = 0; i < tanktype.size(); i++) {
                edit.putString("tankType_" + i, tanktype.get(i));

            }
			edit.putInt("tankType", tanktype.size());
			edit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Stored under tank_location_enabled; like every scalar updater, it depends on sEdit having
	 * been set by updateTanksize.
	 */
	private void updateTankLocationenabled()
	{
		try {
			String values = comDao.getCompanySettings(Utility.TANK_LOCATION).getGetDropDownValue();
			sEdit.putString("tank_location_enabled", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the FUEL_DELIVERY value as fuel_delivery_enabled; a failed lookup leaves any earlier
	 * stored value in place, since nothing is put before the lookup succeeds.
	 */
	private void updateFuelDeliveryEnabled()
	{
		try {
			String values = comDao.getCompanySettings(Utility.FUEL_DELIVERY).getGetDropDownValue();
			sEdit.putString("fuel_delivery_enabled", values);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Splits the customer info setting into custinfo_i entries with the count under custinfo; a
	 * repeated value is stored twice at separate indices, since nothing removes duplicates.
	 */
	private void updateCustomerInfo()
	{
		try{
			List<String> custinfo=new ArrayList<String>();
			String values = comDao.getCompanySettings(Utility.CUSTOMER_INFO).getGetDropDownValue();
			String[] val=values.split(",");
			for(int x=0;x<val.length;x++)
				custinfo.add(val[x]);
			SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(mContext);
			SharedPreferences.Editor edit=prefs.edit();
			for (int i = 0; i < custinfo.size(); i++) {
                edit.putString("custinfo_" + i, custinfo.get(i));

            }
			edit.putInt("custinfo", custinfo.size());
			edit.commit();
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
