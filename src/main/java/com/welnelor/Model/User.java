/*
 * Holds a user's email, name, account number, phone number and sub-account, all set at once by the
 * only constructor and changeable later through setters.
 */
package com.welnelor.Model;

public class User {

    private String Email;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(int phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public int getSubAccount() {
        return SubAccount;
    }

    public void setSubAccount(int subAccount) {
        SubAccount = subAccount;
    }

    private String Name;
    /**
     * Stored as an int, so it can only hold whole numbers up to 2,147,483,647 with no leading
     * zeros.
     */
    private int PhoneNumber;
    private int SubAccount;

    public int getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(int accountNumber) {
        AccountNumber = accountNumber;
    }

    private int AccountNumber;

    /**
     * The argument order is email, name, accountNumber, phoneNumber, subAccount, which differs
     * from the field declaration order. The three int arguments can be swapped without any
     * compiler error.
     */
    public User(String email, String name, int accountNumber, int phoneNumber, int subAccount) {

        Email = email;
        Name = name;
        AccountNumber = accountNumber;
        PhoneNumber = phoneNumber;
        SubAccount = subAccount;
    }
}
