/*
 * A mutable record of one fuel type: id, name, item code, price, company and division references,
 * a verification field and timestamps, each stored and returned unchanged.
 */
package com.welnelor.Model;

/**
 * One fuel type of the company (a row of the fuel_type table). Prices are kept as strings.
 */
public class FuelTypes {
    private int id;
    private String name;
    private String itemCode;
    /**
     * price is text, so totals need a parse at the caller, and a null or non-numeric price makes
     * Double.parseDouble throw.
     */
    private String price;
    /**
     * companyId is a String while divisionId below is an int, so the two references need different
     * handling when matched against other ids.
     */
    private String companyId;
    private String createdAt;
    private String updatedAt;
    /**
     * customerVerified is kept as text; nothing here checks its value.
     */
    private String customerVerified;
    private int divisionId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getCustomerVerified() {
        return customerVerified;
    }

    public void setCustomerVerified(String customerVerified) {
        this.customerVerified = customerVerified;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }
}
