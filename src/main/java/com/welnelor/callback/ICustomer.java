/*
 * Callback that delivers a Customer object to its implementer.
 */
package com.welnelor.callback;

import com.welnelor.Model.Customer;

public interface ICustomer {
    void onDone(Customer customer);
}
