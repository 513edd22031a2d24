/*
 * Holds one delivery order as mutable fields: customer, delivery and billing address, payment,
 * coupon, tank, notes, fees and assistance balances, mostly stored as strings. An instance can be
 * built empty, through one of two long positional constructors, or from an Android Parcel through
 * CREATOR, which reads a fixed subset of the fields in a fixed order. Related data sits in lists
 * of Address, Notes and ScheduledDeliveries, a Coupon and two JSONObject fields. Getters return
 * these same references, so a caller that changes a returned list or object changes this order. No
 * method here checks, converts or derives any value.
 */
package com.welnelor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class OrderDelivery implements Serializable, Parcelable {

    /**
     * id is separate from serverId. Neither long constructor sets it, so it stays 0 until setId or
     * the Parcel constructor assigns it.
     */
    private int id;
    private int serverId;

    private int customerId;
    private String deliveryStreetAddress;
    private String deliveryCity;
    private String deliveryState;
    private String deliveryZip;

    /**
     * The billing fields start with a capital letter, so their setters and the second long
     * constructor can assign them without this. The parameter names differ from the field names
     * only by case.
     */
    private String BillingStreetAddress;
    private String BillingCity;
    private String BillingState;
    private String BillingZip;
    private String orderNote;
    private String checkNote;
    private String crossNote;
    private String sideNote;
    private String colorNote;
    private String fillLocationNote;
    private String outOfFuel;
    private String fuelAdditive;
    /**
     * Money amounts and balances are kept as strings, and no code in this class parses them. Any
     * arithmetic or comparison has to parse them first.
     */
    private String spendAssistanceBalance;
    private String remainingAssistanceBalance;
    private String finalOrderTotal;
    private String leftAssistanceBalance;
    /**
     * These fields are public and also have getters and setters. Code can therefore change them
     * directly, without going through a setter.
     */
    public String remainingPaymentType;
    public String addAssistanceValue;
    public String faCompanyName;
    public String secondPaymentType;
    public String total_order_amount;
    public String secondPaymentNote;
    public String insideOutsideLocation;

    public String getNewCustomer() {
        return newCustomer;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    /**
     * The field is declared after its accessors. Java lets methods use a field declared further
     * down, so its position has no effect.
     */
    public String newCustomer;

    public String getInsideOutsideLocation() {
        return insideOutsideLocation;
    }

    public void setInsideOutsideLocation(String insideOutsideLocation) {
        this.insideOutsideLocation = insideOutsideLocation;
    }

    /**
     * isSync is an int rather than a boolean. This class gives its values no meaning; it only
     * stores and returns them.
     */
    private int isSync;
    private String createdAt;
    private String updatedAt;
    private String paymentType;
    private String status;
    private String orderId;
    private String retRef;
    private String paymentStatus;
    private String userName;
    private String userEmail;
    private String userCompanyName;
    private String phone;
    private String userAccountNumber;
    private String message;
    private String couponCode;
    private String amount;
    private String specialDiscount;
    private String percentageValue;
    private String discount;
    private String invoice_title;
    private String deliveryDay;
    private String isTaxBeforeDiscount;
    /**
     * couponId is an int and defaults to 0 when no constructor or setter supplies it.
     */
    private int couponId;
    private String referenceType;
    private String commercialOrder;
    private String fillTank;
    private String tankPipeInfo;
    private String tankFillLocation;
    private String tankLocation;
    private String tankType;
    /**
     * otherFee and allTaxes keep whatever JSONObject the setter receives, not a copy. Later
     * changes the caller makes to that object show up here.
     */
    private JSONObject otherFee;
    private String priceDifferential;
    private String gallonFee;
    private String orderInvoice;
    private String deliveryDateLabel;
    private String orderInvoiceEnabled;
    private String businessHoursFeeValue;
    private String businessHoursFeeName;
    private String divisionId;
    /**
     * No constructor takes a Coupon, so coupon stays null until setCoupon is called. The
     * coupon-related values couponId, couponCode, discount, amount and percentageValue arrive
     * separately.
     */
    private Coupon coupon;
    private JSONObject allTaxes;

    /**
     * addressArrayList has no initializer, so it is null until setAddressArrayList is called.
     * notesArrayList and scheduledDeliveries start as empty lists. Code that iterates the address
     * list must allow for null.
     */
    private ArrayList<Address> addressArrayList;
    private ArrayList<Notes> notesArrayList = new ArrayList<Notes>();

    /**
     * Field initializers run before every constructor body, the Parcel constructor included. Each
     * new instance therefore starts with an empty list here, until a setter replaces it.
     */
    private ArrayList<ScheduledDeliveries> scheduledDeliveries = new ArrayList<ScheduledDeliveries>();


    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes this
     * order's deliveries.
     */
    public ArrayList<ScheduledDeliveries> getScheduledDeliveries() {
        return scheduledDeliveries;
    }

    /**
     * Stores the caller's list as is. Passing null replaces the empty default with null.
     */
    public void setScheduledDeliveries(ArrayList<ScheduledDeliveries> scheduledDeliveries) {
        this.scheduledDeliveries = scheduledDeliveries;
    }

    /**
     * Reads 32 values in this exact sequence of readInt and readString calls. A Parcel must hold
     * them in the same order and types, or every later field is read from the wrong position.
     * Fields not read here keep their defaults; for example, tankType and creditCardFee stay null
     * and the two initialized lists stay empty.
     */
    protected OrderDelivery(Parcel in) {
        id = in.readInt();
        serverId = in.readInt();
        customerId = in.readInt();
        userName = in.readString();
        userEmail = in.readString();
        userCompanyName = in.readString();
        userAccountNumber = in.readString();
        phone = in.readString();
        deliveryStreetAddress = in.readString();
        deliveryCity = in.readString();
        deliveryState = in.readString();
        deliveryZip = in.readString();
        BillingStreetAddress = in.readString();
        BillingCity = in.readString();
        BillingState = in.readString();
        BillingZip = in.readString();
        orderNote = in.readString();
        // isSync is read as an int between string reads, so whatever fills the Parcel must put an
        // int at exactly this point.
        isSync = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        paymentType = in.readString();
        status = in.readString();
        orderId = in.readString();
        retRef = in.readString();
        paymentStatus = in.readString();
        message = in.readString();
        // couponId is also an int read between strings, and its position matters in the same way.
        couponId = in.readInt();
        discount = in.readString();
        couponCode = in.readString();
        amount = in.readString();
        percentageValue = in.readString();
        specialDiscount = in.readString();
    }

    /**
     * CREATOR is the static field Android's Parcelable mechanism uses to rebuild instances.
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<OrderDelivery> CREATOR = new Creator<OrderDelivery>() {
        @Override
        public OrderDelivery createFromParcel(Parcel in) {
            return new OrderDelivery(in);
        }

        @Override
        public OrderDelivery[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Filling it is left to
            // the framework.
            return new OrderDelivery[size];
        }
    };

    public String getSpecialDiscount() {
        return specialDiscount;
    }

    public void setSpecialDiscount(String specialDiscount) {
        this.specialDiscount = specialDiscount;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    /**
     * Leaves every int at 0 and every reference at null, except notesArrayList and
     * scheduledDeliveries, which start empty.
     */
    public OrderDelivery() {
    }

    /**
     * Thirty-eight positional arguments, nearly all strings. Swapping two of them still compiles
     * but stores values in the wrong fields; note that userCompanyName comes before phone and
     * userAccountNumber comes after status. Fields not in the list, such as orderId,
     * commercialOrder, tankType, coupon and the fee and balance fields, stay null.
     */
    public OrderDelivery(int serverId, int customerId, String userName, String userEmail, String userCompanyName,
                         String phone, String deliveryStreetAddress, String deliveryCity, String deliveryState,
                         String deliveryZip, String billingStreetAddress,
                         String billingCity, String billingState, String billingZip, String orderNote, int isSync, String createdAt,
                         String updatedAt, String paymentType,
                         String status, String userAccountNumber, int couponId, String discount, String couponCode, String amount, String percentageValue, String referenceType,
                         String invoice_title, String deliveryDay, String tankFillLocation, String tankLocation,
                         String checkNote, String crossNote, String sideNote, String colorNote, String fillLocationNote, String insideOutsideLocation, String newCustomer

    ) {
        // Each value goes through its setter. Since the setters only assign, the result is the
        // same as assigning the fields directly.
        setServerId(serverId);
        setCustomerId(customerId);
        setUserName(userName);
        setUserEmail(userEmail);
        setPhone(phone);
        setUserCompanyName(userCompanyName);
        setDeliveryStreetAddress(deliveryStreetAddress);
        setDeliveryCity(deliveryCity);
        setDeliveryState(deliveryState);
        setDeliveryZip(deliveryZip);
        setBillingStreetAddress(billingStreetAddress);
        setBillingCity(billingCity);
        setBillingState(billingState);
        setBillingZip(billingZip);
        setOrderNote(orderNote);
        setIsSync(isSync);
        setCreatedAt(createdAt);
        setUpdatedAt(updatedAt);
        setPaymentType(paymentType);
        setStatus(status);
        setUserAccountNumber(userAccountNumber);
        setCouponId(couponId);
        setDiscount(discount);
        setCouponCode(couponCode);
        setAmount(amount);
        setPercentageValue(percentageValue);
        setReferenceType(referenceType);
        setInvoice_title(invoice_title);
        setDeliveryDay(deliveryDay);
        setTankFillLocation(tankFillLocation);
        setTankLocation(tankLocation);
        // Unlike the 41-parameter overload, this constructor takes checkNote but not
        // commercialOrder, fillTank, tankPipeInfo or tankType, so those four stay null.
        setCheckNote(checkNote);
        setCrossNote(crossNote);
        setSideNote(sideNote);
        setColorNote(colorNote);
        setFillLocationNote(fillLocationNote);
        setInsideOutsideLocation(insideOutsideLocation);
        setNewCustomer(newCustomer);
    }

    /**
     * This 41-parameter overload is told apart from the 38-parameter one only by argument count,
     * because both share the same first 29 parameter types. It assigns fields directly rather than
     * through setters. It has no checkNote parameter, so checkNote stays null unless setCheckNote
     * is called later.
     */
    public OrderDelivery(int serverId, int customerId, String userName, String userEmail, String userCompanyName,
                         String phone, String deliveryStreetAddress, String deliveryCity, String deliveryState,
                         String deliveryZip, String billingStreetAddress,
                         String billingCity, String billingState, String billingZip, String orderNote, int isSync, String createdAt,
                         String updatedAt, String paymentType,
                         String status, String userAccountNumber, int couponId, String discount, String couponCode, String amount, String percentageValue, String referenceType,
                         String invoice_title, String deliveryDay, String commercialOrder, String fillTank, String tankPipeInfo, String tankFillLocation, String tankLocation,
                         String tankType, String crossNote, String sideNote, String colorNote, String fillLocationNote, String insideOutsideLocation, String newCustomer

    ) {
        this.serverId = serverId;
        this.customerId = customerId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userAccountNumber = userAccountNumber;
        this.phone = phone;
        this.deliveryStreetAddress = deliveryStreetAddress;
        this.deliveryCity = deliveryCity;
        this.deliveryState = deliveryState;
        this.deliveryZip = deliveryZip;
        // Billing fields are assigned without this, because the capitalized field names do not
        // clash with the lower-case parameters.
        BillingStreetAddress = billingStreetAddress;
        BillingCity = billingCity;
        BillingState = billingState;
        BillingZip = billingZip;
        this.orderNote = orderNote;
        this.isSync = isSync;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.paymentType = paymentType;
        this.status = status;
        this.orderId = orderId;
        this.retRef = retRef;
        this.paymentStatus = paymentStatus;
        this.addressArrayList = addressArrayList;
        this.notesArrayList = notesArrayList;
        this.message = message;
        this.couponId = couponId;
        this.discount = discount;
        this.couponCode = couponCode;
        this.amount = amount;
        this.percentageValue = percentageValue;
        this.referenceType = referenceType;
        this.invoice_title = invoice_title;
        this.deliveryDay = deliveryDay;
        // commercialOrder, fillTank, tankPipeInfo and tankType are filled only by this constructor
        // or by their setters.
        this.commercialOrder = commercialOrder;
        this.fillTank = fillTank;
        this.tankPipeInfo = tankPipeInfo;
        this.tankFillLocation = tankFillLocation;
        this.tankLocation = tankLocation;
        this.tankType = tankType;
        this.userCompanyName = userCompanyName;

        // The note fields after tankType arrive in the same order as in the 38-parameter overload,
        // minus checkNote.
        this.crossNote = crossNote;
        this.sideNote = sideNote;
        this.colorNote = colorNote;
        this.fillLocationNote = fillLocationNote;
        this.insideOutsideLocation = insideOutsideLocation;
        this.newCustomer = newCustomer;


    }




    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDeliveryStreetAddress() {
        return deliveryStreetAddress;
    }

    public void setDeliveryStreetAddress(String deliveryStreetAddress) {
        this.deliveryStreetAddress = deliveryStreetAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
    }

    public String getDeliveryZip() {
        return deliveryZip;
    }

    public void setDeliveryZip(String deliveryZip) {
        this.deliveryZip = deliveryZip;
    }

    public String getBillingStreetAddress() {
        return BillingStreetAddress;
    }

    public void setBillingStreetAddress(String billingStreetAddress) {
        BillingStreetAddress = billingStreetAddress;
    }

    public String getBillingCity() {
        return BillingCity;
    }

    public void setBillingCity(String billingCity) {
        BillingCity = billingCity;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getBillingState() {
        return BillingState;
    }

    public void setBillingState(String billingState) {
        BillingState = billingState;
    }

    public String getBillingZip() {
        return BillingZip;
    }

    public void setBillingZip(String billingZip) {
        BillingZip = billingZip;
    }

    public String getOrderNote() {
        return orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserCompanyName() {
        return userCompanyName;
    }

    public void setUserCompanyName(String userCompanyName) {
        this.userCompanyName = userCompanyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRetRef() {
        return retRef;
    }

    public void setRetRef(String retRef) {
        this.retRef = retRef;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getUserAccountNumber() {
        return userAccountNumber;
    }

    public void setUserAccountNumber(String userAccountNumber) {
        this.userAccountNumber = userAccountNumber;
    }

    /**
     * May return null, because this list has no initializer and no constructor sets it.
     */
    public ArrayList<Address> getAddressArrayList() {
        return addressArrayList;
    }

    public void setAddressArrayList(ArrayList<Address> addressArrayList) {
        this.addressArrayList = addressArrayList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live list, initially empty, so changes made through it affect this order.
     */
    public ArrayList<Notes> getNotesArrayList() {
        return notesArrayList;
    }

    /**
     * Replaces the list reference rather than copying entries into the existing list.
     */
    public void setNotesArrayList(ArrayList<Notes> notesArrayList) {
        this.notesArrayList = notesArrayList;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPercentageValue() {
        return percentageValue;
    }

    public void setPercentageValue(String percentageValue) {
        this.percentageValue = percentageValue;
    }


    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getDeliveryDay() {
        return deliveryDay;
    }

    public void setDeliveryDay(String deliveryDay) {
        this.deliveryDay = deliveryDay;
    }


    public String getCommercialOrder() {
        return commercialOrder;
    }

    public void setCommercialOrder(String commercialOrder) {
        this.commercialOrder = commercialOrder;
    }

    public String getFillTank() {
        return fillTank;
    }

    public void setFillTank(String fillTank) {
        this.fillTank = fillTank;
    }

    public String getTankPipeInfo() {
        return tankPipeInfo;
    }

    public void setTankPipeInfo(String tankPipeInfo) {
        this.tankPipeInfo = tankPipeInfo;
    }

    public String getTankFillLocation() {
        return tankFillLocation;
    }

    public void setTankFillLocation(String tankFillLocation) {
        this.tankFillLocation = tankFillLocation;
    }

    public String getTankType() {
        return tankType;
    }

    public void setTankType(String tankType) {
        this.tankType = tankType;
    }

    /**
     * Returns the stored JSONObject itself, or null if none was set. No constructor or Parcel read
     * fills it.
     */
    public JSONObject getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(JSONObject otherFee) {
        this.otherFee = otherFee;
    }

    public String getPriceDifferential() {
        return priceDifferential;
    }

    public void setPriceDifferential(String priceDifferential) {
        this.priceDifferential = priceDifferential;
    }

    public String getGallonFee() {
        return gallonFee;
    }

    public void setGallonFee(String gallonFee) {
        this.gallonFee = gallonFee;
    }




    public String getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(String orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public String getDeliveryDateLabel() {
        return deliveryDateLabel;
    }

    public void setDeliveryDateLabel(String deliveryDateLabel) {
        this.deliveryDateLabel = deliveryDateLabel;
    }

    public String getOrderInvoiceEnabled() {
        return orderInvoiceEnabled;
    }

    public void setOrderInvoiceEnabled(String orderInvoiceEnabled) {
        this.orderInvoiceEnabled = orderInvoiceEnabled;
    }

    public String getCheckNote() {
        return checkNote;
    }

    public void setCheckNote(String checkNote) {
        this.checkNote = checkNote;
    }

    /**
     * Returns null unless setCoupon was called, even when couponId or couponCode hold values.
     */
    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getTankLocation() {
        return tankLocation;
    }

    public void setTankLocation(String tankLocation) {
        this.tankLocation = tankLocation;
    }

    public String getBusinessHoursFeeName() {
        return businessHoursFeeName;
    }

    public void setBusinessHoursFeeName(String businessHoursFeeName) {
        this.businessHoursFeeName = businessHoursFeeName;
    }

    public String getBusinessHoursFeeValue() {
        return businessHoursFeeValue;
    }

    public void setBusinessHoursFeeValue(String businessHoursFeeValue) {
        this.businessHoursFeeValue = businessHoursFeeValue;
    }

    public String getCrossNote() {
        return crossNote;
    }

    public void setCrossNote(String crossNote) {
        this.crossNote = crossNote;
    }

    public String getSideNote() {
        return sideNote;
    }

    public void setSideNote(String sideNote) {
        this.sideNote = sideNote;
    }

    public String getColorNote() {
        return colorNote;
    }

    public void setColorNote(String colorNote) {
        this.colorNote = colorNote;
    }

    public String getFillLocationNote() {
        return fillLocationNote;
    }

    public void setFillLocationNote(String fillLocationNote) {
        this.fillLocationNote = fillLocationNote;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getOutOfFuel() {
        return outOfFuel;
    }

    public void setOutOfFuel(String outOfFuel) {
        this.outOfFuel = outOfFuel;
    }

    public String getFuelAdditive() {
        return fuelAdditive;
    }

    public void setFuelAdditive(String fuelAdditive) {
        this.fuelAdditive = fuelAdditive;
    }

    /**
     * The value is a string, not a boolean, and is returned exactly as stored without
     * interpretation.
     */
    public String getIsTaxBeforeDiscount() {
        return isTaxBeforeDiscount;
    }

    public void setIsTaxBeforeDiscount(String isTaxBeforeDiscount) {
        this.isTaxBeforeDiscount = isTaxBeforeDiscount;
    }

    /**
     * Same reference behaviour as otherFee: the stored JSONObject, or null when unset.
     */
    public JSONObject getAllTaxes() {
        return allTaxes;
    }

    public void setAllTaxes(JSONObject allTaxes) {
        this.allTaxes = allTaxes;
    }

    /**
     * total_order_amount, finalOrderTotal and amount are independent fields. Setting one never
     * updates the others.
     */
    public String getTotal_order_amount() {
        return total_order_amount;
    }

    public void setTotal_order_amount(String total_order_amount) {
        this.total_order_amount = total_order_amount;
    }


    /**
     * The left, spend and remaining assistance balances are stored separately. None of them is
     * derived from another here.
     */
    public String getLeftAssistanceBalance() {
        return leftAssistanceBalance;
    }

    public void setLeftAssistanceBalance(String leftAssistanceBalance) {
        this.leftAssistanceBalance = leftAssistanceBalance;
    }


    public String getSpendAssistanceBalance() {
        return spendAssistanceBalance;
    }

    public void setSpendAssistanceBalance(String spendAssistanceBalance) {
        this.spendAssistanceBalance = spendAssistanceBalance;
    }

    public String getRemainingAssistanceBalance() {
        return remainingAssistanceBalance;
    }

    public void setRemainingAssistanceBalance(String remainingAssistanceBalance) {
        this.remainingAssistanceBalance = remainingAssistanceBalance;
    }

    public String getFinalOrderTotal() {
        return finalOrderTotal;
    }

    public void setFinalOrderTotal(String finalOrderTotal) {
        this.finalOrderTotal = finalOrderTotal;
    }

    public String getRemainingPaymentType() {
        return remainingPaymentType;
    }

    public void setRemainingPaymentType(String remainingPaymentType) {
        this.remainingPaymentType = remainingPaymentType;
    }

    public String getAddAssistanceValue() {
        return addAssistanceValue;
    }

    public void setAddAssistanceValue(String addAssistanceValue) {
        this.addAssistanceValue = addAssistanceValue;
    }

    public String getFaCompanyName() {
        return faCompanyName;
    }

    public void setFaCompanyName(String faCompanyName) {
        this.faCompanyName = faCompanyName;
    }

    public String getSecondPaymentType() {
        return secondPaymentType;
    }

    public void setSecondPaymentType(String secondPaymentType) {
        this.secondPaymentType = secondPaymentType;
    }

    public String getSecondPaymentNote() {
        return secondPaymentNote;
    }

    public void setSecondPaymentNote(String secondPaymentNote) {
        this.secondPaymentNote = secondPaymentNote;
    }

    /**
     * Returns the same shared CREATOR instance as the public static field.
     */
    public static Creator<OrderDelivery> getCREATOR() {
        return CREATOR;
    }


    /**
     * creditCardFee is not set by any constructor or by the Parcel read, so it is null until
     * setCreditCardFee is called.
     */
    public String getCreditCardFee() {
        return creditCardFee;
    }

    public void setCreditCardFee(String creditCardFee) {
        this.creditCardFee = creditCardFee;
    }

    /**
     * Declared after its accessors, which Java permits for fields used inside methods.
     */
    private String creditCardFee;

}
