/*
 * Holds a division id with delivery location and propane tank size lists; with no accessors, its
 * private fields can be reached only through reflection.
 */
package com.welnelor.Model;

import java.util.ArrayList;

public class DivisionDetail {

	private int id;
	private ArrayList<String> delivery_location;
	private ArrayList<String> propane_tank_size;
}
