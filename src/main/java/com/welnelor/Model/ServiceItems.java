package com.welnelor.Model;

import java.util.List;

/**
 * A service type the customer can request: title, description (HTML), price and the payment types
 * it accepts. price and paymentType are null when the server gives none. selected marks the row
 * chosen in the service list.
 */
public class ServiceItems {
    private int id;
    private String title;
    private String description;
    /**
     * Boxed so that a missing price can stay null. Check for null before unboxing, or a
     * NullPointerException follows.
     */
    private Double price;
    private List<String> paymentType;
    private String createdAt;
    private String updatedAt;
    /**
     * The constructor never sets this, so every new item starts unselected; only setSelected
     * changes it.
     */
    private boolean selected;

    public ServiceItems(int id, String title, String description, Double price, List<String> paymentType,
                        String createdAt, String updatedAt) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.price = price;
        this.paymentType = paymentType;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Returns the list given to the constructor, not a copy, and may be null.
     */
    public List<String> getPaymentType() {
        return paymentType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
