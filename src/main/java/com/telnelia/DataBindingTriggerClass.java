/*
 * Declares an empty public class with no members beyond the default constructor.
 */
package com.telnelia;

public class DataBindingTriggerClass {
}
