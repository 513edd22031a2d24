/*
 * Nests a CustomerCouponRequest under the JSON key customer_coupon; it is set in the constructor
 * and can be replaced through the setter.
 */
package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

public class CustomerCoupon {

	@SerializedName("customer_coupon")
	private CustomerCouponRequest customerCoupon;

	public CustomerCoupon(CustomerCouponRequest customerCoupon) {
		this.customerCoupon = customerCoupon;
	}

	public CustomerCouponRequest getCustomerCoupon() {
		return customerCoupon;
	}

	public void setCustomerCoupon(CustomerCouponRequest customerCoupon) {
		this.customerCoupon = customerCoupon;
	}
}
