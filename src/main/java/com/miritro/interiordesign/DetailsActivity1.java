/*
 * Lets main screens start the album screen as a separate activity.
 */
package com.miritro.interiordesign;

public class DetailsActivity1 extends DetailsActivity {
}
