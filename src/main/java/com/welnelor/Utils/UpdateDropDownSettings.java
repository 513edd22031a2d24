/*
 * Mirrors company settings from the local database into the app's default shared preferences, all
 * in one pass at construction time. The constructor builds the settings DAO and then runs the
 * update methods in a fixed order. Each method looks up one setting by key, reads its drop-down
 * value and writes it under a preference key that other code reads. Single values go through the
 * shared editor that updateTanksize creates, so that call has to run first; comma-separated lists
 * each use their own editor and store indexed entries plus a count. Every method catches its own
 * exceptions, so a failed lookup skips only its own keys and the rest still run.
 */
package com.welnelor.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no public methods other than the constructor and updateTankOwned, so the work happens as a
 * side effect of construction; the instance holds no data that later callers read.
 */
public class UpdateDropDownSettings {
	/**
	 * Source of every value written here; it is created in the constructor before any update
	 * method runs, because each of them dereferences it.
	 */
	private CompanySettingDao comDao;
	private Context mContext;
	/**
	 * Both stay null until updateTanksize assigns them. The single-value methods write through
	 * this one editor and commit after each put, and the editor is reused across those commits.
	 */
	SharedPreferences sPrefs;
	SharedPreferences.Editor sEdit;
	// Copies the company settings stored in the local database into the default shared preferences.
	public UpdateDropDownSettings(Context c){
		mContext=c;

		// Must stay ahead of the update calls: with comDao still null, each method would throw,
		// catch it, and write nothing.
		comDao = new CompanySettingDao(mContext);
		// Kept first because it assigns sEdit; any single-value method run before it would hit a
		// null editor, swallow the exception, and leave its preference unchanged.
		updateTanksize();
		// The list methods open their own editors, so their position in this sequence does not
		// depend on sEdit.
		updateFuelType();
		updateTankGaugeReading();
		updateDeliveryFee();
		updateSmallCylinderDeliveryFee();
		updateLargeCylinderDeliveryFee();
		updateDeliveryTax();
		updatePaymentType();
		updateFACompany();
		updateRadioButtonOptions();
		updateinvoicetitle();
		updatezipenabled();
		updateDelieveryDateenabled();
		updateStripeKey();
		updateFuelPrice();
		updateCustomerApproved();
		updateFuelCylinderType();
		updateExistingCustQues();
		updateNewCustQues();
		updatePayment();
		updateEstimatedPayment();
		updateSignUpMessage();
		updateSignUpInstruction();
		updateNewCustomerMessage();
		updateTankShowLocation();
		updateSignupInstructionEnable();
		updateNewCustomer();
		updateTankLocationOptions();
		updateTankSerialMandatory();
		updatePerAmountCheck();
		updatePercentOrAmount();
		updateFuelDeliveryNotesLevel();
		updateMinimumGallons();
		updateMinimumGallonsForFuelAssistance();
		updateMakePaymentEnable();
		updateBillingAddressEnable();
		updateTankType();
		updateTankLocationenabled();
		updateFuelDeliveryEnabled();
		updateCustomerInfo();
		updateDelieveryDateLabel();
		updateAnnouncementMsg();
		updateOrderInvoice();
		updateOrderInvoiceEnabled();
		updateVisitUsLabel();
		updatePaymentLabel();
		updateCheckLabel();
		updateZipCodeMessageLabel();
		gallonLiterLabel();
		crossRoad();
		sideRoad();
		colorStructure();
		fillLocationRoad();
		// updateTankOwned is public and also runs here, so the tank owner list is refreshed at
		// construction like the rest.
		updateTankOwned();
		updatePaymentMsg();
		updateShowPaymentMsg();
		updateOutFuelMsg();
		updateCollectPayment();
		updateJobStatus();
		updateOwnershipStatus();
		updateTaxBeforeDiscount();
		updateServiceRequestEnabled();
		updateServiceRequestNotes();
		updateEnableMessageUs();
		updateForgotPasswordEnable();
		updateLoyaltyProgram();
		updateCustomerAgreement();
		gallonTankSizeReduction();
		tankOwnershipFormEnable();
		serviceRequestTypeEnable();
		payemntEnableEnable();
		serviceApplyDiscountForFuelAssistanceEnable();
	}
	/**
	 * Unguarded single-value pattern: if no setting row exists for the key, getGetDropDownValue is
	 * called on null and the exception is caught, so nothing is written and any older stored value
	 * survives. A null drop-down value is passed on to putString, which removes the key rather
	 * than keeping the old value.
	 */
	private void updateMinimumGallons(){
		try {
			String value = comDao.getCompanySettings(Utility.MINIMUM_GALLONS).getGetDropDownValue();
			// The preference key ends in an underscore while the setting key comes from a Utility
			// constant; readers must use this exact spelling.
			sEdit.putString("minimum_gallons_",value);
			// commit writes synchronously and its boolean result is ignored; because each method
			// commits on its own, values saved by earlier methods persist even if a later one
			// fails.
			sEdit.commit();


		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same pattern as the minimum gallons method, but it reads the fuel-assistance minimum and
	 * stores it under a separate key.
	 */
	private void updateMinimumGallonsForFuelAssistance(){
		try {
			String value = comDao.getCompanySettings(Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE).getGetDropDownValue();
			sEdit.putString("min_gallons_for_fuel_assistance_",value);
			sEdit.commit();


		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateMakePaymentEnable(){
		try {
			String value = comDao.getCompanySettings(Utility.MAKE_PAYMENT_ENABLE).getGetDropDownValue();
			sEdit.putString("make_payment_enable_",value);
			sEdit.commit();


		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Stores the value under a key with no trailing underscore, unlike several neighbours, so key
	 * spellings cannot be inferred from a pattern.
	 */
	private void updateBillingAddressEnable(){
		try {
			String value = comDao.getCompanySettings(Utility.BILLING_ADDRESS_ENABLE).getGetDropDownValue();
			sEdit.putString("billing_address_enable",value);
			sEdit.commit();


		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updatezipenabled() {
		try {
			// Looks the setting up by a literal string instead of a Utility constant; the setting
			// key and preference key differ only by the trailing underscore.
			String value = comDao.getCompanySettings("zip_enabled").getGetDropDownValue();
			sEdit.putString("zip_enabled_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void updateDelieveryDateenabled() {
		try {
			// The setting key delivery_scheduled is stored under delivery_date_enabled, so the
			// preference name does not match the database name.
			String value = comDao.getCompanySettings("delivery_scheduled").getGetDropDownValue();
			sEdit.putString("delivery_date_enabled",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateinvoicetitle() {
		try {
			// The setting invoice_title is saved as invoice_title_, with the same null and
			// missing-row behaviour as the other unguarded methods.
			String values = comDao.getCompanySettings("invoice_title").getGetDropDownValue();
			sEdit.putString("invoice_title_",values);
			sEdit.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateTanksize() {
		try {
			// Assigns the shared editor here as well as using it locally, before the lookup, so a
			// missing tank size setting does not leave it unset. The later single-value methods
			// rely on this assignment.
			sPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
			sEdit = sPrefs.edit();
			// Builds the full list before touching preferences, so a lookup or split failure
			// leaves all TankSize keys and the count as they were.
			List ar=new ArrayList();
			// Index 0 always holds the localized placeholder from string resources, so company
			// values start at index 1.
			ar.add(mContext.getString(R.string.select_tank_size));
			String values = comDao.getCompanySettings(Utility.TANK_SIZE).getGetDropDownValue();
			// Example: the value "100,250,500" gives the list [placeholder, "100", "250", "500"],
			// stored as TankSize_0 to TankSize_3 with size 4. split drops trailing empty parts, so
			// "100,250," yields two values, while an empty value yields one empty entry.
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			// Entries left from an earlier, longer list are not removed, so readers must stop at
			// the stored count instead of probing keys.
			for(int i=0;i<ar.size();i++){
				sEdit.putString("TankSize_"+i,(String) ar.get(i));
			}
			// The count key is just "size", not derived from the entry prefix.
			sEdit.putInt("size",ar.size());
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateFuelType() {
		try {
			List ar=new ArrayList();
			// Unlike the tank size placeholder, this first entry is a fixed English string rather
			// than a resource.
			ar.add("Select Fuel Type");
			String values = comDao.getCompanySettings(Utility.FUEL_TYPE).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			// A fixed "Other" entry is added after the company values. Example: "Propane,Oil"
			// stores FT_0 "Select Fuel Type", FT_1 "Propane", FT_2 "Oil", FT_3 "Other" and sizeFT
			// 4.
			ar.add("Other");
			// Uses a fresh editor from the default preferences rather than sEdit, so this list is
			// saved independently of the shared editor.
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("FT_"+i,(String) ar.get(i));
			}
			editor.putInt("sizeFT",ar.size());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateTankGaugeReading() {
		try {
			// No placeholder is added here, so the count equals the number of comma-separated
			// parts; "Full,Half" stores TG_0, TG_1 and sizeTG 2.
			List ar=new ArrayList();
			// A missing row or a null value makes this line or the split throw, which is caught
			// before any TG key is written.
			String values = comDao.getCompanySettings(Utility.TANK_GAUGE).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("TG_"+i,(String) ar.get(i));
			}
			editor.putInt("sizeTG",ar.size());
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateDeliveryFee(){
		try {
			String value = comDao.getCompanySettings(Utility.DELIVERY_FEE).getGetDropDownValue();
			// Stored as a string exactly as held in the database; no number parsing or validation
			// happens here.
			sEdit.putString("deliveryFee_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateSmallCylinderDeliveryFee(){
		try {
			String value = comDao.getCompanySettings(Utility.DELIVERY_SMALL_CYLINDER_FEE).getGetDropDownValue();
			// The small and large cylinder fees follow the same pattern with their own keys;
			// either can fail without affecting the other.
			sEdit.putString("smallcylinderdeliveryFee_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}private void updateLargeCylinderDeliveryFee(){
		try {
			String value = comDao.getCompanySettings(Utility.DELIVERY_LARGE_CYLINDER_FEE).getGetDropDownValue();
			sEdit.putString("largecylinderdeliveryFee_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateDeliveryTax(){
		try {
			String value = comDao.getCompanySettings(Utility.DELIVERY_TAX).getGetDropDownValue();
			// Like the fee, the tax is copied as raw text, so any numeric format is left to the
			// code that reads deliveryTax_.
			sEdit.putString("deliveryTax_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updatePayment() {
		try {
			String value = comDao.getCompanySettings(Utility.PAYMENT).getGetDropDownValue();
			sEdit.putString("payment_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateEstimatedPayment() {
		try {
			String value = comDao.getCompanySettings(Utility.ESTIMATED_GALLONS_PAYMENTS).getGetDropDownValue();
			// The estimated gallons payment setting is saved under card_type_make_payment_, a name
			// that does not follow its setting key.
			sEdit.putString("card_type_make_payment_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateSignUpMessage() {
		try {
			String value = comDao.getCompanySettings(Utility.SIGN_UP_MESSAGE).getGetDropDownValue();
			sEdit.putString("sign_up_message_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateSignUpInstruction() {
		try {
			String value = comDao.getCompanySettings(Utility.SIGN_UP_INSTRUCTION).getGetDropDownValue();
			sEdit.putString("sign_up_instruction_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateNewCustomerMessage() {
		try {
			String value = comDao.getCompanySettings(Utility.NEW_CUSTOMER_MESSAGE).getGetDropDownValue();
			sEdit.putString("new_customer_message_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateTankShowLocation() {
		try {
			String value = comDao.getCompanySettings(Utility.TANK_SHOW_LOCATION).getGetDropDownValue();
			// The show-location flag is stored as tank_location_, while the tank location setting
			// handled later uses tank_location_enabled; the two keys are distinct.
			sEdit.putString("tank_location_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateSignupInstructionEnable() {
		try {
			String value = comDao.getCompanySettings(Utility.SIGN_UP_INSTRUCTION_ENABLE).getGetDropDownValue();
			sEdit.putString("sign_up_instruction_enable_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateNewCustomer() {
		try {
			String value = comDao.getCompanySettings(Utility.NEW_CUSTOMER).getGetDropDownValue();
			sEdit.putString("new_customer_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateTankLocationOptions() {
		try {
			String value = comDao.getCompanySettings(Utility.TANK_LOCATION_OPTIONS).getGetDropDownValue();
			sEdit.putString("tank_location_options_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateTankSerialMandatory() {
		try {
			String value = comDao.getCompanySettings(Utility.TANK_SERIAL_MANDATORY).getGetDropDownValue();
			sEdit.putString("tank_serial_mandatory_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updatePerAmountCheck() {
		try {
			String value = comDao.getCompanySettings(Utility.PER_AMOUNT_CHECK).getGetDropDownValue();
			// Saved as per_or_amo_check_, paired with percent_or_amount_ written by the next
			// method.
			sEdit.putString("per_or_amo_check_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updatePercentOrAmount() {
		try {
			String value = comDao.getCompanySettings(Utility.PERCENTAGE_OR_AMOUNT).getGetDropDownValue();
			sEdit.putString("percent_or_amount_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateFuelDeliveryNotesLevel() {
		try {
			String value = comDao.getCompanySettings(Utility.FUEL_DELIVERY_NOTES_LEVEL).getGetDropDownValue();
			sEdit.putString("fuel_delivery_notes_level_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updatePaymentType() {
		try {
			List ar=new ArrayList();
			// Same list layout as tank gauge readings, with no placeholder and no extra entry;
			// entries go to paymentType_0 onward.
			String values = comDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("paymentType_"+i,(String) ar.get(i));
			}
			// The count key paymentType differs from the entry prefix only by the missing
			// underscore and index.
			editor.putInt("paymentType",ar.size());
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateFACompany(){
		try {
			List ar=new ArrayList();
			// Fuel assistance companies are stored as faCompany_0 onward with the count under
			// faCompany; splitting happens on commas only, so surrounding spaces stay part of each
			// name.
			String values = comDao.getCompanySettings(Utility.FUEL_ASSISTANCE_COMPANY).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("faCompany_"+i,(String) ar.get(i));
			}
			editor.putInt("faCompany",ar.size());
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateRadioButtonOptions(){
		try {
			List ar=new ArrayList();
			// Radio button choices follow the same indexed layout, with the count stored under
			// radioButtonOptions.
			String values = comDao.getCompanySettings(Utility.RADIO_BUTTON_OPTIONS).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("radioButtonOptions_"+i,(String) ar.get(i));
			}
			editor.putInt("radioButtonOptions",ar.size());
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateStripeKey(){
		try {
			String value = comDao.getCompanySettings(Utility.STRIP_KEY).getGetDropDownValue();
			// The key read from Utility.STRIP_KEY is saved under stripKey_ as plain text in the
			// default preferences.
			sEdit.putString("stripKey_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateFuelPrice(){
		try {
			String value = comDao.getCompanySettings(Utility.FUEL_PRICE_SELECTION).getGetDropDownValue();
			sEdit.putString("fuel_price_enabled_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateCustomerApproved() {
		try {
			// Literal setting key customer_approved maps to the camel-case preference key
			// customerApproved_.
			String value = comDao.getCompanySettings("customer_approved").getGetDropDownValue();
			sEdit.putString("customerApproved_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateFuelCylinderType() {
		try {
			String value = comDao.getCompanySettings(Utility.FUEL_CYLINDER_TANK).getGetDropDownValue();
			sEdit.putString("fuelCylindeTank_",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateExistingCustQues() {
		try {
			List ar=new ArrayList();
			// Questions are split on commas, so a question text that contains a comma is stored as
			// two entries.
			String values = comDao.getCompanySettings(Utility.EXISTING_CUSTOMER_QUESTION).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}

			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("existingCustQuestion_"+i,(String) ar.get(i));
			}
			editor.putInt("existingCustQuestion",ar.size());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateNewCustQues() {
		try {
			List ar=new ArrayList();
			// Same layout as the existing customer questions, under the newCustQuestion_ prefix
			// and newCustQuestion count.
			String values = comDao.getCompanySettings(Utility.NEW_CUSTOMER_QUESTION).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}

			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("newCustQuestion_"+i,(String) ar.get(i));
			}
			editor.putInt("newCustQuestion",ar.size());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateTankType(){
		try {
			List ar=new ArrayList();
			// Reads the literal setting tank_type and writes tankType_0 onward plus the tankType
			// count.
			String values = comDao.getCompanySettings("tank_type").getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("tankType_"+i,(String) ar.get(i));
			}
			editor.putInt("tankType",ar.size());
			editor.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateTankLocationenabled() {
		try {
			String value = comDao.getCompanySettings(Utility.TANK_LOCATION).getGetDropDownValue();
			// Utility.TANK_LOCATION is stored as tank_location_enabled, separate from the
			// tank_location_ key written earlier.
			sEdit.putString("tank_location_enabled",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateFuelDeliveryEnabled() {
		try {
			String value = comDao.getCompanySettings(Utility.FUEL_DELIVERY).getGetDropDownValue();
			sEdit.putString("fuel_delivery_enabled",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateCustomerInfo() {
		try {
			List ar=new ArrayList();
			// Customer info fields are stored as custinfo_0 onward with the count under custinfo.
			String values = comDao.getCompanySettings(Utility.CUSTOMER_INFO).getGetDropDownValue();
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("custinfo_"+i,(String) ar.get(i));
			}
			editor.putInt("custinfo",ar.size());
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateDelieveryDateLabel() {
		try {
			String value = comDao.getCompanySettings("delivery_date_label").getGetDropDownValue();
			sEdit.putString("delivery_date_label",value);
			sEdit.commit();
			// Logged only after the commit, so the stored value does not depend on logging.
			Log.i("label===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateVisitUsLabel() {
		try {
			String value = comDao.getCompanySettings("visit_us_label").getGetDropDownValue();
			// Same setting and preference key, with the value logged after saving.
			sEdit.putString("visit_us_label",value);
			sEdit.commit();
			Log.i("label_visit_us===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updatePaymentLabel() {
		try {
			String value = comDao.getCompanySettings("payment_label").getGetDropDownValue();
			sEdit.putString("payment_label",value);
			sEdit.commit();
			Log.i("payment_lable===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateCollectPayment() {
		try {
			String value = comDao.getCompanySettings("collect_payment").getGetDropDownValue();
			// The setting key and preference key are the same string here, as in the other label
			// methods that follow.
			sEdit.putString("collect_payment",value);
			sEdit.commit();
			Log.i("collect_payment===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateJobStatus() {
		try {
			String value = comDao.getCompanySettings("job_status").getGetDropDownValue();
			sEdit.putString("job_status",value);
			sEdit.commit();
			Log.i("job_status===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateOwnershipStatus() {
		try {
			String value = comDao.getCompanySettings("ownership_status").getGetDropDownValue();
			sEdit.putString("ownership_status",value);
			sEdit.commit();
			Log.i("ownership_status===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateTaxBeforeDiscount() {
		try {
			String value = comDao.getCompanySettings("tax_before_discount").getGetDropDownValue();
			sEdit.putString("tax_before_discount",value);
			sEdit.commit();
			Log.i("tax_before_discount===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateServiceRequestEnabled() {
		try {
			String value = comDao.getCompanySettings("service_request_enabled").getGetDropDownValue();
			// Stored under the same name as the setting key; a missing row is caught like the
			// others.
			sEdit.putString("service_request_enabled",value);
			sEdit.commit();
			Log.i("ServiceRequestEnabled=>",value);
		} catch (Exception e) {
			// On failure the exception message is logged before the stack trace is printed; no
			// preference is written in that case.
			Log.i("ServiceRequestEnabled=>",e.getMessage());
			e.printStackTrace();
		}
	}
	private void updateServiceRequestNotes() {
		try {
			// Guarded pattern: the setting is fetched twice, and nothing is written when the row
			// or its value is null, so an earlier stored value is kept instead of being removed.
			if(comDao.getCompanySettings("service_request_notes")!=null) {
				String value = comDao.getCompanySettings("service_request_notes").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("service_request_notes", value);
					sEdit.commit();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateForgotPasswordEnable() {
		try {
			// Same guard as the service request notes method, so a company without this setting
			// keeps whatever forgot_password_enable already holds.
			if(comDao.getCompanySettings("forgot_password_enable")!=null) {
				String value = comDao.getCompanySettings("forgot_password_enable").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("forgot_password_enable", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateLoyaltyProgram() {
		try {
			if(comDao.getCompanySettings("loyalty_program")!=null) {
				String value = comDao.getCompanySettings("loyalty_program").getGetDropDownValue();
				if (value != null) {
					// The setting loyalty_program is stored as loyalty_program_enable, unlike the
					// neighbouring guarded methods that reuse the setting name.
					sEdit.putString("loyalty_program_enable", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateCustomerAgreement() {
		try {
			if(comDao.getCompanySettings("customer_agreement_enable")!=null) {
				// Only reached when the first lookup returned a row; the second lookup re-reads
				// the same key for the value.
				String value = comDao.getCompanySettings("customer_agreement_enable").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("customer_agreement_enable", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} }
	private void gallonTankSizeReduction() {
		try {
			if(comDao.getCompanySettings("gallon_tank_size_reduction")!=null) {
				String value = comDao.getCompanySettings("gallon_tank_size_reduction").getGetDropDownValue();
				if (value != null) {
					// The value is copied as text; any numeric meaning of the reduction is left to
					// the code that reads it.
					sEdit.putString("gallon_tank_size_reduction", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} }
	private void tankOwnershipFormEnable() {
		try {
			if(comDao.getCompanySettings("tank_ownership_form_enable")!=null) {
				String value = comDao.getCompanySettings("tank_ownership_form_enable").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("tank_ownership_form_enable", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} }
	private void serviceRequestTypeEnable() {
		try {
			if(comDao.getCompanySettings("service_request_type_enable")!=null) {
				String value = comDao.getCompanySettings("service_request_type_enable").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("service_request_type_enable", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} }

	private void payemntEnableEnable() {
		try {
			// Utility.PAYMENT_STATUS_ENABLE serves as both the database key and the preference
			// key.
			if(comDao.getCompanySettings(Utility.PAYMENT_STATUS_ENABLE)!=null) {
				String value = comDao.getCompanySettings(Utility.PAYMENT_STATUS_ENABLE).getGetDropDownValue();
				if (value != null) {
					sEdit.putString(Utility.PAYMENT_STATUS_ENABLE, value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} }
	private void serviceApplyDiscountForFuelAssistanceEnable() {
		try {
			// Follows the guarded pattern, so only a non-null value overwrites
			// apply_discount_for_fuel_assistance.
			if(comDao.getCompanySettings("apply_discount_for_fuel_assistance")!=null) {
				String value = comDao.getCompanySettings("apply_discount_for_fuel_assistance").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("apply_discount_for_fuel_assistance", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} }
		/**
		 * Although placed among the guarded methods, it is called earlier in the constructor
		 * sequence; call order comes from the constructor, not from file order.
		 */
		private void updateEnableMessageUs() {
		try {
			if(comDao.getCompanySettings("enable_message_us")!=null) {
				String value = comDao.getCompanySettings("enable_message_us").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("enable_message_us", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateCheckLabel() {
		try {
			// Setting cheque_label is copied under the same key; a missing row skips it without
			// affecting the other labels.
			String value = comDao.getCompanySettings("cheque_label").getGetDropDownValue();
			sEdit.putString("cheque_label",value);
			sEdit.commit();
			Log.i("cheque_label===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateZipCodeMessageLabel() {
		try {
			String value = comDao.getCompanySettings("zip_code_message").getGetDropDownValue();
			sEdit.putString("zip_code_message",value);
			sEdit.commit();
			Log.i("zip_code_message===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void gallonLiterLabel() {
		try {
			// The GALLON_LITER setting is saved under gallon_liter and logged after the commit.
			String value = comDao.getCompanySettings(Utility.GALLON_LITER).getGetDropDownValue();
			sEdit.putString("gallon_liter",value);
			sEdit.commit();
			Log.i("gallon_liter===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void crossRoad() {
		try {
			// The cross road, side road, colour and fill location methods share this shape, each
			// writing one key named after its setting.
			String value = comDao.getCompanySettings(Utility.CROSS_ROAD).getGetDropDownValue();
			sEdit.putString("cross_road",value);
			sEdit.commit();
			Log.i("cross_road===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sideRoad() {
		try {
			String value = comDao.getCompanySettings(Utility.SIDE_ROAD).getGetDropDownValue();
			sEdit.putString("side_road",value);
			sEdit.commit();
			Log.i("side_road===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void colorStructure() {
		try {
			String value = comDao.getCompanySettings(Utility.COLOR_STRUCTURE).getGetDropDownValue();
			sEdit.putString("color_structure",value);
			sEdit.commit();
			Log.i("color_structure===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void fillLocationRoad() {
		try {
			String value = comDao.getCompanySettings(Utility.FILL_LOCATION_ROAD).getGetDropDownValue();
			sEdit.putString("fill_location_road",value);
			sEdit.commit();
			Log.i("fill_location_road===>",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateAnnouncementMsg() {
		try {
			// Guarded, so a missing or null announcement leaves the previous
			// order_announcement_message in place.
			if(comDao.getCompanySettings("order_announcement_message")!=null) {
				String value = comDao.getCompanySettings("order_announcement_message").getGetDropDownValue();
				if (value != null) {
					sEdit.putString("order_announcement_message", value);
					sEdit.commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateOrderInvoiceEnabled() {
		try {
			// Unguarded, so a null value here removes invoice_note_enabled instead of leaving it
			// unchanged.
			String value = comDao.getCompanySettings("invoice_note_enabled").getGetDropDownValue();
			sEdit.putString("invoice_note_enabled",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateOrderInvoice() {
		try {
			// Runs before updateOrderInvoiceEnabled in the constructor, though the two are
			// independent keys.
			String value = comDao.getCompanySettings("order_invoice_title").getGetDropDownValue();
			sEdit.putString("order_invoice_title",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The only public update method. It uses comDao and its own editor and never touches sEdit, so
	 * it can be called again after construction to refresh just the tank owner list.
	 */
	public void updateTankOwned(){
		try {
			List ar=new ArrayList();
			String values = comDao.getCompanySettings("propane_tank_owned_by").getGetDropDownValue();
			// Example: "Customer,Company" stores tankOwned_0 "Customer", tankOwned_1 "Company" and
			// tankOwned 2.
			String[] st=values.split(",");
			for(int a=0;a<st.length;a++){
				ar.add(st[a]);
			}
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
			for(int i=0;i<ar.size();i++){
				editor.putString("tankOwned_"+i,(String) ar.get(i));
			}
			editor.putInt("tankOwned",ar.size());
			editor.commit();
			// Logs the stored count, which is reached only after a successful commit call.
			Log.i("tank_owned==>",ar.size()+"");
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void updatePaymentMsg() {
		try {
			String value = comDao.getCompanySettings(Utility.PAYMENT_MSG).getGetDropDownValue();
			// The PAYMENT_MSG setting is stored as credit_card_payment_msg; its on/off flag is
			// written separately by the next method.
			sEdit.putString("credit_card_payment_msg",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateShowPaymentMsg() {
		try {
			String value = comDao.getCompanySettings(Utility.SHOW_PAYMENT_MSG).getGetDropDownValue();
			sEdit.putString("show_credit_card_payment_msg",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void updateOutFuelMsg() {
		try {
			String value = comDao.getCompanySettings(Utility.OUT_OF_FUEL_MSG).getGetDropDownValue();
			// Stored under the short key outFuel, which does not follow the setting's constant
			// name.
			sEdit.putString("outFuel",value);
			sEdit.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
