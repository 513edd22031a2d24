/*
 * Bundles a service payment request: a record id, customer and company ids, a payment type and
 * status, three assistance-balance amounts and an fa_program value. The only constructor needs all
 * nine values, so there is no empty instance to fill through setters alone, though any field can
 * still be changed afterwards. The balances are strings, and nothing here checks that the left,
 * spend and remaining amounts agree.
 */
package com.welnelor.Model;

public class ServiceRequestBody {

    private int id;
    private String payment_type;
    private int customer_id;
    private int company_id;
    private String payment_status;
    /**
     * The left, spend and remaining balances are independent strings, and none is computed from
     * the others. A caller that changes one must update the rest itself if they are meant to stay
     * consistent.
     */
    private String left_assistance_balance;
    private String spend_assistance_balance;
    private String remaining_assistance_balance;
    private String fa_program;

    /**
     * Positional arguments: payment_type sits between id and customer_id, and the balances come in
     * left, spend, remaining order. A mix-up among the same-typed strings or ints is not caught by
     * the compiler.
     */
    public ServiceRequestBody(int id, String payment_type, int customer_id, int company_id, String payment_status, String left_assistance_balance, String spend_assistance_balance, String remaining_assistance_balance, String fa_program) {
        this.id = id;
        this.payment_type = payment_type;
        this.customer_id = customer_id;
        this.company_id = company_id;
        this.payment_status = payment_status;
        this.left_assistance_balance = left_assistance_balance;
        this.spend_assistance_balance = spend_assistance_balance;
        this.remaining_assistance_balance = remaining_assistance_balance;
        this.fa_program = fa_program;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getLeft_assistance_balance() {
        return left_assistance_balance;
    }

    public void setLeft_assistance_balance(String left_assistance_balance) {
        this.left_assistance_balance = left_assistance_balance;
    }

    public String getSpend_assistance_balance() {
        return spend_assistance_balance;
    }

    public void setSpend_assistance_balance(String spend_assistance_balance) {
        this.spend_assistance_balance = spend_assistance_balance;
    }

    public String getRemaining_assistance_balance() {
        return remaining_assistance_balance;
    }

    public void setRemaining_assistance_balance(String remaining_assistance_balance) {
        this.remaining_assistance_balance = remaining_assistance_balance;
    }

    public String getFa_program() {
        return fa_program;
    }

    public void setFa_program(String fa_program) {
        this.fa_program = fa_program;
    }
}
