package com.welnelor.Model;

/**
 * Answer to removing a saved Stripe card. The app only checks that the call succeeded, so none of
 * the answer's keys are mapped.
 */
public class DeleteStripeCard {

}
