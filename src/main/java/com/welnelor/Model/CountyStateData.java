/*
 * Plain holder for one served state, county and city, with its id and timestamps. Each value is
 * set and read back unchanged, with no checks.
 */
package com.welnelor.Model;

/**
 * One state/county/city combination the company serves (a row of county_state_table).
 */
public class CountyStateData {
    /**
     * id is 0 until setId runs, the strings stay null until set, and the timestamps are kept as
     * text.
     */
    private int id;
    private String state;
    private String county;
    private String city;
    private String createdAt;
    private String updatedAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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
}
