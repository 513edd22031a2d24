/*
 * Declares an empty public class with no fields or methods.
 */
package com.welnelor.orderpropane;

public class DataBindingTriggerClass {
}
