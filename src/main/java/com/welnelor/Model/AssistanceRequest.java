/*
 * Request body pairing an fa_program value with a customer id, which Gson writes under the keys
 * fa_program and customer_id; the customer id is a String here.
 */
package com.welnelor.Model;

import com.google.gson.annotations.SerializedName;

public class AssistanceRequest {

	@SerializedName("fa_program")
	String faProgram;

	@SerializedName("customer_id")
	String customerId;

	public AssistanceRequest(String faProgram, String customerId) {
		this.faProgram = faProgram;
		this.customerId = customerId;
	}

	public String getFaProgram() {
		return faProgram;
	}

	public void setFaProgram(String faProgram) {
		this.faProgram = faProgram;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
}
