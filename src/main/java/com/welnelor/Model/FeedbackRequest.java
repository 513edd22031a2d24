/*
 * Pairs a device id with a Feedbacks object; both are set once in the constructor and no accessor
 * exposes them.
 */
package com.welnelor.Model;

public class FeedbackRequest {
	private String device_id;
	private Feedbacks feed_back;

	public FeedbackRequest(String device_id, Feedbacks feedbacks) {
		this.device_id = device_id;
		this.feed_back = feedbacks;
	}
}
