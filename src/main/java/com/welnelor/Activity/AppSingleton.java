/*
 * Holds one process-wide instance with shared state that screens pass between each other:
 * signature bitmaps for several roles, an attachment path, a customer and a Bluetooth socket and
 * device. AgreementFormFragment writes nothing here but reads the customer signature set by the
 * capture step to gate and build its submission. Each value stays until its setter or field
 * assignment replaces it, for as long as the process lives.
 */
package com.welnelor.Activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;

import com.welnelor.Model.Customer;

public class AppSingleton {
    /**
     * Created on the first getInstance call and never reset in this class.
     */
    private static AppSingleton appSingletoninstance;

    private Customer customer;
    /**
     * Starts as an empty string rather than null.
     */
    private String attachmentPath = "";
    /**
     * AgreementFormFragment treats null as "not signed". Any non-null bitmap, including one set by
     * an earlier screen, passes its mandatory check.
     */
    private Bitmap customerSig;

    private Bitmap employeeSig;
    private Bitmap driverRepair;
    private Bitmap managerSig;
    private Bitmap witnessSig, corporationSig;
    private Bitmap witnessTwoSig, corporationTwoSig;
    private Bitmap witnessThreeSig, ownerSig, checkedBy;
    /**
     * Public and accessed directly, with no accessor or synchronization. Callers share one socket
     * and one device for the whole process.
     */
    public BluetoothSocket mBluetoothSocket;
    public BluetoothDevice bDevice;

    private AppSingleton() {
    }

    /**
     * synchronized makes concurrent first calls create only one instance. The getters and setters
     * are not synchronized.
     */
    public static synchronized AppSingleton getInstance() {

        if (null == appSingletoninstance) {
            appSingletoninstance = new AppSingleton();
        }
        return appSingletoninstance;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public Bitmap getCustomerSig() {
        return customerSig;
    }

    public void setCustomerSig(Bitmap customerSig) {
        this.customerSig = customerSig;
    }

    public Bitmap getEmployeeSig() {
        return employeeSig;
    }

    public void setEmployeeSig(Bitmap employeeSig) {
        this.employeeSig = employeeSig;
    }

    public Bitmap getDriverRepair() {
        return driverRepair;
    }

    public void setDriverRepair(Bitmap driverRepair) {
        this.driverRepair = driverRepair;
    }

    public Bitmap getManagerSig() {
        return managerSig;
    }

    public void setManagerSig(Bitmap managerSig) {
        this.managerSig = managerSig;
    }

    public Bitmap getWitnessSig() {
        return witnessSig;
    }

    public void setWitnessSig(Bitmap witnessSig) {
        this.witnessSig = witnessSig;
    }

    public Bitmap getCorporationSig() {
        return corporationSig;
    }

    public void setCorporationSig(Bitmap corporationSig) {
        this.corporationSig = corporationSig;
    }

    public Bitmap getWitnessTwoSig() {
        return witnessTwoSig;
    }

    public void setWitnessTwoSig(Bitmap witnessTwoSig) {
        this.witnessTwoSig = witnessTwoSig;
    }

    public Bitmap getCorporationTwoSig() {
        return corporationTwoSig;
    }

    public void setCorporationTwoSig(Bitmap corporationTwoSig) {
        this.corporationTwoSig = corporationTwoSig;
    }

    public Bitmap getWitnessThreeSig() {
        return witnessThreeSig;
    }

    public void setWitnessThreeSig(Bitmap witnessThreeSig) {
        this.witnessThreeSig = witnessThreeSig;
    }

    public Bitmap getOwnerSig() {
        return ownerSig;
    }

    public void setOwnerSig(Bitmap ownerSig) {
        this.ownerSig = ownerSig;
    }

    public Bitmap getCheckedBy() {
        return checkedBy;
    }

    public void setCheckedBy(Bitmap checkedBy) {
        this.checkedBy = checkedBy;
    }
}
