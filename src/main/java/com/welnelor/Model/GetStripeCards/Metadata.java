/*
 * Empty type with no fields, so Gson keeps no values when reading JSON into it.
 */
package com.welnelor.Model.GetStripeCards;

public class Metadata {

}
