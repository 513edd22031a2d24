package com.welnelor.Model;

import java.io.Serializable;

/**
 * A saved payment card as the card list endpoint of the company's gateway describes it
 * (card_connect, authorize_net or tiger_payment). profieId is the customer's profile id at the
 * gateway and accountId the card's account id within it (card_connect); custPaymentProfieId is the
 * card's own profile id; token holds the masked card number or the gateway token. isSelect marks the
 * card chosen for payment and starts false. Serializable because the card list is put into a Bundle.
 */
public class CardDetail implements Serializable {
    /**
     * There is no serialVersionUID, so Java derives one from the class's fields. Adding or
     * removing a field changes it, and a card serialized with the older field set then fails to
     * deserialize from a Bundle.
     */
    private String profieId;
    private String accountId;
    private String custPaymentProfieId;
    /**
     * token may be the masked card number or the gateway token, depending on the gateway, so do
     * not treat it as always one or the other.
     */
    private String token;
    private String expiry;
    private String name;
    private String accountType;
    private String defaultAccount;
    private String type;
    private String address;
    private String city;
    private String postal;
    private String region;
    private String conutry;
    private String email;
    private String gsacard;
    private String auoptout;
    private String cofpermission;
    private String created;
    private String updated;
    private boolean isSelect;

    public String getProfieId() {
        return profieId;
    }

    public void setProfieId(String profieId) {
        this.profieId = profieId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCustPaymentProfieId() {
        return custPaymentProfieId;
    }

    public void setCustPaymentProfieId(String custPaymentProfieId) {
        this.custPaymentProfieId = custPaymentProfieId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setDefaultAccount(String defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setConutry(String conutry) {
        this.conutry = conutry;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGsacard(String gsacard) {
        this.gsacard = gsacard;
    }

    public void setAuoptout(String auoptout) {
        this.auoptout = auoptout;
    }

    public void setCofpermission(String cofpermission) {
        this.cofpermission = cofpermission;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    /**
     * This sets the flag on this card only. Nothing here clears the other cards, so the caller has
     * to keep a single card selected.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
