/*
 * Gathers the inputs of a tank ownership form: customer name and address, tank size and serial,
 * tank latitude and longitude, a signed date, a form type and form id, a fromSignup value, and two
 * files for an avatar and a tank image. There is no explicit constructor, so every value starts
 * null and is set on its own through a setter. Any code that sends this must handle fields that
 * were never filled. Coordinates and the date stay strings, with no parsing here.
 */
package com.welnelor.Model;

import java.io.File;

public class TankOwnershipRequest {

    private String customerName;
    private String customerAddress;
    private String tankSize;
    private String tankSerial;
    private String tankLatitude;
    private String tankLongitude;
    private String signedDate;
    private String formType;
    /**
     * Held as java.io.File references; this class never opens, reads or checks them, so whether
     * the files exist matters only to the caller that uses them.
     */
    private File avatar;
    private File tankImage;

    public String getFromSignup() {
        return fromSignup;
    }

    public void setFromSignup(String fromSignup) {
        this.fromSignup = fromSignup;
    }

    /**
     * Declared after its accessors and kept as a string rather than a boolean, so it holds
     * whatever value the caller sets.
     */
    private String fromSignup;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    private String formId;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getTankSize() {
        return tankSize;
    }

    public void setTankSize(String tankSize) {
        this.tankSize = tankSize;
    }

    public String getTankSerial() {
        return tankSerial;
    }

    public void setTankSerial(String tankSerial) {
        this.tankSerial = tankSerial;
    }

    public String getTankLatitude() {
        return tankLatitude;
    }

    public void setTankLatitude(String tankLatitude) {
        this.tankLatitude = tankLatitude;
    }

    public String getTankLongitude() {
        return tankLongitude;
    }

    public void setTankLongitude(String tankLongitude) {
        this.tankLongitude = tankLongitude;
    }

    public String getSignedDate() {
        return signedDate;
    }

    public void setSignedDate(String signedDate) {
        this.signedDate = signedDate;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public File getAvatar() {
        return avatar;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }

    public File getTankImage() {
        return tankImage;
    }

    public void setTankImage(File tankImage) {
        this.tankImage = tankImage;
    }

}
