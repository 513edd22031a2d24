/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.welnelor.Model;

public class ZipTaxes {
}
