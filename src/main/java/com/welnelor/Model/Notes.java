package com.welnelor.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chat note of an order or a quote. quotationId holds the id of the order or quote the note
 * belongs to (the server's quote_id or commentable_id). An employeeId above 0 marks a note from
 * the company, 0 one from the customer. Parcelable so that lists of notes can travel in the
 * "notes" broadcast extra.
 */
public class Notes implements Parcelable {
    private int id;
    private int quotationId;
    private int employeeId;
    private int custId;
    private String message;
    private String createdAt;
    private String updatedAt;

    /**
     * Used when a note is filled field by field. All ints start at 0, so the note reads as a
     * customer note until employeeId is set.
     */
    public Notes() {
    }

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    protected Notes(Parcel in) {
        id = in.readInt();
        quotationId = in.readInt();
        employeeId = in.readInt();
        custId = in.readInt();
        // readString gives back null for a null written by writeString, so null message and dates
        // survive the trip.
        message = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    public static final Creator<Notes> CREATOR = new Creator<Notes>() {
        @Override
        public Notes createFromParcel(Parcel in) {
            return new Notes(in);
        }

        @Override
        public Notes[] newArray(int size) {
            return new Notes[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    /**
     * Keep this order in step with Notes(Parcel): the four ints first, then the three strings. A
     * mismatch reads values into the wrong fields without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(quotationId);
        dest.writeInt(employeeId);
        dest.writeInt(custId);
        dest.writeString(message);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuotationId() {
        return quotationId;
    }

    public void setQuotationId(int quotationId) {
        this.quotationId = quotationId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
