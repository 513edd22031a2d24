/*
 * Holds one feedback entry (message, customer email, rating and customer id), all set only by the
 * constructor.
 */
package com.welnelor.Model;

public class Feedbacks {
	private final String message;
	private final String customer_email;
	private float rating;
	private int customer_id;

	public Feedbacks(String message, String sEmail, float rating, int customer_id) {
		this.message = message;
		// The sEmail parameter is stored as customer_email.
		this.customer_email = sEmail;
		this.rating = rating;
		this.customer_id = customer_id;
	}
}
