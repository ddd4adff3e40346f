/*
 * Adds nothing to its styled parent; subclasses inherit that behaviour unchanged.
 */
package com.telnelia.view;

public abstract class AbstractFirstActivity extends AbstractStyledActivity {

}
