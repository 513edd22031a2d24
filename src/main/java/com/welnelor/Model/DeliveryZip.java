package com.welnelor.Model;

/**
 * A zip code the company delivers to (a row of delivery_zip).
 */
public class DeliveryZip {
    private String zipCode;

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * The zip fields list these objects in an ArrayAdapter, which shows and filters by toString.
     */
    @Override
    public String toString() {
        // Changing this text also changes what the zip filter matches against.
        return zipCode;
    }
}
